package com.hp.ov.it.comm;

import java.util.Vector;

public class OvEmbSorter {
  
  /**
  * Sorts Vector via quicksort algorithm. Elements of the Vector have to
  * implement the OvEmbComparable interface.
  * @param   vector  Vector containing the elements to be sorted
  * @exception ClassCastException if any element of vector cannot be casted to OvEmbComparable.
  */
  public static void sort(Vector vector) throws ClassCastException
  {
    // An empty vector gives toIdx -1, so nothing is sorted.
    sort(vector,0,vector.size()-1);
  }

  /**
  * Sorts Vector between fromIdx and toIdx via quicksort algorithm. Elements of the Vector have to
  * implement the OvEmbComparable interface.
  * @param   vector  Vector containing the elements to be sorted
  * @param   fromIdx  starting index (included in sorting)
  * @param   toIdx  ending index (included in sorting)
  * @exception ClassCastException if any element of vector cannot be casted to OvEmbComparable.
  */
  private static void sort(Vector vector, int fromIdx, int toIdx)
  throws ClassCastException
  {
    if (fromIdx < toIdx)
    {
      // pick pivot from middle of vector
      int mid=(fromIdx+toIdx)/2;
      OvEmbComparable pivot = (OvEmbComparable)vector.elementAt(mid);
      // The pivot waits in a local. Its slot takes the first element, which leaves fromIdx free
      // until the end.
      vector.setElementAt(vector.elementAt(fromIdx),mid);

      int e = fromIdx;
      OvEmbComparable entry;
      for (int i = fromIdx+1; i <= toIdx; i++)
      {
        if ( (entry=(OvEmbComparable)vector.elementAt(i)).
              compareTo( pivot ) < 0 )
        {
          // This grows the block fromIdx+1..e of entries that are below the pivot.
          e++;
          vector.setElementAt(vector.elementAt(e),i);
          vector.setElementAt(entry,e);
        }
      }
      // e now points to last element < pivot
      vector.setElementAt(vector.elementAt(e),fromIdx);
      // The pivot lands at its final index. Entries equal to it stay on its right, and the sort is
      // not stable.
      vector.setElementAt(pivot,e);
      sort(vector,fromIdx,e-1);
      sort(vector,e+1,toIdx);
    }
  } // sort
}
