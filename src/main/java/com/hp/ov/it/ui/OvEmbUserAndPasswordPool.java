package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Keeps the user name and password of each node (keyed by the node label) and asks for them with
 * the login dialogs. The dialogs are modal; the callers poll canContinue() once a second and then
 * read isCanceled. The password is kept as typed and sent to the agent as is.
 */
public class OvEmbUserAndPasswordPool
{
	/** The credentials of one node */
	public static class UserAndPassword
	{
		public String user;
		public String password;

		public UserAndPassword(String user, String password)
		{
			this.user = user;
			this.password = password;
		}

		public String toString()
		{
			return "user=" + user + ", password=****";
		}
	}

	/** Set when the last login dialog was cancelled or closed, reset when a dialog is shown */
	public static volatile boolean isCanceled = false;

	private static OvEmbUserAndPasswordPool ms_instance = null;

	/** node label -> UserAndPassword */
	private Hashtable m_pool = new Hashtable();

	/** False from the moment a dialog is shown until it is answered */
	private volatile boolean m_canContinue = true;

	public static synchronized OvEmbUserAndPasswordPool getInstance()
	{
		if (ms_instance == null)
			ms_instance = new OvEmbUserAndPasswordPool();
		return ms_instance;
	}

	private OvEmbUserAndPasswordPool()
	{
	}

	/**
	 * Takes the user and password parameters as the credentials of the initial node. The agent
	 * checks them later (OvEmbSecurity.setAuthentication).
	 * @return false when no user or no password was given
	 */
	public boolean tryLoginWithParameters()
	{
		String user = OvEmbParams.getParameter(OvEmbParams.USER);
		String password = OvEmbParams.getParameter(OvEmbParams.PASSWORD);
		if (user == null || user.length() == 0 || password == null)
			return false;

		m_pool.put(OvEmbParams.getInitialNode(), new UserAndPassword(user, password));
		applyLocale();
		return true;
	}

	/** Shows the full login dialog: node, user, password, display and locale */
	public void showLoginDialog()
	{
		showDialog(null);
	}

	/** Shows the login dialog for the given node: user and password only */
	public void showSimpleLoginDialog(OvEmbNode node)
	{
		showDialog(node);
	}

	public boolean canContinue()
	{
		return m_canContinue;
	}

	/**
	 * The locale named by the locale parameter (e.g. de, de_DE), or the default locale when none is
	 * set.
	 */
	public Locale getLocale()
	{
		String s = OvEmbParams.getLocaleString();
		if (s == null || s.trim().length() == 0)
			return Locale.getDefault();

		StringTokenizer st = new StringTokenizer(s.trim(), "_");
		String language = st.nextToken();
		String country = st.hasMoreTokens() ? st.nextToken() : "";
		String variant = st.hasMoreTokens() ? st.nextToken() : "";
		return new Locale(language, country, variant);
	}

	/** @return the credentials of the node, or null if there are none */
	public UserAndPassword getUserAndPassword(OvEmbNode node)
	{
		if (node == null)
			return null;
		return (UserAndPassword) m_pool.get(node.getLabel());
	}

	/** Drops the credentials of the node */
	public void invalidate(OvEmbNode node)
	{
		if (node != null)
			m_pool.remove(node.getLabel());
	}

	/** Makes a locale given by parameter or in the login dialog the default and reloads the bundles */
	private void applyLocale()
	{
		String s = OvEmbParams.getLocaleString();
		if (s != null && s.trim().length() > 0)
		{
			Locale.setDefault(getLocale());
			OvEmbResourceBundles.reloadAllBundles(getLocale());
		}
	}

	/** Shows the dialog modally, on the event dispatch thread */
	private void showDialog(final OvEmbNode node)
	{
		isCanceled = false;
		m_canContinue = false;

		Runnable show = new Runnable() {
			public void run() {
				new LoginDialog(node).setVisible(true);
			}
		};
		try
		{
			if (SwingUtilities.isEventDispatchThread())
				show.run();
			else
				SwingUtilities.invokeAndWait(show);
		}
		catch (Exception e)
		{
			OvEmbLogger.logError(this, e);
			isCanceled = true;
			m_canContinue = true;
		}
	}

	/**
	 * The login dialog. With a node it asks only for user and password for that node; without one
	 * it also asks for the managed node, the display and the locale.
	 */
	private class LoginDialog extends JDialog implements ActionListener
	{
		private OvEmbNode m_node;
		private JTextField m_user = new JTextField(20);
		private JPasswordField m_password = new JPasswordField(20);
		private JTextField m_server = new JTextField(OvEmbParams.getInitialNode(), 20);
		private JTextField m_display = new JTextField(OvEmbParams.getDisplayNode(), 20);
		private JTextField m_locale = new JTextField(OvEmbParams.getLocaleString(), 20);
		private JButton m_ok = new JButton(getMsg("BTN_OK"));
		private JButton m_cancel = new JButton(getMsg("BTN_CANCEL"));
		private JButton m_clear = new JButton(getMsg("BTN_CLEAR"));

		LoginDialog(OvEmbNode node)
		{
			super((java.awt.Frame) null, getMsg("SECURITY_TITLE"), true);
			m_node = node;

			// a retry shows the user name given before
			UserAndPassword old = (UserAndPassword) m_pool.get(node != null ? node.getLabel() : OvEmbParams.getInitialNode());
			String user = (old != null) ? old.user : OvEmbParams.getParameter(OvEmbParams.USER);
			m_user.setText(user);

			JPanel fields = new JPanel(new OvEmbLabelFieldLayout());
			fields.add(new JLabel(getMsg("SECURITY_LABEL_USER_NAME")));
			fields.add(m_user);
			fields.add(new JLabel(getMsg("SECURITY_LABEL_PASSWORD")));
			fields.add(m_password);
			if (node == null)
			{
				fields.add(new JLabel(getMsg("LBL_LOGIN_SERVER")));
				fields.add(m_server);
				fields.add(new JLabel(getMsg("LBL_LOGIN_DISPLAY")));
				fields.add(m_display);
				fields.add(new JLabel(getMsg("LBL_LOGIN_LOCALE")));
				fields.add(m_locale);
			}

			JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
			buttons.add(m_ok);
			buttons.add(m_cancel);
			buttons.add(m_clear);
			m_ok.addActionListener(this);
			m_cancel.addActionListener(this);
			m_clear.addActionListener(this);

			String desc = getMsg("SECURITY_DESC") + (node != null ? " " + node.getLabel() : "");
			JLabel descLabel = new JLabel(desc);
			descLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));
			getContentPane().add(descLabel, BorderLayout.NORTH);
			getContentPane().add(fields, BorderLayout.CENTER);
			getContentPane().add(buttons, BorderLayout.SOUTH);
			getRootPane().setDefaultButton(m_ok);

			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					answer(true);
				}
				public void windowOpened(WindowEvent e) {
					(m_user.getText().length() > 0 ? m_password : m_user).requestFocus();
				}
			});
			pack();
			setLocationRelativeTo(OvEmbMainWindow.hasBeenCreated() ? OvEmbMainWindow.getInstance() : null);
		}

		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == m_clear)
			{
				m_user.setText("");
				m_password.setText("");
				m_user.requestFocus();
				return;
			}
			if (e.getSource() == m_ok)
			{
				String key;
				if (m_node == null)
				{
					key = m_server.getText().trim();
					OvEmbParams.setParameterForce(OvEmbParams.INITNODE, key);
					OvEmbParams.setParameterForce(OvEmbParams.DISPLAYNODE, m_display.getText().trim());
					OvEmbParams.setLocale(m_locale.getText().trim());
					applyLocale();
				}
				else
					key = m_node.getLabel();
				m_pool.put(key, new UserAndPassword(m_user.getText().trim(), new String(m_password.getPassword())));
			}
			answer(e.getSource() != m_ok);
			dispose();
		}

		private void answer(boolean canceled)
		{
			isCanceled = canceled;
			m_canContinue = true;
		}
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
	}
}
