/*
 * Declares an ordering method, compareTo, that accepts any Object and returns an int.
 */
package com.hp.ov.it.comm;

public interface OvEmbComparable {

	public int compareTo (Object o);
}
