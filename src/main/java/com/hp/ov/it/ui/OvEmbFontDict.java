/*
 * Holds two 12-point fonts as shared constants: a bold dialog font and a plain monospaced one.
 */
package com.hp.ov.it.ui;

import java.awt.Font;

/**
 * Fonts shared by the windows.
 */
public class OvEmbFontDict {
    public static final Font BOLD_DIALOG = new Font("Dialog", Font.BOLD, 12);
    public static final Font PLAIN_FIXED = new Font("Monospaced", Font.PLAIN, 12);
}
