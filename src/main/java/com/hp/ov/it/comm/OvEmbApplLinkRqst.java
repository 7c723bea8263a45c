package com.hp.ov.it.comm;

import java.io.IOException;

/**
* OvEmbApplLinkRqst is a class for storing application link request on the appl agent system.
* <p>
* Class Id: 103
* <p>
* Attributes:
* <pre>
* m_Id               OvEmbString_t
* m_subproduct        OvEmbString_t
* m_parentGroupName    OvEmbString_t
* </pre>
*/
public class OvEmbApplLinkRqst extends OvEmbCommObject
{

/** class ID */
	private static final int m_sClassId = 103;

/* application ID
* of the application which has to belinked to new parentGroup
*/
	private String m_Id;
/** name of the subproduct
* where the application has to belinked
*/
	private String m_subproduct;
/** name of the parent group
* where the application has to belinked
*/
	private String m_parentGroupName;

/** Create application link request without initializing any of its data members.*/
	public OvEmbApplLinkRqst()
	{
	}

/** Creates application link request.
* Parameters:
*<ul>
* <li>application id to be linked
* <li>subproduct name
* <li>parent group name to be linked to
*</ul>
*/
	public OvEmbApplLinkRqst(String inId, String inSubproduct, String inParentGroupName)
	{
		// Arguments are stored as given, without null checks.
		m_Id = inId;
		m_subproduct = inSubproduct;
		m_parentGroupName = inParentGroupName;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

/** Returns application id.
* @return application identifier
*/
	public String getId()
	{
		return m_Id;
	}

	public void setId(String inId)
	{
		m_Id = inId;
	}

/** Returns the subproduct 
*<br>where the application has to belinked
*@return subproduct name
*/
	public String getSubproduct()
	{
		return m_subproduct;
	}

	public void setSubproduct(String inSubproduct)
	{
		m_subproduct = inSubproduct;
	}

/** Returns parent group.
*<br> the group the application is linked to
*@return group name
*/
	public String getParentGroupName()
	{
		return m_parentGroupName;
	}

	public void setParentGroupName(String inParentGroupName)
	{ 
		m_parentGroupName = inParentGroupName;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// Read in write's order after the class id: application id, subproduct, parent group name.
		m_Id = in.readString();
		m_subproduct = in.readString();
		m_parentGroupName = in.readString();
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		// The class id precedes the three strings. Any change of order here needs the same change
		// in read.
		out.writeInt(getClassId());
		out.writeString(m_Id);
		out.writeString(m_subproduct);
		out.writeString(m_parentGroupName);
	}

/** A clone of the application link request will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		// All fields are Strings and the id is static, so no field needs a separate copy.
		OvEmbApplLinkRqst cloned = (OvEmbApplLinkRqst) super.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplLinkRqst:\n");
		strBuf.append("  m_Id: " + m_Id + "\n");
		strBuf.append("  m_subproduct: " + m_subproduct + "\n");
		strBuf.append("  m_parentGroupName: " + m_parentGroupName + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
