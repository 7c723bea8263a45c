/*
 * Lays out a container with a GridBagLayout, adding components one by one with the shared public
 * constraints object gbc. The label and field helpers set weights, fill, anchor and row ending
 * before each add, and restore some of these fields afterwards while others stay changed for later
 * adds. reset, setStdGaps, setFieldGaps and modifyInsets tune gbc between adds, so the order of
 * calls decides each component's constraints.
 */
package com.hp.ov.it.ui;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;

public class OvEmbDialogGridBag
{
	// Takes a container and will set the layout for it.
	
	public OvEmbDialogGridBag(Container cont)
	{
		super();
		m_cont = cont;
		m_cont.setLayout(m_gb);
	}
	
	// Set constraints and add comp to container
	public void add(JComponent comp)
	{
		// Set constraints
		gbc.weightx = 0;
		gbc.weighty = 0;
		// setConstraints stores a copy of gbc, so later changes to gbc do not alter components
		// already added.
		m_gb.setConstraints(comp,gbc);
		m_cont.add(comp);
	}

	public void addLabel(JComponent comp)
	{
		// Fill and ipadx are restored after the add, but weightx 0.15 and weighty 0 stay in gbc
		// for the next component.
		int savedGBCFill = gbc.fill;
		int savedGBCIpadx = gbc.ipadx;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.ipadx = 2;
		gbc.weightx = 0.15;
		gbc.weighty = 0;
		m_gb.setConstraints(comp,gbc);
		m_cont.add(comp);
		gbc.ipadx = savedGBCIpadx;
		gbc.fill = savedGBCFill;
	}
	
	public void addField(JComponent comp, boolean endRow)
	{		
		// Only anchor and gridwidth are restored; weights of 1 and 1 stay for later adds.
		int   savedGBCAnchor = gbc.anchor;
		int   savedGBCGW = gbc.gridwidth;
		
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1;
		gbc.weighty = 1;
		if (endRow)
		{
			// REMAINDER makes this the last component in its row, so the next add starts a new
			// row.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
		}
		m_gb.setConstraints(comp,gbc);
		m_cont.add(comp);
		// Reset gbc 
		gbc.anchor = savedGBCAnchor;
		gbc.gridwidth = savedGBCGW;		
	}
	
	public void addField(JComponent comp) {
	  // Default behaviour is to end the row
	  addField(comp, true);
	}

	public void addField(JComponent comp, double wX, double wY, int fill, boolean endRow) 
	{		
		// Set constraints
		gbc.weightx = wX;
		gbc.weighty = wY;
		// Fill is not restored, unlike anchor and gridwidth, and carries over to later adds.
		gbc.fill = fill;
		
		int savedGBCAnchor = gbc.anchor;
		int savedGBCGW = gbc.gridwidth;
		
		gbc.anchor = GridBagConstraints.WEST;
		if (endRow)
		{
			gbc.gridwidth = GridBagConstraints.REMAINDER;
		}
		m_gb.setConstraints(comp,gbc);
		m_cont.add(comp);

		// Reset gbc
		gbc.anchor = savedGBCAnchor;
		gbc.gridwidth = savedGBCGW;
	}

	public void addField(JComponent comp, double wX, double wY, int fill) 
	{		
		addField(comp, wX, wY, fill, true);
	}
	
	public void reset()
	{
		// Fresh constraints drop any insets, padding, fill and weights set before.
		gbc = new GridBagConstraints();
	}
	
	public void setStdGaps()
	{
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.ipadx = 3;
		gbc.ipady = 3;
	}

	public void setFieldGaps()
	{
		gbc.insets = new Insets(3, 0, 3, 0);
	}
		
	public void modifyInsets(int top, int left, int bottom, int right)
	{
	   // Adds to the current insets rather than replacing them: for example, after setStdGaps,
	   // modifyInsets(0, 5, 0, 0) gives a left inset of 8.
	   gbc.insets.top += top;
	   gbc.insets.left += left;
	   gbc.insets.bottom += bottom;
	   gbc.insets.right += right;
	}
	
	private GridBagLayout m_gb = new GridBagLayout();
	/**
	 * Public so callers can set any constraint field directly between adds.
	 */
	public GridBagConstraints gbc = new GridBagConstraints();
	private Container  m_cont;
}
