/*
 * Carries a single subproduct string as a message for the agent binary stream. write emits class
 * id 80 followed by the subproduct, while read fills only the subproduct, so whatever calls read
 * must already have taken the class id off the stream.
 */
package com.hp.ov.it.comm;

public class OvEmbAckAllRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 80;

// member variables
   private String m_Subproduct;

// constructors
   public OvEmbAckAllRqst ()
   {
   }

   public OvEmbAckAllRqst (String subproduct)
   {
      m_Subproduct = subproduct;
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
      return m_Subproduct;
   }
   
   /**
    * Subproduct.
    */
   public void setSubproduct (String subproduct)
   {
      m_Subproduct = subproduct;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      // Reads one length-prefixed char string, which readString returns interned.
      m_Subproduct = in.readString ();
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      out.writeInt (getClassId ());
      out.writeString (m_Subproduct);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      // A shallow copy is enough, because the only field is an immutable String.
      OvEmbAckAllRqst o = (OvEmbAckAllRqst) super.clone ();

      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbAckAllRqst:\n");
      s.append ("  m_Subproduct: " + m_Subproduct + "\n");
      s.append ("\n");

      return new String (s);
   }
}
