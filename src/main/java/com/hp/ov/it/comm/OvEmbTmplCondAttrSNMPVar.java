/*
 * Serializes one SNMP variable pattern: write puts the class id first and then the number and
 * pattern, while read starts at the number.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * One variable binding pattern of an SNMP trap condition: the variable number and its pattern.
 */
public class OvEmbTmplCondAttrSNMPVar extends OvEmbCommObject 
{
  private int m_VarNumber;
  private String m_VarPattern;

  public OvEmbTmplCondAttrSNMPVar()
  {
  }

  public int getClassId()
  {
    return 279;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    // The class id that write emits is not read here, so the stream must already be past it when
    // read is called.
    m_VarNumber = in.readInt();
    m_VarPattern = in.readString();
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    out.writeInt(getClassId());
    out.writeInt(m_VarNumber);
    out.writeString(m_VarPattern);
  }

  public String toString()
  {
    return "OvEmbTmplCondAttrSNMPVar:\n  m_VarNumber: " + m_VarNumber
      + "\n  m_VarPattern: " + m_VarPattern + "\n\n";
  }
}
