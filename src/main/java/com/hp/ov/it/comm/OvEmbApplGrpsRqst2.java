package com.hp.ov.it.comm;

/**
* Application groups request.
* <p>
* Class Id: 71
*/
public class OvEmbApplGrpsRqst2 extends OvEmbApplGrpsRqst
{

/** Create application groups request 2 without initializing any of its data members.*/
	public OvEmbApplGrpsRqst2()
	{
		// Apart from toString, this id is all that distinguishes the request from its parent. The
		// body on the wire is identical.
		m_sClassId = 71;
	}

/** Creates application groups request 2.
*@param inSubProd - A name of the subproduct for which the application groups are requested.
*/
	public OvEmbApplGrpsRqst2(String inSubProd)
	{
		super(inSubProd);
		// Set after super(...), because the field initializer has already given 70.
		m_sClassId = 71;
	}
/** A clone of the request2 will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbApplGrpsRqst2 cloned = (OvEmbApplGrpsRqst2) super.clone();
		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrpsRqst2:\n");
		strBuf.append("  super: " + super.toString() + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
