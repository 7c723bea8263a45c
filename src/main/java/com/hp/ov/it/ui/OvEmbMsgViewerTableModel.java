package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbBrowserLine;
import com.hp.ov.it.comm.OvEmbCommException;
import com.hp.ov.it.comm.OvEmbCommLink;
import com.hp.ov.it.comm.OvEmbMessageDetails;
import com.hp.ov.it.comm.OvEmbNode;
import com.hp.ov.it.comm.OvEmbSocketCommLink;
import com.hp.ov.it.comm.OvEmbViewerBrowserLine;

import java.awt.Cursor;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class OvEmbMsgViewerTableModel extends AbstractTableModel
implements OvEmbRefreshListener {
	
	/* Table sorting*/
	public int sortColumn =3; 	//index of column currently used to sort the table
  	public int sortOrder =  1;	  //sorting direction (-1 = descending)
  	public boolean sortMode  = false; 	//sorting mode flag
      
  	
	private static Object[] ms_columnHeadings = {
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_SEVERITY"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_FLAGS"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_DATE"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_TIME"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_NODE"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_APPLICATION"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_MSGGRP"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_OBJECT"),
		OvEmbResourceBundles.ms_MessageBundle.getString("MV_MSGTEXT")
	};
	
	OvEmbNode 			m_node; 			// Node that this table is for
	private Vector		 m_dataVector; 		// Current data
	private Object		 m_dataVectorLCK = new Object();
	private Vector 		m_newDataVector; 	// "New" data while update running
	private Object		m_newDataVectorLCK = new Object();
	private boolean		m_newMessage; 		// set to true in addElement if a new message has arrived 
	private int 		m_lastTimeStamp; 	// time of most recent message fetched
	private boolean 	m_fullMode = false;	// full or limited mode
	private OvEmbMsgViewerTable 
						m_parentTable;
	private boolean 	m_alreadyActivated = false;
	private boolean     m_refreshEnabled = true;
	private Object 		m_refreshEnabledLCK = new Object();
	private Object 		m_refreshLCK = new Object();
	private boolean 	m_weHaveTheData = false;
	
	// Cached column classes
	private static Class m_stringClass  = (new String()).getClass();
	private static Class m_integerClass = (new Integer(0)).getClass();
	
	public OvEmbMsgViewerTableModel(OvEmbMsgViewerTable parentTable) {
		m_parentTable = parentTable;
		m_node = m_parentTable.getViewer().getNode();
		
		m_dataVector = new Vector();
		
		// No message time seen yet
		m_lastTimeStamp = -1;
	}
	
	/*
	 * Start a browser update: refresh is disabled and a new data vector
	 * is prepared to collect the incoming lines.
	 */
	public void beginUpdate(int maxToReceive) {
		OvEmbLogger.logTrace(this,"beginUpdate(" + maxToReceive + ") " + m_node.getLabel());
		
		setRefreshEnabled(false);
		
		// We build the list of new data in this vector, before copying
		// it into the "real" data vector
		synchronized(m_newDataVectorLCK) {
			m_newDataVector = new Vector(maxToReceive);
		}
		
		m_newMessage = false;

	}
	
	public void endUpdate() {
		
		int lastRow = -1;

		Vector remDialogIDs = null;
		
		// Insert new elements into our data vector.
		synchronized(m_newDataVectorLCK) {
			synchronized(m_dataVectorLCK) {
				
				lastRow = m_newDataVector.size()-1;
				
				// For dialogue check 
				remDialogIDs = diffIDs(m_dataVector, m_newDataVector);
				
				m_dataVector = m_newDataVector;
				m_newDataVector = null;
			}
		}
	
		// Every message that was in our list but is no longer in the
		// new data gets its dialogs notified of the delete.
		if (remDialogIDs != null) {
			Enumeration e = remDialogIDs.elements();
			while (e.hasMoreElements()) {
				m_parentTable.notifyDialogsOfDelete((String)e.nextElement());
			}
		}
		
		// Flag that we have the data now
		m_weHaveTheData = true;
		
		// sort table
		sortTableQuick();
		
		// Enable refresh again
		setRefreshEnabled(true);
		
		// We've sorted and permuted the rows so we can't just notify
		// the view that we've inserted some rows at the end.
  		fireTableChanged(new OvEmbMsgViewerTableModelEvent(this, 0, lastRow, m_newMessage));
	
  		OvEmbLogger.logTrace(this,"endUpdate() " + m_node.getLabel());
	}
	
	public void addElement(OvEmbViewerBrowserLine l) {
		if (l == null)
			return;
		
		synchronized(m_newDataVectorLCK) {
			if (m_newDataVector != null) {
				
				int currentSize = m_newDataVector.size();
				
				// Check for new message
				if (l.getTime() > m_lastTimeStamp) {
					m_lastTimeStamp = l.getTime();
					m_newMessage = true;
				}
				
				// We want the new vector to be in date/time order
				// so find the place where to insert it
				int i = 0;
				for (i = 0; i < currentSize; i++)
				{
					OvEmbBrowserLine l2 = (OvEmbViewerBrowserLine)m_newDataVector.elementAt(i);
					if (l.getTime() < l2.getTime()) {
						break;
					}
				}
				
				m_newDataVector.insertElementAt(l,i);

				
			}
			else
			{
				OvEmbLogger.logError(this, "Update of table model failed");
			}
		}
	}
	/**
	 * Fetches the current browser table from the node.
	 * Has to be run in a separate thread as the comms get blocked
	 * when called on an AWT thread.
	 */
	
	public void refreshTable() {
		
		if (!isRefreshEnabled()) {
			return;
		}
		
		synchronized(m_refreshLCK) {
		
			setRefreshEnabled(false);
			
			beginRefresh();
			
	    	OvEmbCommLink cl = null;
	    	
	    	try{
	    		cl = m_node.createCommLink();
	    		cl.getBrowserUpdateTable(0, getAtMost(), this);
			} catch(IOException exi){
				if (!OvEmbSocketCommLink.m_ConnectionDown)
					displayErr("TBLREFRESH_ERR");
				
				OvEmbSocketCommLink.m_ConnectionDown=true;
				OvEmbSocketCommLink.Reconnect(m_node);
			} catch(OvEmbCommException exo){
				if (!OvEmbSocketCommLink.m_ServerDown)
					displayErrString("TBLREFRESH_ERR", ": " + exo.getReply().getErrString());
			
				OvEmbSocketCommLink.m_ServerDown=true;
				OvEmbSocketCommLink.Reconnect(m_node);
			} catch (OvEmbNode.CommLinkCreationException ecl) {
				displayErr("TBLREFRESH_NOLINK");
			}
					
			endRefresh();
			
			setRefreshEnabled(true);
		}
		
	}
	
	public void activate() {
		
		if (!m_alreadyActivated) {
			OvEmbLogger.logTrace(this, "activate()" + m_node.getLabel());
			
			/** Add node to session info list */
			OvEmbSessionInfo.getInstance().addMonitorNode(m_node);
			
			/* Make sure we are notified when a refresh occurs */
			OvEmbRefreshThread.getInstance().addRefreshListener(this);
			
			/* Reset the sequence number so that we fetch all messages */
			OvEmbSessionInfo.setSequenceNumber(m_node, 0);
			
			// Make sure its enabled
			setRefreshEnabled(true);

			if (m_weHaveTheData) {
				// We already have our data, so just tell the view
				// to refresh.
				synchronized(m_dataVectorLCK) {
					fireTableChanged(new OvEmbMsgViewerTableModelEvent(this, 0, m_dataVector.size(), false));
				}
			} else {
				// Normal path - have to fetch the data
				refresh();
			}
			
			// set flag
			m_alreadyActivated = true;
		}
	}
	public void deactivate() {
		if (m_alreadyActivated)
		{
			OvEmbLogger.logTrace(this, "deactivate() " + m_node.getLabel());
			
			/* Stop refreshing */
			setRefreshEnabled(false);
			
			/** Remove node from session info list */
			OvEmbSessionInfo.getInstance().removeMonitorNode(m_node);
			
			/* Stop being notified of refresh events */
			OvEmbRefreshThread.getInstance().removeRefreshListener(this);
		
			// set flag
			m_alreadyActivated = false;
			
		}
	}
	
	
	public int [] getMessageLocations(String [] messageIds) {
		
		if (messageIds == null)
			return null;
		
		boolean foundSomething = false;
		int row = 0;
		int locations[] = new int[messageIds.length];
		for (int i=0; i < locations.length; i++)
			locations[i] = -1;

		synchronized(m_dataVectorLCK) {
			Enumeration dataEnum = m_dataVector.elements();
			
			while (dataEnum.hasMoreElements()) {
				
				OvEmbBrowserLine line = (OvEmbViewerBrowserLine) dataEnum.nextElement();
				
				/* Record the row of every requested id */
				for (int i=0; i < messageIds.length; i++) {
					if (line != null && line.getId().equals(messageIds[i])) {
						foundSomething = true;
						locations[i] = row;
					}
				}
				
				row++;
			}
		}
		
		if (foundSomething) {
			return locations;
		} else {
			return null;
		}
	}

	public OvEmbViewerBrowserLine getSelectedMessage(int row) {
		synchronized(m_dataVectorLCK) {
			try {
				return (OvEmbViewerBrowserLine) m_dataVector.elementAt(row);
			} catch (ArrayIndexOutOfBoundsException e) {
				/* Cant be bothered to display it */
				return null;
			}
		}
	}	
	
	public void getSelectedMessages(Vector messageIDList, int [] selectedRows) {
		synchronized(m_dataVectorLCK) {
			// Fill the messageIDList Vector.
			for ( int i = 0; 
				i < (selectedRows.length < m_dataVector.size()? selectedRows.length: m_dataVector.size()) ; 
				i++) 
			{
				try {
					boolean found = false;
					String id = ((OvEmbViewerBrowserLine) m_dataVector.elementAt(selectedRows[i])).getId();
					for (int ii=0; ii< messageIDList.size(); ii++) {
						if (((String)messageIDList.elementAt(ii)).equals(id)) {
							found = true;
							break;
						}
					}
					if (!found) {
						messageIDList.addElement(id);
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					/* Cant be bothered to display it */
				}
			}
		}
	}
	
	public void getSelectedMessageLines(Vector messageLineList, int [] selectedRows) {
		synchronized(m_dataVectorLCK) {
			
			int count = selectedRows.length < m_dataVector.size()? 
					selectedRows.length: 
					m_dataVector.size();
			
			for ( int i = 0; i < count; i++) {
				try {
					
					OvEmbViewerBrowserLine vbl =
						(OvEmbViewerBrowserLine) m_dataVector.elementAt(selectedRows[i]);
					
					// Build a text line from the column values
					
					StringBuffer convertedLine = new StringBuffer();
					
					String msgSeverityString = OvEmbMsgSeverity.getString((byte) ((Integer) convertColumnToObject(0, vbl)).intValue()) ;
					
					convertedLine.append(msgSeverityString + " ");
					convertedLine.append(vbl.getFlagsString() + " ");					
					convertedLine.append((String) convertColumnToObject(2, vbl) + " ");
					convertedLine.append((String) convertColumnToObject(3, vbl) + " ");
					convertedLine.append((String) convertColumnToObject(4, vbl) + " ");
					convertedLine.append((String) convertColumnToObject(5, vbl) + " ");
					convertedLine.append((String) convertColumnToObject(6, vbl) + " ");
					convertedLine.append((String) convertColumnToObject(7, vbl) + " ");
					convertedLine.append((String) convertColumnToObject(8, vbl));
					
					String result = convertedLine.toString();
					
					messageLineList.addElement(result.intern());
				} catch (ArrayIndexOutOfBoundsException e) {
					/* Cant be bothered to display it */
				}
			}
			
		}
	
	}
	
	
	/**
	 * Returns the line with the given message id, or null if there is none.
	 */
	public OvEmbViewerBrowserLine getBrowserLineWithId(String selectedMessageId) {
		synchronized(m_dataVectorLCK) {
			try {
				for (int i=0; i < m_dataVector.size(); i++) {
					
					if (selectedMessageId.equals(((OvEmbViewerBrowserLine) m_dataVector.elementAt(i)).getId())) {
						return ((OvEmbViewerBrowserLine) m_dataVector.elementAt(i));
					}
				}
				
				return null;
			} catch (ArrayIndexOutOfBoundsException e) {
				/* Cant be bothered to display it */
				return null;
			}
		}
	}
	
	public OvEmbViewerBrowserLine [] getSelectedMessages(int [] selectedRows) {
		
		// Fill the messages array.
		OvEmbViewerBrowserLine [] messages = new OvEmbViewerBrowserLine[selectedRows.length];
		synchronized(m_dataVectorLCK) {
			
			for ( int i = 0; i < selectedRows.length; i++) {
				try {
					messages[i] = ((OvEmbViewerBrowserLine) m_dataVector.elementAt(selectedRows[i]));
				} catch (ArrayIndexOutOfBoundsException e) {
					/* Cant be bothered to display it */ 
				}
			}
		}
		
		return messages;
		
	}
	
	
	/**
	 * Returns the ids of all messages currently in the table model
	 */
	public Vector getAllMessages() {
		Vector messageIdV = new Vector();
		synchronized(m_dataVectorLCK) {
			Enumeration dataEnum = m_dataVector.elements();
			while (dataEnum.hasMoreElements()) {
				messageIdV.addElement(((OvEmbViewerBrowserLine) dataEnum.nextElement()).getId());
			}
			return messageIdV;
		}
	}
	
	public void deleteMessage(Object message) {
		String [] messages = {(String) message};
		doDeleteMessages(messages);
	}
	
	public void deleteSelectedMessages(int [] selectedRows) {
		
		String msgIds[];
		synchronized(m_dataVectorLCK) {
			
			int count =  selectedRows.length < m_dataVector.size()? selectedRows.length: m_dataVector.size();
			msgIds = new String[count];
			
			for ( int i = 0; i < count; i++) {
				try {
					msgIds[i] = ((OvEmbViewerBrowserLine) m_dataVector.elementAt(selectedRows[i])).getId();
				} catch (ArrayIndexOutOfBoundsException e) {
					/* Cant be bothered to display it */
					msgIds[i] = null;	
				}
			}
		}

		doDeleteMessages(msgIds);
	}
	
	public void performOpActionOnMessage(Object msgIdentifier) {
		
		String [] messageIDs = {(String) msgIdentifier};
		doPerformOpAction(messageIDs);
	}
	
	public void performOpActionOnSelectedMessages(int [] selectedRows) {
		
		String msgIds[] = new String[selectedRows.length];
		synchronized(m_dataVectorLCK) {
			
			for ( int i = 0; i < selectedRows.length; i++) {
				try {
					msgIds[i] = ((OvEmbViewerBrowserLine) m_dataVector.elementAt(selectedRows[i])).getId();
				} catch (ArrayIndexOutOfBoundsException e) {
					/* Cant be bothered to display it */
					msgIds[i] = null;	
				}
			}
		}

		doPerformOpAction(msgIds);
	}
	
	/**
	 * Implementation of method in RefreshListener
	 */
	public boolean refreshInThread() {
		return true;
	}
	
	/**
	 * Implementation of method in OvEmbRefreshListener
	 * (called when there's a refresh event on a separate thread)
	 */
	public void refresh(OvEmbRefreshEvent ev) {
		refreshTable();
	}
	
	/** Called when we want to refresh straight away (without waiting for the 
	 * timer).
	 */
	public void refresh() {
		OvEmbRefreshThread.refresh();
		
	}
	
	public boolean isFullModeEnabled() {
		return m_fullMode;
	}
	
	/**
	 * Is the same as ("full" mode not enabled)
	 */
	public boolean isLimitedModeEnabled() {
		if (m_fullMode)
			return false;
		else
			return true;
	}
	
	public void  setLimitedMode() {
		if (! isLimitedModeEnabled()) {
			m_fullMode = false;
			
			/* Reset the sequence number so that we fetch all messages */
			OvEmbSessionInfo.setSequenceNumber(m_node, 0);
			
			/** Refresh so the mode change takes effect */
			refresh();
		}
	}
	
	public void setFullMode() {
		if (! isFullModeEnabled()) {
			m_fullMode = true;
			
			/* Reset the sequence number */
			OvEmbSessionInfo.setSequenceNumber(m_node, 0);
			
			/** Refresh so the mode change takes effect */
			refresh();
		}
	}
	
	public int getAtMost() {
		if (m_fullMode) return 0;
		else return OvEmbParams.getMaxLimitedMessages();
	}
	
	/** 
	 * AbstractTableModel implementations.
	 */
	public int getRowCount() {
		synchronized(m_dataVectorLCK) {
			if (m_dataVector == null)
				return 0;
			else
				return m_dataVector.size();
		}
	}
	
	public Object getValueAt(int row, int column) {
		synchronized(m_dataVectorLCK) {
			try {
				return convertColumnToObject(column, (OvEmbViewerBrowserLine) m_dataVector.elementAt(row));
			} catch (ArrayIndexOutOfBoundsException e) {
				/* Cant be bothered to display it */
				return null;
			}
		}
	}
	
	public boolean isCellEditable(int row, int column) {
		return false;
	}
	
	public int getColumnCount() {
		return ms_columnHeadings.length;
	}
	
	public String getColumnName(int columnIndex) {
		return (String) ms_columnHeadings[columnIndex];
	}
	
	public Class getColumnClass(int columnIndex) {
		/* Deal with severity specially as we want to sort on it */
		return (columnIndex == 0) ? m_integerClass:m_stringClass;
	}

	public Object getColumnIdentifier(int columnIndex) {
		return ms_columnHeadings[columnIndex];
	}
	
	public int getColumnIndex(Object columnIdentifier) {
		for (int i=0; i<getColumnCount();i++) {
			if (columnIdentifier == ms_columnHeadings[i]) return i;
		}
		
		return -1;
	}
	
	private void beginRefresh() {
		OvEmbStatusBar.getInstance().setText(this, 
				OvEmbResourceBundles.ms_MessageBundle.getString("SB_REFRESH"));
		
		m_parentTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
	}
	
	private void endRefresh() {
		
		m_parentTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		OvEmbStatusBar.getInstance().unsetText(this);
	}
	
	private void doDeleteMessages(String [] msgIDs) {
		
		setRefreshEnabled(false);
		
		OvEmbCommLink cl = null;
		
		try {
			cl = m_node.createCommLink();
			
			for (int i=0; i<msgIDs.length; i++) {
				if (msgIDs[i] != null) {
					
					m_parentTable.closeDialogs(msgIDs[i]);
					
					cl.deleteMessage(msgIDs[i]);
				}
			}
		} catch (OvEmbCommException e) {	
			displayErrString("DELETEMSG_ERR", ": " + e.getReply().getErrString());
		} catch (OvEmbNode.CommLinkCreationException ecl) {
			displayErr("DELETEMSG_NOLINK");
		} catch (IOException exi){
			displayErr("DELETEMSG_CLOSE");
		}
		
		/** In case anything strange has happened, we reset the sequence number.
		 */
		OvEmbSessionInfo.setSequenceNumber(m_node, 0);
		
		/* Re-enable refresh and fetch the table again */
		setRefreshEnabled(true);
		
		refresh();
	}
	
	private void doPerformOpAction(String [] msgIDs) {
		
		setRefreshEnabled(false);
		
		OvEmbCommLink cl = null;
		
		try {
			cl = m_node.createCommLink();
			
			String displayNode = OvEmbParams.getDisplayNode();
			
			for (int i=0; i<msgIDs.length; i++) {
				
				OvEmbMessageDetails m = cl.getMessageDetails(msgIDs[i]);
				OvEmbLogger.logTrace(this,"call2 " + m.getOperActionCall());
				OvEmbLogger.logTrace(this,"node2 " + m.getOperActionNodeName());
				
				String cmd = m.getOperActionCall();
				// Actions marked as local are run on this client
				if(cmd.startsWith("<LOCAL_ON_JAVA_CLIENT>") || 
						cmd.startsWith("LOCAL_ON_JAVA_CLIENT") ) {
				
					if(cmd.startsWith("<LOCAL_ON_JAVA_CLIENT>"))
					{
						cmd = cmd.substring(22);
					}
					else
					{
						cmd = cmd.substring(20);
					}

					OvEmbLogger.logTrace(this,"cmd3 " + cmd);		
					
					try {
						Runtime r = Runtime.getRuntime();
						r.exec(cmd);
					} catch (Exception ex) {
						Object [] msgArgs = new Object[1];
						msgArgs[0] = ex;
						
						OvEmbCommErrorDialog.getInstance().displayMessage(
								MessageFormat.format(OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_BY_STARTUP"), msgArgs));
					}
					
				} else {
					cl.performOpAction(msgIDs[i], displayNode);
				}
				
			}
			
		} catch (OvEmbCommException e) {	
			displayErrString("ACTION_ERR", ": " + e.getReply().getErrString());
		} catch (OvEmbNode.CommLinkCreationException ecl) {
			displayErr("ACTION_ERR");
		} catch (IOException exi){
			displayErr("ACTION_ERR");
		} 
		
		setRefreshEnabled(true);
		
		refresh();
	}
	
	private void setRefreshEnabled(boolean state) {
		synchronized(m_refreshEnabledLCK) {
			m_refreshEnabled = state;
		}
	}
	
	private boolean isRefreshEnabled() {
		synchronized(m_refreshEnabledLCK) {
			return m_refreshEnabled;
		}
	}
	
	private void displayErr(String key) {
		OvEmbCommErrorDialog.getInstance().displayMessage(
				this,
				m_node,
				OvEmbResourceBundles.ms_CommMsgBundle.getString(key)
		);
	}
	
	
	private void displayErrString(String key, String addString) {
		OvEmbCommErrorDialog.getInstance().displayMessage(
				this,
				m_node,
				OvEmbResourceBundles.ms_CommMsgBundle.getString(key) + addString
		);
	}
	private Object convertColumnToObject(int column, OvEmbViewerBrowserLine m) {
		Object o;
		switch (column)
		{
		case 0:
			o = new Integer(m.getSeverity());
			break;
		case 1:
			o = m.getFlagsString();
			break;
		case 2:
			o = m.getDateString();
			break;
		case 3:
			o = m.getTimeString();
			break;
		case 4:
			o = m.getNodeName();
			break;
		case 5:
			o = m.getApplication();
			break;
		case 6:
			o = m.getGroup();
			break;
		case 7:
			o = m.getObject();
			break;
		case 8:
			o = m.getText();
			break;
		default:
			o = null;
		}
		return o;
	}
	
	/**
	 * Returns the ids of the lines in oldData that are not present
	 * in newData.
	 */
	private Vector diffIDs(Vector oldData, Vector newData) {
		Enumeration e;
		Vector diffV = new Vector(oldData.size());

		e = oldData.elements();
		while (e.hasMoreElements()) {
			diffV.addElement(((OvEmbViewerBrowserLine) e.nextElement()).getId());
		}
		e = newData.elements();
		
		while (e.hasMoreElements()) {
			diffV.removeElement(((OvEmbViewerBrowserLine) e.nextElement()).getId());
		}
		
		return diffV;
	}
	
	/* Notify the view that the table data has changed
	 */
	 public void refreshSortedTable(){
	    	fireTableDataChanged();
	 }
	 
	 /* Quick sort for table entries */
	 public void sortTableQuick(){
			if (sortColumn== -1) return;
		 	if (m_dataVector==null || m_dataVector.size()==0) return;	    
		    synchronized(m_dataVectorLCK) { 
		    	sortLines(m_dataVector);
		    }
		}
	    	
	private void sortLines( Vector list) {
		sortLines( list, 0, list.size()-1); 
	}

	private void sortLines(Vector list, int l, int r) { 
	    if (l < r) { 
	       	int p = (l+r)/2;
	       	OvEmbViewerBrowserLine m = (OvEmbViewerBrowserLine)list.elementAt(p);  
	       	list.setElementAt(list.elementAt(l), p);
	       	
	       	int t = l;
	      	for (int i = l+1; i <= r; ++i){
		    	OvEmbViewerBrowserLine e = (OvEmbViewerBrowserLine)list.elementAt(i);
		    	if ( compareElements(e, m)  > 0) {
		    		list.setElementAt(list.elementAt(++t), i);  
		    		list.setElementAt(e, t);
		    	}
			}
	    	list.setElementAt(list.elementAt(t), l);  
	    	list.setElementAt(m, t);    	
	    	sortLines(list, l, t-1);   
	    	sortLines(list, t+1, r);
		}
	}
	 
	private int convertSeverity(byte sev, byte assignFlag){
	      int result = 2000; 
	   	
	      if(assignFlag==2) result-=2000;
		  if(assignFlag==1) result-=1000;
		  
		  if(sev==OvEmbMsgSeverity.SEV_UNKNOWN) result +=3;
	      else
	      if(sev==OvEmbMsgSeverity.SEV_NORMAL) result +=4;
		  else
		  if(sev==OvEmbMsgSeverity.SEV_NORMAL) result +=5;
		  else
		  if(sev==OvEmbMsgSeverity.SEV_WARNING) result +=6;
		  else
		  if(sev==OvEmbMsgSeverity.SEV_MINOR) result +=7;
		  else
		  if(sev==OvEmbMsgSeverity.SEV_MAJOR) result +=8;
		  else
		  if(sev==OvEmbMsgSeverity.SEV_CRITICAL) result +=9;
		  else
		  result = 2003;
	   	
	      return result;  
	}

	
	private int compareElements(OvEmbViewerBrowserLine l1, OvEmbViewerBrowserLine l2) {
		
		
		int result =0;
		switch(sortColumn)
		{
			case 0: //Severity
				result = convertSeverity(l1.getSeverity(),l1.getAssignFlag()) - convertSeverity(l2.getSeverity(),l2.getAssignFlag());
			break;  
			case 1: //Flags - string
				result = l1.getFlagsString().compareTo(l2.getFlagsString());	
			break;
			case 2: //Date - IGNORE (TIME is compared)
			break;
			case 3: //Time - IGNORE (TIME is compared)
			break;
			case 4: //Node - string
				 result = l1.getNodeName().toLowerCase().compareTo(l2.getNodeName().toLowerCase());			 
			break;
			case 5: //Application - string
			 	result = l1.getApplication().toLowerCase().compareTo(l2.getApplication().toLowerCase());
			break;
			case 6: //MessageGroup - string
			 	result = l1.getGroup().toLowerCase().compareTo(l2.getGroup().toLowerCase());
			break;
			case 7: //Object - string
			 	result = l1.getObject().toLowerCase().compareTo(l2.getObject().toLowerCase());
			break;
			case 8: //Text - string
				result = l1.getText().toLowerCase().compareTo(l2.getText().toLowerCase());
			break;
		}
		
		if(result==0){
			  result = l1.getTime() - l2.getTime();
			  if(result==0) 
				  result = l1.getId().compareTo(l2.getId());
		}
		
		  
		if (sortOrder==-1)
			 result = -1*result;
		return result;
	} 
}
