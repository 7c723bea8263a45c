/*
 * Wraps one condition's attribute object for transfer. write emits class id 286 and then lets the
 * attribute object write itself, including its own id. read passes the stream to
 * OvEmbCommObjectFactory and casts what it returns, so the attribute object's concrete type comes
 * from the stream.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCond extends OvEmbCommObject
{
  private OvEmbTmplCondAttr  m_CondAttrs;  // Condition's attributes

  public OvEmbTmplCond()
  {
  }

  public OvEmbTmplCond(OvEmbTmplCondAttr CondAttrs)
  {
    this.m_CondAttrs = CondAttrs;
  }

  public int getClassId()
  {
    return 286;
  }
  
  public OvEmbTmplCondAttr getCondAttrs()
  {
    return m_CondAttrs;
  }

  public void setCondAttrs(OvEmbTmplCondAttr CondAttrs)
  {
    this.m_CondAttrs = CondAttrs;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    // Throws ClassCastException if the factory returns something other than an OvEmbTmplCondAttr.
    m_CondAttrs = (OvEmbTmplCondAttr)OvEmbCommObjectFactory.getInstance().read(in);
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    out.writeInt(getClassId());
    // The nested write starts with the attribute object's own class id, for example 276 for
    // OvEmbTmplCondAttrGen, so the stream holds 286 and then that id.
    m_CondAttrs.write(out);
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTmplCond result;
    result = (OvEmbTmplCond)super.clone();
    // The attributes are cloned as well, so the copy can be changed without affecting this
    // condition; a null value stays null.
    if (m_CondAttrs != null)
      result.m_CondAttrs = (OvEmbTmplCondAttr)this.m_CondAttrs.clone();
    return result;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTmplCond:\n");
    sb.append("  m_CondAttrs: ");
    sb.append(m_CondAttrs);
    sb.append("\n");
    sb.append("\n");
    return new String(sb);
  }
}
