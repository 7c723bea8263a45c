/*
 * Holds one template's name, file name, type, subproduct and status as an object that travels over
 * the agent streams. write emits class id 258 and then the five fields; read fills the same five
 * fields in the same order and does not read the id. compareTo orders templates by name, which
 * lets OvEmbSorter sort a Vector of them. The NT-logfile flag lives only in memory: it is not
 * written, read or printed, and once set it cannot be cleared.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbScopingArea;

import java.io.IOException;

public class OvEmbTemplate extends OvEmbCommObject
                           implements OvEmbComparable
{
  private String         m_Name;
  private String         m_FileName;
  private int            m_Type;
  private String         m_Subproduct;
  private byte           m_Status;
  private boolean        m_NTLogfile;

  public OvEmbTemplate()
  {
  }

  public OvEmbTemplate(String Name, 
                       String FileName, 
                       int Type, 
                       String Subproduct, 
                       byte Status)
  {
    m_Name         = Name;
    m_FileName     = FileName;
    m_Type         = Type;
    m_Subproduct   = Subproduct;
    m_Status       = Status;
    // The flag starts false here; the no-argument constructor also leaves it false, since that is
    // the Java default for a boolean field.
    m_NTLogfile     = false;
  }

  public int getClassId()
  {
    // write puts this id ahead of the fields, so the receiving side must use the same number for
    // this type.
    return 258;
  }
  
  public String getName()
  {
    return m_Name;
  }

  public void setName(String Name)
  {
    m_Name = Name;
  }

  public String getFileName()
  {
    return m_FileName;
  }

  public void setFileName(String FileName)
  {
    m_FileName = FileName;
  }

  public int getType()
  {
    return m_Type;
  }

  public void setType(int Type)
  {
    m_Type = Type;
  }

  public String getSubproduct()
  {
    return m_Subproduct;
  }

  public void setSubproduct(String Subproduct)
  {
    m_Subproduct = Subproduct;
  }

  public byte getStatus()
  {
    return m_Status;
  }

  public void setStatus(byte Status)
  {
    m_Status = Status;
  }

  public boolean IsNTLogfile()
  {
    return m_NTLogfile;
  }

  public void setNTLogfile()
  {
    m_NTLogfile = true;
  }

  public boolean IsUserChangable()
  {
    // The instance returned here is discarded; only the static userSubproducts array is used
    // below.
    OvEmbScopingArea.getInstance();
    String[] userSubproducts = OvEmbScopingArea.userSubproducts;
    // Returns true at the first entry equal to this template's subproduct. A null m_Subproduct
    // matches no entry, and an empty array gives false.
    for (int i=0; i<userSubproducts.length; i++)
    {
      if (userSubproducts[i].equals(m_Subproduct))
        return true;
    }
    return false;
  }
        
  /**
   * Fields are read in exactly the order write emits them after the class id; a change to one
   * method needs the same change in the other. The NT flag is not touched, so it keeps its current
   * value.
   */
  public void read(OvEmbAgentInputStream in)
       throws IOException
  {
    m_Name = in.readString();
    m_FileName = in.readString();
    m_Type = in.readInt();
    m_Subproduct = in.readString();
    m_Status = in.readByte();
  }

  public void write(OvEmbAgentOutputStream out)
       throws IOException
  {
    out.writeInt(getClassId());
    out.writeString(m_Name);
    out.writeString(m_FileName);
    out.writeInt(m_Type);
    out.writeString(m_Subproduct);
    out.writeByte(m_Status);
  }

  /**
   * A shallow copy is enough because every field is a String or a primitive.
   */
  public Object clone()
         throws CloneNotSupportedException
  {
    OvEmbTemplate result;
    result = (OvEmbTemplate)super.clone();
    return result;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("OvEmbTemplate:\n");
    sb.append("  m_Name: ");
    sb.append(m_Name);
    sb.append("\n");
    sb.append("  m_FileName: ");
    sb.append(m_FileName);
    sb.append("\n");
    sb.append("  m_Type: ");
    sb.append(m_Type);
    sb.append("\n");
    sb.append("  m_Subproduct: ");
    sb.append(m_Subproduct);
    sb.append("\n");
    sb.append("  m_Status: ");
    sb.append(m_Status);
    sb.append("\n");
    sb.append("\n");
    return new String(sb);
  }

  /**
   * Any argument that is not an OvEmbTemplate throws ClassCastException. Otherwise the result is
   * String.compareTo on the names, so "Alpha" against "Beta" gives a negative value and that
   * template sorts first.
   */
  public int compareTo(Object o)
  throws ClassCastException
  {
    String name1;
   
    if (o instanceof OvEmbTemplate)
      name1 = ((OvEmbTemplate)o).getName();
    else
      throw new ClassCastException();

    return (getName().compareTo( name1)) ;

  }

}
