/*
 * Holds the English text for the preferences dialog, served by key through ListResourceBundle from
 * getContents. It covers button captions, field labels with their tooltips, input-validation
 * errors, and the names offered as look-and-feel choices.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

/**
 * Resource bundle to hold the preferences strings
 */

public class OvEmbPrefsBundle extends ListResourceBundle {

	/**
	 * N_MSGS_A and N_MSGS_B are split around a number and read as "Display the latest" N "
	 * messages". The TIP_TIME_DEFLECTION example is real time minus reported time. Since 14:47:20
	 * less 13:30:51 is 1:16:29 and the report runs ahead, 13h30m51s minus 14h47m20s gives
	 * -1h16m29s. BAD_TIME_ERROR shows the same signed h, m, s form. TRUE and FALSE are ordinary
	 * uppercase strings here, not Java booleans, because every value in this table is a String.
	 */
	private static final Object[][] contents = {
		{ "CANCEL_BTN", "Cancel" },
		{ "OK_BTN", "OK" },
		{ "TITLE", "Preferences" },
		{ "REFRESH_INTERVAL", "Refresh interval" },
		{ "TIP_REFRESH",
			"The interval at which the connected node will be contacted for updates" },
		{ "N_MSGS_A", "Display the latest" },
		{ "N_MSGS_B", "  messages" },
		{ "TIP_N_MSGS",
			"Limit message view to the latest N (if the Limit Messages toggle is on)." },
		{ "HINT", "Change preferences:" },
		{ "ERR_REFRESH", "The Refresh Interval must be a number." },
		{ "ERR_NMSGS", "The Number of messages to display must be a positive number." },	
		
		// User parameters
                { "TIME_DEFLECTION", "Timezone compensation" },
		{ "TIP_TIME_DEFLECTION",
			"Enter the difference in (real time - time reported).\n"+
                        "E.g. : now it's 13h30m51sec and the system reports 14h47m20sec.\n"+
                        "You should enter -1h16m29sec !" },
                { "BAD_TIME_ERROR", "The time deflection entered has invalid format !\n"+
                        "Example : -4h40m10s" },
		{ "ERR_MSG", "Error" },
		
                { "LOOK_AND_FEEL", "Look and Feel" },
		{ "TIP_LOOK_AND_FEEL",
			"Look and Feel (plaf) parameter change \n"+
                        "the JFC (swing) look and feel." },
		
		{ "DISPLAY", "Display" },
		{ "TIP_DISPLAY",
			"Display parameter set the DISPLAY variable used \n"+
			"by X Window on the agent for the application execution." },
                
                { "PROMPT", "Prompt for Activate Template Changes" },
		{ "TIP_PROMPT",
			"Prompt for Activate Template Changes parameter specifies whether \n"+
			"the user will see a dialog to ask if template \n"+
			"changes should be committed immediately \n"+
                        "after making any kind of a template change." },

		{ "HELP_URL", "Help Page URL" },
		{ "TIP_HELP_URL",
			"Help Page URL locates tha online help." },
                
	{ "BROWSER_CMD", "Path to web browser" },
		{ "TIP_BROWSER_CMD",
			"Specify the path to the web browser." },
                
                
		{ "TRUE", "TRUE" },
		{ "FALSE", "FALSE" },
		{ "BROWSE_BTN", "Browse..." },
		{ "METAL_STRING", "Metal" },
		{ "MOTIF_STRING", "Motif" },
		{ "WINDOWS_STRING", "Windows" }
               
	};
    
    public Object[][] getContents() {
		return contents;
    }
}
