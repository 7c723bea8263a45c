/*
 * Shows the menu item when contextIn is called and hides it when contextOut is called, tying its
 * visibility to the menu's context.
 */
package com.hp.ov.it.ui;

public class OvEmbHiddenJMenuItem extends OvEmbContextualJMenuItem {
    public OvEmbHiddenJMenuItem() {
        super();
    } // OvEmbHiddenJMenuItem()

    public OvEmbHiddenJMenuItem(String menuItemText) {
        super(menuItemText);
    } // OvEmbHiddenJMenuItem(String)

    public void contextIn() {
        this.setVisible(true);
    } // contextIn()

    /**
     * Hides rather than disables, so the item vanishes from the menu instead of showing greyed
     * out.
     */
    public void contextOut() {
        this.setVisible(false);
    } // contextOut()
} // class OvEmbHiddenJMenuItem
