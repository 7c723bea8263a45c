package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Singleton window that collects the communication errors. It is non-modal and never blocks the
 * caller: refresh threads, the reconnect thread and the main thread post messages here, and the
 * Swing work is done later on the event dispatch thread. It never creates the main window and does
 * not need the applet instance.
 */
public class OvEmbCommErrorDialog extends JFrame
{
	private static OvEmbCommErrorDialog ms_instance = null;

	/** The collected messages, one time-stamped entry each */
	private JTextArea m_text = new JTextArea(12, 60);

	public static synchronized OvEmbCommErrorDialog getInstance()
	{
		if (ms_instance == null)
			ms_instance = new OvEmbCommErrorDialog();
		return ms_instance;
	}

	private OvEmbCommErrorDialog()
	{
		super(OvEmbResourceBundles.ms_GeneralBundle.getString("COMM_ERR_TITLE"));
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		m_text.setEditable(false);
		m_text.setLineWrap(true);
		m_text.setWrapStyleWord(true);

		JButton clear = new JButton(OvEmbResourceBundles.ms_GeneralBundle.getString("BTN_CLEAR"));
		clear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_text.setText("");
			}
		});
		JButton ok = new JButton(OvEmbResourceBundles.ms_GeneralBundle.getString("BTN_OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		buttons.add(clear);
		buttons.add(ok);

		getContentPane().add(new JScrollPane(m_text), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
	}

	public void displayMessage(String msg)
	{
		displayMessage(null, null, msg);
	}

	public void displayMessage(Object source, String msg)
	{
		displayMessage(source, null, msg);
	}

	/**
	 * Logs the message, appends it with a time stamp and the node label, and shows the window (or
	 * brings it to the front). Returns at once.
	 */
	public void displayMessage(Object source, OvEmbNode node, String msg)
	{
		String where = (node != null) ? "[" + node.getLabel() + "] " : "";
		OvEmbLogger.logError(source != null ? source : this, where + msg);

		final String entry = DateFormat.getDateTimeInstance().format(new Date()) + " " + where + msg + "\n";
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				m_text.append(entry);
				m_text.setCaretPosition(m_text.getDocument().getLength());
				if (!isVisible())
				{
					setLocationRelativeTo(OvEmbMainWindow.hasBeenCreated() ? OvEmbMainWindow.getInstance() : null);
					setVisible(true);
				}
				toFront();
			}
		});
	}
}
