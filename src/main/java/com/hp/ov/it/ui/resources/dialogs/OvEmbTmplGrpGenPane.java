/*
 * Builds the general tab of a template-group dialog, which holds a single description field and
 * its caption inside a padded panel. The constructor builds the panel and then registers the field
 * with m_dpm under GENERAL_DESCRIPTION. enableDiasableDataFields disables the field and its
 * caption for access type 0.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class OvEmbTmplGrpGenPane extends OvEmbDialogPane {
    private OvEmbTextField m_descField;

    private JLabel m_descLabel;			// We need to disable this fields for ACL
    
 
    public OvEmbTmplGrpGenPane() {
        super("OvEmbMesgTemplGenBundle");
       
        setLayout(new BorderLayout());
                
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        gridbagPane.setStdGaps();
        gridbagPane.gbc.weighty=0.33;
        gridbagPane.gbc.weightx=1.0;
        gridbagPane.gbc.fill=GridBagConstraints.BOTH;
        gridbagPane.addField(createNameDescPanel());
        
        this.add(p, BorderLayout.CENTER);
        
        // Registered only after createNameDescPanel has run, so m_descField is not null here.
        m_dpm.add("GENERAL_DESCRIPTION", m_descField);
    }
    

    /**
     * The title is a fixed string and is not read from the bundle.
     */
    public String getLabel() {
        return "General";
    }



    private JPanel createNameDescPanel() {
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        gridbagPane.setFieldGaps();
        gridbagPane.gbc.fill = GridBagConstraints.HORIZONTAL;
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        // Description
        m_descLabel = new JLabel(m_bundle.getString("DESC_LABEL"));
        gridbagPane.addLabel(m_descLabel);
        
        m_descField = new OvEmbTextField(20);
        // The pair starts editable; within this class, only enableDiasableDataFields turns it off.
        setTextPairEditable(true, m_descField, m_descLabel);
        gridbagPane.addField(m_descField);

        
        // The empty border pads the panel by 30 above and below and by 10 at each side.
        p.setBorder(new EmptyBorder(30,10,30,10));
        return p;
    }
    
    
    /**
     *   This method enables/disables the datafields depending on the typeOfAccess
     *   that belongs to the different acl users
     */
    public void enableDiasableDataFields(int typeOfAccess){
    	this.m_typeOfAccess = typeOfAccess;
        // Any value other than 0 is only stored in the inherited m_typeOfAccess and leaves the
        // field's state unchanged.
        switch(m_typeOfAccess){
			case 0: // no access
        		setTextPairEditable(false, m_descField, m_descLabel);
				break;
	    }
    }
}
