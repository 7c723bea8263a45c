package com.hp.ov.it.ui;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

/**
 * Holds the parameters of the viewer as name/value pairs.
 * Parameters can be read from configuration files, from applet
 * parameters or from the command line.
 * 
 * <BR><BR>
 * CONFIGURATION FILES<BR>
 * Each line of a configuration file is read as a parameter. A parameter is
 * a name/value pair. The name and value are separated by a single space
 * or a '=' character.
 * <P>
 * The white space, as a separator of name and value, is parsed to the
 * first occurence. After name, a white space acts only as one character.
 * This means the value of the attribute can contain white space. For example:
 * <blockquote>
 * <code>
 *  <pre>
 *  max_limited_messages 100</pre>
 * </code>
 * </blockquote>
 * The parameter "max_limited_messages" will have a value of "100". However:
 * <blockquote>
 * <code>
 *  <pre>
 *  max_limited_messages   =  c:\My Document\100</pre>
 * </code>
 * </blockquote>
 * The parameter "max_limited_messages" will have a value of "  =  c:\My 
 * Document\100".
 * <P>
 * Parameters are accessed by getParameter([ parameter name]);
 */
 

// Define the parameter list for configuration files
public class OvEmbParams {
    // Values returned by getSeverityLabel.
    public static final int SEV_LABEL_BOTH = 0;
    public static final int SEV_LABEL_ICON = 1;
    public static final int SEV_LABEL_TEXT = 2;

    // defined parameters
    public static final String DISPLAYNODE =
        "display";
    
    public static final String INITNODE =
        "initial_node";
    public static final String INSTALLDIR =
        "install_dir";
    public static final String MAXMESG =
        "max_limited_messages";
    public static final String PROMPT =
        "prompt_for_activate";
    public static final String REFRESHINT =
        "refresh_interval";
    public static final String SEVLABEL =
        "severity_label";
    public static final String SUBPROD =
        "subproduct";
    public static final String TITLESUF =
        "title_suffix";
    public static final String TRACE = 
        "trace";
        
    public static final String USER =
        "user";
    public static final String PASSWORD =
        "password";
        
    public static final String PLAF =
        "plaf";
        
    public static final String HELPURL =
        "help_url";
        
    public static final String HELPCMDPARA =
        "help_cmd_para";
        
    public static final String EXITMODE =
        "exit_mode";
    public static final String LOCALE = 
    	"locale";
   	public static final String TIME_DEFLECTION =      	
      	"time_deflection";
      	
    
    //default webbrowser
     public static final String DEFAULT_BROWSER =
        "def_browser";

    // default values
    public static final String DEF_MAXMESG = "50";
    public static final String DEF_REFRESHINT = "30";


    // The single shared instance
    private static OvEmbParams ms_this;
    // Storage of the parameters
    private Properties m_props = new Properties();

    // Set by setWebBrowser
    private static String webBrowserPath;
	
	
	// This is used by the UI classes to find out the active look and
	// feel. Either of the two look and feel values
	public static String activeLookAndFeel = "";

    static {
        ms_this = new OvEmbParams();
        if (ms_this == null) {
            OvEmbLogger.logError(OvEmbParams.class, "Couldn't create instance");
            throw new Error("OvEmbParam failed");
        }
    }
	

    /** A private constructor to prevent instantiation. The initliazer sets
    whatever the default value should be if not specified in config file.*/
    private OvEmbParams() {
    
        // Defaults below are what the getters return when no source overrides them. INSTALLDIR and
        // PLAF get no default, so getInstallDir can return null.
        try { 
  
            // For example host "pc1" gives "pc1:0"; the value is empty if the lookup fails.
            m_props.put(DISPLAYNODE,
                InetAddress.getLocalHost().getHostName() + ":" + "0");
        } catch (IOException ioe) {
            m_props.put(DISPLAYNODE, "");
        }
        
        m_props.put(INITNODE, "");
        m_props.put(MAXMESG, DEF_MAXMESG);
        m_props.put(PROMPT, "true");
        m_props.put(REFRESHINT, DEF_REFRESHINT);
        m_props.put(SEVLABEL, "text");
        m_props.put(SUBPROD, "<*>");
        m_props.put(TITLESUF, "");
        m_props.put(TRACE, "false");
        m_props.put(LOCALE, "");     
        
        m_props.put(DEFAULT_BROWSER, "");              
        
        m_props.put(TIME_DEFLECTION, "");
    }

    /** initFile reads the parameters from a file and stores
        the NAME/VALUE pair to its storage. It returns nothing.
        @param f the file.
     */
    public static void initFile(File f) {
        // Pairs that fail checkSetting are dropped and the earlier value stays, so a later file
        // overrides an earlier one only for valid values.
        Vector<String> keys = new Vector<String>(), values = new Vector<String>();

        loadOldValue(f, keys, values);

        //Set the new values in the storage
        for (int i = 0; i< keys.size(); ++i) {
            String key = keys.elementAt(i);
            String value = values.elementAt(i);
            
            if (checkSetting(key, value)) {
                ms_this.m_props.put(key, value);
            }
        }// for i
    }// initFile

     /**
      * Splits each line at its first space or '=' only; everything after it is kept verbatim. For
      * example "a=b c" gives name "a" and value "b c", and "trace  true" gives value " true" with
      * one leading space. A missing or unreadable file adds no pairs, and reading stops at the
      * first IOException, keeping the pairs read so far.
      */
     static private void loadOldValue(File f, 
             Vector<String> keys, Vector<String> values) {
        // Read parameter/value pairs until NULL.
        BufferedReader bR = null;
        try {
            FileInputStream in = new FileInputStream(f);
            bR =
                new BufferedReader (new InputStreamReader(in));
            String line;
            while ((line = bR.readLine()) != null) {
                 boolean nameRead = false;
                 
                 StringBuffer buf = new StringBuffer();
                 StringBuffer name = new StringBuffer();
                 StringBuffer value = new StringBuffer();
                 
                 // Read characters from line until we reach a separator, then
                 // go to value. Stop and store if we run out of characters.
                 for (int i=0; i< line.length(); ++i) {
                    char curChar = line.charAt(i);
                    
                    // Once nameRead is set, later spaces and '=' characters are ordinary value
                    // characters.
                    if (nameRead == false && 
                        (curChar == ' ' || curChar == '=')) {
                        nameRead = true;
                        name = buf;
                        buf = new StringBuffer();
                    } else {
                        buf.append(curChar);
                    }// else
                 }// for i
              
                 // A line with no separator ends with an empty name and the whole line as its
                 // value; an empty line gives an empty name and an empty value.
                 value = buf;

                 keys.addElement(name.toString().intern());
                 values.addElement (value.toString().intern());
            }//while (( line....
        }catch (IOException e2) {
        } finally {
            if (bR != null) {
                try { bR.close(); } catch (IOException e3) { }
            }
        }
    }
     
    // Sets the parameters in memory and saves them with
    // setParameterInConfigFiles.
    public static void setAndSaveInFiles(Vector key, 
            Vector value) {
        // Mismatched sizes leave both memory and files untouched.
        if ( key.size() != value.size())
            return;
        else {     
            // Walking backward means that for a key given twice, the entry with the lower index is
            // put last and wins in memory.
            for (int i = key.size()-1; i>=0; --i ) {
                setParameterForce((String) key.elementAt(i), (String) value.elementAt(i));
            }
        }
        setParameterInConfigFiles(key, value);
    }
    
    /**
     * This method will attempt to set a single or multiple parameters in the
     * configuration files listed in OvEmbApplet.files, stopping at the first
     * writable one.
     **/
     
    public static void setParameterInConfigFiles(Vector key, 
            Vector value) {
        // Each file gets fresh copies because setParameterInConfigFile removes matched entries
        // from the vectors it is given.
        for (int i = 0; i < OvEmbApplet.files.length; i ++) {
            File curFile = new File (OvEmbApplet.files[i]);
            Vector<Object>tmpKey = new Vector<Object>();
            for (int j = 0; j<key.size(); ++j)
                tmpKey.addElement(key.elementAt(j));
            Vector<String>tmpValue = new Vector<String>(); 
            for (int j = 0; j<value.size(); ++j) {
                String st = (String) value.elementAt(j);
                tmpValue.addElement(st);
            }
            setParameterInConfigFile(curFile, tmpKey, tmpValue);
            // Checked after the write attempt, so unwritable files are tried and skipped, and a
            // file that FileWriter just created ends the loop.
            if ( curFile.canWrite() )      
                break;
        }  // for
    }// setParameterInConfigFiles
    
    
    public static void setParameterInConfigFile(File targetFile,
                    Vector key, Vector value) {
        
        // Rewrites the whole file. Old lines keep their order, matching keys get new values, and
        // keys with no match are appended at the end.
        Vector<String> keys = new Vector<String>(), values = new Vector<String>();
        if (targetFile.isFile() && targetFile.canRead()) {
            loadOldValue(targetFile, keys, values);
        }

        //Set the new values in the storage
        try {
            FileWriter fw = new FileWriter(targetFile);
            BufferedWriter bw = new BufferedWriter(fw);
            for (int i = 0; i< keys.size(); ++i) {
                String sKey = keys.elementAt(i);
                String sValue = values.elementAt(i);
                
                // Each given key replaces only the first matching file line and is then removed,
                // so a later duplicate line in the file keeps its old value.
                for (int j = key.size()-1; j >=0 ; --j) {
                    if (sKey.equals((String) key.elementAt(j))) {
                        sValue = (String) value.elementAt(j);
                        key.removeElementAt(j);
                        value.removeElementAt(j);
                        j = -1;
                    }
                } // for j
                // A key given with no value is dropped from the file.
                if (sValue == null)
                    continue;
                // Written with a single space as separator, which loadOldValue reads back with the
                // same split.
                bw.write(sKey+" "+sValue);
                bw.newLine();
            }// for i

           // for the new set, which does not contain the parameters in old one. 
            
           for (int i = key.size()-1; i>=0; --i ) {
                // Keys not already in the file are appended in reverse of the given order.
                if (value.elementAt(i) == null)
                    continue;
                bw.write( (String) key.elementAt(i)+" "+ (String) value.elementAt(i));
                bw.newLine();
            }
            bw.close();
        } catch (IOException ioe) {
            // An IOException is ignored and the caller is not told.
            return;
        }
    }//setParameterInConfigFile
    
    

    /** initCmdLine reads the parameters from command lines from Command Lines.
    and store the NAME/VALUE pair to its storage. It returns nothing.
    @param args the command strings, consisting of NAME/VALUE pair concatenated 
    by a '=' sign, e.g., PARAMETER_NAME=PARAMETER_STRING.
     */
    public static void initCmdLine(String[] args) {
        // Parse commandline
        for (int i = 0; i < args.length; i++) {
            // StringTokenizer skips empty tokens and only two are taken. "a=b=c" gives value "b",
            // "a==b" gives "b", and a bare "a" leaves value null and is rejected.
            StringTokenizer st = new StringTokenizer(args[i], "=");
            String key = null;
            String value = null;
            try {
                key = st.nextToken();
                value = st.nextToken();
            } catch (NoSuchElementException nsee) {
            }
            if (checkSetting(key, value)) {
                ms_this.m_props.put(key, value);
            }
        }
    }// initCmdLine

    /** initAppletParams initalizes the NAME/VALUE pair from the applet. 
    It returns nothing.
    @param applet the applet.
     */
    public static void initAppletParams(Applet applet) {
        
        
        if (applet == null) return;
        
        // Only these ten keys are read from the applet. A missing applet parameter returns null,
        // fails checkSetting, and leaves the default in place.
        String targetKeys[] = {DISPLAYNODE, INITNODE, INSTALLDIR,
        MAXMESG, PROMPT, REFRESHINT, SEVLABEL, SUBPROD, TITLESUF, TRACE};
        
        for (int i = 0; i < targetKeys.length; i++) {
            String value = applet.getParameter(targetKeys[i]);
            if (checkSetting(targetKeys[i],value)) {
                ms_this.m_props.put(targetKeys[i], value);
            }
        }
    }// initAppletParams

    /** initValue sets a property.
        @param sKey the NAME of the property.
        @param sValue the VALUE of the property.
     */
    public static void initValue(String sKey, String sValue) {
        if (checkSetting(sKey, sValue)) {
            ms_this.m_props.put(sKey, sValue);
        }
    }

    /** checkSetting checks the sanity of the NAME/VALUE pair against 
    the valid values. It returns if the string is valid.
    @param sKey the NAME of the property.
    @param sValue the VALUE of the property.
     */
    private static boolean checkSetting(String sKey, String sValue) {
        // A null key or value is rejected without logging. MAXMESG and REFRESHINT must parse to a
        // positive int: zero is rejected silently, while negatives and non-numbers are logged.
        // Values are compared untrimmed, so " true" fails here even though checkBoolParam would
        // accept it. Keys not listed here are always accepted.
        if (sKey == null || sValue == null) {
            return false;
        } else if (sKey.equals(MAXMESG)) {
            try {
                int i = Integer.valueOf(sValue).intValue();
                if (i == 0) {
                    return false;
                } else if (i > 0) {
                    return true;
                }
            } catch (NumberFormatException nfe) { }
        } else if (sKey.equals(REFRESHINT)) {
            try {
                int i = Integer.valueOf(sValue).intValue();

                if (i == 0) {
                    return false;
                } else if (i > 0) {
                    return true;
                }
            } catch (NumberFormatException nfe) { }
        } else if (sKey.equals(SEVLABEL)) {
            if (sValue.equalsIgnoreCase("text") || sValue.equalsIgnoreCase("both")
                    || sValue.equalsIgnoreCase("icon")) {
                return true;
            }
        } else if (sKey.equals(TRACE) || sKey.equals(PROMPT)) {
            if ((sValue.equalsIgnoreCase("on")) ||
                (sValue.equalsIgnoreCase("off")) ||
                (sValue.equalsIgnoreCase("true")) ||
                (sValue.equalsIgnoreCase("false")) ||
                (sValue.equalsIgnoreCase("yes")) ||
                (sValue.equalsIgnoreCase("no"))) {
                return true;
            }
        } else if (sKey.equals(EXITMODE)) {
            if (sValue.equalsIgnoreCase("exit") || sValue.equalsIgnoreCase("return")) {
            	return true;
            }
        } else {
            // others are legal
            return true;
        }

        displayBadParamError(sKey, sValue);
        return false;
    }

    /** getDisplayNode returns the display node from the storage.
     */
    public static String getDisplayNode() {
        return ms_this.m_props.getProperty(DISPLAYNODE);
    }
    
    
    
    /** getActiveLookAndFeel returns the look and feel
     */
    public static String getActiveLookAndFeel() {
        return activeLookAndFeel;
    }

	
    /** setLookAndFeel sets the look and feel to "plaf"
     */
    public static void setLookAndFeel() {
        // An "x86" architecture selects the Windows class and any other selects Motif.
        String defaultLookAndFeel = (System.getProperty("os.arch").equals("x86")) ?
            OvEmbPreferences.windowsClassName : OvEmbPreferences.motifClassName;
		
		activeLookAndFeel = defaultLookAndFeel;
    
    
        try {
            
            
            // PLAF is stored back below so it names the look and feel that was actually applied.
            // On failure it is replaced by the platform default.
            String plaf = ms_this.m_props.getProperty(PLAF, defaultLookAndFeel);
			
            UIManager.setLookAndFeel(plaf);
            setParameterForce(PLAF, plaf);
        } catch (Exception e) {
            // fall back to the platform default look and feel
            try {
                UIManager.setLookAndFeel(defaultLookAndFeel);
                setParameterForce(PLAF, defaultLookAndFeel);
            } catch (Exception e1) { }
        }
    }

    /** getInitialNode returns the initial node.
     */
    public static String getInitialNode() {
        return ms_this.m_props.getProperty(INITNODE);
    }

    /** getInstallDir returns the install directory.
     */
    public static String getInstallDir() {
        return ms_this.m_props.getProperty(INSTALLDIR);
    }

    /** getMaxLimitedMessages returns the maximum number of limited messages.
     */
    public static int getMaxLimitedMessages() {
        // Throws NumberFormatException if a non-numeric value was stored through
        // setParameterForce, since that path skips checkSetting.
        return Integer.valueOf((String) ms_this.m_props.getProperty(MAXMESG)).intValue();
    }

    /** getPromptForActivate returns the prompt for activate.
     */
    public static boolean getPromptForActivate() {
        String act = (String) ms_this.m_props.getProperty(PROMPT);
        if (checkBoolParam(act)) {
            return true;
        } else {
            return false;
        }
    }// getPromptForActivate

     /** setPromptForActivate indicates if a prompt will pop up when
     activate is called
     */
    public static void setPromptForActivate(boolean sPrompt) {
        if (sPrompt) {
            ms_this.m_props.put(PROMPT,"true");
        } else {
            ms_this.m_props.put(PROMPT,"false");
        }
    }// setPromptForActivate

    /** getRefreshInterval returns the refresh interval.
     */
    public static int getRefreshInterval() {
        return  Integer.valueOf((String) ms_this.m_props.getProperty(REFRESHINT)).intValue();
    }

    /** getSeverityLabel returns the severity label, which has three values,
    SEV_LABEL_BOTH, SEV_LABEL_ICON, SEV_LABEL_TEXT.
    see com.hp.ov.it.ui.OvEmbParams.SEV_LABEL_BOTH
    see com.hp.ov.it.ui.OvEmbParams.SEV_LABEL_ICON
    see com.hp.ov.it.ui.OvEmbParams.SEV_LABEL_TEXT
     */
    public static int getSeverityLabel() {
        String sSevLabel = (String) ms_this.m_props.getProperty(SEVLABEL);
        // Never null because the constructor sets a default. Unrecognised text falls back to
        // SEV_LABEL_TEXT.
        if (sSevLabel.equalsIgnoreCase("text")) {
            return SEV_LABEL_TEXT;
        } else if (sSevLabel.equalsIgnoreCase("both")) {
            return SEV_LABEL_BOTH;
        } else if (sSevLabel.equalsIgnoreCase("icon")) {
            return SEV_LABEL_ICON;
        } else {
            return SEV_LABEL_TEXT;
        }
    }

    /** getSubproduct returns the subproduct.
     */
    public static String getSubproduct() {
        return ms_this.m_props.getProperty(SUBPROD);
    }

    /** getTitleSuffix returns the title suffix.
     */
    public static String getTitleSuffix() {
        return ms_this.m_props.getProperty(TITLESUF);
    }

    /** getTrace returns the trace flag.
     */
    public static boolean getTrace() {
        String strTrace = (String) ms_this.m_props.getProperty(TRACE);

        if (checkBoolParam(strTrace)){
            return true;
        } else {
            return false;
        }
    }

    public static String getHelpURL() {
        return getProperties().getProperty(HELPURL);
    }
   
    public static String getHelpPara() {
        return getProperties().getProperty(HELPCMDPARA);
    }

    // getExitMode returns the exit mode as a string.
    public static String getExitMode() {
        return getProperties().getProperty(EXITMODE);
    }

    /** getParameter returns a given parameter.
     */
    public static String getParameter(String name) {
        return ms_this.m_props.getProperty(name);
    }
    
    /** getProperties returns the storage.
    */
    static Properties getProperties(){
    
    // Returns the live storage, so callers' changes are seen by every getter.
    return ms_this.m_props;
    }
    
    // **** LOG method **************

    private static void displayBadParamError(String sKey, String sValue) {
        OvEmbLogger.logError(OvEmbParams.class,
                "Bad parameter: " + sKey 
                               + ", " + sValue);
    }// displayBadParamError

    /**
     * Trims first; null and anything other than on, true or yes, in any case, count as false.
     */
    private static boolean checkBoolParam(String boolParam) {
        if (boolParam == null) {
            return false;
        } else {
            boolParam = boolParam.trim();
            if (boolParam.equalsIgnoreCase("on") 
            || boolParam.equalsIgnoreCase("true") 
            || boolParam.equalsIgnoreCase("yes")) {
                return true;
            } else {
                return false;
            }
        }
    }// checkBoolParam
 
    /**
     * Skips checkSetting, so any value is stored as given; a null value removes the parameter.
     */
    public static void setParameterForce(String key, String value) {
        if (value == null)
            ms_this.m_props.remove(key);
        else
            ms_this.m_props.put(key, value);
    }  

    public static String getLocaleString() {
		return OvEmbParams.getParameter(OvEmbParams.LOCALE);
	}
	
	public static void setLocale(String str) {
		OvEmbParams.setParameterForce(LOCALE, str);
	}
  

    /*
     *A method that sets a parameter to a specified value,
     * will never override a value. Useful in the case of 
     * configuraton files. User can put guesses to values
     * in VERY LOW proity config files, and the only config file
     * that does not have this parameter will be the one that takes
     * guess as its value. 
     */  
    public static void setParameter(String param, String value) {
        // The first value set wins. Keys given a default in the constructor can never be changed
        // through this method.
        if ( getParameter(param)==null) {
            ms_this.m_props.put(param,value);
        }
    }
    
    // Sets the global webbrowserpath
    public static void setWebBrowser(String str) {
    	webBrowserPath = str;
    }
    
    public static String getWebBrowser() {
      	return getParameter(OvEmbParams.DEFAULT_BROWSER);
    } // getWebBrowser
    
    /**
     * Returns the stored browser unchanged if the dialog is cancelled or the selection is not a
     * file. The returned path has its backslashes doubled.
     */
    public static String chooseWebBrowser(boolean update) {
    		 
  		String webBrowser = getWebBrowser();
    		
        JFileChooser fileChooser = new JFileChooser();
    
    		fileChooser.setDialogTitle(OvEmbResourceBundles.ms_GeneralBundle.getString("SELECT_YOUR_BROWSER"));
	 	
        int returnVal =
            fileChooser.showOpenDialog(OvEmbScopingArea.getInstance());
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            //We only care if its approved.
            try {           		              
            	 if (fileChooser.getSelectedFile() !=null ) {
            		 
            		 // This local shadows the static webBrowserPath field, which is left
            		 // unchanged.
            		 File webBrowserPath = fileChooser.getSelectedFile();
		             StringBuffer sb = new
		                 StringBuffer(webBrowserPath.getCanonicalPath());
		             // escape each backslash in the path by doubling it
		             if (!sb.equals("") && webBrowserPath.isFile()) {
		                 
		                 // Going from the end lets an insert shift only characters already
		                 // visited. For example C:\a\b.exe becomes C:\\a\\b.exe.
		                 for (int i=sb.length()-1; i>=0; i-- ) {
		                     if (sb.charAt(i) == '\\') {
		                         sb.insert(i,'\\');
		                     }
		                 }
							webBrowser = sb.toString().intern();
							
							// With update false the chosen path is returned but not stored in
							// memory or in files.
							if (update) {
								Vector<String> key = new Vector<String>(), value = new Vector<String>();
								
								key.addElement(OvEmbParams.DEFAULT_BROWSER);
							
								value.addElement(sb.toString().intern());
							
								OvEmbParams.setAndSaveInFiles(key, value);
							}
		                    			                 
		             }
					
             	}
           				
            } catch (IOException ioe) { }
        }        

        return webBrowser;   
    }// chooseWebBrowser 
}
