/*
 * Wraps an application group member together with a subproduct and a parent group name for the
 * agent stream. write emits class id 101, then the member through its own write, then the two
 * strings. read rebuilds the member through the object factory and then reads the strings, so the
 * nested member carries its own class id inside this message.
 */
package com.hp.ov.it.comm;

public class OvEmbApplAddRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 101;

// member variables
   private OvEmbApplGrpMember2 m_applGrpMember;
   private String m_subproduct;
   private String m_parentGroupName;

// constructors
   public OvEmbApplAddRqst ()
   {
   }

   public OvEmbApplAddRqst (OvEmbApplGrpMember2 m, String subproduct, String parentGroupName)
   {
      m_applGrpMember = m;
      m_subproduct = subproduct;
      m_parentGroupName = parentGroupName;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * ApplGroupMember.
    */
   public OvEmbApplGrpMember2 getApplGroupMember()
   {
      return m_applGrpMember;
   }
   
   /**
    * ApplGroupMember.
    */
   public void setApplGroupMember (OvEmbApplGrpMember2 m)
   {
      m_applGrpMember = m;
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
   public void setSubproduct (String value)
   {
      m_subproduct = value;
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
   public void setParentGroupName (String name)
   {
      m_parentGroupName = name;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      // The member is read through the factory rather than field by field, matching write, where
      // the member writes its own class id before its fields.
      OvEmbCommObjectFactory f = OvEmbCommObjectFactory.getInstance ();
      m_applGrpMember = (OvEmbApplGrpMember2)f.read (in);
      m_subproduct = in.readString ();
      m_parentGroupName = in.readString ();
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      out.writeInt (getClassId ());
      // A member must be set before write is called, since its write method is invoked on it
      // directly.
      m_applGrpMember.write (out);
      out.writeString (m_subproduct);
      out.writeString (m_parentGroupName);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      OvEmbApplAddRqst o = (OvEmbApplAddRqst) super.clone ();

      // The member is cloned when present, so the copy does not share the member object with the
      // original; the strings can stay shared.
      if (m_applGrpMember != null)
         o.m_applGrpMember = (OvEmbApplGrpMember2) m_applGrpMember.clone();
      
      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbApplAddRqst:\n");
      // Unlike most dumps here, this one prints the class id and ends without a trailing blank
      // line.
      s.append ("  m_sClassId: " + m_sClassId + "\n");
      s.append ("\tm_applGrpMember: " +  m_applGrpMember + "\n");
      s.append ("  m_subproduct: " + m_subproduct + "\n");
      s.append ("  m_parentGroupName: " + m_parentGroupName + "\n");

      return new String (s);
   }
}
