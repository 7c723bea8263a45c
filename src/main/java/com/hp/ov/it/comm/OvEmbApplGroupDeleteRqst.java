/*
 * Names an application group to delete by subproduct, group name and parent group name. write
 * emits class id 107 followed by those three strings; read takes the three strings back in the
 * same order and leaves the class id to its caller. The field layout matches the link request, so
 * on the stream only the class id (107 against 102) tells the two apart.
 */
package com.hp.ov.it.comm;

public class OvEmbApplGroupDeleteRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 107;

// member variables
   private String m_subproduct;
   private String m_groupName;
   private String m_parentGroupName;

// constructors
   public OvEmbApplGroupDeleteRqst ()
   {
   }

   /**
    * Fills all three strings; the no-argument constructor leaves them null.
    */
   public OvEmbApplGroupDeleteRqst (String subproduct, String groupName, String parentGroupName)
   {
      m_subproduct = subproduct;
      m_groupName = groupName;
      m_parentGroupName = parentGroupName;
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
    * ParentGroupName.
    */
   public String getParentGroupName ()
   {
      return m_parentGroupName;
   }
   
   /**
    * ParentGroupName.
    */
   public void setParentGroupName (String parentGroupName)
   {
      m_parentGroupName = parentGroupName;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      // The order must mirror write: subproduct, then group name, then parent group name. Swapping
      // two reads would silently exchange their values rather than fail.
      m_subproduct = in.readString ();
      m_groupName = in.readString ();
      m_parentGroupName = in.readString ();
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      out.writeInt (getClassId ());
      out.writeString (m_subproduct); 
      out.writeString (m_groupName);
      out.writeString (m_parentGroupName);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      // A shallow copy is enough, because every field is an immutable String.
      OvEmbApplGroupDeleteRqst o = (OvEmbApplGroupDeleteRqst) super.clone ();
      
      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbApplGroupDeleteRqst:\n");
      s.append ("  m_subproduct: " + m_subproduct + "\n");
      s.append ("  m_groupName: " + m_groupName + "\n");
      s.append ("  m_parentGroupName: " + m_parentGroupName + "\n");
      s.append ("\n");

      return new String (s);
   }
}
