/*
 * Builds the General tab of the message template properties dialog. The tab has a description
 * field above two titled groups of check boxes: one for local logging and one for unmatched
 * messages. The constructor creates each widget through the private builders and then registers it
 * with m_dpm under a GENERAL_ key, so the builders must run first or null widgets would be
 * registered. enableDiasableDataFields can later lock most of these widgets when given access type
 * 0.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/*
 * 
 * This class presents the General tab for the Message Template Properties
 * dialog.
 */
public class OvEmbMesgTemplGenPane extends OvEmbDialogPane {

    /**
     * These widget fields get their values inside the create methods and stay null until the
     * constructor has called those methods.
     */
    private OvEmbTextField   m_descField;
    private JCheckBox        m_matchMesgCondCB, m_matchSuprCondCB, m_unmatchMesgCB;
    private JCheckBox        m_forwardGUICB;
	private JLabel	m_descLabel;

    public OvEmbMesgTemplGenPane() {
        super("OvEmbMesgTemplGenBundle");
        setLayout(new BorderLayout());
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setStdGaps();
        // The description row takes a third of the spare height and fills both ways, while the
        // check box groups below switch to horizontal fill so that only their width stretches.
        bag.gbc.weighty = 0.33;
        bag.gbc.weightx = 1.0;
        bag.gbc.fill = GridBagConstraints.BOTH;
        bag.addField(createNameDescPanel());
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.addField(createLocalLogging());
        bag.addField(createUnmatchedMessages());
        add(panel, BorderLayout.CENTER);

        m_dpm.add("GENERAL_DESCRIPTION",    m_descField);
        m_dpm.add("GENERAL_LOG_MATCH_MESSAGE_COND",
                                            m_matchMesgCondCB);
        m_dpm.add("GENERAL_LOG_MATCH_SUPPRESS_COND",
                                            m_matchSuprCondCB);
        m_dpm.add("GENERAL_LOG_UNMATCH",    m_unmatchMesgCB);
        m_dpm.add("GENERAL_FORWARD_GUI",    m_forwardGUICB);
    }

    public String getLabel() {
        return "General";
    }

    // ====================================================================
    // private methods
    // ====================================================================
 
    private JPanel createNameDescPanel() {        
        JPanel panel = new JPanel();
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(panel);
        bag.setFieldGaps();
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 1.0;
        
		m_descLabel = new JLabel(m_bundle.getString("DESC_LABEL"));
        bag.addLabel(m_descLabel);
        m_descField = new OvEmbTextField(20);
        bag.addField(m_descField);
        return panel;
    }

    private JPanel createLocalLogging() {
        CBPanel panel = new CBPanel(this, m_bundle.getString("LLOGGING_TITLE"));
        m_matchMesgCondCB = new JCheckBox(m_bundle.getString("LLOGGING_MATCH_MESG_LABEL"));
        panel.addItem(m_matchMesgCondCB);
        m_matchSuprCondCB = new JCheckBox(m_bundle.getString("LLOGGING_MATCH_SUPR_LABEL"));
        panel.addItem(m_matchSuprCondCB);
        m_unmatchMesgCB = new JCheckBox(m_bundle.getString("LLOGGING_UNMATCH_MESG_LABEL"));
        panel.addItem(m_unmatchMesgCB);
        return panel;
    }

    private JPanel createUnmatchedMessages() {
        CBPanel panel = new CBPanel(this, m_bundle.getString("UNMATCHMESG_TITLE"));
        m_forwardGUICB = new JCheckBox(m_bundle.getString("UNMATCHMESG_FORWARD_GUI_LABEL"));
        // Forwarding unmatched messages starts checked before the box is registered with m_dpm, so
        // this is the value shown until something else sets it.
        m_forwardGUICB.setSelected(true);
        panel.addItem(m_forwardGUICB);
        return panel;
    }

    // ====================================================================
    // private class and private data fields
    // ====================================================================
    private static class CBPanel extends JPanel {

        private OvEmbMesgTemplGenPane m_pane;
        private JPanel                m_subPanel;
        private OvEmbDialogGridBag    m_dgb;

        /**
         * Wraps a column of check boxes in a titled border. The inner panel sits on the WEST side,
         * so the boxes keep their preferred width and line up on the left instead of spreading
         * across the group.
         */
        CBPanel(OvEmbMesgTemplGenPane  p, String title) {
            m_pane = p;
            setBorder(new TitledBorder(title));
            setLayout(new BorderLayout());
            m_subPanel = new JPanel();
            m_dgb = new OvEmbDialogGridBag(m_subPanel);
            add(m_subPanel, BorderLayout.WEST);
        }

        /**
         * Each call adds the box as a new field through the inner grid-bag helper, so boxes appear
         * in the order they are added.
         */
        void addItem(JCheckBox cb) {
            m_dgb.addField(cb);
        }
    }
	
   /**
    * Access type 0 disables the description label and field and the three logging boxes, and
    * leaves the forwarding box as it is. Any other value only records the type in m_typeOfAccess
    * and changes no widget.
    */
   public void enableDiasableDataFields(int typeOfAccess){
		m_typeOfAccess = typeOfAccess;
		switch(typeOfAccess){
			case 0:
				setTextPairEditable(false,m_descField, m_descLabel);
				m_matchMesgCondCB.setEnabled(false);
				m_matchSuprCondCB.setEnabled(false);
				m_unmatchMesgCB.setEnabled(false);
				break;
         default:
				break;
		}
	}

}
