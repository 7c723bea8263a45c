/*
 * Message-condition pane in event mode, showing unknown, normal, warning and critical severities.
 */
package com.hp.ov.it.ui.resources.dialogs;

public class OvEmbMesgCondEventPane
	extends OvEmbMesgCondMesgPane
{
	public OvEmbMesgCondEventPane() {
		super(true);
	}
}
