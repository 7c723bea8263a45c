/*
 * Builds the general tab of a condition-template dialog. It holds a template name field under a
 * caption and a titled box of three mutually exclusive type buttons (matched, suppress matched,
 * suppress unmatched), each shown beside an icon. The constructor builds both sub-panels, then
 * registers the name field and a Hashtable that maps type keys to buttons with m_dpm.
 * setTmplTypeLabel can change the caption text afterwards.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbApplet;
import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class OvEmbTemplCondGenPane extends OvEmbDialogPane {
    private OvEmbTextField m_tmplNameField;   // Dialog Pane Fields
    private OvEmbTextField m_descField;
    private JLabel m_tmplType;
    private ButtonGroup m_typeGroup;
    private JRadioButton m_matched, m_suppressMatched, m_suppressUnmatched;

    /**
     * The icon label fields are set by their initializers before this body runs, so createType can
     * place them.
     */
    public OvEmbTemplCondGenPane() {
        super("OvEmbTemplCondGenBundle");
        m_imagesNotLoaded = false;
        setLayout(new BorderLayout());
                
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        gridbagPane.setStdGaps();
        gridbagPane.gbc.fill = GridBagConstraints.BOTH;
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        gridbagPane.addField(createNameDesc());

        gridbagPane.gbc.fill = GridBagConstraints.NONE;
        gridbagPane.gbc.weightx = 0.0;
        gridbagPane.gbc.weighty = 0.0;
        gridbagPane.addField(createType());
        
        this.add(p, BorderLayout.CENTER);
        
        m_dpm.add("GENERAL_TMPL_NAME", m_tmplNameField);
        // The name field is registered first and then disabled, so it shows its value but cannot
        // be edited in this pane.
        m_tmplNameField.setEnabled(false);
        
        // Each key is the value that m_dpm associates with its button. Unlike the array form used
        // in the source-options pane, no button is selected by default here.
        Hashtable groupHT = new Hashtable();
        groupHT.put("MATCHED", m_matched);
        groupHT.put("SUPPRESS_MATCHED", m_suppressMatched);
        groupHT.put("SUPPRESS_UNMATCHED", m_suppressUnmatched);

        m_dpm.add("GENERAL_TYPE", groupHT);
   }
    
    /**
     * Field initializers: each new pane loads its own three icons through the applet.
     */
    private JLabel m_matLabel = new JLabel(OvEmbApplet.getInstance().loadImageIcon("match.gif"));    
    private JLabel m_supLabel = new JLabel(OvEmbApplet.getInstance().loadImageIcon("supmatch.gif"));    
    private JLabel m_supULabel = new JLabel(OvEmbApplet.getInstance().loadImageIcon("supunmatch.gif"));    
    private static boolean m_imagesNotLoaded = true;
    
    public String getLabel() {
        return m_bundle.getString("TAB_NAME");
    }



    /**
     * The caption keeps weightx 0 and the text field gets 1, so any extra width goes to the field.
     */
    private JPanel createNameDesc() {
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        gridbagPane.setFieldGaps();
        gridbagPane.gbc.fill = GridBagConstraints.HORIZONTAL;
        gridbagPane.gbc.weightx = 0.0;
        gridbagPane.gbc.weighty = 1.0;

        m_tmplType = new JLabel(m_bundle.getString("DESC_LABEL"));
        gridbagPane.addLabel(m_tmplType);
        
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        m_tmplNameField = new OvEmbTextField(20);
        gridbagPane.addField(m_tmplNameField);
        
        return p;
    }
    
    /**
     * Each button is added to m_typeGroup and placed after its icon label, so only one template
     * type can be selected at a time.
     */
    private JPanel createType(){
        JPanel p = new JPanel();
        p.setBorder(new TitledBorder(m_bundle.getString("TYPE_TITLE")));
        
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        gridbagPane.gbc.fill = GridBagConstraints.NONE;
        gridbagPane.gbc.weightx = 0.0;
        gridbagPane.gbc.weighty = 0.0;

        m_typeGroup = new ButtonGroup();

        m_matched = new JRadioButton(m_bundle.getString("TYPE_MATCHED"));
        m_typeGroup.add(m_matched);
        gridbagPane.addLabel(m_matLabel);
        gridbagPane.addField(m_matched);

        m_suppressMatched = new JRadioButton(m_bundle.getString("TYPE_SUP_MATCHED"));
        m_typeGroup.add(m_suppressMatched);
        gridbagPane.addLabel(m_supLabel);
        gridbagPane.addField(m_suppressMatched);
        
        m_suppressUnmatched = new JRadioButton(m_bundle.getString("TYPE_SUP_UNMATCHED"));
        m_typeGroup.add(m_suppressUnmatched);
        gridbagPane.addLabel(m_supULabel);
        gridbagPane.addField(m_suppressUnmatched);

        return p;    
    }
    
    /**
     * Replaces the caption text that createNameDesc read from the DESC_LABEL key; the label exists
     * once the constructor has returned.
     */
    public void setTmplTypeLabel(String label) {
    		m_tmplType.setText(label);
    }
}
