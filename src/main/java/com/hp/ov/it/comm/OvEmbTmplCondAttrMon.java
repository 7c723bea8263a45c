/*
 * Carries the condition attributes of a monitor template across the agent link. read and write
 * extend the base class's stream layout with five strings and a boolean, always in the same order,
 * so one side's write is consumed exactly by the other side's read. The accessors only get and set
 * the fields; nothing is checked or converted.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Condition attributes of a monitor template: the object pattern, the threshold with its reset
 * and duration, the field separators and the case flag.
 */
public class OvEmbTmplCondAttrMon extends OvEmbTmplCondAttr 
{
  private String m_CondObjectPat;
  private String m_CondThreshold;
  private String m_CondReset;
  private String m_CondDuration;
  private String m_CondFieldSeps;
  /**
   * The flag is the only non-string attribute and travels last on the wire as a single boolean.
   */
  private boolean m_CondCaseFlag;

  /**
   * Leaves every string null and the flag false until read or the setters fill them.
   */
  public OvEmbTmplCondAttrMon()
  {
  }

  /**
   * The parameters follow the wire order, with the case flag last.
   */
  public OvEmbTmplCondAttrMon(String CondObjectPat, 
                              String CondThreshold, 
                              String CondReset, 
                              String CondDuration, 
                              String CondFieldSeps, 
                              boolean CondCaseFlag
                              )
  {
    this.m_CondObjectPat = CondObjectPat;
    this.m_CondThreshold = CondThreshold;
    this.m_CondReset = CondReset;
    this.m_CondDuration = CondDuration;
    this.m_CondFieldSeps = CondFieldSeps;
    this.m_CondCaseFlag = CondCaseFlag;
  }

  public int getClassId()
  {
    // This id is emitted by the base write, which calls getClassId.
    return 277;
  }
  
  public String getCondObjectPat()
  {
    return m_CondObjectPat;
  }

  public void setCondObjectPat(String CondObjectPat)
  {
    this.m_CondObjectPat = CondObjectPat;
  }

  public String getCondThreshold()
  {
    return m_CondThreshold;
  }

  public void setCondThreshold(String CondThreshold)
  {
    this.m_CondThreshold = CondThreshold;
  }

  public String getCondReset()
  {
    return m_CondReset;
  }

  public void setCondReset(String CondReset)
  {
    this.m_CondReset = CondReset;
  }

  public String getCondDuration()
  {
    return m_CondDuration;
  }

  public void setCondDuration(String CondDuration)
  {
    this.m_CondDuration = CondDuration;
  }

  public String getCondFieldSeps()
  {
    return m_CondFieldSeps;
  }

  public void setCondFieldSeps(String CondFieldSeps)
  {
    this.m_CondFieldSeps = CondFieldSeps;
  }

  public boolean getCondCaseFlag()
  {
    return m_CondCaseFlag;
  }

  public void setCondCaseFlag(boolean CondCaseFlag)
  {
    this.m_CondCaseFlag = CondCaseFlag;
  }

  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    // The base attributes come first in the stream, so they must be consumed before this class's
    // own fields; write keeps the same order by calling super.write first.
    super.read(in);
    // The order must mirror write exactly.
    m_CondObjectPat = in.readString();
    m_CondThreshold = in.readString();
    m_CondReset = in.readString();
    m_CondDuration = in.readString();
    m_CondFieldSeps = in.readString();
    // readBoolean takes the single byte that writeBoolean puts out at the end of write.
    m_CondCaseFlag = in.readBoolean();
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    // This emits the class id 277 through the override.
    super.write(out);
    // writeString sends a null field as the empty string, so a field left null here comes back as
    // "" after a write and read round trip.
    out.writeString(m_CondObjectPat);
    out.writeString(m_CondThreshold);
    out.writeString(m_CondReset);
    out.writeString(m_CondDuration);
    out.writeString(m_CondFieldSeps);
    out.writeBoolean(m_CondCaseFlag);
  }

  /**
   * Null fields appear as "null" here, because StringBuffer.append prints a null reference that
   * way.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTmplCondAttrMon:\n");
    sb.append("  m_CondObjectPat: ").append(m_CondObjectPat).append("\n");
    sb.append("  m_CondThreshold: ").append(m_CondThreshold).append("\n");
    sb.append("  m_CondReset: ").append(m_CondReset).append("\n");
    sb.append("  m_CondDuration: ").append(m_CondDuration).append("\n");
    sb.append("  m_CondFieldSeps: ").append(m_CondFieldSeps).append("\n");
    sb.append("  m_CondCaseFlag: ").append(m_CondCaseFlag).append("\n");
    sb.append("\n");
    return new String(sb);
  }
}
