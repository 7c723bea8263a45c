/*
 * Serialises a template file name, a template name and an int type as a flat record with class id
 * 0x0009. read and write use the same field order: file name, name, type. There is no nested
 * object, so the shallow copy made by clone is complete.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderGetRqst extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 0x0009;
  
  public OvEmbTmplHeaderGetRqst()
  {
  }

  /**
   * The file name comes before the name here, the reverse of OvEmbTmplHeaderDeleteRqst. Both are
   * Strings, so swapped arguments still compile.
   */
  public OvEmbTmplHeaderGetRqst( String m_TmplFileName,
                                 String m_TmplName,
                                 int m_Type )
  {
    this.m_TmplFileName = m_TmplFileName;
    this.m_TmplName = m_TmplName;
    this.m_Type = m_Type;
  }
  
  public int getClassId()
  {
    return (m_sClassId);
  }

  public String getTmplFileName()
  {
    return (m_TmplFileName);
  }

  public void setTmplFileName(String x)
  {
    m_TmplFileName = x;
  }

  public String getTmplName()
  {
    return (m_TmplName);
  }

  public void setTmplName(String x)
  {
    m_TmplName = x;
  }

  public int getType()
  {
    return (m_Type);
  }

  public void setType(int x)
  {
    m_Type = x;
  }
  
  /**
   * The class id has already been taken from the stream, so reading starts at the file name and
   * follows write's order exactly.
   */
  public void read(OvEmbAgentInputStream input)
    throws IOException
  {
    m_TmplFileName = input.readString();
    m_TmplName = input.readString();
    m_Type = input.readInt();
  }

  public void write(OvEmbAgentOutputStream out)
    throws IOException
  {
    // Layout: int class id 0x0009, file name string, name string, int type. Null Strings are
    // passed to writeString unchanged.
    out.writeInt(getClassId());
    out.writeString(m_TmplFileName);
    out.writeString(m_TmplName);
    out.writeInt(m_Type);
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {   
    OvEmbTmplHeaderGetRqst clone = (OvEmbTmplHeaderGetRqst) super.clone();    
    return( clone );
  }  
  
  public String toString()
  {
	StringBuffer buffer = new StringBuffer();
	buffer.append("OvEmbTmplHeaderGetRqst:\n");  
    buffer.append("  m_TmplFileName: ").append(m_TmplFileName).append("\n");
    buffer.append("  m_TmplName: ").append(m_TmplName).append("\n");
    buffer.append("  m_Type: ").append(m_Type).append("\n");
    buffer.append("\n");
    return (new String(buffer));
  }  
  
  // Member variables
  private String m_TmplFileName;
  private String m_TmplName;
  private int m_Type;
}
