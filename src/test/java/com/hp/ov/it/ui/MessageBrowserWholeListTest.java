package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.ClientFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbMessageSummary;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs on the browser's whole list: latest vs all messages (at most three latest
 * here), and acknowledging all messages, which runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessageBrowserWholeListTest {

    @BeforeClass
    public static void start() throws Exception {
        Path data = Files.createTempFile("msgs", ".txt");
        Files.copy(Paths.get(SAMPLE_DATA), data, StandardCopyOption.REPLACE_EXISTING);
        List<String> latest = new ArrayList<>();
        // l1 to l4 get minutes 1 to 4, so l4 is the newest and limited mode starts with l4, l3,
        // l2.
        for (int i = 1; i <= 4; i++)
            latest.add("message\tl" + i + "\tnormal\t2024-05-03 10:0" + i + ":00\tlocalhost\tTest\tMisc\tl" + i + "\t\tLatest " + i);
        Files.write(data, latest, StandardOpenOption.APPEND);
        startAgent(data.toString(), NODE);
        startClient("refresh_interval=600", "max_limited_messages=3");
        // Setup waits until limited mode shows three messages.
        waitFor(() -> OvEmbMsgViewLawyer.getInstance().getTopViewer() != null && ids().size() == 3);
    }

    @AfterClass
    public static void stop() throws Exception {
        stopAgent();
    }

    @Test
    public void latestAndAllMessagesKeepMenuAndToolBarInStep() throws Exception {
        assertTrue(OvEmbMainMenu.getInstance().getLimitedMode() && toggle("TIP_BROWSER_LIMITED").isSelected());
        run(OvEmbMenuActions.FullViewAction.getInstance());
        waitFor(() -> ids().size() == total());
        assertFalse(OvEmbMainMenu.getInstance().getLimitedMode());
        assertTrue(toggle("TIP_BROWSER_FULL").isSelected());

        // while another window is selected the browser keeps its mode
        JInternalFrame frame = frame();
        // The lambda returns null so that it has a value-returning body around setSelected, which
        // declares PropertyVetoException.
        onEdt(() -> { frame.setSelected(false); return null; });
        // With the browser frame deselected, Partial View must not change it: the row count stays
        // at the total and the mode stays full.
        run(OvEmbMenuActions.PartialViewAction.getInstance());
        onEdt(() -> { frame.setSelected(true); return null; });
        assertEquals(total(), ids().size());
        assertFalse(OvEmbMainMenu.getInstance().getLimitedMode());

        // Once the frame is selected again, the same action takes effect. This returns the client
        // to limited mode, which the next test in name order expects.
        run(OvEmbMenuActions.PartialViewAction.getInstance());
        waitFor(() -> ids().size() == 3);
        assertTrue(OvEmbMainMenu.getInstance().getLimitedMode() && toggle("TIP_BROWSER_LIMITED").isSelected());
    }

    @Test
    public void limitedModeShowsTheNewestMaxLimitedMessages() throws Exception {
        assertEquals(Arrays.asList("l4", "l3", "l2"), ids());
        // Acknowledging l4 through another link and refreshing lets l1 move into the three newest.
        link().deleteMessage("l4");
        run(OvEmbMenuActions.RefreshAction.getInstance());
        waitFor(() -> ids().equals(Arrays.asList("l3", "l2", "l1")));
    }

    @Test
    public void z_acknowledgeAllAfterTheConfirm() throws Exception {
        String title = UIManager.getString("OptionPane.titleText");
        // Here run is given the dialog title and the button to press. Answering No leaves all
        // three rows.
        run(OvEmbMenuActions.MsgDeleteAllAction.getInstance(), title, UIManager.getString("OptionPane.noButtonText"));
        assertEquals(3, ids().size());
        run(OvEmbMenuActions.MsgDeleteAllAction.getInstance(), title, UIManager.getString("OptionPane.yesButtonText"));
        waitFor(() -> ids().isEmpty());
        // Acknowledge all clears the agent too, not only the three rows shown.
        assertEquals(0, total());
    }

    // ---------------------------------------------------------------- steps of a user

    private static OvEmbMsgViewerTable table() {
        return OvEmbMsgViewLawyer.getInstance().getTopViewer().getViewerTable();
    }

    /** The ids of the messages the browser shows, top row first. */
    private static List<String> ids() {
        // The ArrayList copy keeps the list fixed while the model changes; its order is the row
        // order the tests compare.
        return new ArrayList<String>(table().getTableModel().getAllMessages());
    }

    private static OvEmbCommLink link() throws Exception {
        return table().getViewer().getNode().createCommLink();
    }

    /** The number of messages on the agent. */
    private static int total() {
        try {
            // Sums the six severity counts. A failed query becomes an AssertionError so that the
            // method can be called inside lambdas without checked exceptions.
            OvEmbMessageSummary s = link().getMessageSummary(OvEmbParams.getSubproduct());
            return s.getNumCritical() + s.getNumMajor() + s.getNumMinor() + s.getNumWarning() + s.getNumNormal()
                + s.getNumUnknown();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JInternalFrame frame() {
        // Casts the first entry of getViewers to reach the internal frame of its browser.
        return ((OvEmbMsgViewLawyer.OvEmbMsgViewerEntry) OvEmbMsgViewLawyer.getInstance().getViewers().elementAt(0))
            .getClientFrame();
    }

    private static AbstractButton toggle(String tipKey) {
        // Matches tool-bar buttons by their tooltip text, and returns null if no button has it.
        for (Component c : OvEmbToolBar.getInstance().getComponents())
            if (c instanceof AbstractButton
                    && OvEmbResourceBundles.ms_ToolBarBundle.getString(tipKey).equals(((AbstractButton) c).getToolTipText()))
                return (AbstractButton) c;
        return null;
    }

}
