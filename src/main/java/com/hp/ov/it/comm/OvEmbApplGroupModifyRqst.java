/*
 * Carries a group change made of a subproduct, a group name, a label, a description and an old
 * group name. write emits class id 105 and then the five strings; read restores the five in the
 * same order without the id. The constructor takes its arguments in that same stream order.
 */
package com.hp.ov.it.comm;

public class OvEmbApplGroupModifyRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 105;

// member variables
   private String m_subproduct;
   private String m_groupName;
   private String m_label;
   private String m_description;
   private String m_oldGroupName;

// constructors
   public OvEmbApplGroupModifyRqst ()
   {
   }

   /**
    * The old group name comes last, after the description, matching its position on the stream.
    */
   public OvEmbApplGroupModifyRqst (String subproduct, String groupName, String label, String description, String oldGroupName)
   {
      m_subproduct = subproduct;
      m_groupName = groupName;
      m_label = label;
      m_description = description;
      m_oldGroupName = oldGroupName;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * Subproduct.
    */
   public String getSubproduct ()
   {
      return m_subproduct;
   }
   
   /**
    * Subproduct.
    */
   public void setSubproduct (String subproduct)
   {
      m_subproduct = subproduct;
   }

   /**
    * GroupName.
    */
   public String getGroupName ()
   {
      return m_groupName;
   }
   
   /**
    * GroupName.
    */
   public void setGroupName (String groupName)
   {
      m_groupName = groupName;
   }

   /**
    * Label.
    */
   public String getLabel ()
   {
      return m_label;
   }
   
   /**
    * Label.
    */
   public void setLabel (String label)
   {
      m_label = label;
   }

   /**
    * Description.
    */
   public String getDescription ()
   {
      return m_description;
   }
   
   /**
    * Description.
    */
   public void setDescription (String description)
   {
      m_description = description;
   }

   /**
    * oldGroupName.
    */
   public String getoldGroupName()
   {
      return m_oldGroupName;
   }
   
   /**
    * oldGroupName.
    */
   public void setoldGroupName (String oldGroupName)
   {
      m_oldGroupName = oldGroupName;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      // Five strings are read in a fixed order, with only length prefixes between them. Reading
      // "a", "bc", "", "d", "ef" consumes (4+2)+(4+4)+4+(4+2)+(4+4) = 32 bytes, and any reordering
      // here must be repeated in write.
      m_subproduct = in.readString ();
      m_groupName = in.readString ();
      m_label = in.readString ();
      m_description = in.readString ();
      m_oldGroupName = in.readString ();
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      // The class id precedes the five strings and is the only value that read does not take back.
      out.writeInt (getClassId ());
      out.writeString (m_subproduct);
      out.writeString (m_groupName);
      out.writeString (m_label);
      out.writeString (m_description);
      out.writeString (m_oldGroupName); 
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      // A shallow copy is enough, because every field is an immutable String.
      OvEmbApplGroupModifyRqst o = (OvEmbApplGroupModifyRqst) super.clone ();

      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbApplGroupModifyRqst:\n");
      s.append ("  m_subproduct: " + m_subproduct + "\n");
      s.append ("  m_groupName: " + m_groupName + "\n");
      s.append ("  m_label: " + m_label + "\n");
      // The description line is indented with a tab rather than two spaces.
      s.append ("\tm_description: " + m_description + "\n");
      s.append ("  m_oldGroupName: " + m_oldGroupName + "\n");
      s.append ("\n");

      return new String (s);
   }
}
