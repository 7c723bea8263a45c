/*
 * Supplies the English text for the application's menus as a ListResourceBundle: short menu
 * captions under MENU_ keys, longer status-line descriptions under STATUS_ keys, and the text of
 * the help-contents notice. The Java resource-bundle machinery calls getContents and builds its
 * key lookup from the returned pairs the first time a key is requested. It then answers getString
 * or getObject from that lookup, and getString throws MissingResourceException for a key found
 * neither here nor in any parent bundle.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Resource bundle to hold the menu items
 */

public class OvEmbMenuBundle extends ListResourceBundle {
  /**
   * Each row is a two-element {key, value} pair. ListResourceBundle throws NullPointerException if
   * either element is null, and if a key appeared twice the later row would replace the earlier
   * one in the lookup. Keys match exactly, case included. Most menu keys have a STATUS_ twin with
   * the same suffix, such as MENU_CUT and STATUS_CUT, but not all: MENU_CONNECT has no status
   * text, and STATUS_RAISE and STATUS_MSG_SUMMARY have no caption. HELP_CONTENTS_EXPL holds a {0}
   * placeholder inside a backslash-separated path; the bundle returns it unchanged, so the caller
   * must fill it in.
   */
  private static final Object[][] contents = {
    // Menu items
    {"MENU_FILE", "File"},
    {"MENU_NEW", "New"},
    {"MENU_CONDITION", "Condition..."},
    {"MENU_DELETE", "Delete"},
    {"MENU_CUT", "Cut"},
    {"MENU_COPY", "Copy"},
    {"MENU_PASTE", "Paste"},
    {"MENU_PASTE_NEW_OBJ", "As a New Object"},
    {"MENU_PASTE_LINK", "As a Link"},
    {"MENU_DELETE_ALL", "Delete All Messages"},
    {"MENU_PROPERTIES", "Properties"},
    {"MENU_CLOSE", "Close Client Pane"},
    {"MENU_EXIT", "Exit"},
    
    {"MENU_EDIT", "Edit"},
    {"MENU_PREFERENCES", "Preferences"},
    
    {"MENU_VIEW", "View"},
    {"MENU_ALL_MESSAGES", "All messages"},
    {"MENU_LATEST_MESSAGES", "Latest messages"},
    {"MENU_REFRESH", "Refresh"},
    
    {"MENU_ACTIONS", "Actions"},
    {"MENU_NODES", "Node"},
    {"MENU_CONNECT", "Connect"},
    {"MENU_ACTIVATE_CHANGES", "Activate Changes"},
    {"MENU_DISCARD_CHANGES", "Discard Changes"},
    
    {"MENU_SHOW_MESSAGES", "Show Messages"},
    {"MENU_APPL_GRPS", "Application Groups"},
    {"MENU_APPLICATIONS", "Applications"},
    {"MENU_START", "Start"},
    {"MENU_START_CUSTOMIZED", "Start Customized..."},
    
    {"MENU_TMPLGROUPS", "Template Groups"},
    {"MENU_TEMPLATES", "Templates"},
    {"MENU_CONDITIONS", "Conditions"},
    {"MENU_NEW_CONDITION", "New Condition..."},
    
    {"MENU_ENABLE", "Enable"},
    {"MENU_DISABLE", "Disable"},
		
    {"MENU_MESSAGES", "Messages"},
    {"MENU_PERFORM_ACTION", "Perform Action"},
    {"MENU_INSTRUCTIONS", "Instructions"},
    {"MENU_ANNOTATIONS", "Annotations"},
    
    {"MENU_WINDOW", "Window"},
    {"MENU_CLOSE_ALL", "Close All"},
    {"MENU_CASCADE", "Cascade"},
    {"MENU_TILE_HORIZONTALLY", "Tile Horizontally"},
    {"MENU_TILE_VERTICALLY", "Tile Vertically"},
		
    {"MENU_NEXT", "Next"},
    {"MENU_PREVIOUS", "Previous"},
    
    {"MENU_HELP", "Help"},
    {"MENU_CONTENTS", "Contents"},
    {"MENU_ABOUT", "About"},
    
    // Status messages
    {"STATUS_DELETE_SELECTED", "Delete selected objects"},
    {"STATUS_PROPERTIES", "View properties of selected object"},
    
    {"STATUS_FILE", "File: New, Delete, Properties, Close, Exit"},
    {"STATUS_NEW", "New:  Condition..."},
    {"STATUS_DELETE_ALL", "Delete all messages on the agent to which the topmost browser is connected (not just those shown in the browser)"},
    
    {"STATUS_COPY", "Copy selected Item to Clipboard"},
    {"STATUS_CUT", "Cut selected Item and Copy it to Clipboard"},
    {"STATUS_PASTE", "Paste from Clipboard under the selected Item"},
    {"STATUS_PASTE_NEW_OBJ", "Paste Object from the Clipboard and create new Instance under the selected Tree Area"},
    {"STATUS_PASTE_LINK", "Paste Object from the Clipboard as Link to the Object in the Clipboard"},
    
    {"STATUS_CLOSE", "Close the current (topmost) window"},
    {"STATUS_EXIT", "Exit the entire application"},
    
    {"STATUS_EDIT", "Edit:  Preferences"},
    {"STATUS_PREFERENCES", "Edit preferences (refresh interval and number of displayed messages)"},
    
    {"STATUS_VIEW", "View:  Latest messages, All messages, Refresh"},
    {"STATUS_REFRESH", "Refresh messages from the agent"},
    
    {"STATUS_ACTIONS", "Actions:  Node, Applications, Template Groups, Templates, Messages"},
    {"STATUS_NODES", "Node:  Connect, Activate Changes, Show Messages"},
    
    {"STATUS_APPL_GRPS", "Application Groups:  Add Application, Add Group, Delete, Cut, Copy, Paste, Properties"},
    {"STATUS_APPLICATIONS", "Applications:  Start, Start Customized"},
    {"STATUS_TMPLGROUPS", "Template Groups: Add logfile template, Add message template, Add monitor template, Add template group, Delete, Properties"},
    {"STATUS_TEMPLATES", "Templates:  New Condition, Delete, Enable, Disable, Properties"},
    {"STATUS_CONDITIONS", "Conditions:  New Condition, Delete, Move Up, Move Down, Properties"},
    {"STATUS_NEW_CONDITION", "New Condition..."},
    {"STATUS_MESSAGES", "Messages:  Perform Action, Delete, Properties, Instructions, Annotations, Delete All Messages"},
    
    {"STATUS_WINDOW", "Window:  Close, Close All, Next, Previous, Cascade, Tile Horizontally, Tile Vertically"},
    {"STATUS_CLOSE_ALL", "Close all open windows"},
    {"STATUS_CASCADE", "Arrange the open windows in a cascade pattern"},
    {"STATUS_TILE_HORIZONTALLY", "Tile the open windows horizontally"},
    {"STATUS_TILE_VERTICALLY", "Tile the open windows vertically"},
    {"STATUS_RAISE", "Raise this window to the top"},
    {"STATUS_NEXT", "Raise the next window to the top"},
    {"STATUS_PREVIOUS", "Raise the previous window to the top"},
		
    {"STATUS_HELP", "Help:  Contents, About"},
    {"STATUS_CONTENTS", "Show help contents"},
    
    {"STATUS_MSG_SUMMARY", "Displays the total number of messages of each severity currently on the agent"},
    
    {"STATUS_ABOUT", "Show information about this product"},
    
    // Help contents information 
    {"HELP_CONTENTS_TITLE", "Help Contents Information"},
    {"HELP_CONTENTS_EXPL", "Help is available by bringing up a web browser and accessing:\n \n     file://{0}\\help\\index.htm\n \nIf ITO-SE is not installed in the standard directory, this path may\nrequire modification. "},
    {"URL_ERROR", "An exception occurred creating the URL for Help->Contents."},
  };
	
  /**
   * ListResourceBundle calls this when it builds its lookup map on the first key request, not on
   * every lookup.
   */
  public Object[][] getContents() {
    // Returns the single static table itself, so every instance of this bundle reads the same
    // rows.
    return contents;
  }
}
