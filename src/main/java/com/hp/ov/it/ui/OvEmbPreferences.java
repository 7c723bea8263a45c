package com.hp.ov.it.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The Preferences dialog (Edit > Preferences). It shows the settings named in OvEmbPrefsBundle,
 * checks them, applies them to the running client and saves them in the settings file, which the
 * next start reads back. Also holds the look and feel class names and the parser of the
 * time_deflection parameter.
 */
public class OvEmbPreferences extends JDialog implements ActionListener
{
	public static String windowsClassName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	public static String motifClassName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	public static String metalClassName = "javax.swing.plaf.metal.MetalLookAndFeel";

	/** Look and feel classes in the order of the combo box entries */
	private static final String[] LAF_CLASSES = { metalClassName, motifClassName, windowsClassName };

	/** [sign] [n h] [n m] [n s|sec], e.g. -1h16m29sec, -4h40m10s, 90 */
	private static final Pattern TIME_PATTERN =
		Pattern.compile("([+-]?)(?:(\\d+)h)?(?:(\\d+)m)?(?:(\\d+)(?:sec|s)?)?", Pattern.CASE_INSENSITIVE);

	private OvEmbTimeSpinner m_refresh = new OvEmbTimeSpinner();
	private JTextField m_nMsgs = new JTextField(OvEmbParams.getParameter(OvEmbParams.MAXMESG), 5);
	private JTextField m_timeDeflection = new JTextField(OvEmbParams.getParameter(OvEmbParams.TIME_DEFLECTION), 20);
	private JComboBox m_laf = new JComboBox(new String[] { getMsg("METAL_STRING"), getMsg("MOTIF_STRING"), getMsg("WINDOWS_STRING") });
	private JTextField m_display = new JTextField(OvEmbParams.getDisplayNode(), 20);
	private JComboBox m_prompt = new JComboBox(new String[] { getMsg("TRUE"), getMsg("FALSE") });
	private JTextField m_helpUrl = new JTextField(OvEmbParams.getHelpURL(), 20);
	private JTextField m_browser = new JTextField(OvEmbParams.getWebBrowser(), 20);
	private JButton m_browse = new JButton(getMsg("BROWSE_BTN"));
	private JButton m_ok = new JButton(getMsg("OK_BTN"));
	private JButton m_cancel = new JButton(getMsg("CANCEL_BTN"));

	/** Builds and shows the dialog; it returns when the dialog is closed */
	public OvEmbPreferences()
	{
		super(OvEmbMainWindow.getInstance(), getMsg("TITLE"), true);

		m_refresh.SetTimeInterval(OvEmbRefreshThread.getRefreshInterval());
		m_laf.setSelectedIndex(indexOf(LAF_CLASSES, UIManager.getLookAndFeel().getClass().getName()));
		m_prompt.setSelectedIndex(OvEmbParams.getPromptForActivate() ? 0 : 1);

		JPanel nMsgs = new JPanel(new BorderLayout());
		nMsgs.add(m_nMsgs, BorderLayout.WEST);
		nMsgs.add(new JLabel(getMsg("N_MSGS_B")), BorderLayout.CENTER);
		JPanel browser = new JPanel(new BorderLayout());
		browser.add(m_browser, BorderLayout.CENTER);
		browser.add(m_browse, BorderLayout.EAST);

		JPanel fields = new JPanel(new OvEmbLabelFieldLayout());
		addRow(fields, "REFRESH_INTERVAL", m_refresh, "TIP_REFRESH");
		addRow(fields, "N_MSGS_A", nMsgs, "TIP_N_MSGS");
		addRow(fields, "TIME_DEFLECTION", m_timeDeflection, "TIP_TIME_DEFLECTION");
		addRow(fields, "LOOK_AND_FEEL", m_laf, "TIP_LOOK_AND_FEEL");
		addRow(fields, "DISPLAY", m_display, "TIP_DISPLAY");
		addRow(fields, "PROMPT", m_prompt, "TIP_PROMPT");
		addRow(fields, "HELP_URL", m_helpUrl, "TIP_HELP_URL");
		addRow(fields, "BROWSER_CMD", browser, "TIP_BROWSER_CMD");
		m_nMsgs.setToolTipText(getMsg("TIP_N_MSGS"));
		m_browser.setToolTipText(getMsg("TIP_BROWSER_CMD"));

		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		buttons.add(m_ok);
		buttons.add(m_cancel);
		m_ok.addActionListener(this);
		m_cancel.addActionListener(this);
		m_browse.addActionListener(this);

		JLabel hint = new JLabel(getMsg("HINT"));
		hint.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));
		getContentPane().add(hint, BorderLayout.NORTH);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(m_ok);

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_browse)
			m_browser.setText(OvEmbParams.chooseWebBrowser(false));
		else if (e.getSource() == m_cancel)
			dispose();
		else if (e.getSource() == m_ok && apply())
			dispose();
	}

	/**
	 * Checks the settings, applies them and saves them in the settings file.
	 * @return false when a setting is wrong (the user has been told)
	 */
	private boolean apply()
	{
		int refresh = getSpinnerSeconds();
		if (refresh <= 0)
			return error("ERR_REFRESH");

		String nMsgs = m_nMsgs.getText().trim();
		try
		{
			if (Integer.parseInt(nMsgs) <= 0)
				return error("ERR_NMSGS");
		}
		catch (NumberFormatException nfe)
		{
			return error("ERR_NMSGS");
		}

		String deflection = m_timeDeflection.getText().trim();
		if (deflection.length() > 0 && !isValidTime(deflection))
			return error("BAD_TIME_ERROR");

		boolean reload = !nMsgs.equals(OvEmbParams.getParameter(OvEmbParams.MAXMESG))
			|| !deflection.equals(OvEmbParams.getParameter(OvEmbParams.TIME_DEFLECTION));

		// look and feel: a class that cannot be loaded here is logged and the current one kept
		String laf = UIManager.getLookAndFeel().getClass().getName();
		int i = m_laf.getSelectedIndex();
		if (i >= 0 && !LAF_CLASSES[i].equals(laf))
		{
			try
			{
				UIManager.setLookAndFeel(LAF_CLASSES[i]);
				laf = LAF_CLASSES[i];
				OvEmbParams.activeLookAndFeel = laf;
				SwingUtilities.updateComponentTreeUI(OvEmbMainWindow.getInstance());
			}
			catch (Exception ex)
			{
				OvEmbLogger.logError(this, "Bad plaf: " + LAF_CLASSES[i] + " " + ex);
			}
		}

		Vector keys = new Vector(), values = new Vector();
		put(keys, values, OvEmbParams.REFRESHINT, String.valueOf(refresh));
		put(keys, values, OvEmbParams.MAXMESG, nMsgs);
		put(keys, values, OvEmbParams.TIME_DEFLECTION, deflection);
		put(keys, values, OvEmbParams.DISPLAYNODE, m_display.getText().trim());
		put(keys, values, OvEmbParams.PROMPT, m_prompt.getSelectedIndex() == 0 ? "true" : "false");
		put(keys, values, OvEmbParams.DEFAULT_BROWSER, m_browser.getText().trim());
		put(keys, values, OvEmbParams.PLAF, laf);
		// an empty help URL means none, here and in the file: Help > Contents then looks in install_dir
		String helpUrl = m_helpUrl.getText().trim();
		put(keys, values, OvEmbParams.HELPURL, helpUrl.length() > 0 ? helpUrl : null);
		OvEmbParams.setAndSaveInFiles(keys, values);

		if (refresh != OvEmbRefreshThread.getRefreshInterval())
			OvEmbRefreshThread.setRefreshInterval(refresh);
		if (reload)
			OvEmbMsgViewLawyer.getInstance().refreshTop(true);
		return true;
	}

	/**
	 * The seconds in the refresh spinner's hour, minute and second fields, text typed but not yet
	 * taken by the spinner included; -1 when a field is not a number.
	 */
	private int getSpinnerSeconds()
	{
		int seconds = 0;
		Component[] c = m_refresh.getComponents();
		for (int i = 0; i < c.length; i++)
		{
			if (!(c[i] instanceof JTextField))
				continue;
			String text = ((JTextField) c[i]).getText().trim();
			try
			{
				int v = (text.length() == 0) ? 0 : Integer.parseInt(text);
				if (v < 0)
					return -1;
				seconds = seconds * 60 + v;
			}
			catch (NumberFormatException nfe)
			{
				return -1;
			}
		}
		return seconds;
	}

	private boolean error(String key)
	{
		JOptionPane.showMessageDialog(this, getMsg(key), getMsg("ERR_MSG"), JOptionPane.ERROR_MESSAGE);
		return false;
	}

	private static void put(Vector keys, Vector values, String key, String value)
	{
		keys.addElement(key);
		values.addElement(value);
	}

	private static void addRow(JPanel panel, String labelKey, JComponent field, String tipKey)
	{
		JLabel label = new JLabel(getMsg(labelKey));
		panel.add(label);
		panel.add(field);
		if (tipKey != null)
		{
			label.setToolTipText(getMsg(tipKey));
			field.setToolTipText(getMsg(tipKey));
		}
	}

	private static int indexOf(String[] a, String s)
	{
		for (int i = 0; i < a.length; i++)
			if (a[i].equals(s))
				return i;
		return -1;
	}

	/**
	 * Converts a time deflection such as -1h16m29sec or -4h40m10s (a plain number counts as
	 * seconds) into seconds. Null, empty or invalid text gives 0; it never throws.
	 */
	public static int StringToTime(String s)
	{
		Integer t = parseTime(s);
		return (t != null) ? t.intValue() : 0;
	}

	/** Whether the text is a valid time deflection for StringToTime */
	static boolean isValidTime(String s)
	{
		return parseTime(s) != null;
	}

	private static Integer parseTime(String s)
	{
		if (s == null)
			return null;
		Matcher m = TIME_PATTERN.matcher(s.trim());
		if (!m.matches() || (m.group(2) == null && m.group(3) == null && m.group(4) == null))
			return null;
		try
		{
			long seconds = 0;
			for (int g = 2; g <= 4; g++)
				seconds = seconds * 60 + (m.group(g) != null ? Integer.parseInt(m.group(g)) : 0);
			if (seconds > Integer.MAX_VALUE)
				return null;
			return Integer.valueOf((int) (m.group(1).equals("-") ? -seconds : seconds));
		}
		catch (NumberFormatException nfe)
		{
			return null;
		}
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_PrefsBundle.getString(key);
	}
}
