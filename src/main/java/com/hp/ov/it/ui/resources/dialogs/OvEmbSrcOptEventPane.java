/*
 * Builds the Source Options tab for event log sources. The tab has a titled group of three radio
 * buttons naming the log and a check box for a message when no log is found. The constructor
 * registers the check box with m_dpm directly and the radio buttons as a single SRCOPTION_EVENTLOG
 * entry, given as a table from value names to buttons.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * 
 * This class presents the Source Options tab for event log sources.
 */

public class OvEmbSrcOptEventPane extends OvEmbDialogPane {

    private ButtonGroup m_eventlogGroup;
    private JRadioButton m_app, m_security, m_system;
    private JCheckBox    m_messageCB;

    public OvEmbSrcOptEventPane() {
        super("OvEmbSrcOptBundle");
        setLayout(new BorderLayout());
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setStdGaps();
        bag.addField(createEventlog());
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.addField(createMonitorOptions());
        // WEST placement keeps the whole grid at its preferred width against the left edge instead
        // of stretching it.
        add(panel, BorderLayout.WEST);

        m_dpm.add("SRCOPTION_MESSAGE_ON_NO_LOG", m_messageCB);

        // Each key names one value of SRCOPTION_EVENTLOG and maps to the button that stands for
        // it. The buttons must already exist, so this step has to follow createEventlog.
        Hashtable<String, JRadioButton> htable = new Hashtable<String, JRadioButton>();
        htable.put("SRCOPTION_EVENTLOG_APPLICATION", m_app);
        htable.put("SRCOPTION_EVENTLOG_SECURITY", m_security);
        htable.put("SRCOPTION_EVENTLOG_SYSTEM", m_system);
        m_dpm.add("SRCOPTION_EVENTLOG", htable);
    }

    public String getLabel() {
        return "Source Options";
    }


    // ====================================================================
    // private methods
    // ====================================================================
    private JPanel createEventlog() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(m_bundle.getString("EVENTLOG_TITLE")));
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setFieldGaps();

        // The group allows at most one of the three buttons to be selected. All three are
        // disabled, so the user cannot change the chosen log on this tab.
        m_eventlogGroup = new ButtonGroup();
        m_app = new JRadioButton(m_bundle.getString("EVENTLOG_APP"));
        m_security = new JRadioButton(m_bundle.getString("EVENTLOG_SECURITY"));
        m_system = new JRadioButton(m_bundle.getString("EVENTLOG_SYSTEM"));
        m_app.setEnabled(false);
        m_security.setEnabled(false);
        m_system.setEnabled(false);
        m_eventlogGroup.add(m_app);
        m_eventlogGroup.add(m_security);
        m_eventlogGroup.add(m_system);
        bag.addField(m_app);
        bag.addField(m_security);
        bag.addField(m_system);

        return panel;
    }

    private JPanel createMonitorOptions() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        m_messageCB = new JCheckBox(m_bundle.getString("MONITORING_MESSAGE_ON_NO_LOGFILE"));
        panel.add(m_messageCB, BorderLayout.WEST);
        return panel;
    }
}
