/*
 * Builds the Source Options tab for log file sources: a log file field above a titled monitoring
 * group. The group holds the file execute and file read commands, the polling interval, the
 * character set, a read-from choice and two check boxes. The constructor runs the builders, then
 * registers each widget with m_dpm; the read-from buttons are registered as an array paired by
 * index with value keys. The file execute command and its label are locked when the current user
 * is not superuser on the connected node's host, and enableDiasableDataFields locks a larger set
 * for access type 0.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.comm.OvEmbCommConst;
import com.hp.ov.it.comm.OvEmbSocketNode;
import com.hp.ov.it.ui.OvEmbApplet;
import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbScopingArea;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/*
 * This class presents the Source Options tab for logfile sources.
 */

public class OvEmbSrcOptLogPane extends OvEmbDialogPane implements
        OvEmbCommConst {

    /**
     * All widget fields are assigned by the create methods called from the constructor and are
     * null before then.
     */
    private OvEmbTextField m_logfileField, m_fileExecuteField,
                           m_fileReadField, m_pollingIntervalField;
    private ButtonGroup m_readFromGroup;
    private JRadioButton m_readFromLast, m_readFromBeginFirst, m_readFromBeginAlways;
    private JLabel  m_logfileLabel, m_fileExecuteLabel, m_fileReadLabel;
    private JComboBox m_charsetCombo;
    private JCheckBox    m_messageCB, m_closeCB;

    public OvEmbSrcOptLogPane() {
        super("OvEmbSrcOptBundle");
        setLayout(new BorderLayout());
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        bag.setStdGaps();
        bag.addField(createLogFilePanel());
        bag.addField(createMonitorPanel());
        add(panel, BorderLayout.CENTER);

        m_dpm.add("SRCOPTION_LOGFILE",        m_logfileField);

        m_dpm.add("SRCOPTION_FILE_EXECUTE",   m_fileExecuteField);
        OvEmbApplet applet = OvEmbApplet.getInstance();
        OvEmbSocketNode node = (OvEmbSocketNode) OvEmbScopingArea.
                           getInstance().getConnectedEmbNode();
        // The same superuser test is made in createFileFields for the label alone. Here the field
        // is disabled, given a tool tip, and the label and field are made read-only as a pair.
        if (! applet.superuser(node.getHost())) {
            m_fileExecuteField.setEnabled(false);
            m_fileExecuteField.setToolTipText(
                            m_bundle.getString("TOOL_TIP_LOG_FILE_EXECUTE"));
            setTextPairEditable(false, m_fileExecuteField, m_fileExecuteLabel);
        }

        m_dpm.add("SRCOPTION_FILE_READ",      m_fileReadField);
        m_dpm.add("SRCOPTION_POLL_INTERVAL",  m_pollingIntervalField);
        m_dpm.add("SRCOPTION_MESSAGE_ON_NO_LOG",
                                              m_messageCB);
        m_dpm.add("SRCOPTION_CLOSE_AFTER_READ", 
                                              m_closeCB);
        m_dpm.add("SRCOPTION_CHARSET",        m_charsetCombo);
        // Keys and buttons must share indexes: index 0 pairs READ_FROM_LAST with m_readFromLast,
        // and indexes 1 and 2 likewise. Reordering one array without the other would swap
        // meanings.
        String[] readFromKeys = new String[3];
        readFromKeys[0] = "READ_FROM_LAST";
        readFromKeys[1] = "READ_FROM_BEGIN_FIRST";
        readFromKeys[2] = "READ_FROM_BEGIN_ALWAYS";
        JRadioButton[] rbs = new JRadioButton[3];
        rbs[0] = m_readFromLast;
        rbs[1] = m_readFromBeginFirst;
        rbs[2] = m_readFromBeginAlways;
        // Reading from the last position is the default choice, set before registration.
        rbs[0].setSelected(true);
        m_dpm.add("SRCOPTION_READ_FROM",      rbs, readFromKeys);
    }

    public String getLabel() {
        return "Source Options";
    }

    // ====================================================================
    // private methods
    // ====================================================================
    private JPanel createLogFilePanel() {        
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        m_logfileLabel = new JLabel(m_bundle.getString("LOGFILE_LABEL"));
        bag.addLabel(m_logfileLabel);
        m_logfileField = new OvEmbTextField(20);
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        bag.addField(m_logfileField);
        return panel;
    }

    /**
     * Lays out the monitoring group as a grid. The file command fields come first, then the
     * polling interval and character set widgets. Last come the read-from buttons beside the two
     * check boxes.
     */
    private JPanel createMonitorPanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(m_bundle.getString("MONITORING_TITLE")));
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        Insets left0  = new Insets(0,  0, 0, 0);
        Insets left10 = new Insets(0, 10, 0, 0);
        bag.setFieldGaps();
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        bag.addField(createFileFields());
        bag.addLabel(new JLabel(m_bundle.getString("MONITORING_POLLING_INTERVAL")));
        m_pollingIntervalField = new OvEmbTextField(5);
        bag.addField(m_pollingIntervalField, false);
        // The ten-pixel left inset spaces the character set label from the widget before it. It is
        // set back to zero straight after, so the combo box gets no extra left gap.
        bag.gbc.insets = left10;
        bag.addLabel(new JLabel(m_bundle.getString("MONITORING_CHAR_SET")));
        bag.gbc.insets = left0;
        // The order of these entries is the order shown in the list, and only these entries can be
        // picked for SRCOPTION_CHARSET.
        m_charsetCombo = new JComboBox<String>();
		m_charsetCombo.addItem("iso88591");
        m_charsetCombo.addItem("roman8");
        m_charsetCombo.addItem("ebcdic");
        m_charsetCombo.addItem("sjis");
        m_charsetCombo.addItem("euc");
        m_charsetCombo.addItem("ascii");
        m_charsetCombo.addItem("acp1252");
        m_charsetCombo.addItem("acp932");
        m_charsetCombo.addItem("oemcp850");
        m_charsetCombo.addItem("oemcp437");
        m_charsetCombo.addItem("oemcp932");
        m_charsetCombo.addItem("unicode");
        m_charsetCombo.addItem("NT_ANSI_L1");
        m_charsetCombo.addItem("NT_UNICODE");
        m_charsetCombo.addItem("NT_OEM_L1");
        m_charsetCombo.addItem("NT_OEM_US");
        m_charsetCombo.addItem("NT_ANSI_JP");
        m_charsetCombo.addItem("NT_OEM_JP");
        // Fill NONE keeps the combo box at its preferred width instead of stretching it across the
        // cell.
        bag.gbc.fill = GridBagConstraints.NONE;
        bag.addField(m_charsetCombo);

        // The read-from panel spans two grid columns. The check box panel is anchored to the top
        // left with a ten-pixel left inset, so it starts at the top of its cell instead of being
        // centred.
        bag.gbc.gridwidth = 2;
        bag.addLabel(createLeftHandSide());
        bag.gbc.insets = left10;
        bag.gbc.anchor = GridBagConstraints.NORTHWEST;
        bag.gbc.fill = GridBagConstraints.NONE;
        bag.addField(createRightHandSide());
        return panel;
    }

    private JPanel createFileFields() {
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setFieldGaps();

        // The label is disabled here for a non-superuser. The matching field is disabled later in
        // the constructor under the same test, so both places must keep the same condition.
        m_fileExecuteLabel = new JLabel(m_bundle.getString("MONITORING_FILE_EXECUTE"));
        OvEmbApplet applet = OvEmbApplet.getInstance();
        OvEmbSocketNode node = (OvEmbSocketNode) OvEmbScopingArea.
                           getInstance().getConnectedEmbNode();
        if (! applet.superuser(node.getHost())) {
            m_fileExecuteLabel.setEnabled(false);
        }
        bag.addLabel(m_fileExecuteLabel);
        m_fileExecuteField = new OvEmbTextField(15);
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        bag.addField(m_fileExecuteField);

        m_fileReadLabel = new JLabel(m_bundle.getString("MONITORING_FILE_READ"));
        bag.addLabel(m_fileReadLabel);
        m_fileReadField = new OvEmbTextField(15);
        bag.addField(m_fileReadField);
        return panel;
    }

    private JPanel createLeftHandSide() {
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);

        // Putting the three buttons in one group keeps at most one selected; the constructor then
        // selects the first as the default.
        m_readFromGroup = new ButtonGroup();
        m_readFromLast = new JRadioButton(m_bundle.getString("MONITORING_READ_FROM_LAST"));
        bag.addField(m_readFromLast);
        m_readFromGroup.add(m_readFromLast);

        m_readFromBeginFirst = new JRadioButton(m_bundle.getString("MONITORING_READ_FROM_BEGIN_FIRST"));
        bag.addField(m_readFromBeginFirst);
        m_readFromGroup.add(m_readFromBeginFirst);

        m_readFromBeginAlways = new JRadioButton(m_bundle.getString("MONITORING_READ_FROM_BEGIN_ALWAYS"));
        bag.addField(m_readFromBeginAlways);
        m_readFromGroup.add(m_readFromBeginAlways);
        return panel;
    }

    private JPanel createRightHandSide() {
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);

        m_messageCB = new JCheckBox(m_bundle.getString("MONITORING_MESSAGE_ON_NO_LOGFILE"));
        bag.addField(m_messageCB);

        m_closeCB = new JCheckBox(m_bundle.getString("MONITORING_CLOSE_READ"));
        bag.addField(m_closeCB);
        return panel;
    }

	/**
	 * Access type 0 disables the log file, file execute and file read label and field pairs, the
	 * three read-from buttons and the close-after-read box. The polling interval, character set
	 * and no-log-file message box keep their state. Any other value only records the type.
	 */
	public void enableDiasableDataFields(int typeOfAccess){
		m_typeOfAccess = typeOfAccess;
		switch(typeOfAccess){
			case 0:
				setTextPairEditable(false, m_logfileField, m_logfileLabel);
				setTextPairEditable(false, m_fileExecuteField, m_fileExecuteLabel);
				setTextPairEditable(false, m_fileReadField, m_fileReadLabel);
				m_readFromLast.setEnabled(false);
				m_readFromBeginFirst.setEnabled(false);
				m_readFromBeginAlways.setEnabled(false);
				m_closeCB.setEnabled(false);
				break;
			default:
			break;
		}
	}

}
