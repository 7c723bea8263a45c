package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbSocketNodes;
import com.hp.ov.it.comm.OvEmbStandInAgent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Test fixture: the stand-in agent on the sample data, the client started as its users start it,
 * and the few steps a user takes in its windows. Each test class runs in a JVM of its own.
 */
public class ClientFixture {
    public static final String SAMPLE_DATA = "stubs/agent-data.txt";
    /** The node the client manages: this machine, at the address -Dagent.node gives, or localhost. */
    public static final String NODE = System.getProperty("agent.node", "localhost");
    private static ServerSocket ms_server;
    /** The connections the last started agent accepted */
    private static Vector<Socket> ms_connections;

    /** Starts the stand-in agent on a data file, at an address, on the client's port. */
    public static void startAgent(String dataFile, String address) throws Exception {
        final OvEmbStandInAgent agent = new OvEmbStandInAgent(dataFile);
        final Vector<Socket> connections = ms_connections = new Vector<Socket>();
        final ServerSocket server = new ServerSocket(OvEmbSocketNodes.ITO_PORT, 50, InetAddress.getByName(address)) {
            public Socket accept() throws java.io.IOException {
                Socket s = super.accept();
                connections.add(s);
                return s;
            }
        };
        ms_server = server;
        Thread t = new Thread(() -> {
            try {
                agent.serve(server);
            } catch (Exception e) {
                // closed by stopAgent
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public static void startAgent() throws Exception {
        startAgent(SAMPLE_DATA, NODE);
    }

    /** Stops the last started agent and drops its connections, as when the agent process ends. */
    public static void stopAgent() throws Exception {
        ms_server.close();
        for (Socket s : ms_connections)
            s.close();
    }

    /**
     * Starts the client as OvEmbApplet.main does, in a home directory of its own, logged in as a
     * sample user unless the arguments say otherwise, and waits for the main window.
     */
    public static void startClient(String... args) throws Exception {
        startClientIn(Files.createTempDirectory("home"), args);
    }

    /** As startClient, in the given home directory (it may hold a settings file). */
    public static void startClientIn(Path home, String... args) throws Exception {
        System.setProperty("user.home", home.toString());
        String[] all = new String[args.length + 3];
        all[0] = "initial_node=" + NODE;
        all[1] = "user=operator";
        all[2] = "password=oper123";
        System.arraycopy(args, 0, all, 3, args.length);
        OvEmbApplet.main(all);
        waitFor(() -> OvEmbMainWindow.hasBeenCreated());
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    public static <T> T onEdt(Callable<T> c) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = c.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
        return (T) result[0];
    }

    /** Waits at most 20 seconds until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(100);
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    /** The showing dialog whose title contains the text, or null. */
    public static JDialog dialog(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle() != null
                    && ((JDialog) w).getTitle().contains(title))
                return (JDialog) w;
        return null;
    }

    /** The first button under the component whose text is the given one, or null. */
    public static AbstractButton button(Component c, String text) {
        if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
            return (AbstractButton) c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                AbstractButton b = button(child, text);
                if (b != null)
                    return b;
            }
        return null;
    }

    /**
     * Clicks, once it shows, the button with the given text in the showing dialog whose title
     * contains the given text; a step that opens a modal dialog runs while this waits for it.
     * Returns the thread that answers, to join.
     */
    public static Thread answer(String title, String button) {
        Thread t = new Thread(() -> {
            try {
                waitFor(() -> dialog(title) != null && button(dialog(title), button) != null);
                onEdt(() -> button(dialog(title), button).doClick());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        t.start();
        return t;
    }

    /**
     * Runs the step on the event thread as a click would, answers in turn the modal dialogs it
     * opens (pairs of a title and the button to click, or null to close it by its window control),
     * and returns once the step is done.
     */
    public static void step(Runnable step, String... answers) throws Exception {
        SwingUtilities.invokeLater(step);
        for (int i = 0; i + 1 < answers.length; i += 2) {
            String title = answers[i], text = answers[i + 1];
            waitFor(() -> dialog(title) != null && (text == null || button(dialog(title), text) != null));
            if (text == null)
                onEdt(() -> dialog(title).dispatchEvent(new WindowEvent(dialog(title), WindowEvent.WINDOW_CLOSING)));
            else
                onEdt(() -> button(dialog(title), text).doClick());
        }
        onEdt(() -> {});
    }

    /** The field of the label with the given text: the component after it in its panel, or null. */
    public static Component field(Component c, String label) {
        if (c instanceof JLabel && label.equals(((JLabel) c).getText())) {
            Component[] row = c.getParent().getComponents();
            for (int i = 0; i + 1 < row.length; i++)
                if (row[i] == c)
                    return row[i + 1];
        }
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component f = field(child, label);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Runs a menu or popup item's action as a click on the item does; answers as in step. */
    public static void run(ActionListener action, String... answers) throws Exception {
        step(() -> action.actionPerformed(null), answers);
    }

    /** The showing dialog whose title contains the text, once it shows. */
    public static JDialog open(String title) throws Exception {
        waitFor(() -> dialog(title) != null);
        return dialog(title);
    }

    /** All the text the component's text fields and areas show. */
    public static String text(Component c) {
        if (c instanceof JTextComponent)
            return ((JTextComponent) c).getText();
        String text = "";
        for (Component child : ((Container) c).getComponents())
            text += text(child);
        return text;
    }

    /** Replaces the text of the field of the label, as a user types it. */
    public static void type(Component c, String label, String text) throws Exception {
        onEdt(() -> ((JTextComponent) field(c, label)).setText(text));
    }

    /** The main window's menu item reached through the menu texts of the keys. */
    public static JMenuItem menuItem(String... keys) {
        MenuElement e = OvEmbMainMenu.getInstance();
        for (String key : keys) {
            String text = OvEmbResourceBundles.ms_MenuBundle.getString(key);
            MenuElement parent = e instanceof JMenu ? ((JMenu) e).getPopupMenu() : e;
            e = null;
            for (MenuElement sub : parent.getSubElements())
                if (sub instanceof JMenuItem && text.equals(((JMenuItem) sub).getText()))
                    e = sub;
        }
        return (JMenuItem) e;
    }

    /** The tree node reached from top through the children with the labels, or null. */
    public static DefaultMutableTreeNode node(DefaultMutableTreeNode top, String... labels) {
        DefaultMutableTreeNode n = top;
        for (int l = 0; n != null && l < labels.length; l++) {
            DefaultMutableTreeNode parent = n;
            n = null;
            for (int i = 0; i < parent.getChildCount(); i++)
                if (labels[l].equals(((OvEmbTreeItem) ((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject()).getLabel()))
                    n = (DefaultMutableTreeNode) parent.getChildAt(i);
        }
        return n;
    }
}
