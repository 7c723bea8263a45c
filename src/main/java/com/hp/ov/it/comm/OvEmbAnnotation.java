/*
 * Holds one annotation record and moves it through the agent binary stream. The record has a type,
 * acknowledge and annotation flags, status, result, output and author text, and a time value.
 * write puts class id 316 first and then the eight fields. read restores the same eight fields in
 * the same order but does not read the id, so its caller has already taken it. OvEmbAnnotationList
 * reads each entry through the object factory and writes each one with this write.
 */
package com.hp.ov.it.comm;

public class OvEmbAnnotation
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 316;

// member variables
   private int m_Type;
   private boolean m_Acknowledge;
   private boolean m_Annotation;
   private int m_Status;
   private int m_Result;
   private String m_Output;
   private String m_Author;
   private int m_Time;

// constructors
   public OvEmbAnnotation ()
   {
   }

   /**
    * Assigns all eight fields at once. The no-argument constructor instead leaves ints at 0, flags
    * false and strings null until read or the setters run.
    */
   public OvEmbAnnotation (int type, boolean ack, boolean annotation, int status,
      int result, String output, String author, int time)
   {
      m_Type = type;
      m_Acknowledge = ack;
      m_Annotation = annotation;
      m_Status = status;
      m_Result = result;
      m_Output = output;
      m_Author = author;
      m_Time = time;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * Type.
    */
   public int getType ()
   {
      return m_Type;
   }
   
   /**
    * Type.
    */
   public void setType (int type)
   {
      m_Type = type;
   }

   /**
    * Acknowledge.
    */
   public boolean getAcknowledge()
   {
      return m_Acknowledge;
   }
   
   /**
    * Acknowledge.
    */
   public void setAcknowledge (boolean ack)
   {
      m_Acknowledge = ack;
   }

   /**
    * Annotation.
    */
   public boolean getAnnotation()
   {
      return m_Annotation;
   }
   
   /**
    * Annotation.
    */
   public void setAnnotation (boolean annotation)
   {
      m_Annotation = annotation;
   }

   /**
    * Status.
    */
   public int getStatus ()
   {
      return m_Status;
   }
   
   /**
    * Status.
    */
   public void setStatus (int status)
   {
      m_Status = status;
   }

   /**
    * Result.
    */
   public int getResult ()
   {
      return m_Result;
   }
   
   /**
    * Result.
    */
   public void setResult (int result)
   {
      m_Result = result;
   }

   /**
    * Output.
    */
   public String getOutput ()
   {
      return m_Output;
   }
   
   /**
    * Output.
    */
   public void setOutput (String output)
   {
      m_Output = output;
   }

   /**
    * Author.
    */
   public String getAuthor ()
   {
      return m_Author;
   }
   
   /**
    * Author.
    */
   public void setAuthor (String author)
   {
      m_Author = author;
   }

   /**
    * Time.
    */
   public int getTime()
   {
      return m_Time;
   }
   
   /**
    * Time.
    */
   public void setTime (int time)
   {
      m_Time = time;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      // The field order here must match write after the class id, since the stream carries no
      // field names. The fixed part is 18 bytes: four-byte ints and one-byte booleans. With output
      // "ok" and author "adm", the whole read consumes 18 + (4 + 4) + (4 + 6) = 36 bytes.
      m_Type = in.readInt (); 
      m_Acknowledge = in.readBoolean ();
      m_Annotation = in.readBoolean ();
      m_Status = in.readInt (); 
      m_Result = in.readInt (); 
      m_Output = in.readString (); 
      m_Author = in.readString (); 
      m_Time = in.readInt (); 
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      // The class id is written ahead of the fields, and it is the one value that read does not
      // consume.
      out.writeInt (getClassId ());
      out.writeInt (m_Type); 
      out.writeBoolean (m_Acknowledge); 
      out.writeBoolean (m_Annotation); 
      out.writeInt (m_Status); 
      out.writeInt (m_Result); 
      out.writeString (m_Output); 
      out.writeString (m_Author); 
      out.writeInt (m_Time); 
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      // Every field is a primitive or an immutable String, so the shallow copy from super.clone
      // shares nothing that can change.
      OvEmbAnnotation o = (OvEmbAnnotation) super.clone ();
      
      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbAnnotation:\n");
      s.append ("  m_Type: " + m_Type + "\n");
      s.append ("  m_Acknowledge: " + m_Acknowledge + "\n");
      s.append ("  m_Annotation: " + m_Annotation + "\n");
      s.append ("  m_Status: " + m_Status + "\n");
      s.append ("  m_Result: " + m_Result + "\n");
      s.append ("  m_Output: " + m_Output + "\n");
      s.append ("  m_Author: " + m_Author + "\n");
      s.append ("  m_Time: " + m_Time + "\n");
      s.append ("\n");

      return new String (s);
   }
}
