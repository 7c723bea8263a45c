package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbMsgViewerTableModel;

import java.io.IOException;

/**
 * <p>this class models a OvEmbBrowserUpdateTable CommunicationObject
 */
public class OvEmbBrowserUpdateTable extends com.hp.ov.it.comm.OvEmbCommObject
{

	///////////////////////////////////////////////////////////////
	// data members

	/**
	 * <p>Unique id used to identify the class to the agent
	 */
	private static final int m_sClassId= 132;

	/**
	 * <p>Sequence number of generating list
	 */
	private int m_seqNum= 0;
	
	///////////////////////////////////////////////////////////////
	// methods
	///////////////////////////////////////////////////////
	// getSeqNum
	
	public int getSeqNum()
	{
		return m_seqNum;
	}
	
	///////////////////////////////////////////////////////////////
	// getClassId
	
    public int getClassId()
	{
		return m_sClassId;
	}
    
	///////////////////////////////////////////////////////
	// read

    /**
     * <p>read class specific data of this object from stream
     * into the table model given as user object
	 */
	public void read(OvEmbAgentInputStream is) throws IOException
	{
		// read number of lines
		int i = is.readInt();
		// The user object must be an OvEmbMsgViewerTableModel set before read() is called: any
		// other type throws ClassCastException here, and null makes beginUpdate throw
		// NullPointerException.
		OvEmbMsgViewerTableModel listData = (OvEmbMsgViewerTableModel) getUserObject();
		
		// start the update
		listData.beginUpdate(i);

		// get all lines for this list
		while (i > 0) 
		{
			// get msg viewer line
			listData.addElement((OvEmbViewerBrowserLine) OvEmbCommObjectFactory.getInstance().read(is));
			// Each line is decoded through the factory with its own class id and no user object. A
			// zero or negative count reads no lines. The sequence number comes after the lines on
			// the wire, so it must be read after this loop.
			i--;
		} 
		
		// read the message list sequence number
		m_seqNum = is.readInt();

		// finish the update
		listData.endUpdate();
	}
    
	///////////////////////////////////////////////////////
	// write
	
    public void write(OvEmbAgentOutputStream os) throws IOException
	{
        // nothing to write
	}

	///////////////////////////////////////////////////////
	// toString

	public String toString()
	{
		return "OvEmbMsgBrowserUpdateTable";
	}

	///////////////////////////////////////////////////////////////
	// clone 

    public Object clone() throws CloneNotSupportedException 
	{
		return super.clone();
	}
}
