/*
 * Builds the Processing tab: a grid of automatic and operator-initiated action commands with
 * annotation check boxes, plus a notification check box. Before building, the constructor works
 * out whether the current user is superuser on the connected node's host, and createActions uses
 * that flag to make both command fields and their labels editable or read-only. Every widget is
 * then registered with m_dpm under a PROC_ key, which needs the builders to have run first.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.comm.OvEmbSocketNode;
import com.hp.ov.it.ui.OvEmbApplet;
import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbScopingArea;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays the Processing tab with the action and notification settings.
 */

public class OvEmbProcPane extends OvEmbDialogPane {

    private JCheckBox      m_notificationCB;
    private OvEmbTextField m_autoActionField;
    private JCheckBox      m_autoActionCB;
    private OvEmbTextField m_oprActionField;
    private JCheckBox      m_oprActionCB;
	private JLabel	m_autoActionLabel;
	private JLabel	m_oprActionLabel;
    /**
     * Set once in the constructor before createActions is called, and read only by createActions,
     * so that order must be kept.
     */
    private boolean su; // is superuser

    public OvEmbProcPane() {
        super("OvEmbProcBundle");
        // When no node is connected, the host stays an empty string and superuser is asked about
        // that empty host.
        String host = new String();
        OvEmbSocketNode node =
            (OvEmbSocketNode) OvEmbScopingArea.getInstance()
                                              .getConnectedEmbNode();
        if (node != null) {
            host = node.getHost();
        }
        su = OvEmbApplet.getInstance().superuser(host);

        setLayout(new BorderLayout());
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setStdGaps();

        bag.gbc.fill = GridBagConstraints.BOTH;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        bag.addField(createActions());

        // The notification panel and the blank JPanel added after it fill vertically only and
        // carry the same weights, so the blank cell shares the spare height.
        bag.gbc.fill = GridBagConstraints.VERTICAL;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        bag.addField(createNotification());
        bag.addField(new JPanel());
        add(panel, BorderLayout.CENTER);

        m_dpm.add("PROC_AUTO_ACTION", m_autoActionField);
        m_dpm.add("PROC_AUTO_ACTION_ANNOTATION", m_autoActionCB);
        m_dpm.add("PROC_OPR_ACTION", m_oprActionField);
        m_dpm.add("PROC_OPR_ACTION_ANNOTATION", m_oprActionCB);
        m_dpm.add("PROC_NOTIFICATION", m_notificationCB);
    }

    public String getLabel() {
        return m_bundle.getString("TAB_NAME");
    }

    // ====================================================================
    // private methods
    // ====================================================================
    private JPanel createNotification() {
        JPanel panel = new JPanel();
        m_notificationCB = new JCheckBox(m_bundle.getString("NOTIFICATION"));
        panel.add(m_notificationCB);
        return panel;
    }

    /**
     * Lays out a table with a header row built from the MODE, COMMAND and ANNOTATION strings.
     * Below it is one row each for the automatic and the operator-initiated action, with a label,
     * a command field and a check box. Only the command field is given horizontal weight 1.0, so
     * it is the part that widens with the dialog.
     */
    private JPanel createActions() {
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setFieldGaps();

        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 0.0;
        bag.gbc.weighty = 1.0;
        bag.addField(new JLabel(m_bundle.getString("MODE")), false);
        bag.addField(new JLabel(m_bundle.getString("COMMAND")), false);
		JLabel label = new JLabel(m_bundle.getString("ANNOTATION"));
        bag.addField(label);

        // row 2
		m_autoActionLabel = new JLabel(m_bundle.getString("AUTOMATIC"));
        bag.addLabel(m_autoActionLabel);
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        m_autoActionField = new OvEmbTextField(27);
        m_autoActionField.setToolTipText(
			m_bundle.getString("TOOL_TIP_AUTOMATIC"));
        bag.addField(m_autoActionField, false);
        bag.gbc.weightx = 0.0;
        bag.gbc.weighty = 1.0;
        m_autoActionCB = new JCheckBox();
        bag.gbc.anchor = GridBagConstraints.CENTER;
        bag.gbc.fill = GridBagConstraints.NONE;
        // REMAINDER makes the check box the last cell of its row, so the next label starts a new
        // row. Fill NONE with the CENTER anchor keeps the box at its own size in the middle of its
        // cell.
        bag.gbc.gridwidth = GridBagConstraints.REMAINDER;
        bag.add(m_autoActionCB);
        bag.reset();

        // row 3
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        // Fill and weights are set again here instead of depending on whatever reset leaves in
        // gbc.
        bag.gbc.weightx = 0.0;
        bag.gbc.weighty = 1.0;
		m_oprActionLabel = new JLabel(m_bundle.getString("OPINIT"));
        bag.addLabel(m_oprActionLabel);
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        m_oprActionField = new OvEmbTextField(27);
        m_oprActionField.setToolTipText(m_bundle.getString("TOOL_TIP_OPINIT"));
        bag.addField(m_oprActionField, false);
        bag.gbc.weightx = 0.0;
        bag.gbc.weighty = 1.0;
        m_oprActionCB = new JCheckBox();
        bag.gbc.anchor = GridBagConstraints.CENTER;
        bag.gbc.fill = GridBagConstraints.NONE;
        bag.gbc.gridwidth = GridBagConstraints.REMAINDER;
        bag.add(m_oprActionCB);

        bag.reset();
		// Only the two command fields and their labels follow the superuser flag; the annotation
		// check boxes are not changed here.
		setTextPairEditable(su, m_autoActionField, m_autoActionLabel);
		setTextPairEditable(su, m_oprActionField, m_oprActionLabel);
        return panel;
    }
}
