package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Condition attributes of an SNMP trap template (type 16). The client has no dialog for these
 * conditions; it only reads them and writes them back unchanged when a condition is moved or
 * pasted, so read and write mirror each other.
 */
public class OvEmbTmplCondAttrSNMP extends OvEmbTmplCondAttr 
{
  private String m_CondEnterprise;
  private int m_CondGeneric;
  private int m_CondSpecific;
  private String m_CondMsgNodes;
  // OvEmbTmplCondAttrSNMPVar elements
  private Vector m_CondVars = new Vector();

  public OvEmbTmplCondAttrSNMP()
  {
  }

  public int getClassId()
  {
    // This id is emitted by the base write, which calls getClassId.
    return 278;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    super.read(in);
    m_CondEnterprise = in.readString();
    m_CondGeneric = in.readInt();
    m_CondSpecific = in.readInt();
    m_CondMsgNodes = in.readString();
    for (int n = in.readInt(); n > 0; n--)
      m_CondVars.addElement(OvEmbCommObjectFactory.getInstance().read(in));
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    super.write(out);
    out.writeString(m_CondEnterprise);
    out.writeInt(m_CondGeneric);
    out.writeInt(m_CondSpecific);
    out.writeString(m_CondMsgNodes);
    out.writeInt(m_CondVars.size());
    Enumeration enu = m_CondVars.elements();
    while (enu.hasMoreElements())
      ((OvEmbTmplCondAttrSNMPVar) enu.nextElement()).write(out);
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTmplCondAttrSNMP result = (OvEmbTmplCondAttrSNMP)super.clone();
    // A new Vector, so that reads into the clone do not fill the factory's prototype.
    result.m_CondVars = new Vector();
    Enumeration enu = m_CondVars.elements();
    while (enu.hasMoreElements())
      result.m_CondVars.addElement(((OvEmbCommObject) enu.nextElement()).clone());
    return result;
  }

  public String toString()
  {
    return "OvEmbTmplCondAttrSNMP:\n  m_CondEnterprise: " + m_CondEnterprise
      + "\n  m_CondGeneric: " + m_CondGeneric + "\n  m_CondSpecific: " + m_CondSpecific
      + "\n  m_CondMsgNodes: " + m_CondMsgNodes + "\n  m_CondVars: " + m_CondVars + "\n\n";
  }
}
