/*
 * Describes a request to paste a template group. It names the source group and its subproduct, the
 * name the target group gets, and the parent group, given by its subproduct and name. write emits
 * class id 98 and then the five strings; read fills them back in the same order. It does not read
 * the id, which is the only thing that tells the receiver what kind of object follows.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTemplateGroupNewPaste extends OvEmbCommObject
{
  private String         m_sourceGroupName;
  private String         m_sourceSubproduct;
  /**
   * Name the pasted group is to take; it can differ from m_sourceGroupName.
   */
  private String 	 m_targetGroupName;
  private String         m_parentGroupSubproduct;
  private String 	 m_parentGroupName;

  public OvEmbTemplateGroupNewPaste()
  {
  }

  public OvEmbTemplateGroupNewPaste(String sourceGroupName, 
  			      String sourceSubproduct,
                              String targetGroupName, 
                              String parentGroupSubproduct,
                              String parentGroupName)
  {
    m_sourceGroupName      = sourceGroupName;
    m_sourceSubproduct     = sourceSubproduct;
    m_targetGroupName      = targetGroupName;
    m_parentGroupSubproduct= parentGroupSubproduct;
    m_parentGroupName      = parentGroupName;
  }

  public int getClassId()
  {
    // Sent before the fields so the receiver can tell this request apart from the single-template
    // paste, which uses 97.
    return 98;
  }
  
  public String getSourceGroupName()
  {
    return m_sourceGroupName;
  }

  public void setSourceGroupName(String sourceGroupName)
  {
    m_sourceGroupName = sourceGroupName;
  }

  public String getSourceSubproduct()
  {
    return m_sourceSubproduct;
  }

  public void setSourceSubproduct(String sourceSubproduct)
  {
    m_sourceSubproduct = sourceSubproduct;
  }

  public String getTargetGroupName()
  {
    return m_targetGroupName;
  }

  public void setTargetGroupName(String targetGroupName)
  {
    m_targetGroupName = targetGroupName;
  }

  /**
   * The accessor name drops "parent", but it reads and writes m_parentGroupSubproduct.
   */
  public String getGroupSubproductName()
  {
    return m_parentGroupSubproduct;
  }

  public void setGroupSubproductName(String parentGroupSubproduct)
  {
    m_parentGroupSubproduct = parentGroupSubproduct;
  }
  
  public String getParentGroupName()
  {
    return m_parentGroupName;
  }

  public void setParentGroupName(String parentGroupName)
  {
    m_parentGroupName = parentGroupName;
  }
  
  /**
   * The order must mirror write: source group, source subproduct, target group, parent subproduct,
   * parent name. Swapping any two lines mixes up the values without raising an error, because
   * every field is a string.
   */
  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    m_sourceGroupName = in.readString();
    m_sourceSubproduct = in.readString();
    m_targetGroupName = in.readString();
    m_parentGroupSubproduct = in.readString();
    m_parentGroupName = in.readString();
  }

  /**
   * The id comes first, then the fields in the order read expects them.
   */
  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    out.writeInt(getClassId());
    out.writeString(m_sourceGroupName);
    out.writeString(m_sourceSubproduct);
    out.writeString(m_targetGroupName);
    out.writeString(m_parentGroupSubproduct);
    out.writeString(m_parentGroupName);
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTemplateGroupNewPaste result;
    // A shallow copy is enough because all five fields are Strings.
    result = (OvEmbTemplateGroupNewPaste)super.clone();
    return result;
  }

  /**
   * Lists every field on its own line, closed by an empty line, for logging and debugging.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTemplateGroupNewPaste:\n");
    sb.append("  m_sourceGroupName: ");
    sb.append(m_sourceGroupName);
    sb.append("\n");
    sb.append("  m_sourceSubproduct: ");
    sb.append(m_sourceSubproduct);
    sb.append("\n");
    
    sb.append("  m_targetGroupName: ");
    sb.append(m_targetGroupName);
    sb.append("\n");
    sb.append("  m_parentGroupSubproduct: ");
    sb.append(m_parentGroupSubproduct);
    sb.append("\n");
    sb.append("  m_parentGroupName: ");
    sb.append(m_parentGroupName);
    sb.append("\n");
    sb.append("\n");
    return new String(sb);
  }
}
