/*
 * Builds the request for a single named condition of a template. write sends the class id and then
 * four fields: template name, file name, type and condition name. read expects the stream to be
 * just past that id and reads the same four fields back. Unlike the delete request, nothing
 * follows the condition name.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Request for one condition of a template. The fields are the same prefix as in
 * OvEmbTmplCondSetRqst: template name, file name, type and condition name.
 */
public class OvEmbTmplCondGetRqst extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 12;

  public OvEmbTmplCondGetRqst()
  {
  }

  /**
   * The parameters follow the wire order: template name, file name, type, condition name.
   */
  public OvEmbTmplCondGetRqst( String m_TmplName,
                               String m_TmplFileName,
                               int m_Type,
                               String m_CondName )
  {
    this.m_TmplName = m_TmplName;
    this.m_TmplFileName = m_TmplFileName;
    this.m_Type = m_Type;
    this.m_CondName = m_CondName;
  }

  public int getClassId()
  {
    return (m_sClassId);
  }

  public String getTmplName()
  {
    return (m_TmplName);
  }

  public String getTmplFileName()
  {
    return (m_TmplFileName);
  }

  public int getType()
  {
    return (m_Type);
  }

  public String getCondName()
  {
    return (m_CondName);
  }

  public void read(OvEmbAgentInputStream input)
    throws IOException
  {
    // The leading class id is not read here, so the stream must already be past it.
    m_TmplName = input.readString();
    m_TmplFileName = input.readString();
    m_Type = input.readInt();
    m_CondName = input.readString();
  }

  public void write(OvEmbAgentOutputStream out)
    throws IOException
  {
    out.writeInt(getClassId());
    out.writeString(m_TmplName);
    out.writeString(m_TmplFileName);
    out.writeInt(m_Type);
    // The request ends at the condition name; no object slot follows, unlike the delete request.
    out.writeString(m_CondName);
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("OvEmbTmplCondGetRqst:\n");
    buffer.append("  m_TmplName: ").append(m_TmplName).append("\n");
    buffer.append("  m_TmplFileName: ").append(m_TmplFileName).append("\n");
    buffer.append("  m_Type: ").append(m_Type).append("\n");
    buffer.append("  m_CondName: ").append(m_CondName).append("\n");
    buffer.append("\n");
    return (new String(buffer));
  }

  // Member variables
  private String m_TmplName;
  private String m_TmplFileName;
  /**
   * Sent with writeInt, so it takes four bytes on the wire, unlike the length-prefixed strings.
   */
  private int m_Type;
  private String m_CondName;
}
