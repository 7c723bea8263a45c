package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbMessageSummary;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * This is a viewer of node messages. This viewer is displayed as a client panel
 * within the client area and is managed by an OvEmbMsgViewLawyer. If more than
 * one viewer is open, then only one is active at a time. Messages from the node
 * of this viewer are shown in a table. Various actions on the selected
 * messages are available from a popup menu.
 */
public class OvEmbMessageViewer extends JPanel implements OvEmbClientPanel {

	public class MsgPopup implements ActionListener {
		public MsgPopup(JTable table, OvEmbMessageViewer viewer)
				throws OvEmbContextAttributes.ContextDefined {
			m_Viewer = viewer;

			m_Popup = new JPopupMenu();

			OvEmbContextManager mgr = OvEmbContextManager.getInstance();

			OvEmbContextAttributes reusableAttrs = null;

			// OpAction item
			m_ActionItem = new OvEmbContextualJMenuItem(OvEmbMessageViewer
					.getMsg("MP_PERFORM_ACTION"));
			m_ActionItem
					.addMouseListener(new OvEmbStatusBarUpdate(
							OvEmbResourceBundles.ms_ToolBarBundle
									.getString("SB_BROWSER_ACTION")));
			m_ActionItem.getContextAttributes().addContext(
					OvEmbContextDict.MSG_HAS_OPACTION, this);
			mgr.contextuate(OvEmbContextDict.MSG_HAS_OPACTION, m_ActionItem);
			m_Popup.add(m_ActionItem);
			m_Popup.addSeparator();

			// delete item, enabled for single and multiple selections
			m_DeleteItem = new OvEmbContextualJMenuItem(OvEmbMessageViewer
					.getMsg("MP_DELETE"));
			m_DeleteItem
					.addMouseListener(new OvEmbStatusBarUpdate(
							OvEmbResourceBundles.ms_ToolBarBundle
									.getString("SB_BROWSER_DELETE")));
			reusableAttrs = m_DeleteItem.getContextAttributes();
			reusableAttrs.addContext(
					OvEmbContextDict.SINGLE_MSG_SELECTED, this);
			reusableAttrs.addContext(
					OvEmbContextDict.MULTIPLE_MSGS_SELECTED, this);
			mgr.contextuate(OvEmbContextDict.MULTIPLE_MSGS_SELECTED,
					m_DeleteItem);
			mgr.contextuate(OvEmbContextDict.SINGLE_MSG_SELECTED,
					m_DeleteItem);
			m_Popup.add(m_DeleteItem);
			m_Popup.addSeparator();

			// properties item
			m_PropertiesItem = new OvEmbContextualJMenuItem(
					OvEmbMessageViewer.getMsg("MP_PROPERTIES"));
			m_PropertiesItem
					.addMouseListener(new OvEmbStatusBarUpdate(
							OvEmbResourceBundles.ms_ToolBarBundle
									.getString("SB_BROWSER_PROPERTIES")));
			m_PropertiesItem.setFont(OvEmbFontDict.BOLD_DIALOG);
			reusableAttrs = m_PropertiesItem.getContextAttributes();
			reusableAttrs.addContext(
					OvEmbContextDict.SINGLE_MSG_SELECTED, this);
			mgr.contextuate(OvEmbContextDict.SINGLE_MSG_SELECTED,
					m_PropertiesItem);
			m_Popup.add(m_PropertiesItem);

			// instructions item
			m_InstructionsItem = new OvEmbContextualJMenuItem(
					OvEmbMessageViewer.getMsg("MP_INSTRUCTIONS"));
			m_InstructionsItem
					.addMouseListener(new OvEmbStatusBarUpdate(
							OvEmbResourceBundles.ms_ToolBarBundle
									.getString("SB_BROWSER_INSTRUCTIONS")));
			m_InstructionsItem.getContextAttributes().addContext(
					OvEmbContextDict.MSG_HAS_INSTRUCTIONS, this);
			mgr.contextuate(OvEmbContextDict.MSG_HAS_INSTRUCTIONS,
					m_InstructionsItem);
			m_Popup.add(m_InstructionsItem);

			// annotations item
			m_AnnotationsItem = new OvEmbContextualJMenuItem(
					OvEmbMessageViewer.getMsg("MP_ANNOTATIONS"));
			m_AnnotationsItem
					.addMouseListener(new OvEmbStatusBarUpdate(
							OvEmbResourceBundles.ms_ToolBarBundle
									.getString("SB_BROWSER_ANNOTATIONS")));
			m_AnnotationsItem.getContextAttributes().addContext(
					OvEmbContextDict.MSG_HAS_ANNOTATIONS, this);
			mgr.contextuate(OvEmbContextDict.MSG_HAS_ANNOTATIONS,
					m_AnnotationsItem);
			m_Popup.add(m_AnnotationsItem);

			table.addMouseListener(new OvEmbPopupHandler(table, m_Popup));
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals(
					OvEmbMessageViewer.getMsg("MP_PROPERTIES"))) {
				m_Viewer.showProperties();
			}

			if (e.getActionCommand().equals(
					OvEmbMessageViewer.getMsg("MP_INSTRUCTIONS"))) {
				m_Viewer.showInstructions();
			}

			if (e.getActionCommand().equals(
					OvEmbMessageViewer.getMsg("MP_ANNOTATIONS"))) {
				m_Viewer.showAnnotations();
			}

			if (e.getActionCommand().equals(
					OvEmbMessageViewer.getMsg("MP_DELETE"))) {
				m_Viewer.deleteMessages();
			}
			if (e.getActionCommand().equals(
					OvEmbMessageViewer.getMsg("MP_PERFORM_ACTION")))
				m_Viewer.performAction();
		} // actionPerformed()

		JPopupMenu m_Popup;

		OvEmbContextualJMenuItem m_ActionItem;

		OvEmbContextualJMenuItem m_InstructionsItem;

		OvEmbContextualJMenuItem m_AnnotationsItem;

		OvEmbContextualJMenuItem m_PropertiesItem;

		OvEmbContextualJMenuItem m_DeleteItem;

		OvEmbMessageViewer m_Viewer;

	} // End of class MsgPopup

	public static class MsgDialogs extends Hashtable {
		public MsgDialogs(OvEmbMessageViewer viewer) {
			super();
			m_viewer = viewer;
		}

		public void add(Object messageKey, Object msgPropertiesObject) {
			Vector propertiesVector = (Vector) get(messageKey);

			if (propertiesVector != null) {
				propertiesVector.addElement(msgPropertiesObject);
				return;
			}

			// create vector and put in hashtable
			propertiesVector = new Vector();
			propertiesVector.addElement(msgPropertiesObject);
			put(messageKey, propertiesVector);
		}

		public void close(Object messageKey) {
			Vector propertiesVector = (Vector) remove(messageKey);

			if (propertiesVector == null)
				// nothing to do
				return;

			// propertiesVector exists, close all components
			OvEmbMsgProp firstObject = (OvEmbMsgProp) propertiesVector
					.elementAt(0);
			for (int i = 0; i < propertiesVector.size(); i++)
				((OvEmbMsgProp) propertiesVector.elementAt(i)).close();
			propertiesVector.removeAllElements();
		}

		public void deleted(Object messageKey) {
			Vector propertiesVector = (Vector) remove(messageKey);

			if (propertiesVector == null)
				// nothing to do
				return;

			// propertiesVector exists, delete the message from each component
			OvEmbMsgProp firstObject = (OvEmbMsgProp) propertiesVector
					.elementAt(0);
			for (int i = 0; i < propertiesVector.size(); i++)
				((OvEmbMsgProp) propertiesVector.elementAt(i)).deleteMessageFromAgent();
			propertiesVector.removeAllElements();
		}

		public void closeAll() {
			for (Enumeration msgKeys = keys(); msgKeys.hasMoreElements();) {
				Object messageKey = msgKeys.nextElement();
				close(messageKey);
			}
		}

		public void removeDialog(Object messageKey, Object msgPropertiesObject) {
			Vector propertiesVector = (Vector) get(messageKey);

			if (propertiesVector == null)
				// nothing to do
				return;

			// propertiesVector exists, remove only passed in properties dialog
			// object if exists
			for (int i = 0; i < propertiesVector.size(); i++)
				if (propertiesVector.elementAt(i) == msgPropertiesObject)
					propertiesVector.removeElementAt(i);
			if (propertiesVector.isEmpty())
				remove(messageKey);
		}

		private OvEmbMessageViewer m_viewer;
	}

	private static class UiMsgSummary extends JPanel implements
			OvEmbRefreshListener {
		public UiMsgSummary(OvEmbMessageViewer viewer) {
			m_viewer = viewer;
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			m_nCritical = add(OvEmbMsgSeverity.SEV_CRITICAL);
			m_nMajor = add(OvEmbMsgSeverity.SEV_MAJOR);
			m_nMinor = add(OvEmbMsgSeverity.SEV_MINOR);
			m_nWarning = add(OvEmbMsgSeverity.SEV_WARNING);
			m_nNormal = add(OvEmbMsgSeverity.SEV_NORMAL);
			m_nUnknown = add(OvEmbMsgSeverity.SEV_UNKNOWN);

			OvEmbRefreshThread.getInstance().addRefreshListener(this);
		}

		public MsgSumLabel add(byte severity) {
			MsgSumLabel msgSumLabel = new MsgSumLabel(this, "   ",
					OvEmbMsgSeverity.getImageIcon(severity),
					OvEmbMsgSeverity.getBgColor(severity),
					OvEmbMsgSeverity.getFgColor(severity),
					OvEmbMessageViewer.getMsg("MSGSUM_TOOLTIP1")
							+ OvEmbMsgSeverity.getString(severity)
							+ OvEmbMessageViewer.getMsg("MSGSUM_TOOLTIP2"));
			msgSumLabel
					.addMouseListener(new OvEmbStatusBarUpdate(
							OvEmbMessageViewer.getMsg("MSGSUM_STATUS1")
									+ OvEmbMsgSeverity.getString(severity)
									+ OvEmbMessageViewer.getMsg("MSGSUM_STATUS2")));

			super.add(msgSumLabel);
			return msgSumLabel;
		}

		public synchronized void refresh() {
			refresh(new OvEmbRefreshEvent());
		}

		public synchronized boolean refreshInThread() {
			return true;
		}

		public synchronized void refresh(OvEmbRefreshEvent event) {

			try {
				OvEmbCommLink link = m_viewer.m_Node.createCommLink();
				try {
					if (link == null) {
						OvEmbLogger.logError(this,
								"Bad Comm Link for Message Summary");
						return;
					}

					m_msgSummary = link
							.getMessageSummary(OvEmbParams.getSubproduct());
					m_nUnknown.setText(Integer.toString(m_msgSummary
							.getNumUnknown()));
					m_nNormal.setText(Integer.toString(m_msgSummary
							.getNumNormal()));
					m_nWarning.setText(Integer.toString(m_msgSummary
							.getNumWarning()));
					m_nMinor.setText(Integer.toString(m_msgSummary
							.getNumMinor()));
					m_nMajor.setText(Integer.toString(m_msgSummary
							.getNumMajor()));
					m_nCritical.setText(Integer.toString(m_msgSummary
							.getNumCritical()));
				} catch (OvEmbCommException e) {
					if (!OvEmbSocketCommLink.m_ConnectionDown) {
						OvEmbCommErrorDialog.getInstance().displayMessage(
								this,
								m_viewer.m_Node,
								OvEmbResourceBundles.ms_CommMsgBundle
										.getString("MSG_SUMMARY_ERR"));
						OvEmbLogger.logError(this,
								"Error getting message summary: " + e);
						OvEmbSocketCommLink.Reconnect(m_viewer.m_Node);
					}
				} finally {
					if (link != null)
						link.close();
				}
			} catch (OvEmbNode.CommLinkCreationException e2) {
				OvEmbCommErrorDialog.getInstance().displayMessage(
						this,
						m_viewer.m_Node,
						OvEmbResourceBundles.ms_CommMsgBundle
								.getString("MSG_SUMMARY_NO_LINK"));
				OvEmbLogger.logError(this,
						"Error creating comm link for Message Summary" + e2);
			} catch (IOException e1) {
				if (!OvEmbSocketCommLink.m_ConnectionDown) {
					OvEmbCommErrorDialog.getInstance().displayMessage(
							this,
							m_viewer.m_Node,
							OvEmbResourceBundles.ms_CommMsgBundle
									.getString("MSG_SUMMARY_CLOSE"));
					OvEmbLogger.logError(this,
							"Error closing comm link for Message Summary"
									+ e1);
				}
				OvEmbSocketCommLink.m_ConnectionDown = true;
				OvEmbSocketCommLink.Reconnect(m_viewer.m_Node);
			}
		}

		public void close() {
			OvEmbRefreshThread.getInstance().removeRefreshListener(this);
		}

		private OvEmbMessageViewer m_viewer;

		JLabel status_label;

		MsgSumLabel m_nUnknown;

		MsgSumLabel m_nNormal;

		MsgSumLabel m_nWarning;

		MsgSumLabel m_nCritical;

		MsgSumLabel m_nMinor;

		MsgSumLabel m_nMajor;

		OvEmbMessageSummary m_msgSummary;

		static class MsgSumLabel extends JLabel {
			MsgSumLabel(UiMsgSummary summary, String msgCount, ImageIcon icon,
					Color bgcolor, Color fgcolor, String hoverText) {
				super(msgCount, JLabel.LEFT);
				m_summary = summary;
				setVerticalTextPosition(JLabel.CENTER);
				setHorizontalAlignment(JLabel.CENTER);
				setHorizontalTextPosition(JLabel.RIGHT);
				setMinimumSize(getPreferredSize());
				setMaximumSize(getPreferredSize());
				setForeground(fgcolor);
				m_bgcolor = bgcolor;
				setToolTipText(hoverText);
			}

			public void paint(Graphics g) {
				g.setColor(m_bgcolor);
				g.fillRect(0, 0, getWidth(), getHeight());
				super.paint(g);
			}

			public Dimension getPreferredSize() {
				return new Dimension(50, 15);
			}

			private Color m_bgcolor;

			private UiMsgSummary m_summary;
		}
	}

	/**
	 * public constructor Creates a message viewer with a table of enterprise
	 * messages.
	 */
	public OvEmbMessageViewer(OvEmbMsgViewLawyer viewLawyer, OvEmbNode node) {
		super();
		m_isActive = false;
		m_Node = node;
		m_ViewLawyer = viewLawyer;

		setLayout(new BorderLayout());

		m_MsgTable = new OvEmbMsgViewerTable(this);

		// Properties dialog when message double clicked
		MouseAdapter mouse = new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2
						&& e.getSource() instanceof OvEmbMsgViewerTable)
					if (!e.isPopupTrigger())
						((OvEmbMsgViewerTable) e.getSource()).getViewer()
								.defaultAction();
			}

		};

		m_MsgTable.addMouseListener(mouse);

		KeyAdapter keyListener = new KeyAdapter() {

			public void keyTyped(KeyEvent e) {

			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyPressed(KeyEvent e) {
				OvEmbContextMediator.getInstance();

				// Ctrl+C copies to the clipboard
				if (e.getKeyChar() == '\u0003') {
					OvEmbMsgViewLawyer.getInstance().copyToClipboard();
				}
			}

		};

		// add listeners to table
		m_MsgTable.addKeyListener(keyListener);
		OvEmbSelectionMediator.getInstance().add(
				m_MsgTable.getSelectionModel());

		JScrollPane scrollPane = new JScrollPane(m_MsgTable);

		add(scrollPane, "Center");

		// set scroll pane in table for resizing
		m_MsgTable.setScrollPane(scrollPane);

		// add popup menu for table
		try {
			m_Popup = new MsgPopup(m_MsgTable, this);
		} catch (OvEmbContextAttributes.ContextDefined e) {
		}
		m_Summary = new UiMsgSummary(this);
		add("South", m_Summary);
		m_Summary
				.addMouseListener(new OvEmbStatusBarUpdate(
						OvEmbResourceBundles.ms_MenuBundle
								.getString("STATUS_MSG_SUMMARY")));
		m_Summary.refresh();
	} // OvEmbMessageViewer()

	/**
	 * Refreshes this viewer through the refresh thread.
	 */
	public void refresh() {
		OvEmbRefreshThread.refresh();
	}

	public void refresh(boolean activeOnly) {
		OvEmbRefreshThread.refresh(activeOnly);
	}

	// Refresh when refresh toolbar button or menu option is requested
	public void forceRefresh() {
		OvEmbRefreshThread.refresh(true); // forced refresh
	}

	public OvEmbNode getNode() {
		return m_Node;
	}

	/**
	 * Returns the table used to display this message viewer.
	 */
	public OvEmbMsgViewerTable getViewerTable() {
		return m_MsgTable;
	}

	/**
	 * This method is called by the properties menu item found in a popup in a
	 * viewer. It shows a message properties dialog only if a message is
	 * selected. Otherwise nothing happens.
	 */
	public void showProperties() {
		OvEmbViewerBrowserLine msg = m_MsgTable.getSelectedMessage();

		if (msg == null)
			return;

		OvEmbStatusBar.getInstance().setText(this,
				getMsg("SB_PROPERTIES"));

		try {
			OvEmbMsgProp msgDialog = new OvEmbMsgProp(msg, OvEmbMsgProp.DISPLAY_ALL, this);

			// add this dialog to our dialogs
			m_Dialogs.add(msg.getId(), msgDialog);
		} catch (OvEmbMsgPropException exception) {
			OvEmbLogger.logError(this,
					"Error creating properties dialog: " + exception);
		}

		OvEmbStatusBar.getInstance().unsetText(this);
	}

	/**
	 * This method is called by the table's mouse listener when a message table
	 * row is double clicked by the user.
	 */
	public void defaultAction() {
		showProperties();
	}

	/**
	 * This method is called by the instructions menu item found in a popup in a
	 * viewer. It shows the instructions of the selected message.
	 */
	public void showInstructions() {
		OvEmbStatusBar.getInstance().setText(this, getMsg("SB_INSTRUCTIONS"));
		OvEmbViewerBrowserLine msg = m_MsgTable.getSelectedMessage();

		try {
			OvEmbMsgProp msgDialog = new OvEmbMsgProp(msg, OvEmbMsgProp.DISPLAY_INSTRUCTIONS_ONLY, this);

			// add this dialog to our dialogs
			m_Dialogs.add(msg.getId(), msgDialog);
		} catch (OvEmbMsgPropException exception) {
			OvEmbLogger.logError(this,
					"Error creating instructions dialog: " + exception);
		}

		OvEmbStatusBar.getInstance().unsetText(this);
	}

	/**
	 * This method is called by the annotations menu item found in a popup in a
	 * viewer. It shows the annotations of the selected message.
	 */
	public void showAnnotations() {
		OvEmbStatusBar.getInstance().setText(this, getMsg("SB_ANNOTATIONS"));
		OvEmbViewerBrowserLine msg = m_MsgTable.getSelectedMessage();

		try {
			OvEmbMsgProp msgDialog = new OvEmbMsgProp(msg, OvEmbMsgProp.DISPLAY_ANNOTATIONS_ONLY, this);
			// add this dialog to our dialogs
			m_Dialogs.add(msg.getId(), msgDialog);
		} catch (OvEmbMsgPropException exception) {
		} // try-catch

		OvEmbStatusBar.getInstance().unsetText(this);
	} // showAnnotations()

	/**
	 * This method is called by the Operator Action menu item found in a popup
	 * in a viewer. It performs the operator actions of the selected messages.
	 */
	public void performAction() {
		OvEmbStatusBar.getInstance().setText(this, getMsg("SB_ACTION"));
		m_MsgTable.performOpActionOnSelectedMessages();
		OvEmbStatusBar.getInstance().unsetText(this);

	} // performAction()

	public void performAction(Object msgId) {
		OvEmbStatusBar.getInstance().setText(this, getMsg("SB_ACTION"));
		m_MsgTable.performOpActionOnMessage(msgId);
		OvEmbStatusBar.getInstance().unsetText(this);

	} // performAction()

	/**
	 * This method is called by the delete menu item found in a pulldown or
	 * popup in a viewer. It deletes the selected messages.
	 */
	public void deleteMessages() {
		OvEmbStatusBar.getInstance().setText(this, getMsg("SB_DELETE"));
		// delete messages
		m_MsgTable.deleteSelectedMessages();
		// refresh after deleting
		OvEmbRefreshThread.refresh();

		OvEmbStatusBar.getInstance().unsetText(this);
	}

	/**
	 * Copies the selected message lines of the table into the passed Vector.
	 * 
	 * @param selectedMsgs
	 *            a vector into which selected messages are copied
	 */
	public void getSelectedMessageLines(Vector selectedMsgs) {
		m_MsgTable.getSelectedMessageLines(selectedMsgs);
	}

	/**
	 * Deletes all messages from the table and from the agent after the user
	 * confirms.
	 */
	public void deleteAllMessages() {
		int retval = JOptionPane.showConfirmDialog(OvEmbMainWindow.getInstance(),
				getMsg("DELETE_ALL_CONFIRM")
						+ m_Node.getLabel());
		OvEmbLogger.logTrace(this, "Result of JOptionPane for Delete All: "
				+ retval);
		if (retval != JOptionPane.YES_OPTION) {
			OvEmbLogger.logTrace(this, "User chose not to delete all messages");
			return;
		}

		OvEmbStatusBar.getInstance().setText(this,
				getMsg("SB_DELETE_ALL") + m_Node.getLabel());

		// delete all messages
		try {
			OvEmbCommLink link = m_Node.createCommLink();
			OvEmbLogger.logTrace(this, "deleting all messages");

			try {
				if (link == null) {
					OvEmbCommErrorDialog.getInstance().displayMessage(
							this,
							m_Node,
							OvEmbResourceBundles.ms_CommMsgBundle
									.getString("DELETEMSG_NOLINK"));
					OvEmbStatusBar.getInstance().unsetText(this);
					return;
				}
				for (Enumeration msgsEnum = m_MsgTable.getTableModel()
						.getAllMessages().elements(); msgsEnum.hasMoreElements();) {
					String msgId = (String) msgsEnum.nextElement();

					// close any dialogs associated with this deleted msg
					m_MsgTable.closeDialogs(msgId);
				} // for

				link.deleteAllMessages(OvEmbParams.getSubproduct());
			} catch (OvEmbCommException ex) {
				OvEmbCommErrorDialog.getInstance().displayMessage(
						this,
						m_Node,
						OvEmbResourceBundles.ms_CommMsgBundle
								.getString("DELETEMSG_ERR"));
				OvEmbLogger.logError(this, "Error deleting all messages: " + ex);
				m_MsgTable.refresh();
				OvEmbStatusBar.getInstance().unsetText(this);
				return;
			} finally {
				if (link != null)
					link.close();
			} // try-catch-finally
		} catch (OvEmbNode.CommLinkCreationException exc) {
			OvEmbCommErrorDialog.getInstance().displayMessage(
					this,
					m_Node,
					OvEmbResourceBundles.ms_CommMsgBundle
							.getString("DELETEMSG_NOLINK"));
			OvEmbLogger.logError(this,
					"Couldn't create commlink for delete message: " + exc);
			OvEmbStatusBar.getInstance().unsetText(this);
			return;
		} catch (IOException io) {
			OvEmbCommErrorDialog.getInstance().displayMessage(
					this,
					m_Node,
					OvEmbResourceBundles.ms_CommMsgBundle
							.getString("DELETEMSG_CLOSE"));
			OvEmbLogger.logError(this,
					"Couldn't close commlink for delete message: " + io);
		}

		m_MsgTable.refresh();
		OvEmbStatusBar.getInstance().unsetText(this);
	} // deleteAllMessages()

	/**
	 * This method returns the table model for this viewer.
	 * 
	 * @return OvEmbMsgViewerTableModel
	 */
	public OvEmbMsgViewerTableModel getTableModel() {
		return m_MsgTable.getTableModel();
	} // getTableModel()

	public void deleteMessage(Object msgId) {
		m_MsgTable.deleteMessage(msgId);
	}

	public Dimension getPreferredSize() {
		return new Dimension(700, 500);
	} // getPreferredSize()

	public Dimension getMinimumSize() {
		return new Dimension(0, 500);
	} // getMinimumSize()

	/**
	 * Get the viewer's mode.
	 * 
	 * @return OvEmbMessageViewer.FULL_MODE if a full mode view is shown, or
	 *         OvEmbMessageViewer.LIMITED_MODE if limited mode is set.
	 */
	public int getMode() {
		if (m_MsgTable.isLimitedMode()) {
			return LIMITED_MODE;
		} else {
			return FULL_MODE;
		}
	} // getMode()

	/**
	 * Set the viewer's mode.
	 * 
	 * @param mode
	 *            The mode to set the viewer into. The parameter must be one of
	 *            OvEmbMessageViewer.FULL_MODE or OvEmbMessageViewer.LIMITED_MODE.
	 */
	public void setMode(int mode) {
		if (mode == LIMITED_MODE) {
			m_MsgTable.setLimitedMode();
		} else if (mode == FULL_MODE) {
			m_MsgTable.setFullMode();
		}
	} // setMode()

	/**
	 * This client panel method is called by the client area when this client
	 * panel is displayed. It updates the client area's title bar with the name
	 * of the node handled by this client panel. Also, it notifies its parent
	 * lawyer that this is the active panel.
	 */
	public void activate() {
		OvEmbLogger.logTrace(this, "Activating browser...");
		m_MsgTable.activate();
		OvEmbClientArea.getInstance().setTitle(this,
				getMsg("MV_TITLE")
						+ m_Node.getLabel());
		m_ViewLawyer.setTopViewer(this);
		OvEmbContextMediator mediator = OvEmbContextMediator.getInstance();
		mediator.activateContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
		OvEmbToolBar.getInstance().setLimitedMode(m_MsgTable.isLimitedMode());
		OvEmbMainMenu.getInstance().setLimitedMode(m_MsgTable.isLimitedMode());
		m_isActive = true;
		OvEmbLogger.logTrace(this, "Done activating browser.");
	} // activate()

	/**
	 * This client panel method is called when this client panel is hidden by
	 * another client panel. It deactivates its table, marks the title as
	 * inactive and deactivates the message contexts.
	 */
	public void deactivate() {
		OvEmbLogger.logTrace(this, "deactivating browser...");
		m_MsgTable.deactivate();
		OvEmbClientArea.getInstance().setTitle(
				this,
				getMsg("MV_TITLE") + m_Node.getLabel()
						+ getMsg("INACTIVE"));
		OvEmbContextMediator mediator = OvEmbContextMediator.getInstance();
		mediator.deactivateContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
		mediator.deactivateContext(OvEmbContextDict.MSG_HAS_OPACTION);
		mediator.deactivateContext(OvEmbContextDict.MSG_HAS_ANNOTATIONS);
		mediator.deactivateContext(OvEmbContextDict.MSG_HAS_INSTRUCTIONS);
		mediator.deactivateContext(OvEmbContextDict.SINGLE_MSG_SELECTED);
		mediator.deactivateContext(OvEmbContextDict.MULTIPLE_MSGS_SELECTED);
		m_isActive = false;
		OvEmbLogger.logTrace(this, "done deactivating browser.");
	} // deactivate()

	/**
	 * Used to determine if a viewer is active.
	 * 
	 * @return true if this viewer is active or false otherwise.
	 */
	public boolean isActive() {
		return m_isActive;
	} // isActive()

	/**
	 * This client panel method is called when this viewer is removed from the
	 * client area. It stops the summary refresh, closes its dialogs and removes
	 * itself from the lawyer and the selection mediator.
	 */
	public void close() {
		m_Summary.close();
		m_Dialogs.closeAll();
		OvEmbMsgViewLawyer.getInstance().close(this);
		OvEmbSelectionMediator.getInstance().remove(
				m_MsgTable.getSelectionModel());
	} // close()

	// constants

	/**
	 * The FULL_MODE and LIMITED_MODE fields are constants used by getMode() and
	 * setMode() to determine if a viewer is in a full message view or a limited
	 * fields view.
	 */
	public static final int FULL_MODE = 1;

	/**
	 * The FULL_MODE and LIMITED_MODE fields are constants used by getMode() and
	 * setMode() to determine if a viewer is in a full message view or a limited
	 * fields view.
	 */
	public static final int LIMITED_MODE = 2;

	private static String getMsg(String key) {
		return OvEmbResourceBundles.ms_MessageBundle.getString(key);
	}

	private boolean m_isActive = false;

	/** The node corresponding to this browser */
	private OvEmbNode m_Node;

	/** The lawyer that manages this viewer */
	private OvEmbMsgViewLawyer m_ViewLawyer;

	/** The message table that shows messages to the user. */
	private OvEmbMsgViewerTable m_MsgTable;

	/** The popup menu shown when a message is selected */
	private MsgPopup m_Popup;

	private Vector m_Messages;

	public MsgDialogs m_Dialogs = new MsgDialogs(this);

	/** Message summary below message viewer */
	private UiMsgSummary m_Summary;

} // OvEmbMessageViewer
