package com.hp.ov.it.ui;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads and cache the used resources bundles
 */
public class OvEmbResourceBundles {

	/**
	 * The application general resource bundle
	 */
	public static ResourceBundle ms_ApplGenBundle = null;

	/**
	 * The communication messages resource bundle
	 */
	public static ResourceBundle ms_CommMsgBundle = null;

	/**
	 * The custom apps resource bundle
	 */
	public static ResourceBundle ms_CstmAppBundle = null;

	/**
	 * The general purpose resource bundle
	 */
	public static ResourceBundle ms_GeneralBundle = null;

	/**
	 * The message resource bundle
	 */
	public static ResourceBundle ms_MessageBundle = null;

	/**
	 * The message properties resource bundle
	 */
	public static ResourceBundle ms_MsgPropBundle = null;

	/**
	 * The preferences resource bundle
	 */
	public static ResourceBundle ms_PrefsBundle = null;

	/**
	 * The message template conditions resource bundle
	 */
	public static ResourceBundle ms_TmplCndBundle = null;

	/**
	 * The message templates resource bundle
	 */
	public static ResourceBundle ms_TmplGenBundle = null;

	/**
	 * The tree resource bundle
	 */
	public static ResourceBundle ms_TreeBundle = null;
	
	/*
     * Menu resource bundle
     *
     */
    public static ResourceBundle ms_MenuBundle = null;
    
	/*
     * Main Toolbar resource bundle
     *
     */
    public static ResourceBundle ms_ToolBarBundle = null;

	// Static constructor
	static {
		// The static block loads every bundle for the default locale when the class is first used.
		// Callers can therefore read the public fields without a null check. A bundle that cannot
		// be found throws MissingResourceException, which fails class initialization.
		reloadAllBundles();
	}

	/**
	 * Reloads all the core OV resource bundles.
	 */
	public static synchronized void reloadAllBundles() {
		// Load the core OV resource bundles
		ms_ApplGenBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbApplGenBundle");
		// The fields are assigned one at a time, and readers do not lock. A thread reading during
		// a reload may see some bundles from the old set and some from the new one.
		ms_CommMsgBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbCommMsgBundle");
		ms_CstmAppBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbCstmAppBundle");
		ms_GeneralBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbGeneralBundle");
		ms_MessageBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMessageBundle");
		ms_MsgPropBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMsgPropBundle");
		ms_PrefsBundle   = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbPrefsBundle");
		ms_TmplCndBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbTmplCndBundle");
		// This field's base name is OvEmbMesgTemplGenBundle, which does not follow the field name.
		ms_TmplGenBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMesgTemplGenBundle");
		ms_TreeBundle    = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbTreeBundle");
		ms_MenuBundle    = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMenuBundle");
		ms_ToolBarBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbToolBarBundle");
	}

	/**
	 * Reloads all the used resource bundles for the specified locale.
	 *
	 * @param locale The specified locale
	 */
	public static synchronized void reloadAllBundles(Locale locale) {
		// Load the core OV resource bundles
		ms_ApplGenBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbApplGenBundle", locale);
		// If no bundle exists for this locale, ResourceBundle.getBundle falls back to the default
		// locale and then to the base bundle. It throws only when none of these exist.
		ms_CommMsgBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbCommMsgBundle", locale);
		ms_CstmAppBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbCstmAppBundle", locale);
		ms_GeneralBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbGeneralBundle", locale);
		ms_MessageBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMessageBundle", locale);
		ms_MsgPropBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMsgPropBundle", locale);
		ms_PrefsBundle   = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbPrefsBundle", locale);
		ms_TmplCndBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbTmplCndBundle", locale);
		ms_TmplGenBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMesgTemplGenBundle", locale);
		ms_TreeBundle    = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbTreeBundle", locale);
		ms_MenuBundle    = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbMenuBundle", locale);
		ms_ToolBarBundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles.OvEmbToolBarBundle", locale);
	}

}
