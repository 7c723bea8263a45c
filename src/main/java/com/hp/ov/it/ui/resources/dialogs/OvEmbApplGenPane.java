/*
 * Builds the "General" tab for editing an application: the constructor stacks two sub-panels, one
 * for application properties and one for execute-as-user credentials, then binds each input widget
 * to a parameter key in m_dpm. The two create methods assign the field members, so they must run
 * before the m_dpm registrations, which would otherwise receive null. setFieldsEnabled switches
 * all seven registered widgets together. Label texts are looked up in m_bundle, whose bundle name
 * is handed to the superclass constructor.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Resource dialog for application templates
 */
public class OvEmbApplGenPane
    extends OvEmbDialogPane
{
    /**
     * Constructor
     */
    public OvEmbApplGenPane()
    {
        super("OvEmbApplGenBundle");

        setLayout(new BorderLayout());

        JPanel           center = new JPanel();
        OvEmbDialogGridBag    bag  = new OvEmbDialogGridBag(center) ;

        bag.setStdGaps();

        // These constraints are set once and reused by both addField calls below, so both
        // sub-panels fill their cells in both directions and take equal shares of extra vertical
        // space.
        bag.gbc.weighty = 0.33 ;
        bag.gbc.weightx = 1 ;
        bag.gbc.fill    = GridBagConstraints.BOTH ;
        bag.addField(createApplPropPanel()) ;
        bag.addField(createApplUserPropPanel()) ;

        add(center, BorderLayout.CENTER);

        // Each widget is registered under its parameter key; the combo box is bound the same way
        // as the text fields, under PRESENTATION.
        m_dpm.add("APPLLABEL", m_labelField) ;
        m_dpm.add("GENERAL_DESCRIPTION", m_descField) ;
        m_dpm.add("APPLCALL", m_applCallField) ;
        m_dpm.add("APPLCALLPARAMS", m_applCallParmsField) ;
        m_dpm.add("USERNAME", m_userNameField) ;
        m_dpm.add("PASSWORD", m_passwordField) ;
        m_dpm.add("PRESENTATION", m_presentationCombo) ;
    }

    /**
     * Get the tab label
     */
    public String getLabel()
    {
        return "General" ;
    }

    /**
     * method to enable/disable all fields of this panel
     */
    public void setFieldsEnabled( boolean f )
    {
        m_labelField.setEnabled(f)  ;
        m_descField.setEnabled(f)  ;
        m_applCallField.setEnabled(f)  ;
        m_applCallParmsField.setEnabled(f)  ;
        m_userNameField.setEnabled(f)  ;
        m_passwordField.setEnabled(f)  ;

        m_presentationCombo.setEnabled(f) ;
    }

    /**
     * Create the panel
     */
    private JPanel createApplPropPanel()
    {
        JPanel panel = new JPanel() ;
        OvEmbDialogGridBag        bag   = new OvEmbDialogGridBag(panel) ;
        JLabel                lab ;

        // The shared gbc is set to horizontal fill before any label or field is added, so every
        // row below stretches across the panel's width.
        bag.setFieldGaps() ;

        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1 ;
        bag.gbc.weighty = 1 ;

        lab = new JLabel( m_bundle.getString("LABEL_LABEL") ) ;
        bag.addLabel(lab);
        m_labelField = new OvEmbTextField(20) ;
        // Pairs the field with its label and starts it editable; the same call is repeated for
        // each text field in both panels.
        setTextPairEditable(true, m_labelField, lab);
        bag.addField(m_labelField) ;

        lab = new JLabel( m_bundle.getString("DESC_LABEL") ) ;
        bag.addLabel(lab);
        m_descField = new OvEmbTextField(20) ;
        setTextPairEditable(true, m_descField, lab);
        bag.addField(m_descField) ;

        lab = new JLabel( m_bundle.getString("APPLCALL_LABEL") ) ;
        bag.addLabel(lab);
        m_applCallField = new OvEmbTextField(20) ;
        setTextPairEditable(true, m_applCallField, lab);
        bag.addField(m_applCallField) ;

        lab = new JLabel( m_bundle.getString("APPLCALLPARAMS_LABEL") ) ;
        bag.addLabel(lab);
        m_applCallParmsField = new OvEmbTextField(20) ;
        setTextPairEditable(true, m_applCallParmsField, lab);
        bag.addField(m_applCallParmsField) ;

        lab = new JLabel( m_bundle.getString("PRESENTATION") ) ;
        bag.addLabel(lab);
        // Items are fixed strings rather than bundle lookups; the first item added becomes the
        // initial selection.
        m_presentationCombo = new JComboBox() ;
        m_presentationCombo.addItem("Window (Output Only)") ;
        m_presentationCombo.addItem("No Window (eg X Application)") ;
        // The combo box is added without setTextPairEditable, unlike the text fields above it.
        bag.addField(m_presentationCombo) ;


        // Adds 30 pixels of padding above and below and 10 on each side, separating this block
        // from the titled credentials panel beneath it.
        panel.setBorder( new EmptyBorder(30,10,30,10));

        return panel ;
    }

    /**
     * Create panel
     */
    private JPanel createApplUserPropPanel()
    {
        JPanel panel = new JPanel() ;
        // The titled border groups the user name and password fields under the execute-as-user
        // heading.
        panel.setBorder(new TitledBorder(m_bundle.getString("EXECUTEASUSER"))) ;
        OvEmbDialogGridBag        bag   = new OvEmbDialogGridBag(panel) ;
        JLabel                lab ;
        Insets spaceInsets    = new Insets(0, 0, 0, 0);
        Insets indentInsets   = new Insets(0, 10, 0, 0);
        bag.setFieldGaps() ;

        bag.gbc.fill = GridBagConstraints.HORIZONTAL;
        bag.gbc.weightx = 1 ;
        bag.gbc.weighty = 1 ;

        lab = new JLabel( m_bundle.getString("USERNAME") ) ;
        bag.addLabel(lab);
        m_userNameField = new OvEmbTextField(20) ;
        setTextPairEditable(true, m_userNameField, lab);
        bag.addField(m_userNameField) ;

        lab = new JLabel( m_bundle.getString("PASSWORD") ) ;
        bag.addLabel(lab);
        m_passwordField= new JPasswordField(20) ;
        // Each typed character is shown as an asterisk.
        m_passwordField.setEchoChar('*');
        setTextPairEditable(true, m_passwordField, lab);
        bag.addField(m_passwordField) ;

        return panel ;
    }


    // Application Name and Description
    private OvEmbTextField  m_labelField ;
    /**
     * These four fields are assigned in createApplPropPanel and stay null until it runs.
     */
    private OvEmbTextField  m_descField ;
    private OvEmbTextField  m_applCallField ;
    private OvEmbTextField  m_applCallParmsField ;

    /**
     * Assigned in createApplUserPropPanel and bound to USERNAME and PASSWORD.
     */
    private OvEmbTextField  m_userNameField ;
    private JPasswordField  m_passwordField ;

    /**
     * Presentation choice, bound to PRESENTATION.
     */
    private JComboBox       m_presentationCombo ;
}
