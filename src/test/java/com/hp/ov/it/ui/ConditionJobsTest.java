/*
 * Checks the condition actions of the Templates tree and the condition dialog behind them. start
 * reuses TemplateJobsTest.start with extra logfile templates and conditions under My Templates.
 * Each test then selects a template or condition, runs a menu action, fills tabs of the
 * OvEmbPropDialog and commits. It compares the tree's children with the condition list read back
 * from the agent. The last two tests call OvEmbPropValidator and OvEmbPropConverter directly, with
 * no window. Tabs are reached by position: 1 for the condition pane, 2 for message attributes.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.ClientFixture.*;
import static com.hp.ov.it.ui.TemplateJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbCondListElem;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplCondAttrGen;
import com.hp.ov.it.comm.OvEmbTmplCondMatch;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Conditions of the templates in the Templates tree, driven as the menu and popup items
 * drive them; then the checks and mappings of the condition dialog.
 */
public class ConditionJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        // Templates are set up per test. c32 starts empty, c33 holds one condition to delete, c34
        // three to reorder, and c35 is a paste target. solo keeps a single condition, and kept
        // holds one to cut.
        TemplateJobsTest.start(record("template", "logfile", "UserChanges", "c32", "My Templates"),
            record("template", "logfile", "UserChanges", "c33", "My Templates"),
            record("condition", "logfile", "UserChanges", "c33", "gone", "<*>gone<*>"),
            record("template", "logfile", "UserChanges", "c34", "My Templates"),
            record("condition", "logfile", "UserChanges", "c34", "first", "<*>1<*>"),
            record("condition", "logfile", "UserChanges", "c34", "second", "<*>2<*>"),
            record("condition", "logfile", "UserChanges", "c34", "third", "<*>3<*>"),
            record("template", "logfile", "UserChanges", "c35", "My Templates"),
            record("template", "logfile", "UserChanges", "solo", "My Templates"),
            record("condition", "logfile", "UserChanges", "solo", "only", "<*>only<*>"),
            record("template", "logfile", "UserChanges", "kept", "My Templates"),
            record("condition", "logfile", "UserChanges", "kept", "cut", "<*>cut<*>"));
    }

    @AfterClass
    public static void stop() throws Exception {
        // Closing the agent's sockets ends its serving thread; the client is left as it is.
        stopAgent();
    }

    @Test
    public void addThenEditCondition() throws Exception {
        select("My Templates", "c32");
        run(OvEmbMenuActions.TemplateNewConditionAction.getInstance());
        // A new condition opens the same properties dialog as editing, titled by TITLE from
        // OvEmbTemplCondPropBundle.
        JDialog d = open(title("OvEmbTemplCondPropBundle"));
        name(d, "Timeout");
        // Within each tab, a field is found by its label text from that tab's bundle.
        type(tab(d, 1), text("OvEmbMesgCondBundle", "MESGCOND_MESSAGE_TEXT_LABEL"), "<*>timed out<*>");
        type(tab(d, 2), text("OvEmbMesgAttribBundle", "MESGATTRIB_MESSAGE_TEXT_LABEL"), "Request timed out");
        severity(d, "MESGATTRIB_SEV_CRITICAL");
        instructions(d, true, "Raise the timeout.");
        ok(d, commit());
        assertEquals(Arrays.asList("Timeout"), onEdt(() -> children("c32")));
        // cond reads the condition back from the agent, so these checks see what was stored, not
        // what the dialog holds.
        OvEmbTmplCondMatch c = cond("c32", "Timeout");
        assertEquals(OvEmbMsgSeverity.SEV_CRITICAL, c.getSetMsgSeverity());
        assertEquals("Request timed out", c.getSetMsgText());
        assertEquals("<*>timed out<*>", ((OvEmbTmplCondAttrGen) c.getCondAttrs()).getCondMsgText());
        assertEquals("Raise the timeout.", instruction(c.getInstruction()));

        select("My Templates", "c32", "Timeout");
        run(OvEmbMenuActions.ConditionPropertiesAction.getInstance());
        JDialog e = open(title("OvEmbTemplCondPropBundle"));
        // Changing only the severity must keep the instruction saved earlier.
        severity(e, "MESGATTRIB_SEV_MAJOR");
        ok(e, commit());
        assertEquals(OvEmbMsgSeverity.SEV_MAJOR, cond("c32", "Timeout").getSetMsgSeverity());
        assertEquals("Raise the timeout.", instruction(cond("c32", "Timeout").getInstruction()));
    }

    @Test
    public void deleteCondition() throws Exception {
        select("My Templates", "c33", "gone");
        // One delete prompt, then the commit prompt. Afterwards both the agent's list and the tree
        // must be empty.
        run(OvEmbMenuActions.ConditionDeleteAction.getInstance(), treeText("ASK_COND_DELETE_TITLE"), yes(),
            gen("COMMIT_TITLE"), gen("COMMIT_NOW"));
        assertEquals(Arrays.asList(), names("c33"));
        assertEquals(Arrays.asList(), onEdt(() -> children("c33")));
    }

    @Test
    public void moveConditionUpThenDown() throws Exception {
        select("My Templates", "c34", "third");
        // Order first, second, third: moving third up swaps it with second, giving first, third,
        // second. Moving first down then gives third, first, second.
        run(OvEmbMenuActions.moveUpConditionAction.getInstance(), commit());
        assertEquals(Arrays.asList("first", "third", "second"), names("c34"));
        assertEquals(Arrays.asList("first", "third", "second"), onEdt(() -> children("c34")));

        select("My Templates", "c34", "first");
        run(OvEmbMenuActions.moveDownConditionAction.getInstance(), commit());
        assertEquals(Arrays.asList("third", "first", "second"), names("c34"));

        // a move leaves nothing to paste
        select("My Templates", "solo");
        // Paste stays disabled on solo, where it would otherwise apply, so the move left nothing
        // on the clipboard.
        assertFalse(onEdt(() -> menuItem("MENU_EDIT", "MENU_PASTE").isEnabled()));
    }

    /** From a template of subproduct Standard into one of UserChanges: the action's binaries go along. */
    @Test
    public void copyConditionIntoAnotherSubproduct() throws Exception {
        // Disk full in the Standard Syslog template comes from the sample data.
        select("Default", "Logfiles", "Syslog", "Disk full");
        run(OvEmbMenuActions.copyConditionAction.getInstance());
        select("My Templates", "c35");
        // The agent prints its commands to System.out in this JVM, so output is captured during
        // the paste to see the copyBinaries line. The finally block restores it even if the paste
        // fails.
        PrintStream out = System.out;
        ByteArrayOutputStream agentLog = new ByteArrayOutputStream();
        System.setOut(new PrintStream(agentLog, true));
        try {
            run(OvEmbMenuActions.pasteConditionAction.getInstance(), commit());
        } finally {
            System.setOut(out);
        }
        assertEquals(Arrays.asList("Disk full"), onEdt(() -> children("c35")));
        OvEmbTmplCondMatch copy = cond("c35", "Disk full");
        // Type 4 is the logfile template type, as the converter test shows: 4 maps to LOGFILE.
        OvEmbTmplCondMatch source = (OvEmbTmplCondMatch) link().getTmplCond("@Standard", "Syslog", 4, "Disk full");
        assertEquals("df -h", copy.getOpActCall());
        // The instructions must differ as values yet give the same text, so a later edit of the
        // copy cannot reach the source.
        assertNotEquals(source.getInstruction(), copy.getInstruction());
        assertEquals(instruction(source.getInstruction()), instruction(copy.getInstruction()));
        assertTrue(agentLog.toString().contains("copyBinaries Standard UserChanges df -h"));

        // a second paste meets the name: the dialog asks for another, and the instruction typed
        // there goes to the copy, not to the source
        select("My Templates", "c35");
        // Pasting a second time meets the existing name Disk full and opens the dialog for a new
        // one.
        run(OvEmbMenuActions.pasteConditionAction.getInstance());
        JDialog d = open(title("OvEmbTemplCondPropBundle"));
        name(d, "Disk full 2");
        instructions(d, true, "Call the admin.");
        ok(d, commit());
        assertEquals(Arrays.asList("Disk full", "Disk full 2"), onEdt(() -> children("c35")));
        assertEquals("Call the admin.", instruction(cond("c35", "Disk full 2").getInstruction()));
        assertEquals(instruction(copy.getInstruction()), instruction(source.getInstruction()));
    }

    @Test
    public void moveUpNeedsASecondCondition() throws Exception {
        select("My Templates", "solo", "only");
        // With a single condition, Move Up answers with NO_MOVE_UP_TITLE and the order stays as it
        // was.
        run(OvEmbMenuActions.moveUpConditionAction.getInstance(), treeText("NO_MOVE_UP_TITLE"),
            UIManager.getString("OptionPane.okButtonText"));
        assertEquals(Arrays.asList("only"), names("solo"));
    }

    /** A cut condition pasted onto a template that has its name opens the dialog; it goes only on save. */
    @Test
    public void cutConditionGoesOnlyWhenItsPasteIsSaved() throws Exception {
        select("My Templates", "kept", "cut");
        run(OvEmbMenuActions.cutConditionAction.getInstance());
        select("My Templates", "kept");
        run(OvEmbMenuActions.pasteConditionAction.getInstance());
        JDialog d = open(title("OvEmbTemplCondPropBundle"));
        // closeDialog shuts the dialog without saving, so the cut condition must still be on the
        // agent.
        step(() -> ((OvEmbPropDialog) d).closeDialog());
        assertEquals(Arrays.asList("cut"), names("kept"));

        run(OvEmbMenuActions.pasteConditionAction.getInstance());
        JDialog e = open(title("OvEmbTemplCondPropBundle"));
        name(e, "pasted");
        ok(e, commit());
        // Saving the paste under a new name removes the cut original, leaving only pasted.
        assertEquals(Arrays.asList("pasted"), names("kept"));
    }

    /** The checks of the condition dialog keep it open; an existing name asks before overwriting. */
    @Test
    public void badValuesAndExistingNameAreRefused() throws Exception {
        select("My Templates", "solo");
        run(OvEmbMenuActions.TemplateNewConditionAction.getInstance());
        JDialog d = open(title("OvEmbTemplCondPropBundle"));
        // A blank name is refused with an error, and the dialog stays open for the next attempt.
        name(d, " ");
        ok(d, "Template Condition Error", UIManager.getString("OptionPane.okButtonText"));
        name(d, "new");
        // A $ in the message type is refused; the validator test below shows how such a character
        // is found.
        type(tab(d, 2), text("OvEmbMesgAttribBundle", "MESGATTRIB_MESSAGE_TYPE_LABEL"), "a$b");
        ok(d, "Template Condition Error", UIManager.getString("OptionPane.okButtonText"));
        type(tab(d, 2), text("OvEmbMesgAttribBundle", "MESGATTRIB_MESSAGE_TYPE_LABEL"), "ab");
        // An existing name brings the WARNING prompt, and CANCEL keeps the dialog open without
        // overwriting.
        name(d, "only");
        ok(d, gen("WARNING"), gen("CANCEL"));
        assertTrue(d.isShowing());
        step(() -> ((OvEmbPropDialog) d).closeDialog());
        assertEquals(Arrays.asList("only"), names("solo"));
    }

    @Test
    public void validatorChecks() {
        OvEmbPropValidator v = new OvEmbPropValidator();
        // An interval needs a leading number with optional unit parts, as in 30, 5m and 1h30m.
        // Empty, null, unit-first and spaced values fail.
        assertTrue(v.interval("30") && v.interval("5m") && v.interval("1h30m"));
        assertFalse(v.interval("") || v.interval("m5") || v.interval("5 m") || v.interval(null));
        // Threshold and duration accept null or empty as not set.
        assertTrue(v.threshold(null) && v.threshold("") && v.threshold("8") && v.threshold("0.5"));
        assertFalse(v.threshold("8x"));
        assertTrue(v.duration(null) && v.duration("") && v.duration("2m"));
        assertFalse(v.duration("later"));
        assertTrue(v.fieldSep(null) && v.fieldSep(" \t:;,"));
        // A five-character separator set passes and an eleven-character one fails.
        assertFalse(v.fieldSep("12345678901"));
        assertTrue(v.noInvalidChar(null, '$') && v.noInvalidChar("ab", '$'));
        // After a failed check the validator keeps the first offending character and its index: in
        // ab$c$ that is $ at 2.
        assertFalse(v.noInvalidChar("ab$c$", '$'));
        assertEquals('$', v.getInvalidChar());
        assertEquals(2, v.getPositionInvalidChar());
    }

    @Test
    public void converterMapsPaneNamesToWireValues() {
        OvEmbPropConverter c = new OvEmbPropConverter();
        String[] sev = { "SEV_UNCHANGED", "SEV_UNKNOWN", "SEV_NORMAL", "SEV_WARNING", "SEV_MINOR", "SEV_MAJOR",
            "SEV_CRITICAL" };
        // Each name maps to its byte and back, for example SEV_WARNING 4, SEV_MINOR 16 and
        // SEV_CRITICAL 8. The bytes therefore do not rise with severity.
        byte[] wire = { 0, 1, 2, 4, 16, 32, 8 };
        for (int i = 0; i < sev.length; i++) {
            assertEquals(wire[i], c.toSevConst(sev[i]));
            assertEquals(sev[i], c.toSevStr(wire[i]));
        }
        // An unknown or empty name gives 0, the same byte as SEV_UNCHANGED.
        assertEquals(0, c.toSevConst(""));
        assertEquals(2, c.toReadByte("READ_FROM_BEGIN_ALWAYS"));
        assertEquals("READ_FROM_BEGIN_FIRST", c.toReadStr((byte) 1));
        assertEquals(1, c.toMsgGenConst("MESSAGE_GEN_WITHOUT_RESET"));
        assertEquals(1, c.toMatchConst("SUPPRESS_UNMATCHED"));
        // A byte that matches no condition type gives null.
        assertNull(c.toMatchStr((byte) 5));
        assertEquals("SRC_MIB_OBJECT", c.toMonSrcStr((byte) 1));
        assertEquals("THRESHOLD_MIN", c.toMonThreshStr((byte) 1));
        // The type string follows the template's type number: 4 gives LOGFILE, 8 MONITOR and 2
        // MESSAGE. The logfile header built below turns a type-4 template into EVENTLOG.
        OvEmbTemplate logfile = new OvEmbTemplate("t", "@S", 4, "S", (byte) 0);
        assertEquals("LOGFILE", c.toTemplTypeStr(logfile, null));
        assertEquals("EVENTLOG", c.toTemplTypeStr(logfile,
            new OvEmbTmplHeaderLogfile(new OvEmbTmplHeader(), "", "", "", "", (byte) 0, false, false, "", true)));
        assertEquals("MONITOR", c.toTemplTypeStr(new OvEmbTemplate("t", "@S", 8, "S", (byte) 0), null));
        assertEquals("MESSAGE", c.toTemplTypeStr(new OvEmbTemplate("t", "@S", 2, "S", (byte) 0), null));
    }

    // ---------------------------------------------------------------- helpers

    private static OvEmbDialogPane tab(JDialog d, int i) {
        // The index follows the frames list of OvEmbTemplCondPropBundle, so reordering that list
        // breaks these helpers.
        return ((OvEmbPropDialog) d).m_tabs[i];
    }

    /** Clicks the severity button of the Message Attributes tab. */
    private static void severity(JDialog d, String key) throws Exception {
        // The button is found by its text from the Message Attributes bundle.
        onEdt(() -> button(tab(d, 2), text("OvEmbMesgAttribBundle", key)).doClick());
    }

    /** The conditions of the template as the tree shows them under My Templates. */
    private static List<String> children(String template) {
        // Reads the Swing tree, so callers wrap it in onEdt.
        List<String> labels = new ArrayList<String>();
        DefaultMutableTreeNode t = tree("My Templates", template);
        for (int i = 0; i < t.getChildCount(); i++)
            labels.add(((OvEmbTreeItem) ((DefaultMutableTreeNode) t.getChildAt(i)).getUserObject()).getLabel());
        return labels;
    }

    /** The conditions of the template on the agent, in order. */
    private static List<String> names(String template) throws Exception {
        List<String> names = new ArrayList<String>();
        // Asks the agent for the conditions of the type-4 template in UserChanges. The order
        // returned is the one the move tests check.
        for (Object e : link().getTmplCondList(template, "@UserChanges", 4).getCondNameList())
            names.add(((OvEmbCondListElem) e).getCondName());
        return names;
    }

    private static OvEmbTmplCondMatch cond(String template, String name) throws Exception {
        // The tests read severity, message text, action call and instruction from this type.
        return (OvEmbTmplCondMatch) link().getTmplCond("@UserChanges", template, 4, name);
    }
}
