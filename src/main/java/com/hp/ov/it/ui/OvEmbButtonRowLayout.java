package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * OvEmbButtonRowLayout is a special purpose layout manager that
 * arranges all components in a row starting from the right hand side.
 * It adds small space for an outbound border in top, left, bottom and
 * right.
 */
class OvEmbButtonRowLayout 
	implements LayoutManager
{
	/**
	 * Margins in pixels, added inside the container insets. m_gap is the space between
	 * neighbouring components.
	 */
	private int m_bottom;
	private int m_left;
	private int m_right;
	private int m_top;
	private int m_gap;

	/**
	 * A default OvEmbButtonRowLayout with a gap of 6 pixels and
	 * 10 pixels top, left, bottom and right.
	 */
	public OvEmbButtonRowLayout()
	{
		this(10, 10, 10, 10, 6);
	}

	/**
	 * Constructs a OvEmbButtonRowLayout using the specified border
	 * border information and a gap of 6 pixels.
	 * @param top the number of pixels to allocate above the components
	 * @param left the number of pixels to allocate to the left of the components
	 * @param bottom the number of pixels to allocate below the components
	 * @param right the number of pixels to allocate to the right of the components
	 */
	public OvEmbButtonRowLayout(int top, int left, int bottom, int right)
	{
		this(top, left, bottom, right, 6);
	}

	/**
	 * Constructs a OvEmbButtonRowLayout using the specified border
	 * border information.
	 * @param top the number of pixels to allocate above the components
	 * @param left the number of pixels to allocate to the left of the components
	 * @param bottom the number of pixels to allocate below the components
	 * @param right the number of pixels to allocate to the right of the components
	 * @param gap the number of pixels between the components
	 */
	public OvEmbButtonRowLayout(int top, int left, int bottom, int right, int gap)
	{
		this.m_top    = top;
		this.m_left   = left;
		this.m_bottom = bottom;
		this.m_right  = right;
		this.m_gap		= gap;
	}

	/**
	 * Empty method in order to satisfy the LayoutManager
	 * interface.
	 */
	public void addLayoutComponent(String name, Component comp)
	{
	}

	/**
	 * Lays out the container in the specified panel.  This method
	 * actually reshapes the components in the specified target container
	 * in order to satisfy the contraints of this layout.
	 * @param target the specified component being laid out
	 * @see Container
	 */
	public void layoutContainer(Container target)
	{
		// Every component gets the same size: the widest and the tallest preferred size. The
		// height is not clamped to the container.
		Insets insets = target.getInsets();
		int width  = getWidestOfPrefSizes(target);
		int height = getTallestOfPrefSizes(target);

		// Starts at the right edge. Width 400, no insets, m_right 10 and widest 80 give x = 310;
		// the next x is 310 - 86 = 224.
		int x = target.getSize().width - insets.right - m_right - width;
		int y = insets.top + m_top;

		// Walks from the last component back to the first, so container order is the left-to-right
		// order on screen. Nothing wraps: when the container is too narrow, the leading components
		// get a negative x.
		for(int i = target.getComponentCount() - 1; i >= 0; i--)
		{
			Component component = target.getComponent(i);
			component.setBounds(x, y, width, height);
			x -= width + m_gap;
		}
	}


	/**
	 * Calculates the minimum size dimensions for the specified container,
	 * given the components it contains.
	 * @see java.awt.Component#getMinimumSize()
	 * @see OvEmbButtonRowLayout#preferredLayoutSize
	 */
	public Dimension minimumLayoutSize(Container target)
	{
		Dimension dim = new Dimension(0, 0);
		int count = target.getComponentCount();

		// With the defaults, three buttons of minimum width 80 need 10 + 240 + 10 + 2 * 6 = 272
		// pixels plus insets.
		dim.width = m_left + (count * getWidestOfMinSizes(target)) + m_right;
		// An empty container has no gaps, so its width is just m_left + m_right plus insets.
		if(count > 0)
			dim.width += m_gap * (count - 1);

		dim.height = m_top + getTallestOfMinSizes(target) + m_bottom;

		Insets insets = target.getInsets();
		dim.height += insets.top + insets.bottom;
		dim.width  += insets.left + insets.right;

		return dim;
	}


	/**
	 * Calculates the preferred size dimensions for the specified container,
	 * given the components it contains.
	 * @see #minimumLayoutSize
	 */
	public Dimension preferredLayoutSize(Container target)
	{
		Dimension dim = new Dimension(0, 0);
		int count = target.getComponentCount();

		dim.width = m_left + (count * getWidestOfPrefSizes(target)) + m_right;
		if(count > 0)
			dim.width += m_gap * (count - 1);

		dim.height = m_top + getTallestOfPrefSizes(target) + m_bottom;

		Insets insets = target.getInsets();
		dim.height += insets.top + insets.bottom;
		dim.width  += insets.left + insets.right;

		return dim;
	}

	/**
	 * Empty method in order to satisfy the LayoutManager
	 * interface.
	 */
	public void removeLayoutComponent(Component comp)
	{
	}

	/**
	 * Returns 0 when the container is empty. The same holds for the other three size helpers.
	 */
	private int getTallestOfMinSizes(Container target)
	{
		int tallest  = 0;
		int height   = 0;
		int count = target.getComponentCount();

		for(int i=0; i < count; i++)
		{
			Component component = target.getComponent(i);
			height = component.getMinimumSize().height;
			if(height > tallest)
				tallest = height;
		}

		return tallest;
	}

	private int getTallestOfPrefSizes(Container target)
	{
		int tallest  = 0;
		int height   = 0;
		int count = target.getComponentCount();

		for(int i=0; i < count; i++)
		{
			Component component = target.getComponent(i);
			height = component.getPreferredSize().height;
			if(height > tallest)
				tallest = height;
		}

		return tallest;
	}

	private int getWidestOfMinSizes(Container target)
	{
		int widest  = 0;
		int width   = 0;
		int count = target.getComponentCount();

		for(int i=0; i < count; i++)
		{
			Component component = target.getComponent(i);
			width = component.getMinimumSize().width;
			if(width > widest)
				widest = width;
		}

		return widest;
	}

	private int getWidestOfPrefSizes(Container target)
	{
		int widest  = 0;
		int width   = 0;
		int count = target.getComponentCount();

		for(int i=0; i < count; i++)
		{
			Component component = target.getComponent(i);
			width = component.getPreferredSize().width;
			if(width > widest)
				widest = width;
		}

		return widest;
	}
}
