/*
 * Carries one message id string as a request for that message's annotations. write emits class id
 * 50 and then the id; read restores only the id and leaves the class id to whoever called it.
 */
package com.hp.ov.it.comm;

public class OvEmbAnnotationListRqst
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 50;

// member variables
   private String m_MsgId;

// constructors
   public OvEmbAnnotationListRqst ()
   {
   }

   public OvEmbAnnotationListRqst (String msgId)
   {
      m_MsgId = msgId;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * MsgId.
    */
   public String getMsgId ()
   {
      return m_MsgId;
   }
   
   /**
    * MsgId.
    */
   public void setMsgId (String msgId)
   {
      m_MsgId = msgId;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      // The string comes back interned from readString.
      m_MsgId = in.readString ();
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      out.writeInt (getClassId ());
      out.writeString (m_MsgId);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      // A shallow copy suffices, because the one field is an immutable String.
      OvEmbAnnotationListRqst o = (OvEmbAnnotationListRqst) super.clone ();

      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbAnnotationListRqst:\n");
      s.append ("  m_MsgId: " + m_MsgId + "\n");
      // Ends the dump with an extra blank line.
      s.append ("\n");

      return new String (s);
   }
}
