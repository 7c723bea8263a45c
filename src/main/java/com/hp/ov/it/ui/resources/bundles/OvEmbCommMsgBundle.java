/*
 * Supplies the error texts shown when an exchange with the agent fails, as a ListResourceBundle
 * whose static key and text table is read through getContents. Most keys name an operation
 * followed by a stage. A suffix ending in LINK means opening the link failed, ERR means a step
 * failed after the link was established, and CLOSE means closing the link failed. Keys are matched
 * exactly and case-sensitively, and both NOLINK and NO_LINK spellings occur, so each key must be
 * requested exactly as written.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Looking up a key that is not in the table goes to a parent bundle if one is set; otherwise
 * ResourceBundle throws MissingResourceException rather than returning null.
 */
public class OvEmbCommMsgBundle extends ListResourceBundle
{ 
  /**
   * Each row pairs a key with its text. For example, the action operation has ACTION_NOLINK for
   * opening the link, ACTION_ERR for running after the link is up, and ACTION_CLOSE for closing it
   * afterwards. The APPS_COMMIT_ and APPS_UNDO_ keys repeat these three stages for committing and
   * uncommitting applications, and TMPL_COMMIT_ and TMPL_UNDO_ do the same for templates. Where a
   * \n is followed by two spaces, the second line is indented. PASSWORD_REQ_APPL ends in a space,
   * so a name appended after it stays separate.
   */
  private static final Object[][] contents =
  {
    {"M_APPLET_INFO", "Copyright (c) 1998 by Hewlett-Packard, etc..."},
    {"M_EXAMPLE_WITH_VARIABLE", "HP OV IT Special Edition [{0}]"},
    {"ACTION_CLOSE", 
      "There was a problem closing the communications link\n  to the agent after running an action."},
    {"ACTION_ERR", 
      "There was a problem running an action\n  after the communications link was established."},
    {"ACTION_NOLINK", 
      "There was a problem creating the communications link\n  to the agent for running an action."},
    {"ANNOS_HOSED",
      "There was a problem getting the Message Annotations\n  from the agent after the communications link was established."},
    {"ANNOS_INSTRS_HOSED", 
	"There was a problem getting the Message Annotations\n  and Message Instructions from the agent.  The information will not be shown."},
    {"APPS_CLOSE",
	"There was a problem closing the communication link to the agent after getting application information."},
    {"APPS_ERR",
	"There was a problem getting application information from the agent after the communication link was established."},
    {"APPS_NO_LINK",
	"There was a problem creating a communication link to the agent to get application information."},
    {"APPS_COMMIT_CLOSE",
	"There was a problem closing the communication link to the agent \n  after committing the application information."},
    {"APPS_COMMIT_ERR",
	"There was a problem committing the application information to the agent \n  after the communication link was established."},
    {"APPS_COMMIT_NO_LINK",
	"There was a problem creating a communication link to the agent \n  to commit the application information."},
    {"APPS_UNDO_CLOSE",
	"There was a problem closing the communication link to the agent \n  after uncommitting the application information."},
    {"APPS_UNDO_ERR",
	"There was a problem uncommitting the application information to the agent \n  after the communication link was established."},
    {"APPS_UNDO_NO_LINK",
	"There was a problem creating a communication link to the agent \n  to uncommit the application information."},
    {"DELETEMSG_CLOSE",
      "There was a problem closing the communications link\n  to the agent after deleting message(s)."},
    {"DELETEMSG_ERR",
      "There was a problem deleting message(s)\n  after the communications link was established."},
    {"DELETEMSG_NOLINK",
      "There was a problem creating the communications link\n  to the agent for deleting message(s)."},
    {"DETAILS_HOSED",
      "There was a problem getting the Message Properties\n  information from the agent after the communications link was established."},
    {"INSTRS_HOSED",
      "There was a problem getting the Message Instructions\n  from the agent.  The Instructions will not be shown."},
    {"INSTRS_HOSED_STOP",
      "There was a problem getting the Message Instructions\n  from the agent after the communications link was established."},
    {"LINK_HOSED",
      "There was a problem creating the communications link\n  to the agent for getting the Message Properties."},
    {"MSG_SUMMARY_CLOSE",
      "There was a problem closing the communication link to the agent after getting message summary information."},
    {"MSG_SUMMARY_ERR",
      "There was a problem getting message summary information from the agent after the communication link was established."},
    {"MSG_SUMMARY_NO_LINK",
      "There was a problem creating a communication link to the agent to get message summary information."},
    {"TBLREFRESH_CLOSE", 
      "There was a problem closing the communications link\n  to the agent after refreshing the Message Browser table."},
    {"TBLREFRESH_ERR", 
      "There was a problem refreshing the Message Browser table\n  after the communications link was established. (IOException)."},
    {"TBLREFRESH_NOLINK", 
      "There was a problem creating the communications link\n  to the agent for refreshing the Message Browser table."},
    {"TMPL_CLOSE",
	"There was a problem closing the communication link to the agent after getting template information."},
    {"TMPL_ERR",
	"There was a problem getting template information from the agent after the communication link was established."},
    {"TMPL_NO_LINK",
	"There was a problem creating a communication link to the agent to get template information."},
    {"TMPL_SET_ERR",
	"There was a problem setting template information to the agent."},
    {"TMPL_COND_ERR",
	"There was a problem getting template condition information from the agent."},
    {"TMPL_COND_SET_ERR",
	"There was a problem setting template condition information to the agent."},
    {"TMPL_COMMIT_CLOSE",
	"There was a problem closing the communication link to the agent \n  after committing the template information."},
    {"TMPL_COMMIT_ERR",
	"There was a problem committing the template information to the agent \n  after the communication link was established."},
    {"TMPL_COMMIT_NO_LINK",
	"There was a problem creating a communication link to the agent \n  to commit the template information."},
    {"TMPL_UNDO_CLOSE",
	"There was a problem closing the communication link to the agent \n  after uncommitting the template information."},
    {"TMPL_UNDO_ERR",
	"There was a problem uncommitting the template information to the agent \n  after the communication link was established."},
    {"TMPL_UNDO_NO_LINK",
	"There was a problem creating a communication link to the agent \n  to uncommit the template information."},
    {"TREE_TOO_MANY_TMPL_LEVELS", 
	"There are too many levels in the template tree.  Not all levels " +
	"will be displayed."},
    {"PASSWORD_REQ_APPL", "Password Required for "}
   
  };

  /**
   * Returns the static table directly. ListResourceBundle calls this when the first key is
   * requested and builds its lookup map from the rows, so later changes to the row contents are
   * not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
