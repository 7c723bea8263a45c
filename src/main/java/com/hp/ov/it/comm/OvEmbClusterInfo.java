/*
 * Carries a cluster's subproduct, virtual name and list of host name strings between client and
 * agent, under class id 260. The factory clones the prototype and calls read, which expects the
 * class id to have been consumed already and then takes two strings, a host count and that many
 * host strings. write emits the class id first and then the same fields in the same order, so read
 * and write must change together. clone gives the copy its own host Vector, so hosts appended by
 * read on one copy never show up in another.
 */
package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>Cluster information: subproduct, virtual name and list of hosts
 */

public class OvEmbClusterInfo extends com.hp.ov.it.comm.OvEmbCommObject
{
	////////////////////////////////////////////////////////////////////////////
	// static data members

	/**
	 * <p>Unique id used to identify the class to the agent
	 */
	private static final int m_sClassId = 260;

	////////////////////////////////////////////////////////////////////////////
	// data members
	
	private String m_Subproduct;
	private String m_VirtName;
	private java.util.Vector m_HostList;

	////////////////////////////////////////////////////////////////////////////
	// constructor
	
	public OvEmbClusterInfo() 
	{
		// The factory's prototype is built with this constructor, and the empty Vector is the list
		// that read appends to.
		m_HostList = new Vector();
	}

	/**
	 * Stores the given Vector itself rather than a copy, so the caller's later changes show
	 * through getHostList and write.
	 */
	public OvEmbClusterInfo(String subproduct, String virtName, Vector hostList)
	{
		m_Subproduct  = subproduct;
		m_VirtName = virtName;
		m_HostList = hostList;
	}
	
	////////////////////////////////////////////////////////////////////////////
	// getClassId

	public int getClassId()
	{
		return m_sClassId;
	}

	public String getSubproduct()
	{
		return m_Subproduct;
	}
	
	public void setSubproduct(String subproduct)
	{
		m_Subproduct = subproduct;
	}
	
	public String getVirtName()
	{
		return m_VirtName;
	}
	
	public void setVirtName(String virtName)
	{
		m_VirtName = virtName;
	}
	
	public Vector getHostList()
	{
		return m_HostList;
	}

	public void setHostList(Vector hostList)
	{
		m_HostList=hostList;
	}
	
	////////////////////////////////////////////////////////////////////////////
	// read
	
	public void read(OvEmbAgentInputStream is) throws IOException
	{
		m_Subproduct = is.readString();
		m_VirtName   = is.readString();
		
		// A count of zero or below skips the loop. Hosts are appended after any already in the
		// list; for example, a count of 2 followed by two strings adds two elements.
		int i = is.readInt();
		while (i > 0)
		{
			String hostName = is.readString();
			m_HostList.addElement(hostName);
			i--;
		}
	} 

	////////////////////////////////////////////////////////////////////////////
	// write

    public void write(OvEmbAgentOutputStream os) throws IOException
	{		
		os.writeInt(getClassId());
		os.writeString(m_Subproduct);
		os.writeString(m_VirtName);
		
		// The count written first tells read how many strings follow. Every element is cast to
		// String before it is written.
		os.writeInt(m_HostList.size());
		Enumeration e = m_HostList.elements();
		while (e.hasMoreElements())
		{
			os.writeString((String)e.nextElement());
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// clone

    public Object clone() throws CloneNotSupportedException 
	{
		OvEmbClusterInfo newObject;

		newObject = (OvEmbClusterInfo) super.clone();

		// also clone referenced objects 
		newObject.m_HostList = new Vector();
		// Host strings are copied one by one into the clone's new Vector, so the two objects share
		// no list.
		Enumeration e = m_HostList.elements();
		while (e.hasMoreElements())
		{
			String hostName = (String)e.nextElement();
			String copyName = new String(hostName);
			newObject.m_HostList.addElement(copyName);
		}

		return newObject;
	}

	////////////////////////////////////////////////////////////////////////////
	// toString

	public String toString()
	{
		StringBuffer output = new StringBuffer();
		output.append("OvEmbClusterInfo:\n");

		String p = new StringBuffer("  m_Subproduct: ").append(m_Subproduct).append("\n").toString();
		output.append(p);
		p = new StringBuffer("  m_VirtName: ").append(m_VirtName).append("\n").toString();
		output.append(p);
		// Vector's own toString lists the hosts inside square brackets, separated by commas.
		p = new StringBuffer("  m_HostList: ").append(m_HostList).append("\n").toString();
		output.append(p);

		output.append("\n");
		return new String(output);
	}
}
