package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbSocketNodes;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * ovEmb HTTP Applet implementation
 * Loads user and password pool class, initializes parameters
 * @see OvEmbMain
 * @see OvEmbParams
 */
public class OvEmbApplet extends JApplet
{
	/* BEGIN Fields */
	/** The one and only single instance of this class */
	private static OvEmbApplet m_instance = null;
	
	/** Contains true if OvEmbApplet.init() has already been called */
	private static boolean m_loaded   = false;

	/** Contains menu and widget items */
	private OvEmbMain m_main = null;

	/** Contains true if the WebBrowser is Mozilla */
	private boolean m_isMozilla = false;

	/** Contains true if the application is running as an application */
	private static boolean ms_isApplication = false;

	/**
	 * Holds the candidate settings file paths. handleParameters fills index 0 and reads the first
	 * entry that is a readable file.
	 */
	protected static String[] files = new String[1];

	protected static boolean superuser;
	public static int m_ToolTipDismissInterval = 15000;

	private static int suConst = 54089;

	private static String tmpIdDir = new String("/tmp/itose.");


	/**
	 * Entry-point for application
	 */
	public static void main(String args[])
	{
		// Must be set before init(). It makes init() skip the applet codebase and applet
		// parameters, and it lets exit() end the process when no exit mode is set.
		ms_isApplication = true;

		// Parameters are set before init() runs. initial_node defaults to the local host name,
		// then the settings file is read, and the command line is applied last.
		handleParameters(args);
		new OvEmbApplet().init();
	}

	
	/**
	 * Static Entry-point for application to restart itse
	 */
	public static void restart()
	{
		/*
		 * display the main window
		 */
		OvEmbRefreshThread.getInstance();
		OvEmbRefreshThread.setEnabled(true);
		OvEmbMainWindow.getInstance().show();
	}


	/**
	 * Constructor
	 * Checks for Mozilla
	 */
	public OvEmbApplet(){
		try
		{
			// Both the vendor and the version must match. Only then does loadImageIcon try the
			// stream-based loader.
			if(java.lang.System.getProperty("java.vendor").toString()
				.equals("Netscape Communications Corporation")&&
				java.lang.System.getProperty("java.version").toString()
				.equals("1.1.4")){
				m_isMozilla = true;
			}
			// Assigned only when the checks above complete. After an OutOfMemoryError,
			// getInstance() can still return null.
			m_instance = this;
		}
		catch(OutOfMemoryError err)
		{
			System.out.println(
				"OutOfMemory error - please increase maximum heap size for the Java virtual machine \n"+
				"            (i.e. In itose start script change -Xmx16M or -mx16M parameter - change 16 to greater number).");
				
			OvEmbCommErrorDialog.getInstance().displayMessage(
				"OutOfMemory error - please increase maximum heap size for the Java virtual machine \n"+
				"            (i.e. In itose start script change -Xmx16M or -mx16M parameter - change 16 to greater number).");
		}
	}


	/** 
	 * Returns a Translated String for "About" Top Menu Item
	 */
	public String getAppletInfo()
	{
		return
			OvEmbResourceBundles.ms_GeneralBundle.getString("HELP_ABOUT_DEFINITION") +
			"\n" +
			OvEmbResourceBundles.ms_GeneralBundle.getString("HELP_ABOUT_COPYRIGHT");
	}


	/**
	 * Return the one and only single instance of this class
	 * @return The applet instance
	 */
	public static OvEmbApplet getInstance()
	{
		return m_instance;
	}


	/**
	 * Checks whether the current user is root (not checked on Windows NT)
	 * and the given node is the local host
	 * @param nodeName the node to compare with the local host
	 * @return boolean <i>true</i> if both conditions hold
	 */
	public boolean superuser(String nodeName) {
		// On any OS other than "Windows NT", the user counts as root by name or by a uid digit of
		// '0'. After that check, nodeName must match this host's short name, full name or address.
		Properties props =
			System.getProperties();

		String name = props.getProperty("os.name");
		if(!name.equals("Windows NT")) {
			String userName = props.getProperty("user.name");

			char su = 'X';		
			String idOutput = new String();
			try {
				// If id cannot run or prints nothing, the exception is swallowed and su stays 'X'.
				// Only user.name then decides.
				Process idProcess = Runtime.getRuntime().exec("/usr/bin/id");
				BufferedReader brStream= 
					new BufferedReader(new InputStreamReader(idProcess.getInputStream()));
	
				idOutput = brStream.readLine();
				brStream.close();
				idProcess.waitFor();
				/* first digit of the uid in "uid=..." */
				su = idOutput.charAt(4);
			} catch (Exception e) {}

			if (!userName.equals("root") && su != '0') {
				return false;
			}
		}

		String hostName = new String();
		String longName = new String();
		String addrName = new String();
		try
		{
			hostName = InetAddress.getLocalHost().getHostName();
			InetAddress addr = InetAddress.getByName(hostName);
			String hostAddr = addr.getHostAddress();

			// A reverse lookup of the address gives the full name. hostName becomes its first
			// dot-separated label, so "a.b.c" becomes "a".
			addr = InetAddress.getByName(hostAddr);
			longName = addr.getHostName();
			hostName =
				(new StringTokenizer(longName, ".")).nextToken();
			addrName = addr.getHostAddress();
		}
		catch (UnknownHostException e)
		{
		}

		// If the lookup failed, the three names are still empty, and nodeName is compared against
		// those empty strings.
		if (!(nodeName.equals(longName) ||
			nodeName.equals(hostName) ||
			nodeName.equals(addrName))
		) {
			return false;
		}

		return true;
	}

	/**
	 * Loads the parameters, also loads the user and password
	 * pool
	 */
	public void init()
	{
		// Evaluated before the loop. It uses initial_node before the applet codebase host is
		// applied below.
		superuser = superuser(OvEmbParams.getParameter("initial_node"));
		// Allows up to three access-denied attempts. Each denial clears m_loaded so the login step
		// runs again.
		int attemptsLeft = 3;
		boolean firstAttempt = true;
		boolean loggedin = false;
		OvEmbUserAndPasswordPool pass = OvEmbUserAndPasswordPool.getInstance();

		/*
		 * register tooltip dismiss delay with the manager
		 */
		ToolTipManager.sharedInstance().
			setDismissDelay(m_ToolTipDismissInterval);

		while(attemptsLeft > 0)
		{
			try
			{
				if (!m_loaded)
				{
					m_loaded = true;
					if (!ms_isApplication)
					{
						/*
						 * running as applet: get node name from the applet codebase
						 */
						OvEmbParams.initValue("initial_node", getCodeBase().getHost());
						/* read applet parameters */
						OvEmbParams.initAppletParams(this);
					}

					OvEmbParams.setLookAndFeel();

					pass = OvEmbUserAndPasswordPool.getInstance();
					// Login from parameters is tried only on the first pass. Later passes always
					// show the login dialog.
					if(firstAttempt)
					{
						loggedin = pass.tryLoginWithParameters();
						firstAttempt = false;
					}
					if (!loggedin)
					{
						/* show the login dialog */
						pass.showLoginDialog();

						/* wait until the login dialog allows to continue */
						while (pass.canContinue() == false)
							try
							{
								Thread.sleep(1000);
							}
							catch(InterruptedException e)
							{
							}

						if (OvEmbUserAndPasswordPool.isCanceled)
						{
							exit();
							return;
						}
					}
				}
			}
			catch(Exception e)
			{
				System.out.println(e);
				e.printStackTrace();
			}

			try
			{
				// Reset so that a retry after an access denial goes through the login dialog.
				loggedin = false;
				/* create the main window */
				setMain(new OvEmbMain());
				break;
			}
			catch (OvEmbSecurity.AccessDenied e) {
				attemptsLeft--;
				m_loaded = false;
				Frame frame = new JFrame();
	            ImageIcon icon;
	            if(System.getProperty("os.arch").equals("x86"))
	            {
		            icon = loadImageIcon("ovlogo12.16.gif");
		        } else {
		            icon = loadImageIcon("ov.32.gif");
		        }
	            frame.setIconImage(icon.getImage());

				OvEmbSecurity.showAccessDeniedDialog(OvEmbParams.getInitialNode(), null);
				
				// The third denial ends the session through exit().
				if (attemptsLeft == 0) {
					exit();
				}
			}
			catch(OvEmbLoginCancel e) {
				exit();
				return;
			}
			catch(OvEmbSocketNodes.AgentUnavailable e) {
				OvEmbLogger.logError(null, "Agent unavailable exception: "+e);
				m_loaded = false;
				JOptionPane.showMessageDialog(new OvEmbFrame(), e.getMessage(), OvEmbResourceBundles.ms_GeneralBundle.getString("ERROR_ACCESS_DENIED_TITLE"), JOptionPane.ERROR_MESSAGE);
				exit();
				return;
			}
		}//end of while

		setLocale(pass.getLocale());

		/*
		 * define layout for the applet
		 */
		getContentPane().setLayout(null);

		/*
		 * define applet size
		 */
		setSize(430, 270);

		/*
		 * initialize the multiline tool tip UI
		 */
		OvEmbMultiLineToolTipUI.initialize();
	}

	public boolean
	isApplication()
	{
		return ms_isApplication;
	}

	/**
	 * Quit ovEmb
	 * <ul>
	 * <li> NO EXIT MODE Exit if running as application
	 * <li> EXIT MODE EXIT Exit
	 * <li> OTHER EXIT MODE Stop the refresh thread
	 * </ul>
	 */
	public void exit()
	{
		// With no mode set, only a stand-alone application quits. "exit" (case-insensitive) always
		// quits. Any other mode only disables the refresh thread.
		String mode = OvEmbParams.getExitMode();

		if(mode == null)
		{
			if(isApplication())
				System.exit(0);
			return;
		}

		if(mode.equalsIgnoreCase("exit"))
		{
			System.exit(0);
		}
		else
		{
			/*
			 * stop the refresh thread
			 */
			OvEmbRefreshThread.getInstance()
				.setEnabled(false);
		}
	}

   /**
	 * Loads an icon.  If it was not found, logs an error and returns null.
	 * <br>First tries the class path, then the applet code base
	 * @param pathImageName image file name.
	 */
	public ImageIcon loadImageIcon(String pathImageName) 
	{
		URL urlOfImage = null;
		ImageIcon imageIcon = null;

		try
		{
			// Lookup order: class path first, then the stream loader when m_isMozilla is set, then
			// the applet codebase.
			urlOfImage = getClass().getResource("/com/hp/ov/it/ui/resources/images/"+pathImageName);

			if(urlOfImage != null)
				imageIcon = new ImageIcon(urlOfImage);

			if(imageIcon != null)
				return imageIcon;

			/* HACK */
			if(m_isMozilla == true)
			{
				imageIcon = loadImageIconMozillaHACK(pathImageName);
			}

			if(imageIcon != null)
				return imageIcon;

			// getCodeBase() has no applet stub when running as an application. The resulting
			// NullPointerException is caught below, and null is returned.
			urlOfImage = new URL(getCodeBase(),
				"com/hp/ov/it/ui/resources/images/"+pathImageName);

			if(urlOfImage != null)
				imageIcon = new ImageIcon(urlOfImage);

			if(imageIcon != null)
				return imageIcon;
		}
		catch(MalformedURLException ex)
		{
			OvEmbLogger.logError(this,"Bad image URL: "+ urlOfImage);
		}
		catch(NullPointerException ex)
		{
			OvEmbLogger.logError(this,"NullPointer: " + pathImageName);
		}

		OvEmbLogger.logError(this, "Image not found: " + pathImageName);
		return null;
	}

	/**
	 * THIS IS A HACK TO ALLOW MOZILLA TO LOAD THE IMAGES
	 * @param pathImageName image file name.
	 */
	private ImageIcon loadImageIconMozillaHACK(String pathImageName)
	{
		ImageIcon imageIconX = null;
		InputStream mozStream = null;

		try
		{
			// A missing resource gives a null stream. The NullPointerException that follows is
			// caught, and null is returned.
			mozStream = getClass().getResourceAsStream("/com/hp/ov/it/ui/resources/images/"+pathImageName);

			// Image data is read in chunks of at most 8192 bytes until the end of the stream.
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte bytes[] = new byte[8192];
			int n;
			while((n = mozStream.read(bytes)) != -1)
				buf.write(bytes, 0, n);
			Image mozImage = Toolkit.getDefaultToolkit().createImage(buf.toByteArray());

			imageIconX = new ImageIcon(mozImage);

			return imageIconX;
		}
		catch(IOException ioEx)
		{
			OvEmbLogger.logError(this, "Image resource stream failed: " + pathImageName);
		}
		catch(NullPointerException npEx)
		{
			OvEmbLogger.logError(this, "NullPointer: " + pathImageName);
		}
		finally
		{
			if(mozStream != null)
			{
				try
				{
					mozStream.close();
				}
				catch(IOException closeEx)
				{
				}
			}
		}

		return imageIconX;
	}


	/**
	 * Read the command line, initialize the parameters
	 * from the command line and load the look and feel
	 * defined.
	 * @see #handlePLAF
	 */
	private static void handleParameters(String[] args)
	{
		/*
		 * try to resolve hostname
		 */
		try
		{
			OvEmbParams.initValue("initial_node",
				InetAddress.getLocalHost().getHostName());
		}
		catch(UnknownHostException e)
		{
		}

		String userDir  = System.getProperty("user.dir");
		String separator= System.getProperty("file.separator");
		String userHome = System.getProperty("user.home") + separator;

		files[0] = new String(userHome + "itoserc");

		for(int i=0; i < files.length; i++)
		{
			File f = new File(files[i]);
			if(f.isFile() && f.canRead())
			{
				OvEmbParams.initFile(f);
				break;
			}
		}

		OvEmbParams.initCmdLine(args);

		handlePLAF();
	}


	/**
	 * Cached class used as the log source. It is loaded on first use by handlePLAF.
	 */
	private static Class ovEmbParamsClass;

	/**
	 * Load the look and feel with UIManager
	 */
	private static void handlePLAF()
	{
		String plaf = OvEmbParams.getParameter("plaf");

		if(plaf != null)
		{
			try
			{
				UIManager.setLookAndFeel(plaf);
			}
			catch (InternalError e)
			{
				OvEmbLogger.logError(
					(ovEmbParamsClass!=null?ovEmbParamsClass:(ovEmbParamsClass=loadClass("com.hp.ov.it.ui.OvEmbParams"))),
					"Error connecting to X11 window server\n" + e);
				System.exit(1);
			}
			catch (Exception e)
			{
				OvEmbLogger.logError(
					(ovEmbParamsClass!=null?ovEmbParamsClass:(ovEmbParamsClass=loadClass("com.hp.ov.it.ui.OvEmbParams"))),
					"Bad plaf: " + plaf);
			}
		}
	}


	/**
	* Allows to set the Main reference
	* @param main the main object containing menu and widget items
	*/
	public void setMain(OvEmbMain main)
	{
		m_main = main;
	}


	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need no checked
	 * exception.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
} /* OvEmbApplet */
