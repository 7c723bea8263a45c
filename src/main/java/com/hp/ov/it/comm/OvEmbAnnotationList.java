/*
 * Serializes a list of annotation records as a count followed by each record. write emits class id
 * 148, then the vector size, then every element through its own write, which prefixes each element
 * with its class id. read takes the count and reads that many objects back through the object
 * factory.
 */
package com.hp.ov.it.comm;

import java.util.Enumeration;
import java.util.Vector;

public class OvEmbAnnotationList
   extends OvEmbCommObject
{
// constants
   private static final int m_sClassId = 148;

// member variables
   private Vector m_Annotations;

// constructors
   public OvEmbAnnotationList ()
   {
      m_Annotations = new Vector ();
   }

   public OvEmbAnnotationList (Vector annos)
   {
      // The given vector is stored as is, so later changes made by the caller show up in this
      // list.
      m_Annotations = annos;
   }

// object overrides
   public int getClassId ()
   {
      return m_sClassId;
   }

   /**
    * Annotations.
    */
   public Vector getAnnotations ()
   {
      return m_Annotations;
   }

   /**
    * Annotations.
    */
   public void setAnnotations (Vector annos)
   {
      m_Annotations = annos;
   }

// binary data stream i/o
   public void read (OvEmbAgentInputStream in) throws java.io.IOException
   {
      int count = in.readInt ();

      // A count of zero or below reads nothing. Each object read is appended, so reading into a
      // non-empty list keeps the earlier entries. An object of another type makes the cast throw
      // ClassCastException.
      while (count > 0)
      {
         OvEmbAnnotation anno = (OvEmbAnnotation) OvEmbCommObjectFactory.getInstance ().read (in);
         m_Annotations.addElement (anno);
         count --;
      }
   }

   public void write (OvEmbAgentOutputStream out) throws java.io.IOException
   {
      out.writeInt (getClassId ());
      out.writeInt (m_Annotations.size ());
      for (Enumeration e = m_Annotations.elements (); e.hasMoreElements (); )
         ((OvEmbAnnotation) e.nextElement ()).write (out);
   }

// other object overrides
   public Object clone () throws CloneNotSupportedException
   {
      OvEmbAnnotationList o = (OvEmbAnnotationList) super.clone ();

      // The copy gets its own vector holding clones of each element, so edits to one list or its
      // records leave the other unchanged.
      o.m_Annotations = new Vector ();
      for (Enumeration e = m_Annotations.elements (); e.hasMoreElements ();)
         o.m_Annotations.addElement (((OvEmbCommObject) e.nextElement ()).clone ());

      return o;
   }

   public String toString ()
   {
      StringBuffer s = new StringBuffer ();

      s.append ("OvEmbAnnotationList:\n");
      s.append ("  m_Annotations: " + m_Annotations + "\n");
      s.append ("\n");

      return new String (s);
   }
}
