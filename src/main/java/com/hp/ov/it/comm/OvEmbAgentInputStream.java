/*
 * Reads the agent's length-prefixed strings on top of the big-endian primitives inherited from
 * DataInputStream.
 */
package com.hp.ov.it.comm;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

class OvEmbAgentInputStream
   extends DataInputStream 
{
// Constructor
   public OvEmbAgentInputStream (InputStream in)
   {
      super (in);
   }

// Read a length-prefixed string of chars and intern it
   public String readString () throws IOException
   {
      // A length n costs 4 + 2n bytes; zero or a negative length yields an empty string.
      int len = readInt ();
      StringBuffer sb = new StringBuffer ();
      
      for (int i = 0; i < len; i++)
         sb.append (readChar ());

      return new String (sb).intern ();
   }
}
