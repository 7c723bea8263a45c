/*
 * Keeps at most one selection across all registered tree and list selection models. Each
 * registered model gets its own listener, stored in a table keyed by the model so that remove can
 * detach that exact listener. When any model gains a non-empty selection, clearOtherSelections
 * clears the selections of the other registered models. Clearing fires events on those models, but
 * their selections are then empty, so their listeners return early and nothing cascades.
 */
package com.hp.ov.it.ui;

import java.util.Hashtable;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;

public class OvEmbSelectionMediator {

	//-------------------------------------------------------------------------
	// singleton interface
	private static OvEmbSelectionMediator m_instance = null;

	/**
	 * Created lazily on first call; the lock stops two threads from each creating an instance.
	 */
	public static synchronized OvEmbSelectionMediator getInstance() {
		if (m_instance == null) {
			m_instance = new OvEmbSelectionMediator();
		}

		return m_instance;
	}

	//-------------------------------------------------------------------------
	// private fields.
	private Hashtable m_treeSelectionModels = new Hashtable();
	private Hashtable m_listSelectionModels = new Hashtable();
	//-------------------------------------------------------------------------
	// private ctor/dtor.
	private OvEmbSelectionMediator() {
	}

	//-------------------------------------------------------------------------
	// public interface
	public synchronized void add(TreeSelectionModel model) {
		// Registering a model twice does nothing, so a model never carries two mediator listeners.
		if (m_treeSelectionModels.containsKey(model)) {
			return;
		}

		TreeSelection handler = new TreeSelection();
		model.addTreeSelectionListener(handler);
		m_treeSelectionModels.put(model, handler);
	}

	//-------------------------------------------------------------------------
	//
	public synchronized void add(ListSelectionModel model) {
		if (m_listSelectionModels.containsKey(model)) {
			return;
		}

		ListSelection handler = new ListSelection();
		model.addListSelectionListener(handler);
		m_listSelectionModels.put(model, handler);
	}

	//-------------------------------------------------------------------------
	//
	public synchronized void remove(TreeSelectionModel model) {
		if (!m_treeSelectionModels.containsKey(model)) {
			return;
		}

		// The stored handler is the same instance that was added, which
		// removeTreeSelectionListener needs in order to find it.
		model.removeTreeSelectionListener((TreeSelection) m_treeSelectionModels
				.get(model));
		m_treeSelectionModels.remove(model);
	}

	//-------------------------------------------------------------------------
	//
	public synchronized void remove(ListSelectionModel model) {
		if (!m_listSelectionModels.containsKey(model)) {
			return;
		}

		// Same pairing as the tree case: the stored listener is detached and then its entry is
		// dropped.
		model.removeListSelectionListener((ListSelection) m_listSelectionModels
				.get(model));
		m_listSelectionModels.remove(model);
	}

	//-------------------------------------------------------------------------
	// private.
	private synchronized void clearOtherSelections(Object modelSelected) {
		// The predicate negates a match on the model that fired, and the same predicate is used
		// for both tables, so that model is skipped while the others are cleared. The clear can
		// re-enter this method from nested events on the same thread, which Java's reentrant lock
		// allows.
		OvEmbEnumApply.Not handlersToClear = new OvEmbEnumApply.Not(
				new OvEmbEnumApply.ObjectMatch(modelSelected));
		OvEmbEnumApply.forEachIf(m_treeSelectionModels.keys(),
				handlersToClear, new ClearTreeSelection());
		OvEmbEnumApply.forEachIf(m_listSelectionModels.keys(),
				handlersToClear, new ClearListSelection());
	}

	//-------------------------------------------------------------------------
	//
	private class TreeSelection implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent e) {
			TreeSelectionModel model = (TreeSelectionModel) e.getSource();
			// Empty selections are ignored, including those caused by the mediator's own clearing,
			// which stops the recursion.
			if (model.isSelectionEmpty()) {
				return;
			}
			clearOtherSelections(model);
		}
	}

	//-------------------------------------------------------------------------
	//
	private class ListSelection implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			ListSelectionModel model = (ListSelectionModel) e.getSource();
			// Same guard as the tree listener, for list models.
			if (model.isSelectionEmpty()) {
				return;
			}
			clearOtherSelections(model);
		}
	}

	//-------------------------------------------------------------------------
	//
	private static class ClearTreeSelection implements OvEmbEnumApply.Action {
		/**
		 * Only keys of the tree table receive this action, so the cast holds.
		 */
		public final Object execute(Object what) {
			TreeSelectionModel model = (TreeSelectionModel) what;
			model.clearSelection();
			return null;
		}
	}

	//-------------------------------------------------------------------------
	//
	private static class ClearListSelection implements OvEmbEnumApply.Action {
		/**
		 * Only keys of the list table receive this action.
		 */
		public final Object execute(Object what) {
			ListSelectionModel model = (ListSelectionModel) what;
			model.clearSelection();
			return null;
		}
	}

}
