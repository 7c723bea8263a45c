/*
 * Drives the Templates tree of the Configuration view through the singleton menu actions and
 * checks each result twice: in the tree on the event thread, and on the agent, read back over a
 * fresh comm link. One agent and one client are started in start and shared by every test, so the
 * tests work on records added for them or leave the sample data's app_log and My Templates as they
 * found them. The helpers fall into user steps that select, type and click, readers of the agent's
 * state, and lookups of the resource texts that dialogs are recognised and answered by.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.ClientFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbTemplate;
import com.hp.ov.it.comm.OvEmbTmplGroup;
import com.hp.ov.it.comm.OvEmbTmplHeader;
import com.hp.ov.it.comm.OvEmbTmplHeaderLogfile;
import com.hp.ov.it.ui.resources.dialogs.OvEmbInstPane;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Templates and template groups in the Templates tree of the Configuration view,
 * driven as its menu and popup items drive them, against the stand-in agent on the sample data
 * with a few templates and groups of subproduct UserChanges added.
 */
public class TemplateJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        // Fields are tab-separated. For a group, the field after the description names its parent,
        // so Scratch, Inner and g28 sit under My Templates, and Archive and Attic, which have no
        // parent field, sit at the top level. For a template, the fifth field lists its groups, so
        // t29 is in both Scratch and Inner. The rename test reads t26's /tmp/t26.log back as its
        // logfile path.
        start(record("tmplgroup", "UserChanges", "Scratch", "", "My Templates"),
            record("tmplgroup", "UserChanges", "Inner", "", "Scratch"),
            record("tmplgroup", "UserChanges", "g28", "Old description", "My Templates"),
            record("template", "logfile", "UserChanges", "t26", "Scratch", "Old description", "", "", "", "", "",
                "", "/tmp/t26.log", "30s"),
            record("template", "logfile", "UserChanges", "t27", "Scratch", "", "", "", "", "", "", "Old text.",
                "/tmp/t27.log", "30s"),
            record("template", "message", "UserChanges", "t29", "Scratch,Inner"),
            record("template", "message", "UserChanges", "t30", "Scratch"),
            record("template", "message", "UserChanges", "t31", "Scratch"),
            record("tmplgroup", "UserChanges", "Archive", ""), record("tmplgroup", "UserChanges", "Attic", ""));
    }

    @AfterClass
    public static void stop() throws Exception {
        stopAgent();
    }

    @Test
    public void addLogfileTemplate() throws Exception {
        // The dialog is left open with a name, a logfile and an interval of 1m, and the
        // instructions are set before OK is pressed.
        JDialog d = addLogfile("web_log", "/var/log/web.log");
        instructions(d, true, "Look at the web server.");
        // The commit prompt that follows OK is answered with Commit Now, so the agent holds the
        // template before the checks below.
        ok(d, commit());
        assertNotNull(onEdt(() -> tree("My Templates", "web_log")));
        OvEmbTmplHeaderLogfile h = (OvEmbTmplHeaderLogfile) header("web_log", 4);
        assertEquals("/var/log/web.log", h.getLogfilePath());
        // The interval comes back from the agent in the same form that addLogfile typed it.
        assertEquals("1m", h.getInterval());
        // The header stores only an instruction id; instruction resolves it to its text on the
        // agent.
        assertEquals("Look at the web server.", instruction(h.getInstruction()));
    }

    @Test
    public void addTemplateGroup() throws Exception {
        // The selected group becomes the parent, so the new group is expected under Scratch.
        select("My Templates", "Scratch");
        run(OvEmbMenuActions.addGroupAction.getInstance());
        JDialog d = open(title("OvEmbAddTmplGrpBundle"));
        name(d, "Sub");
        ok(d, commit());
        assertNotNull(onEdt(() -> tree("My Templates", "Scratch", "Sub")));
    }

    @Test
    public void renameTemplateAndChangeDescription() throws Exception {
        select("My Templates", "Scratch", "t26");
        run(OvEmbMenuActions.TemplatePropertiesAction.getInstance());
        JDialog d = open(title("OvEmbMesgTemplPropBundle"));
        name(d, "t26b");
        type(d, text("OvEmbMesgTemplGenBundle", "DESC_LABEL"), "New description");
        ok(d, commit());
        assertNotNull(onEdt(() -> tree("My Templates", "Scratch", "t26b")));
        assertEquals("New description", header("t26b", 4).getTmplDescr());
        // The logfile path is unchanged after the rename, so saving the general tab does not clear
        // the source options of a logfile template.
        assertEquals("/tmp/t26.log", ((OvEmbTmplHeaderLogfile) header("t26b", 4)).getLogfilePath());
    }

    @Test
    public void changeThenRemoveInstructionText() throws Exception {
        select("My Templates", "Scratch", "t27");
        run(OvEmbMenuActions.TemplatePropertiesAction.getInstance());
        JDialog d = open(title("OvEmbMesgTemplPropBundle"));
        instructions(d, true, "New text.");
        ok(d, commit());
        String id = header("t27", 4).getInstruction();
        assertEquals("New text.", instruction(id));

        // t27 is still selected from the first step, so the properties action opens on it again
        // without a new select.
        run(OvEmbMenuActions.TemplatePropertiesAction.getInstance());
        // instructions returns the dialog, so unticking the box and clearing the text can be
        // chained straight into ok.
        ok(instructions(open(title("OvEmbMesgTemplPropBundle")), false, ""), commit());
        assertEquals(OvEmbCommConst.NOINSTR, header("t27", 4).getInstruction());
    }

    @Test
    public void renameTemplateGroup() throws Exception {
        select("My Templates", "g28");
        run(OvEmbMenuActions.TmplGroupPropertiesAction.getInstance());
        JDialog d = open(title("OvEmbTmplGrpBundle"));
        name(d, "g28b");
        type(d, text("OvEmbMesgTemplGenBundle", "DESC_LABEL"), "New description");
        ok(d, commit());
        assertNotNull(onEdt(() -> tree("My Templates", "g28b")));
        assertEquals("New description", group("g28b").getDescription());
    }

    @Test
    public void deleteTemplateFromAllGroups() throws Exception {
        select("My Templates", "Scratch", "t29");
        // Both delete questions are answered Yes, then the commit prompt Commit Now.
        run(OvEmbMenuActions.deleteTemplateFromAllAction.getInstance(), treeText("ASK1_TMPL_DELETE_TITLE"), yes(),
            treeText("ASK2_TMPL_DELETE_TITLE"), yes(), gen("COMMIT_TITLE"), gen("COMMIT_NOW"));
        // t29 was in Scratch and in Inner, so both places are checked, as well as the top level.
        assertTrue(onEdt(() -> tree("My Templates", "Scratch", "t29") == null
                && tree("My Templates", "Scratch", "Inner", "t29") == null && tree("t29") == null));
        assertNull(template("t29"));
    }

    @Test
    public void disableThenEnableTemplate() throws Exception {
        select("My Templates", "Scratch", "t30");
        run(OvEmbMenuActions.TemplateDisableAction.getInstance(), commit());
        assertFalse(onEdt(() -> item("My Templates", "Scratch", "t30").getEnabled()));
        // Bit value 2 of the agent's status is set after Disable and cleared after Enable, and the
        // tree item's enabled flag is checked alongside it.
        assertEquals(2, template("t30").getStatus() & 2);

        select("My Templates", "Scratch", "t30");
        run(OvEmbMenuActions.TemplateEnableAction.getInstance(), commit());
        assertTrue(onEdt(() -> item("My Templates", "Scratch", "t30").getEnabled()));
        assertEquals(0, template("t30").getStatus() & 2);
    }

    @Test
    public void pasteTemplateAsLinkAndAsNewObject() throws Exception {
        select("My Templates", "Scratch", "t31");
        run(OvEmbMenuActions.copyTemplateAction.getInstance());
        select("My Templates", "Scratch", "Inner");
        // Pasting as a link asks for no name; only the commit prompt follows.
        run(OvEmbMenuActions.pasteTemplateAsLinkAction.getInstance(), commit());
        assertNotNull(onEdt(() -> tree("My Templates", "Scratch", "Inner", "t31")));

        select("My Templates", "Scratch", "Inner");
        // as a new object in the same subproduct the copy needs a name of its own
        run(OvEmbMenuActions.pasteTemplateAsNewObjectAction.getInstance());
        JDialog d = open(title("OvEmbAddMesgTemplPropBundle"));
        name(d, "t31copy");
        ok(d, commit());
        assertNotNull(onEdt(() -> tree("My Templates", "Scratch", "Inner", "t31copy")));
        // The copy is a template of its own on the agent, not only a second tree node.
        assertNotNull(template("t31copy"));
    }

    /** Top-level groups deleted, and moved under another group: the tree is redrawn whole. */
    @Test
    public void deleteAndMoveTopLevelGroups() throws Exception {
        select("Archive");
        run(OvEmbMenuActions.deleteGroupFromAllAction.getInstance(), treeText("ASK1_TMPL_GRP_DELETE_TITLE"), yes(),
            treeText("ASK2_TMPL_GRP_DELETE_TITLE"), yes(), gen("COMMIT_TITLE"), gen("COMMIT_NOW"));
        assertNull(group("Archive"));
        // shown("Attic") requires a visible row in the JTree, so it passes only if the tree was
        // redrawn after Archive went.
        assertTrue(onEdt(() -> tree("Archive") == null && shown("Attic")));

        select("Attic");
        // Cut followed by paste as link moves Attic from the top level under My Templates.
        run(OvEmbMenuActions.cutGroupAction.getInstance());
        select("My Templates");
        run(OvEmbMenuActions.pasteGroupAsLinkAction.getInstance(), commit());
        // The error dialog's text must not mention PSEUDO_GROUP after the move.
        assertFalse(ClientFixture.text(OvEmbCommErrorDialog.getInstance()).contains("PSEUDO_GROUP"));
        // Default is checked too, so a redraw that loses other top-level nodes also fails.
        assertTrue(onEdt(() -> tree("Attic") == null && shown("My Templates", "Attic") && shown("Default")));
    }

    /** After Apply has added a template or group, OK saves a later change to it instead of adding it again. */
    @Test
    public void applyThenOk() throws Exception {
        JDialog d = addLogfile("applied_log", "/tmp/applied.log");
        // Apply adds the template and is answered with Commit Now; the dialog stays open for the
        // later change.
        step(() -> ((OvEmbPropDialog) d).m_apply.doClick(), commit());
        type(d, text("OvEmbMesgTemplGenBundle", "DESC_LABEL"), "Later");
        ok(d, commit());
        assertFalse(d.isShowing());
        // The new description together with the unchanged path shows that OK saved the change to
        // the template Apply had added.
        assertEquals("Later", header("applied_log", 4).getTmplDescr());
        assertEquals("/tmp/applied.log", ((OvEmbTmplHeaderLogfile) header("applied_log", 4)).getLogfilePath());

        select("My Templates");
        run(OvEmbMenuActions.addGroupAction.getInstance());
        JDialog g = open(title("OvEmbAddTmplGrpBundle"));
        name(g, "Applied");
        step(() -> ((OvEmbPropDialog) g).m_apply.doClick(), commit());
        type(g, text("OvEmbMesgTemplGenBundle", "DESC_LABEL"), "Later");
        ok(g, commit());
        assertFalse(g.isShowing());
        assertEquals("Later", group("Applied").getDescription());
    }

    /** A change handled later stays pending; Activate keeps it, Discard undoes what is pending. */
    @Test
    public void activateKeepsAndDiscardUndoesPendingChanges() throws Exception {
        addGroup("Kept", gen("NOT_NOW"));
        // Answering Not Now leaves the agent flagged as needing a commit until Activate clears the
        // flag.
        assertTrue(OvEmbMainWindow.getAgentNeedsCommitting());
        run(OvEmbMenuActions.ActivateChangesAction.getInstance());
        assertFalse(OvEmbMainWindow.getAgentNeedsCommitting());

        select("My Templates", "Kept");
        run(OvEmbMenuActions.deleteGroupFromAllAction.getInstance(), treeText("ASK1_TMPL_GRP_DELETE_TITLE"), yes(),
            treeText("ASK2_TMPL_GRP_DELETE_TITLE"), yes(), gen("COMMIT_TITLE"), gen("NOT_NOW"));
        assertTrue(OvEmbMainWindow.getAgentNeedsCommitting());
        // A pending delete is already gone on the agent, which is why Discard has something to
        // undo.
        assertNull(group("Kept"));
        // Discard answers with a message dialog, closed here by its OK.
        run(OvEmbMenuActions.DiscardChangesAction.getInstance(), UIManager.getString("OptionPane.messageDialogTitle"),
            UIManager.getString("OptionPane.okButtonText"));
        assertFalse(OvEmbMainWindow.getAgentNeedsCommitting());
        assertNotNull(group("Kept"));
        assertNotNull(onEdt(() -> tree("My Templates", "Kept")));
    }

    /** Discard Changes in the prompt after a change undoes it on the agent and in the tree. */
    @Test
    public void discardInThePromptUndoesTheChange() throws Exception {
        select("My Templates", "app_log");
        run(OvEmbMenuActions.TemplateDisableAction.getInstance(), gen("COMMIT_TITLE"), gen("DISCARD_NOW"),
            UIManager.getString("OptionPane.messageDialogTitle"), UIManager.getString("OptionPane.okButtonText"));
        // app_log from the sample data must stay enabled both in the tree and in the agent's
        // status.
        assertTrue(onEdt(() -> item("My Templates", "app_log").getEnabled()));
        assertEquals(0, template("app_log").getStatus() & 2);
    }

    /** Closing the prompt by its window control neither commits nor discards the change. */
    @Test
    public void closingThePromptLeavesTheChangePending() throws Exception {
        addGroup("Closed", null);
        assertTrue(OvEmbMainWindow.getAgentNeedsCommitting());
        assertNotNull(group("Closed"));
        // Activate commits the pending group, so whichever test runs next finds nothing pending.
        run(OvEmbMenuActions.ActivateChangesAction.getInstance());
    }

    /** Closing a delete prompt by its window control keeps the template. */
    @Test
    public void closingTheDeletePromptKeepsTheTemplate() throws Exception {
        select("My Templates", "app_log");
        // A null answer closes the first question by its window control; the notice that the
        // template is not deleted is then answered with OK.
        run(OvEmbMenuActions.deleteTemplateFromAllAction.getInstance(), treeText("ASK1_TMPL_DELETE_TITLE"), null,
            treeText("NO_TMPL_DELETE_TITLE"), UIManager.getString("OptionPane.okButtonText"));
        assertNotNull(template("app_log"));
    }

    @Test
    public void duplicateNamesAreRefused() throws Exception {
        select("My Templates");
        run(OvEmbMenuActions.addMessageTemplateAction.getInstance());
        JDialog d = open(title("OvEmbAddMesgTemplPropBundle"));
        name(d, "app_log");
        // A warning answered with OK must leave the dialog open; closeDialog then dismisses it
        // without adding anything.
        ok(d, gen("WARNING"), UIManager.getString("OptionPane.okButtonText"));
        assertTrue(d.isShowing());
        step(() -> ((OvEmbPropDialog) d).closeDialog());

        // My Templates is still selected from the first step, so the group is added next to the
        // existing Scratch.
        run(OvEmbMenuActions.addGroupAction.getInstance());
        JDialog g = open(title("OvEmbAddTmplGrpBundle"));
        name(g, "Scratch");
        ok(g, gen("WARNING"), UIManager.getString("OptionPane.okButtonText"));
        assertTrue(g.isShowing());
        step(() -> ((OvEmbPropDialog) g).closeDialog());
    }

    @Test
    public void pastingGroupIntoItsOwnSubgroupIsRefused() throws Exception {
        select("My Templates", "Scratch");
        run(OvEmbMenuActions.copyGroupAction.getInstance());
        select("My Templates", "Scratch", "Inner");
        // Pasting Scratch into its own subgroup brings up the cycle message, answered with OK, and
        // no copy of Scratch appears under Inner.
        run(OvEmbMenuActions.pasteGroupAsNewObjectAction.getInstance(), treeText("TMPL_GRP_CYCLE_TITLE"),
            UIManager.getString("OptionPane.okButtonText"));
        assertNull(onEdt(() -> tree("My Templates", "Scratch", "Inner", "Scratch")));
    }

    @Test
    public void emptyNameAndBadPollIntervalKeepTheDialogOpen() throws Exception {
        select("My Templates");
        run(OvEmbMenuActions.addLogfileTemplateAction.getInstance());
        JDialog d = open(title("OvEmbAddMesgTemplPropBundle"));
        // The first OK goes with an empty name and gets an error; the second goes with a name but
        // an interval of "soon" and gets the same error.
        ok(d, "Message Template Error", UIManager.getString("OptionPane.okButtonText"));
        name(d, "bad_log");
        type(d, text("OvEmbSrcOptBundle", "MONITORING_POLLING_INTERVAL"), "soon");
        ok(d, "Message Template Error", UIManager.getString("OptionPane.okButtonText"));
        assertTrue(d.isShowing());
        step(() -> ((OvEmbPropDialog) d).closeDialog());
        // Neither refused OK reached the agent.
        assertNull(template("bad_log"));
    }

    // ---------------------------------------------------------------- steps of a user

    static String record(String... fields) {
        // Each record becomes one line of the data file.
        return String.join("\t", fields);
    }

    /** Starts the agent on the sample data with the records added, and the client in the Configuration view. */
    static void start(String... records) throws Exception {
        // The sample data is copied first, so appending the records leaves the shared sample file
        // untouched.
        Path data = Files.createTempFile("templates", ".txt");
        Files.copy(Paths.get(SAMPLE_DATA), data, StandardCopyOption.REPLACE_EXISTING);
        Files.write(data, List.of(records), StandardOpenOption.APPEND);
        // The agent is started on the copy, with NODE as its node.
        startAgent(data.toString(), NODE);
        startClient();
        // app_log comes from the sample data, so its appearance in the tree shows the client has
        // loaded the agent's templates.
        waitFor(() -> OvEmbTemplateHolder.getInstance() != null && tree("My Templates", "app_log") != null);
        // The view switch is made on the event thread, like every other change to Swing state in
        // these helpers.
        onEdt(() -> OvEmbScopingArea.getInstance().getViewSelection().setSelectedIndex(OvEmbScopingArea.VIEW_CONF));
    }

    /** The node reached from Templates through the labels, or null. */
    static DefaultMutableTreeNode tree(String... labels) {
        // The labels are walked down from m_node, the holder's root node.
        return node(OvEmbTemplateHolder.getInstance().m_node, labels);
    }

    /** Whether the tree shows the node: the JTree knows it, so the tree was redrawn after a change. */
    static boolean shown(String... labels) {
        // The node must be in the model, and JTree must give its path a row; getRowForPath returns
        // -1 when the path is not visible, for example under a collapsed ancestor.
        return tree(labels) != null && OvEmbTemplateHolder.getInstance().m_tree.getRowForPath(new TreePath(tree(labels).getPath())) >= 0;
    }

    static OvEmbTreeItem item(String... labels) {
        // The labels must name an existing node; tree returns null otherwise, and getUserObject
        // would then fail.
        return (OvEmbTreeItem) tree(labels).getUserObject();
    }

    /** Selects the tree item as a click on it does. */
    static void select(String... labels) throws Exception {
        // The menu actions run after this act on the selected item, so every test selects before
        // it runs an action.
        onEdt(() -> OvEmbTemplateHolder.getInstance().m_tree.setSelectionPath(new TreePath(tree(labels).getPath())));
    }

    static void name(JDialog d, String name) throws Exception {
        // m_name is the dialog's name field, set on the event thread.
        onEdt(() -> ((OvEmbPropDialog) d).m_name.setText(name));
    }

    /** Sets the Instructions tab: the check box and the text. */
    static JDialog instructions(JDialog d, boolean on, String text) throws Exception {
        onEdt(() -> {
            for (OvEmbDialogPane tab : ((OvEmbPropDialog) d).m_tabs)
                if (tab instanceof OvEmbInstPane) {
                    // The box is clicked only when its state differs from the one wanted, so one
                    // click sets it and fires the same listeners a user's click does.
                    if (button(tab, text("OvEmbInstBundle", "INSTRUCT_QUERY")).isSelected() != on)
                        button(tab, text("OvEmbInstBundle", "INSTRUCT_QUERY")).doClick();
                    // The text goes into the first text area that area finds inside the
                    // Instructions tab.
                    area(tab).setText(text);
                }
        });
        return d;
    }

    private static JTextArea area(Component c) {
        // A depth-first search that returns the first JTextArea met; a leaf that is not one
        // returns null, because it has no children to loop over.
        if (c instanceof JTextArea)
            return (JTextArea) c;
        for (Component child : ((Container) c).getComponents())
            if (child instanceof Container && area(child) != null)
                return area(child);
        return null;
    }

    /** Clicks the dialog's OK, answering the dialogs that follow. */
    static void ok(JDialog d, String... answers) throws Exception {
        // The OK button is found by the text of the dialog's own bundle; the answers are given as
        // pairs of the expected dialog's title and the button to press.
        step(() -> button(d, ((OvEmbPropDialog) d).m_bundle.getString("OK")).doClick(), answers);
    }

    static String[] commit() {
        // The title of the commit prompt and its Commit Now button, used as one answer pair.
        return new String[] { gen("COMMIT_TITLE"), gen("COMMIT_NOW") };
    }

    /** Opens Add Logfile Template on My Templates with the name, the logfile and a polling interval. */
    private static JDialog addLogfile(String name, String logfile) throws Exception {
        select("My Templates");
        run(OvEmbMenuActions.addLogfileTemplateAction.getInstance());
        // Add Logfile Template opens the same add dialog as Add Message Template, so the same
        // title is awaited.
        JDialog d = open(title("OvEmbAddMesgTemplPropBundle"));
        name(d, name);
        type(d, text("OvEmbSrcOptBundle", "LOGFILE_LABEL"), logfile);
        type(d, text("OvEmbSrcOptBundle", "MONITORING_POLLING_INTERVAL"), "1m");
        return d;
    }

    /** Adds a group to My Templates, answering the commit prompt with the button (null closes it). */
    private static void addGroup(String name, String answer) throws Exception {
        select("My Templates");
        run(OvEmbMenuActions.addGroupAction.getInstance());
        JDialog d = open(title("OvEmbAddTmplGrpBundle"));
        name(d, name);
        // The prompt's title is paired with the button passed in; null closes the prompt by its
        // window control.
        ok(d, gen("COMMIT_TITLE"), answer);
    }

    // ---------------------------------------------------------------- the agent's state

    static OvEmbCommLink link() throws Exception {
        // A new link is created for each read, so what is checked comes from the agent rather than
        // from the tree.
        return OvEmbScopingArea.getInstance().getConnectedEmbNode().createCommLink();
    }

    static OvEmbTmplHeader header(String name, int type) throws Exception {
        // The subproduct is passed with a leading @ here, while the list and instruction reads
        // pass it without one.
        return link().getTmplHeader("@UserChanges", name, type);
    }

    static String instruction(String id) throws Exception {
        return link().getInstructions((byte) 1, id, "UserChanges").getInstruction();
    }

    static OvEmbTemplate template(String name) throws Exception {
        // A linear scan by name; null when the agent lists no such template, which the delete
        // tests assert.
        for (Object t : link().getTmplList("UserChanges").getTemplates())
            if (((OvEmbTemplate) t).getName().equals(name))
                return (OvEmbTemplate) t;
        return null;
    }

    static OvEmbTmplGroup group(String name) throws Exception {
        // The same scan as template, over the group list; null when no group has the name.
        for (Object g : link().getTmplGroupList("UserChanges").getTemplateGroupList())
            if (((OvEmbTmplGroup) g).getGroupName().equals(name))
                return (OvEmbTmplGroup) g;
        return null;
    }

    // ---------------------------------------------------------------- texts

    static String text(String bundle, String key) {
        // Bundles are loaded from com.hp.ov.it.ui.resources.bundles; a missing key throws
        // MissingResourceException.
        return ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles." + bundle).getString(key);
    }

    /** The title of a dialog bundle, without the node. */
    static String title(String bundle) {
        // TITLE texts carry a " [{0}]" slot for the node; dropping it leaves the part that is the
        // same for any node.
        return text(bundle, "TITLE").replace(" [{0}]", "");
    }

    static String gen(String key) {
        // The template general bundle supplies the commit prompt's texts, Not Now, Discard Now and
        // the duplicate-name warning title.
        return OvEmbResourceBundles.ms_TmplGenBundle.getString(key);
    }

    static String treeText(String key) {
        return OvEmbResourceBundles.ms_TreeBundle.getString(key);
    }

    static String yes() {
        // The Yes button's text comes from the look and feel, so the answer matches whatever
        // JOptionPane shows.
        return UIManager.getString("OptionPane.yesButtonText");
    }
}
