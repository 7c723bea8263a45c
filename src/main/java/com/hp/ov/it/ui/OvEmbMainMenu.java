/*
 * Builds the program's menu bar. It holds File, Edit, View, Actions and Help menus built here,
 * plus a Window menu taken from OvEmbWindowMenu.getInstance(). Most items are contextual: each
 * binds action singletons to OvEmbContextDict keys through getContextAttributes().addContext and
 * is then passed to OvEmbContextManager.contextuate, so one item can carry a different action for
 * each key. The limited/full message-view choice lives in a ViewerCheckBoxGroup that ViewMenu
 * creates and stores in the bar, and setLimitedMode/getLimitedMode read and write it. A
 * ContextDefined raised while wiring a contextual menu is logged and rethrown as RuntimeException,
 * which aborts building the bar.
 */
package com.hp.ov.it.ui;

import static com.hp.ov.it.ui.OvEmbResourceBundles.ms_MenuBundle;
import static com.hp.ov.it.ui.OvEmbResourceBundles.ms_ToolBarBundle;
import static com.hp.ov.it.ui.OvEmbResourceBundles.ms_TreeBundle;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * JMenuBar subclass whose nested static menu classes receive the bar in their constructors.
 * ViewMenu uses that reference to fill m_viewerMode and HelpMenu uses it for m_aboutBox.
 */
public class OvEmbMainMenu extends JMenuBar {
    /**
     * Created lazily by getInstance and reused afterwards; it stays null until a constructor call
     * finishes without throwing.
     */
    private static OvEmbMainMenu m_instance = null;
    /**
     * Set as a side effect of constructing ViewMenu inside the constructor below, so it is
     * non-null once the bar exists; setLimitedMode and getLimitedMode dereference it without a
     * check.
     */
    private ViewerCheckBoxGroup m_viewerMode;
    /**
     * Package-visible slot for the About box; HelpMenu clears it when built and replaces it with a
     * fresh OvEmbHelpAbout on every click of About.
     */
    OvEmbHelpAbout m_aboutBox;

    /** This class implements singleton pattern. */
    public static synchronized OvEmbMainMenu getInstance() {
        if (m_instance == null) {
            // The field is assigned only after the constructor returns. If a menu throws
            // RuntimeException the field stays null, and the next call starts the whole build
            // again, repeating the registrations made before the failure.
            m_instance = new OvEmbMainMenu();
        }
        return m_instance;
    }

    /** Constructor to be used only by the getInstance method. */
    private OvEmbMainMenu() {
        // Menus appear left to right in the order they are added here, so moving a line reorders
        // the bar. ViewMenu must stay in this constructor because building it is what fills
        // m_viewerMode.
        add(new FileMenu(this));
        add(new EditMenu(this));
        add(new ViewMenu(this));
        add(new ActionsMenu(this));
        // The Window menu is not constructed here; the object that OvEmbWindowMenu.getInstance()
        // returns is added as it is.
        add(OvEmbWindowMenu.getInstance());
        add(new HelpMenu(this));
    }

    /**
     * Synchronized on the bar, like getLimitedMode. Passing true selects the check box labelled
     * from MENU_LATEST_MESSAGES and false selects the one labelled from MENU_ALL_MESSAGES; the
     * ButtonGroup clears the other box.
     */
    public synchronized void setLimitedMode(boolean limited) {
        m_viewerMode.setLimited(limited);
    }

    /**
     * True exactly when the limited item's model is the group's selection. Right after
     * construction this is true, because ViewerCheckBoxGroup starts on the limited item.
     */
    public synchronized boolean getLimitedMode() {
        return m_viewerMode.isLimited();
    }


    /**
     * FILE
     */

    private static class FileMenu extends JMenu {

        private OvEmbMainMenu mainMenu;

        /**
         * Builds File: New > Condition, Delete, Properties and Exit. Delete and Properties each
         * carry several contexts, one per kind of tree object, with a different action singleton
         * for each.
         */
        public FileMenu(OvEmbMainMenu mainMenu) {
            // Menu title comes from ms_MenuBundle key MENU_FILE. Visible text in this file comes
            // from the three imported bundles; the one literal is the title of the help file
            // dialog.
            super(ms_MenuBundle.getString("MENU_FILE"));
            this.mainMenu = mainMenu;
            // The status string given to OvEmbStatusBarUpdate comes from the STATUS_ key that
            // pairs with the menu's MENU_ key; this listener is attached to the menu itself, and
            // each item gets its own.
            addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_FILE")));

            // Wraps all contextual wiring of File. A ContextDefined from any registration lands in
            // the catch at the end and stops File, and with it the whole bar, from being built.
            try {
                {
                    // New
                    JMenu newMenu = new JMenu(ms_MenuBundle.getString("MENU_NEW"));
                    // New is a plain JMenu, not a contextual one, so it has no context of its own;
                    // only its Condition child is registered.
                    newMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_NEW")));

                    {
                        // Condition
                        OvEmbContextualJMenuItem conditionItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_CONDITION"));
                        // Status text comes from the tree bundle key TMPL_NEW_COND_SB, the same
                        // text used by the New condition items in the Templates and Conditions
                        // submenus of Actions.
                        conditionItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
                        // One item, two contexts: under TREE_TMPL it is bound to
                        // TemplateNewConditionAction, and under TREE_TMPL_COND to
                        // ConditionNewConditionAction. File > New > Condition therefore covers
                        // both the template and the condition variant.
                        conditionItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplateNewConditionAction.getInstance());
                        // After an action is bound, the item is passed to the context manager with
                        // a key. addContext and contextuate calls come in pairs throughout this
                        // file, so adding a context means adding both calls.
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL, conditionItem);
                        conditionItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionNewConditionAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, conditionItem);
                        newMenu.add(conditionItem);
                    }

                    add(newMenu);
                }

                addSeparator();

                {
                    // Delete
                    OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_DELETE"));
                    // Delete carries five contexts (condition, template, template group,
                    // application and application group), and each one is bound to a different
                    // delete action.
                    deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_DELETE_SELECTED")));

                    // Condition
                    deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionDeleteAction.getInstance());
                    // Conditions use plain TREE_TMPL_COND here. Templates and applications use the
                    // *_USER_CHANGES keys instead of the TREE_TMPL and TREE_APPL keys that
                    // Properties and Copy use for the same kinds.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, deleteItem);

                    // Template
                    deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.deleteTemplateFromGroupAction.getInstance());
                    // This is the from-group variant of template deletion;
                    // deleteTemplateFromAllAction is bound only under Actions > Templates >
                    // Delete.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, deleteItem);

                    // Group
                    deleteItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.deleteGroupFromGroupAction.getInstance());
                    // DELETE_TMPL_GRP is also the key for Cut on a template group and for the
                    // Delete submenu under Actions > Template groups, so the three share one key.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, deleteItem);

                    // Application
                    deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.deleteAppFromGroupAction.getInstance());
                    // Applications are deleted from their group here; deleteAppFromAllAction is
                    // bound only under Actions > Applications > Delete.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, deleteItem);

                    // Application group
                    deleteItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.deleteAppGroupFromGroupAction.getInstance());
                    // As with templates, this binds the from-group action;
                    // deleteAppGroupFromAllAction appears only under Actions > Application groups
                    // > Delete.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, deleteItem);

                    add(deleteItem);
                }

                {
                    // Properties
                    OvEmbContextualJMenuItem propertiesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PROPERTIES"));
                    // Properties binds one action per kind of object and uses the plain TREE_*
                    // keys, the same five keys that Copy in the Edit menu uses.
                    propertiesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_PROPERTIES")));

                    // Template
                    propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplatePropertiesAction.getInstance());
                    // The same action classes are reached again through getInstance() by the
                    // Properties items in the Actions submenus, so both routes obtain the action
                    // the same way.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL, propertiesItem);

                    // Condition
                    propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionPropertiesAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, propertiesItem);

                    // Template group
                    propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.TmplGroupPropertiesAction.getInstance());
                    // Template groups use TREE_TMPL_GRP for Properties, while Delete above uses
                    // DELETE_TMPL_GRP for the same kind.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP, propertiesItem);

                    // Application
                    propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.applPropertiesAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL, propertiesItem);

                    // Application group
                    propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_GRP, OvEmbMenuActions.applGroupPropertiesAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_GRP, propertiesItem);

                    add(propertiesItem);
                }

                addSeparator();

                {
                    // Close (created but not added to the menu)
                    OvEmbContextualJMenuItem closeItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_CLOSE"));
                    closeItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_CLOSE")));
                }
                {
                    // Exit
                    OvEmbContextualJMenuItem exitItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_EXIT"));
                    // Exit is bound only to DEFAULT, the key also used by Refresh and by Messages
                    // > Delete all, so it has a single action whatever else is registered.
                    exitItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_EXIT")));
                    exitItem.getContextAttributes().addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.ExitAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DEFAULT, exitItem);
                    add(exitItem);
                }
            } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                // The exception is logged with the menu as its source and then replaced by a
                // RuntimeException with no message or cause, so the details of the clash are in
                // this log entry and not in the thrown exception.
                OvEmbLogger.logError(this, contextDefined);
                throw new RuntimeException();
            }
        }
    }



    /**
     * EDIT
     */

    private static class EditMenu extends JMenu {

        private OvEmbMainMenu mainMenu;

        /**
         * Builds Edit: Discard changes, then Cut, Copy and a Paste submenu, then Preferences.
         * Everything except Preferences is contextual and sits inside the try.
         */
        public EditMenu(OvEmbMainMenu mainMenu) {
            super(ms_MenuBundle.getString("MENU_EDIT"));
            this.mainMenu = mainMenu;
            addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_EDIT")));

            try {
                {
                    // Discard changes (visible and applicable only when a node has pending changes)
                    OvEmbContextualJMenuItem discardChangesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_DISCARD_CHANGES"));
                    // The label comes from the menu bundle but the status text from the tree
                    // bundle key DISCARD_CHANGES_SB, the same pairing as the Discard changes item
                    // under Actions > Nodes.
                    discardChangesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DISCARD_CHANGES_SB")));
                    // Bound only to TREE_NODE_CONNECTED_NEEDS_COMMIT with DiscardChangesAction,
                    // the same key and action as Actions > Nodes > Discard changes, which gives
                    // two menu routes to one operation.
                    discardChangesItem.getContextAttributes().addContext(
                            OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.DiscardChangesAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, discardChangesItem);
                    add(discardChangesItem);
                }

                addSeparator();

                {
                    // Cut
                    OvEmbContextualJMenuItem cutItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_CUT"));
                    cutItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_CUT")));

                    // Template group
                    cutItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.cutGroupAction.getInstance());
                    // Cut uses the DELETE_* keys for template and application groups, the
                    // *_USER_CHANGES keys for templates and applications, and TREE_TMPL_COND for
                    // conditions. These are the same keys that File > Delete uses for each kind.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, cutItem);

                    // Template
                    cutItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.cutTemplateAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, cutItem);

                    // Condition
                    cutItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.cutConditionAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, cutItem);

                    // Application
                    cutItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.cutAppAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, cutItem);

                    // Application group
                    cutItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.cutAppGroupAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, cutItem);

                    // Cut is added after all five bindings succeed; a clash in any of them aborts
                    // the menu before this line.
                    add(cutItem);
                }

                {
                    // Copy
                    OvEmbContextualJMenuItem copyItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_COPY"));
                    // Copy carries seven contexts: two for messages and five for tree objects.
                    copyItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_COPY")));

                    // Message (single)
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.CopyMessagesAction.getInstance());
                    // CopyMessagesAction is bound under both SINGLE_MSG_SELECTED and
                    // MULTIPLE_MSGS_SELECTED. The item gets the same action whether one or several
                    // messages are selected, and that action must cope with either count.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.SINGLE_MSG_SELECTED, copyItem);

                    // Message (multiple)
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.CopyMessagesAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MULTIPLE_MSGS_SELECTED, copyItem);

                    // Template group
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.copyGroupAction.getInstance());
                    // Unlike Cut, tree copies are keyed on the plain TREE_* contexts, the keys
                    // Properties uses, rather than the *_USER_CHANGES or DELETE_* keys.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP, copyItem);

                    // Template
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.copyTemplateAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL, copyItem);

                    // Condition
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.copyConditionAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, copyItem);

                    // Application
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.copyAppAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL, copyItem);

                    // Application group
                    copyItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_GRP, OvEmbMenuActions.copyAppGroupAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_GRP, copyItem);

                    add(copyItem);
                }

                {
                    // Paste
                    OvEmbContextualJMenu pasteItem = new OvEmbContextualJMenu(ms_MenuBundle.getString("MENU_PASTE"));
                    // Paste is an OvEmbContextualJMenu, a contextual submenu that holds Paste New
                    // Object and Paste Link. It is registered with contexts itself as well as
                    // through its children.
                    pasteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_PASTE")));

                    // Group
                    pasteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, null);
                    // A null action registers a context for the submenu without giving it anything
                    // to run; the actions sit on the child items.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, pasteItem);

                    // Activate Paste items that support new object paste
                    pasteItem.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, null);
                    // PASTE_TMPL_NEW_OBJECT here and PASTE_TMPL_LINK below are the same keys the
                    // child items use for templates, which ties the submenu to contexts in which a
                    // child has an action.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, pasteItem);

                    // Activate Paste items that support link paste
                    pasteItem.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_LINK, null);
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_LINK, pasteItem);

                    // Condition
                    pasteItem.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_COND, OvEmbMenuActions.pasteConditionAction.getInstance());
                    // Condition paste is bound on the submenu itself and again on Paste New
                    // Object, both to pasteConditionAction. It is the only non-null action the
                    // submenu carries.
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_COND, pasteItem);

                    // Activate Paste item that supports pasting of an application only
                    pasteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL, null);
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, pasteItem);

                    // Activate Paste item that supports pasting of an application group
                    pasteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_GRP, null);
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, pasteItem);

                    {
                        // Paste New Object
                        OvEmbContextualJMenuItem pasteNewObject = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PASTE_NEW_OBJ"));
                        // Paste New Object carries five contexts, one per kind of object. Each has
                        // its own paste-as-new action except conditions, which reuse
                        // pasteConditionAction.
                        pasteNewObject.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_PASTE_NEW_OBJ")));

                        // Template group
                        pasteNewObject.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT, OvEmbMenuActions.pasteGroupAsNewObjectAction.getInstance());
                        // Each kind uses its own PASTE_*_NEW_OBJECT key rather than the TREE_*
                        // keys Copy uses.
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT, pasteNewObject);

                        // Template
                        pasteNewObject.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, OvEmbMenuActions.pasteTemplateAsNewObjectAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_NEW_OBJECT, pasteNewObject);

                        // Condition
                        pasteNewObject.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_COND, OvEmbMenuActions.pasteConditionAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_COND, pasteNewObject);

                        // Application
                        pasteNewObject.getContextAttributes().addContext(OvEmbContextDict.PASTE_APPL_NEW_OBJECT, OvEmbMenuActions.pasteAppAsNewObjectAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_NEW_OBJECT, pasteNewObject);

                        // Application group
                        pasteNewObject.getContextAttributes().addContext(OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT, OvEmbMenuActions.pasteAppGroupAsNewObjectAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_GRP_NEW_OBJECT, pasteNewObject);

                        // Added to the Paste submenu, not to Edit, so it is reached through Paste.
                        pasteItem.add(pasteNewObject);
                    }
                    {
                        // Paste Link
                        OvEmbContextualJMenuItem pasteLink = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PASTE_LINK"));
                        // Paste Link covers four kinds through PASTE_*_LINK keys; no condition
                        // context is bound on this item.
                        pasteLink.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_PASTE_LINK")));

                        // Template group
                        pasteLink.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_GRP_LINK, OvEmbMenuActions.pasteGroupAsLinkAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_GRP_LINK, pasteLink);

                        // Template
                        pasteLink.getContextAttributes().addContext(OvEmbContextDict.PASTE_TMPL_LINK, OvEmbMenuActions.pasteTemplateAsLinkAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_TMPL_LINK, pasteLink);

                        // Application
                        pasteLink.getContextAttributes().addContext(OvEmbContextDict.PASTE_APPL_LINK, OvEmbMenuActions.pasteAppAsLinkAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_LINK, pasteLink);

                        // Application group
                        pasteLink.getContextAttributes().addContext(OvEmbContextDict.PASTE_APPL_GRP_LINK, OvEmbMenuActions.pasteAppGroupAsLinkAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.PASTE_APPL_GRP_LINK, pasteLink);

                        pasteItem.add(pasteLink);
                    }
                    // The submenu is added to Edit only after both children are wired into it.
                    add(pasteItem);
                }

            } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                OvEmbLogger.logError(this, contextDefined);
                throw new RuntimeException();
            }

            // Everything from here on is outside the try, because a plain JMenuItem with a direct
            // listener registers no contexts.
            addSeparator();

            JMenuItem preferencesItem = new JMenuItem(ms_MenuBundle.getString("MENU_PREFERENCES"));
            preferencesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_PREFERENCES")));
            // PreferencesAction is attached as an ordinary ActionListener, so it runs on every
            // click, with no context involved.
            preferencesItem.addActionListener(OvEmbMenuActions.PreferencesAction.getInstance());
            add(preferencesItem);
        }
    }


    /**
     * VIEW
     */

    private static class ViewMenu extends JMenu {

        private OvEmbMainMenu mainMenu;

        /**
         * Builds View: the two message-list check boxes and Refresh. Constructing it is what sets
         * the bar's m_viewerMode.
         */
        public ViewMenu(OvEmbMainMenu mainMenu) {
            super(ms_MenuBundle.getString("MENU_VIEW"));
            this.mainMenu = mainMenu;
            addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_VIEW")));

            try {
                // Writing through the mainMenu reference fills the bar's private field. This runs
                // inside the bar's own constructor, before getInstance hands the bar out, so a bar
                // obtained from getInstance already has m_viewerMode set.
                mainMenu.m_viewerMode = new ViewerCheckBoxGroup(this);
                // The menu lists the limited item above the full one, while the group enrolled
                // them in the opposite order. The order in the menu and the order in the group are
                // independent.
                add(mainMenu.m_viewerMode.getLimitedItem());
                add(mainMenu.m_viewerMode.getFullItem());

                addSeparator();

                {
                    // Refresh
                    OvEmbContextualJMenuItem refreshItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_REFRESH"));
                    refreshItem.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_REFRESH")));
                    // Refresh is bound to DEFAULT with RefreshAction, the same key as Exit.
                    refreshItem.getContextAttributes().addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.RefreshAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DEFAULT, refreshItem);

                    add(refreshItem);
                }
            } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                OvEmbLogger.logError(this, contextDefined);
                throw new RuntimeException();
            }
        }
    }


    /**
     * ACTIONS
     */

    private static class ActionsMenu extends JMenu {

        private OvEmbMainMenu mainMenu;

        /**
         * Builds Actions as seven submenus (Nodes, Application groups, Applications, Template
         * groups, Templates, Conditions and Messages), each built in its own block with its own
         * try.
         */
        public ActionsMenu(OvEmbMainMenu mainMenu) {
            super(ms_MenuBundle.getString("MENU_ACTIONS"));
            this.mainMenu = mainMenu;
            addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_ACTIONS")));

            {
                // Nodes
                JMenu nodesMenu = new JMenu(ms_MenuBundle.getString("MENU_NODES"));
                nodesMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_NODES")));

                // The try covers only this submenu, so the catch logs with the Actions menu as its
                // source but still aborts the whole bar. A submenu is added to Actions only after
                // its items are wired.
                try {
                    {
                        // Connect
                        OvEmbContextualJMenuItem connectItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_CONNECT"));
                        connectItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("CONNECT_TO_NODE_SB")));

                        // Configuration node
                        connectItem.getContextAttributes().addContext(OvEmbContextDict.TREE_CONF_NODE_CLUSTER, OvEmbMenuActions.ConnectToNodeAction.getInstance());
                        // Connect uses the *_NODE_CLUSTER keys for configuration and operation
                        // nodes, both bound to ConnectToNodeAction. Show messages below uses
                        // TREE_CONF_NODE and TREE_OPER_NODE instead.
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_CONF_NODE_CLUSTER, connectItem);

                        // Operation node
                        connectItem.getContextAttributes().addContext(OvEmbContextDict.TREE_OPER_NODE_CLUSTER, OvEmbMenuActions.ConnectToNodeAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_OPER_NODE_CLUSTER, connectItem);

                        nodesMenu.add(connectItem);
                    }
                    {
                        // Activate changes (visible only when a node has pending changes)
                        OvEmbContextualJMenuItem activateChangesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_ACTIVATE_CHANGES"));
                        // Activate changes and Discard changes share
                        // TREE_NODE_CONNECTED_NEEDS_COMMIT. They are registered for the same
                        // context and differ only in the bound action.
                        activateChangesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("ACTIVATE_CHANGES_SB")));
                        activateChangesItem.getContextAttributes().addContext(
                                OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.ActivateChangesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, activateChangesItem);
                        nodesMenu.add(activateChangesItem);
                    }
                    {
                        // Discard changes (visible and applicable only when a node has pending changes)
                        OvEmbContextualJMenuItem discardChangesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_DISCARD_CHANGES"));
                        // This is a separate item object from the Discard changes item in Edit,
                        // but it is bound to the same context and DiscardChangesAction, so both
                        // are registered with the manager.
                        discardChangesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DISCARD_CHANGES_SB")));
                        discardChangesItem.getContextAttributes().addContext(
                                OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, OvEmbMenuActions.DiscardChangesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT, discardChangesItem);
                        nodesMenu.add(discardChangesItem);
                    }
                    {
                        // Show messages
                        OvEmbContextualJMenuItem showMessagesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_SHOW_MESSAGES"));
                        showMessagesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("SHOW_MESSAGES_SB")));

                        // Configuration node
                        showMessagesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_CONF_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance());
                        // ShowMessagesAction is bound under both node keys, so configuration and
                        // operation nodes reach the same action.
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_CONF_NODE, showMessagesItem);

                        // Operation node
                        showMessagesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_OPER_NODE, OvEmbMenuActions.ShowMessagesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_OPER_NODE, showMessagesItem);
                        nodesMenu.add(showMessagesItem);
                    }
                    add(nodesMenu);
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }

            {
                // Application groups
                JMenu applGrpsMenu = new JMenu(ms_MenuBundle.getString("MENU_APPL_GRPS"));
                // Application groups submenu: two add items, a Delete submenu and Properties,
                // separated by separators.
                applGrpsMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_APPL_GRPS")));

                try {
                    {
                        // Add application...
                        OvEmbContextualJMenuItem addApplItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("APP_ADD"));
                        addApplItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("APP_ADD_SB")));
                        // Add application and Add application group are both keyed on
                        // TREE_APPL_GRP_USER_CHANGES and differ only in the action bound.
                        addApplItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, OvEmbMenuActions.addAppAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, addApplItem);
                        applGrpsMenu.add(addApplItem);
                    }
                    {
                        // Add application group...
                        OvEmbContextualJMenuItem addApplGrpItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("APP_GRP_ADD"));
                        addApplGrpItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("APP_GRP_ADD_SB")));
                        addApplGrpItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, OvEmbMenuActions.addAppGroupAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_GRP_USER_CHANGES, addApplGrpItem);
                        applGrpsMenu.add(addApplGrpItem);
                    }

                    applGrpsMenu.addSeparator();

                    {
                        // Delete
                        OvEmbContextualJMenu deleteMenu = new OvEmbContextualJMenu(ms_TreeBundle.getString("DELETE"));
                        // The Delete submenu itself carries DELETE_APPL_GRP with a null action;
                        // its two children carry the actions.
                        deleteMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_SB")));
                        deleteMenu.getContextAttributes().addContext(OvEmbContextDict.DELETE_APPL_GRP, null);
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, deleteMenu);

                        {
                            // Delete from group
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_GROUP"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
                            // Delete from group and Delete from all share DELETE_APPL_GRP. Which
                            // one runs depends on the item the user picks, not on the context.
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.deleteAppGroupFromGroupAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        {
                            // Delete from all
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_ALL"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_APPL_GRP, OvEmbMenuActions.deleteAppGroupFromAllAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_APPL_GRP, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        // The Delete submenu is added to Application groups only after both
                        // children are in it.
                        applGrpsMenu.add(deleteMenu);
                    }

                    applGrpsMenu.addSeparator();

                    {
                        // Properties
                        OvEmbContextualJMenuItem propertiesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PROPERTIES"));
                        // The label comes from the menu bundle and the status text from tree
                        // bundle key PROPERTIES_SB. The Properties items in the Applications and
                        // Template groups submenus share this status key, and so do the Properties
                        // items in Templates and Conditions.
                        propertiesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("PROPERTIES_SB")));
                        propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_GRP, OvEmbMenuActions.applGroupPropertiesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_GRP, propertiesItem);
                        applGrpsMenu.add(propertiesItem);
                    }
                    add(applGrpsMenu);
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }

            {
                // Applications
                JMenu applMenu = new JMenu(ms_MenuBundle.getString("MENU_APPLICATIONS"));
                applMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_APPLICATIONS")));

                try {
                    {
                        // Start
                        OvEmbContextualJMenuItem startItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_START"));
                        startItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("APP_START_SB")));
                        // Start and Start customized are both keyed on TREE_APPL with different
                        // actions, so both are registered for the same context.
                        startItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.StartAppAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL, startItem);
                        applMenu.add(startItem);
                    }
                    {
                        // Start customized...
                        OvEmbContextualJMenuItem startCustomizedItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_START_CUSTOMIZED"));
                        startCustomizedItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("APP_START_CUST_SB")));
                        startCustomizedItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.StartAppCustomizedAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL, startCustomizedItem);
                        applMenu.add(startCustomizedItem);
                    }

                    applMenu.addSeparator();

                    {
                        // Delete
                        OvEmbContextualJMenu deleteMenu = new OvEmbContextualJMenu(ms_TreeBundle.getString("DELETE"));
                        deleteMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_SB")));
                        // The Applications Delete submenu is keyed on TREE_APPL_USER_CHANGES, the
                        // key File > Delete uses for applications, while Start and Properties use
                        // plain TREE_APPL.
                        deleteMenu.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, null);
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, deleteMenu);
                        {
                            // Delete from group
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_GROUP"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.deleteAppFromGroupAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        {
                            // Delete from all
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_ALL"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
                            // deleteAppFromAllAction is bound here only; the from-group sibling
                            // above reuses the action that File > Delete binds for applications.
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL_USER_CHANGES, OvEmbMenuActions.deleteAppFromAllAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL_USER_CHANGES, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        applMenu.add(deleteMenu);
                    }

                    applMenu.addSeparator();

                    {
                        // Properties
                        OvEmbContextualJMenuItem propertiesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PROPERTIES"));
                        propertiesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("PROPERTIES_SB")));
                        propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_APPL, OvEmbMenuActions.applPropertiesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_APPL, propertiesItem);
                        applMenu.add(propertiesItem);
                    }
                    add(applMenu);
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }

            {
                // Template groups
                JMenu tmplGrpsMenu = new JMenu(ms_MenuBundle.getString("MENU_TMPLGROUPS"));
                // Template groups submenu: three add-template items, Add template group, a Delete
                // submenu and Properties.
                tmplGrpsMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_TMPLGROUPS")));

                try {
                    {
                        // Add log file template...
                        OvEmbContextualJMenuItem addLogTmplItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_ADD_LOG"));
                        addLogTmplItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_ADD_LOG_SB")));
                        // The three add-template items and Add template group are all keyed on
                        // TREE_TMPL_GRP_USER_CHANGES and differ only in the bound action.
                        addLogTmplItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, OvEmbMenuActions.addLogfileTemplateAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addLogTmplItem);
                        tmplGrpsMenu.add(addLogTmplItem);
                    }
                    {
                        // Add message template...
                        OvEmbContextualJMenuItem addMsgTmplItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_ADD_MSG"));
                        addMsgTmplItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_ADD_MSG_SB")));
                        addMsgTmplItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, OvEmbMenuActions.addMessageTemplateAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addMsgTmplItem);
                        tmplGrpsMenu.add(addMsgTmplItem);
                    }
                    {
                        // Add monitor template...
                        OvEmbContextualJMenuItem addMonTmplItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_ADD_MON"));
                        addMonTmplItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_ADD_MON_SB")));
                        addMonTmplItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, OvEmbMenuActions.addMonitorTemplateAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addMonTmplItem);
                        tmplGrpsMenu.add(addMonTmplItem);
                    }

                    tmplGrpsMenu.addSeparator();

                    {
                        // Add template group...
                        OvEmbContextualJMenuItem addTmplGrpItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_ADD_GROUP"));
                        addTmplGrpItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_ADD_GROUP_SB")));
                        addTmplGrpItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, OvEmbMenuActions.addGroupAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP_USER_CHANGES, addTmplGrpItem);
                        tmplGrpsMenu.add(addTmplGrpItem);
                    }

                    tmplGrpsMenu.addSeparator();

                    {
                        // Delete
                        OvEmbContextualJMenu deleteMenu = new OvEmbContextualJMenu(ms_TreeBundle.getString("DELETE"));
                        deleteMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_SB")));
                        // The Delete submenu carries DELETE_TMPL_GRP with a null action. Its
                        // children bind deleteGroupFromGroupAction and deleteGroupFromAllAction
                        // under that same key.
                        deleteMenu.getContextAttributes().addContext(OvEmbContextDict.DELETE_TMPL_GRP, null);
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, deleteMenu);

                        {
                            // Delete from group
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_GROUP"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.deleteGroupFromGroupAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        {
                            // Delete from all
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_ALL"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.DELETE_TMPL_GRP, OvEmbMenuActions.deleteGroupFromAllAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DELETE_TMPL_GRP, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        tmplGrpsMenu.add(deleteMenu);
                    }

                    tmplGrpsMenu.addSeparator();

                    {
                        // Properties
                        OvEmbContextualJMenuItem propertiesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PROPERTIES"));
                        propertiesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("PROPERTIES_SB")));
                        // Uses TmplGroupPropertiesAction under TREE_TMPL_GRP, as File > Properties
                        // does for template groups.
                        propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_GRP, OvEmbMenuActions.TmplGroupPropertiesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_GRP, propertiesItem);
                        tmplGrpsMenu.add(propertiesItem);
                    }
                    add(tmplGrpsMenu);
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }

            {
                // Templates
                JMenu tmplMenu = new JMenu(ms_MenuBundle.getString("MENU_TEMPLATES"));
                // Templates submenu: New condition, a Delete submenu, Enable and Disable, and
                // Properties.
                tmplMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_TEMPLATES")));

                try {
                    {
                        // New condition
                        OvEmbContextualJMenuItem newCondItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_NEW_CONDITION"));
                        newCondItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
                        // Unlike File > New > Condition, this item is registered only under
                        // TREE_TMPL, so it carries just the template variant of New condition.
                        newCondItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplateNewConditionAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL, newCondItem);
                        tmplMenu.add(newCondItem);
                    }

                    tmplMenu.addSeparator();

                    {
                        // Delete
                        OvEmbContextualJMenu deleteMenu = new OvEmbContextualJMenu(ms_TreeBundle.getString("DELETE"));
                        deleteMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_SB")));
                        // The Delete submenu is keyed on TREE_TMPL_USER_CHANGES with a null
                        // action; its children hold the from-group and from-all actions.
                        deleteMenu.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES, null);
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, deleteMenu);

                        {
                            // Delete from group
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_GROUP"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_GROUP_SB")));
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.deleteTemplateFromGroupAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        {
                            // Delete from all
                            OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE_FROM_ALL"));
                            deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_FROM_ALL_SB")));
                            deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_USER_CHANGES, OvEmbMenuActions.deleteTemplateFromAllAction.getInstance());
                            OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_USER_CHANGES, deleteItem);
                            deleteMenu.add(deleteItem);
                        }
                        tmplMenu.add(deleteMenu);
                    }

                    tmplMenu.addSeparator();

                    {
                        // Enable
                        OvEmbContextualJMenuItem enableItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_ENABLE"));
                        enableItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_ENABLE_SB")));
                        // Enable is keyed on TREE_DISABLED_TMPL and Disable on TREE_ENABLED_TMPL,
                        // so each item is registered under the key for the opposite state.
                        enableItem.getContextAttributes().addContext(OvEmbContextDict.TREE_DISABLED_TMPL, OvEmbMenuActions.TemplateEnableAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_DISABLED_TMPL, enableItem);
                        tmplMenu.add(enableItem);
                    }
                    {
                        // Disable
                        OvEmbContextualJMenuItem disableItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_DISABLE"));
                        disableItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_DISABLE_SB")));
                        disableItem.getContextAttributes().addContext(OvEmbContextDict.TREE_ENABLED_TMPL, OvEmbMenuActions.TemplateDisableAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_ENABLED_TMPL, disableItem);
                        tmplMenu.add(disableItem);
                    }

                    tmplMenu.addSeparator();

                    {
                        // Properties
                        OvEmbContextualJMenuItem propertiesItem = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PROPERTIES"));
                        propertiesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("PROPERTIES_SB")));
                        // Same key and action as the template case of File > Properties.
                        propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL, OvEmbMenuActions.TemplatePropertiesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL, propertiesItem);
                        tmplMenu.add(propertiesItem);
                    }
                    add(tmplMenu);
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }

            {
                // Conditions
                JMenu condMenu = new JMenu(ms_MenuBundle.getString("MENU_CONDITIONS"));
                // Conditions submenu. All five of its items are keyed on TREE_TMPL_COND and differ
                // only in their actions.
                condMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_CONDITIONS")));

                try {
                    {
                        // New condition...
                        OvEmbContextualJMenuItem newCondItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_NEW_COND"));
                        newCondItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_NEW_COND_SB")));
                        newCondItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionNewConditionAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, newCondItem);
                        condMenu.add(newCondItem);
                    }

                    condMenu.addSeparator();

                    {
                        // Delete
                        OvEmbContextualJMenuItem deleteItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("DELETE"));
                        deleteItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("DELETE_SB")));
                        // Delete here is a single item, not a submenu, and it binds
                        // ConditionDeleteAction, the action File > Delete uses for conditions.
                        deleteItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionDeleteAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, deleteItem);
                        condMenu.add(deleteItem);
                    }
                    {
                        // Move up
                        OvEmbContextualJMenuItem moveUpItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_COND_MOVE_UP"));
                        moveUpItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_COND_MOVE_UP_SB")));
                        // Move up and Move down are registered under the same context as Delete;
                        // moveUpConditionAction and moveDownConditionAction decide what each does.
                        moveUpItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.moveUpConditionAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, moveUpItem);
                        condMenu.add(moveUpItem);
                    }
                    {
                        // Move down
                        OvEmbContextualJMenuItem moveDownItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("TMPL_COND_MOVE_DOWN"));
                        moveDownItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("TMPL_COND_MOVE_DOWN_SB")));
                        moveDownItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.moveDownConditionAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, moveDownItem);
                        condMenu.add(moveDownItem);
                    }

                    condMenu.addSeparator();

                    {
                        // Properties
                        OvEmbContextualJMenuItem propertiesItem = new OvEmbContextualJMenuItem(ms_TreeBundle.getString("PROPERTIES"));
                        propertiesItem.addMouseListener(new OvEmbStatusBarUpdate(ms_TreeBundle.getString("PROPERTIES_SB")));
                        propertiesItem.getContextAttributes().addContext(OvEmbContextDict.TREE_TMPL_COND, OvEmbMenuActions.ConditionPropertiesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.TREE_TMPL_COND, propertiesItem);
                        condMenu.add(propertiesItem);
                    }
                    add(condMenu);
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }

            {
                // Messages
                JMenu msgMenu = new JMenu(ms_MenuBundle.getString("MENU_MESSAGES"));
                // Messages submenu. Its items take status text from the toolbar bundle's
                // SB_BROWSER_* keys, except Delete all, which uses the menu bundle.
                msgMenu.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_MESSAGES")));

                try {
                    {
                        // Perform action
                        OvEmbContextualJMenuItem msgPerformAction = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PERFORM_ACTION"));
                        msgPerformAction.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_ACTION")));
                        // Perform action is keyed on MSG_HAS_OPACTION rather than on one of the
                        // selection-count keys.
                        msgPerformAction.getContextAttributes().addContext(OvEmbContextDict.MSG_HAS_OPACTION, OvEmbMenuActions.MsgPerformAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MSG_HAS_OPACTION, msgPerformAction);
                        msgMenu.add(msgPerformAction);
                    }

                    msgMenu.addSeparator();

                    {
                        // Delete
                        OvEmbContextualJMenuItem msgDelete = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_DELETE"));
                        msgDelete.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_DELETE")));
                        // Delete binds MsgDeleteAction under both selection keys, as Copy does
                        // with CopyMessagesAction.
                        msgDelete.getContextAttributes().addContext(OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgDeleteAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.SINGLE_MSG_SELECTED, msgDelete);
                        msgDelete.getContextAttributes().addContext(OvEmbContextDict.MULTIPLE_MSGS_SELECTED, OvEmbMenuActions.MsgDeleteAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MULTIPLE_MSGS_SELECTED, msgDelete);
                        msgMenu.add(msgDelete);
                    }

                    msgMenu.addSeparator();

                    {
                        // Properties
                        OvEmbContextualJMenuItem msgProperties = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_PROPERTIES"));
                        msgProperties.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_PROPERTIES")));
                        // Properties is bound only under SINGLE_MSG_SELECTED and is not registered
                        // for MULTIPLE_MSGS_SELECTED.
                        msgProperties.getContextAttributes().addContext(OvEmbContextDict.SINGLE_MSG_SELECTED, OvEmbMenuActions.MsgPropertiesAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.SINGLE_MSG_SELECTED, msgProperties);
                        msgMenu.add(msgProperties);
                    }
                    {
                        // Instructions
                        OvEmbContextualJMenuItem msgInstructions = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_INSTRUCTIONS"));
                        msgInstructions.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_INSTRUCTIONS")));
                        // Instructions and Annotations are each registered under their own
                        // MSG_HAS_* key, separate from the selection-count keys.
                        msgInstructions.getContextAttributes().addContext(OvEmbContextDict.MSG_HAS_INSTRUCTIONS, OvEmbMenuActions.MsgInstructionsAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MSG_HAS_INSTRUCTIONS, msgInstructions);
                        msgMenu.add(msgInstructions);
                    }
                    {
                        // Annotations
                        OvEmbContextualJMenuItem msgAnnotations = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_ANNOTATIONS"));
                        msgAnnotations.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_ANNOTATIONS")));
                        msgAnnotations.getContextAttributes().addContext(OvEmbContextDict.MSG_HAS_ANNOTATIONS, OvEmbMenuActions.MsgAnnotationsAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MSG_HAS_ANNOTATIONS, msgAnnotations);
                        msgMenu.add(msgAnnotations);
                    }
                    // The submenu is attached here, before Delete all is appended. A JMenu is a
                    // live container, so items added afterwards still appear in it.
                    add(msgMenu);

                    msgMenu.addSeparator();

                    {
                        // Delete all
                        OvEmbContextualJMenuItem msgDeleteAll = new OvEmbContextualJMenuItem(ms_MenuBundle.getString("MENU_DELETE_ALL"));
                        msgDeleteAll.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_DELETE_ALL")));
                        // Delete all uses DEFAULT with MsgDeleteAllAction, the same key as Exit
                        // and Refresh.
                        msgDeleteAll.getContextAttributes().addContext(OvEmbContextDict.DEFAULT, OvEmbMenuActions.MsgDeleteAllAction.getInstance());
                        OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.DEFAULT, msgDeleteAll);
                        msgMenu.add(msgDeleteAll);
                    }
                } catch (OvEmbContextAttributes.ContextDefined contextDefined) {
                    // Ends the chain for Messages: the error is logged against the Actions menu
                    // and rethrown unchecked, which aborts the bar like the other catches.
                    OvEmbLogger.logError(this, contextDefined);
                    throw new RuntimeException();
                }
            }
        }
    }


    /**
     * HELP
     */

    private static class HelpMenu extends JMenu {

        private OvEmbMainMenu mainMenu;

        /**
         * Returns true only when the path names an existing file that this process can read. The
         * Contents listener uses it to decide whether the help index in the install directory can
         * be used.
         */
        public boolean verifyHelp(String helpFileName) {
            File helpFile = new File(helpFileName);
            if (helpFile.exists() && helpFile.canRead()) return true;
            else return false;
        }

        /**
         * Builds Help: Contents and About, both plain JMenuItems with listeners. This constructor
         * therefore registers no contexts and has no ContextDefined handling.
         */
        public HelpMenu(OvEmbMainMenu mainMenu) {
            super(ms_MenuBundle.getString("MENU_HELP"));
            this.mainMenu = mainMenu;
            addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_HELP")));
            // Clears the bar's About slot. The box is created only when About is clicked.
            mainMenu.m_aboutBox = null;
            {
                JMenuItem contents = new JMenuItem(ms_MenuBundle.getString("MENU_CONTENTS"));
                contents.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_CONTENTS")));
                // The listener chooses one of two ways to show the help index, depending on
                // whether the program runs as an application or as an applet.
                contents.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        if (OvEmbApplet.getInstance().isApplication()) {
                            // First source: a help URL from OvEmbParams. When it is set, the
                            // install-directory and file-dialog steps are both skipped.
                            String helpURL = OvEmbParams.getHelpURL();
                            if (helpURL == null) {

                                // Second source: the install directory. When it is null this step
                                // is skipped and the file dialog is used.
                                String helpDir = OvEmbParams.getInstallDir();
                                if (helpDir != null) {
                                    // With an install directory of C:\prog and a backslash
                                    // separator, this gives C:\prog\help\Index.htm.
                                    helpDir += File.separator + "help" + File.separator + "Index.htm";
                                    // If that file is missing or unreadable, helpURL stays null
                                    // and control falls through to the file dialog.
                                    if (verifyHelp(helpDir)) {
                                        helpURL = "file:///" + helpDir;
                                    }
                                }
                            }
                            // Third source: the user picks the index file in a load dialog owned
                            // by the main window.
                            if (helpURL == null) {
                                // Let the user locate the help index file
                                FileDialog locateHelpDialog = new FileDialog(OvEmbMainWindow.getInstance(),
                                        "Locate ITO-SE 'help/Index.htm' file",
                                        FileDialog.LOAD);
                                // Presets the file name Index.htm so the user only has to find the
                                // directory.
                                locateHelpDialog.setFile("Index.htm");
                                // A FileDialog is modal, so show() returns only after the user
                                // closes it, and the lines below read the final choice.
                                locateHelpDialog.show();

                                if (locateHelpDialog.getFile() != null) helpURL = "file:///" +
                                        locateHelpDialog.getDirectory() +
                                        locateHelpDialog.getFile();
                            }
                            // helpURL is null here only if all three sources failed, and in that
                            // case nothing is opened and no message is shown.
                            if (helpURL != null) {
                                OvEmbBrowserExec browser = new OvEmbBrowserExec();
                                browser.open(helpURL);
                            }
                        } else {
                            // Applet branch: the index path is resolved against the applet's code
                            // base, so a code base B/ gives B/help/Index.htm. showDocument with
                            // target _blank asks the browser to open it in a new window.
                            try {
                                URL url = new URL(OvEmbApplet.getInstance().getCodeBase(), "help/Index.htm");
                                OvEmbApplet.getInstance().getAppletContext().showDocument(url, "_blank");
                            } catch (IOException ioe) {
                                // MalformedURLException from the URL constructor is an
                                // IOException, so a bad spec ends here. The same text goes to the
                                // log and to the communication error dialog.
                                OvEmbLogger.logError(HelpMenu.this, ms_MenuBundle.getString("URL_ERROR") + ioe);
                                OvEmbCommErrorDialog.getInstance().displayMessage(ms_MenuBundle.getString("URL_ERROR") + ioe);
                            }
                        }
                    }
                });
                add(contents);
            }

            addSeparator();

            {
                JMenuItem about = new JMenuItem(ms_MenuBundle.getString("MENU_ABOUT"));
                about.addMouseListener(new OvEmbStatusBarUpdate(ms_MenuBundle.getString("STATUS_ABOUT")));
                // Each click builds a new OvEmbHelpAbout and stores it in the bar, replacing any
                // earlier one. It then logs at trace level the value the main window returns from
                // getAgentNeedsCommitting().
                about.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae)
                    {
                        // mainMenu here is the constructor parameter captured by the anonymous
                        // listener; it is the same object as the field.
                        mainMenu.m_aboutBox = new OvEmbHelpAbout();
                        OvEmbLogger.logTrace(mainMenu.m_aboutBox, "m_AgentNeedsCommitting=" + OvEmbMainWindow.getInstance().getAgentNeedsCommitting());
                    }
                });

                add(about);
            }
        }

    }


    /**
     * A mutually exclusive pair of contextual check boxes that choose between the full and the
     * limited message list. The ButtonGroup base class keeps at most one of them selected.
     */
    private static class ViewerCheckBoxGroup extends ButtonGroup {

        /**
         * Both items are assigned only in the constructor. The getters hand them to ViewMenu for
         * display, while the group keeps them for selection.
         */
        OvEmbContextualJCheckBoxMenuItem m_limitedItem;
        OvEmbContextualJCheckBoxMenuItem m_fullItem;

        /**
         * Both check boxes are bound under MSG_VIEWER_SELECTED, full to FullViewAction and limited
         * to PartialViewAction, and then enrolled in the group.
         */
        public ViewerCheckBoxGroup(JMenu viewMenu) {
            try {
                {
                    // Full message list
                    m_fullItem = new OvEmbContextualJCheckBoxMenuItem(ms_MenuBundle.getString("MENU_ALL_MESSAGES"));
                    m_fullItem.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_FULL")));
                    m_fullItem.getContextAttributes().addContext(OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.FullViewAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MSG_VIEWER_SELECTED, m_fullItem);
                    // This add is ButtonGroup.add, not JMenu.add. It only enrols the box in the
                    // exclusion group, and ViewMenu places the box in the menu separately.
                    add(m_fullItem);
                }
                {
                    // Partial message list
                    m_limitedItem = new OvEmbContextualJCheckBoxMenuItem(ms_MenuBundle.getString("MENU_LATEST_MESSAGES"));
                    m_limitedItem.addMouseListener(new OvEmbStatusBarUpdate(ms_ToolBarBundle.getString("SB_BROWSER_LIMITED")));
                    m_limitedItem.getContextAttributes().addContext(OvEmbContextDict.MSG_VIEWER_SELECTED, OvEmbMenuActions.PartialViewAction.getInstance());
                    OvEmbContextManager.getInstance().contextuate(OvEmbContextDict.MSG_VIEWER_SELECTED, m_limitedItem);
                    add(m_limitedItem);
                }
                // Limited is the starting choice, so getLimitedMode returns true until
                // setLimitedMode(false) is called or the user picks the full item.
                setSelected(m_limitedItem.getModel(), true);
            }
            catch (OvEmbContextAttributes.ContextDefined ex) {
                // Logged with a "Coding error: " prefix and rethrown unchecked like the other
                // catches, which aborts ViewMenu and with it the bar.
                OvEmbLogger.logError(this, "Coding error: " + ex);
                throw new RuntimeException();
            }
        }

        public OvEmbContextualJCheckBoxMenuItem getLimitedItem() {
            return m_limitedItem;
        }

        public OvEmbContextualJCheckBoxMenuItem getFullItem() {
            return m_fullItem;
        }

        /**
         * Example: setLimited(false) selects the full item's model and the group drops the limited
         * one, so isLimited() then returns false; setLimited(true) reverses this. Passing the
         * current state reselects the model already selected and changes nothing.
         */
        public void setLimited(boolean limited) {
            if (limited)
                setSelected(m_limitedItem.getModel(), true);
            else
                setSelected(m_fullItem.getModel(), true);
        }

        public boolean isLimited() {
            // Checks the group's selection against the limited model only. Nothing in this file
            // clears the group's selection after the constructor sets it, so false means the full
            // item is selected.
            return isSelected(m_limitedItem.getModel());
        }
    }

}
