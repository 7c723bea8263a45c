/*
 * Drives the Applications tree of the Operation view end to end. start builds an agent data file
 * from the sample data plus three groups and three applications, then starts the agent and the
 * client. Each test selects tree nodes, runs menu actions, fills dialogs and answers the follow-up
 * prompts through ClientFixture, then reads the tree on the event thread. All tests share one
 * client and one agent, and several of them use the same nodes, Scratch and its Echo above all.
 * Each of those tests expects Scratch and Echo still in place, so a test must not leave them
 * removed.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.ClientFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrp2;
import com.hp.ov.it.comm.OvEmbGroup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Applications tree of the Operation view, driven as its menu and popup items drive
 * it, against the stand-in agent on the sample data with a few applications and groups added.
 */
public class ApplicationJobsTest {
    /**
     * ResourceBundle.getBundle needs the fully qualified base name, hence this package prefix.
     */
    private static final String BUNDLES = "com.hp.ov.it.ui.resources.bundles.";
    /**
     * Dialog titles and the OK and APPLY button texts come from these two bundles, loaded here by
     * name; other texts come through OvEmbResourceBundles.
     */
    private static final ResourceBundle APPL = ResourceBundle.getBundle(BUNDLES + "OvEmbAddApplBundle");
    private static final ResourceBundle GROUP = ResourceBundle.getBundle(BUNDLES + "OvEmbAddApplGrpBundle");

    @BeforeClass
    public static void start() throws Exception {
        // The agent reads a temporary copy, so the appended records never touch the sample file
        // itself.
        Path data = Files.createTempFile("apps", ".txt");
        Files.copy(Paths.get(SAMPLE_DATA), data, StandardCopyOption.REPLACE_EXISTING);
        // Tab-separated records. As the tests below bear out, the last field names the parent
        // groups, separated by commas. So Inner sits under Scratch, and True (a11) sits under both
        // Scratch and Scratch/Inner.
        Files.write(data, Arrays.asList(
            "applgroup\tUserChanges\tScratch\tScratch\t\tApplications",
            "applgroup\tUserChanges\tInner\tInner\t\tScratch",
            "applgroup\tUserChanges\tSpare\tSpare\t\tApplications",
            "application\ta9\trootecho\tRoot Echo\t\techo\tstored\troot\t2\tMy Tools",
            "application\ta10\techo\tEcho\t\techo\thi\t\t2\tScratch",
            "application\ta11\ttrue\tTrue\t\ttrue\t\t\t0\tScratch,Inner"), StandardOpenOption.APPEND);
        // The agent listens at NODE, the same address startClient passes as initial_node, so the
        // client's first connection reaches it.
        startAgent(data.toString(), NODE);
        startClient();
        // Waiting for Scratch/Inner, the deepest appended group, ensures the appended records are
        // in the tree before any test runs.
        waitFor(() -> OvEmbAppHolder.getInstance() != null && node("Scratch", "Inner") != null);
    }

    @AfterClass
    public static void stop() throws Exception {
        // Closing the server socket and its connections ends the agent's serving thread.
        stopAgent();
    }

    @Test
    public void startShowsTheOutput() throws Exception {
        // System Name runs uname on the node, so its output frame carries the operating system
        // name of this machine.
        select("OS Tools", "System Name");
        run(OvEmbMenuActions.StartAppAction.getInstance());
        // The frame may fill after the action returns, so the check polls for up to 20 seconds
        // until both the success message and the OS name appear.
        waitFor(() -> output("uname").contains(general("APP_SUCCESS_MSG"))
                && output("uname").contains(System.getProperty("os.name")));
    }

    @Test
    public void rootApplicationAsksOnceForParametersAndPassword() throws Exception {
        OvEmbApplet.superuser = false; // an operator who is not root on the node
        select("My Tools", "Root Echo");
        run(OvEmbMenuActions.StartAppAction.getInstance());
        // The parameter and password dialog takes its title and field labels from the custom
        // application bundle.
        String title = custom("TITLE");
        JDialog d = open(title);
        type(d, custom("ADDL_PS"), "typed");
        type(d, custom("PASSWD"), "secret");
        // step performs the click on the event thread and returns only after the click's own work
        // has run.
        step(() -> button(d, custom("START_BTN")).doClick());
        waitFor(() -> output("rootecho").contains("typed"));

        // The second start must run with the stored parameter rather than the one typed before,
        // and must open no dialog.
        run(OvEmbMenuActions.StartAppAction.getInstance());
        waitFor(() -> output("rootecho").contains("stored"));
        assertNull(dialog(title));
    }

    @Test
    public void addApplication() throws Exception {
        JDialog d = openAddApplication("hello", "Hello");
        // OK opens the commit prompt. Answering COMMIT_NOW is what lets Hello appear under My
        // Tools.
        ok(d, APPL, appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("My Tools", "Hello") != null));
    }

    @Test
    public void discardedApplyLeavesTheApplicationToAdd() throws Exception {
        JDialog d = openAddApplication("appc", "App C1");
        // APPLY, then DISCARD_NOW on the commit prompt, then OK on the message box that follows.
        // The add dialog stays open and App C1 must not be added.
        step(() -> button(d, APPL.getString("APPLY")).doClick(), appl("COMMIT_TITLE"), appl("DISCARD_NOW"),
            UIManager.getString("OptionPane.messageDialogTitle"), UIManager.getString("OptionPane.okButtonText"));
        assertNull(onEdt(() -> node("My Tools", "App C1")));
        // The label is renamed in the same dialog. Exactly one App C2 child must then exist, so
        // the discarded apply left no copy and OK added it once.
        type(d, appl("LABEL_LABEL"), "App C2");
        ok(d, APPL, appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertFalse(d.isShowing());
        assertEquals(1L, (long) onEdt(() -> Collections.list(node("My Tools").children()).stream()
            .filter(c -> "App C2".equals(((OvEmbTreeItem) ((DefaultMutableTreeNode) c).getUserObject()).getLabel())).count()));
    }

    @Test
    public void addApplicationGroup() throws Exception {
        select("My Tools");
        // The new group goes under the selected group, My Tools.
        run(OvEmbMenuActions.addAppGroupAction.getInstance());
        JDialog d = open(GROUP.getString("ADD_TITLE"));
        // The group name field's label comes from the general bundle, but the label field's from
        // the application bundle.
        type(d, OvEmbResourceBundles.ms_GeneralBundle.getString("APPLGROUPNAME"), "Net");
        type(d, appl("LABEL_LABEL"), "Network");
        ok(d, GROUP, appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("My Tools", "Network") != null));
    }

    @Test
    public void changeApplicationLabel() throws Exception {
        // This renames the sample entry List /tmp to Temp Files, so no other test may rely on its
        // old label.
        select("My Tools", "List /tmp");
        run(OvEmbMenuActions.applPropertiesAction.getInstance());
        JDialog d = open(APPL.getString("PROP_TITLE"));
        type(d, appl("LABEL_LABEL"), "Temp Files");
        ok(d, APPL, appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("My Tools", "Temp Files") != null));
    }

    @Test
    public void renameApplicationGroup() throws Exception {
        // Spare hangs directly under Applications, so a single label selects it.
        select("Spare");
        run(OvEmbMenuActions.applGroupPropertiesAction.getInstance());
        JDialog d = open(GROUP.getString("PROP_TITLE"));
        type(d, OvEmbResourceBundles.ms_GeneralBundle.getString("APPLGROUPNAME"), "Spare2");
        type(d, appl("LABEL_LABEL"), "Spare Tools");
        ok(d, GROUP, appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        // The tree shows only labels, so the new group name is read from the OvEmbApplGrp inside
        // the node's tree item.
        assertEquals("Spare2", onEdt(() ->
            ((OvEmbApplGrp) ((OvEmbTreeItem) node("Spare Tools").getUserObject()).getUserObject()).getGroupName()));
    }

    @Test
    public void deleteApplicationFromAllGroups() throws Exception {
        select("Scratch", "True");
        // Two confirmations come before the commit prompt. Because a11 sits under both Scratch and
        // Scratch/Inner, deleting it from all groups must empty both places.
        run(OvEmbMenuActions.deleteAppFromAllAction.getInstance(), tree("ASK1_APP_DELETE_TITLE"), yes(),
            tree("ASK2_APP_DELETE_TITLE"), yes(), appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("Scratch", "True") == null && node("Scratch", "Inner", "True") == null));
    }

    @Test
    public void pasteAsLinkThenMove() throws Exception {
        select("Scratch", "Echo");
        // Copy, then paste as link, gives Echo a second node under Inner.
        run(OvEmbMenuActions.copyAppAction.getInstance());
        select("Scratch", "Inner");
        run(OvEmbMenuActions.pasteAppAsLinkAction.getInstance(), appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("Scratch", "Inner", "Echo") != null));

        select("Scratch", "Inner", "Echo");
        // Cutting that link and pasting it under My Tools moves only the link. Scratch keeps its
        // own Echo, as the final check requires.
        run(OvEmbMenuActions.cutAppAction.getInstance());
        select("My Tools");
        run(OvEmbMenuActions.pasteAppAsLinkAction.getInstance(), appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("My Tools", "Echo") != null && node("Scratch", "Inner", "Echo") == null
                && node("Scratch", "Echo") != null));
    }

    /** Edit > Copy runs only the action of what is selected, not those of what was selected before. */
    @Test
    public void editItemRunsOnlyTheSelectedObjectsAction() throws Exception {
        // Selecting the group OS Tools first makes it the previous selection. Copy must then act
        // on Date alone and open no dialog titled by OLD_UISRV_TITLE.
        select("OS Tools");
        select("OS Tools", "Date");
        step(() -> menuItem("MENU_EDIT", "MENU_COPY").doClick());
        assertNull(dialog(tree("OLD_UISRV_TITLE")));
        assertEquals("Date", onEdt(() -> OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem().getLabel()));
    }

    /** A copy pasted as a new object into the same subproduct needs a name of its own. */
    @Test
    public void duplicateNameIsRefused() throws Exception {
        select("Scratch", "Echo");
        run(OvEmbMenuActions.copyAppAction.getInstance());
        select("Scratch");
        // Pasting into the source's own group opens the add dialog with the copied name still
        // filled in.
        run(OvEmbMenuActions.pasteAppAsNewObjectAction.getInstance());
        JDialog d = open(APPL.getString("ADD_TITLE"));
        // OK with that duplicate name brings the WARNING message, and the add dialog stays open.
        ok(d, APPL, appl("WARNING"), UIManager.getString("OptionPane.okButtonText"));
        assertTrue(d.isShowing());

        // A new name and label let the copy through, and the source Echo stays.
        type(d, OvEmbResourceBundles.ms_GeneralBundle.getString("APPLNAME"), "echo2");
        type(d, appl("LABEL_LABEL"), "Echo 2");
        ok(d, APPL, appl("COMMIT_TITLE"), appl("COMMIT_NOW"));
        assertTrue(onEdt(() -> node("Scratch", "Echo 2") != null && node("Scratch", "Echo") != null));
    }

    @Test
    public void pastingGroupIntoItsOwnSubgroupIsRefused() throws Exception {
        select("Scratch");
        run(OvEmbMenuActions.copyAppGroupAction.getInstance());
        select("Scratch", "Inner");
        // Scratch contains Inner, so linking Scratch into Inner would make a cycle. The action
        // answers with APP_GRP_CYCLE_TITLE and adds nothing.
        run(OvEmbMenuActions.pasteAppGroupAsLinkAction.getInstance(), tree("APP_GRP_CYCLE_TITLE"),
            UIManager.getString("OptionPane.okButtonText"));
        assertFalse(onEdt(() -> node("Scratch", "Inner", "Scratch") != null));
    }

    @Test
    public void deleteNeedsASecondYes() throws Exception {
        select("Scratch", "Echo");
        // Yes to the first prompt and No to the second leads to the NO_APP_DELETE_TITLE message,
        // and Echo stays.
        run(OvEmbMenuActions.deleteAppFromGroupAction.getInstance(), tree("ASK1_APP_DELETE_TITLE"), yes(),
            tree("ASK2_APP_DELETE_TITLE"), UIManager.getString("OptionPane.noButtonText"),
            tree("NO_APP_DELETE_TITLE"), UIManager.getString("OptionPane.okButtonText"));
        assertTrue(onEdt(() -> node("Scratch", "Echo") != null));

        // closing a prompt by its window control is no Yes either
        run(OvEmbMenuActions.deleteAppFromGroupAction.getInstance(), tree("ASK1_APP_DELETE_TITLE"), null,
            tree("NO_APP_DELETE_TITLE"), UIManager.getString("OptionPane.okButtonText"));
        assertTrue(onEdt(() -> node("Scratch", "Echo") != null));
    }

    @Test
    public void cloneOfAGroupSharesNoSubgroup() throws Exception {
        // clone must copy the subgroups as well as the list. Renaming the clone's first subgroup
        // must leave this OvEmbGroup named Inner.
        OvEmbGroup inner = new OvEmbGroup("UserChanges", "Inner");
        OvEmbApplGrp2 group = new OvEmbApplGrp2("Scratch", "", new Vector(), "Scratch", "",
            new Vector(Collections.singletonList(inner)));
        ((OvEmbGroup) ((OvEmbApplGrp2) group.clone()).getGroupList().elementAt(0)).setName("Changed");
        assertEquals("Inner", inner.getName());
    }

    // ---------------------------------------------------------------- steps of a user

    /** The tree node reached from Applications through the labels, or null. */
    private static DefaultMutableTreeNode node(String... labels) {
        // m_node is the Applications root. Labels match exactly, and if two children share a
        // label, the fixture returns the last one.
        return ClientFixture.node(OvEmbAppHolder.getInstance().m_node, labels);
    }

    /** Selects the tree item as a click on it does. */
    private static void select(String... labels) throws Exception {
        // Fails with NullPointerException when no node has these labels, because node then returns
        // null.
        onEdt(() -> OvEmbAppHolder.getInstance().m_tree.setSelectionPath(new TreePath(node(labels).getPath())));
    }

    /** Opens Add Application on My Tools and fills in an echo run as opc_op. */
    private static JDialog openAddApplication(String name, String label) throws Exception {
        select("My Tools");
        run(OvEmbMenuActions.addAppAction.getInstance());
        JDialog d = open(APPL.getString("ADD_TITLE"));
        // Fields are found by the text of their labels, so changing a label text in the bundles
        // breaks these lookups.
        type(d, OvEmbResourceBundles.ms_GeneralBundle.getString("APPLNAME"), name);
        type(d, appl("LABEL_LABEL"), label);
        type(d, appl("APPLCALL_LABEL"), "echo");
        type(d, appl("USERNAME"), "opc_op");
        return d;
    }

    /** Clicks the dialog's OK, answering the dialogs that follow. */
    private static void ok(JDialog d, ResourceBundle bundle, String... answers) throws Exception {
        // The OK text comes from the dialog's own bundle, APPL or GROUP. The answers are title and
        // button pairs for the prompts OK opens, in order.
        step(() -> button(d, bundle.getString("OK")).doClick(), answers);
    }

    /** What the output frames of the application show. */
    private static String output(String name) {
        // Every frame titled for the application counts, and the texts of all its runs are joined.
        // A contains check therefore passes if any run printed the value, as with rootecho's typed
        // and stored.
        String title = MessageFormat.format(general("CLIENT_FRAME_TITLE_APP"), name);
        String text = "";
        for (JInternalFrame f : OvEmbClientArea.getInstance().getAllFrames())
            if (title.equals(f.getTitle()))
                text += text(f);
        return text;
    }

    /**
     * These helpers read the client's own loaded bundles, so the tests follow any change to the
     * label texts.
     */
    private static String general(String key) {
        return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
    }

    private static String appl(String key) {
        return OvEmbResourceBundles.ms_ApplGenBundle.getString(key);
    }

    private static String tree(String key) {
        return OvEmbResourceBundles.ms_TreeBundle.getString(key);
    }

    private static String custom(String key) {
        return OvEmbResourceBundles.ms_CstmAppBundle.getString(key);
    }

    /**
     * JOptionPane button texts come from the UIManager defaults, which is why answers are looked
     * up there rather than written out.
     */
    private static String yes() {
        return UIManager.getString("OptionPane.yesButtonText");
    }
}
