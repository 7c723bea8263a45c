/*
 * Describes a request to paste a single template under a parent group. It carries the source
 * template's name, subproduct and int type, the name the new copy is to take, and the parent
 * group's subproduct and name. write emits class id 97 and then the six fields; read fills them
 * back in the same order and does not read the id. It has the same shape as
 * OvEmbTemplateGroupNewPaste, plus the type field.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTemplateNewPaste extends OvEmbCommObject
{
  private String         m_sourceTemplateName;
  private String         m_sourceSubproduct;
  /**
   * Type of the source template, sent as an int in the same form as OvEmbTemplate's type.
   */
  private int            m_sourceType;
  /**
   * Name the pasted copy is to take; it can differ from m_sourceTemplateName.
   */
  private String 	 m_targetTemplateName;
  private String         m_parentGroupSubproduct;
  private String 	 m_parentGroupName;

  public OvEmbTemplateNewPaste()
  {
  }

  public OvEmbTemplateNewPaste(String sourceTemplateName, 
  			      String sourceSubproduct,
                              int sourceType, 
                              String targetTemplateName, 
                              String parentGroupSubproduct,
                              String parentGroupName)
  {
    m_sourceTemplateName   = sourceTemplateName;
    m_sourceSubproduct     = sourceSubproduct;
    m_sourceType           = sourceType;
    m_targetTemplateName   = targetTemplateName;
    m_parentGroupSubproduct= parentGroupSubproduct;
    m_parentGroupName      = parentGroupName;
  }

  public int getClassId()
  {
    // Sent before the fields; the group paste request uses 98, so the receiver can tell the two
    // kinds apart by this number.
    return 97;
  }
  
  public String getSourceTemplateName()
  {
    return m_sourceTemplateName;
  }

  public void setSourceTemplateName(String sourceTemplateName)
  {
    m_sourceTemplateName = sourceTemplateName;
  }

  public String getSourceSubproduct()
  {
    return m_sourceSubproduct;
  }

  public void setSourceSubproduct(String sourceSubproduct)
  {
    m_sourceSubproduct = sourceSubproduct;
  }

  public int getSourceType()
  {
    return m_sourceType;
  }

  public void setSourceType(int sourceType)
  {
    m_sourceType = sourceType;
  }

  public String getTargetTemplateName()
  {
    return m_targetTemplateName;
  }

  public void setTargetTemplateName(String targetTemplateName)
  {
    m_targetTemplateName = targetTemplateName;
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
   * The order must mirror write, with the int type third: two strings, an int, then three strings.
   * Moving the readInt call would misalign every later field.
   */
  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    m_sourceTemplateName = in.readString();
    m_sourceSubproduct = in.readString();
    m_sourceType = in.readInt();
    m_targetTemplateName = in.readString();
    m_parentGroupSubproduct = in.readString();
    m_parentGroupName = in.readString();
  }

  /**
   * The class id comes first, then the fields in exactly the order read consumes them.
   */
  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    out.writeInt(getClassId());
    out.writeString(m_sourceTemplateName);
    out.writeString(m_sourceSubproduct);
    out.writeInt(m_sourceType);
    out.writeString(m_targetTemplateName);
    out.writeString(m_parentGroupSubproduct);
    out.writeString(m_parentGroupName);
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTemplateNewPaste result;
    result = (OvEmbTemplateNewPaste)super.clone();
    // A shallow copy is enough because the fields are Strings and one int.
    return result;
  }

  public String toString()
  {
    // Each field goes on its own labelled line, and an empty line ends the block.
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTemplateNewPaste:\n");
    sb.append("  m_sourceTemplateName: ");
    sb.append(m_sourceTemplateName);
    sb.append("\n");
    sb.append("  m_sourceSubproduct: ");
    sb.append(m_sourceSubproduct);
    sb.append("\n");
    sb.append("  m_sourceType: ");
    sb.append(m_sourceType);
    sb.append("\n");
    sb.append("  m_targetTemplateName: ");
    sb.append(m_targetTemplateName);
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
