/*
 * Wraps one OvEmbTmplHeader as a record of its own. write sends id 0x0086, and then the header
 * sends its own id 0x010a and sixteen fields, so the stream starts with those two ints. read
 * rebuilds the header through OvEmbCommObjectFactory and casts it.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplHeaderGet extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 0x0086;
  
  public OvEmbTmplHeaderGet()
  {
  }
  
  public OvEmbTmplHeaderGet( OvEmbTmplHeader m_TmplHeader )
  {
    this.m_TmplHeader = m_TmplHeader;
  }

  public int getClassId()
  {
    return (m_sClassId);
  }
  
  public OvEmbTmplHeader getTmplHeader()
  {
    return ( m_TmplHeader );
  }
  
  public void setTmplHeader( OvEmbTmplHeader tmplHeader )
  {
    m_TmplHeader = tmplHeader;
  }

  public void read(OvEmbAgentInputStream input)
    throws IOException
  {
    // The factory reads the nested record from this stream. A type other than OvEmbTmplHeader
    // there makes the cast throw ClassCastException.
    m_TmplHeader = (OvEmbTmplHeader) OvEmbCommObjectFactory.getInstance().read(input);
  }

  public void write(OvEmbAgentOutputStream out)
    throws IOException
  {
    out.writeInt(getClassId());
    // The header must be set first; with the no-argument constructor it is null and this call
    // throws NullPointerException.
    m_TmplHeader.write(out);
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {   
    // The header is cloned too, so changing the copy's settings leaves the original untouched.
    OvEmbTmplHeaderGet clone = (OvEmbTmplHeaderGet) super.clone();
    
    if ( m_TmplHeader != null )
      clone.m_TmplHeader = (OvEmbTmplHeader) m_TmplHeader.clone();

    return( clone );
  }  
  
  public String toString()
  {
	StringBuffer buffer = new StringBuffer();
	buffer.append("OvEmbTmplHeaderGet:\n");
    buffer.append("  m_TmplHeader: ").append(m_TmplHeader).append("\n");
    buffer.append("\n");
    return (new String(buffer));
  }  
  
  // Member variables 
  private OvEmbTmplHeader m_TmplHeader;
}
