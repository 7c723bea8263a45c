/*
 * Builds a one-field "Condition Defaults" tab: a labelled message group text field bound to
 * COND_INFO_MESSAGE_GROUP in m_dpm.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class OvEmbCondDefMesgPane
    extends OvEmbDialogPane
{
    /**
     * Constructor
     */
    public OvEmbCondDefMesgPane()
    {
        super("OvEmbCondDefBundle") ;

        setLayout( new BorderLayout() ) ;

        JPanel center = new JPanel() ;
        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(center) ;

        // Called before the label is added so that the changed insets are in effect for the
        // components placed after it.
        bag.modifyInsets(0,20,0,0) ;
        bag.addLabel( new JLabel(m_bundle.getString("INFO_MESSAGE_GROUP")) ) ;

        m_mesgGroupField = new OvEmbTextField(20) ;

        // Fill and weights are set after the label is added, so only the text field stretches
        // horizontally.
        bag.gbc.fill    = GridBagConstraints.HORIZONTAL ;
        bag.gbc.weightx = 1 ;
        bag.gbc.weighty = 1 ;
        bag.addField(m_mesgGroupField) ;

        add(center, BorderLayout.CENTER) ;

        m_dpm.add("COND_INFO_MESSAGE_GROUP", m_mesgGroupField) ;
    }

    /**
     * Returns the tab label
     */
    public String getLabel()
    {
        return "Condition Defaults" ;
    }



    // message group field
    private OvEmbTextField m_mesgGroupField ;

}
