/*
 * Supplies the English text for the tree view's menus, confirmation dialogs and notices as a
 * ListResourceBundle. Most actions follow one key pattern: the bare key is the label, the _MN key
 * is one character that occurs in that label, and the _SB key is a longer description.
 * Application, template and group deletes use an ASK1_ question and an ASK2_ warning, each with
 * TEXT and TITLE keys, plus NO_..._DELETE entries for the cancel notice. Conditions have only a
 * single ASK_COND_DELETE pair. Values with {0} are patterns for callers to fill, and \n splits
 * dialog text over several lines.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Callers look up values by exact, case-sensitive key string. Through the standard ResourceBundle
 * getters, a key missing from this table and from any parent bundle raises
 * MissingResourceException. Renaming a key here therefore breaks every caller that still uses the
 * old name.
 */
public class OvEmbTreeBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, when it first needs to look up a key, and copies the
     * rows into a map. After that, lookups no longer consult the array, so row order has no effect
     * on results. Each row must hold a String key and a non-null value. A null in either place
     * raises NullPointerException while that map is built. The array returned is the shared static
     * one, so callers must treat it as read-only.
     */
    public Object[][] getContents()
    {
        // No copy is made here, so every instance of this bundle shares the same rows.
        return contents;
    }
    /**
     * Some texts are meant to be combined with other values. If java.text.MessageFormat formats
     * APPS_AND_NODE with the argument node1, the result is Applications [node1], and
     * TEMPLATES_AND_NODE works the same way. BELONGS_TO_SUBPRODUCT ends with a space, so a name
     * appended after it is separated from the text. The _TEXT_A patterns end with \n, so a _TEXT_B
     * text appended to them starts on a new line. Several keys deliberately share a value: four
     * NO_ titles read Delete Canceled, and two titles read Not available. Each of these can be
     * changed alone.
     */
    private static final Object contents[][] =
    {
        { "ACTIVATE_CHANGES", "Activate Changes" },
        { "ACTIVATE_CHANGES_MN", "C" },
        { "ACTIVATE_CHANGES_SB", "Save all template and condition changes on the selected node" },
        { "DISCARD_CHANGES_SB", "Restore all template and condition changes on the selected node" },
        { "APP_ADD", "Add Application..." },
        { "APP_DELETE", "Delete Application..." },
        { "APP_ALREADY_EXIST_TEXT", "The Application you want to link already exists in " +
          "target application group." },
        { "APP_ALREADY_EXIST_TITLE", "Application already exists" },

        { "APP_GRP_ADD", "Add Group..." },
        { "APP_GRP_NAME_ALREADY_EXIST_TEXT_A", "Following items are duplicated :\nApplication groups: [ {0} ]\n" },
        { "APP_GRP_NAME_ALREADY_EXIST_TEXT_B", "Applications: [ {0} ]" },
        { "APP_GRP_ALREADY_EXIST_TEXT", "The Application group you want to link already exists in " +
          "target application group." },
        { "APP_GRP_ALREADY_EXIST_TITLE", "Application group already exists" },
        { "APP_GRPS_ALREADY_EXIST_TITLE", "Application groups or Applications already exist" },
        { "APP_GRP_CYCLE_TEXT", "The application group you want to link would create a cycle in " +
          "target application group." },
        { "APP_GRP_CYCLE_TITLE", "Cycles in Application groups not allowed" },
        { "APP_GRP_DELETE", "Delete Group..." },
        { "APP_GRP_PROP", "Application Group Properties..." },
        { "APP_PROP", "Application Properties..." },
        { "APP_START", "Start" },
        { "APP_START_MN", "S" },
        { "APP_ADD_SB", "Add new Application under the selected Tree Area" },
        { "APP_GRP_ADD_SB", "Add new Application Group under the selected Tree Area" },
        { "APP_START_SB", "Start the selected application with default options" },
        { "APP_START_CUST", "Start Customized..." },
        { "APP_START_CUST_MN", "C" },
        { "APP_START_CUST_SB", "Start the selected application with customized options" },
        { "APPS", "Applications" },
        { "APPS_AND_NODE", "Applications [{0}]" },
        { "ASK1_APP_DELETE_TEXT", "Are you sure you want to delete this application?" },
        { "ASK1_APP_DELETE_TITLE", "Delete Application?" },
        { "ASK2_APP_DELETE_TEXT", "WARNING:  You cannot undo this. \nThe application will be " +
            "deleted permanently. \nDo you still want to delete it?" },
        { "ASK2_APP_DELETE_TITLE", "Delete Application?" },

        { "ASK1_APP_GRP_DELETE_TEXT", "Are you sure you want to delete this application group and all its " +
            "applications ?" },
        { "ASK1_APP_GRP_DELETE_TITLE", "Delete Application Group?" },
        { "ASK2_APP_GRP_DELETE_TEXT", "WARNING:  You cannot undo this. \nThe application group and " +
            "all its applications will be deleted permanently. \nDo you still want to delete it?" },
        { "ASK2_APP_GRP_DELETE_TITLE", "Delete Application Group?" },
        { "ASK_COND_DELETE_TEXT", "Are you sure you want to delete this condition?" },
        { "ASK_COND_DELETE_TITLE", "Delete Condition?" },
        { "ASK1_TMPL_DELETE_TEXT", "Are you sure you want to delete this template?" },
        { "ASK1_TMPL_DELETE_TITLE", "Delete Template?" },
        { "ASK2_TMPL_DELETE_TEXT", "WARNING:  You cannot undo this. \nThe template will be " +
            "deleted permanently. \nDo you still want to delete it?" },
        { "ASK2_TMPL_DELETE_TITLE", "Delete Template?" },
        { "ASK1_TMPL_GRP_DELETE_TEXT", "Are you sure you want to delete this template group and all its " +
            "templates ?" },
        { "ASK1_TMPL_GRP_DELETE_TITLE", "Delete Template Group?" },
        { "ASK2_TMPL_GRP_DELETE_TEXT", "WARNING:  You cannot undo this. \nThe template group and " +
            "all its templates will be deleted permanently. \nDo you still want to delete it?" },
        { "ASK2_TMPL_GRP_DELETE_TITLE", "Delete Template Group?" },
        { "BELONGS_TO_SUBPRODUCT", "Selected group belongs to subproduct " },
        { "CONNECT_TO_NODE", "Connect" },
        { "CONNECT_TO_NODE_MN", "o" },
        { "CONNECT_TO_NODE_SB", "Connect to the selected node and refresh the tree with its data" },
        { "CONNECTED", "*" },
        { "CONNECTING_TO_NODE", "Connecting to the selected node" },
        { "DELETE", "Delete" },
        { "DELETE_FROM_GROUP", "From This Group" },
        { "DELETE_FROM_ALL", "From All Groups" },
        { "DELETE_MN", "D" },
        { "DELETE_SB", "Delete the selection" },
        { "FINISH_EDIT_FIRST_TEXT", "Before connecting to the node, you need to close all template and " +
            "condition dialogs." },
        { "FINISH_EDIT_FIRST_TITLE", "Finish Your Editing Task" },
        { "NO_APP_DELETE_TEXT", "The application was not deleted." },
        { "NO_APP_DELETE_TITLE", "Delete Canceled" },
        { "NO_APP_GRP_DELETE_TEXT", "The application group was not deleted." },
        { "NO_APP_GRP_DELETE_TITLE", "Delete Canceled" },
        { "NO_COND_DELETE_TEXT", "The condition was not deleted." },
        { "NO_COND_DELETE_TITLE", "Delete Canceled" },

        { "TEMPLATE_ALREADY_EXIST_TEXT", "The template you want to link already exist in target " +
            "template group." },
        { "TEMPLATE_ALREADY_EXIST_TITLE", "Template already exist" },
        { "TMPL_GRP_NAME_ALREADY_EXIST_TEXT_A", "Following items are duplicated :\nTemplate groups: [ {0} ]\n" },
        { "TMPL_GRP_NAME_ALREADY_EXIST_TEXT_B", "Templates: [ {0} ]" },

        { "TMPL_GRP_ALREADY_EXIST_TEXT", "The template group you want to link already exists in " +
            "target template group." },
        { "TMPL_GRP_ALREADY_EXIST_TITLE", "Template group already exists" },
        { "TMPL_GRPS_ALREADY_EXIST_TITLE", "Template groups or Templates already exist" },
        { "TMPL_GRP_CYCLE_TEXT", "The template group you want to link would create a cycle in target " +
            "template group." },
        { "TMPL_GRP_CYCLE_TITLE", "Cycles in Template groups not allowed" },
        { "NO_TMPL_DELETE_TEXT", "The template was not deleted." },
        { "NO_TMPL_DELETE_TITLE", "Delete Canceled" },
        { "NODES", "Node" },
        { "OLD_UISRV_TITLE", "Agent upgrade" },
        { "OLD_UISRV", "You have an old version of the agent installed on your \nnode, therefore some " +
            "features are not supported. \nPlease upgrade the agent to a newer version in order " +
            "\nto have the full set of features" },
        { "PROPERTIES", "Properties" },
        { "PROPERTIES_MN", "r" },
        { "PROPERTIES_SB", "Edit the current selection's properties" },
        { "SHOW_MESSAGES", "Show Messages" },
        { "SHOW_MESSAGES_MN", "M" },
        { "SHOW_MESSAGES_SB", "Show messages from the selected node" },
        { "TEMPLATES", "Templates" },
        { "TEMPLATES_AND_NODE", "Templates [{0}]" },
        { "TMPL_DISABLE", "Disable" },
        { "TMPL_DISABLE_MN", "i" },
        { "TMPL_DISABLE_SB", "Disable the selected template" },
        { "TMPL_ENABLE", "Enable" },
        { "TMPL_ENABLE_MN", "E" },
        { "TMPL_ENABLE_SB", "Enable the selected template" },

        { "TMPL_ADD_LOG", "Add Logfile..." },
        { "TMPL_ADD_MSG", "Add Message..." },
        { "TMPL_ADD_MON", "Add Monitor..." },
        { "TMPL_ADD_GROUP", "Add Group" },
        { "TMPL_COND_MOVE_UP", "Move Up" },
        { "TMPL_COND_MOVE_DOWN", "Move Down" },
        { "TMPL_NEW_COND", "New Condition..." },
        { "TMPL_NEW_COND_MN", "N" },
        { "TMPL_ADD_LOG_SB", "Add new logfile template" },
        { "TMPL_ADD_MSG_SB", "Add new message template" },
        { "TMPL_ADD_MON_SB", "Add new monitor template" },
        { "TMPL_ADD_GROUP_SB", "Add new template group" },
        { "DELETE_FROM_GROUP_SB", "Delete the selected item from current Group" },
        { "DELETE_FROM_ALL_SB", "Delete the selected item from all Groups" },
        { "TMPL_COND_MOVE_UP_SB", "Move condition up" },
        { "TMPL_COND_MOVE_DOWN_SB", "Move condition down" },
        { "TMPL_NEW_COND_SB", "Create a new template condition" },

        { "SUPP_COND_CANT_EDIT_TITLE", "Not available" },
        { "SUPP_COND_CANT_EDIT_TEXT", "Message Attributes, Intructions and Processing tab panels are " +
            "not editable.\nSince messages that match Suppressed Message Conditions are excluded\nfrom " +
            "ITO-SE, you don't need to reformat messages or specify actions for\nmatching messages." },
        { "NO_SUPERUSER_TITLE", "Not available" },
        { "NO_SUPERUSER", "You can only set up automatic actions as user root or as a user with the user ID 0. " +
            "\nIn addition, you can only set up automatic actions for template conditions on your local managed node." },

        { "ASK_BROWSER_EXIT_TITLE", "Exit ITO-SE Browser ?" },
        { "ASK_BROWSER_EXIT_TEXT", "Are you sure you want to exit ITO-SE Browser ?" },
        { "NO_MOVE_UP_TITLE", "Move Up Condition" },
        { "NO_MOVE_UP", "You can only move a condition up if the \ntemplate contains more than one condition" },
        { "NO_MOVE_DOWN_TITLE", "Move Down Condition" },
        { "NO_MOVE_DOWN", "You can only move a condition down if the \ntemplate contains more than one condition" }
    };
}
