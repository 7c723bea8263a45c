/*
 * Asks the user whether pending changes on the connected agent should be committed or discarded,
 * and hands the answer to subclass hooks. Each public verifyCommit entry point passes a caller
 * code that picks the prompt text and the buttons: the exit case offers commit or discard, and the
 * others add a third button to postpone. A commit answer calls commit(iFrom) and a discard answer
 * calls uncommit(iFrom). Any other outcome activates TREE_NODE_CONNECTED_NEEDS_COMMIT again
 * through the context mediator. Subclasses supply the text lookups and the actual commit and undo
 * work.
 */
package com.hp.ov.it.ui;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

abstract class OvEmbCommitChanges
{
    /**
     * Caller codes passed to verifyCommit, commit and uncommit. COMMIT_FROM_EXIT and
     * COMMIT_FROM_CONNECTED select their own prompt text, and only COMMIT_FROM_EXIT drops the
     * third button.
     */
    protected static int COMMIT_FROM_EXIT = 1;
    protected static int COMMIT_FROM_CONNECTED = 2;
    protected static int COMMIT_FROM_CHANGES = 3;
    protected static int COMMIT_FROM_MENUBAR = 4;

    public void verifyCommitAtExit(Component parent)
    {
        verifyCommit(parent,COMMIT_FROM_EXIT,true);
    }//verifyCommitAtExit
 
    public void verifyCommitAtConnect(Component parent)
    {
        verifyCommit(parent,COMMIT_FROM_CONNECTED,true);
    }//verifyCommitAtConnect
 
    public void verifyCommitAfterChanges(Component parent)
    {
	verifyCommit(parent,COMMIT_FROM_CHANGES, false);
    }//verifyCommitAfterChanges
    
    /*
    * Like verifyCommitAfterChanges, but returns false when the changes were discarded.
    */
    public boolean verifyCommitAfterChangesFix(Component parent)
    {    
	  return verifyCommitFix(parent,COMMIT_FROM_CHANGES, false);              
    }//verifyCommitAfterChangesFix
    
    /**
     * Builds the same prompt as verifyCommit, but with its own JOptionPane so the scoping area can
     * be attached as a property change listener before the dialog opens. Returns false only when
     * the user picks discard; commit, postpone and closing the window all return true.
     */
    private boolean verifyCommitFix(Component parent,int iFrom, boolean bRequest)
    {
       int iResponse = JOptionPane.CLOSED_OPTION;
       String message = "";
       
       if(iFrom == COMMIT_FROM_EXIT) {
          message =  getMsg("COMMIT_BEFORE_EXITING");
       }
       else if(iFrom == COMMIT_FROM_CONNECTED) {
          message = getMsg("COMMIT_BEFORE_CONNECTING");
       }
       else {
	  message = getMsg("COMMIT_AFTER_CHANGES");
       }

       // The exit prompt has two buttons and the others have three; index 2 is written only when
       // the array has three slots.
       Object[] options = new Object[iFrom == COMMIT_FROM_EXIT ? 2 : 3];

       if (iFrom == COMMIT_FROM_EXIT) {
          options[0] = getMsg("COMMIT_NOW");
          options[1] = getMsg("DISCARD_NOW");
       }
       else {
          options[0] = getMsg("COMMIT_NOW");
          options[1] = getMsg("DISCARD_NOW");
          options[2] = getMsg("NOT_NOW");
       }

       JOptionPane pane = new JOptionPane();
       
       pane.addPropertyChangeListener(OvEmbScopingArea.getInstance());

       pane.setMessage(message);
       pane.setOptionType(iFrom == COMMIT_FROM_EXIT ? JOptionPane.YES_NO_OPTION :  JOptionPane.YES_NO_CANCEL_OPTION);
       pane.setMessageType(JOptionPane.QUESTION_MESSAGE);
       pane.setOptions(options);
       pane.setInitialValue(options[0]);

       JDialog dialog = pane.createDialog(parent, getMsg("COMMIT_TITLE"));

       // createDialog makes a modal dialog, so show blocks until the user answers or closes it,
       // and getValue is read only after that.
       dialog.show();

       final Object selectedValue = pane.getValue();

       // getValue returns the chosen option object rather than its index, so it is matched back
       // against options. If the window was closed, nothing matches, iResponse stays CLOSED_OPTION
       // (-1) and control falls to the final else branch.
       for (int i = 0; i < options.length; i++)
       {
          if (options[i].equals(selectedValue))
          {
             iResponse = i;
             break;
          }
       }
 
       if(iResponse == 0) { // Commit the changes to the Agent. 
          commit(iFrom);
       }
       else if(iResponse == 1) { // Undo the changes to the Agent.
          uncommit(iFrom);
          return false;
       }
       else { // Cancel the re-Commit attempt
	  OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
       }

       return true;        
    }
    
    private void verifyCommit(Component parent,int iFrom, boolean bRequest)
    {
       String message = "";

       if (iFrom == COMMIT_FROM_EXIT) {
          message =  getMsg("COMMIT_BEFORE_EXITING");
       }
       else if(iFrom == COMMIT_FROM_CONNECTED) {
          message = getMsg("COMMIT_BEFORE_CONNECTING");
       }
       else {
	  message = getMsg("COMMIT_AFTER_CHANGES");
       }

       Object[] options = new Object[iFrom == COMMIT_FROM_EXIT ? 2 : 3];

       if (iFrom == COMMIT_FROM_EXIT) {
          options[0] = getMsg("COMMIT_NOW");
          options[1] = getMsg("DISCARD_NOW");
       }
       else {
          options[0] = getMsg("COMMIT_NOW");
          options[1] = getMsg("DISCARD_NOW");
          options[2] = getMsg("NOT_NOW");
       }

       // showOptionDialog returns the index of the chosen button, or CLOSED_OPTION (-1) when the
       // window is closed. For the exit prompt, which has no third button, closing the window is
       // the only way to reach the needs-commit branch.
       int iResponse = JOptionPane.showOptionDialog(parent,
                                                    message,
                                                    getMsg("COMMIT_TITLE"),
                                                    (iFrom == COMMIT_FROM_EXIT ? JOptionPane.YES_NO_OPTION :  JOptionPane.YES_NO_CANCEL_OPTION),
                                                    JOptionPane.QUESTION_MESSAGE,
                                                    null,
                                                    options,
                                                    options[0]);
 
       if(iResponse == 0) { // Commit the changes to the Agent. 
          commit(iFrom);
       }
       else if(iResponse == 1) { // Undo the changes to the Agent.
          uncommit(iFrom);
       }
       else { // Cancel the re-Commit attempt
	  OvEmbContextMediator.getInstance().activateContext(OvEmbContextDict.TREE_NODE_CONNECTED_NEEDS_COMMIT);
       }

    }//verifyCommit

    /**
     * A commit started from the menu bar skips the prompt and goes straight to the subclass hook
     * with COMMIT_FROM_MENUBAR.
     */
    public void commit() 
    {
       commit(COMMIT_FROM_MENUBAR);
    }//commit

    /**
     * Hooks that run after the user's choice; iFrom carries the caller code so a subclass can vary
     * its follow-up work.
     */
    protected abstract void  commit(int iFrom);
    public abstract void uncommit(int iFrom);

    protected abstract String getMsg(String msgId);
    protected abstract String getCommErrMsg(String msgId);

}//class OvEmbCommitChanges
