package com.hp.ov.it.ui;

import java.awt.FileDialog;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Launches an HTML browser for a URL in a separate thread.
 */

public class OvEmbBrowserExec 
	implements Runnable
{

/** OS TYPE WINNT */
public static final int OS_WINNT = 1;

/** OS TYPE UNIX */
public static final int OS_UNIX = 2;

protected static final String DEFAULT_NT_BROWSER= "netscape";
protected static final String DEFAULT_UNIX_BROWSER= "netscape";

private static String itose_brstart = new String("/opt/OV/bin/OpC/itose_brstart");

String executable;
String osName;
String cmdLine;
String URL;
Thread	runner;

public OvEmbBrowserExec()
{
        Properties props=System.getProperties();
        osName = new String(props.getProperty("os.name"));
        String browser=null;

	// When no browser is configured, the user is asked to choose one. Only a non-empty choice is
	// stored.
	browser = OvEmbParams.getWebBrowser();
	if(browser == null || browser.length()==0){
                browser = OvEmbParams.chooseWebBrowser(true);
        	if(browser.length()!=0){
	        	OvEmbParams.setWebBrowser(browser);
                }
        }
        // On HP-UX the browser is started through the itose_brstart script, giving "itose_brstart
        // netscape".
        if(osName.equals("HP-UX")){
                browser = itose_brstart+" "+browser;
        }
        executable = browser;

	if(executable == null || executable.length()==0){
		if(osName.equals("Windows NT")){
			/*
			 * Running under NT
			 */
			executable = new String(DEFAULT_NT_BROWSER);
		} else if(osName.equals("HP-UX")) {
			executable = itose_brstart+" "+
				new String(DEFAULT_UNIX_BROWSER);
		} else {
			/*
			 * Other platforms
			 */
			executable = new String(DEFAULT_UNIX_BROWSER);
		}
	}
}

/**
 * Get the operating system
 * @return String the operating systems name 
 */
public String getOsName()
{
	return osName;
}

/**
 * Set the executable for browser
 * @param String browser executable
 */
public void setBrowser(String executable)
{
	this.executable = executable;
}
	
/**
* Get the executable for browser
*/	
public String getBrowser()
{
	return executable;
}

/**
 * Open a URL
 * @param URL URL for the browser
 */
public boolean open(URL url)
{
	return open(url.toString());
}	

/**
 * Open an URL string
 * @param String url string for browser
 */
public boolean open(String url)
{
	URL = url;
	cmdLine = new String(" "+url);

	// Only the first call starts a thread. Later calls just replace URL and cmdLine and launch
	// nothing. The method always returns true.
	if(runner == null){
		runner = new Thread(this);
		runner.setPriority(Thread.MIN_PRIORITY);
		runner.start();
	}

	return true;
}

/** 
 * Runs the browser and reports a failure to the user.
 */
public void run()
{
	Runtime runtime = Runtime.getRuntime();
	Process process = null;
	try {
			// Runtime.exec(String) splits the command on whitespace. The browser path and the URL
			// must not contain spaces.
			process = runtime.exec(executable+cmdLine);
			process.getOutputStream().close();
			drain(process.getInputStream());
			drain(process.getErrorStream());
			Thread.yield();
			process.waitFor();
			if(process.exitValue() != 0){
				process.waitFor();
				if(process.exitValue() != 0){
					String extraText = "";
					if(!osName.equals("Windows NT")){
						extraText = "\nPlease start browser manually and try again.";
					}
					JOptionPane.showMessageDialog(null, "Unable to launch browser!\n" +
									"Execution of " + executable + " " +
									URL + "\n" +
									"returned " +
									process.exitValue() + "." +
									extraText
									, "Error", JOptionPane.ERROR_MESSAGE);
					cmdLine = new String(" "+OvEmbParams.getHelpPara()+" "+URL);
				}
			}
	} catch (Exception e) {
			Object params[] = new Object[1];
			if (OvEmbParams.getInstallDir() != null)
			{
				params[0] = OvEmbParams.getInstallDir();
			}
			else
			{
				params[0] = new String("<ITO_SE Install Directory>");
			}
			String text = MessageFormat.format(
				OvEmbResourceBundles.ms_MenuBundle.getString("HELP_CONTENTS_EXPL"),
				params);

			JOptionPane.showMessageDialog(
				OvEmbMainWindow.getInstance(),
				text,
				OvEmbResourceBundles.ms_MenuBundle.getString("HELP_CONTENTS_TITLE"),
				JOptionPane.INFORMATION_MESSAGE);
			return;
	}				
}

/**
 * Stop the viewer
 */
public void stop()
{
	if (runner != null && runner.isAlive())
	{
		runner.suspend();
	}
}

/**
 * Start the viewer
 */
public void start()
{
	if (runner != null && runner.isAlive())
	{
		runner.resume();
	}
}

/**
 * Finalize the viewer
 */
public void destroy()
{
	if (runner != null && runner.isAlive())
	{
		runner.resume();
	}
}

/**
 * Reads the stream to its end on a daemon thread, so the browser never blocks on a full pipe.
 */
private static void drain(final InputStream in){
		Thread t = new Thread(){
			public void run(){
				try {
					byte[] buf = new byte[512];
					while(in.read(buf) != -1){
					}
				} catch (IOException e) {
				} finally {
					try { in.close(); } catch (IOException e) { }
				}
			}
		};
		t.setDaemon(true);
		t.start();
}

/**
 * Returns false if the dialog was cancelled. Otherwise executable becomes the chosen directory
 * plus file name.
 */
private boolean FileChooser(){
		FileDialog fd = new FileDialog(OvEmbMainWindow.getInstance(), "Locate a HTML Browser", FileDialog.LOAD);
		fd.show();
		fd.pack();
		if(fd.getFile() == null){
				return false;
		}
		executable = new String(fd.getDirectory()+fd.getFile());
		return true;
}

}
