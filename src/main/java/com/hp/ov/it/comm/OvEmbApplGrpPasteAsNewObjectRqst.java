package com.hp.ov.it.comm;

import java.io.IOException;

/**
* OvEmbApplGrpPasteAsNewObjectRqst is a class for storing application group paste as new object request on the appl agent system.
* <p>
* Class Id: 108
* <p>
* Attributes:
* <pre>
* m_sourceGroupName       OvEmbString_t
* m_sourceSubproduct      OvEmbString_t
* m_targetGroupName       OvEmbString_t
* m_parentSubproduct      OvEmbString_t
* m_parentGroupName       OvEmbString_t
* </pre>
*/
public class OvEmbApplGrpPasteAsNewObjectRqst extends OvEmbCommObject
{

/** class ID */
	private static final int m_sClassId = 108;


/** name of the source group */
	private String m_sourceGroupName;
/** name of the source group subproduct */
	private String m_sourceSubproduct;
/** name of the target group */
	private String m_targetGroupName;
/** name of the group's parent subproduct */
	private String m_parentSubproduct;
/** name of the group's parent group */
	private String m_parentGroupName;

/** Create application paste as new object request without initializing any of its data members.*/
	public OvEmbApplGrpPasteAsNewObjectRqst()
	{
	}

/** Creates application paste as new object request.
* Parameters:
*<ul>
* <li>source group name
* <li>source subproduct name
* <li>target group name
* <li>parent subproduct name
* <li>parent group name
*</ul>
*/
	public OvEmbApplGrpPasteAsNewObjectRqst(String inSourceGroupName, String inSourceSubproduct, String inTargetGroupName,
	String inParentSubproduct, String inParentGroupName)
	{
		// Arguments are stored as given, without null checks.
		m_sourceGroupName = inSourceGroupName;
		m_sourceSubproduct = inSourceSubproduct;
		m_targetGroupName = inTargetGroupName;
		m_parentSubproduct = inParentSubproduct;
		m_parentGroupName = inParentGroupName;
	}

	public int getClassId()
	{
		// Always 108, because the id is a static constant.
		return m_sClassId;
	}

/** Returns the name of the source group.
* @return name
*/
	public String getSourceGroupName()
	{
		return m_sourceGroupName;
	}

/** Returns the name of the source group subproduct.
* @return subproduct name
*/
	public String getSourceSubproduct()
	{
		return m_sourceSubproduct;
	}

/** Returns the target group. 
* @return new group name
*/
	public String getTargetGroupName()
	{
		return m_targetGroupName;
	}

/** Returns the target group's parent subproduct.
* @return subproduct name
*/
	public String getParentSubproduct()
	{
		return m_parentSubproduct;
	}

/** Returns new group's parent group.
* @return group name
*/
	public String getParentGroupName()
	{
		return m_parentGroupName;
	}


	public void setSourceGroupName(String inSourceGroupName)
	{
		m_sourceGroupName = inSourceGroupName;
	}

	public void setSourceSubproduct(String inSourceSubproduct)
	{
		m_sourceSubproduct = inSourceSubproduct;
	}

	public void setTargetGroupName(String inTargetGroupName)
	{
		m_targetGroupName = inTargetGroupName;
	}

	public void setParentSubproduct(String inParentSubproduct)
	{
		m_parentSubproduct = inParentSubproduct;
	}

	public void setParentGroupName(String inParentGroupName)
	{
		m_parentGroupName = inParentGroupName;
	}


	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// The five names are read in the same order write emits them after the class id: source
		// group, source subproduct, target group, parent subproduct, parent group. Reordering
		// either method breaks the other.
		m_sourceGroupName = in.readString();
		m_sourceSubproduct = in.readString();
		m_targetGroupName = in.readString();
		m_parentSubproduct = in.readString();
		m_parentGroupName = in.readString();
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		// The class id comes first, then the five strings. read expects this exact sequence and
		// does not read the id back.
		out.writeInt(getClassId());
		out.writeString(m_sourceGroupName);
		out.writeString(m_sourceSubproduct);
		out.writeString(m_targetGroupName);
		out.writeString(m_parentSubproduct);
		out.writeString(m_parentGroupName);
	}

/** A clone of the application paste as new object request will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		// All fields are Strings and the class id is static, so no field needs a separate copy.
		OvEmbApplGrpPasteAsNewObjectRqst cloned = (OvEmbApplGrpPasteAsNewObjectRqst) super.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplPasteAsNewObjectRqst:\n");
		strBuf.append("\tm_sourceGroupName: " + m_sourceGroupName + "\n");
		strBuf.append("  m_sourceSubproduct: " + m_sourceSubproduct + "\n");
		strBuf.append("\tm_targetGroupName: " + m_targetGroupName + "\n");
		strBuf.append("  m_parentSubproduct: " + m_parentSubproduct + "\n");
		strBuf.append("  m_parentGroupName: " + m_parentGroupName + "\n");
		return new String(strBuf);
	}

}
