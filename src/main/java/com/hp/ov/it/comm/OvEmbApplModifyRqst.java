package com.hp.ov.it.comm;

import java.io.IOException;

/**
* OvEmbApplModifyRqst is a class for storing application modify request on the appl agent system.
* <p>
* Class Id: 104
* <p>
* Attributes:
* <pre>
* m_applGrpMember
* m_subproduct
* m_Id
* </pre>
*/
public class OvEmbApplModifyRqst extends OvEmbCommObject
{

/** class ID */
	private static final int m_sClassId = 104;


/** Modified application group member */
	private OvEmbApplGrpMember2 m_applGrpMember;
/** name of the subproduct
* where the application has to modified
*/
	private String m_subproduct;
/* application ID
* needed to modify
*/
	private String m_Id;

/** Create application modify request without initializing any of its data members.*/
	public OvEmbApplModifyRqst()
	{
	}

/** Creates application modify request.
* Parameters:
*<ul>
* <li>application group member 2 - modified application
* <li>subproduct name
* <li>application id
*</ul>
*/
	public OvEmbApplModifyRqst(OvEmbApplGrpMember2 inApplGrpMember, String inSubporduct, String inId)
	{
		// The member object is kept, not copied.
		m_applGrpMember = inApplGrpMember;
		m_subproduct = inSubporduct;
		m_Id = inId;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

/** Get application which has to be modified.
* @return modified application (in group members list format)
*/
	public OvEmbApplGrpMember2 getApplGrpMember()
	{
		return m_applGrpMember;
	}

	public void setApplGrpMember(OvEmbApplGrpMember2 inApplGrpMember)
	{
		m_applGrpMember = inApplGrpMember;
	}

/** Returns subproduct
*<br>where the application has to modified
* @return subproduct name
*/
	public String getSubproduct()
	{
		return m_subproduct;
	}

	public void setSubproduct(String inSubproduct)
	{
		m_subproduct = inSubproduct;
	}

/** Returns application id (needs to be modified). 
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

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// The member is written with its own class id in front (see OvEmbApplGrpMember.write), so
		// it is read back through the factory. Anything other than an OvEmbApplGrpMember2 fails
		// the cast.
		m_applGrpMember = (OvEmbApplGrpMember2) OvEmbCommObjectFactory.getInstance().read(in);
		m_subproduct = in.readString();
		m_Id = in.readString();
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		out.writeInt(getClassId());
		// m_applGrpMember must be set here. The output is id 104, then the member's id 329 and its
		// fields, then subproduct and application id.
		m_applGrpMember.write(out);
		out.writeString(m_subproduct);
		out.writeString(m_Id);
	}

/** A deep clone of the application modify request will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbApplModifyRqst cloned = (OvEmbApplModifyRqst) super.clone();
		// A null member is allowed here, unlike in write. A present member is cloned, so the copy
		// does not share it.
		if (m_applGrpMember != null)
			cloned.m_applGrpMember = (OvEmbApplGrpMember2) m_applGrpMember.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplModifyRqst:\n");
		strBuf.append("  m_applGrpMember: " + m_applGrpMember + "\n");
		strBuf.append("  m_subproduct: " + m_subproduct + "\n");
		strBuf.append("  m_Id: " + m_Id + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
