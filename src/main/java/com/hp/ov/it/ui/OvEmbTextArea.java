/*
 * A JTextArea that can carry a right-click menu with Copy and Paste items. Constructors without a
 * boolean always install the menu, and those with one install it only when it is true.
 * installPopup builds the menu, registers a MyPopupHandler as mouse listener and wires each item
 * to its action listener. The handler sets each item's enabled state from the selection and
 * editability, then shows the menu when the event is a popup trigger.
 */
package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.text.Document;

public class OvEmbTextArea extends JTextArea
{
    /**
     * These three fields are assigned only in installPopup, so they stay null when the area is
     * built with popup set to false.
     */
    private JPopupMenu      m_popup;
    private JMenuItem       copyAction;
    private JMenuItem       pasteAction;

    public OvEmbTextArea()
    {
        installPopup();
    }

    public OvEmbTextArea(boolean popup)
    {
        if(popup)
            installPopup();
    }

    public OvEmbTextArea(Document doc, boolean popup)
    {
        super(doc);
        if(popup)
            installPopup();
    }

    public OvEmbTextArea(Document doc)
    {
        super(doc);
        installPopup();
    }

    public OvEmbTextArea(Document doc, String text, int rows, int columns, boolean popup)
    {
        super(doc, text, rows, columns);
        if(popup)
            installPopup();
    }

    public OvEmbTextArea(Document doc, String text, int rows, int columns)
    {
        super(doc, text, rows, columns);
        installPopup();
    }

    public OvEmbTextArea(int rows, int columns, boolean popup)
    {
        super(rows, columns);
        if(popup)
            installPopup();
    }

    public OvEmbTextArea(int rows, int columns)
    {
        super(rows, columns);
        installPopup();
    }

    public OvEmbTextArea(String text, boolean popup)
    {
        super(text);
        if(popup)
            installPopup();
    }

    public OvEmbTextArea(String text)
    {
        super(text);
        installPopup();
    }

    public OvEmbTextArea(String text, int rows, int columns, boolean popup)
    {
        super(text, rows, columns);
        if(popup)
            installPopup();
    }

    public OvEmbTextArea(String text, int rows, int columns)
    {
        super(text, rows, columns);
        installPopup();
    }

    private void installPopup()
    {
        m_popup = new JPopupMenu();
        // Each item is assigned inside the add call, so the field and the menu entry are the same
        // object.
        m_popup.add(copyAction = new JMenuItem("Copy"));
        m_popup.add(pasteAction = new JMenuItem("Paste"));
        // The area is passed as both text area and owner, which is why the handler can cast
        // m_owner back to OvEmbTextArea.
        this.addMouseListener(new MyPopupHandler(this, this, m_popup));   // Set an external MouseListener
        copyAction.addActionListener(new performCopyAction());
        pasteAction.addActionListener(new performPasteAction());
    }
	
    class performCopyAction implements ActionListener
    {
        public void actionPerformed(ActionEvent aevt)
        {
            // With no selection, the whole text is selected so that copy puts all of it on the
            // clipboard, and select(0,0) then drops that temporary selection. An existing
            // selection is copied and left in place.
            boolean autoDeselect = false;
            if(getSelectedText() == null)
            {
                selectAll();
                autoDeselect = true;
            }
            copy();
            if(autoDeselect)
                select(0,0);
        }
    }

    class performPasteAction implements ActionListener
    {
        public void actionPerformed(ActionEvent aevt)
        {
            // JTextComponent.paste replaces any selected text with the clipboard contents.
            paste();
        }
    }

	// Private MyPopupHandler class
    // Updates the Copy/Paste items and shows the popup menu on a popup trigger.
    private static class MyPopupHandler extends MouseAdapter
	{
        private Component   m_owner;                             // menu owner
        private JPopupMenu  m_popup;                             // pop up menu to display upon right click of mouse button
        private OvEmbTextArea textArea;

        /**
         * This form leaves the menu null, so the mouse methods only update item states until
         * setPopup supplies a menu.
         */
        public MyPopupHandler(OvEmbTextArea t, Component owner)
		{
			this(t, owner, null);
		}

        public MyPopupHandler(OvEmbTextArea t, Component owner, JPopupMenu popup)
        {
			textArea = t;
			m_owner = owner;
            m_popup = popup;
        }

        // Response to the mouse being pressed to see if it is a popup
        public void mousePressed(MouseEvent e)
        {
            // Copy is enabled only while text is selected, and Paste only while the area is
            // editable. Both states are refreshed just before the menu can open.
            if(((OvEmbTextArea)m_owner).getSelectedText() == null)
                textArea.copyAction.setEnabled(false);
            else
                textArea.copyAction.setEnabled(true);
            if(((OvEmbTextArea)m_owner).isEditable() == false)
                textArea.pasteAction.setEnabled(false);
            else
                textArea.pasteAction.setEnabled(true);
            // The same steps run in mouseReleased because the popup trigger arrives on press on
            // some platforms and on release on others.
            if(e.isPopupTrigger())
                if(m_popup != null)
                    m_popup.show(m_owner, e.getX(), e.getY());
        }

        // Response to the mouse being released to see if it is a popup
        public void mouseReleased(MouseEvent event)
        {
            if(((OvEmbTextArea)m_owner).getSelectedText() == null)
                textArea.copyAction.setEnabled(false);
            else
				textArea.copyAction.setEnabled(true);
            if(((OvEmbTextArea)m_owner).isEditable() == false)
                textArea.pasteAction.setEnabled(false);
            else
                textArea.pasteAction.setEnabled(true);
            if(event.isPopupTrigger())
                if(m_popup != null)
                    m_popup.show(m_owner, event.getX(), event.getY());
        }

		public void setPopup(JPopupMenu popup)
		{
			m_popup = popup;
		}
    }
}
