/*
 * Builds the "Duplicate Message Suppression" tab. A checkbox comes first, then a titled pair of
 * mode radio buttons, then a polling panel. The polling panel nests two titled boxes: one for the
 * suppress and accept intervals and one for the counter threshold and reset. The create methods
 * assign the widget fields, so the m_dpm registrations at the end of the constructor must follow
 * them. The whole grid sits in BorderLayout.WEST, so it keeps its preferred width rather than
 * stretching across the tab.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class OvEmbDupMesgSupPane
    extends OvEmbDialogPane
{
    /**
     * Constructor
     */
    public OvEmbDupMesgSupPane()
    {
        super("OvEmbDupMesgSupBundle");

        setLayout(new BorderLayout());

        JPanel           center = new JPanel();
        OvEmbDialogGridBag    bag    = new OvEmbDialogGridBag(center);

        // The checkbox gets a 3-pixel top inset and 10 on each side; the insets are then changed
        // for the panels below.
        bag.modifyInsets(3, 10, 0, 10);
        m_dupMesgSupCB =
            new JCheckBox(m_bundle.getString("DUP_MESG_SUPPRESSION"));
        bag.addField(m_dupMesgSupCB);

        bag.modifyInsets(0, 10, 0, 0);
        bag.gbc.fill    = GridBagConstraints.HORIZONTAL;
        // A weightx of 0 gives these panels no extra horizontal space; combined with the WEST
        // placement, the block stays at its preferred width.
        bag.gbc.weightx = 0;

        bag.addField(createMode());
        bag.addField(createPolling());

        // WEST placement gives the center panel its preferred width and the full height of the
        // tab.
        add(center, BorderLayout.WEST);

        String   keys[] = null;
        JRadioButton buttons[] = null;

        // Do radio buttons
        keys = new String[]
            {
                "DUPMESG_MODE_SUPPRESS_IDENTICAL", "DUPMESG_MODE_SUPPRESS_MATCHING"
            } ;
        buttons = new JRadioButton[] { m_supIdentical, m_supMatching } ;
        // No button is preselected here, so the group has no selection until a value is loaded or
        // the user clicks one.
        m_dpm.add("DUPMESG_MODE", buttons, keys);

        // Add other fields.
        m_dpm.add("DUPMESG_DUP_MESG_SUPPRESS", m_dupMesgSupCB) ;
        m_dpm.add("DUPMESG_SUPPRESS_INTERVAL", m_supIntervalField) ;
        m_dpm.add("DUPMESG_ACCEPT_INTERVAL", m_acceptField) ;
        m_dpm.add("DUPMESG_COUNTER_THRESHOLD", m_countThreshField) ;
        m_dpm.add("DUPMESG_COUNTER_RESET", m_countResetField) ;
    }

    /**
     * Get the tab label
     */
    public String getLabel()
    {
        return "Duplicate Message Suppression";
    }


    /**
     * Create the Mode panel
     */
    private JPanel createMode()
    {
        JPanel panel = new JPanel() ;

        // The radio buttons sit in an inner panel placed WEST, so they hug the left edge while the
        // titled border spans the full cell width.
        panel.setLayout(new BorderLayout()) ;
        panel.setBorder(new TitledBorder(m_bundle.getString("MODE_TITLE"))) ;

        JPanel innerPanel = new JPanel() ;
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(innerPanel);

        m_modeGroup = new ButtonGroup();
        m_supIdentical = new JRadioButton(m_bundle.getString("MODE_SUP_IDENTICAL"));
        m_supMatching  = new JRadioButton(m_bundle.getString("MODE_SUP_COND"));

        m_modeGroup.add(m_supIdentical);
        m_modeGroup.add(m_supMatching);
        bag.addField(m_supIdentical);
        bag.addField(m_supMatching);

        panel.add(innerPanel, BorderLayout.WEST);

        return panel;
    }

    /**
     * Create the polling panel
     */
    private JPanel createPolling()
    {
        JPanel panel= new JPanel();

        panel.setBorder(new TitledBorder(m_bundle.getString("POLL_TITLE")));

        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);

        // Horizontal fill makes the spec and message count boxes, stacked one above the other, the
        // same width.
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.addField(createSpec());
        bag.addField(createMesg());

        return panel;
    }


    /**
     * Create the spec interval panel
     */
    private JPanel createSpec()
    {
        JPanel panel = new JPanel() ;

        panel.setLayout(new BorderLayout()) ;
        panel.setBorder(
            new TitledBorder(
                m_bundle.getString("POLL_SPEC_INTERVAL_TITLE"))) ;

        JPanel innerPanel = new JPanel() ;
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(innerPanel);

        // Each addLabel/addField pair below forms one row: first the suppress interval, then the
        // accept interval.
        bag.setFieldGaps() ;
        m_supIntervalField = new OvEmbTextField(20) ;
        m_acceptField      = new OvEmbTextField(20) ;
        bag.addLabel(new JLabel(m_bundle.getString("POLL_SPEC_INTERVAL_TIME")));
        bag.addField(m_supIntervalField) ;
        bag.addLabel(
           new JLabel(m_bundle.getString("POLL_SPEC_INTERVAL_ACCEPT")));
        bag.addField(m_acceptField) ;

        panel.add(innerPanel, BorderLayout.WEST);

        return panel;
    }


    /**
     * Create the message count panel
     */
    private JPanel createMesg()
    {
        JPanel panel = new JPanel() ;

        panel.setLayout(new BorderLayout()) ;
        panel.setBorder(
          new TitledBorder(m_bundle.getString("POLL_MESG_COUNT_TITLE"))) ;

        JPanel innerPanel = new JPanel() ;
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(innerPanel);

        // Same row layout as createSpec: first the counter threshold, then the counter reset.
        bag.setFieldGaps() ;
        m_countThreshField= new OvEmbTextField(20) ;
        m_countResetField = new OvEmbTextField(20) ;
        bag.addLabel(
          new JLabel(m_bundle.getString("POLL_MESG_COUNT_THRESH")));
        bag.addField(m_countThreshField) ;
        bag.addLabel(
          new JLabel(m_bundle.getString("POLL_MESG_COUNT_RESET")));
        bag.addField(m_countResetField) ;

        panel.add(innerPanel, BorderLayout.WEST);

        return panel;
    }

    // Duplicate message suppression
    private ButtonGroup     m_modeGroup;
    /**
     * Assigned in createMode and bound together to DUPMESG_MODE.
     */
    private JRadioButton    m_supIdentical;
    private JRadioButton    m_supMatching;
    private JCheckBox       m_dupMesgSupCB;
    /**
     * Assigned in createSpec and createMesg; they remain null until createPolling runs.
     */
    private OvEmbTextField  m_supIntervalField;
    private OvEmbTextField  m_acceptField;
    private OvEmbTextField  m_countThreshField;
    private OvEmbTextField  m_countResetField;
}
