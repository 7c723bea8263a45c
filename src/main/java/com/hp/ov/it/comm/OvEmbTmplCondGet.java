package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Carries one OvEmbTmplCond. On the wire this class id is followed by the condition's own class
 * id, its attributes and then its fields.
 */
public class OvEmbTmplCondGet extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 135;
  
  public OvEmbTmplCondGet()
  {
  }
  
  public OvEmbTmplCondGet( OvEmbTmplCond m_Cond )
  {
    this.m_Cond = m_Cond;
  }

  public int getClassId()
  {
    return (m_sClassId);
  }
  
  public OvEmbTmplCond getCond()
  {
    return ( m_Cond );
  }
  
  public void setCond( OvEmbTmplCond cond )
  {
    m_Cond = cond;
  }

  public void read(OvEmbAgentInputStream input)
    throws IOException
  {
    // The stream holds the condition's class id first, so the factory picks match or suppress.
    m_Cond = (OvEmbTmplCond) OvEmbCommObjectFactory.getInstance().read(input);
  }

  public void write(OvEmbAgentOutputStream out)
    throws IOException
  {
    out.writeInt(getClassId());
    m_Cond.write(out);
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {   
    OvEmbTmplCondGet clone = (OvEmbTmplCondGet) super.clone();
    
    if ( m_Cond != null )
      clone.m_Cond = (OvEmbTmplCond) m_Cond.clone();

    return( clone );
  }  
  
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("OvEmbTmplCondGet:\n");
    buffer.append("  m_Cond: ").append(m_Cond).append("\n");
    buffer.append("\n");
    return (new String(buffer));
  }  
  
  // Member variables 
  private OvEmbTmplCond m_Cond;
}
