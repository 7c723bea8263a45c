/*
 * Carries a commit request for the templates of one subproduct. write emits class id 14 and then
 * the subproduct name; read restores that one string and does not read the id.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCommitRqst extends OvEmbCommObject
{
  private String m_Subproduct;  // The subproduct name

  public OvEmbTmplCommitRqst()
  {
  }

  public OvEmbTmplCommitRqst(String Subproduct)
  {
    this.m_Subproduct = Subproduct;
  }

  public int getClassId()
  {
    // Sent ahead of the subproduct name so the receiver can tell what kind of request follows.
    return 14;
  }
  
  public String getSubproduct()
  {
    return m_Subproduct;
  }

  public void setSubproduct(String Subproduct)
  {
    this.m_Subproduct = Subproduct;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    // The one string write emits after the class id.
    m_Subproduct = in.readString();
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    out.writeInt(getClassId());
    out.writeString(m_Subproduct);
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTmplCommitRqst result;
    result = (OvEmbTmplCommitRqst)super.clone();
    return result;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTmplCommitRqst:\n");
    sb.append("  m_Subproduct: ");
    sb.append(m_Subproduct);
    sb.append("\n");
    sb.append("\n");
    return new String(sb);
  }
}
