/*
 * Builds the main window's tool bar once. Each button or toggle gets an icon, a tooltip and status
 * bar text, and is added to the bar in the order of the calls. It is then bound to one or more
 * contexts, each with the menu action for that context, so one button such as Copy carries several
 * actions. bind stores the pair on the item's context attributes and registers the item with
 * OvEmbContextManager. Separators are bound to the default context with no action.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.OvEmbResourceBundles.ms_MenuBundle;
import static com.hp.ov.it.ui.OvEmbResourceBundles.ms_ToolBarBundle;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

/**
 * The tool bar of the main window. Each button is tied to the same contexts and
 * actions as the matching item of the main menu, so it is enabled and acts as
 * that item does.
 */
public class OvEmbToolBar extends JToolBar {
	/**
	 * Set on the first getInstance call. It stays null when the constructor throws, so a later
	 * call tries to build the tool bar again.
	 */
	private static OvEmbToolBar m_instance = null;

	/** This class implements singleton pattern. */
	public static synchronized OvEmbToolBar getInstance() {
		if (m_instance == null) {
			m_instance = new OvEmbToolBar();
		}
		return m_instance;
	}

	private OvEmbToolBar() {
		// Keeps the bar docked, so it cannot be dragged out of the window.
		setFloatable(false);
		try {
			// Refresh
			OvEmbContextualJButton refresh = button("tb_refresh.gif", "TIP_VIEW_REFRESH",
					ms_MenuBundle.getString("STATUS_REFRESH"));
			bind(refresh, OvEmbContextDict.DEFAULT, OvEmbMenuActions.RefreshAction.getInstance());

			// All messages / latest messages, the latest selected as in the menu
			separator();
			m_fullToggle = new OvEmbContextualJToggle(icon("tb_full.gif"));
			setup(m_fullToggle, "TIP_BROWSER_FULL", ms_ToolBarBundle.getString("SB_BROWSER_FULL"));
			bind(m_fullToggle, OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.FullViewAction.getInstance());
			m_limitedToggle = new OvEmbContextualJToggle(icon("tb_limited.gif"));
			setup(m_limitedToggle, "TIP_BROWSER_LIMITED", ms_ToolBarBundle.getString("SB_BROWSER_LIMITED"));
			bind(m_limitedToggle, OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.PartialViewAction.getInstance());
			// The group makes the two toggles exclusive, so selecting one clears the other.
			m_viewerMode.add(m_fullToggle);
			m_viewerMode.add(m_limitedToggle);
			m_viewerMode.setSelected(m_limitedToggle.getModel(), true);

			// Cut, as Edit > Cut
			separator();
			OvEmbContextualJButton cut = button("tb_cut.gif", "TIP_TOOLBAR_CUT",
					ms_MenuBundle.getString("STATUS_CUT"));
			// Each context picks the cut action for its own kind of tree item. Templates and
			// applications come through their user-change contexts, and groups through their
			// delete contexts.
			bind(cut, OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.cutGroupAction.getInstance());
			bind(cut, OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.cutTemplateAction.getInstance());
			bind(cut, OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.cutConditionAction.getInstance());
			bind(cut, OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.cutAppAction.getInstance());
			bind(cut, OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.cutAppGroupAction.getInstance());

			// Copy, as Edit > Copy
			OvEmbContextualJButton copy = button("tb_copy.gif", "TIP_TOOLBAR_COPY",
					ms_MenuBundle.getString("STATUS_COPY"));
			// The same action is bound under both the single and the multiple message context, so
			// one selected message or several are copied alike.
			bind(copy, OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.CopyMessagesAction.getInstance());
			bind(copy, OvEmbContextDict.MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.CopyMessagesAction.getInstance());
			bind(copy, OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.copyGroupAction.getInstance());
			bind(copy, OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.copyTemplateAction.getInstance());
			bind(copy, OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.copyConditionAction.getInstance());
			bind(copy, OvEmbContextDict.TREE_APPL, OvEmbMenuActions.copyAppAction.getInstance());
			bind(copy, OvEmbContextDict.TREE_APPL_GRP, OvEmbMenuActions.copyAppGroupAction.getInstance());

			// Paste, as Edit > Paste > New Object
			OvEmbContextualJButton paste = button("tb_paste.gif", "TIP_TOOLBAR_PASTE",
					ms_MenuBundle.getString("STATUS_PASTE_NEW_OBJ"));
			// Every paste binding except the one for conditions uses a new-object context,
			// matching Paste > New Object rather than other paste modes.
			bind(paste, OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT, OvEmbMenuActions.pasteGroupAsNewObjectAction.getInstance());
			bind(paste, OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, OvEmbMenuActions.pasteTemplateAsNewObjectAction.getInstance());
			bind(paste, OvEmbContextDict.PASTE_TMPL_COND, OvEmbMenuActions.pasteConditionAction.getInstance());
			bind(paste, OvEmbContextDict.PASTE_APPL_NEW_OBJECT, OvEmbMenuActions.pasteAppAsNewObjectAction.getInstance());
			bind(paste, OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT, OvEmbMenuActions.pasteAppGroupAsNewObjectAction.getInstance());

			// Delete, as File > Delete and Actions > Messages > Delete
			separator();
			OvEmbContextualJButton delete = button("tb_delete.gif", "TIP_TOOLBAR_DELETE",
					ms_MenuBundle.getString("STATUS_DELETE_SELECTED"));
			// Besides the two message contexts, Delete uses the same five tree contexts as Cut,
			// each with its own delete action.
			bind(delete, OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgDeleteAction.getInstance());
			bind(delete, OvEmbContextDict.MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.MsgDeleteAction.getInstance());
			bind(delete, OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionDeleteAction.getInstance());
			bind(delete, OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.deleteTemplateFromGroupAction.getInstance());
			bind(delete, OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.deleteGroupFromGroupAction.getInstance());
			bind(delete, OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.deleteAppFromGroupAction.getInstance());
			bind(delete, OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.deleteAppGroupFromGroupAction.getInstance());

			// Properties, as File > Properties and Actions > Messages > Properties
			OvEmbContextualJButton properties = button("tb_properties.gif", "TIP_TOOLBAR_PROPERTIES",
					ms_MenuBundle.getString("STATUS_PROPERTIES"));
			// Messages are bound through the single-message context only, unlike Copy and Delete.
			bind(properties, OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgPropertiesAction.getInstance());
			bind(properties, OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplatePropertiesAction.getInstance());
			bind(properties, OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionPropertiesAction.getInstance());
			bind(properties, OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.TmplGroupPropertiesAction.getInstance());
			bind(properties, OvEmbContextDict.TREE_APPL, OvEmbMenuActions.applPropertiesAction.getInstance());
			bind(properties, OvEmbContextDict.TREE_APPL_GRP, OvEmbMenuActions.applGroupPropertiesAction.getInstance());

			// Message actions, as Actions > Messages
			separator();
			// These three buttons each have a context tied to one message property, and they take
			// their status text from the tool bar bundle rather than the menu bundle.
			OvEmbContextualJButton action = button("tb_action.gif", "TIP_BROWSER_PERFORM_ACTION",
					ms_ToolBarBundle.getString("SB_BROWSER_ACTION"));
			bind(action, OvEmbContextDict.MSG_HAS_OPACTION, OvEmbMenuActions.MsgPerformAction.getInstance());
			OvEmbContextualJButton instructions = button("tb_instructions.gif", "TIP_BROWSER_INSTRUCTIONS",
					ms_ToolBarBundle.getString("SB_BROWSER_INSTRUCTIONS"));
			bind(instructions, OvEmbContextDict.MSG_HAS_INSTRUCTIONS, OvEmbMenuActions.MsgInstructionsAction.getInstance());
			OvEmbContextualJButton annotations = button("tb_annotations.gif", "TIP_BROWSER_ANNOTATIONS",
					ms_ToolBarBundle.getString("SB_BROWSER_ANNOTATIONS"));
			bind(annotations, OvEmbContextDict.MSG_HAS_ANNOTATIONS, OvEmbMenuActions.MsgAnnotationsAction.getInstance());
		} catch (OvEmbContextAttributes.ContextDefined contextDefined) {
			// Any ContextDefined from addContext is logged and rethrown unchecked, so getInstance
			// fails and leaves no half-built instance.
			OvEmbLogger.logError(this, contextDefined);
			throw new RuntimeException();
		}
	}

	/**
	 * Selects the limited or the full toggle. setSelected fires no action, so
	 * the viewer's mode is left alone.
	 */
	public synchronized void setLimitedMode(boolean limited) {
		m_viewerMode.setSelected(limited ? m_limitedToggle.getModel() : m_fullToggle.getModel(), true);
	}

	/**
	 * Creates a contextual button with the named icon and passes it to setup, which also adds it
	 * to the bar.
	 */
	private OvEmbContextualJButton button(String image, String tipKey, String status) {
		OvEmbContextualJButton button = new OvEmbContextualJButton(icon(image));
		setup(button, tipKey, status);
		return button;
	}

	/** Tooltip, status bar text and, without an icon, the tooltip as text. */
	private void setup(AbstractButton button, String tipKey, String status) {
		// The tooltip comes from the tool bar bundle by key. The status text comes from the caller
		// and has already been resolved from either bundle.
		button.setToolTipText(ms_ToolBarBundle.getString(tipKey));
		// When the button has no icon, the tooltip text is also used as its label so it is not
		// blank.
		if (button.getIcon() == null)
			button.setText(ms_ToolBarBundle.getString(tipKey));
		button.addMouseListener(new OvEmbStatusBarUpdate(status));
		// Adding here makes the order of the button(), setup() and separator() calls the order of
		// the bar.
		add(button);
	}

	private static ImageIcon icon(String image) {
		return OvEmbApplet.getInstance().loadImageIcon(image);
	}

	private static void bind(OvEmbContextual item, OvEmbContext context, ActionListener action)
			throws OvEmbContextAttributes.ContextDefined {
		// Stores the action for the context on the item before handing the item to the context
		// manager for that context. The action may be null, as it is for separators.
		item.getContextAttributes().addContext(context, action);
		OvEmbContextManager.getInstance().contextuate(context, item);
	}

	/** A separator shown as long as the default context is on. */
	private void separator() throws OvEmbContextAttributes.ContextDefined {
		OvEmbContextualJSeparator separator = new OvEmbContextualJSeparator();
		separator.setOrientation(JSeparator.VERTICAL);
		// Fixed at 8 pixels wide. The maximum height of Short.MAX_VALUE lets the layout stretch
		// the separator to the bar's height.
		separator.setPreferredSize(new Dimension(8, 0));
		separator.setMaximumSize(new Dimension(8, Short.MAX_VALUE));
		bind(separator, OvEmbContextDict.DEFAULT, null);
		add(separator);
	}

	/**
	 * Declared after the constructor, but field initializers run before the constructor body, so
	 * the group exists when the toggles are added to it.
	 */
	private ButtonGroup m_viewerMode = new ButtonGroup();

	/**
	 * Kept so setLimitedMode can select a toggle through its model.
	 */
	private OvEmbContextualJToggle m_fullToggle;

	private OvEmbContextualJToggle m_limitedToggle;
}
