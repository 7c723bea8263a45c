/*
 * Drives the dialog that pastes a buffered application as a new entry into the selected
 * application group. fillInfo prefills the form from the buffered application. validateSettings
 * rejects a duplicate name or a missing password. handleSettings builds an OvEmbApplGrpMember2
 * from the edited values, sends the paste over a fresh comm link, marks the agent for committing
 * and refreshes the application tree. The presentation choice travels as one of two label strings
 * that fillInfo writes and handleSettings reads back, so both must match exactly.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrp;
import com.hp.ov.it.comm.OvEmbApplGrpMember2;
import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketNode;

import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

public class OvEmbPasteApplDialog extends OvEmbAddApplDialog implements OvEmbCommConst
{
    /**
     * Paste target: its name and subproduct are sent with the paste request.
     */
    private OvEmbApplGrp m_selectedApplGrp;
    /**
     * Subproduct of the group the application was copied from; it is sent with the source id to
     * locate the application.
     */
    private String m_sourceSubproduct;

    public OvEmbPasteApplDialog(OvEmbNode node, OvEmbApplGrp selectedApplGrp,
									   OvEmbApplGrpMember2 applGrpMember,
									   String sourceSubproduct, String title)
    {
		super(node,title,selectedApplGrp.getGroupName(),applGrpMember,false);
		m_selectedApplGrp=selectedApplGrp;
		m_sourceSubproduct=sourceSubproduct;
    }

    /**
     * Values come from m_bufferedApplGrpMember, the copied source, not from the applGrpMember
     * argument, which is only stored.
     */
    protected void fillInfo(OvEmbApplGrpMember2 applGrpMember, Properties info)
    {
		m_applGrpMember=applGrpMember;
		// put current settings into a Properties structure
		info.put("GENERAL_NAME", m_bufferedApplGrpMember.getName() );
		info.put("APPLLABEL", m_bufferedApplGrpMember.getLabel() );
		info.put("GENERAL_DESCRIPTION", m_bufferedApplGrpMember.getDescr() );
		info.put("APPLCALL", m_bufferedApplGrpMember.getCmd() );
		info.put("APPLCALLPARAMS", m_bufferedApplGrpMember.getCmdParms() );
		info.put("USERNAME", m_bufferedApplGrpMember.getUser() );
		info.put("PASSWORD", m_bufferedApplGrpMember.getPasswd() );

		// Any nonzero start mode shows as the window label, e.g. 1 shows "Window (Output Only)"
		// and is later saved back as 2.
		int n=m_bufferedApplGrpMember.getStartInTerm();
		if (n==0) // 0 means no window
			info.put("PRESENTATION", "No Window (eg X Application)" );
		else
			info.put("PRESENTATION", "Window (Output Only)" );
    }

    protected boolean validateSettings(Properties changed, Properties all)
    {
		// Names must be unique per type within m_Subproduct; a clash shows a warning and fails
		// validation.
		if(OvEmbAppHolder.getInstance().existDuplicateNameInSubproduct(m_Subproduct,
										 all.getProperty("GENERAL_NAME"),
										 OvEmbTreeItem.TYPE_APPL))
		{
		    String msg = OvEmbApplPropDialog.getMsg( "DUPLICATE_APPL_MESSAGE" );
		    JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(), msg,
						  OvEmbApplPropDialog.getMsg( "WARNING" ),
						  JOptionPane.WARNING_MESSAGE);
		    return false;
		}

		// check username&password
		boolean askUserInfo = false;
		String newUser;
		String newPasswd;
		if( changed.getProperty("APPLCALL")!=null)
			askUserInfo=true;
		if( changed.getProperty("USERNAME")!=null)
			askUserInfo=true;
		if( changed.getProperty("PASSWORD")!=null)
			askUserInfo=true;

		newUser = all.getProperty("USERNAME");
		newPasswd = all.getProperty("PASSWORD");

		// This applies only when the command, user or password changed and the user is not
		// superuser on the connected node's host; a user other than opc_op then needs a non-empty
		// password.
		if(askUserInfo &&
		   !OvEmbApplet.getInstance().superuser(((OvEmbSocketNode)(OvEmbScopingArea.getInstance().getConnectedEmbNode())).getHost())){
			if(!newUser.equals("opc_op")){
			    if(newPasswd.length()<=0){
				JOptionPane.showMessageDialog(null, OvEmbApplPropDialog.getMsg( "ENTER_PASSWORD" ),OvEmbApplPropDialog.getMsg("ENTER_PASSWORD_TITLE"),
										 JOptionPane.INFORMATION_MESSAGE);
				return false;
			    }
			}
		}
		return true;
    }

    protected boolean handleSettings(Properties changed, Properties all)
    {
	try {
	    OvEmbCommLink link = m_node.createCommLink();

	    try {
		OvEmbScopingArea.getInstance().showBusyCursor();

			int present;  // 0 no window, any other, window

			// Maps the label back to the byte start mode: the No Window label gives 0, any other
			// label gives 2.
			if( all.getProperty("PRESENTATION").equals("No Window (eg X Application)" ))
				present=0;
			else
				present=2;

			OvEmbApplGrpMember2 newAppl = new OvEmbApplGrpMember2(
				    all.getProperty("GENERAL_NAME"),
					m_bufferedApplGrpMember.getType(), // no change by user
					"",
					all.getProperty("GENERAL_DESCRIPTION"),
					all.getProperty("APPLCALL"),
					all.getProperty("APPLCALLPARAMS"),
					all.getProperty("USERNAME"),
					(byte)present,
					all.getProperty("APPLLABEL"),
					all.getProperty("PASSWORD"));

		// The source is named by id and subproduct, the target by group name and subproduct. newAppl
		// carries the new settings.
		link.pasteApplAsNewObject(m_bufferedApplGrpMember.getId(), // source appl id
								  m_sourceSubproduct, // source grp subproduct
								  m_selectedApplGrp.getGroupName(), // target grp name
								  m_selectedApplGrp.getSubproduct(), // target grp subproduct
								  newAppl); // new application

		link.close();

		// set (global flag) changes for later commit
		OvEmbMainWindow.setAgentNeedsCommitting();

		// Either asks the user whether to activate now or commits at once, depending on the
		// prompt-for-activate parameter.
		if(OvEmbParams.getPromptForActivate())
		    OvEmbCommitApplChanges.getInstance().verifyCommitAfterChanges(this);
		else
		    OvEmbCommitApplChanges.getInstance().commit();

				OvEmbAppHolder.getInstance().refreshApplTree();

	    }
	    finally {
		// Runs whether the paste succeeds or throws, so the busy cursor is always removed.
		OvEmbScopingArea.getInstance().removeBusyCursor();
	    }
	    return true;
	}
	catch(OvEmbCommException err) {
	    // Each failure is reported and ends in a false return; for a comm error, the text comes
	    // from the reply.
	    doErrorString("APPS_ERR", ": "+err.getReply().getErrString());
	}
	catch(OvEmbNode.CommLinkCreationException err) {
	    doError("APPS_NO_LINK", "Couldn't create link");
	}
	catch(IOException err) {
	    doError("APPS_ERR", "IOException");
	}
	return false;
    }

}
