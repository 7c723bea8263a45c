/*
 * Tracks the contexts a contextual owner reacts to, and forwards the owner's action events to the
 * listeners of the contexts that are currently active. addContext registers each context together
 * with an action listener. Callers then activate and deactivate contexts, which changes a
 * per-context count and a total count. The owner's contextIn runs when the total rises from zero,
 * and contextOut runs when it falls back to zero. Active listeners are collected in one dispatch
 * listener that the constructor attaches to the owner, so an owner event reaches each active
 * listener once.
 */
package com.hp.ov.it.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

public class OvEmbContextAttributes {

    /**
     * One registered context and its listener. activeCount is the number of activations not yet
     * matched by a deactivation.
     */
    private class ContextWithAction {

        public OvEmbContext context;
        public ActionListener action;  
        public int activeCount;
              
    }
    
    private final class ActivateListener implements OvEmbEnumApply.Action {

        public final Object execute(Object action) {
            // The owner gets contextIn only on the change from no active contexts to one; later
            // activations only raise the counts.
            if (OvEmbContextAttributes.this.m_activeContexts == 0 ) {
                OvEmbContextAttributes.this.m_owner.contextIn();
            }
            OvEmbContextAttributes.this.m_activeContexts++;
            ((OvEmbContextAttributes.ContextWithAction) action).activeCount++;
            // The listener is added once per activation, so a context activated twice keeps two
            // copies in the dispatch list until it is deactivated twice.
            OvEmbContextAttributes.this.m_actionListener.add(((OvEmbContextAttributes.ContextWithAction) action).action);
            return null;
        }
    }
    
    /**
     * Deactivating a context that is not active does nothing. Otherwise the count is clamped at 0,
     * so a deactivate when the count is already 0 calls contextOut again. Example: count 0,
     * then -1, clamped to 0, so contextOut runs.
     */
    private final class DeactivateListener implements OvEmbEnumApply.Action {

        public final Object execute(Object action) {
            if (((OvEmbContextAttributes.ContextWithAction) action).activeCount == 0)
                return null;
            ((OvEmbContextAttributes.ContextWithAction) action).activeCount--;
            OvEmbContextAttributes.this.m_activeContexts--;
            
            if (OvEmbContextAttributes.this.m_activeContexts < 0)
                OvEmbContextAttributes.this.m_activeContexts=0;
                
            if (OvEmbContextAttributes.this.m_activeContexts == 0 ) 
                OvEmbContextAttributes.this.m_owner.contextOut();
 
            // Removes one copy of the listener, matching the single copy added per activation.
            OvEmbContextAttributes.this.m_actionListener.remove(((OvEmbContextAttributes.ContextWithAction) action).action);
            return null;
        }
    }
    
    public static class ContextDefined extends Exception { }
    
    public static class ContextUndefined extends Exception { }

    /**
     * m_contexts and m_actionListener are declared further down, but field initializers run before
     * this constructor body, so the dispatch listener already exists when it is attached to the
     * owner.
     */
    public OvEmbContextAttributes(OvEmbContextual l_owner) {
        this.m_owner = l_owner;
        OvEmbContextMediator.getInstance().addContextAttributes(this);
        this.m_owner.addActionListener(m_actionListener);
    }
    
    public synchronized OvEmbContextual getOwner() {
        return this.m_owner;
    }

    public synchronized void addContext(OvEmbContext l_context, ActionListener l_action) throws OvEmbContextAttributes.ContextDefined {
        // ContextMatch compares by identity, so registering the same context object again throws
        // ContextDefined, while two distinct context objects always get separate entries.
        if (OvEmbEnumApply.find(this.m_contexts.elements(), new OvEmbContextAttributes.ContextMatch(l_context)) == null) {
            OvEmbContextAttributes.ContextWithAction ctxAction;
            ctxAction = new OvEmbContextAttributes.ContextWithAction();
            ctxAction.context = l_context;
            ctxAction.action = l_action;
            this.m_contexts.addElement(ctxAction);
        } else
            throw new OvEmbContextAttributes.ContextDefined();
    }

    public synchronized void removeContext(OvEmbContext l_context) throws OvEmbContextAttributes.ContextUndefined {
        if (OvEmbEnumApply.findAndRemove(this.m_contexts, new OvEmbContextAttributes.ContextMatch(l_context)) == null)
            throw new OvEmbContextAttributes.ContextUndefined();
    }

    public synchronized void activate(OvEmbContext l_context) {
        // Applies the activate step to every entry whose context is this same object; an
        // unregistered context matches nothing and changes no count.
        OvEmbEnumApply.forEachIf(this.m_contexts.elements(), new OvEmbContextAttributes.ContextMatch(l_context), new OvEmbContextAttributes.ActivateListener());
    }

    public synchronized void deactivate(OvEmbContext l_context) {
        OvEmbEnumApply.forEachIf(this.m_contexts.elements(), new OvEmbContextAttributes.ContextMatch(l_context), new OvEmbContextAttributes.DeactivateListener());
    }

    private Vector m_contexts = new Vector();
 
    private int m_activeContexts;
    
    /**
     * Returns the active contexts.
     * @return int
     */
    public int getActiveContexts() {
        return m_activeContexts;
    }

    /**
     * Sets the active contexts.
     * @param l_activeContexts the active contexts
     */
    public void setActiveContexts(int l_activeContexts) {
        // Writes the total directly, without touching per-context counts and without calling
        // contextIn or contextOut.
        this.m_activeContexts = l_activeContexts;
    }

    private OvEmbContextual m_owner;

    private static class ContextActionListener implements ActionListener {

        private Vector m_actions;


        public ContextActionListener() {
            this.m_actions = new Vector();
        }


        public void add(ActionListener l_action) {
            this.m_actions.addElement(l_action);
        }


        public void remove(ActionListener l_action) {
            this.m_actions.removeElement(l_action);
        }


        /**
         * Each listener runs at most once per event, in the order of its first occurrence, even if
         * it appears several times in the list. For example, a context activated twice, or two
         * active contexts sharing one listener, still leads to a single call.
         */
        public void actionPerformed(ActionEvent l_e) {
            Vector actions;
            actions = new Vector();
            ActionListener action;
            Enumeration iter;
            iter = this.m_actions.elements();

            while (iter.hasMoreElements()) {
                action = (ActionListener) iter.nextElement();

                if (!actions.contains(action)) {
                    action.actionPerformed(l_e);
                    actions.addElement(action);
                }
            }
        }
    }

    private ContextActionListener m_actionListener = new ContextActionListener();

    private static final class ContextMatch implements OvEmbEnumApply.Predicate {

        public ContextMatch(OvEmbContext l_c) {
            this.m_context = l_c;
        }

        public final boolean execute(Object c) {
            // Matches on reference, not equals, so only the exact context object given to the
            // constructor counts.
            if (((OvEmbContextAttributes.ContextWithAction) c).context != this.m_context)
                return false;

            return true;
        }

        private OvEmbContext m_context;
    }


}//class OvEmbContextAttributes
