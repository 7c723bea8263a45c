/*
 * Holds the button labels, field labels and error texts for starting an application with custom
 * parameters, served by key from a static ListResourceBundle table.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbCstmAppBundle extends ListResourceBundle
{ 
  /**
   * INVALID_ADDL_PARAMS is joined from two literals. The first ends in a line break, so the
   * second, indented by two spaces, shows on its own line.
   */
  private static final Object[][] contents =
  {
    {"CANCEL_BTN", "Cancel"},
    {"START_BTN", "Start"},
    {"HINT", "You can add additional parameters and specify a special user."},
    {"TITLE", "Start Application - Customized"},
    {"CMD", "Command:"},
    {"ADDL_PS", "Additional Parameters:"},
    {"PRES", "Presentation:"},
    {"UNAME", "User Name:"},
    {"PASSWD", "Password:"},
    {"NO_OUTPUT", "No output."},
    {"OUTPUT_ONLY", "Output only."},
    {"OUTPUT_ERR", "No output. <terminal input/output>"},
    {"PASSWD_REQD", "A password is required for this user."},
    {"INVALID_ADDL_PARAMS",
      "Unable to start the application.  \n" +
      "  The additional parameters potentially invoke a new command."}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
