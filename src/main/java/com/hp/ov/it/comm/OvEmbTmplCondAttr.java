/*
 * Base type for condition attribute objects. It has no fields: write emits only the class id and
 * read consumes nothing, so a subclass can call both first and then handle its own fields.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbTmplCondAttr extends OvEmbCommObject 
{
  public int getClassId()
  {
    return 0;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    // getClassId is resolved on the runtime object, so a subclass instance writes its own id here,
    // not 0.
    out.writeInt(getClassId());
  }

  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTmplCondAttr result;
    result = (OvEmbTmplCondAttr)super.clone();
    return result;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTmplCondAttr:\n");
    sb.append("\n");
    return new String(sb);
  }
}
