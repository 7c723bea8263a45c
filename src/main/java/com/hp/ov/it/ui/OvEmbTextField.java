/*
 * A JTextField that can carry a right-click Copy/Paste menu. It is wired like OvEmbTextArea:
 * constructors with a boolean install the menu only when it is true, and the others always install
 * it. A MyPopupHandler mouse listener refreshes the enabled state of both items and shows the menu
 * on a popup trigger.
 */
package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

public class OvEmbTextField extends JTextField
{
    private JPopupMenu      m_popup;
    /**
     * When popup is false these items remain null, but no handler is added then, so nothing reads
     * them.
     */
    private JMenuItem       copyAction;
    private JMenuItem       pasteAction;

	public OvEmbTextField(int columns, boolean popup)
	{
		super(columns);
		if(popup)
			installPopup();
	}

	public OvEmbTextField(String text, int columns, boolean popup)
	{
		super(text, columns);
		if(popup)
			installPopup();
	}

	public OvEmbTextField(String text, int columns)
	{
		super(text, columns);
		installPopup();
	}

	public OvEmbTextField(String text, boolean popup)
	{
		super(text);
		if(popup)
			installPopup();
	}

	public OvEmbTextField(String text)
	{
		super(text);
		installPopup();
	}

	/**
	 * Uses the default JTextField constructor, so the field starts empty with zero columns.
	 */
	public OvEmbTextField(boolean popup)
	{
		if(popup)
			installPopup();
	}

	public OvEmbTextField(int columns)
	{
		super(columns);
		installPopup();
	}

	public OvEmbTextField()
	{
		installPopup();
	}

	private void installPopup()
    {
        m_popup = new JPopupMenu();
        m_popup.add(copyAction = new JMenuItem("Copy"));
        m_popup.add(pasteAction = new JMenuItem("Paste"));
        // Owner and field are the same object here, and the handler's cast of m_owner to
        // OvEmbTextField depends on that.
        this.addMouseListener(new MyPopupHandler(this, this, m_popup)); // Set an external MouseListener
        copyAction.addActionListener(new performCopyAction());
        pasteAction.addActionListener(new performPasteAction());
    }
	
    class performCopyAction implements ActionListener
    {
        public void actionPerformed(ActionEvent aevt)
        {
            boolean autoDeselect = false;
            // When nothing is selected, the whole text is copied by selecting all, and select(0,0)
            // afterwards clears that selection. A selection the user made is copied and kept.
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
            paste();
        }
    }

	// Private MyPopupHandler class - updates the Copy/Paste items and shows the popup menu on a popup trigger
    private static class MyPopupHandler extends MouseAdapter
	{
        private Component   m_owner;                             // menu owner
        private JPopupMenu  m_popup;                             // pop up menu to display upon right click of mouse button
        private OvEmbTextField textField;

        /**
         * Without a menu argument, m_popup is null and nothing is shown until setPopup is called.
         */
        public MyPopupHandler(OvEmbTextField tf, Component owner)
		{
			this(tf, owner, null);
		}

        public MyPopupHandler(OvEmbTextField tf, Component owner, JPopupMenu popup)
        {
			textField = tf;
			m_owner = owner;
            m_popup = popup;
        }

        // Response to the mouse being pressed to see if it is a popup
        public void mousePressed(MouseEvent e)
        {
            // Copy depends on a non-null selection and Paste on isEditable, evaluated at each
            // press and release.
            if(((OvEmbTextField)m_owner).getSelectedText() == null)
                textField.copyAction.setEnabled(false);
            else
                textField.copyAction.setEnabled(true);
            if(((OvEmbTextField)m_owner).isEditable() == false)
                textField.pasteAction.setEnabled(false);
            else
                textField.pasteAction.setEnabled(true);
            if(e.isPopupTrigger())
                if(m_popup != null)
                    m_popup.show(m_owner, e.getX(), e.getY());
        }

        // Response to the mouse being released to see if it is a popup
        public void mouseReleased(MouseEvent event)
        {
            if(((OvEmbTextField)m_owner).getSelectedText() == null)
                textField.copyAction.setEnabled(false);
            else
				textField.copyAction.setEnabled(true);
            if(((OvEmbTextField)m_owner).isEditable() == false)
                textField.pasteAction.setEnabled(false);
            else
                textField.pasteAction.setEnabled(true);
            // Both press and release check isPopupTrigger because platforms differ in which event
            // carries the trigger.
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
