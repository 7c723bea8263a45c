/*
 * Holds the general condition attributes for matching a message: its text, object, application,
 * group, severity, nodes, field separators and a case flag. write and read go through the base
 * class first and then handle these eight fields in one fixed order. The base write puts this
 * class's id, 276, in front, and the base read consumes nothing. So write yields 276 followed by
 * the fields, and read takes only the fields.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondAttrGen extends OvEmbTmplCondAttr 
{
  private String m_CondMsgText;
  private String m_CondMsgObj;
  private String m_CondMsgAppl;
  private String m_CondMsgGroup;
  /**
   * Severity is carried as a single byte, with readByte and writeByte.
   */
  private byte   m_CondMsgSeverity;
  private String m_CondMsgNodes;
  private String m_CondFieldSeps;
  /**
   * Sent last, as a boolean, after the field separators.
   */
  private boolean m_CondCaseFlag;

  public OvEmbTmplCondAttrGen()
  {
  }

  public OvEmbTmplCondAttrGen(String CondMsgText, 
                              String CondMsgObj, 
                              String CondMsgAppl, 
                              String CondMsgGroup, 
                              byte   CondMsgSeverity, 
                              String CondMsgNodes, 
                              String CondFieldSeps, 
                              boolean CondCaseFlag
                              )
  {
    this.m_CondMsgText = CondMsgText;
    this.m_CondMsgObj = CondMsgObj;
    this.m_CondMsgAppl = CondMsgAppl;
    this.m_CondMsgGroup = CondMsgGroup;
    this.m_CondMsgSeverity = CondMsgSeverity;
    this.m_CondMsgNodes = CondMsgNodes;
    this.m_CondFieldSeps = CondFieldSeps;
    this.m_CondCaseFlag = CondCaseFlag;
  }

  public int getClassId()
  {
    // Because the base write calls getClassId, this value replaces 0 on the wire for this type.
    return 276;
  }
  
  public String getCondMsgText()
  {
    return m_CondMsgText;
  }

  public void setCondMsgText(String CondMsgText)
  {
    this.m_CondMsgText = CondMsgText;
  }
  
  public String getCondMsgObj()
  {
    return m_CondMsgObj;
  }

  public void setCondMsgObj(String CondMsgObj)
  {
    this.m_CondMsgObj = CondMsgObj;
  }
  
  public String getCondMsgAppl()
  {
    return m_CondMsgAppl;
  }

  public void setCondMsgAppl(String CondMsgAppl)
  {
    this.m_CondMsgAppl = CondMsgAppl;
  }
  
  public String getCondMsgGroup()
  {
    return m_CondMsgGroup;
  }

  public void setCondMsgGroup(String CondMsgGroup)
  {
    this.m_CondMsgGroup = CondMsgGroup;
  }
  
  public byte getCondMsgSeverity()
  {
    return m_CondMsgSeverity;
  }

  public void setCondMsgSeverity(byte CondMsgSeverity)
  {
    this.m_CondMsgSeverity = CondMsgSeverity;
  }
    
  public String getCondMsgNodes()
  {
    return m_CondMsgNodes;
  }

  public void setCondMsgNodes(String CondMsgNodes)
  {
    this.m_CondMsgNodes = CondMsgNodes;
  }

  public String getCondFieldSeps()
  {
    return m_CondFieldSeps;
  }

  public void setCondFieldSeps(String CondFieldSeps)
  {
    this.m_CondFieldSeps = CondFieldSeps;
  }

  public boolean getCondCaseFlag()
  {
    return m_CondCaseFlag;
  }

  public void setCondCaseFlag(boolean CondCaseFlag)
  {
    this.m_CondCaseFlag = CondCaseFlag;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    // The base read consumes no bytes, so the first string read here is the message text.
    super.read(in);
    m_CondMsgText = in.readString();
    m_CondMsgObj = in.readString();
    m_CondMsgAppl = in.readString();
    m_CondMsgGroup = in.readString();
    m_CondMsgSeverity = in.readByte();
    m_CondMsgNodes = in.readString();
    m_CondFieldSeps = in.readString();
    // The boolean is the last field read; it pairs with writeBoolean at the end of write.
    m_CondCaseFlag = in.readBoolean();
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    // Writes 276, the id returned by this class's getClassId, and nothing else. The eight fields
    // follow in the same order read uses.
    super.write(out);
    out.writeString(m_CondMsgText);
    out.writeString(m_CondMsgObj);
    out.writeString(m_CondMsgAppl);
    out.writeString(m_CondMsgGroup);
    out.writeByte(m_CondMsgSeverity);
    out.writeString(m_CondMsgNodes);
    out.writeString(m_CondFieldSeps);
    out.writeBoolean(m_CondCaseFlag);
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTmplCondAttrGen result;
    // The base clone copies all fields; Strings, the byte and the boolean need no deeper copy.
    result = (OvEmbTmplCondAttrGen)super.clone();
    return result;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTmplCondAttrGen:\n");
    sb.append("Super class fields:\n");
      // Appends the base header line followed by an empty line; the base class has no fields to
      // list.
      sb.append(super.toString());
    sb.append("Subclass fields:\n");
    sb.append("  m_CondMsgText: ");
      sb.append(m_CondMsgText);
      sb.append("\n");
    sb.append("  m_CondMsgObj: ");
      sb.append(m_CondMsgObj);
      sb.append("\n");
    sb.append("  m_CondMsgAppl: ");
      sb.append(m_CondMsgAppl);
      sb.append("\n");
    sb.append("  m_CondMsgGroup: ");
      sb.append(m_CondMsgGroup);
      sb.append("\n");
    sb.append("  m_CondMsgSeverity: ");
      sb.append(m_CondMsgSeverity);
      sb.append("\n");
    sb.append("  m_CondMsgNodes: ");
      sb.append(m_CondMsgNodes);
      sb.append("\n");
    sb.append("  m_CondFieldSeps: ");
      sb.append(m_CondFieldSeps);
      sb.append("\n");
    sb.append("  m_CondCaseFlag: ");
      sb.append(m_CondCaseFlag);
      sb.append("\n");
    sb.append("\n");
    return new String(sb);
  }
}
