package com.hp.ov.it.ui;

/**
 * This object contains the definitions of all the contexts that can
 * be activated during the Embedded Performance Agent UI.
 */
public class OvEmbContextDict {

    //Dictionary of all contexts (ui.gen)
    public static final OvEmbContext DEFAULT = new OvEmbContext();

    //Dictionary of all contexts for message viewer
    
    /* Used to activate Viewer action items when Embedded Performance Instruction node has Annotations.*/
    public static final OvEmbContext MSG_HAS_ANNOTATIONS = new OvEmbContext();
    /* Used to activate Viewer action items when Embedded Performance Instruction node has Instructions.*/
    public static final OvEmbContext MSG_HAS_INSTRUCTIONS = new OvEmbContext();
    /* Used to activate Viewer action items when Embedded Performance node has Opaction.*/
    public static final OvEmbContext MSG_HAS_OPACTION = new OvEmbContext();    
    /* Used to activate Viewer action items when multiple Embedded Performance nodes are selected.*/
    public static final OvEmbContext MULTIPLE_MSGS_SELECTED = new OvEmbContext();    
    /* Used to activate Viewer action items when the viewer is active.*/
    public static final OvEmbContext MSG_VIEWER_SELECTED = new OvEmbContext();    
    /* Used to activate Viewer action items when a single Embedded Performance node is selected.*/
    public static final OvEmbContext SINGLE_MSG_SELECTED = new OvEmbContext();
    
    //Dictionary of all contexts for tree browser

    /* Used to activate tree action items when a Logical Application node is selected.*/
    public static final OvEmbContext TREE_APPL = new OvEmbContext(); 
    /* Used to activate tree action items when a Logical Application Group node is selected.*/
    public static final OvEmbContext TREE_APPL_GRP = new OvEmbContext();
    /* Used to activate tree action items when a configuration node is selected.*/
    public static final OvEmbContext TREE_CONF_NODE = new OvEmbContext();
    /* Used to activate tree action items when a cluster configuration node is selected.*/
    public static final OvEmbContext TREE_CONF_NODE_CLUSTER = new OvEmbContext();
    /* Used to activate tree action items when a disabled template is selected.*/
    public static final OvEmbContext TREE_DISABLED_TMPL = new OvEmbContext();
    /* Used to activate tree action items when an enabled template is selected.*/
    public static final OvEmbContext TREE_ENABLED_TMPL = new OvEmbContext();
    /* Used to activate tree action items when the connected node has changes that need committing.*/
    public static final OvEmbContext TREE_NODE_CONNECTED_NEEDS_COMMIT = new OvEmbContext();
    /* Used to activate tree action items when a operator node is selected.*/
    public static final OvEmbContext TREE_OPER_NODE = new OvEmbContext();
    /* Used to activate tree action items when a cluster operator node is selected. */
    public static final OvEmbContext TREE_OPER_NODE_CLUSTER = new OvEmbContext();
    /* Used to activate tree action items when a template condition node is selected.*/
    public static final OvEmbContext TREE_TMPL_COND = new OvEmbContext();  
    /* Used to activate tree action items when a template node is selected.*/
    public static final OvEmbContext TREE_TMPL = new OvEmbContext();	 
    /* Used to activate tree action items when changes have been saved to the template, for a template node is selected.*/
    public static final OvEmbContext TREE_TMPL_USER_CHANGES = new OvEmbContext(); 
     /* Used to activate tree action items when a template group node is selected.*/
    public static final OvEmbContext TREE_TMPL_GRP = new OvEmbContext();  
    /* Used to activate tree action items when changes have been saved to the template..*/
    public static final OvEmbContext TREE_TMPL_GRP_USER_CHANGES = new OvEmbContext(); 
    /* Used to activate tree action Paste item when a Template Condition node is selected in the clipboard.*/
    public static final OvEmbContext PASTE_TMPL_COND = new OvEmbContext();    
    /* Used to activate tree action Paste item when a New Template application is selected for pasting in the clipboard.*/
    public static final OvEmbContext PASTE_TMPL_NEW_OBJECT = new OvEmbContext();
    /* Used to activate tree action Paste item when a Template application at a link destination is selected for pasting in the clipboard.*/
    public static final OvEmbContext PASTE_TMPL_LINK = new OvEmbContext();
    /* Used to activate tree action Paste item when new Template Group is selected for pasting in the clipboard.*/
    public static final OvEmbContext PASTE_TMPL_GRP_NEW_OBJECT = new OvEmbContext();
    /* Used to activate tree action Paste item when a Template Group at a link destination is selected in the clipboard.*/
    public static final OvEmbContext PASTE_TMPL_GRP_LINK = new OvEmbContext();    
    /* Used to activate tree action Paste item when a New Logical Application is selected in the clipboard.*/
    public static final OvEmbContext PASTE_APPL_NEW_OBJECT = new OvEmbContext();
    /* Used to activate tree action Paste item when a Log. App. object at a link destination is selected in the clipboard.*/
    public static final OvEmbContext PASTE_APPL_LINK = new OvEmbContext();
    /* Used to activate tree action Paste item when a New Log. App. Group is selected in the clipboard.*/
    public static final OvEmbContext PASTE_APPL_GRP_NEW_OBJECT = new OvEmbContext();
    /* Used to activate tree action Paste item when a Log. App. Group at a link destination is selected in the clipboard.*/
    public static final OvEmbContext PASTE_APPL_GRP_LINK = new OvEmbContext();    
    /* Used to activate tree action Paste item when nothing tree related is selected in the clipboard.*/
    public static final OvEmbContext TREE_APPL_NOTHING_ACTIVE = new OvEmbContext();    
    /* Never used. */
    public static final OvEmbContext NEVER = new OvEmbContext();        
    /* Used to activate tree action menu items when changes have been saved to the Logical Application.*/    
    public static final OvEmbContext TREE_APPL_USER_CHANGES = new OvEmbContext();
    /* Used to activate tree action menu items when changes have been saved to the Logical Appl. Group.*/    
    public static final OvEmbContext TREE_APPL_GRP_USER_CHANGES = new OvEmbContext();
    /* Used to activate tree action menu items when a logical applications group can be deleted.*/
    public static final OvEmbContext DELETE_APPL_GRP = new OvEmbContext();
    /* Used to activate tree action menu items when a template group can be deleted.*/
    public static final OvEmbContext DELETE_TMPL_GRP = new OvEmbContext();    
    
    /**
     * Every constant is its own instance, and contexts are matched by reference. Two constants
     * never match each other even when built the same way. Assigning one instance to two names
     * would make them a single context.
     */
    public static final OvEmbContext TREE_TMPL_COND_MOVE = new OvEmbContext();

    
    // WARNING: When adding a new context make sure it is unique.
    
}   //class OvEmbContextDict
