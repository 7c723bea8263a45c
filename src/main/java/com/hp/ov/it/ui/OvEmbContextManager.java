/*
 * Keeps a two-way, many-to-many link between contexts and the objects placed in them, held in two
 * static hashtables: one maps a context to its objects and the other maps an object to its
 * contexts. contextuate writes both sides at once, and the query methods each read one side.
 * objectHasActiveContexts also asks the OvEmbContextMediator singleton which of an object's
 * contexts are active.
 */
package com.hp.ov.it.ui;

import java.util.Hashtable;
import java.util.Vector;

public class OvEmbContextManager {
	// This is a J1.1 style container with index
	static private Hashtable  m_keyContexts;
	static private Hashtable  m_keyObjects;
	static private OvEmbContextManager m_this = null;

	private OvEmbContextManager() {
		// The maps are static but rebuilt here, so the first getInstance after resetContextManager
		// starts with no links at all.
		m_keyContexts = new Hashtable();
		m_keyObjects = new Hashtable();
	}
	
	static public OvEmbContextManager getInstance() {
		if (m_this == null) {
			m_this = new OvEmbContextManager();
		}
		return m_this;
	}

	public void resetContextManager() {
		m_this = null;
	}

	private void addNoDuplicates(Vector v, Object o) {
		for (int i = 0; i < v.size(); i++) {
			// Duplicates are found by identity, not equals, while the hashtables look keys up by
			// equals and hashCode.
			if (o == v.elementAt(i))
				return;
		}
		v.addElement(o);
	}

	synchronized public void contextuate(OvEmbContext context, Object contextualAtom) {
		// A null context or atom makes Hashtable throw NullPointerException here or in put.
		Vector objv = (Vector) m_keyContexts.get(context); 
		if (objv == null) {
			objv = new Vector(); 
		}
		addNoDuplicates(objv, contextualAtom);
		Vector ctxtv = (Vector) m_keyObjects.get(contextualAtom); 
		if (ctxtv == null) {
			ctxtv = new Vector(); 
		}
		addNoDuplicates(ctxtv, context);
		// Both vectors are put back so newly created ones get stored; for example, calling
		// contextuate(a, b) twice leaves one b under a and one a under b.
		m_keyContexts.put(context, objv);
		m_keyObjects.put(contextualAtom, ctxtv);
	}

	synchronized public Vector getObjectsForContext(OvEmbContext context) {
		Vector v = (Vector) m_keyContexts.get(context); 
		// Returns the stored vector itself, so a caller's changes alter the table; the empty
		// vector for an unknown context is not stored.
		if (v != null)
			return v;
		return new Vector();
	}

	synchronized public Vector getContextsForObject(Object contextualAtom) {
		Vector v = (Vector) m_keyObjects.get(contextualAtom); 
		if (v != null)
			return v;
		return new Vector();
	}

	synchronized public boolean contextHasObjects(OvEmbContext context) {
		Vector v = (Vector) m_keyContexts.get(context); 
		if (v == null)
			return false;
		if (v.size()!=0)
			return true;
		return false;
	}

	synchronized public boolean objectHasContexts(Object contextualAtom) {
		Vector v = (Vector) m_keyObjects.get(contextualAtom); 
		if (v == null)
			return false;
		if (v.size()!=0)
			return true;
		return false;
	}

    // Is the object connected to at least one active context
	synchronized public boolean objectHasActiveContexts(Object contextualAtom) {
		Vector v = (Vector) m_keyObjects.get(contextualAtom); 
		if (v == null)
			return false;

		// Returns true at the first context the mediator reports as active; an object with no
		// contexts gives false.
		for (int i = 0; i < v.size(); i++) {
			if (OvEmbContextMediator.getInstance().contextActivated((OvEmbContext)v.elementAt(i)))
				return true;
		}
		return false;

	}

}
