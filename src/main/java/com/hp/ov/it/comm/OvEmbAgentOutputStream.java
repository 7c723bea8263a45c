package com.hp.ov.it.comm;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class OvEmbAgentOutputStream
   extends DataOutputStream 
{
// Constructor
   public OvEmbAgentOutputStream (OutputStream out)
   {
      super (out);
   }

// Write a length-prefixed string of chars, the mirror of OvEmbAgentInputStream.readString.
// A null string goes out as the empty string.
   public void writeString (String s) throws IOException
   {
      if (s == null)
         s = "";
      writeInt (s.length ());
      writeChars (s);
   }
}
