package com.hp.ov.it.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/** This is a container for the Window menu.
 * 
 */
public class OvEmbWindowMenu extends JMenu
{
	/** The current instance of the window menu. */
	private static OvEmbWindowMenu ms_instance = null;

	/** Get the current instance of the window menu. */
	public static OvEmbWindowMenu getInstance()
	{
		// Created on the first call; every later call returns the same menu.
		if ( ms_instance == null )
			ms_instance = new OvEmbWindowMenu();
		return ms_instance;
	}

	/** Hash maintaining an association between each client frame and its corresponding
	 * menu item in this menu. */
	private Hashtable m_menuItems;

	/** Simple menu items on the window menu. */
	private JMenuItem close, closeAll, next, previous, cascade, tileHorizontally, tileVertically;

	/** Listener that closes the selected client frame. */
	private class CloseClientFrame implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// No selected frame means nothing to close.
				OvEmbClientFrame frame = OvEmbClientFrameList.getInstance().getSelected();
				if (frame == null)
				{
					return;
				}

				if (frame.isClosable())
				{
					// A vetoed close throws PropertyVetoException. It is swallowed, so the frame
					// stays open and no message is shown.
					frame.setClosed(true);
				}
				else
				{
					JOptionPane.showMessageDialog(new OvEmbFrame(),
									OvEmbResourceBundles.ms_GeneralBundle.getString("BROWSER_NOT_CLOSABLE"), 
									OvEmbResourceBundles.ms_GeneralBundle.getString("BROWSER_NOT_CLOSABLE_TITLE"), 
									JOptionPane.INFORMATION_MESSAGE);
				}
			}
			catch (PropertyVetoException ex)
			{
				// Do nothing.
			}
		}
	}

	/** Listener that closes all client frames. */
	private class CloseAllClientFrames implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{			
			// Iterates a copy, so the walk is not disturbed if closing a frame changes the frame
			// list.
			Vector frames = (Vector)OvEmbClientFrameList.getInstance().getFrameVector().clone();
			
			OvEmbEnumApply.forEach( frames.elements(), new OvEmbEnumApply.Action()
			{
				public Object execute(Object arg) 
				{
					try
					{
						OvEmbClientFrame frame = (OvEmbClientFrame)arg;
						
						if (frame.isClosable())
						{
							frame.setClosed(true);
						}
						else
						{ 
							// One message appears for each frame that cannot be closed.
							JOptionPane.showMessageDialog(new OvEmbFrame(),
													OvEmbResourceBundles.ms_GeneralBundle.getString("BROWSER_NOT_CLOSABLE"), 
													OvEmbResourceBundles.ms_GeneralBundle.getString("BROWSER_NOT_CLOSABLE_TITLE"), 
													JOptionPane.INFORMATION_MESSAGE);
						}
					}
					catch (PropertyVetoException ex)
					{
						// Do nothing.
					}
					
					return null;
				}
			});
		}
	}

	/** Listener that moves to the previous frame. */
	private class SelectPreviousClientFrame implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// With fewer than two frames there is nothing to switch to.
			if (OvEmbClientFrameList.getInstance().getNumberOfFrames() < 2)
				return;

			// The previous frame is the last one in the list.
			OvEmbClientFrame frame = OvEmbClientFrameList.getInstance().getLast();
			try
			{
				frame.setSelected(true);
			}
			catch (PropertyVetoException ex)
			{
				// Do nothing.
			}
		}
	}

	/** Listener that moves to the next frame. */
	private class SelectNextClientFrame implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (OvEmbClientFrameList.getInstance().getNumberOfFrames() < 2)
				return;

			OvEmbClientFrame frame = OvEmbClientFrameList.getInstance().getSelected();
			if (frame == null)
				return;

			// Moves the current frame to the end of the list, then selects whichever frame the
			// list reports as selected afterwards.
			OvEmbClientFrameList.getInstance().moveToEnd(frame);
			frame = OvEmbClientFrameList.getInstance().getSelected();
			try
			{
				frame.setSelected(true);
			}
			catch (PropertyVetoException ex)
			{
				// Do nothing.
			}
		}
	}

	/** Private constructor for singleton pattern. */
	private OvEmbWindowMenu()
	{
		// The fixed items are built once here; buildMenu only re-adds them and sets their enabled
		// state.
		super( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_WINDOW") );
		m_menuItems = new Hashtable();

		addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_WINDOW") ));

		close = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CLOSE") );
		close.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CLOSE") ));
		close.addActionListener(new CloseClientFrame());

		closeAll = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CLOSE_ALL") );
		closeAll.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CLOSE_ALL") ));
		closeAll.addActionListener(new CloseAllClientFrames());

		next = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_NEXT") );
		next.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_NEXT") ));
		next.addActionListener(new SelectNextClientFrame());

		previous = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_PREVIOUS") );
		previous.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_PREVIOUS") ));
		previous.addActionListener(new SelectPreviousClientFrame());

		cascade = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_CASCADE") );
		cascade.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_CASCADE") ));
		cascade.addActionListener(OvEmbMenuActions.CascadeAction.getInstance());

		tileHorizontally = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_TILE_HORIZONTALLY") );
		tileHorizontally.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_TILE_HORIZONTALLY") ));
		tileHorizontally.addActionListener(OvEmbMenuActions.TileHorizontallyAction.getInstance());

		tileVertically = new JMenuItem( OvEmbResourceBundles.ms_MenuBundle.getString("MENU_TILE_VERTICALLY") );
		tileVertically.addMouseListener(new OvEmbStatusBarUpdate( OvEmbResourceBundles.ms_MenuBundle.getString("STATUS_TILE_VERTICALLY") ));
		tileVertically.addActionListener(OvEmbMenuActions.TileVerticallyAction.getInstance());

		// Fills the menu for the frames that exist when the singleton is created.
		buildMenu();
	}

	/** Get the menu item associated with a frame. */
	public JMenuItem getMenuItem(OvEmbClientFrame frame)
	{
		// Returns null for a frame that had no entry at the last buildMenu.
		if (!m_menuItems.containsKey(frame))
			return null;
		return (JMenuItem)m_menuItems.get(frame);
	}

	/** Clear the menu and rebuild it. This method should be called after the client frame
	 * list changes or menu is first initialized.
	 */
	public void buildMenu()
	{
		// Removes from the last index down, so the indices still to be removed stay valid.
		for (int i= getItemCount() - 1; i >= 0; i--)
		{
			remove(i);
		}

		// With no frames every fixed item stays visible but disabled.
		boolean bThereAreNoBrowserWindows = OvEmbClientFrameList.getInstance().getFrameVector().isEmpty();

		close.setEnabled(!bThereAreNoBrowserWindows);
		add(close);

		closeAll.setEnabled(!bThereAreNoBrowserWindows);
		add(closeAll);

		addSeparator();

		next.setEnabled(!bThereAreNoBrowserWindows);
		add(next);

		previous.setEnabled(!bThereAreNoBrowserWindows);
		add(previous);

		addSeparator();

		cascade.setEnabled(!bThereAreNoBrowserWindows);
		add(cascade);

		tileHorizontally.setEnabled(!bThereAreNoBrowserWindows);
		add(tileHorizontally);

		tileVertically.setEnabled(!bThereAreNoBrowserWindows);
		add(tileVertically);

		if ( !bThereAreNoBrowserWindows )
		{
			addSeparator();

			final Hashtable newMenuItems = new Hashtable();
			OvEmbEnumApply.forEach( OvEmbClientFrameList.getInstance().getFrames(), new OvEmbEnumApply.Action()
			{
				public Object execute(Object arg)
				{
					FrameMenuItem menuItem;
					// Reuses existing items, so a frame keeps the same menu item across rebuilds.
					// All values are FrameMenuItem, which the cast relies on.
					if (m_menuItems.containsKey(arg))
						menuItem = (FrameMenuItem)m_menuItems.get(arg);
					else
						menuItem = new FrameMenuItem((OvEmbClientFrame)arg);

					newMenuItems.put(arg, menuItem);
					OvEmbWindowMenu.this.add(menuItem);
					return null;
				}
			});

			// Assign the new set of client frames menu items to the corresponding menu item hash;
			// this leaves the menu items that are no longer in use to be garbage collected.
			m_menuItems = newMenuItems;
		}
		else
		{
			// No frames, so no frame items are kept.
			m_menuItems.clear();
		}
	}

	/** Internal class used to represent an item in this menu. */
	private static class FrameMenuItem extends JMenuItem
	{
		/** Create an item referencing a particular frame. */
		public FrameMenuItem(final OvEmbClientFrame frame)
		{
			// The title is read only once, so a reused item keeps the title its frame had when the
			// item was made.
			super(frame.getTitle());
			addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent event)
					{
						try
						{
							// A vetoed selection is ignored.
							frame.setSelected(true);
						}
						catch (PropertyVetoException ex)
						{
							//ignore
						}
					}
				});
		}
	}
}
