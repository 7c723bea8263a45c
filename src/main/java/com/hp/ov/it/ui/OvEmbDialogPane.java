/*
 * Base panel for a property dialog. It loads a resource bundle by name under a fixed package
 * prefix and owns an OvEmbDialogPropertyManager. Components are registered with that manager under
 * property names, and reading, setting and change queries for Properties are passed on to it.
 * setFieldsEnabled and enableDiasableDataFields are empty here, and getLabel returns a fixed text.
 */
package com.hp.ov.it.ui;

import java.awt.Component;
import java.awt.SystemColor;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

public class OvEmbDialogPane extends JPanel
{
  public final static int WIDTH = 450;
  public final static int HEIGHT = 350;

  protected OvEmbDialogPropertyManager m_dpm;
  protected ResourceBundle m_bundle;
  protected int  m_typeOfAccess = 0;

  public OvEmbDialogPane(String bundleName)
  {
	  super(true);
	  setSize(WIDTH, HEIGHT);
	  // getBundle throws MissingResourceException when no bundle of that name exists, so
	  // construction fails.
	  m_bundle = ResourceBundle.getBundle("com.hp.ov.it.ui.resources.bundles."+bundleName);
	  m_dpm = new OvEmbDialogPropertyManager();
  }

  public void setFieldsEnabled(boolean enable) {}

  public void addProperty2Mg(String strProperty, Component comp)
  {
	  // Shortcut to register a component with the property manager
	  m_dpm.add(strProperty, comp);
  }

  public Properties getProperties(Properties defaults)
  {
	  return m_dpm.getProperties(defaults);
  }

  public void setProperties(Properties props)
  {
	  m_dpm.setProperties(props);
  }

  public Properties getChangedProperties(Properties defaults)
  {
	  return  m_dpm.getChangedProperties(defaults);
  }
  
  public String getLabel()
  {
  	return "NOLABEL";
  }
  
  public OvEmbDialogPropertyManager getPropertyManager()
  {
  	return m_dpm;
  }

  public void enableDiasableDataFields(int typeOfAccess) {}
 
 /**
  * Set a text zone to enabled or disabled
  */
  protected void setTextEditable(boolean enable, JTextComponent comp)
  {
  	// Only the enabled flag changes here, not editability or background as in setTextPairEditable.
  	comp.setEnabled(enable);
  }

 /**
  * Set a text-label-zone pair to enabled or disabled and also change the
  *       text background according to the enabled status
  */
  public void setTextPairEditable(boolean enable, 
                                  JTextComponent comp, 
                                  JLabel label)
  {
   comp.setEditable(enable);
   label.setEnabled(enable);
   // A disabled field gets the system inactive caption text colour as background, and an enabled
   // one gets the property manager's text background.
   if (! enable)
   {
       comp.setBackground(SystemColor.inactiveCaptionText);
   }
   else
   {
       comp.setBackground(m_dpm.getTextBackground());
   }
   comp.setEnabled(enable);
  }
}
