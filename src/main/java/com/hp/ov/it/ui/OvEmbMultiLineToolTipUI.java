package com.hp.ov.it.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * Tool tip UI that shows the tip text on several lines, broken up by OvEmbPlafMacros.breakupLines
 * (at line separators and after 25 characters at a space).
 */
public class OvEmbMultiLineToolTipUI extends BasicToolTipUI
{
	private static OvEmbMultiLineToolTipUI ms_sharedInstance = new OvEmbMultiLineToolTipUI();

	/** Gap between the border and the text, left and right */
	private static final int MARGIN = 3;

	/**
	 * Registers this UI for every tool tip. The entries are developer defaults, so they survive a
	 * later change of the look and feel.
	 */
	public static void initialize()
	{
		String name = OvEmbMultiLineToolTipUI.class.getName();
		UIManager.put("ToolTipUI", name);
		// the class itself, so that Swing need not find it through a class loader
		UIManager.put(name, OvEmbMultiLineToolTipUI.class);
	}

	public static ComponentUI createUI(JComponent c)
	{
		return ms_sharedInstance;
	}

	public void paint(Graphics g, JComponent c)
	{
		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets insets = c.getInsets();
		String[] lines = OvEmbPlafMacros.breakupLines(((JToolTip) c).getTipText());

		g.setFont(c.getFont());
		g.setColor(c.getForeground());
		int y = insets.top + fm.getAscent();
		for (int i = 0; i < lines.length; i++)
		{
			g.drawString(lines[i], insets.left + MARGIN, y);
			y += fm.getHeight();
		}
	}

	public Dimension getPreferredSize(JComponent c)
	{
		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets insets = c.getInsets();
		String[] lines = OvEmbPlafMacros.breakupLines(((JToolTip) c).getTipText());

		int width = 0;
		for (int i = 0; i < lines.length; i++)
			width = Math.max(width, fm.stringWidth(lines[i]));
		return new Dimension(insets.left + insets.right + width + 2 * MARGIN,
				insets.top + insets.bottom + lines.length * fm.getHeight());
	}
}
