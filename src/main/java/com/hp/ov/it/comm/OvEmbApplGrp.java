package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
* OvEmbApplGrp is a class for storing application groups on the appl agent system.
* The class extends OvEmbGroup.
* <p>
* Class Id: 327
*/
public class OvEmbApplGrp extends OvEmbGroup
{
/**
* List of group members (OvEmbApplGrpMember type).
* Default is a Vector instance having 0 elements.
*/
	protected Vector m_GroupMemberList = new Vector();

/** Create application group without initializing any of its data members. */
	public OvEmbApplGrp()
	{
		// Class id 327 identifies this type on the wire. It replaces whatever value the inherited
		// field held.
		m_sClassId = 327;
 	}

/** Create application group.
* Parameters:
* <ul>
*  <li>name
*  <li>description
*  <li>list of group members (OvEmbApplGrpMember type) 
* </ul>
*/
	public OvEmbApplGrp(String inName, String inDescr, Vector inGroupMemberList)
	{
		super(inName, inDescr);
		// The caller's Vector is kept, not copied, so later changes to it show in this group.
		m_GroupMemberList = inGroupMemberList;
		m_sClassId = 327;
	}

	public Vector getGroupMemberList()
	{
		return m_GroupMemberList;
	}

	public void setGroupMemberList(Vector inList)
	{
		m_GroupMemberList = inList;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		super.read(in);
		// Members are appended to the current list, which is not cleared first. A count of zero or
		// less reads no members.
		int iNumOfMembers = in.readInt();
		for (; iNumOfMembers > 0; iNumOfMembers--)
		{
			OvEmbApplGrpMember grpMember = (OvEmbApplGrpMember) OvEmbCommObjectFactory.getInstance().read(in);
			m_GroupMemberList.addElement(grpMember);
		}
		// Sorting runs once, after every member has been added.
		OvEmbSorter.sort(m_GroupMemberList);
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		super.write(out);
		// The count goes ahead of the members, matching the loop in read.
		out.writeInt(m_GroupMemberList.size());
		for (Enumeration memberEnum = m_GroupMemberList.elements(); memberEnum.hasMoreElements();)
		{
			OvEmbApplGrpMember grpMember = (OvEmbApplGrpMember)memberEnum.nextElement();
			grpMember.write(out);
		}
	}


/** A deep clone of the application group object will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbApplGrp cloned = (OvEmbApplGrp) super.clone();

		// Each member is cloned, so the copy shares no member objects with the original.
		cloned.m_GroupMemberList = new Vector();
		for (Enumeration memberEnum = m_GroupMemberList.elements(); memberEnum.hasMoreElements();)
		{
			Object grpMember = ((OvEmbCommObject) memberEnum.nextElement()).clone();
			cloned.m_GroupMemberList.addElement(grpMember);
		}

		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrp:\n");
		strBuf.append("  super class: " + super.toString() + "\n");
		strBuf.append("  m_GroupMemberList: " + m_GroupMemberList + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
