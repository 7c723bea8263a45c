/*
 * Shows a non-modal dialog for starting one application with changed parameters, presentation and
 * user. The constructor fills the fields from the application and shows the dialog.
 * actionPerformed checks the input, and a failed check shows an error while leaving the dialog
 * open. Otherwise it starts the application through OvEmbAppHolder, with the password encrypted,
 * and disposes the dialog. For a root user it first stores the user name and password in the
 * scoping area's app holder.
 */
package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbApplGrpMember;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The "Start Application - Customized" dialog: starts an application with additional parameters,
 * another presentation and another user. For a root application the user name and password are
 * remembered, so later starts of root applications need no password.
 */
public class OvEmbCustomApp extends JDialog implements ActionListener
{
	/** Presentation codes of OvEmbAppStarter, in the order of the combo box entries */
	private static final byte[] PRESENTATIONS = { 0, 2 };

	/** Characters with which additional parameters could start another command */
	private static final String SHELL_CHARS = ";|&`<>\n\r";

	/**
	 * The application as given by the caller; it is cloned rather than changed when the
	 * presentation differs.
	 */
	private OvEmbApplGrpMember m_app;
	/**
	 * The combo index the dialog opened with, used to tell whether the user changed the
	 * presentation.
	 */
	private int m_initialPres;
	private JTextField m_cmd = new JTextField(30);
	private JTextField m_params = new JTextField(30);
	/**
	 * getMsg can be used in field initializers and in the super call because it is static.
	 */
	private JComboBox m_pres = new JComboBox(new String[] { getMsg("NO_OUTPUT"), getMsg("OUTPUT_ONLY") });
	private JTextField m_user = new JTextField(30);
	private JPasswordField m_passwd = new JPasswordField(30);
	private JButton m_start = new JButton(getMsg("START_BTN"));
	private JButton m_cancel = new JButton(getMsg("CANCEL_BTN"));

	/** Builds and shows the dialog for the application */
	public OvEmbCustomApp(OvEmbApplGrpMember app)
	{
		super(OvEmbMainWindow.getInstance(), getMsg("TITLE"), false);
		m_app = app;

		m_cmd.setText(app.getCmd());
		m_cmd.setEditable(false);
		m_cmd.setFocusable(false);
		m_params.setText(app.getCmdParms());
		// Only a start-in-term value equal to PRESENTATIONS[1], which is 2, maps to index 1. Any
		// other value, for example 0 or 1, shows index 0.
		m_initialPres = (app.getStartInTerm() == PRESENTATIONS[1]) ? 1 : 0;
		m_pres.setSelectedIndex(m_initialPres);
		m_user.setText(app.getUser());

		JPanel fields = new JPanel(new OvEmbLabelFieldLayout());
		fields.add(new JLabel(getMsg("CMD")));
		fields.add(m_cmd);
		fields.add(new JLabel(getMsg("ADDL_PS")));
		fields.add(m_params);
		fields.add(new JLabel(getMsg("PRES")));
		fields.add(m_pres);
		fields.add(new JLabel(getMsg("UNAME")));
		fields.add(m_user);
		fields.add(new JLabel(getMsg("PASSWD")));
		fields.add(m_passwd);

		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		buttons.add(m_start);
		buttons.add(m_cancel);
		m_start.addActionListener(this);
		m_cancel.addActionListener(this);

		JLabel hint = new JLabel(getMsg("HINT"));
		hint.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		getContentPane().add(hint, BorderLayout.NORTH);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(m_start);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_cancel)
		{
			dispose();
			return;
		}

		String params = m_params.getText();
		String user = m_user.getText().trim();
		String passwd = new String(m_passwd.getPassword());
		// The trimmed name is compared, so " root " also counts as the root user.
		boolean root = OvEmbAppHolder.root.equals(user);

		// A superuser may start a root application with an empty password; anyone else gets an
		// error, and the dialog stays open.
		if (root && !OvEmbApplet.superuser && passwd.length() == 0)
		{
			error("PASSWD_REQD");
			return;
		}
		// the configured parameters are the administrator's; only changed ones are checked
		if (!params.equals(m_app.getCmdParms()) && startsCommand(params))
		{
			error("INVALID_ADDL_PARAMS");
			return;
		}

		try
		{
			OvEmbApplGrpMember app = m_app;
			// Unchanged presentation means the application object is passed on as it is, so a
			// start-in-term value outside PRESENTATIONS is not replaced.
			if (m_pres.getSelectedIndex() != m_initialPres)
			{
				// never change the tree's object
				app = (OvEmbApplGrpMember) m_app.clone();
				app.setStartInTerm(PRESENTATIONS[m_pres.getSelectedIndex()]);
			}
			if (root)
			{
				OvEmbAppHolder holder = OvEmbScopingArea.getInstance().getAppHolder();
				holder.setNextRootApplUsername(user);
				holder.setNextRootApplPassword(passwd);
				// The holder is filled before the start call, so the stored credentials are in
				// place when the root start begins.
				holder.setRootStarting();
			}
			// Only the encrypted form of the password is passed to the start call.
			OvEmbAppHolder.startAppWithParams(app, params, user, OvEmbCrypto.encryptString(passwd));
		}
		catch (CloneNotSupportedException ex)
		{
			OvEmbLogger.logError(this, ex);
		}
		catch (PropertyVetoException ex)
		{
			OvEmbLogger.logError(this, ex);
		}
		// Both caught exceptions are only logged; the dialog closes either way.
		dispose();
	}

	/** Whether the parameters could start another command */
	private static boolean startsCommand(String params)
	{
		// Returns true at the first listed character found. For example "a|b" stops at '|', while
		// "-x 5" scans every character and falls through to the "$(" check.
		for (int i = 0; i < SHELL_CHARS.length(); i++)
			if (params.indexOf(SHELL_CHARS.charAt(i)) >= 0)
				return true;
		return params.indexOf("$(") >= 0;
	}

	private void error(String key)
	{
		JOptionPane.showMessageDialog(this, getMsg(key), getMsg("TITLE"), JOptionPane.ERROR_MESSAGE);
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_CstmAppBundle.getString(key);
	}
}
