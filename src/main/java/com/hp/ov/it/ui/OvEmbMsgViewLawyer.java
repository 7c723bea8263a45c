package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbNode;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Single instance that keeps at most one message viewer per node and forwards message commands to
 * the top viewer.
 */
public class OvEmbMsgViewLawyer extends Component implements ClipboardOwner {

	  private Clipboard clipboard = OvEmbApplet.getInstance().getToolkit().getSystemClipboard();

      /**
       * Ties a viewer to the node it shows and the client frame that holds it.
       */
      public class OvEmbMsgViewerEntry {
	
        OvEmbMessageViewer m_Viewer;
        OvEmbNode          m_Node;
        OvEmbClientFrame   m_Frame;
	
	    public OvEmbMsgViewerEntry(OvEmbMessageViewer viewer, OvEmbNode node, OvEmbClientFrame frm) {
	      m_Viewer = viewer;
		  m_Node   = node;
	      m_Frame  = frm;
	    }
	
	    public OvEmbMessageViewer getViewer()  { return m_Viewer; }
        public OvEmbClientFrame   getClientFrame() { return m_Frame; }
	  }

      /**
       * Viewers are kept in the order they were opened.
       */
      Vector                m_Viewers = new Vector();
	  OvEmbMessageViewer    m_TopViewer;
      private static OvEmbMsgViewLawyer m_MsgViewLawyer = null;

      private static ImageIcon ms_BrowserIcon =
        OvEmbApplet.getInstance().loadImageIcon("msgbrow1.gif");

	  private OvEmbMsgViewLawyer() {
	  }
	
      /**
       * Gets the singleton instance of the class
       */
      public static OvEmbMsgViewLawyer getInstance()
      {
        if( m_MsgViewLawyer == null )
		{
		  m_MsgViewLawyer = new OvEmbMsgViewLawyer();
        }
        return m_MsgViewLawyer;
	  }
	  
	  public void copyToClipboard() {
		StringBuffer clipBoardText = new StringBuffer();
		StringSelection stringSelection = new StringSelection(clipBoardText.toString());	
	
		lostOwnership(clipboard, stringSelection);
		Vector selectedLines = getSelectedMessageLines();
		// Every line gets a trailing newline, e.g. "a" and "b" become "a\nb\n"; with no selection
		// an empty string is placed on the clipboard.
		for(int i = 0; i< selectedLines.size(); i++) {
		  clipBoardText.append((String)selectedLines.elementAt(i) + "\n");
		}
		stringSelection = new StringSelection(clipBoardText.toString());
		clipboard.setContents(stringSelection, this);
	  }
	
	  // implementing the ClipboardOwner interface for copy/paste.
	  public void lostOwnership(Clipboard clipboard, Transferable contents) {
	  }

	  /**
	   * Opens a message browser for the node, or raises the existing one.
	   */
	  public synchronized void open(OvEmbNode node)
      {
	    // The finally block clears this status text on every path, including the early return when
	    // a viewer already exists.
	    OvEmbStatusBar.getInstance().setText(this.getInstance(),getMsg("OPENING_MV")+node.getLabel());
		try {
          // A node already shown (matched with equals) is raised instead of getting a second
          // viewer.
          OvEmbMessageViewer viewer = findViewer(node);
          if( viewer != null)
          {
            raise(viewer);
            return;
          }
          viewer = new OvEmbMessageViewer(this, node);
          OvEmbClientFrame frm;
          frm = new OvEmbClientFrame(viewer, getMsg("MV_TITLE")+node.getLabel(), ms_BrowserIcon);
          // The entry is recorded before the new viewer becomes top, so findFrame can resolve it.
          m_Viewers.addElement( new OvEmbMsgViewerEntry(viewer, node, frm) );
          setTopViewer(viewer);
		} finally {
		  OvEmbStatusBar.getInstance().unsetText(this.getInstance());
		}
      }
		
      /**
       * Notification that the browser within the client frame, has closed.
       * Remove the entry within the viewers vector.
       */
      public void close(OvEmbMessageViewer viewer)
      {
	    int i;
	    OvEmbMsgViewerEntry v;
	    OvEmbMsgViewerEntry vEntry = null;
	    for( i = 0; i < m_Viewers.size(); i++ )
	    {
          v = (OvEmbMsgViewerEntry )m_Viewers.elementAt(i);
          // Matched by identity, not equals.
          if (v.m_Viewer == viewer)
          {
       	    vEntry = v;
            break;
          }
        }
        
        // A viewer that is not tracked is ignored.
        if( vEntry == null ) return;
        
        // remove this view from our vector of views
        m_Viewers.removeElementAt(i);
        if (m_TopViewer == viewer) m_TopViewer = null;
        
        // deactivate context when all viewers are gone
        if (m_Viewers.size() == 0)
        {
        	// The context is reset only when the last viewer is removed.
        	OvEmbContextMediator.getInstance().reinitiationContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
      	}
        
      }

      /**
       * Close all of the message viewers.
       */
      public void close()
      {
        int i;
        OvEmbMsgViewerEntry v;
        for( i = 0; i < m_Viewers.size(); i++ )
        {
	      v = (OvEmbMsgViewerEntry )m_Viewers.elementAt(i);
	      v.m_Viewer.close();
        }
        
        // Entries are cleared only after every viewer has been told to close.
        m_Viewers.removeAllElements();
        m_TopViewer = null;
        OvEmbContextMediator.getInstance().reinitiationContext(OvEmbContextDict.MSG_VIEWER_SELECTED);
      }

      /**
       * Send a refresh message to the top browser, if there is one yet.
       */
      public void refreshTop(boolean clear)
      {
		if( m_TopViewer != null ) m_TopViewer.refresh(clear);
      }
      
      public void refreshTop()
      {
		if( m_TopViewer != null ) m_TopViewer.refresh();
      }

	  /**
	   *  Sets top viewer to limited mode
	   *
	   */
	  public void setTopViewerToLimitedMode() {
	    // findFrame gives null for a null top viewer, so the mode changes only when a top viewer
	    // exists and its frame is selected.
	    JInternalFrame jFrame = findFrame(m_TopViewer);
		if (jFrame != null && jFrame.isSelected()) {
		  m_TopViewer.setMode(OvEmbMessageViewer.LIMITED_MODE);
		}
	  }
	
      /**
       *  Sets top viewer to full mode
       * 
       */
      public void setTopViewerToFullMode() {
        JInternalFrame jFrame = findFrame(m_TopViewer);
        if (jFrame != null && jFrame.isSelected()) {
	      m_TopViewer.setMode(OvEmbMessageViewer.FULL_MODE);
        }
      }
      
	  /**
	   * Sets the top message browser to the provided browser.
	   */
	  public void setTopViewer(OvEmbMessageViewer top)
      {
		m_TopViewer = top;
      }

	  /**
	   * Gets the top message browser.
	   */
      public OvEmbMessageViewer getTopViewer()
      {
        return m_TopViewer;
      }

      /**
       * Sets the top message browser based upon the node.
       */
      public void setTopViewer(OvEmbNode node)
      {
        // Becomes null when no viewer shows this node.
        m_TopViewer = findViewer(node);
      }

      /**
       * Sets the top message browser based upon the browser.
       */
      public void raise(OvEmbMessageViewer viewer)
      {
		OvEmbClientArea.getInstance().raise(viewer);
		m_TopViewer = viewer;
      }

      /**
       * Sets the top message browser based upon the node.
       */
      public void raise(OvEmbNode node)
      {
        m_TopViewer = findViewer(node);
		OvEmbClientArea.getInstance().raise(m_TopViewer);
      }

      /**
       * Gets the selected message lines of the top browser.
       */
      public Vector getSelectedMessageLines()
      {
        // Never returns null; with no top viewer the result is empty.
        Vector result = new Vector();
        
        if (m_TopViewer == null)
        {
        	return result;        	
        }
        
        m_TopViewer.getSelectedMessageLines(result);
        return result;
      }

      /**
       * Delete the current selected messages.
       */
      public void deleteMessages()
      {
        // Requires a top viewer; with none this throws.
        m_TopViewer.deleteMessages();
      }

      /**
       * Delete all messages of the connected node.
       */
      public void deleteAllMessages()
      {
        // get node
        OvEmbNode node = OvEmbScopingArea.getInstance().getConnectedEmbNode();
        
        // verify delete
        String str = getMsg("DELETE_ALL_CONFIRM");
        // The connected node must be non-null; its label is appended directly to the prompt.
        str = str + node.getLabel();
		int response =            
			JOptionPane.showConfirmDialog(OvEmbMainWindow.getInstance(),
			str);
		      
		OvEmbLogger.logTrace(this,
		    "Result of JOptionPane for Delete All: " + response); 
		        
		// Yes is the only answer that goes on; No, Cancel and closing the dialog all abort.
		if( response != JOptionPane.YES_OPTION ) 
		{
		  OvEmbLogger.logTrace(				
	        this, "User chose not to delete all messages");
	      return;
		}
       
        // set the status bar
        OvEmbStatusBar.getInstance().setText(this, getMsg("SB_DELETE_ALL")+
          node.getLabel());
		// The outer handlers catch a failed link creation and an IOException from closing the link
		// in the finally block.
		try
		{
          OvEmbCommLink link = node.createCommLink();
          OvEmbLogger.logTrace(
            this, "deleting all messages");
		  try
		  {
		    if (link == null) 
		    {
		      OvEmbCommErrorDialog.getInstance().displayMessage(this, node, 
		      OvEmbResourceBundles.ms_CommMsgBundle.getString("DELETEMSG_NOLINK"));
		      OvEmbStatusBar.getInstance().unsetText(this);
		      return;
			}
		    else
		    {
		      
              // clean-up the message viewer table 
              // delete all open dialogs
			  OvEmbMsgViewerTable mvt = m_TopViewer.getViewerTable();
			  // Dialogs for every message in the top viewer's table are closed before the delete
			  // request is sent.
			  OvEmbMsgViewerTableModel mvtmodel = mvt.getTableModel();
			  Vector messageIds = mvtmodel.getAllMessages();
			  for (Enumeration e = messageIds.elements() ; e.hasMoreElements() ;) 
			  {
			    mvt.closeDialogs((String)e.nextElement());
			  }

              link.deleteAllMessages( OvEmbParams.getSubproduct() );
			}
		  }
		  catch(OvEmbCommException e)
		  {
		    OvEmbCommErrorDialog.getInstance().displayMessage(this, node, 
		      OvEmbResourceBundles.ms_CommMsgBundle.getString("DELETEMSG_ERR"));
		    OvEmbLogger.logError(this, "Error deleting all messages: " + e );
		    OvEmbStatusBar.getInstance().unsetText(this);
		    return;
		  }
		  finally {
	        // Runs on every path out of the inner try, including the early return and the
	        // communication error.
	        if (link != null) link.close();
		  }
		}
		catch(OvEmbNode.CommLinkCreationException e)
		{
          OvEmbCommErrorDialog.getInstance().displayMessage(this, node, 
            OvEmbResourceBundles.ms_CommMsgBundle.getString("DELETEMSG_NOLINK"));
          OvEmbLogger.logError(this, "Couldn't create commlink for delete message: " + e );
          OvEmbStatusBar.getInstance().unsetText(this);
          return;
        }
		catch(IOException e)
		{
		  // Unlike the other failures this does not return, so the view is still refreshed and the
		  // status text cleared.
		  OvEmbCommErrorDialog.getInstance().displayMessage(this, node, 
		    OvEmbResourceBundles.ms_CommMsgBundle.getString("DELETEMSG_CLOSE"));
		  OvEmbLogger.logError(this, "Couldn't close commlink for delete message: " + e );
		}

        // do a refresh on the current message browser
        refreshTop(true);
       
        // unset the message
        OvEmbStatusBar.getInstance().unsetText(this);
      }

      /**
       * Show properties of the current selected message.
       */
      public void showProperties()
      {
        m_TopViewer.showProperties();
      }

      /**
       * Show annotations of the current selected message.
       */
      public void showAnnotations()
      {
        m_TopViewer.showAnnotations();
      }

      /**
       * Show instruction text of the current selected message.
       */
      public void showInstructions()
      {
        m_TopViewer.showInstructions();
      }

      /**
       * Perform the action that is attached to the current selected message.
       */
      public void performAction()
      {
		m_TopViewer.performAction();
      }
      
	  private static String getMsg(String key)
      {
		return OvEmbResourceBundles.ms_MessageBundle.getString(key);
      }

	  private OvEmbMessageViewer findViewer(OvEmbNode node)
	  {
        if( m_Viewers == null ) return null;
        OvEmbMsgViewerEntry v;
        for( Enumeration e = m_Viewers.elements(); e.hasMoreElements(); )
        {
       	  v = ( OvEmbMsgViewerEntry )e.nextElement();
          // node must be non-null; it is compared with equals.
          if( node.equals(v.m_Node) ) return v.m_Viewer;
        }
        return null;
	  }

	  private OvEmbClientFrame findFrame(OvEmbMessageViewer viewer)
	  {
		if ((m_Viewers == null) || (viewer == null)) return null;
		OvEmbMsgViewerEntry v;
		for( Enumeration e = m_Viewers.elements(); e.hasMoreElements(); )
		{
		  v = ( OvEmbMsgViewerEntry )e.nextElement();
		  // Matched by identity, as in close(viewer).
		  if( viewer == v.getViewer()) return v.getClientFrame();
		}
		return null;
	  }

	  /**
	   * Returns the internal vector itself, so changes made by callers alter the tracked viewers.
	   */
	  public Vector getViewers() {
		return m_Viewers;
	  }
}
