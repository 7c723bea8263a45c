/*
 * Commits or undoes the pending application configuration changes on the node connected in the
 * scoping area, through a communication link that the node creates. Each path clears the main
 * window's agent-needs-committing flag only after the agent call returns normally. Each failure
 * kind (link creation, agent error reply, I/O) is logged with its exception and shown in the
 * shared communication error dialog. A single instance, made on first use, is reached through
 * getInstance.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;

import java.io.IOException;

import javax.swing.JOptionPane;

public class OvEmbCommitApplChanges extends OvEmbCommitChanges {


    /**
     * @return OvEmbCommitApplChanges, the singleton instance of this class
     */

    public static OvEmbCommitApplChanges getInstance() {
        // The instance is made on the first call, and every later call returns that same object.
        if (m_commitApplChanges == null)
            m_commitApplChanges = new OvEmbCommitApplChanges();
        return m_commitApplChanges;
    }

    /**
     * Commits the application configuration changes on the connected node.
     */

    protected void commit(int origin) {
        OvEmbCommLink link = null;
        OvEmbNode embNode = null;
        // The node is looked up once and then used both to open the link and to label any error
        // dialog.
        embNode = OvEmbScopingArea.getInstance().getConnectedEmbNode();

        try {
            // The busy cursor goes up before any link work, and the finally block removes it on
            // every exit, including the three error paths.
            OvEmbScopingArea.getInstance().showBusyCursor();

            // Commit the application configuration
            link = embNode.createCommLink();
            // The subproduct value from OvEmbParams chooses which template changes the agent
            // commits.
            link.commitTmplChanges(OvEmbParams.getSubproduct());

            // The agent no longer needs committing
            OvEmbMainWindow.unsetAgentNeedsCommitting();

        } catch (OvEmbNode.CommLinkCreationException ccx) {
            String msg = getCommErrMsg("APPS_COMMIT_NO_LINK");
            OvEmbLogger.logTrace(this, msg + " " + ccx);
            OvEmbCommErrorDialog.getInstance().displayMessage(
                                                              this, embNode, msg);
        } catch (OvEmbCommException cx) {
            String msg = getCommErrMsg("APPS_COMMIT_ERR");
            // Agent errors add the reply's own error text after a colon, so the dialog reads as
            // the bundle text, then ": ", then the agent's reason.
            msg = msg + ": " + cx.getReply().getErrString();
            OvEmbLogger.logTrace(this, msg + " " + cx);
            OvEmbCommErrorDialog.getInstance().displayMessage(
                                                              this, embNode, msg);
        } catch (IOException iox) {
            String msg = getCommErrMsg("APPS_COMMIT_ERR");
            OvEmbLogger.logTrace(this, msg + " " + iox);
            OvEmbCommErrorDialog.getInstance().displayMessage(
                                                              this, embNode, msg);
        } finally {
            OvEmbScopingArea.getInstance().removeBusyCursor();
        }
    }

    /**
     * Undoes the non-committed application configuration changes on the
     * connected node.
     */

    public void uncommit(int origin) {
        OvEmbCommLink link = null;
        OvEmbNode embNode = null;
        embNode = OvEmbScopingArea.getInstance().getConnectedEmbNode();

        // undo the changes
        try {
            link = embNode.createCommLink();
            link.undoTmplChanges(OvEmbParams.getSubproduct());

            // The agent no longer needs committing
            OvEmbMainWindow.unsetAgentNeedsCommitting();
        } catch (OvEmbNode.CommLinkCreationException ccx) {
            String msg = getCommErrMsg("APPS_UNDO_NO_LINK");
            OvEmbLogger.logTrace(this, msg + " " + ccx);
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              embNode, msg);
            // Returning here means the success message below is shown only when the undo went
            // through.
            return;
        } catch (OvEmbCommException cx) {
            String msg = getCommErrMsg("APPS_UNDO_ERR");
            msg = msg + ": " + cx.getReply().getErrString();
            OvEmbLogger.logTrace(this, msg + " " + cx);
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              embNode, msg);
            return;
        } catch (IOException iox) {
            String msg = getCommErrMsg("APPS_UNDO_ERR");
            OvEmbLogger.logTrace(this, msg + " " + iox);
            OvEmbCommErrorDialog.getInstance().displayMessage(this,
                                                              embNode, msg);
            return;
        }

        // No confirmation dialog is shown when the undo was started by exiting, so shutdown is not
        // held up by a message box.
        if (origin != COMMIT_FROM_EXIT)
            JOptionPane.showMessageDialog(null,
                                          getMsg("UNCOMMIT_SUCCESS"));
    }

    /**
     * Success texts come from the application bundle, while failure texts come from the
     * communication bundle below.
     */
    protected String getMsg(String bundleKey) {
        return OvEmbResourceBundles.ms_ApplGenBundle.getString(bundleKey);
    }

    protected String getCommErrMsg(String bundleKey) {
        return OvEmbResourceBundles.ms_CommMsgBundle.getString(bundleKey);
    }

    private static OvEmbCommitApplChanges m_commitApplChanges = null;
}
