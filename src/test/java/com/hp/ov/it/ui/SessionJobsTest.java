/*
 * Starts two agents on one data file that names both nodes as a cluster. It writes an itoserc
 * settings file and a shell script that records its first argument into a temporary home, then
 * starts the client there with command-line parameters and its output captured. The tests run in
 * name order and build on each other: b_ stops and restarts the connected agent, d_ connects to
 * NODE2, which g_ then opens a browser for, e_ and f_ rewrite itoserc, and z_ exits. The helpers
 * find components by predicate and match menus and dialogs by texts from the resource bundles.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.ClientFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbTmplGroup;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The session, against stand-in agents on the two members of a cluster,
 * the client started with a settings file in its home and parameters on its command line, and
 * driven through its menus. The tests run in the order of their letters; exit ends the session,
 * so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionJobsTest {
    /** The other cluster member: the address -Dagent.node2 gives, or 127.0.0.2 */
    private static final String NODE2 = System.getProperty("agent.node2", "127.0.0.2");
    /**
     * home holds itoserc and the browser script, cluster is the data file both agents serve, and
     * browserArgs is where the script writes the page.
     */
    private static Path home, cluster, browserArgs;
    /**
     * Holds what the client prints during startup; the first test looks there for the bad trace
     * value.
     */
    private static ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        cluster = Files.createTempFile("cluster", ".txt");
        Files.copy(Paths.get(SAMPLE_DATA), cluster, StandardCopyOption.REPLACE_EXISTING);
        // The cluster line lists NODE and NODE2, so both agents' data name the same two members.
        Files.write(cluster, Arrays.asList("cluster\tcluster1\t" + NODE + "," + NODE2), StandardOpenOption.APPEND);
        startAgent(cluster.toString(), NODE2);
        startAgent(cluster.toString(), NODE); // the last started: stopAgent stops this one

        home = Files.createTempDirectory("home");
        // title_suffix is set both here and on the command line, refresh_interval and plaf only
        // here, and trace has an invalid value.
        Files.write(home.resolve("itoserc"), Arrays.asList("title_suffix FromFile", "refresh_interval 10",
            "trace maybe", "plaf " + MetalLookAndFeel.class.getName()));
        // a browser that only records the page it is given
        Path browser = home.resolve("browser");
        browserArgs = home.resolve("browser-args");
        // The script writes its first argument to browser-args; it needs /bin/sh and the
        // executable bit set next.
        Files.write(browser, Arrays.asList("#!/bin/sh", "echo \"$1\" > " + browserArgs));
        browser.toFile().setExecutable(true);

        PrintStream out = System.out;
        // System.out is swapped only around the client start and restored in the finally, so log
        // holds just the startup output.
        System.setOut(new PrintStream(log, true));
        try {
            // install_dir is the working directory, which h_ expects to find in the help URL.
            startClientIn(home, "title_suffix=FromCmd", "exit_mode=return",
                "install_dir=" + System.getProperty("user.dir"), "def_browser=" + browser);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void a_commandLineWinsOverSettingsFileAndBadValuesAreLogged() throws Exception {
        String title = OvEmbMainWindow.getInstance().getTitle();
        assertTrue(title.contains("FromCmd") && !title.contains("FromFile"));
        // 10 comes from the file, since the command line gives no refresh_interval.
        assertEquals(10, OvEmbRefreshThread.getRefreshInterval());
        assertTrue(UIManager.getLookAndFeel() instanceof MetalLookAndFeel);
        // The invalid trace value leaves trace off, and the log records the rejected pair.
        assertFalse(OvEmbParams.getTrace());
        assertTrue(log.toString().contains("Bad parameter: trace, maybe"));
    }

    @Test
    public void b_reconnectsWhenTheAgentIsBack() throws Exception {
        // stopAgent stops NODE, the last agent started, so the forced refresh fails and the error
        // window reports the lost connection.
        stopAgent();
        OvEmbRefreshThread.refresh();
        waitFor(() -> commErrors().contains("Lost connection to managed node [" + NODE + "]"));
        // The agent is restarted on the same file, and the client reconnects without any user
        // step.
        startAgent(cluster.toString(), NODE);
        waitFor(() -> commErrors().contains("Reconnection to managed node [" + NODE + "] done"));
    }

    /** Objects outside subproduct UserChanges may be changed only by root on the node itself. */
    @Test
    public void c_configurationViewAndEditRights() throws Exception {
        // Selecting the first entry of the scoping area's view list gives a tree that holds
        // Default and My Templates.
        onEdt(() -> OvEmbScopingArea.getInstance().getViewSelection().setSelectedIndex(0));
        assertTrue(select("Default"));
        // Cut on Default must be enabled exactly when superuser(NODE) is true, so the check holds
        // for whichever user runs it.
        assertEquals(OvEmbApplet.getInstance().superuser(NODE), menuItem("MENU_EDIT", "MENU_CUT").isEnabled());
        assertTrue(menuItem("MENU_EDIT", "MENU_COPY").isEnabled());
        assertTrue(select("My Templates"));
        assertTrue(menuItem("MENU_EDIT", "MENU_CUT").isEnabled());
    }

    @Test
    public void d_connectToTheOtherClusterMember() throws Exception {
        assertTrue(select(NODE2));
        // Connect opens a login dialog because no password for NODE2 has been given.
        step(() -> menuItem("MENU_ACTIONS", "MENU_NODES", "MENU_CONNECT").doClick());
        // the client has no password for that node yet
        JDialog login = open(general("SECURITY_TITLE"));
        onEdt(() -> {
            ((JPasswordField) find(login, c -> c instanceof JPasswordField)).setText("oper123");
            button(login, general("BTN_OK")).doClick();
        });
        waitFor(() -> NODE2.equals(OvEmbScopingArea.getInstance().getConnectedEmbNode().getLabel()));
    }

    @Test
    public void f_preferencesAreCheckedAppliedAndSaved() throws Exception {
        step(() -> menuItem("MENU_EDIT", "MENU_PREFERENCES").doClick());
        JDialog d = open(prefs("TITLE"));
        // The count field is the first JTextField inside the component that field() returns for
        // the N_MSGS_A label.
        JTextField count = (JTextField) find(field(d, prefs("N_MSGS_A")), c -> c instanceof JTextField);
        onEdt(() -> {
            count.setText("abc");
            ((JTextField) field(d, prefs("TIME_DEFLECTION"))).setText("-1h30m");
        });
        // abc is not a number, so OK brings up the error dialog, which step closes with OK, and
        // the preferences dialog stays open.
        step(() -> button(d, prefs("OK_BTN")).doClick(), prefs("ERR_MSG"), UIManager.getString("OptionPane.okButtonText"));
        assertTrue(d.isShowing());

        onEdt(() -> count.setText("20"));
        step(() -> button(d, prefs("OK_BTN")).doClick());
        assertEquals(20, OvEmbParams.getMaxLimitedMessages());
        // -1h30m converts to -5400 seconds: 3600 for the hour plus 1800 for the minutes, negated.
        assertEquals(-5400, OvEmbPreferences.StringToTime(OvEmbParams.getParameter(OvEmbParams.TIME_DEFLECTION)));
        List<String> saved = Files.readAllLines(home.resolve("itoserc"));
        // Both values are written to itoserc as key, space, value lines.
        assertTrue(saved.contains("max_limited_messages 20") && saved.contains("time_deflection -1h30m"));
    }

    /** A help URL cleared in Preferences is gone from the settings file the next start reads. */
    @Test
    public void e_clearedHelpUrlStaysCleared() throws Exception {
        // First a URL is saved and must appear in itoserc, then an empty one must remove the
        // help_url line; url.length() > 0 gives the expected presence.
        for (String url : new String[] { "file:///elsewhere/Index.htm", "" }) {
            step(() -> menuItem("MENU_EDIT", "MENU_PREFERENCES").doClick());
            JDialog d = open(prefs("TITLE"));
            onEdt(() -> ((JTextField) field(d, prefs("HELP_URL"))).setText(url));
            step(() -> button(d, prefs("OK_BTN")).doClick());
            assertEquals(url.length() > 0, Files.readAllLines(home.resolve("itoserc")).contains("help_url " + url));
        }
        // Reading the file again, as a new start would, must leave no help URL.
        OvEmbParams.initFile(home.resolve("itoserc").toFile());
        assertNull(OvEmbParams.getHelpURL());
    }

    @Test
    public void g_tileAndCloseBrowsers() throws Exception {
        assertTrue(select(NODE2));
        step(() -> menuItem("MENU_ACTIONS", "MENU_NODES", "MENU_SHOW_MESSAGES").doClick());
        waitFor(() -> OvEmbClientArea.getInstance().getAllFrames().length == 2);
        step(() -> menuItem("MENU_WINDOW", "MENU_TILE_VERTICALLY").doClick());
        JInternalFrame[] f = OvEmbClientArea.getInstance().getAllFrames();
        // After Tile Vertically the frames share a top edge and differ in x, so they stand side by
        // side.
        assertEquals(f[0].getY(), f[1].getY());
        assertNotEquals(f[0].getX(), f[1].getX());

        step(() -> menuItem("MENU_WINDOW", "MENU_CLOSE").doClick());
        assertEquals(1, OvEmbClientArea.getInstance().getAllFrames().length);
    }

    @Test
    public void h_helpContentsOpensTheIndexInTheBrowser() throws Exception {
        step(() -> menuItem("MENU_HELP", "MENU_CONTENTS").doClick());
        waitFor(() -> browserArgs.toFile().length() > 0);
        assertEquals("file:///" + System.getProperty("user.dir") + "/help/Index.htm",
            Files.readAllLines(browserArgs).get(0));
    }

    @Test
    public void i_about() throws Exception {
        step(() -> menuItem("MENU_HELP", "MENU_ABOUT").doClick(), general("HELP_ABOUT_TITLE"), general("HELP_ABOUT_OK_BTN"));
        // VERSION begins with @(#) and a space, which are cut off before the label text is
        // searched.
        String version = general("VERSION").substring("@(#) ".length());
        assertNotNull(find(OvEmbMainMenu.getInstance().m_aboutBox,
            c -> c instanceof JLabel && version.equals(((JLabel) c).getText())));
    }

    @Test
    public void z_exitAsksAndDiscardsPendingChanges() throws Exception {
        // a pending change, made as Add Group makes it
        OvEmbCommLink link = OvEmbScopingArea.getInstance().getConnectedEmbNode().createCommLink();
        // The group is added through a link under UserChanges, and the main window is marked as
        // needing a commit, as Add Group does.
        link.addTmplGroup(new OvEmbTmplGroup("UserChanges", "Pending", "", new Vector()));
        onEdt(() -> OvEmbMainWindow.setAgentNeedsCommitting());
        assertTrue(groups(link).contains("Pending"));

        step(() -> menuItem("MENU_FILE", "MENU_EXIT").doClick(), tree("ASK_BROWSER_EXIT_TITLE"),
            UIManager.getString("OptionPane.noButtonText"));
        assertTrue(OvEmbMainWindow.getInstance().isShowing());

        // Yes to the exit question, then Discard Now in the commit dialog: the window is disposed,
        // refreshing stops, and the pending group is gone from the agent.
        step(() -> menuItem("MENU_FILE", "MENU_EXIT").doClick(), tree("ASK_BROWSER_EXIT_TITLE"),
            UIManager.getString("OptionPane.yesButtonText"),
            tmpl("COMMIT_TITLE"), tmpl("DISCARD_NOW"));
        assertFalse(OvEmbMainWindow.getInstance().isDisplayable());
        assertFalse(OvEmbRefreshThread.getEnabled());
        assertFalse(groups(link).contains("Pending"));
    }

    // ---------------------------------------------------------------- steps of a user

    /** Selects the item with the label in the tree the main window shows, as a click on it does. */
    private static boolean select(String label) throws Exception {
        return onEdt(() -> {
            // Searches the first showing JTree under the scoping area breadth-first and selects
            // the first node whose label matches, returning false if none does. Every node's user
            // object is cast to OvEmbTreeItem.
            JTree tree = (JTree) find(OvEmbScopingArea.getInstance(), c -> c instanceof JTree && c.isShowing());
            Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                if (label.equals(((OvEmbTreeItem) n.getUserObject()).getLabel())) {
                    tree.setSelectionPath(new TreePath(n.getPath()));
                    return true;
                }
            }
            return false;
        });
    }

    private static Component find(Component c, Predicate<Component> test) {
        // Checks the component itself first, then its children depth-first, and returns null when
        // nothing matches.
        if (test.test(c))
            return c;
        if (c instanceof java.awt.Container)
            for (Component child : ((java.awt.Container) c).getComponents()) {
                Component found = find(child, test);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** What the communication error window shows. */
    private static String commErrors() {
        // Reads the first text area inside the communication error dialog.
        return ((JTextArea) find(OvEmbCommErrorDialog.getInstance(), c -> c instanceof JTextArea)).getText();
    }

    private static List<String> groups(OvEmbCommLink link) throws Exception {
        List<String> names = new Vector<String>();
        // Collects the group names the agent now reports for the subproduct's template groups.
        for (Object g : link.getTmplGroupList(OvEmbParams.getSubproduct()).getTemplateGroupList())
            names.add(((OvEmbTmplGroup) g).getGroupName());
        return names;
    }

    private static String general(String key) {
        return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
    }

    private static String prefs(String key) {
        return OvEmbResourceBundles.ms_PrefsBundle.getString(key);
    }

    private static String tree(String key) {
        return OvEmbResourceBundles.ms_TreeBundle.getString(key);
    }

    private static String tmpl(String key) {
        return OvEmbResourceBundles.ms_TmplGenBundle.getString(key);
    }
}
