package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
* OvEmbApplGrp2 is a class for storing application groups on the appl agent system.
* The class extends OvEmbApplGrp.
* <p>
* Class Id: 328
* <p>
*<pre>
* Application group:
*  m_Label			OvEmbString_t
*  m_Description     	OvEmbString_t
*  m_GroupList      	OvEmbApplGrp_t list -&gt; Vector of OvEmbGroup_t
*  </pre>
*/
public class OvEmbApplGrp2 extends OvEmbApplGrp
{
/** Label */
	private String m_Label;
/** Group description */
	private String m_Description;
/** List of groups (OvEmbGroup type).
* Default is a Vector instance having 0 elements.
*/
	private Vector m_GroupList = new Vector();

/** Create application group2 without initializing any of its data members. */
	public OvEmbApplGrp2()
	{
		m_sClassId = 328;
	}

/** Creates application group2.
* Parameters:
*<ul>
* <li>name
* <li>description
* <li>list of group members applgrpmember(type)
* <li>group label
* <li>group description
* <li>list of group members(groups) OvEmbGroup (type)
* </ul>
*/
	public OvEmbApplGrp2(String inName, String inDescr,
		Vector inGroupMemberList, String inLabel, String inDescription,
		Vector inGroupList)
	{
		super(inName, inDescr, inGroupMemberList);
		m_Label = inLabel;
		m_Description = inDescription;
		m_GroupList = inGroupList;
		// Assigned after super(...) because the parent constructor sets 327; this must be the last
		// value written.
		m_sClassId = 328;
	}

	public String getDescription()
	{
		return m_Description;
	}

	public void setDescription(String inDescription)
	{
		m_Description = inDescription;
	}

	public String getLabel()
	{
		return m_Label;
	}

	public void setLabel(String inLabel)
	{
		m_Label = inLabel;
	}

	public Vector getGroupList()
	{
		return m_GroupList;
	}

	public void setGroupList(Vector inGroupList)
	{
		m_GroupList = inGroupList;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// The parent part (name, description, members) comes first, then label, description and
		// the group list, in the same order write uses.
		super.read(in);
		m_Label = in.readString();
		m_Description = in.readString();
		// Groups are appended to the existing list. A count of zero or less adds nothing.
		int iNumOfMembers = in.readInt();
		for (; iNumOfMembers > 0; iNumOfMembers--)
		{
			OvEmbGroup group = (OvEmbGroup) OvEmbCommObjectFactory.getInstance().read(in);
			m_GroupList.addElement(group);
		}
		OvEmbSorter.sort(m_GroupList);
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		// super.write covers the parent fields first, so these fields must follow in exactly the
		// order read expects.
		super.write(out);
		out.writeString(m_Label);
		out.writeString(m_Description);

		out.writeInt(m_GroupList.size());
		for (Enumeration groupEnum = m_GroupList.elements(); groupEnum.hasMoreElements();)
		{
			OvEmbGroup groupMember = (OvEmbGroup)groupEnum.nextElement();
			groupMember.write(out);
		}
	}

/** A deep clone of the application group2 will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbApplGrp2 cloned = (OvEmbApplGrp2) super.clone();

		// Each group is cloned, so the copy shares no group objects with the original.
		cloned.m_GroupList = new Vector();
		for (Enumeration groupEnum = m_GroupList.elements(); groupEnum.hasMoreElements();)
			cloned.m_GroupList.addElement(((OvEmbCommObject) groupEnum.nextElement()).clone());

		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrp:\n");
		strBuf.append("  super class: " + super.toString() + "\n");
		strBuf.append("  m_Label: " + m_Label + "\n");
		strBuf.append("\tm_Description: " + m_Description + "\n");
		strBuf.append("  m_GroupList: " + m_GroupList + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
