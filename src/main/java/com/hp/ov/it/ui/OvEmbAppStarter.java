/*
 * Starts an application entry on its own thread and reports the result. The constructor fills in
 * default credentials, opens an output panel if the entry asks for one, and calls start, which
 * runs run() on a new thread. A command carrying the local prefix is executed as a process on this
 * client. Any other command is sent with execAction to the node that owns the entry's group.
 * appDone then writes the status and any output to the panel, creating the panel on failure.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrpMember;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbExecAction;
import com.hp.ov.it.comm.OvEmbNode;

import java.io.IOException;
import java.text.MessageFormat;

public class OvEmbAppStarter implements Runnable {

    /**
     * Compared with the action status from execAction: only this value counts as success.
     */
    private static final int APP_SUCCESS = 9;
    private static final int APP_FAILED = 2;

    private static final int APP_NO_OUTPUT = 0;
    /**
     * Compared with getStartInTerm. The value 2 matches the "Window (Output Only)" presentation
     * that the property dialog stores, and 0 matches "No Window".
     */
    private static final int APP_OUTPUT = 2;

    private Thread m_resultThread;
    private OvEmbApplGrpMember m_app;
    private OvEmbAppPanel m_appPanel;
    String m_addParms;
    String m_password;
    String m_user;

    private synchronized String getMsg(String key) {

        return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
    }

    public void run() {
        String command = m_app.getCmd();
        // Local commands drop the prefix and run the rest with the extra parameters appended after
        // a space. For example, "<LOCAL_ON_JAVA_CLIENT>xterm" with parameters "-e top" runs "xterm
        // -e top". The process is not waited on and its output is not shown.
        if (command.startsWith("<LOCAL_ON_JAVA_CLIENT>")) {
            try {
                Runtime runTime = Runtime.getRuntime();
                Process process = null;
                command = command.substring("<LOCAL_ON_JAVA_CLIENT>".length());
                process = runTime.exec(command + " " + m_addParms);
            } catch (Exception e) {
                Object[] arguments = { e };
                OvEmbCommErrorDialog.getInstance().displayMessage(
                        MessageFormat.format(getMsg("ERROR_BY_STARTUP"), arguments));
            }
            // Both local outcomes return here, so the remote path below and the panel updates are
            // skipped.
            return;
        }

        // otherwise start the command on the remote system
        OvEmbLogger.logTrace(this, "RUN app in thread: " + Thread.currentThread().getName());
        // The target node is reached in two steps: from the entry to its group, then from the
        // group to its node.
        OvEmbApplGrp parentGroup = (OvEmbApplGrp) m_app.getUserObject();
        OvEmbNode parentNode = (OvEmbNode) parentGroup.getUserObject();

        // A panel exists at this point only for entries that start in output mode.
        if (m_appPanel != null)
            m_appPanel.setBusyCursor();

        OvEmbExecAction result = null;
        try {
            OvEmbCommLink link = null;
            try {
                link = parentNode.createCommLink();
            } catch (OvEmbNode.CommLinkCreationException e) {
                // error logging
                String errMsg = getMsg("APP_AGENT_ERROR");
                OvEmbLogger.logError(this, errMsg);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, parentNode, errMsg);
                // Returning here still runs the outer finally, so the busy cursor is cleared.
                return;
            }
            try {
                OvEmbLogger.logTrace(this, getMsg("APP_WINDOW_TITLE") + m_app);
                OvEmbLogger.logTrace(this, "   + " + parentGroup.getSubproduct());
                OvEmbLogger.logTrace(this, "   + " + OvEmbParams.getDisplayNode());
                OvEmbLogger.logTrace(this, "   + " + m_addParms);
                OvEmbLogger.logTrace(this, "   + " + m_user);
                // The password itself is not written to the trace.
                OvEmbLogger.logTrace(this, "   + ********");

                OvEmbLogger.logTrace(this, "EXEC ACTION PRE  : " + Thread.currentThread().getName());
                // execAction blocks this worker thread, not the thread that created the starter.
                result = link.execAction(m_app.getId(), parentGroup.getSubproduct(), OvEmbParams.getDisplayNode(),
                        m_addParms, m_user, m_password);
                OvEmbLogger.logTrace(this, "EXEC ACTION POST : " + Thread.currentThread().getName());
                OvEmbLogger.logTrace(this, "   + DONE");
                OvEmbLogger.logTrace(this, "   + " + result);
                // appDone is reached only when execAction returns without throwing.
                appDone(result);
            } catch (OvEmbCommException e) {
                // error logging
                String errMsg = getMsg("APP_RUN_ERROR") + ": " + e.getReply().getErrString();
                String fullMsg = errMsg + m_app.getId() + ": " + e;
                OvEmbLogger.logError(this, fullMsg);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, parentNode, errMsg);
                e.printStackTrace();
            } catch (IOException e) {
                // error logging
                String errMsg = getMsg("APP_RUN_ERROR");
                String fullMsg = errMsg + m_app.getId() + ": " + e;
                OvEmbLogger.logError(this, fullMsg);
                OvEmbCommErrorDialog.getInstance().displayMessage(this, parentNode, errMsg);
                e.printStackTrace();
            }
        } finally {
            // Runs on every exit path, including the early return after a link failure.
            if (m_appPanel != null)
                m_appPanel.clearBusyCursor();
        }
    }

    public synchronized void start() {

        // Each call makes a new thread and replaces the stored reference, and stop acts only on
        // the latest thread.
        m_resultThread = new Thread(this);
        m_resultThread.start();
    }

    public synchronized void stop() {

        m_resultThread.stop();
    }

    /**
     * On success, text is written only to a panel that already exists. On failure, a panel is
     * created so the failure is visible even for entries that run without a window. Non-empty
     * output is then framed by separators.
     */
    private void appDone(OvEmbExecAction result) {

        if (result.getActStatus() == APP_SUCCESS) {
            if (m_appPanel != null)
                m_appPanel.appendText(getMsg("APP_SUCCESS_MSG"));
        } else {
            if (m_appPanel == null)
                createAppPanel();
            m_appPanel.appendText(getMsg("APP_FAILED_MSG"));
        }

        if (m_appPanel != null && result.getActOutput() != null && result.getActOutput().length() > 0) {
            m_appPanel.appendText(getMsg("APP_OUTPUT_SEPARATOR"));
            m_appPanel.appendText(result.getActOutput());
            m_appPanel.appendText(getMsg("APP_OUTPUT_SEPARATOR"));
        }
    }

    private void createAppPanel() {

        // The guard keeps a second frame from opening when the constructor and appDone both ask
        // for a panel.
        if (m_appPanel == null) {
            // register a frame for the panel
            Object[] arguments = { m_app.getName() };
            String frameTitle = MessageFormat.format(getMsg("CLIENT_FRAME_TITLE_APP"), arguments);
            m_appPanel = new OvEmbAppPanel();
            new OvEmbClientFrame(m_appPanel, frameTitle, OvEmbApplet.getInstance().loadImageIcon("appgrp.16.gif"));
        }

    }

    /**
     * An empty or null user falls back to the entry's user, and a null password becomes empty.
     * Output-mode entries get their panel before the thread starts, so the started message comes
     * first. The constructor starts the thread itself.
     */
    public OvEmbAppStarter(OvEmbApplGrpMember app, String addParms, String user, String passwd) {

        m_app = app;
        m_addParms = addParms;
        m_user = user;
        m_password = passwd;

        if (m_user == null || m_user.length() == 0) {
            m_user = m_app.getUser();
        }
        if (m_password == null) {
            m_password = "";
        }
        if (m_app.getStartInTerm() == APP_OUTPUT) {
            createAppPanel();
            m_appPanel.appendText(getMsg("APP_STARTED_MSG"));
        }
        start();
    }
}
