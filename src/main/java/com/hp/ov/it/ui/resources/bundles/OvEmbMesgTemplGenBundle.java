/*
 * Holds the English strings for editing message templates. These cover name and description
 * labels, local-logging and unmatched-message options, validation errors, and the prompts and
 * captions shown when template changes are committed, discarded or would overwrite an existing
 * item. ListResourceBundle reads the table returned by getContents and serves each value by its
 * key.
 */
package com.hp.ov.it.ui.resources.bundles;

import java.util.ListResourceBundle;

public class OvEmbMesgTemplGenBundle extends ListResourceBundle {
	
    /**
     * Multi-line messages are built from literals joined with +, which the compiler folds into one
     * constant string, and they carry explicit \n line breaks. COMMIT_TITLE holds the title of the
     * commit prompt, and COMMIT_NOW, DISCARD_NOW, NOT_NOW, UNDO and CANCEL give its five choice
     * captions. OVERWRITE, WARNING and OVERWRITE_MESSAGE together supply the text for a condition
     * whose name already exists.
     */
    private static final Object[][] contents = {
		{ "NAME_LABEL", "Name"}, 
		{ "DESC_LABEL", "Description"}, 
		
		{ "LLOGGING_TITLE", "Local Logging"}, 
		{ "LLOGGING_MATCH_MESG_LABEL", "Log Messages matching Message Conditions"}, 
		{ "LLOGGING_MATCH_SUPR_LABEL", "Log Messages matching Suppress Conditions"}, 
		{ "LLOGGING_UNMATCH_MESG_LABEL", "Log unmatched Messages"}, 
		{ "UNMATCHMESG_TITLE", "Unmatched Messages"}, 
		{ "UNMATCHMESG_FORWARD_GUI_LABEL", "Forward to GUI"}, 
		{ "EMPTY_LOGFILE", "Logfile path cannot be empty"}, 
		
		{ "EMPTY_NAME", "A template name must be provided"}, 
		

		{"COMMIT_AFTER_CHANGES",
			 "You have changed a template.  Do you want to activate the changes \n"+
			"now on the agent?  (You can do this later from the menubar by \n"+
			"selecting Actions->Node->Activate Changes)."},

		{"COMMIT_BEFORE_CONNECTING",
		 "Modifications have been made to templates or conditions on the currently \n"+
		 "connected node.  Before connecting to a new node, \n"+
		 "those changes must be committed to the agent \n"+
		 "or they will be lost. \n"+
		 "(In the future, selecting 'Actions->Node->Activate Changes'\n from the menubar will commit these changes.)"},

		{"COMMIT_BEFORE_EXITING",
		 "Modifications have been made to applications, templates or conditions \n"+
		 "on the currently connected node.  Before exiting, "+
		 "those changes must be committed to the agent \n"+
		 "or they will be lost. \n"+
		 "(In the future, selecting 'Actions->Node->Activate Changes'\n from the menubar will commit these changes.)\n\n"},

		{"COMMIT_SUCCESS", "The template changes have been activated on the agent."},
		{"UNCOMMIT_SUCCESS", "The template changes have been discarded."},
		 
		 // commit prompt message
		{"COMMIT_TITLE", "Activate Changes"}, 
		{"COMMIT_NOW" , "Commit Changes"},
		{"DISCARD_NOW", "Discard Changes"},
		{"NOT_NOW" , "Handle Changes Later"}, 
		{"UNDO" , "Ignore Changes"},
		{"CANCEL" , "Cancel"}, 
		  
		// Duplicate messages
		{"OVERWRITE" , "Overwrite"}, 
		{"WARNING" , "Warning !"} , 
		{"OVERWRITE_MESSAGE" , "Template Condition with the same name already exist.  \n"+
		"If you chose Overwrite, the existing Template Condition will be lost !"},

	    { "DUPLICATE_TEMPLATE_GROUP_MESSAGE",
			"Template Group with the same name already exist in this \n"+
			"subproduct. Rename Template Group into different name !"},

	    { "DUPLICATE_TEMPLATE_MESSAGE",
			"Template with the same name already exist in this \n"+
			"subproduct. Rename Template into different name !"},

		{"MON_BLANK_CHR","Monitor names cannot contain blanks"},
        {"INVALID_POLL_INTERVAL","invalid poll interval"}
		 
	};
    /**
     * Hands the table to ListResourceBundle, which reads it once when building its key lookup.
     */
    public Object[][] getContents() { return contents; }
}
