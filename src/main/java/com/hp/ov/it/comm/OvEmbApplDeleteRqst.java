/*
 * Names an application to delete by id, subproduct and parent group name. write emits class id 106
 * followed by those three strings in that order. read restores the same three strings in the same
 * order and does not consume the id.
 */
package com.hp.ov.it.comm;

public class OvEmbApplDeleteRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 106;

// member variables
   private String m_Id;
   private String m_subproduct;
   private String m_parentGroupName;

// constructors
   public OvEmbApplDeleteRqst ()
   {
   }

   /**
    * Sets all three fields. The no-argument constructor leaves them null until read or the setters
    * run.
    */
   public OvEmbApplDeleteRqst (String id, String subproduct, String parentGroupName)
   {
      m_Id = id;
      m_subproduct = subproduct;
      m_parentGroupName = parentGroupName;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * Id.
    */
   public String getId()
   {
      return m_Id;
   }
   
   /**
    * Id.
    */
   public void setId (String id)
   {
      m_Id = id;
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
    * ParentGroupName.
    */
   public String getParentGroupName()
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
      // The reading order (id, subproduct, parent group name) must match write exactly, since the
      // strings are separated only by their length prefixes.
      m_Id = in.readString ();
      m_subproduct = in.readString ();
      m_parentGroupName = in.readString ();
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      // The class id is the only value here that read does not take back.
      out.writeInt (getClassId ());
      out.writeString (m_Id); 
      out.writeString (m_subproduct);
      out.writeString (m_parentGroupName);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      // A shallow copy suffices, because every field is an immutable String.
      OvEmbApplDeleteRqst o = (OvEmbApplDeleteRqst) super.clone ();
      
      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbApplDeleteRqst:\n");
      s.append ("  m_Id: " + m_Id + "\n");
      s.append ("  m_subproduct: " + m_subproduct + "\n");
      s.append ("  m_parentGroupName: " + m_parentGroupName + "\n");
      s.append ("\n");

      return new String (s);
   }
}
