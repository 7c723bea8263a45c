package com.hp.ov.it.ui.resources.bundles;

import com.hp.ov.it.ui.OvEmbDialogPane;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base resource bundle for property dialogs
 */

public class OvEmbPropBundle extends ResourceBundle {

    /**
     * The OK, APPLY and CANCEL labels are checked before any subclass table. A subclass entry
     * using one of these keys is never returned.
     */
    private String m_propDialog[][] = {
	{ "OK", "OK" },
	{ "APPLY", "Apply" },
	{ "CANCEL", "Cancel" }
    };

	/**
	 * where the stuff on the pane comes from
	 */
	protected String[][] getGeneral() {
		// Subclasses supply their key/text rows here. null means none, and both lookup and getKeys
		// skip the table.
		return null;
	}

	/**
	 * where the frames come from
	 */
	protected String[][] getFrames() {
		// Each row maps a key to a whitespace-separated list of dialog pane class names. null
		// means none.
		return null;
	}

    /**
     * Returns objects based on instantiated classes of names 
     * specified in the String array
     */
    protected Object handleGetObject( String key ) {
	for (int i = 0; i < m_propDialog.length; i++) {
	    if (m_propDialog[i][0].equals(key)) {
		return m_propDialog[i][1];
	    }
	}
	
	// Both tables are fetched again on every lookup.
	String[][] frames = getFrames();
	String[][] general = getGeneral();

	// general is searched before frames, so a key present in both returns the string, not the
	// panes.
	if(general!=null){
		for (int i = 0; i < general.length; i++) {
			if (general[i][0].equals(key)) {
			return general[i][1];
			}
	    	}
	}

	if(frames != null) {
	    for (int i = 0; i < frames.length; i++) {
		if (frames[i][0].equals(key)) {
		    // Each token is prefixed with com.hp.ov.it.ui.resources.dialogs. and built with its
		    // no-argument constructor. For example, a value of two names gives a two-element
		    // OvEmbDialogPane array.
		    StringTokenizer st = new StringTokenizer(frames[i][1]);
		    int numClasses = st.countTokens();
		    OvEmbDialogPane dialogPane[] = 
			new OvEmbDialogPane[numClasses];
		    
		    /**
		     * Class name reported in error messages
		     */
		    String tok = "UNKNOWN";
		    int currClass = 0;
		    
		    // ResourceBundle does not cache values, so every lookup of a frames key builds new
		    // pane instances.
		    while(currClass < numClasses) {
			try {
			    tok = st.nextToken();
			    StringBuffer sb = 
				new StringBuffer("com.hp.ov.it.ui.resources.dialogs.");
			    sb.append(tok);
			    tok = sb.toString();
			    dialogPane[currClass] = 
				(OvEmbDialogPane)Class.forName(tok).newInstance();
			} catch (MissingResourceException mre) {
			    // This catch must stay before the general Exception catch, which would otherwise
			    // also take MissingResourceException. Any failure to build a pane exits the JVM
			    // with status 1, and no partial array is returned.
			    System.err.println(mre);
			    System.err.println("\t"+tok+", "+mre.getKey());
			    System.exit(1);
			} catch (Exception e) {
			    System.err.println(e);
			    System.err.println("\t"+tok);
			    System.exit(1);
			}
			currClass++;
		    }
		    return dialogPane;
		}
	    }
	    // null here lets ResourceBundle.getObject fall back to a parent bundle. It throws
	    // MissingResourceException if no parent has the key.
	    return null;
	}
	return null;
    }
    
    /**
     * Return an enumeration of the keys, which are the first column
     * of m_propDialog, general and frames
     */
    public Enumeration getKeys() {
	// Keys come out in lookup order, fixed labels first. Duplicates across the three tables are
	// not removed.
	Vector keys = new Vector();
	/**
	 * from open frame
	 */
	String[][] frames = getFrames();
	String[][] general = getGeneral();
	
	/**
	 * add all keys from m_propDialog array
	 */
	for (int i = 0; i < m_propDialog.length; i++) {
		keys.addElement(m_propDialog[i][0]);
	}
	/**
	 * add all keys from general array
	 */
	if(general!=null){
		for (int i = 0; i < general.length; i++) {
			keys.addElement(general[i][0]);
			}
	}
	
	if(frames!=null) {
	    for (int i = 0; i < frames.length; i++) {
		keys.addElement(frames[i][0]);
	    }
	}
	return keys.elements();
    }
}
