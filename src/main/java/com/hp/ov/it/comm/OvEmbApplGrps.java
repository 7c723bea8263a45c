package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
* Container class for {@link OvEmbApplGrp}.
* <p>
* Class Id: 198
*/
public class OvEmbApplGrps extends OvEmbCommObject
{
/** class ID */
	private static final int m_sClassId = 198;
/** Vector of {@link OvEmbApplGrp} elements */
	private Vector m_ApplGrps = new Vector();

/** Create application groups without any content.*/
	public OvEmbApplGrps()
	{
	}

/** Creates application groups.
*@param inList - Vector of OvEmbApplGrp* instances
*/
	public OvEmbApplGrps(Vector inList)
	{
		// The caller's Vector is kept as the live list, not copied.
		m_ApplGrps = inList;
	}

	public int getClassId()
	{
		return m_sClassId;
	}

/** Returns list of groups.
* @return list of groups (OvEmbApplGrp type)
*/
	public Vector getApplGrps()
	{
		return m_ApplGrps;
	}

	public void setApplGrps(Vector inList)
	{
		m_ApplGrps = inList;
	}

	public void read(OvEmbAgentInputStream in)
		throws IOException
	{
		// Groups are appended to the existing list. Unlike the members inside a group, they are
		// not sorted afterwards.
		int iNumOfGrps = in.readInt();
		for (; iNumOfGrps > 0; iNumOfGrps--)
		{
			// The cast accepts OvEmbApplGrp and subclasses such as OvEmbApplGrp2. Any other type
			// throws ClassCastException.
			OvEmbApplGrp grp = (OvEmbApplGrp) OvEmbCommObjectFactory.getInstance().read(in);
			m_ApplGrps.addElement(grp);
		}
	}

	public void write(OvEmbAgentOutputStream out)
		throws IOException
	{
		out.writeInt(getClassId());
		out.writeInt(m_ApplGrps.size());
		for (Enumeration grpsEnum = m_ApplGrps.elements(); grpsEnum.hasMoreElements();)
		{
			OvEmbApplGrp grp = (OvEmbApplGrp)grpsEnum.nextElement();
			grp.write(out);
		}
	}

/** A deep clone of the application groups will be created. */
	public Object clone()
		throws CloneNotSupportedException
	{
		OvEmbApplGrps cloned = (OvEmbApplGrps) super.clone();

		cloned.m_ApplGrps = new Vector();
		for (Enumeration grpsEnum = m_ApplGrps.elements(); grpsEnum.hasMoreElements();)
		{
			// Each group is cloned. For an OvEmbApplGrp2, that clone still shares its OvEmbGroup
			// elements.
			Object grp = ((OvEmbCommObject) grpsEnum.nextElement()).clone();
			cloned.m_ApplGrps.addElement(grp);
		}

		return cloned;
	}

	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("OvEmbApplGrps:\n");
		strBuf.append("  m_ApplGrps: " + m_ApplGrps + "\n");
		strBuf.append("\n");
		return new String(strBuf);
	}

}
