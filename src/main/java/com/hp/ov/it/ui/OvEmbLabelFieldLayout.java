package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
  *
  * OvEmbLabelFieldLayout is a layout manager for forms.  It arranges components into pairs;
  * a label is placed in the left column, and the corresponding field is
  * placed in the right column.  The arrangement consumes as much horizontal
  * space as possible, minus the specified margins.  <P>
  * The left sides of the components in each column are aligned.
  * The arrangement of fields can be considered to be in the following form:
  * <PRE>
  *     Label1__________Field1 ____________________
  *     Label2__________Field2 ____________________
  *     Label3__________FieldName__________________
  * </PRE>
  */
class OvEmbLabelFieldLayout extends Object implements LayoutManager {

    /** Margins: top, left, bottom, right */
    private int m_bottom, m_right;
    private int m_left;
    private int m_top;
    /**
     * Gaps between the two columns and between rows, in pixels.
     */
    private int m_colGap;
    private int m_rowGap;


    /**
      * Constructor.  The default margins are 10 pixels, with a 20 pixel
      * column gap and a 10 pixel row gap.
      */
    public OvEmbLabelFieldLayout() {
        this(10, 10, 10, 10, 20, 10);
    }  // --- end of OvEmbLabelFieldLayout() ---


    /**
      * This constructor allows the developer to specify different margins.
      */
    public OvEmbLabelFieldLayout(
        int top,
        int left,
        int bottom,
        int right
    ) {
        this(top, left, bottom, right, 20, 10);
    }  // --- end of OvEmbLabelFieldLayout() ---


    /**
      * Constructor.
      */
    public OvEmbLabelFieldLayout(
        int top,
        int left,
        int bottom,
        int right,
        int colGap,
        int rowGap
    ) {
        m_top = top;
        m_left = left;
        m_bottom = bottom;
        m_right = right;
        m_colGap = colGap;
        m_rowGap = rowGap;
    }  // --- end of OvEmbLabelFieldLayout() ---


    /**
      * Required method; not implemented.  Adding components to this layout
      * manager should be done via {@code add(Component)}, with no constraint parameter.
      */
    public void addLayoutComponent(
        String     name,
        Component  comp
    ) {
        // Not implemented...
    }  // --- end of addLayoutComponent() ---


    /**
      * Sets the size and position of components in the field.
      * Left-hand components get their preferred size; right-hand components
      * get their preferred height and stretch to the right margin.
      */
    public void layoutContainer(Container target) {

        // Components are taken by index in the order they were added: index 2r is the label and
        // 2r+1 the field of row r. Example with zero insets and the default margins: a widest
        // label of 80 gives right_x = 10+80+20 = 110. A 400-wide container then gives rightWidth =
        // 400-110-0-10 = 280.
        Insets  insets = target.getInsets();
        int     left_x = insets.left + m_left;
        int     right_x = left_x + getWidestOfLeftPrefSizes(target) + m_colGap;
        int     rightWidth = target.getSize().width - right_x - insets.right - m_right;
        int     y = insets.top + m_top;

        for (int i=0; i<target.getComponentCount(); i+=2) {
            layoutRow(i/2, target, left_x, right_x, y, rightWidth);
            // Each row is as tall as the taller of its two components' preferred heights.
            y += getPreferredHeightForRow(i/2, target) + m_rowGap;  // move to next row
        }

    }  // --- end of layoutContainer() ---


    /**
      * Method:  minimumLayoutSize<P>
      * Computes the minimum layout size.
      *
      * @param target The container in which the layout size is computed.
      * @return The minimum size for this layout.
      *
      * @precondition <BR>
      * &nbsp; &nbsp; The container must be already built with components.<P>
      * @see #preferredLayoutSize
      */
    public Dimension minimumLayoutSize(Container target) {

        Dimension  dim = new Dimension(0, 0);
        int        i;  // so we can reference it after the loop terminates

        dim.width = m_left
                    + getWidestOfLeftMinSizes(target)
                    + m_colGap
                    + getWidestOfRightMinSizes(target)
                    + m_right;

        for (i=0; i<target.getComponentCount(); i+=2) {
            dim.height += getMinHeightForRow(i/2, target) + m_rowGap;
        }

        // The loop adds one rowGap more than there are gaps between rows. With no components, no
        // gap was added and none is taken off. Example: three rows of 20 give 60+30-10 = 80, or
        // 100 after the default top and bottom margins.
        if (i != 0) {  // subtract excess rowGap
            dim.height -= m_rowGap;
        }

        dim.height += m_top + m_bottom;

        Insets  insets = target.getInsets();
        dim.height += insets.top + insets.bottom;
        dim.width  += insets.left + insets.right;

        return dim;

    }  // --- end of minimumLayoutSize() ---


    /**
      * Method:  preferredLayoutSize<P>
      * Computes the preferred layout size.
      *
      * @param target The container in which the layout size is computed.
      * @return The preferred size for this layout.
      *
      * @precondition <BR>
      * &nbsp; &nbsp; The container must be already built with components.<P>
      * @see #minimumLayoutSize
      */
    public Dimension preferredLayoutSize(Container target) {

        Dimension  dim = new Dimension(0, 0);
        int        i;  // so we can reference it after the loop terminates

        dim.width = m_left
                    + getWidestOfLeftPrefSizes(target)
                    + m_colGap
                    + getWidestOfRightPrefSizes(target)
                    + m_right;

        Insets  insets = target.getInsets();
        dim.width  += insets.left + insets.right;

        // The preferred width never drops below the container's current width; the minimum size
        // has no such floor.
        if (dim.width < target.getSize().width) {
            dim.width = target.getSize().width;
        }

        for (i=0; i<target.getComponentCount(); i+=2) {
            dim.height += getPreferredHeightForRow(i/2, target) + m_rowGap;
        }

        if (i != 0) {
            dim.height -= m_rowGap;
        }

        dim.height += m_top + m_bottom + insets.top + insets.bottom;

        return dim;

    }  // --- end of preferredLayoutSize() ---


    /**
      * Required method; not implemented.  Components can only be removed
      * via {@code remove(Component)} or {@code removeAll()}.
      */
    public void removeLayoutComponent(Component comp) {
        // Not implemented...
    }  // --- end of removeLayoutComponent() ---


    /**
     * Internal method to return the minimum height for the row in
     * which component {@code index} is found (rows are 0-based).
     */
    private int getMinHeightForRow(
        int        index,
        Container  target
    ) {
        Component leftComp = target.getComponent(index*2);
        Component rightComp;
        // With an odd component count, the last row has no field and its height comes from the
        // label alone.
        if (target.getComponentCount() >= 2*(index+1)) {
            rightComp = target.getComponent(index*2+1);
        }
        else {
            rightComp = leftComp;  // make them the same; select either one
        }
        return (Math.max(leftComp.getMinimumSize().height, rightComp.getMinimumSize().height));
    }  // --- end of getMinHeightForRow() ---


    /**
     * Internal method to return the preferred height for the row in
     * which component {@code index} is found (rows are 0-based).
     */
    private int getPreferredHeightForRow(
        int        index,
        Container  target
    ) {
        Component leftComp = target.getComponent(index*2);
        Component rightComp;
        if (target.getComponentCount() >= 2*(index+1)) {
            rightComp = target.getComponent(index*2+1);
        }
        else {
            rightComp = leftComp;  // make them the same; select either one
        }
        return (Math.max(leftComp.getPreferredSize().height, rightComp.getPreferredSize().height));
    }  // --- end of getPreferredHeightForRow() ---


    /**
     * Internal method to return the minimum width of the components found
     * in the left-hand column of the layout.
     */
    private int getWidestOfLeftMinSizes(Container target) {

        Component  comp;
        Component  currWidest = null;  // current widest found so far

        for (int i=0; i<target.getComponentCount(); i+=2) {
            comp = target.getComponent(i);
            // The first component seeds the search. An empty container yields 0, which keeps the
            // size sums valid.
            if (currWidest == null) {
                currWidest = comp;
            }
            else if (comp.getMinimumSize().width > currWidest.getMinimumSize().width) {  // a new widest component!
                currWidest = comp;
            }
        }

        if (currWidest == null) {  // container has no children!!
            return 0;
        }
        else {
            return currWidest.getMinimumSize().width;
        }

    }  // --- end of getWidestOfLeftMinSizes() ---


    /**
     * Internal method to return the preferred width of the components found
     * in the left-hand column of the layout.
     */
    private int getWidestOfLeftPrefSizes(Container target) {

        Component  comp;
        Component  currWidest = null;  // current widest found so far

        for (int i=0; i<target.getComponentCount(); i+=2) {
            comp = target.getComponent(i);
            if (currWidest == null) {
                currWidest = comp;
            }
            else if (comp.getPreferredSize().width > currWidest.getPreferredSize().width) {  // a new widest component!
                currWidest = comp;
            }
        }

        if (currWidest == null) {  // container has no children!!
            return 0;
        }
        else {
            return currWidest.getPreferredSize().width;
        }

    }  // --- end of getWidestOfLeftPrefSizes() ---


    /**
     * Internal method to return the minimum width of the components found
     * in the right-hand column of the layout.
     */
    private int getWidestOfRightMinSizes(Container target) {

        Component  comp;
        Component  currWidest = null;  // current widest found so far

        // Fields occupy the odd indices, starting at 1.
        for (int i=1; i<target.getComponentCount(); i+=2) {
            comp = target.getComponent(i);
            if (currWidest == null) {
                currWidest = comp;
            }
            else if (comp.getMinimumSize().width > currWidest.getMinimumSize().width) {  // a new widest component!
                currWidest = comp;
            }
        }

        if (currWidest == null) {  // container has no children!!
            return 0;
        }
        else {
            return currWidest.getMinimumSize().width;
        }

    }  // --- end of getWidestOfRightMinSizes() ---


    /**
     * Internal method to return the preferred width of the components found
     * in the right-hand column of the layout.
     */
    private int getWidestOfRightPrefSizes(Container target) {

        Component  comp;
        Component  currWidest = null;  // current widest found so far

        for (int i=1; i<target.getComponentCount(); i+=2) {
            comp = target.getComponent(i);
            if (currWidest == null) {
                currWidest = comp;
            }
            else if (comp.getPreferredSize().width > currWidest.getPreferredSize().width) {  // a new widest component!
                currWidest = comp;
            }
        }

        if (currWidest == null) {  // container has no children!!
            return 0;
        }
        else {
            return currWidest.getPreferredSize().width;
        }

    }  // --- end of getWidestOfRightPrefSizes() ---


    /**
     * Internal method to set the layout of the {@code row}-th row of components.
     * This method actually assigns the bounds (depending on the row).
     */
    private void layoutRow(
        int         row,
        Container   target,
        int         left_x,
        int         right_x,
        int         y,
        int         rightWidth
    ) {

        Component  leftComp = target.getComponent(row*2);
        leftComp.setBounds(left_x, y, leftComp.getPreferredSize().width, leftComp.getPreferredSize().height);

        // A trailing label without a field is placed alone. A field always gets the full remaining
        // width, whatever its preferred width.
        if (target.getComponentCount() >= 2*(row+1)) {
            Component  rightComp = target.getComponent(row*2+1);
            rightComp.setBounds(right_x, y, rightWidth, rightComp.getPreferredSize().height);
        }


    }  // --- end of layoutRow() ---

} /* --- end of class OvEmbLabelFieldLayout --- */
