/*
 * Keeps user settings in one Properties table, loaded when the class initializes from itoseprop
 * relative to the working directory, if that file exists. Static methods read and change the
 * table, and save writes the whole table back to the same file. Load and save failures are only
 * logged.
 */
package com.hp.ov.it.ui;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

class OvEmbProperties { 
	// Singleton

    private static OvEmbProperties ms_this = new OvEmbProperties();
    Properties properties=new Properties();
    static final String propFile = "itoseprop";
    public static final String BROWSEREXEC="browser";
	static Class  ownClass;

    static {
		// ms_this is assigned by the field initializer above, which runs first, so this check sees
		// the constructed instance.
		if(ms_this == null) {
		    // ownClass is resolved on first use and cached for later log calls.
		    OvEmbLogger.logError( ownClass != null ? ownClass :
	           ( ownClass = classFor("com.hp.ov.it.ui.OvEmbProperties") ),
				"Couldn't create instance");
			throw new Error("OvEmbProperties failed");
		} 
    }
	private OvEmbProperties()
	{
		File file = new File(propFile);
		
		if (file.exists()) {
		    try {
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
				// The finally closes the stream even when load throws; the outer catch then logs
				// the failure.
				try { properties.load(in); } finally { in.close(); }
		    } catch(Exception o) {
				OvEmbLogger.logError( ownClass != null ? ownClass :
	               ( ownClass = classFor("com.hp.ov.it.ui.OvEmbProperties") ),
				"Couldn't load itoseprop"); 
		    }  
		}
	}
    public static void putProperty(String key, String value) {
		ms_this.properties.put(key,value);
    }
    public static String getProperty(String key) {
		return ms_this.properties.getProperty(key);
    }
 	public static void save()
	{
		saveProperties(propFile);
	}
   private static void saveProperties(String file)
   {
		try  {
			FileOutputStream fileOut =  new FileOutputStream(propFile);
			try { ms_this.properties.save(fileOut,"ITO-SE User Properties"); } finally { fileOut.close(); }
		} catch(Exception o) {
			OvEmbLogger.logError( ownClass != null ? ownClass :
	               ( ownClass = classFor("com.hp.ov.it.ui.OvEmbProperties") ),
				"Couldn't save itoseprop");
		}		
    }
	public static Properties getProperties()
	{
		return ms_this.properties;
	}
	public static String getFile()
	{
		return propFile;
	}
	// convenience methods
    public static String getBrowser() {
		return ms_this.properties.getProperty(BROWSEREXEC);
    }
    public static void putBrowser(String browser) {
		ms_this.properties.put(BROWSEREXEC,browser);
    }
    /**
     * A missing class surfaces as NoClassDefFoundError instead of a checked exception.
     */
    static Class classFor( String clname ) {
		try
			{ return Class.forName(clname); }
		catch ( ClassNotFoundException x )
			{ throw new NoClassDefFoundError(x.getMessage()); }
    }

}
