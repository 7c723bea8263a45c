/*
 * Commits or undoes template changes on the agent of the node that is currently connected in the
 * scoping area, as the concrete handler behind the commit prompt. Each operation opens a new
 * communication link from that node and calls the link's template commit or undo for the current
 * subproduct. On success it clears the main window's needs-commit flag. A link or communication
 * failure is logged and shown in the communication error dialog, and the busy cursor shown at the
 * start is removed in every case.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;

import java.io.IOException;

import javax.swing.JOptionPane;

public class OvEmbCommitTmplChanges extends OvEmbCommitChanges
{
    /**
     * Shared instance, created on the first getInstance call and returned on every later call.
     */
    private static OvEmbCommitTmplChanges m_commitTmplChanges =  null;

    /***************************************************************
    * Get an instance of this class.
    *
    */
    public static OvEmbCommitTmplChanges getInstance()
    {
        if (m_commitTmplChanges==null)
            m_commitTmplChanges = new OvEmbCommitTmplChanges();

        return (m_commitTmplChanges);
    }//getInstance
   
    protected void  commit(int iFrom)
    {
        OvEmbNode             connectedEmbNode;
        OvEmbCommLink         commLink;
        String message;

	connectedEmbNode = OvEmbScopingArea.getInstance().getConnectedEmbNode();

        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
	    commLink = connectedEmbNode.createCommLink();
	    try
	    {
		// The needs-commit flag is cleared only when this call returns without an exception; after
		// a failure it stays set.
		commLink.commitTmplChanges(OvEmbParams.getSubproduct());
		OvEmbMainWindow.unsetAgentNeedsCommitting();
	    }
	    catch(OvEmbCommException oec)
	    {
		message = getCommErrMsg("TMPL_COMMIT_ERR");
		// The agent reply's error string is appended to the bundle text, so the dialog shows the
		// TMPL_COMMIT_ERR text followed by ": " and the reply's error.
		message += ": " + oec.getReply().getErrString();
		OvEmbLogger.logTrace(this, message + " " + oec);
		OvEmbCommErrorDialog.getInstance().displayMessage(this, connectedEmbNode, message);
	    }
	    catch(IOException e)
	    {
		message = getCommErrMsg("TMPL_COMMIT_ERR");
		OvEmbLogger.logTrace(this, message + " " + e);
		OvEmbCommErrorDialog.getInstance().displayMessage(this, connectedEmbNode, message);
	    }
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            // A failure to create the link uses its own message key, which separates a missing
            // link from a failed commit.
            message = getCommErrMsg("TMPL_COMMIT_NO_LINK");
            OvEmbLogger.logTrace(this, message + " " + e);
            OvEmbCommErrorDialog.getInstance().displayMessage(this, connectedEmbNode, message);
        }
	finally
	{
	    // The finally block runs on success, on each caught error and on any other exception once
	    // the try is entered, so the busy cursor is always removed.
	    OvEmbScopingArea.getInstance().removeBusyCursor();
	}
    }//commit

    public void  uncommit(int iFrom)
    {
        OvEmbNode             connectedEmbNode;
        OvEmbCommLink         commLink;
        String message;
	
	connectedEmbNode = OvEmbScopingArea.getInstance().getConnectedEmbNode();

        try
        {
            OvEmbScopingArea.getInstance().showBusyCursor();
	    commLink = connectedEmbNode.createCommLink();
	    try
	    {
		commLink.undoTmplChanges(OvEmbParams.getSubproduct());
		OvEmbMainWindow.unsetAgentNeedsCommitting();
	    }
	    catch(OvEmbCommException oec)
	    {
		message = getCommErrMsg("TMPL_UNDO_ERR");
		message += ": " + oec.getReply().getErrString();
		OvEmbLogger.logTrace(this, message + " " + oec);
		OvEmbCommErrorDialog.getInstance().displayMessage(this, connectedEmbNode, message);
		// Each error path returns early, so the success message below appears only after
		// undoTmplChanges succeeded; the finally block still runs before the return.
		return;
	    }
	    catch(IOException e)
	    {
		message = getCommErrMsg("TMPL_UNDO_ERR");
		OvEmbLogger.logTrace(this, message + " " + e);
		OvEmbCommErrorDialog.getInstance().displayMessage(this, connectedEmbNode, message);
		return;
	    }
        }
        catch(OvEmbNode.CommLinkCreationException e)
        {
            message = getCommErrMsg("TMPL_UNDO_NO_LINK");
            OvEmbLogger.logTrace(this, message + " " + e);
            OvEmbCommErrorDialog.getInstance().displayMessage(this, connectedEmbNode, message);
            return;
        }
	finally
	{
	    OvEmbScopingArea.getInstance().removeBusyCursor();
	}
	// The success dialog is skipped for COMMIT_FROM_EXIT and shown, with no parent component, for
	// every other caller code.
	if (iFrom != COMMIT_FROM_EXIT)
	{
	    JOptionPane.showMessageDialog(null,  
					  getMsg("UNCOMMIT_SUCCESS"));
	}

    }//uncommit
    

    /***************************************************************
    * Get message from resource bundle.
    *
    * @param msgId - id of the message
    * @return Message found in resource bundle
    */
    protected String getMsg(String msgId)
    {
        // ResourceBundle.getString throws MissingResourceException for an unknown key, so every
        // msgId passed here must exist in the template bundle.
        return(OvEmbResourceBundles.ms_TmplGenBundle.getString(msgId));
    }//getMsg

    /***************************************************************
    * Get message from communication resource bundle.
    *
    * @param msgId - id of the message
    * @return Message found in resource bundle
    */
    protected String getCommErrMsg(String msgId)
    {
        return(OvEmbResourceBundles.ms_CommMsgBundle.getString(msgId));
    }//getCommErrMsg

}//class OvEmbCommitTmplChanges
