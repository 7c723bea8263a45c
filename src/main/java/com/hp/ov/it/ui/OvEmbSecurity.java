/*
 * Shows an access-denied error dialog and obtains an authentication id for a node.
 * setAuthentication opens a comm link, looks up stored credentials in the shared pool and, if
 * there are none, shows the pool's login dialog and polls until it is answered. Cancelling raises
 * OvEmbLoginCancel; otherwise the credentials go to getIdFromNode, and only a non-zero id from the
 * agent is stored on the node. Communication failures are logged and turned into AccessDenied.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;

import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

public class OvEmbSecurity {

	//-------------------------------------------------------------------------
	//

	static Class securityClass;

	//-------------------------------------------------------------------------
	//
	public static void showAccessDeniedDialog(String what, OvEmbFrame who) {
		Object[] margs = { what };
		// The what argument fills the {0} placeholder of the localized pattern.
		String desc = MessageFormat.format(OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_ACCESS_DENIED"), margs);
		// The Class used as the log source is looked up once and cached in securityClass.
		OvEmbLogger.logTrace(securityClass != null ? securityClass : (securityClass = classForName("com.hp.ov.it.ui.OvEmbSecurity")), desc);

		// Records whether a temporary frame is created here, so that only that frame is disposed
		// after the dialog and a caller's frame stays open.
		boolean ownFrame = (who == null);
		if (who == null)
			who = new OvEmbFrame();
		else
			who.toFront();

		// The dialog is modal, so dispose runs only after the user closes it.
		JOptionPane.showMessageDialog(who, desc, OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_ACCESS_DENIED_TITLE"),
									  JOptionPane.ERROR_MESSAGE);
		if (ownFrame)
			who.dispose();
	}

	//-------------------------------------------------------------------------
	// static
	public synchronized static void setAuthentication(OvEmbNode anode) throws AccessDenied, OvEmbLoginCancel {
		// get pool
		OvEmbUserAndPasswordPool pool = OvEmbUserAndPasswordPool.getInstance();
		int id = 0;

		try {
			OvEmbCommLink clink = anode.createCommLink();

			OvEmbUserAndPasswordPool.UserAndPassword uap = OvEmbUserAndPasswordPool.getInstance().getUserAndPassword(anode);

			// Null means the pool holds no credentials for this node yet.
			if (uap == null) {
				pool.showSimpleLoginDialog(anode);

				// wait until the login dialog has been answered
				while (!pool.canContinue()) {
					// Polls once a second and ignores interrupts. The method is static
					// synchronized, so the class lock is held for the whole wait.
					try {
						Thread.sleep(1000);
					}
					catch (InterruptedException ie) {
					}
				}

				// The cancel flag is static on the pool and is checked before the credentials are
				// read again.
				if (OvEmbUserAndPasswordPool.isCanceled) {
					throw new OvEmbLoginCancel();
				}

				uap = OvEmbUserAndPasswordPool.getInstance().getUserAndPassword(anode);

			}

			// getIdFromNode throws on failure, so the node's id is set only on success.
			anode.setAuthenticationId(getIdFromNode(clink, uap));
		}
		catch (OvEmbNode.CommLinkCreationException e) {
			OvEmbLogger.logError(anode, new StringBuffer("Error creating comm link to agent: ").append(e).toString());
			throw new AccessDenied();
		}
	}

	//-------------------------------------------------------------------------
	//
	private static int getIdFromNode(OvEmbCommLink clink, OvEmbUserAndPasswordPool.UserAndPassword uap) throws AccessDenied {
		int id = 0;

		try {
			// An id of 0 from the agent counts as a refusal.
			id = clink.getAuthentication(OvEmbParams.getSubproduct(), uap.user, uap.password).getAuthId();
			if (id == 0) {
				throw new AccessDenied();
			}
		}
		catch (OvEmbCommException e) {
			OvEmbLogger.logError(clink, new StringBuffer("Error return from agent: ").append(e).toString());
			throw new AccessDenied();
		}
		catch (IOException e) {
			OvEmbLogger.logError(clink, new StringBuffer("IOException during comms with agent: ").append(e).toString());
			throw new AccessDenied();
		}

		return id;
	}

	//-------------------------------------------------------------------------
	//
	static Class classForName(String cname) {
		try {
			return Class.forName(cname);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Checked exception with no message that marks a failed authentication.
	 */
	public static class AccessDenied extends Exception {}

}
