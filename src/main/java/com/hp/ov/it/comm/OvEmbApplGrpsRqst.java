package com.hp.ov.it.comm;

import java.io.IOException;

/**
* Application groups request.
* <p>
* Class Id: 70
*/
public class OvEmbApplGrpsRqst extends OvEmbCommObject
{

	/**
	 * Not final, so OvEmbApplGrpsRqst2 can set 71 and reuse read and write unchanged.
	 */
	protected int m_sClassId = 70;
/** Name of the subproduct. */
	protected String m_SubProd;

/** Create application groups request without initializing any of its data members.*/
	public OvEmbApplGrpsRqst()
	{
	}

/** Creates application groups request.
*@param inSubProd - A name of the subproduct for which the application groups are requested.
*/
	public OvEmbApplGrpsRqst(String inSubProd)
	{
		m_SubProd = inSubProd;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

/** Returns name of the subproduct for which the application groups are requested.
* @return name of the subproduct
*/
	public String getSubProd()
	{
		return m_SubProd;
	}

	public void setSubProd(String inSubProd)
	{
		m_SubProd = inSubProd;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// Only the subproduct name follows the class id, and this method does not consume the id.
		m_SubProd = in.readString();
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		// Sends whatever m_sClassId holds: 70 here, or 71 in the subclass.
		out.writeInt(getClassId());
		out.writeString(m_SubProd);
	}

/** A clone of the request will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbApplGrpsRqst cloned = (OvEmbApplGrpsRqst) super.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrpsRqst:\n");
		strBuf.append("  m_SubProd: " + m_SubProd + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
