/*
 * Builds the "Instructions" tab directly on this pane: a checkbox above a scrolling text area,
 * bound in m_dpm to INSTRUCT_INSTRUCTION_TEXT and INSTRUCT_INSTRUCTIONS.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbTextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

public class OvEmbInstPane extends OvEmbDialogPane {

    /**
     * Constructor
     */
    public OvEmbInstPane() {
        super("OvEmbInstBundle");

        OvEmbDialogGridBag bag = new OvEmbDialogGridBag(this);
        bag.setStdGaps();

        m_instructCB = new JCheckBox(m_bundle.getString("INSTRUCT_QUERY"));
        bag.gbc.fill    = GridBagConstraints.NONE;
        bag.gbc.weightx = 1.0;
        // The row weights 0.1 and 0.9 split extra vertical space 1:9; for example, 100 spare
        // pixels give 10 to the checkbox row and 90 to the text area.
        bag.gbc.weighty = 0.1;
        bag.addField(m_instructCB);

        bag.modifyInsets(0, 20, 0, 0);
        bag.gbc.fill    = GridBagConstraints.BOTH;
        bag.gbc.weightx = 1.0;
        bag.gbc.weighty = 0.9;
        m_instructField = new OvEmbTextArea();
        m_instructField.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The overrides fix the scroll pane's minimum at 100x75 and its maximum at 800x600
        // whatever its content; GridBagLayout falls back to the minimum size when space is short.
        JScrollPane pane = new JScrollPane() {
            public Dimension getMinimumSize() {
                return new Dimension(100, 75);
            }

            public Dimension getMaximumSize() {
                return new Dimension(800, 600);
            }
        };
        // Both scrollbars are always shown, so the viewport does not change size when the text
        // starts to overflow.
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // Adding the text area to the viewport makes it the scrolled view.
        pane.getViewport().add(m_instructField);
        bag.addField(pane);

        m_dpm.add("INSTRUCT_INSTRUCTION_TEXT",     m_instructCB);
        m_dpm.add("INSTRUCT_INSTRUCTIONS",  m_instructField);
    }

    /**
     * Get the tab label
     */
    public String getLabel() {
        return "Instructions";
    }

    // Instruction checkbox and text
    private JCheckBox       m_instructCB;
    private OvEmbTextArea   m_instructField;
}
