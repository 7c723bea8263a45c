/*
 * Wraps one application group object for the agent stream. write emits class id 100 and then the
 * group through the group's own write; read rebuilds the group through the object factory.
 */
package com.hp.ov.it.comm;

public class OvEmbApplGroupAddRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 100;

// member variables
   private OvEmbApplGrp2 m_applGrp;

// constructors
   public OvEmbApplGroupAddRqst ()
   {
   }

   public OvEmbApplGroupAddRqst (OvEmbApplGrp2 m)
   {
      m_applGrp = m;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * ApplGroup.
    */
   public OvEmbApplGrp2 getApplGroup ()
   {
      return m_applGrp;
   }
   
   /**
    * ApplGroup.
    */
   public void setApplGroup (OvEmbApplGrp2 m)
   {
      m_applGrp = m;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      OvEmbCommObjectFactory f = OvEmbCommObjectFactory.getInstance ();
      m_applGrp = (OvEmbApplGrp2)f.read (in);
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      out.writeInt (getClassId ());
      // A group must be set before write, since its write is called on it directly.
      m_applGrp.write (out);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      OvEmbApplGroupAddRqst o = (OvEmbApplGroupAddRqst) super.clone ();

      // The group is cloned when present, so the copy holds its own group object.
      if (m_applGrp != null)
         o.m_applGrp = (OvEmbApplGrp2) m_applGrp.clone();
      
      return o;
   }

   public String toString ()
   {
      // Prints only the group, or "null" when none is set.
      return String.valueOf (m_applGrp);
   }

}
