/*
 * Packs a template name, a template file name, an int type and a nested OvEmbCommNullObject into
 * one record for an agent stream. write emits the class id, the two strings and the int, and then
 * lets the nested object write itself. read reverses this, rebuilding the nested object through
 * OvEmbCommObjectFactory.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderDeleteRqst extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 0x000a;
  
  /**
   * All fields stay null or zero. m_TmplHeader must be set before write is called, because write
   * calls a method on it.
   */
  public OvEmbTmplHeaderDeleteRqst()
  {
  }

  /**
   * The order here is name, then file name. OvEmbTmplHeaderGetRqst takes the same two Strings the
   * other way round, and swapping them still compiles.
   */
  public OvEmbTmplHeaderDeleteRqst( String m_TmplName,
                                    String m_TmplFileName,
                                    int m_Type,
                                    OvEmbCommNullObject m_TmplHeader )
  {
    this.m_TmplName = m_TmplName;
    this.m_TmplFileName = m_TmplFileName;
    this.m_Type = m_Type;
    this.m_TmplHeader = m_TmplHeader; 
  }

  public int getClassId()
  {
    return (m_sClassId);
  }

  public String getTmplName()
  {
    return (m_TmplName);
  }

  public void setTmplName(String x)
  {
    m_TmplName = x;
  }

  public String getTmplFileName()
  {
    return (m_TmplFileName);
  }

  public void setTmplFileName(String x)
  {
    m_TmplFileName = x;
  }

  public int getType()
  {
    return (m_Type);
  }
  
  public void setType( int type )
  {
    m_Type = type;
  }

  public OvEmbCommNullObject getTmplHeader()
  {
    return( m_TmplHeader );
  }

  public void setTmplHeader(OvEmbCommNullObject x)
  {
    m_TmplHeader = x;
  }
  
  /**
   * The nested object is read by the factory singleton from this same stream and then cast. If the
   * stream holds another type at that point, a ClassCastException is thrown.
   */
  public void read(OvEmbAgentInputStream input)
    throws IOException
  { 
    m_TmplName = input.readString();
    m_TmplFileName = input.readString();
    m_Type = input.readInt();
    m_TmplHeader = (OvEmbCommNullObject) OvEmbCommObjectFactory.getInstance().read(input); 
  }

  public void write(OvEmbAgentOutputStream out)
    throws IOException
  { 
    out.writeInt(getClassId());
    out.writeString( m_TmplName );
    out.writeString( m_TmplFileName );
    out.writeInt( m_Type );
    // The nested object writes its own bytes, and read hands the stream to the factory, which
    // rebuilds it.
    m_TmplHeader.write(out);
  }
  
  /**
   * The nested header is cloned when present so the copy does not share it. The Strings and the
   * int are shared safely by super.clone.
   */
  public Object clone()
    throws CloneNotSupportedException
  {   
    OvEmbTmplHeaderDeleteRqst clone = (OvEmbTmplHeaderDeleteRqst) super.clone();
    
    if ( m_TmplHeader != null )
      clone.m_TmplHeader = (OvEmbCommNullObject) m_TmplHeader.clone();

    return( clone );
  }  
  
  public String toString()
  {
	StringBuffer buffer = new StringBuffer();
	buffer.append("OvEmbTmplHeaderDeleteRqst:\n");	  
    buffer.append("  m_TmplName: ").append(m_TmplName).append("\n");
    buffer.append("  m_TmplFileName: ").append(m_TmplFileName).append("\n");
    buffer.append("  m_Type: ").append(m_Type).append("\n");
    buffer.append("  m_TmplHeader: ").append(m_TmplHeader).append("\n");
    buffer.append("\n");
    return (new String(buffer));
  }  
      
  // Member variables
  private String                  m_TmplName;
  private String                  m_TmplFileName;
  private int                     m_Type;
  private OvEmbCommNullObject     m_TmplHeader;  
}
