/*
 * Builds the "General" tab for an application group: a single padded panel with a label field and
 * a description field, bound in m_dpm to GENERAL_LABEL and GENERAL_DESCRIPTION. It uses the same
 * bundle as the application pane. createNameDescPanel assigns both fields, so it runs before they
 * are registered.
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

/**
 * Resource dialog for application group templates
 */
public class OvEmbApplGrpGenPane extends OvEmbDialogPane
{
    /**
     * Constructor
     */
    public OvEmbApplGrpGenPane()
    {
        super("OvEmbApplGenBundle");
        setLayout( new BorderLayout() ) ;

        JPanel           center = new JPanel();
        OvEmbDialogGridBag    bag  = new OvEmbDialogGridBag(center) ;

        bag.setStdGaps() ;

        // With only one sub-panel in the grid, any positive weighty gives that panel all the extra
        // vertical space; the 0.33 only matters relative to other rows.
        bag.gbc.weighty = 0.33 ;
        bag.gbc.weightx = 1 ;
        bag.gbc.fill    = GridBagConstraints.BOTH ;

        bag.addField(createNameDescPanel()) ;

        add(center, BorderLayout.CENTER);

        // The label key here is GENERAL_LABEL, while the application pane binds its label field
        // under APPLLABEL.
        m_dpm.add("GENERAL_LABEL", m_labelField) ;
        m_dpm.add("GENERAL_DESCRIPTION", m_descField) ;
    }

    /** get the label for this pane */
    public String getLabel()
    {
        return "General" ;
    }

    /**
     * method to enable/disable all fields of this panel
     */
    public void setFieldsEnabled( boolean f )
    {
        // Both fields registered in the constructor are switched together.
        m_labelField.setEnabled(f)  ;
        m_descField.setEnabled(f)  ;
    }

    /** create name/description area */
    private JPanel createNameDescPanel()
    {
        JPanel panel = new JPanel() ;
        OvEmbDialogGridBag        bag   = new OvEmbDialogGridBag(panel) ;
        JLabel                lab ;

        bag.setFieldGaps() ;
        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1 ;
        bag.gbc.weighty = 1 ;

        lab = new JLabel( m_bundle.getString("LABEL_LABEL") ) ;
        bag.addLabel(lab) ;
        m_labelField = new OvEmbTextField(20) ;
        setTextPairEditable(true, m_labelField, lab);
        bag.addField(m_labelField) ;

        lab = new JLabel( m_bundle.getString("DESC_LABEL") ) ;
        bag.addLabel(lab);
        m_descField = new OvEmbTextField(20) ;
        setTextPairEditable(true, m_descField, lab);
        bag.addField(m_descField) ;

        // Same 30/10 padding as the application pane, so the two General tabs line up visually.
        panel.setBorder( new EmptyBorder(30,10,30,10));

        return panel ;
    }


    // Application Name and Description
    private OvEmbTextField   m_labelField ;
    private OvEmbTextField   m_descField ;
}
