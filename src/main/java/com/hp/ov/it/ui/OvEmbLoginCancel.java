package com.hp.ov.it.ui;

/**
 * A special marker for that case in which the user cancelled
 * the login dialog.
 *
 */
public class OvEmbLoginCancel extends Exception {
}  /* --- end of class OvEmbLoginCancel --- */
