package com.hp.ov.it.ui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Canvas that breaks its text at spaces into lines no wider than the current width.
 */
class OvEmbWrapLabel extends Canvas
{
	private FontMetrics m_fontMetrics;

	private int m_initialWidth;
	
	private Vector m_lines = new Vector();
	
	private Dimension m_prefSize = new Dimension();
	
	private String m_text;
	
	/** If the actual size of the panel has been used for layout yet. */
	private boolean m_valid = false;
	
	public OvEmbWrapLabel(int initialWidth)
	{
		this("", initialWidth);
	}
	
	public OvEmbWrapLabel(String text, int initialWidth)
	{
		m_text = text;
		m_initialWidth = initialWidth;
		setFont(new Font("SansSerif", Font.PLAIN, 12));
		m_fontMetrics = getFontMetrics(getFont());
	}
	
	/** Called during layout. */
	public Dimension getMinimumSize()
	{
		// Zero lets the layout shrink the label freely.
		return new Dimension(0, 0);
	}
	
	public Dimension getPreferredSize()
	{
		// Recomputed on every call.
		setLines();
		return m_prefSize;
	}
	
	public void paint(Graphics g)
	{
		// Baselines step by the line height: with ascent 12 and height 15, lines are drawn at y =
		// 11, 26, 41.
		for (int i = 0; i < m_lines.size(); i++)
			g.drawString((String)m_lines.elementAt(i),
					0,
					m_fontMetrics.getMaxAscent() - 1 + i * m_fontMetrics.getHeight());
		
		m_valid = true;
	}
	
	/** Specify new text with which to fill label. */
	public void setText(String text)
	{
		m_text = text;
		// Force layout to ensure that parent has a width.
		getParent().doLayout();
		setLines();
		invalidate();
		repaint();
	}
	
	/** Set the array of strings of which the labels is made up of based on text and size. */
	private void setLines()
	{
		// Get the most recent size of the panel.
		int width;
		// Until the first paint, the width given to the constructor is used.
		if (m_valid)
			width = getSize().width;
		else
			width = m_initialWidth;

		// Only spaces split words. A word wider than the width still stays whole on its own line.
		StringTokenizer st = new StringTokenizer(m_text, " ");
		
		// Add new lines to the label for each new line of text to be displayed.
		m_lines = new Vector();
		String line = " ";
		
		// Cycle through the words trying to split lines by width.
		if (st.hasMoreTokens())
		{
			// Get first word and start loop adding words to line until it is full.
			String word = st.nextToken();
			line = word + " ";
			
			while (st.hasMoreTokens())
			{
				word = st.nextToken();
				String testThisLine = line + word;
				if (m_fontMetrics.charsWidth(testThisLine.toCharArray(), 0, testThisLine.length()) > width)
				{
					m_lines.addElement(line.substring(0, line.length() - 1));
					line = word + " ";
				}
				else
				{
					line += word + " ";
				}
			}
		}
		// Empty or all-space text yields no lines and a height of zero.
		if (!line.equals(" "))
			m_lines.addElement(line.substring(0, line.length() - 1));
		
		// Now set the size properly.
		m_prefSize.width = width;
		// For example, 3 lines with a font height of 15 give 45.
		m_prefSize.height = m_fontMetrics.getHeight() * m_lines.size();
	}
}
