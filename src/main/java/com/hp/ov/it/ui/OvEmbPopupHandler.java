/*
 * Shows a popup menu at the pointer over the owner component when a press or release is the
 * platform's popup trigger; both are checked because platforms differ on which one triggers.
 */
package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class OvEmbPopupHandler extends MouseAdapter {

    private JPopupMenu  m_popup;
    private Component   m_owner;

    /**
     * No menu shows until setPopup supplies one.
     */
    public OvEmbPopupHandler( Component owner ) {

	this( owner, null );
    }
  
    public OvEmbPopupHandler( Component owner, JPopupMenu popup ) {

	m_owner = owner;
	m_popup = popup;
    }

    public void mousePressed( MouseEvent event ) {

	if( event.isPopupTrigger() && m_popup != null )
	    m_popup.show( m_owner, event.getX(), event.getY() );
    }
  
    public void mouseReleased( MouseEvent event ) {
	
	if( event.isPopupTrigger() && m_popup != null )
	    m_popup.show( m_owner, event.getX(), event.getY() );
    }

    public void setPopup(JPopupMenu p) {
		m_popup=p;
    }
}
