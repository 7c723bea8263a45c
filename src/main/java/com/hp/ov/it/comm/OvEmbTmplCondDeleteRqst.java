/*
 * Builds the request that deletes one named condition from a template. write puts the class id
 * first, then the template name, file name, type and condition name, and then the null object,
 * which writes its own class id. read expects the stream to be just past this request's id and
 * reads the fields in the same order.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Request to delete one condition of a template. Like OvEmbTmplHeaderDeleteRqst, it carries a
 * null object in the slot where the set request carries the condition.
 */
public class OvEmbTmplCondDeleteRqst extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 15;

  public OvEmbTmplCondDeleteRqst()
  {
  }

  /**
   * The parameters keep the order of the wire fields, with the null object last.
   */
  public OvEmbTmplCondDeleteRqst( String m_TmplName,
                                  String m_TmplFileName,
                                  int m_Type,
                                  String m_CondName,
                                  OvEmbCommNullObject m_Cond )
  {
    this.m_TmplName = m_TmplName;
    this.m_TmplFileName = m_TmplFileName;
    this.m_Type = m_Type;
    this.m_CondName = m_CondName;
    this.m_Cond = m_Cond;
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
    // The class id that write emits first is not read here, so the stream must already be past it.
    m_TmplName = input.readString();
    m_TmplFileName = input.readString();
    m_Type = input.readInt();
    m_CondName = input.readString();
    // Read through the factory, because the null object's write starts with its class id.
    m_Cond = (OvEmbCommNullObject) OvEmbCommObjectFactory.getInstance().read(input);
  }

  public void write(OvEmbAgentOutputStream out)
    throws IOException
  {
    out.writeInt(getClassId());
    out.writeString(m_TmplName);
    out.writeString(m_TmplFileName);
    out.writeInt(m_Type);
    out.writeString(m_CondName);
    // m_Cond must be set before write, because its own write is called here to fill the object
    // slot.
    m_Cond.write(out);
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("OvEmbTmplCondDeleteRqst:\n");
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
  private int m_Type;
  private String m_CondName;
  /**
   * Not exposed by any getter; it exists only to fill the object slot on the wire.
   */
  private OvEmbCommNullObject m_Cond;
}
