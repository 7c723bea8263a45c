/*
 * The preferred size stays the same for either orientation and any range.
 */
package com.hp.ov.it.ui;

import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.JScrollBar;

// A small scroll bar with a fixed preferred size, used as a spinner control.
//
public class OvEmbSpinner extends JScrollBar {

	//-------------------------------------------------------------------------
	//
	public OvEmbSpinner(int orientation) {
		super(orientation);
		// System colors make the control follow the platform's text and control colors.
		setForeground(SystemColor.textText);
		setBackground(SystemColor.control);
	}

	//-------------------------------------------------------------------------
	//
	//
	public OvEmbSpinner(int orientation,
						int value,
						int visible_amount,
						int min,
						int max) {
		super(orientation, value, visible_amount, min, max);
		setForeground(SystemColor.textText);
		setBackground(SystemColor.control);
	}

	//-------------------------------------------------------------------------
	//
	public synchronized Dimension getPreferredSize() {
		// A new Dimension is returned on each call, so a caller that changes it does not affect
		// later calls.
		return new Dimension(13, 20);
	}
}
