package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
*    class OvEmbMainWindow implements the main frame which holds all other gui elements
*
*    Singleton - only one instance displayed
*/
public class OvEmbMainWindow extends OvEmbFrame
{
	/**
	 * Kept static because only one main window exists; the flag survives even before getInstance()
	 * has created the frame.
	 */
	private static boolean m_agentNeedsCommitting;
	private static OvEmbMainWindow m_mainWindow = null;
	private static Image m_mainWindowIcon = null;
	private JPanel m_toolBar = new JPanel();
  
	/** Gets the instance (and creates it if necessary) */
	public static OvEmbMainWindow getInstance()
	{
		// Creating the instance also packs and shows the window, so the first call here makes the
		// frame visible.
		if( m_mainWindow == null ) 
		{
			m_mainWindow = new OvEmbMainWindow();
		}
		
		return m_mainWindow;
	}
  
	/** Tells whether the agent has information that needs to be
	committed to the agent */
	public static boolean getAgentNeedsCommitting()
	{
		return m_agentNeedsCommitting;
	}
    
	/**
	 * pack() in the constructor sizes the frame from this fixed 1000 x 600.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(1000,600);
	}
    
	/**
	 * Lets callers check for the window without creating it, which getInstance() would do and so
	 * show the frame.
	 */
	public static boolean hasBeenCreated()
	{
		if (m_mainWindow == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
    
	/** Indicates that the agent needs committing (this can be an
	* attribute of this class b/c only one instance exists)
	*/ 
	public static void setAgentNeedsCommitting()
	{
		m_agentNeedsCommitting = true;
      
		// activate the nodeNeedsCommit context if connected
		OvEmbTreeItem treeItem = OvEmbScopingArea.getInstance().getSelectedTreeItem();
		if (treeItem != null)
		{
			// Tree item types 3 and 6 always get the needs-commit context; types 2 and 5 get it
			// only when they hold the connected node.
			if ((treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_SINGLE) || (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_SINGLE))
			{
				OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
			}
			else if ((treeItem.getType() == OvEmbTreeItem.TYPE_CONF_NODE_CLUSTER) || (treeItem.getType() == OvEmbTreeItem.TYPE_OPER_NODE_CLUSTER))
			{
				// For types 2 and 5 the user object must be an OvEmbNode, or this cast throws.
				OvEmbNode node = (OvEmbNode)treeItem.getUserObject();
				OvEmbNode connectedNode = OvEmbScopingArea.getInstance().getConnectedEmbNode();
				if (node.equals(connectedNode))
				{ // it is the connected node
					OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
				}
			}
		}
	}
  
	/** Indicates that the agent no longer needs committing
	*/ 
	public static void unsetAgentNeedsCommitting()
	{
		// Deactivates the context whatever tree item is selected.
		m_agentNeedsCommitting = false;
      
		// deactivate the nodeNeedsCommit context
		OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);     
	}
  
	/** Asks for confirmation, commits pending changes and closes the main window */
	public static void close()
	{
		// ask for permission to exit
		int response = JOptionPane.showConfirmDialog(getInstance(),
			OvEmbResourceBundles.ms_TreeBundle.getString("ASK_BROWSER_EXIT_TEXT"),
			OvEmbResourceBundles.ms_TreeBundle.getString("ASK_BROWSER_EXIT_TITLE"),
			JOptionPane.YES_NO_OPTION);
		// Any answer but Yes, including closing the dialog, cancels the exit and leaves the window
		// open.
		if( response != JOptionPane.YES_OPTION ) return;
		
		if( getAgentNeedsCommitting() )
		{
			OvEmbLogger.logTrace(
				OvEmbMainWindow.getInstance(),
				"===========Agent Needs Committing at EXIT=="+
				"==");
          
			// With prompting on, the user decides whether pending changes are committed; otherwise
			// every edited node is committed without asking.
			if( OvEmbParams.getPromptForActivate() == true )
			{
				OvEmbCommitTmplChanges.getInstance().verifyCommitAtExit(OvEmbMainWindow.getInstance());
			}
			else
			{
				// else, activate all edited nodes without asking
				 OvEmbCommitTmplChanges.getInstance().commit();
			}
                   
		}
		 
		// The frame is disposed before the applet exits.
		getInstance().dispose();     
		OvEmbApplet.getInstance().exit();
	}
  
	public static Image getMainWindowIcon()
	{
		if (m_mainWindowIcon == null)
		{
			ImageIcon imageIcon = null;
         
			String arch = System.getProperty("os.arch");
			// On x86 one icon is used, on every other architecture another.
			if (arch.equals("x86"))
			{
				imageIcon = OvEmbApplet.getInstance().loadImageIcon("ovlogo12.16.gif");
			}
			else
			{
				imageIcon = OvEmbApplet.getInstance().loadImageIcon("ov.32.gif");
			}
     
			// If loading fails the icon stays null, so the next call tries to load it again.
			if (imageIcon != null)
			{
				m_mainWindowIcon = imageIcon.getImage();
			}
		 }
     
		 return m_mainWindowIcon;
	}

	/** Constructor */
	private OvEmbMainWindow()
	{
		// Initialise window
	   	String title = OvEmbResourceBundles.ms_GeneralBundle.getString("EMB_MAIN_FRAME_TITLE"); 
	   	// The title pattern gets the title suffix as {0} and the initial node as {1}.
	   	setTitle(
	   		MessageFormat.format(
	   			title, new Object []{ OvEmbParams.getTitleSuffix(),  OvEmbParams.getInitialNode() }));
		// Closing goes through close(), so declining the confirmation keeps the window open; this
		// relies on DO_NOTHING_ON_CLOSE below.
		addWindowListener(
			new WindowAdapter() 
			{
				public void windowClosing(WindowEvent e) 
				{
					close();     
				}
		   	});

      	// define the main layout manager
		getContentPane().setLayout(new BorderLayout());
            	      
		// add the menu
		setJMenuBar(OvEmbMainMenu.getInstance());
      	
		//  add the tree area on the left and applet passed items on the right
		// inside a split pane
		JPanel jp = new JPanel();
  	    jp.setLayout(new BorderLayout());
  	    m_toolBar.setLayout(new BoxLayout(m_toolBar,BoxLayout.X_AXIS));
		m_toolBar.add(OvEmbScopingArea.getInstance().getViewSelection());
		m_toolBar.add(OvEmbToolBar.getInstance());
		jp.add("North",m_toolBar);

		// false turns off continuous layout, so the panes are laid out again only when the divider
		// is released.
		JSplitPane splitPane = new JSplitPane(
		JSplitPane.HORIZONTAL_SPLIT,false,
		OvEmbScopingArea.getInstance(),
		OvEmbClientArea.getInstance());
      	jp.add("Center",splitPane);
	   	getContentPane().add("Center", jp);
	   	getContentPane().add("South", OvEmbStatusBar.getInstance());

	   	// activate default context b/c nothing is connected
	   	OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.DEFAULT);
	   	
	   	// set default close operation to do nothing, because a
	   	// windowClosing listener handles closing
	   	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

	   	// show it
	   	pack();
	   	show();
	}
}
