/*
 * Maps message severity codes to the icon, display text and background and foreground colours used
 * to show them. Each severity is a distinct single-bit value, and every lookup switches on that
 * value. Any code a lookup does not list, such as SEV_NONE, falls back to the unknown icon and
 * colours. The icons are loaded through the applet singleton when the class is first initialised,
 * so that singleton must exist before any member here is used.
 */
package com.hp.ov.it.ui;

import java.awt.Color;

import javax.swing.ImageIcon;

public class OvEmbMsgSeverity
{
	  /**
	   * Loaded once during static initialisation; whatever loadImageIcon returns, null included,
	   * is what getImageIcon hands back for that level.
	   */
	  private static ImageIcon ms_UnknownIcon = 
		OvEmbApplet.getInstance().loadImageIcon("unknown.16.gif");
	  private static ImageIcon ms_NormalIcon = 
		OvEmbApplet.getInstance().loadImageIcon("normal.16.gif");
	  private static ImageIcon ms_WarningIcon = 
		OvEmbApplet.getInstance().loadImageIcon("warning.16.gif");
	  private static ImageIcon ms_CriticalIcon = 
		OvEmbApplet.getInstance().loadImageIcon("critical.16.gif");
	  private static ImageIcon ms_MinorIcon = 
		OvEmbApplet.getInstance().loadImageIcon("minor.16.gif");
	  private static ImageIcon ms_MajorIcon = 
		OvEmbApplet.getInstance().loadImageIcon("major.16.gif");
		
	  /**
	   * getBgColor and getFgColor look these up with separate but parallel switches, so a new
	   * severity needs a case added to both.
	   */
	  private static Color ms_UnknownBgColor = new Color(0, 128, 255);
	  private static Color ms_UnknownFgColor = Color.white;
	  private static Color ms_NormalBgColor = Color.green;
	  private static Color ms_NormalFgColor = Color.black;
	  private static Color ms_WarningBgColor = Color.cyan;
	  private static Color ms_WarningFgColor = Color.black;
	  private static Color ms_MajorBgColor = new Color(255, 128, 0);
	  private static Color ms_MajorFgColor = Color.black;
	  private static Color ms_MinorBgColor = Color.yellow;
	  private static Color ms_MinorFgColor = Color.black;
	  private static Color ms_CriticalBgColor = Color.red;
	  private static Color ms_CriticalFgColor = Color.white;

	  /**
	   * The levels run as single bits from 0x01 to 0x40, and SEV_UNCHANGED is zero.
	   */
	  public static final byte SEV_UNCHANGED = (byte)0x0;
	  public static final byte SEV_UNKNOWN   = (byte)0x01;
	  public static final byte SEV_NORMAL    = (byte)0x02;
	  public static final byte SEV_WARNING   = (byte)0x04;
	  public static final byte SEV_CRITICAL  = (byte)0x08;
	  public static final byte SEV_MINOR     = (byte)0x10;
	  public static final byte SEV_MAJOR     = (byte)0x20;
	  public static final byte SEV_NONE      = (byte)0x40;

	  // Ownership flags
	  public static final byte SEV_OWNED_BY_NOBODY = (byte)0x0;
	  /**
	   * Ownership values reuse 0x01 and 0x02, the same as SEV_UNKNOWN and SEV_NORMAL, so passing
	   * one to these lookups returns the unknown or normal entry.
	   */
	  public static final byte SEV_OWNED_BY_ME     = (byte)0x01;
	  public static final byte SEV_OWNED_BY_OTHER  = (byte)0x02;

	  /**
	   * The parameter is an int, so a byte severity widens unchanged; SEV_UNCHANGED, SEV_NONE and
	   * negative values all return the unknown icon.
	   */
	  public static ImageIcon getImageIcon(int severity)
	  {
	    switch (severity)
	    {
        case SEV_UNKNOWN:
          return ms_UnknownIcon;
	
		case SEV_NORMAL:
          return ms_NormalIcon;
		
		case SEV_WARNING:
          return ms_WarningIcon;
		
		case SEV_CRITICAL:
          return ms_CriticalIcon;
		
		case SEV_MINOR:
          return ms_MinorIcon;

		case SEV_MAJOR:
          return ms_MajorIcon;

		default:
		  return ms_UnknownIcon;
		}
	  }

  /**
   * Only this lookup has a case for SEV_UNCHANGED; other codes append the raw number with no
   * space, so SEV_NONE yields "Out of range64".
   */
  public static String getString(byte severity)
  {
    switch (severity)
    {
        case SEV_UNCHANGED:
          return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_UNCHANGED");
	
        case SEV_UNKNOWN:
          return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_UNKNOWN");
	
		case SEV_NORMAL:
 		  return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_NORMAL");
       
		case SEV_WARNING:
		  return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_WARNING");
       
		case SEV_CRITICAL:
		  return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_CRITICAL");
		
		case SEV_MINOR:
		  return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_MINOR");

		case SEV_MAJOR:
		  return OvEmbResourceBundles.ms_MessageBundle.getString("SEV_MAJOR");

		default:
	      return "Out of range" + severity;
    }
  }

	  /**
	   * Unlisted codes, including SEV_UNCHANGED and SEV_NONE, get the unknown background.
	   */
	  public static Color getBgColor(byte severity)
	  {
	    switch (severity)
	    {
        case SEV_UNKNOWN:
          return ms_UnknownBgColor;
	
		case SEV_NORMAL:
          return ms_NormalBgColor;
		
		case SEV_WARNING:
          return ms_WarningBgColor;
		
		case SEV_CRITICAL:
          return ms_CriticalBgColor;
		
		case SEV_MINOR:
          return ms_MinorBgColor;

		case SEV_MAJOR:
          return ms_MajorBgColor;

		default:
		  return ms_UnknownBgColor;
		}
	  }

	  /**
	   * Uses the same fallback as getBgColor, so unknown codes get white text on the unknown
	   * background.
	   */
	  public static Color getFgColor(byte severity)
	  {
	    switch (severity)
	    {
        case SEV_UNKNOWN:
          return ms_UnknownFgColor;
	
		case SEV_NORMAL:
          return ms_NormalFgColor;
		
		case SEV_WARNING:
          return ms_WarningFgColor;
		
		case SEV_CRITICAL:
          return ms_CriticalFgColor;
		
		case SEV_MINOR:
          return ms_MinorFgColor;

		case SEV_MAJOR:
          return ms_MajorFgColor;

		default:
		  return ms_UnknownFgColor;
		}
	  }
}
