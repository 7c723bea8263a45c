/*
 * Mouse listener that shows fixed text on the shared status bar while the pointer is over a
 * component, and removes it when the pointer leaves or a button is pressed.
 */
package com.hp.ov.it.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OvEmbStatusBarUpdate
	extends MouseAdapter
{

	//-------------------------------------------------------------------------
	//
	public OvEmbStatusBarUpdate(String text)
	{
		m_text = text;
	}

	//-------------------------------------------------------------------------
	//
	public void mouseEntered(MouseEvent event)
	{
		// The component is used as the sender key, so entering it again replaces its message
		// instead of adding another.
		OvEmbStatusBar.getInstance().setText(event.getComponent(), m_text);
	}

	//-------------------------------------------------------------------------
	//
	public void mouseExited(MouseEvent event)
	{
		OvEmbStatusBar.getInstance().unsetText(event.getComponent());
	}

	//-------------------------------------------------------------------------
	//
	public void mousePressed(MouseEvent event)
	{
		// A press also removes the text, so it disappears as soon as the component is clicked.
		OvEmbStatusBar.getInstance().unsetText(event.getComponent());
	}
	private String m_text;

}
