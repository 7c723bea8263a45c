package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbViewerBrowserLine;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The table of a message viewer. It owns the viewer's table model, keeps the
 * selection across refreshes, sorts on a header click and switches the message
 * contexts as the selection changes, so that the menu, popup and tool bar items
 * enable as the selection allows.
 */
public class OvEmbMsgViewerTable extends JTable {

	public OvEmbMsgViewerTable(OvEmbMessageViewer viewer) {
		super();
		m_viewer = viewer;
		// the model asks this table for its viewer's node
		m_model = new OvEmbMsgViewerTableModel(this);
		setModel(m_model);
		// only the severity column is of class Integer
		setDefaultRenderer(Integer.class, new SeverityRenderer());
		// Ctrl+C is the viewer's; the table's own copy would replace its lines
		setTransferHandler(null);

		// a header click sorts on that column, a second click reverses the order
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int col = convertColumnIndexToModel(columnAtPoint(e.getPoint()));
				if (col < 0)
					return;
				if (m_model.sortColumn == col)
					m_model.sortOrder = -m_model.sortOrder;
				else {
					m_model.sortColumn = col;
					m_model.sortOrder = 1;
				}
				m_model.sortTableQuick();
				m_model.refreshSortedTable();
			}
		});
	}

	public OvEmbMessageViewer getViewer() {
		return m_viewer;
	}

	public OvEmbMsgViewerTableModel getTableModel() {
		return m_model;
	}

	/** Keeps the scroll pane so that a new message can be scrolled into view. */
	public void setScrollPane(JScrollPane scrollPane) {
		m_scrollPane = scrollPane;
	}

	/** Returns the selected message, or null when nothing is selected. */
	public OvEmbViewerBrowserLine getSelectedMessage() {
		return m_model.getSelectedMessage(getSelectedRow());
	}

	public void performOpActionOnSelectedMessages() {
		m_model.performOpActionOnSelectedMessages(getSelectedRows());
	}

	public void performOpActionOnMessage(Object msgId) {
		m_model.performOpActionOnMessage(msgId);
	}

	public void deleteSelectedMessages() {
		m_model.deleteSelectedMessages(getSelectedRows());
	}

	public void deleteMessage(Object msgId) {
		m_model.deleteMessage(msgId);
	}

	public void getSelectedMessageLines(Vector selectedMsgs) {
		m_model.getSelectedMessageLines(selectedMsgs, getSelectedRows());
	}

	/** Closes the properties windows of a message deleted by this client. */
	public void closeDialogs(String msgId) {
		m_viewer.m_Dialogs.close(msgId);
	}

	/** Tells the properties windows of a message that it left the agent's list. */
	public void notifyDialogsOfDelete(String msgId) {
		m_viewer.m_Dialogs.deleted(msgId);
	}

	public void refresh() {
		m_model.refresh();
	}

	public boolean isLimitedMode() {
		return m_model.isLimitedModeEnabled();
	}

	public void setLimitedMode() {
		m_model.setLimitedMode();
	}

	public void setFullMode() {
		m_model.setFullMode();
	}

	public void activate() {
		m_model.activate();
	}

	public void deactivate() {
		m_model.deactivate();
	}

	/**
	 * The model fires from the refresh thread: handle the change on the event
	 * thread. A whole-table change clears the selection, so the messages that
	 * were selected are selected again by their ids.
	 */
	public void tableChanged(final TableModelEvent e) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					tableChanged(e);
				}
			});
			return;
		}
		m_restoring = true;
		try {
			super.tableChanged(e);
			int[] rows = (m_model == null) ? null : m_model.getMessageLocations(m_selectedIds);
			for (int i = 0; rows != null && i < rows.length; i++)
				if (rows[i] >= 0 && rows[i] < getRowCount())
					addRowSelectionInterval(rows[i], rows[i]);
		} finally {
			m_restoring = false;
		}
		if (m_model == null)
			return;
		updateContexts();
		if (m_scrollPane != null && e instanceof OvEmbMsgViewerTableModelEvent
				&& ((OvEmbMsgViewerTableModelEvent) e).isNewMessage())
			m_scrollPane.getViewport().setViewPosition(new Point(0, 0));
	}

	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		if (m_restoring || m_model == null || e.getValueIsAdjusting())
			return;
		Vector ids = new Vector();
		m_model.getSelectedMessages(ids, getSelectedRows());
		m_selectedIds = new String[ids.size()];
		ids.copyInto(m_selectedIds);
		updateContexts();
	}

	/** Switches the message contexts to what the selection allows. */
	private void updateContexts() {
		OvEmbViewerBrowserLine[] lines = m_model.getSelectedMessages(getSelectedRows());
		// every selected message must have an action: the model runs them all
		boolean opAction = lines.length > 0;
		for (int i = 0; i < lines.length; i++)
			if (lines[i] == null || !lines[i].hasOpAction())
				opAction = false;
		boolean single = lines.length == 1 && lines[0] != null;
		setContext(OvEmbContextDict.SINGLE_MSG_SELECTED, single);
		setContext(OvEmbContextDict.MULTIPLE_MSGS_SELECTED, lines.length > 1);
		setContext(OvEmbContextDict.MSG_HAS_OPACTION, opAction);
		setContext(OvEmbContextDict.MSG_HAS_INSTRUCTIONS, single && lines[0].hasInstructions());
		setContext(OvEmbContextDict.MSG_HAS_ANNOTATIONS, single && lines[0].hasAnnotations());
	}

	private static void setContext(OvEmbContext context, boolean on) {
		if (on)
			OvEmbContextMediator.getInstance().activateContext(context);
		else
			OvEmbContextMediator.getInstance().deactivateContext(context);
	}

	/** Draws the severity as text, icon or both, as severity_label says. */
	private static class SeverityRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			byte sev = (value == null) ? OvEmbMsgSeverity.SEV_UNKNOWN : ((Integer) value).byteValue();
			int label = OvEmbParams.getSeverityLabel();
			setText(label == OvEmbParams.SEV_LABEL_ICON ? "" : OvEmbMsgSeverity.getString(sev));
			setIcon(label == OvEmbParams.SEV_LABEL_TEXT ? null : OvEmbMsgSeverity.getImageIcon(sev));
			if (!isSelected) {
				setBackground(OvEmbMsgSeverity.getBgColor(sev));
				setForeground(OvEmbMsgSeverity.getFgColor(sev));
			}
			return this;
		}
	}

	private OvEmbMessageViewer m_viewer;

	private OvEmbMsgViewerTableModel m_model;

	private JScrollPane m_scrollPane;

	/** Ids of the selected messages, selected again after each refresh */
	private String[] m_selectedIds;

	/** True while the table itself changes the selection */
	private boolean m_restoring;
}
