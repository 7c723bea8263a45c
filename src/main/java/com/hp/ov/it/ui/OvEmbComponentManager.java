/*
 * Keeps a shared list of registered frames, dialogs, components and message property windows so
 * they can be handled as a group. Callers register and unregister objects. changeLF walks the list
 * and refreshes the UI of each Swing entry after a look-and-feel change. closeAllComponents hides
 * and disposes each window it reaches.
 */
package com.hp.ov.it.ui;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class OvEmbComponentManager {
    private static OvEmbComponentManager ms_inst = null;
    /**
     * Holds objects of any type. Removal matches with equals and drops only the first occurrence,
     * so an object registered twice needs two unregister calls.
     */
    protected Vector m_components = new Vector();

    // used for debugging
    private boolean debug = false; 
    
    /**
     * This is singleton class.
     */
    public static OvEmbComponentManager getInstance() {
        if (ms_inst == null) { ms_inst =  new OvEmbComponentManager(); }
        return ms_inst;
    }//getInstance

    public void registerComponent(Object obj) {

	if (debug) {
	   System.out.println(" Registered component :: " + " " + obj.toString());
        }
	
	m_components.addElement(obj);

        if (debug) {
	    System.out.println(" Registered component  SIZE :: " + " " + m_components.size());
	}
    }
    
    
    public void unregisterComponent(Object obj) {

	if (debug) {
	  System.out.println(" Unregistered component :: " + " " + obj.toString());
	}
	
	m_components.removeElement(obj);
	
	if (debug) {
	  System.out.println(" Unregistered component  SIZE :: " + " " + m_components.size()); 
	}
    }
    

    public void changeLF() {
    for (int i=0; i<m_components.size(); i++)  {

      	Object obj = m_components.elementAt(i);
	
	// The three type checks are independent. A JDialog or JFrame updates its root pane and its
	// whole tree, while a JComponent updates a root pane only when it is already inside one.
	if (obj instanceof JDialog ) {
	   JDialog jDial = (JDialog) obj;        	 
           jDial.getRootPane().updateUI(); 	   
           SwingUtilities.updateComponentTreeUI(jDial);
    	}        	 
	               	
	if (obj instanceof JFrame ) {   	
	    JFrame jfrm 	= (JFrame) obj;        	 
            (jfrm.getRootPane()).updateUI();
            SwingUtilities.updateComponentTreeUI(jfrm);
	}

	if (obj instanceof JComponent ) {   	
	    JComponent jComp = (JComponent) obj;        	 
            if (jComp.getRootPane() != null) (jComp.getRootPane()).updateUI();
            SwingUtilities.updateComponentTreeUI(jComp);
	}
    }
    }
    
     /*
     *  Close all frames / dialogs / components
     */
    public void closeAllComponents(){
	for (int i=0; i<m_components.size(); i++)  {
	   
	    // A null entry ends the loop, so entries after it stay open. Entries stay in the list
	    // after they are disposed.
	    if ( m_components.elementAt(i) == null) break;
	    
	    Object obj = m_components.elementAt(i);
	    
            if (obj == null) break;
		
      	    if (obj instanceof JDialog ) {
	        JDialog jDial = (JDialog) obj;
                jDial.setVisible(false);
                jDial.dispose();
            }
            if (obj instanceof JFrame ) {
	        JFrame jFr = (JFrame) obj;
	        jFr.setVisible(false);
	        jFr.dispose();
            }
            // OvEmbMsgProp is handled through its m_frame field, which is the window that gets
            // hidden and disposed.
            if (obj instanceof OvEmbMsgProp ) {
	        OvEmbMsgProp msgPr = (OvEmbMsgProp) obj;
                msgPr.m_frame.setVisible(false);
                msgPr.m_frame.dispose();
            }
        }
    }
}//class OvEmbComponentManager
