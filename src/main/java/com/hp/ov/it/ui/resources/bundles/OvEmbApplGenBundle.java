/*
 * Holds the labels and message texts for application and application-group dialogs as a
 * ListResourceBundle, so callers fetch each text by key through the standard ResourceBundle
 * lookups. The table is static, so every instance serves the same strings. ListResourceBundle
 * reads the table through getContents on the first lookup and keeps the pairs in its own map.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * A request for a key not in the table falls back to any parent bundle; if none has it,
 * ResourceBundle throws MissingResourceException.
 */
public class OvEmbApplGenBundle extends ListResourceBundle
{

  /**
   * Returns the static table itself. Static initialization runs before any call, so the field is
   * already filled even though it is declared below this method.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are key and text pairs, and a null in either slot makes ListResourceBundle throw
   * NullPointerException when it builds its map. The \n breaks inside the COMMIT_, DUPLICATE_ and
   * ENTER_PASSWORD texts decide where those messages wrap, so place them with care when editing.
   */
  private static final Object[][] contents =
  {
    {"DESC_LABEL" , "Description"},
    {"LABEL_LABEL" , "Label"},
    {"APPLCALL_LABEL" , "Application Call"},
    {"APPLCALLPARAMS_LABEL" , "Additional Parameters"},
    {"PRESENTATION" , "Presentation"},
    {"WINDOW" , "Window (Output Only)"},
    {"NOWINDOW" , "No Window (eg X Application)"},
    {"EXECUTEASUSER" , "Execute as User"},
    {"USERNAME" , "User Name:"},
    {"PASSWORD" , "Password:"},
    {"COMMIT_AFTER_CHANGES" , 
	"You have changed an application or an application group.  Do you want to activate the changes \nnow on the agent?  (You can do this later from the menubar by \nselecting Actions->Node->Activate Changes)."},
    {"COMMIT_BEFORE_CONNECTING" , 
	"Modifications have been made to applications or application groups \non the currently connected node.  Before connecting to a new node, \nthose changes must be committed to the agent \nor they will be lost. \n(In the future, selecting 'Actions->Node->Activate Changes'\n from the menubar will commit these changes.)"},
    {"COMMIT_BEFORE_EXITING" , 
	"Modifications have been made to applications or application groups\non the currently connected node.  Before exiting, those changes must be committed to the agent \nor they will be lost. \n(In the future, selecting 'Actions->Node->Activate Changes'\n from the menubar will commit these changes.)\n\n"},
    {"COMMIT_SUCCESS" , 
	"The application or application group changes have been activated on the agent."},
    {"UNCOMMIT_SUCCESS" , 
	"The application or application group changes have been discarded."},
    {"COMMIT_TITLE" , "Activate Changes"},
    {"COMMIT_NOW" , "Commit Changes"},
    {"DISCARD_NOW" , "Discard Changes"},
    {"NOT_NOW" , "Handle Changes Later"},
    {"UNDO" , "Ignore Changes"},
    {"CANCEL" , "Cancel"},
    {"OVERWRITE" , "Overwrite"},
    {"OVERWRITE_TITLE" , "Warning !"},
    {"DUPLICATE_APPL_GROUP_MESSAGE" , 
	"An Application Group with the same name already exists in this \nsubproduct. Rename the Application Group into a different name !"},
    {"DUPLICATE_APPL_MESSAGE" , 
	"An Application with the same name already exists in this \nsubproduct. Rename the Application into a different name !"},
    {"USERCHANGES" , "UserChanges"},
    {"APPLICATIONS" , "Applications"},
    {"WARNING" , "Warning !"},
    {"ENTER_PASSWORD_TITLE" , "Enter a password"},
    {"ENTER_PASSWORD" , 
	"You can only add Applications with no password as root or as a user with user \nID 0. In addition, you can only do it on your local managed node. \nThere is an exception to this rule: you can add an application with no password \nin case the user executing the application is opc_op"}
  };
}
