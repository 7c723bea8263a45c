/*
 * Provides the general strings of the client as a ListResourceBundle keyed by fixed names. They
 * include window titles, buttons, login labels, error dialogs, and names for template and
 * application types. Several values are patterns with numbered slots: EMB_MAIN_FRAME_TITLE takes
 * {0} and {1}, and CLIENT_FRAME_TITLE_APP takes {0}. getContents hands the whole static table to
 * ListResourceBundle, which reads it on first lookup.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Strings used in HP OpenView IT/Operations Special Edition
 *
 */

public class OvEmbGeneralBundle extends ListResourceBundle
{
  /**
   * Rows are key and text pairs, and a null in either slot makes ListResourceBundle throw
   * NullPointerException while building its map. If a text is formatted with
   * java.text.MessageFormat, the doubled apostrophes in ERROR_ACCESS_DENIED print as single ones;
   * used unformatted, they show doubled. Values such as LOGFILE, MONITORTMPL or TMPL end in a
   * space so an appended name stays apart, while APPLNAME and APPLGROUPNAME have none.
   * APP_SUCCESS_MSG and APP_FAILED_MSG start with a line break, so when appended to output they
   * begin on a new line.
   */
  private static final Object[][] contents =
  {
    {"CLIENT_FRAME_TITLE_APP","{0} Output"},
    {"APP_STARTED_MSG","Application started, please wait."},
    {"APP_SUCCESS_MSG","\nSUCCESS: Application completed successfully."},
    {"APP_FAILED_MSG","\nERROR: Application returned an error."},
    {"APP_OUTPUT_SEPARATOR","\n-------------------------------------------------------------------------------\n"},
    {"APP_WINDOW_TITLE", "Starting Application "},
    {"APP_AGENT_ERROR", "Error contacting the agent while starting the application."},
    {"APP_RUN_ERROR","Error executing application "},
    {"APP_LINK_ERROR","Error closing commlink to agent."},
    {"BTN_CANCEL", "Cancel"},
    {"BTN_OK", "OK"},
    {"BTN_CLEAR", "Clear"},
    {"EMB_MAIN_FRAME_TITLE", "HP OpenView IT/Operations Special Edition {0} [{1}]"},
    {"EMB_DIALOG_TITLE_ITO_PREFIX", ""},
    {"ERROR_ACCESS_DENIED_TITLE", "Access Denied"},
    {"ERROR_ACCESS_DENIED", "Access is denied to {0}.\n Password could be wrong or the ITO-SE agent " +
		"may not be running. \n To check the status of the agent, enter ''opcagt -status''."},
    {"ERROR_INVALID_CLUSTER_TEXT", "The node where the agent runs is part of a cluster, but the " +
	"node is not defined in the cluster.  This is a configuration error."},
    {"ERROR_INVALID_CLUSTER_TITLE", "Invalid Cluster"},
    {"ERROR_BY_STARTUP", "Error during startup of local application. \n[{0}]"},
    {"HELP_ABOUT_TITLE", "About HP OpenView IT/Operations Special Edition"},
    {"HELP_ABOUT_DEFINITION", "HP OpenView IT/Operations Special Edition"},
    {"HELP_ABOUT_VERSION_STR", "Version: "},
    {"HELP_ABOUT_COPYRIGHT", "Copyright (c) 1998 Hewlett-Packard Company"},
    {"HELP_ABOUT_OK_BTN", "OK"},

    {"HELP_ABOUT_ORDER_INFO", "ITO-Special Edition only scratches the surface of the enterprise management\n" 
    				+"functionality available from HP OpenView. Upgrade today to IT/Operations and\n" 
				+"take advantage of the following features and more:\n"
				+"\n"
				+"- Unlimited integration for network and system management\n"
				+"- End-user customization of all parameters\n"
				+"- Service level management support\n"
				+"- Event correlation\n"
				+"- Out-of-the-box application management\n"
				+"\n"
				+"Find out how to upgrade to IT/Operations by visiting our web site at\n"
				+"http://www.hp.com/openview, then click on OpenView-Ready."},

    {"HELP_CONTENTS_TITLE", "HP OpenView IT/Operations Special Edition - Help"},
    {"HELP_CONTENTS_CLOSE_BTN", "Close"},
    {"HELP_CONTENTS_BAD_URL",  "The URL cannot be found for this Help Screen."},
    {"HELP_CONTENTS_IOEXCEPTION",  "An IO Exception occurred creating the Help Contents window."},
    {"SECURITY_DESC", "Enter a user name and password to access UI node"},
    {"SECURITY_LABEL_PASSWORD", "Password:"},
    {"SECURITY_LABEL_USER_NAME", "User name:"},
    {"SECURITY_TITLE", "ITO-SE Security"},
    {"VERSION", "@(#) Version: A.05.57 built at Tue May 29 10:26:53 METDST 2001"},
    {"VIEW_CONF", "Configuration View"},
    {"VIEW_OPER", "Operation View"},
    {"STATUS_READY", "Ready"},
    {"COMM_ERR_TITLE", "ITO Communications Errors"},
    {"LBL_LOGIN_LOCALE", "Locale:"},
    {"LBL_LOGIN_SERVER", "Managed Node:"},
    {"LBL_LOGIN_DISPLAY", "Display:"},
    {"SELECT_YOUR_BROWSER", "Select browser which will be used for running WEB-Applications..."},
    {"BROWSER_NOT_CLOSABLE_TITLE", "Information"},
    {"BROWSER_NOT_CLOSABLE", "Message Browser is not closable."},
    {"LOGFILE", "Logfile "},
    {"MONITOR", "Monitor "},
    {"EVENTLOG","Eventlog "},
    {"MESSAGE",  "Message "},
    {"TMPLGROUP", "Template Group "},
    {"LOGFILENAME", "Logfile Name "},
    {"MONITORNAME", "Monitor Name "},
    {"EVENTLOGNAME","Eventlog Name "},
    {"MESSAGENAME",  "Message Name "},
    {"TMPLGROUPNAME", "Template Group Name "},
    {"APPLGROUPNAME", "Application Group Name"},
    {"APPLNAME", "Application Name"},
    {"LOGFILETMPLCOND", "Logfile Template Condition "},
    {"MONITORTMPLCOND", "Monitor Template Condition "},
    {"EVENTLOGTMPLCOND","Eventlog Template Condition "},
    {"MESSAGETMPLCOND",  "Message Template Condition "},
    {"LOGFILETMPL", "Logfile Template "},
    {"MONITORTMPL", "Monitor Template "},
    {"EVENTLOGTMPL","Eventlog Template "},
    {"MESSAGETMPL",  "Message Template "},
    {"TMPL", "Template "}
  };

  /**
   * Returns the static table itself, which static initialization fills before any instance exists,
   * so this never returns null. ListResourceBundle calls it when the first key is requested and
   * keeps its own map afterwards, so later edits to the row contents are not seen.
   */
  public Object[][] getContents()
  {
    // Every caller receives the same array object, because the field is static and shared by all
    // instances.
    return contents;
  }


}
