package com.hp.ov.it.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Static text helpers for labels: line breaking, compound label layout, clipping and mnemonic
 * drawing.
 */
public class OvEmbPlafMacros implements SwingConstants {
    private static String line_separator = System.getProperty("line.separator");
    /**
     * Lets a full separator be skipped in one step, e.g. 2 characters for "\r\n".
     */
    private static int    line_separator_len = line_separator.length();

    private static final int MAX_LENGTH = 300; // max 300 characters in string

    /**
     * Splits text into display lines. Null or empty input gives one empty line, and input over 300
     * characters is cut first. Consecutive separators give empty lines, but a trailing separator
     * adds no empty last line.
     */
    static public String[] breakupLines(String jstr) {

	//    check the characters
	if( jstr == null ) 
	    return new String[] { "" };
      
	if (jstr.length() > MAX_LENGTH) {
	    jstr = jstr.substring(0,MAX_LENGTH);
	}

	int len = jstr.length();
	if( len == 0 )
	    return new String[] { "" };
      

	//    vektor for saving the individual strings
	Vector v = new Vector( 10 );

	//    start of the current line
	int startstr = 0;

	// A line ends at a separator, at the first space once 25 or more characters are on it, or hard
	// at 50 characters. A space is dropped. After a hard break, the current character starts the
	// next line, e.g. 60 letters without spaces give 50 plus 10.
	for( int i=0; i<len; ) {
	//      if we have broken up a line...
	    if( jstr.startsWith( line_separator, i ) ) {
		v.addElement( jstr.substring( startstr, i ) );
		startstr    = i + line_separator_len;
		i = startstr;

	    // if we've got up to 25 chars and a space
	    } else if(i - startstr + 1 > 25 &&
		      jstr.charAt( i ) == ' ') {

		v.addElement( jstr.substring( startstr, i ) );
								
		i++;
		startstr    = i;

	// if we've got up to 50 chars on the line
	    } else if( i - startstr + 1 > 50 ) {

		v.addElement( jstr.substring( startstr, i ) );

		startstr    = i;
		i++;
	    // a lone \n also breaks the line when the separator is longer
	} else if(line_separator_len > 1 ) {
		// The \n itself is dropped, like a full separator.
		if(jstr.charAt( i ) == '\n' ) {
		    v.addElement( jstr.substring( startstr, i ) );
		    startstr    = i + 1;
		    i++;
		// if it doesn't match one of the above cases...
		} else {
		    i++;
		}
	    } else {
		i++;
	    }
				
	}

	//    add whatever is left of the string
	if( startstr != len )
	    v.addElement( jstr.substring( startstr ) );

	//    temporary string array
	String str[] = new String[ v.size() ];

	//    take the substrings put them in an array 
	v.copyInto( str );

	//    return the array of strings
	return str;
    }
    /**
       Compute and return the location of the icons origin, the
       location of origin of the text baseline, and a possibly clipped
       version of the compound labels string.  Locations are computed
       relative to the viewRect rectangle.  The verticalAlignment,
       horizontalAlignment, verticalTextPosition, horizontalTextPosition,
       iconTextGap and textHeight values are used to compute the
       locations and alignments.

       @return the text to use - if the text was clipped, then clipped
       text is returned.

    */
    public static String layoutCompoundLabel(FontMetrics fontMetrics,
					     String text, Icon icon, 
					     int verticalAlignment,
					     int horizontalAlignment, 
					     int verticalTextPosition,
					     int horizontalTextPosition,
					     Rectangle viewR, Rectangle iconR,
					     Rectangle textR, int textIconGap, int textHeight, boolean allowClip) {
	// Determine the width of the space the icon will occupy
      
	if (icon != null) { 
	    iconR.width = icon.getIconWidth();
	    iconR.height = icon.getIconHeight();
	} else {
	    iconR.width = iconR.height = 0;
	}

	// Determine the width of the space the text will occupy

	boolean textIsEmpty = (text == null) || text.equals("");
      
	if (textIsEmpty) {
	    textR.width = textR.height = 0;
	    // Empty or null text becomes "", so the returned text is never null.
	    text = "";
	} else {
	    textR.width = SwingUtilities.computeStringWidth(fontMetrics,text);
	    textR.height = textHeight;
	}
      
	// Determine the gap between the text and icon.
      
	int gap = (textIsEmpty || (icon == null)) ? 0 : textIconGap;

	// Determine available space 
	int availableW = viewR.width;
	if (!textIsEmpty) {
	    if (horizontalTextPosition == CENTER) {
		availableW = viewR.width;
	    } else {
		// Text beside the icon only gets the width left after the icon and the gap. Centered text
		// may use the full view width.
		availableW = viewR.width - (iconR.width + gap);
	    }
	    if (allowClip && textR.width > availableW) {
		text = getClippedText(text, fontMetrics, 
					     availableW);
		textR.width = SwingUtilities.computeStringWidth(fontMetrics,text);
	    }
	}
      
	if (verticalTextPosition == TOP) { 
	    if (horizontalTextPosition != CENTER) {
		textR.y = 0;
	    } else {
		// Text offsets are relative to the icon's top-left corner.
		textR.y = -(textR.height + gap);
	    }
	} else if (verticalTextPosition == CENTER) {
	    textR.y = iconR.height / 2 - textR.height / 2;
	} else {
	    if (horizontalTextPosition != CENTER) {
		textR.y = iconR.height - textR.height;
	    } else {
		textR.y = iconR.height + gap;
	    }
	}

	if (horizontalTextPosition == LEFT) {
	    textR.x = -(textR.width + gap);
	} else if (horizontalTextPosition == CENTER) {
	    textR.x = iconR.width / 2 - textR.width / 2;
	} else {
	    textR.x = iconR.width + gap;
	}

	// Adjust so all points are positive

	int labelR_x = Math.min(iconR.x, textR.x);
	// Bounding box of icon and text. For example, text of width 40 left of a 16-wide icon at x 0
	// with gap 4 gives text x -44, box x -44 and width 60.
	int labelR_width = Math.max(iconR.x + iconR.width, 
				    textR.x + textR.width) - labelR_x;
	int labelR_y = Math.min(iconR.y, textR.y);
	int labelR_height = Math.max(iconR.y + iconR.height, 
				     textR.y + textR.height) - labelR_y;
      
	int dx, dy;
      
	if (verticalAlignment == TOP) {
	    dy = viewR.y - labelR_y;
	} else if (verticalAlignment == CENTER) {
	    // Integer halving can leave the label one pixel off true center.
	    dy = viewR.y + viewR.height / 2 - (labelR_y + labelR_height / 2);
	} else {
	    dy = ((viewR.y + viewR.height) - (labelR_y + labelR_height));
	}
      
	if (horizontalAlignment == LEFT) {
	    dx = viewR.x - labelR_x;
	} else if (horizontalAlignment == CENTER) {
	    dx = viewR.x + viewR.width / 2 - (labelR_x + labelR_width / 2);
	} else {
	    dx = (viewR.x + viewR.width) - (labelR_x + labelR_width);
	}
      
	// Text and icon get the same shift, so their relative placement is kept.
	textR.x += dx;
	textR.y += dy;
      
	iconR.x += dx;
	iconR.y += dy;

	return text;
    }
    /**
     * Keeps the longest prefix that fits together with "...". The ellipsis is always appended,
     * even when the whole text fits, and the result is just "..." if no character fits.
     */
    static public String getClippedText(String text, 
					FontMetrics fontMetrics, 
					int textMaxWidth) {
	final String clipString = "...";
		
	// Add a character at a time until there is no more room.
	int currentWidth = SwingUtilities.computeStringWidth(fontMetrics,clipString);
	int textIndex = 0;
	int textLength = text.length();
	char currentChar;
	while (textIndex < textLength) {
	    currentChar = text.charAt(textIndex);
	    // The starting width already includes "...".
	    currentWidth += fontMetrics.charWidth(currentChar);
	    if (currentWidth > textMaxWidth)
		break;
	    textIndex++;
	}
		
	// Return the appropriate clipped string.
	return text.substring(0, textIndex) + clipString;
    }
    /**
     * Draws str and underlines the earliest occurrence of the mnemonic in either case. mn of 0
     * means none. Returns true only if an underline was drawn.
     */
    static public boolean drawString(Graphics g, String str,int mn,int x, int y) {
	// draw the string and underline the mnemonic character, if any
	boolean result=false;
	int index = -1;
	char uc;
	char lc;
		
	if (mn == 0) 
	    index = -1;
	else {
	    uc = Character.toUpperCase((char)mn);
	    lc = Character.toLowerCase((char)mn);
	    index = str.indexOf(uc);
	    int lcIndex = str.indexOf(lc);
	    if (index == -1) 
		index = lcIndex;
	    else if (lcIndex != -1)
		index = (index < lcIndex ? index : lcIndex);
	}
	g.drawString(str,x,y);
	if (index != -1) {
	    FontMetrics fm = g.getFontMetrics();
	    int mnindex_x = x + fm.stringWidth(str.substring(0, index));
	    int mnindex_y = y;
	    // Draw the mnemonic indicator
	    int charY = mnindex_y + fm.getDescent() - 1;
	    g.fillRect(mnindex_x,charY,
					   fm.charWidth(str.charAt(index)), 1);
			
	}
	if(index==-1)
	    result=false;
	else
	    result=true;
	return result;
    }
}
