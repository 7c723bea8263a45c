/*
 * Builds a temporary data file from the sample data, adds messages with chosen ids, severities,
 * actions, instructions and one annotation, then starts an agent on it and a client. The tests
 * drive the client's browser through its actions and read back rows, flags, windows, the clipboard
 * and menu state. All tests share one agent and one client, so each test works on messages of its
 * own (r1, x1, d1 and so on) and does not depend on another test's deletions or actions. The
 * helpers find rows by message id through the table model, and because the client updates
 * asynchronously the tests wait with waitFor before they check.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.ClientFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbMessageSummary;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The message browser of the initial node, driven as its menu, popup and tool-bar items drive
 * it, against the stand-in agent on the sample data with messages of its own
 * added; then the contexts a selection of messages switches on.
 */
public class MessageBrowserJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        // A temporary copy leaves the sample file untouched, and the appended lines follow its
        // records.
        Path data = Files.createTempFile("msgs", ".txt");
        Files.copy(Paths.get(SAMPLE_DATA), data, StandardCopyOption.REPLACE_EXISTING);
        // The n1 line is written by hand because it has its own application, group and object
        // fields and no action or instruction columns. The annotation line after it attaches text
        // to n1, which gives n1 the X flag and the Annotations item.
        Files.write(data, Arrays.asList(
            message("a1", "critical", "00", "echo a1", ""), message("a2", "warning", "01", "echo a2", ""),
            message("i1", "minor", "02", "", "Read the runbook."),
            "message\tn1\tmajor\t2024-05-03 10:03:00\tlocalhost\tDatabase\tDB\tlistener\t\tDatabase listener does not answer",
            "annotation\tn1\tadmin\t2024-05-03 10:30:00\tChecked by hand.",
            message("p1", "normal", "04", "", ""), message("p2", "normal", "05", "", ""),
            message("r1", "normal", "06", "", ""), message("r2", "normal", "07", "", ""),
            message("x1", "normal", "08", "echo x1", ""), message("x2", "minor", "09", "echo x2", ""),
            message("d1", "normal", "10", "", ""), message("d2", "normal", "11", "", "")),
            StandardOpenOption.APPEND);
        // The agent serves the temporary file for NODE. A refresh interval of 600 keeps the timer
        // from refreshing during the tests unless a test shortens it.
        startAgent(data.toString(), NODE);
        startClient("refresh_interval=600");
        // Setup waits until a browser is open and d2, the last line appended, has a row, so every
        // test starts with all of its messages listed.
        waitFor(() -> OvEmbMsgViewLawyer.getInstance().getTopViewer() != null && row("d2") >= 0);
    }

    @AfterClass
    public static void stop() throws Exception {
        stopAgent();
    }

    @Test
    public void browserListsAndCountsTheMessages() throws Exception {
        OvEmbMsgViewerTable t = table();
        int r = row("n1");
        // Reads columns 0, 1 and 4 to 8 of n1's row. The flags in column 1 end in X because of the
        // annotation line given to n1.
        assertEquals(Arrays.asList(32, "----X", "localhost", "Database", "DB", "listener", "Database listener does not answer"),
            onEdt(() -> Arrays.asList(t.getValueAt(r, 0), t.getValueAt(r, 1), t.getValueAt(r, 4), t.getValueAt(r, 5),
                t.getValueAt(r, 6), t.getValueAt(r, 7), t.getValueAt(r, 8))));
        // The counts come from the agent through a fresh link and are joined in the same order and
        // with the same single spaces that summary() produces, so the two strings can be compared.
        OvEmbMessageSummary s = link().getMessageSummary(OvEmbParams.getSubproduct());
        String counts = s.getNumCritical() + " " + s.getNumMajor() + " " + s.getNumMinor() + " " + s.getNumWarning()
            + " " + s.getNumNormal() + " " + s.getNumUnknown();
        // This polls instead of checking once because the bottom bar can lag behind the agent.
        waitFor(() -> counts.equals(summary()));

        // Show Messages again raises the open browser instead of opening a second one
        onEdt(() -> OvEmbAppHolder.getInstance().m_tree.setSelectionPath(new TreePath(operNode().getPath())));
        run(OvEmbMenuActions.ShowMessagesAction.getInstance());
        // One viewer and the same table object show that no new browser was created.
        assertEquals(1, OvEmbMsgViewLawyer.getInstance().getViewers().size());
        assertSame(t, table());
    }

    @Test
    public void refreshShowsWhatAnotherOperatorAcknowledged() throws Exception {
        // A separate link acts like another operator's client, so the browser sees the deletion
        // only when it refreshes, here through the Refresh action.
        link().deleteMessage("r1");
        run(OvEmbMenuActions.RefreshAction.getInstance());
        waitFor(() -> row("r1") < 0);

        // the timer, at the interval the preferences set
        onEdt(() -> OvEmbRefreshThread.setRefreshInterval(1));
        try {
            Thread.sleep(500); // the refresh a new interval starts at once is over: the next is the timer's
            link().deleteMessage("r2");
            waitFor(() -> row("r2") < 0);
        } finally {
            // The finally restores the 600-second interval even when the wait fails, so timer
            // refreshes do not disturb later tests.
            onEdt(() -> OvEmbRefreshThread.setRefreshInterval(600));
        }
        // the node's icon takes the worst severity: the critical message a1 is still there
        assertEquals(OvEmbMsgSeverity.SEV_CRITICAL, ((OvEmbTreeItem) operNode().getUserObject()).getSeverity());
    }

    @Test
    public void propertiesWindowActsOnItsMessage() throws Exception {
        select("x1");
        run(OvEmbMenuActions.MsgPropertiesAction.getInstance());
        JFrame w = open(prop("MSG_PROP_TITLE"));
        assertEquals(6, (int) onEdt(() -> tabs(w).getTabCount()));
        // The window's Perform Action runs x1's echo action, which gives the same ---SX flags as
        // the Perform Action item.
        onEdt(() -> button(w, prop("PERF_ACTN")).doClick());
        waitFor(() -> "---SX".equals(flags("x1")));
        // Delete in the window acknowledges x1, and the window then closes itself.
        onEdt(() -> button(w, prop("DEL_BTN")).doClick());
        waitFor(() -> row("x1") < 0);
        assertFalse(w.isShowing());

        // with nothing selected no window opens
        onEdt(() -> table().clearSelection());
        run(OvEmbMenuActions.MsgPropertiesAction.getInstance());
        assertNull(window(prop("MSG_PROP_TITLE")));
    }

    @Test
    public void instructionsAndAnnotationsWindows() throws Exception {
        // i1 was given an instruction in start, so the instructions window shows that text on a
        // single tab.
        select("i1");
        run(OvEmbMenuActions.MsgInstructionsAction.getInstance());
        JFrame w = open(prop("MSG_PROP_INS_TITLE"));
        assertEquals(1, (int) onEdt(() -> tabs(w).getTabCount()));
        assertTrue(text(w).contains("Read the runbook."));
        onEdt(() -> button(w, prop("CLOSE_BTN")).doClick());
        assertFalse(w.isShowing());

        // n1 carries the annotation line written in start.
        select("n1");
        run(OvEmbMenuActions.MsgAnnotationsAction.getInstance());
        JFrame a = open(prop("MSG_PROP_ANN_TITLE"));
        assertEquals(1, (int) onEdt(() -> tabs(a).getTabCount()));
        assertTrue(text(a).contains("Checked by hand."));
        onEdt(() -> button(a, prop("CLOSE_BTN")).doClick());
    }

    @Test
    public void performActionRecordsItsOutcome() throws Exception {
        select("x2");
        // x2 has the action echo x2.
        run(OvEmbMenuActions.MsgPerformAction.getInstance());
        // the action succeeded (S) and its output became an annotation (X)
        waitFor(() -> "---SX".equals(flags("x2")));
    }

    @Test
    public void acknowledgeSelectedMessages() throws Exception {
        // d1 and d2 are acknowledged together, while p1, which is not selected, must survive.
        select("d1", "d2");
        run(OvEmbMenuActions.MsgDeleteAction.getInstance());
        waitFor(() -> row("d1") < 0 && row("d2") < 0);
        assertTrue(row("p1") >= 0);
    }

    @Test
    public void copySelectedLines() throws Exception {
        select("p1", "p2");
        run(OvEmbMenuActions.CopyMessagesAction.getInstance());
        String copied = clipboard();
        // The regex expects exactly two lines. Each line has Normal, the flags -----, any time
        // text without a newline, the node, application and group, the id captured as p1 or p2,
        // and then Message with the same id through the back-reference \2. The next line checks
        // that both ids appear, because the regex alone would accept p1 twice.
        assertTrue(copied, copied.matches("(Normal ----- [^\n]* localhost Test Misc (p[12]) Message \\2\n){2}"));
        assertTrue(copied.contains("p1 Message p1") && copied.contains("p2 Message p2"));

        // with nothing selected an empty text is copied
        onEdt(() -> table().clearSelection());
        run(OvEmbMenuActions.CopyMessagesAction.getInstance());
        assertEquals("", clipboard());
    }

    /**
     * Perform Action, Delete, Properties, Instructions and Annotations of Actions > Messages as a
     * selection enables them: P, D, R, I, A, or - for a disabled item.
     */
    @Test
    public void selectionCountSwitchesDeleteAndProperties() throws Exception {
        // select() with no ids only clears the selection.
        select();
        assertEquals("-----", items());
        select("p1");
        // A single plain message has no action, instruction or annotation, so only Delete and
        // Properties are enabled.
        assertEquals("-DR--", items());
        select("p1", "p2");
        // Two messages turn Properties off while Delete stays on.
        assertEquals("-D---", items());
    }

    @Test
    public void selectedMessagesSwitchActionInstructionsAndAnnotations() throws Exception {
        select("a1");
        // a1 has an action, so P is added to D and R.
        assertEquals("PDR--", items());
        select("i1");
        assertEquals("-DRI-", items());
        select("n1");
        assertEquals("-DR-A", items());
        select("a1", "a2");
        // Both a1 and a2 have actions, so Perform Action stays on for the pair.
        assertEquals("PD---", items());
        // the model runs the action of every selected message, so each one needs an action
        select("a1", "p1");
        assertEquals("-D---", items());
        // instructions and annotations are shown for one message only
        select("i1", "n1");
        assertEquals("-D---", items());
    }

    // ---------------------------------------------------------------- steps of a user

    private static String message(String id, String severity, String minute, String action, String instruction) {
        // Builds one tab-separated data line: type, id, severity, a time whose minute is given as
        // two digits, node, application, group, the id again as object, an empty field, the text
        // Message id, then the action and the instruction. An empty action or instruction leaves
        // that column blank.
        return "message\t" + id + "\t" + severity + "\t2024-05-03 10:" + minute + ":00\tlocalhost\tTest\tMisc\t" + id
            + "\t\tMessage " + id + "\t" + action + "\t" + instruction;
    }

    private static OvEmbMsgViewerTable table() {
        // This needs an open browser; start waits for getTopViewer to be non-null before any test
        // calls it.
        return OvEmbMsgViewLawyer.getInstance().getTopViewer().getViewerTable();
    }

    /** The row that shows the message, or -1. */
    private static int row(String id) {
        // One id is passed, so only the first entry is read; a null result counts as not shown.
        int[] rows = table().getTableModel().getMessageLocations(new String[] { id });
        return rows == null ? -1 : rows[0];
    }

    private static String flags(String id) {
        int r = row(id);
        // Column 1 of the model holds the flags string, such as ----- or ---SX, and the method
        // returns null once the message is gone.
        return r < 0 ? null : (String) table().getTableModel().getValueAt(r, 1);
    }

    /** Selects the messages' rows as clicks on them do, the first plain, the others with Ctrl. */
    private static void select(String... ids) throws Exception {
        // With toggle set to i > 0 and extend false, the first changeSelection replaces the
        // selection and each later one adds a row, as a Ctrl-click does.
        onEdt(() -> {
            table().clearSelection();
            for (int i = 0; i < ids.length; i++)
                table().changeSelection(row(ids[i]), 0, i > 0, false);
        });
    }

    /** A link of this client to the node, as another operator's client would use it. */
    private static OvEmbCommLink link() throws Exception {
        // Each call creates a new link from the viewer's node, and changes made through it reach
        // the browser only on a refresh.
        return table().getViewer().getNode().createCommLink();
    }

    /** The browser's bottom bar: critical, major, minor, warning, normal and unknown counts. */
    private static String summary() {
        OvEmbMessageViewer v = table().getViewer();
        String counts = "";
        // Takes the labels in the SOUTH region of the viewer's BorderLayout, trims each one and
        // joins them with single spaces. Every component there must be a JLabel.
        for (Component c : ((Container) ((BorderLayout) v.getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getComponents())
            counts += " " + ((JLabel) c).getText().trim();
        return counts.trim();
    }

    /** The node's item in the Operation tree. */
    private static DefaultMutableTreeNode operNode() {
        // Walks the tree depth-first and returns the first item of type TYPE_OPER_NODE_SINGLE, or
        // null if none is found.
        Enumeration<?> e = ((DefaultMutableTreeNode) OvEmbAppHolder.getInstance().m_tree.getModel().getRoot())
            .depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() instanceof OvEmbTreeItem
                    && ((OvEmbTreeItem) n.getUserObject()).getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE)
                return n;
        }
        return null;
    }

    /** The showing message window with the title, or null. */
    private static JFrame window(String title) {
        // Window.getWindows also lists hidden and disposed windows, which is why the isShowing
        // check means a closed window with the same title is never returned.
        for (Window w : Window.getWindows())
            if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle()))
                return (JFrame) w;
        return null;
    }

    private static JFrame open(String title) throws Exception {
        // Polls until the window shows, then looks it up again to return it.
        waitFor(() -> window(title) != null);
        return window(title);
    }

    private static JTabbedPane tabs(Container c) {
        // Searches the descendants depth-first for the first JTabbedPane; the container passed in
        // is not tested itself.
        for (Component child : c.getComponents()) {
            JTabbedPane t = child instanceof JTabbedPane ? (JTabbedPane) child
                : child instanceof Container ? tabs((Container) child) : null;
            if (t != null)
                return t;
        }
        return null;
    }

    private static String clipboard() throws Exception {
        // getData throws UnsupportedFlavorException when the clipboard holds no text.
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    /**
     * The enabled items of Actions > Messages (P, D, R, I, A); the tool-bar buttons of the first,
     * fourth and fifth must agree with them.
     */
    private static String items() throws Exception {
        // keys and tips line up by index with the letters PDRIA. Delete and Properties have no
        // tool-bar button to check, so their tips are null.
        String[] keys = { "MENU_PERFORM_ACTION", "MENU_DELETE", "MENU_PROPERTIES", "MENU_INSTRUCTIONS", "MENU_ANNOTATIONS" };
        String[] tips = { "TIP_BROWSER_PERFORM_ACTION", null, null, "TIP_BROWSER_INSTRUCTIONS", "TIP_BROWSER_ANNOTATIONS" };
        String items = "", tools = "";
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i], tip = tips[i];
            // Each enabled item adds its letter and each disabled one adds '-', so the string
            // always has five characters.
            items += onEdt(() -> item(key).isEnabled()) ? "PDRIA".charAt(i) : '-';
            // The && skips the tool-bar lookup when the tip is null.
            tools += tip != null && onEdt(() -> tool(tip).isEnabled()) ? "PDRIA".charAt(i) : '-';
        }
        // The tool-bar string must equal the menu string with D and R masked; for example, a menu
        // state of PDR-- requires the tools to read P----.
        assertEquals(items.replace('D', '-').replace('R', '-'), tools);
        return items;
    }

    private static JMenuItem item(String key) {
        // Finds Actions in the menu bar, then its Messages submenu, then the item, each by its
        // localized text. A missing level returns null, and items() then fails with a
        // NullPointerException.
        String actions = OvEmbResourceBundles.ms_MenuBundle.getString("MENU_ACTIONS");
        String messages = OvEmbResourceBundles.ms_MenuBundle.getString("MENU_MESSAGES");
        for (int i = 0; i < OvEmbMainMenu.getInstance().getMenuCount(); i++)
            if (actions.equals(OvEmbMainMenu.getInstance().getMenu(i).getText()))
                for (Component m : OvEmbMainMenu.getInstance().getMenu(i).getMenuComponents())
                    if (m instanceof JMenu && messages.equals(((JMenu) m).getText()))
                        for (Component c : ((JMenu) m).getMenuComponents())
                            if (c instanceof JMenuItem && OvEmbResourceBundles.ms_MenuBundle.getString(key).equals(((JMenuItem) c).getText()))
                                return (JMenuItem) c;
        return null;
    }

    private static AbstractButton tool(String tipKey) {
        // Matches tool-bar buttons by the tooltip text from the tool-bar bundle, and returns null
        // if no button has it.
        for (Component c : OvEmbToolBar.getInstance().getComponents())
            if (c instanceof AbstractButton
                    && OvEmbResourceBundles.ms_ToolBarBundle.getString(tipKey).equals(((AbstractButton) c).getToolTipText()))
                return (AbstractButton) c;
        return null;
    }

    private static String prop(String key) {
        return OvEmbResourceBundles.ms_MsgPropBundle.getString(key);
    }
}
