package com.hp.ov.it.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The About box (Help > About): name, version, copyright and the order information. Modal; the
 * constructor returns when it is closed.
 */
public class OvEmbHelpAbout extends JDialog
{
	public OvEmbHelpAbout()
	{
		super(OvEmbMainWindow.getInstance(), getMsg("HELP_ABOUT_TITLE"), true);

		// VERSION starts with a what-marker and already holds the "Version:" text
		String version = getMsg("VERSION");
		// The marker is five characters long, which is why substring(5) is used.
		if (version.startsWith("@(#) "))
			version = version.substring(5);
		// The prefix is added only when missing, so a VERSION text that already carries it is not
		// doubled. For example, a bundle value of "@(#) 1.0" loses the marker and becomes the
		// prefix followed by "1.0".
		if (!version.startsWith(getMsg("HELP_ABOUT_VERSION_STR")))
			version = getMsg("HELP_ABOUT_VERSION_STR") + version;

		JPanel text = new JPanel();
		text.setLayout(new BoxLayout(text, BoxLayout.Y_AXIS));
		JLabel heading = new JLabel(getMsg("HELP_ABOUT_DEFINITION"), OvEmbApplet.getInstance().loadImageIcon("ov.32.gif"), JLabel.LEFT);
		heading.setFont(heading.getFont().deriveFont(java.awt.Font.BOLD, 14f));
		JTextArea order = new JTextArea(getMsg("HELP_ABOUT_ORDER_INFO"));
		order.setEditable(false);
		order.setFocusable(false);
		// Not opaque, so the panel's background shows through and the text area looks like a
		// label.
		order.setOpaque(false);
		// The font is derived from the heading's font, so the order text matches the heading's
		// family in plain 12 point.
		order.setFont(heading.getFont().deriveFont(java.awt.Font.PLAIN, 12f));
		JLabel versionLabel = new JLabel(version);
		JLabel copyright = new JLabel(getMsg("HELP_ABOUT_COPYRIGHT"));
		// BoxLayout lines children up by their alignmentX, so every child gets the same value to
		// keep them flush left.
		heading.setAlignmentX(LEFT_ALIGNMENT);
		versionLabel.setAlignmentX(LEFT_ALIGNMENT);
		copyright.setAlignmentX(LEFT_ALIGNMENT);
		order.setAlignmentX(LEFT_ALIGNMENT);
		text.add(heading);
		text.add(versionLabel);
		text.add(copyright);
		text.add(Box.createVerticalStrut(10));
		text.add(order);
		text.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		JButton ok = new JButton(getMsg("HELP_ABOUT_OK_BTN"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		buttons.add(ok);

		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		// The size is fixed after pack, so the box keeps the size that fits its content.
		setResizable(false);
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	private static String getMsg(String key)
	{
		return OvEmbResourceBundles.ms_GeneralBundle.getString(key);
	}
}
