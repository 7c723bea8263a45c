package com.hp.ov.it.ui;

import java.util.Vector;

public class OvEmbContextMediator {
   private Vector listOfContextAttributes = new Vector();
   private Vector activeContexts = new Vector();
   private static OvEmbContextMediator mediator = null;

   public int getNumberOfContexts()
   {
   	return activeContexts.size();
   }

   static private class ContextAttrActivate implements OvEmbEnumApply.Action {
	   		private OvEmbContext m_context;

	   		public ContextAttrActivate(OvEmbContext context) {
	   			m_context = context;
	   		}

	   		public Object execute(Object o) {
	   			((OvEmbContextAttributes)o).activate(m_context);
	   			return null;
	   		}
	   	}

	   	private static class ContextAttrDeactivate implements OvEmbEnumApply.Action {
	   		private OvEmbContext m_context;

	   		public ContextAttrDeactivate(OvEmbContext context) {
	   			m_context = context;
	   		}

	   		public Object execute(Object o) {
	   			((OvEmbContextAttributes)o).deactivate(m_context);
	   			return null;
	   		}
	   	}

   /**
   * Static method with a side effect
   *
   */
   static synchronized public OvEmbContextMediator getInstance() {
	   if (mediator == null) {
		   mediator = new OvEmbContextMediator();
	   }
	   return mediator;
   }

   public void resetContextMediator() {
	   mediator = null;
   }

   private OvEmbContextMediator() {
   }

   synchronized public void addContextAttributes(OvEmbContextAttributes c) {
	   listOfContextAttributes.addElement(c);
   }

   synchronized public void removeContextAttributes(OvEmbContextAttributes c) {
	   listOfContextAttributes.removeElement(c);
   }

   synchronized public void activateContext(OvEmbContext c) {
	   if (activeContexts.contains(c) == false) {
		   activeContexts.addElement(c);
		   OvEmbEnumApply.forEach(listOfContextAttributes.elements(), new ContextAttrActivate(c));
	   }
   }

   /**
   * Called to re-initiate a context: removes every occurrence of the context from
   * the active contexts and puts out of context all attached objects that are no
   * longer connected to an active context. No activate message is generated.
   */
   synchronized public void reinitiationContext(OvEmbContext c) {
	   // Remove the context
	   for (int i = activeContexts.size()-1; i >= 0; i--) {
		   if (((OvEmbContext)activeContexts.elementAt(i)).equals(c))
			   activeContexts.removeElementAt(i);
	   }

	   // Take one by one the deactivated context to see where it was connected
	   Vector deactivateObjects = OvEmbContextManager.getInstance().getObjectsForContext(c);
	   for (int i = 0; i < deactivateObjects.size(); i++) {
		   // if the object is not connected to at least one active context then deactivate it 
		   if (OvEmbContextManager.getInstance().objectHasActiveContexts(deactivateObjects.elementAt(i)) == false) {
			   ((OvEmbContextual)deactivateObjects.elementAt(i)).getContextAttributes().getOwner().contextOut();
			   ((OvEmbContextual)deactivateObjects.elementAt(i)).getContextAttributes().setActiveContexts(0);
		   }
	   }
   }

   synchronized public void deactivateContext(OvEmbContext c) {
	   if (OvEmbEnumApply.findAndRemove(activeContexts, new OvEmbEnumApply.ObjectMatch(c)) == null) {
		   // Context is already deactivated
		   return;
	   }
	   OvEmbEnumApply.forEach(listOfContextAttributes.elements(), new ContextAttrDeactivate(c));
	   // Find the objects in the deactivated context
	   Vector deactivateObjects = OvEmbContextManager.getInstance().getObjectsForContext(c);
	   for (int i = 0; i < deactivateObjects.size(); i++) {
		   // if the object is not connected to at least one active context then deactivate it 
		   if (OvEmbContextManager.getInstance().objectHasActiveContexts(deactivateObjects.elementAt(i)) == false) {
			   ((OvEmbContextual)deactivateObjects.elementAt(i)).getContextAttributes().getOwner().contextOut();
			   ((OvEmbContextual)deactivateObjects.elementAt(i)).getContextAttributes().setActiveContexts(0);
		   }
	   }
   }

   public boolean contextActivated(OvEmbContext c) {
	   boolean res = false;
       for (int i = activeContexts.size()-1; i >= 0; i--) {
		   if (((OvEmbContext)activeContexts.elementAt(i)).equals(c))
			   res = true;
       }
	   return res;
   }
}
