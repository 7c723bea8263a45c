package com.hp.ov.it.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * The GridBagConstraints objects can be quite finiky and setting values is not
 * always straight forward when you want things laid out the way they should.
 */
public class OvEmbGridBagConstraints {
    /** return a GridBagConstraints variable */
    public GridBagConstraints getConstraints() {
        // gbc stays null until setConstraints(GridBagConstraints) is called, and every setter
        // below dereferences it.
        return gbc;
    }

    /** set a GridBagConstraints variable */
    public void setConstraints(GridBagConstraints gbc_) {
        gbc = gbc_;
    }

    /** aligning elements */
    static public final int A_CE = 10; // anchor center
    static public final int A_N = A_CE + 1; // North
    static public final int A_NE = A_CE + 2; // North East
    static public final int A_E = A_CE + 3; // East
    static public final int A_SE = A_CE + 4; // South East
    static public final int A_S = A_CE + 5; // South
    static public final int A_SW = A_CE + 6; // South West
    static public final int A_W = A_CE + 7; // West
    static public final int A_NW = A_CE + 8; // North West

    /** fill types */
    static public final int F_N = 0; // none
    static public final int F_B = F_N + 1; // both
    static public final int F_H = F_N + 2; // horizontal
    static public final int F_V = F_H + 1; // vertical

    /** The GridBagConstraints helper object - get and set methods */
    private GridBagConstraints gbc;

    /**
     * Set ALL of the GridBagConstraints variables.
     */
    public void setConstraints(int gridxVal, int gridyVal, int gridwidthVal, int gridheightVal,
            int ipadxVal, int ipadyVal, Insets insetsVal, int weightxVal, int weightyVal,
            int anchorVal, int fillVal) {
        // Fields are changed in place on the shared gbc. The weights arrive as ints, so this
        // overload allows only whole-number weights.
        gbc.gridx = gridxVal;
        gbc.gridy = gridyVal;
        gbc.gridwidth = gridwidthVal;
        gbc.gridheight = gridheightVal;
        gbc.ipadx = ipadxVal;
        gbc.ipady = ipadyVal;
        gbc.insets = insetsVal;
        gbc.weightx = weightxVal; // 0-based for fixed, non-zero/base'd for proportional
        gbc.weighty = weightyVal; // 0-based for fixed, non-zero/base'd for proportional
        gbc.anchor = anchorVal;
        gbc.fill = fillVal;
    }

    /**
     * Set the GridBagConstraints variables used most often.
     * 
     * The remaining variables are set to: ipadx = 0 ipady = 0
     * weightx = 1.0 weighty = 1.0
     */
    public void setConstraints(int gridxVal, int gridyVal, int gridwidthVal, int gridheightVal,
            Insets insetsVal, int anchorVal, int fillVal) {
        gbc.gridx = gridxVal;
        gbc.gridy = gridyVal;
        gbc.gridwidth = gridwidthVal;
        gbc.gridheight = gridheightVal;
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.insets = insetsVal;
        gbc.weightx = 1.0; // 0-based for fixed, non-zero/base'd for proportional
        gbc.weighty = 1.0; // 0-based for fixed, non-zero/base'd for proportional
        gbc.anchor = anchorVal;
        gbc.fill = fillVal;
    }

    /** set/resets the strechable properties on this field */
    void setStrechable(boolean flag) {
        // A weight of 1.0 on both axes makes the cell share extra space; 0 keeps it at its
        // preferred size.
        if (flag) { // set
            gbc.weightx = 1.0; // 0-based for fixed, non-zero/base'd for proportional
            gbc.weighty = 1.0; // 0-based for fixed, non-zero/base'd for proportional
        } else { // reset
            gbc.weightx = 0;
            gbc.weighty = 0;
        }
    }
} // class OvEmbGridBagConstraints
