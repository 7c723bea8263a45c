package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbAnnotation;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbDateTime;
import com.hp.ov.it.comm.OvEmbMessageDetails;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The properties window of one message. It shows the message details, its
 * instructions and its annotations on tabs, as fetched from the agent when it
 * opens. In the instructions-only and annotations-only modes just that tab is
 * shown. Delete and Perform Action go through the viewer's table, as the menu
 * items do. The window is kept in the viewer's MsgDialogs.
 */
public class OvEmbMsgProp implements ActionListener {

	public static final int DISPLAY_ALL = 0;

	public static final int DISPLAY_INSTRUCTIONS_ONLY = 1;

	public static final int DISPLAY_ANNOTATIONS_ONLY = 2;

	/**
	 * Fetches what the mode needs and opens the window. Throws when the link or
	 * the details, or the only thing to show, cannot be had; the user has been
	 * told then.
	 */
	public OvEmbMsgProp(OvEmbViewerBrowserLine msg, int mode,
			OvEmbMessageViewer viewer) throws OvEmbMsgPropException {
		m_msg = msg;
		m_viewer = viewer;
		OvEmbNode node = viewer.getNode();
		OvEmbMessageDetails details = null;
		String instr = null;
		Vector annos = null;
		boolean wantInstr = mode != DISPLAY_ANNOTATIONS_ONLY && msg.hasInstructions();
		boolean wantAnnos = mode != DISPLAY_INSTRUCTIONS_ONLY;

		try {
			OvEmbCommLink link = node.createCommLink();
			try {
				if (mode == DISPLAY_ALL) {
					try {
						details = link.getMessageDetails(msg.getId());
					} catch (OvEmbCommException e) {
						fail(node, "DETAILS_HOSED");
					}
				}
				if (wantInstr) {
					try {
						instr = link.getInstructions(msg.getInstructionType(),
								msg.getInstruction(), msg.getSubproduct()).getInstruction();
					} catch (OvEmbCommException e) {
						OvEmbLogger.logError(this, "Error getting instructions: " + e);
					}
				}
				if (wantAnnos) {
					try {
						annos = link.getAnnotationList(msg.getId()).getAnnotations();
					} catch (OvEmbCommException e) {
						OvEmbLogger.logError(this, "Error getting annotations: " + e);
					}
				}
			} finally {
				link.close();
			}
		} catch (OvEmbNode.CommLinkCreationException e) {
			fail(node, "LINK_HOSED");
		} catch (IOException e) {
			OvEmbLogger.logError(this, "Error getting message properties: " + e);
			fail(node, "LINK_HOSED");
		}

		boolean instrLost = wantInstr && instr == null;
		boolean annosLost = wantAnnos && annos == null;
		if (mode == DISPLAY_INSTRUCTIONS_ONLY && instrLost)
			fail(node, "INSTRS_HOSED_STOP");
		if (mode == DISPLAY_ANNOTATIONS_ONLY && annosLost)
			fail(node, "ANNOS_HOSED");
		if (instrLost || annosLost)
			OvEmbCommErrorDialog.getInstance().displayMessage(this, node,
					getCommMsg(instrLost && annosLost ? "ANNOS_INSTRS_HOSED"
							: instrLost ? "INSTRS_HOSED" : "ANNOS_HOSED"));

		// build the window
		JTabbedPane tabs = new JTabbedPane();
		if (mode == DISPLAY_ALL) {
			tabs.addTab(getMsg("GEN_TAB"), generalTab(details, annos));
			tabs.addTab(getMsg("MSG_TAB"), messageTab(details));
			tabs.addTab(getMsg("ORG_TAB"), textArea(details.getOrgMsgText()));
			tabs.addTab(getMsg("ACN_TAB"), actionsTab(details));
		}
		if (mode != DISPLAY_ANNOTATIONS_ONLY)
			tabs.addTab(getMsg("INS_TAB"), textArea(instr));
		if (mode != DISPLAY_INSTRUCTIONS_ONLY)
			tabs.addTab(getMsg("ANN_TAB"), textArea(annotationsText(annos)));

		JPanel buttons = new JPanel(new OvEmbButtonRowLayout());
		if (mode == DISPLAY_ALL) {
			m_actionBtn = new JButton(getMsg("PERF_ACTN"));
			m_actionBtn.setToolTipText(getMsg("PERF_ACTN_TIP"));
			m_actionBtn.setEnabled(msg.hasOpAction());
			m_deleteBtn = new JButton(getMsg("DEL_BTN"));
			buttons.add(m_actionBtn);
			buttons.add(m_deleteBtn);
			m_actionBtn.addActionListener(this);
			m_deleteBtn.addActionListener(this);
		}
		JButton closeBtn = new JButton(getMsg("CLOSE_BTN"));
		closeBtn.addActionListener(this);
		buttons.add(closeBtn);

		m_frame = new OvEmbFrame(getMsg(mode == DISPLAY_INSTRUCTIONS_ONLY ? "MSG_PROP_INS_TITLE"
				: mode == DISPLAY_ANNOTATIONS_ONLY ? "MSG_PROP_ANN_TITLE" : "MSG_PROP_TITLE"));
		m_frame.setDefaultCloseOperation(OvEmbFrame.DO_NOTHING_ON_CLOSE);
		m_frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		m_frame.getContentPane().add(tabs, BorderLayout.CENTER);
		m_frame.getContentPane().add(buttons, BorderLayout.SOUTH);
		m_frame.setSize(640, 440);
		m_frame.setLocationRelativeTo(OvEmbMainWindow.getInstance());
		OvEmbComponentManager.getInstance().registerComponent(this);
		m_frame.setVisible(true);
	}

	/** Delete acknowledges the message, Perform Action runs its operator action. */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == m_deleteBtn)
			// the table closes this window with the message's other dialogs
			m_viewer.deleteMessage(m_msg.getId());
		else if (e.getSource() == m_actionBtn)
			m_viewer.performAction(m_msg.getId());
		else
			close();
	}

	/** Closes the window and drops it from the viewer's dialogs. */
	public void close() {
		m_frame.setVisible(false);
		m_frame.dispose();
		OvEmbComponentManager.getInstance().unregisterComponent(this);
		m_viewer.m_Dialogs.removeDialog(m_msg.getId(), this);
	}

	/**
	 * The message is no longer in the viewer's list: close the window and tell
	 * the user. Called from the refresh thread.
	 */
	public void deleteMessageFromAgent() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				close();
				JOptionPane.showMessageDialog(OvEmbMainWindow.getInstance(),
						getMsg("AGENT_DELETE_MSG"), m_frame.getTitle(),
						JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	private JComponent generalTab(OvEmbMessageDetails d, Vector annos) {
		JPanel panel = new JPanel(new OvEmbLabelFieldLayout());
		addRow(panel, "GNODE", d.getNodeName());
		addRow(panel, "GAPP", d.getAppl());
		addRow(panel, "GMG", d.getGroup());
		addRow(panel, "GOBJ", d.getObject());
		addRow(panel, "GMST", d.getMsgType());
		addRow(panel, "GSOU", d.getMsgSource());
		addRow(panel, "GANN", annos == null ? "" : String.valueOf(annos.size()));
		addRow(panel, "GATT", m_msg.getFlagsString()
				+ (d.getUnmatched() ? "  " + getMsg("UNMATCHED") : ""));
		addRow(panel, "GTIM", OvEmbDateTime.getDateString(d.getTimeCreated()) + " "
				+ OvEmbDateTime.getTimeString(d.getTimeCreated()));
		return panel;
	}

	private JComponent messageTab(OvEmbMessageDetails d) {
		JPanel sev = new JPanel(new OvEmbLabelFieldLayout());
		addRow(sev, "SEVERITY", OvEmbMsgSeverity.getString(d.getSev()));
		JScrollPane text = textArea(d.getText());
		text.setBorder(BorderFactory.createTitledBorder(getMsg("MSG_TEXT")));
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(sev, BorderLayout.NORTH);
		panel.add(text, BorderLayout.CENTER);
		return panel;
	}

	private JComponent actionsTab(OvEmbMessageDetails d) {
		JPanel panel = new JPanel(new OvEmbLabelFieldLayout());
		addAction(panel, d.getAutoActionCall(), "AUTO", "NO_AUTO", d.getAutoActionStatus(),
				d.getAutoActionNodeName(), d.getAutoActionAnnotation());
		addAction(panel, d.getOperActionCall(), "OP_INITIATED", "NO_OP_INITIATED",
				d.getOperActionStatus(), d.getOperActionNodeName(), d.getOperActionAnnotation());
		addRow(panel, "NOTIFICATION", getMsg(d.getDoNotification() ? "NOTIFY_TRUE" : "NOTIFY_FALSE"));
		return new JScrollPane(panel);
	}

	/** Rows for one action; only its type when the message has no such action. */
	private static void addAction(JPanel panel, String call, String typeKey, String noneKey,
			byte status, String node, byte anno) {
		boolean none = call == null || call.length() == 0;
		addRow(panel, "TYP", getMsg(none ? noneKey : typeKey));
		if (none)
			return;
		// the status codes the browser shows as F, R and S
		addRow(panel, "STAT", status == 2 ? getMsg("FAILED") : status == 8 ? getMsg("STARTED")
				: status == 9 ? getMsg("FINISHED") : "");
		addRow(panel, "NODE", node);
		addRow(panel, "CMD", call);
		addRow(panel, "ANNO", getMsg(anno != 0 ? "NOTIFY_TRUE" : "NOTIFY_FALSE"));
	}

	/** One block per annotation: number, author, time, result and output. */
	private static String annotationsText(Vector annos) {
		if (annos == null)
			return "";
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < annos.size(); i++) {
			OvEmbAnnotation a = (OvEmbAnnotation) annos.elementAt(i);
			buf.append(getMsg("ANNO_NUM") + " " + (i + 1) + " " + getMsg("OF_") + annos.size() + "\n");
			buf.append(getMsg("AUTHOR") + " " + a.getAuthor() + "\n");
			buf.append(getMsg("DT") + " " + OvEmbDateTime.getDateString(a.getTime()) + " "
					+ OvEmbDateTime.getTimeString(a.getTime()) + "\n");
			buf.append(getMsg("RESULT") + ": " + a.getResult() + "\n");
			buf.append(getMsg("OUTPUT") + ":\n" + a.getOutput() + "\n\n");
		}
		return buf.toString();
	}

	/** A label and a read-only field; the label gets the key's tooltip if the bundle has one. */
	private static void addRow(JPanel panel, String key, String value) {
		JLabel label = new JLabel(getMsg(key));
		if (OvEmbResourceBundles.ms_MsgPropBundle.containsKey(key + "_TIP"))
			label.setToolTipText(getMsg(key + "_TIP"));
		JTextField field = new JTextField(value == null ? "" : value);
		field.setEditable(false);
		panel.add(label);
		panel.add(field);
	}

	private static JScrollPane textArea(String text) {
		OvEmbTextArea area = new OvEmbTextArea(text == null ? "" : text);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setFont(OvEmbFontDict.PLAIN_FIXED);
		area.setCaretPosition(0);
		return new JScrollPane(area);
	}

	private void fail(OvEmbNode node, String key) throws OvEmbMsgPropException {
		OvEmbCommErrorDialog.getInstance().displayMessage(this, node, getCommMsg(key));
		throw new OvEmbMsgPropException();
	}

	private static String getMsg(String key) {
		return OvEmbResourceBundles.ms_MsgPropBundle.getString(key);
	}

	private static String getCommMsg(String key) {
		return OvEmbResourceBundles.ms_CommMsgBundle.getString(key);
	}

	/** The window; closed by OvEmbComponentManager too */
	OvEmbFrame m_frame;

	private OvEmbViewerBrowserLine m_msg;

	private OvEmbMessageViewer m_viewer;

	private JButton m_deleteBtn;

	private JButton m_actionBtn;
}
