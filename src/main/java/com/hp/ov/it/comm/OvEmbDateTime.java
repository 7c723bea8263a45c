package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbParams;
import com.hp.ov.it.ui.OvEmbPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * class OvEmbDateTime
 */
public class OvEmbDateTime {

	/**
	 * Both public methods share these formatters, and the formatters are not thread-safe. Both
	 * methods are synchronized on the class so that only one thread formats at a time.
	 */
	private static SimpleDateFormat usDateFmt;
	private static DateFormat wDateFmt;

    static { usDateFmt = new SimpleDateFormat("MM/dd/yy");
    		// Built once at class load with the default locale in effect then. A later change of
    		// the default locale affects the Locale.US test but not this formatter.
    		wDateFmt = DateFormat.getDateInstance(DateFormat.SHORT);
    }

    /**
     * This method returns a date string for the given time.
     * Numbers of seconds since 1.1.1970 GMT is converted to a date in current locale.
     * The configured time deflection is taken in account.
     * @param ulTime unsigned long number of seconds since 1.1.1970 GMT
     * @return date as string in current locale format.
     */
    public synchronized static String getDateString(int ulTime) {

        // Widen to long before multiplying so seconds become milliseconds without int overflow.
        // For example, 2,000,000,000 s becomes 2,000,000,000,000 ms. The sign is kept, so a
        // negative value maps to a time before 1970.
        long lTime = (long)ulTime * 1000;

        // The deflection is scaled by 1000 like the input, so it is taken in seconds and added as
        // an offset.
        long lTimeDeflection = OvEmbPreferences.StringToTime(OvEmbParams.getParameter("time_deflection")) * 1000L;
        lTime = lTime + lTimeDeflection;

        Date date = new Date( lTime );

        // Only an exact match with Locale.US uses the fixed pattern. Every other locale, including
        // other English ones, gets that locale's short format.
        if (Locale.getDefault().equals(Locale.US) ) 
        {
            return usDateFmt.format(date);
        } 
        else 
        {
            return wDateFmt.format(date);
        }
    }

	private static SimpleDateFormat usTimeFmt;
	private static DateFormat wTimeFmt;

    static { 
    	// 24-hour form for the US case, unlike the US locale's own time format, which uses AM/PM.
    	usTimeFmt = new SimpleDateFormat("HH:mm:ss");
       	wTimeFmt = DateFormat.getTimeInstance(DateFormat.MEDIUM);
   }


    /**
     * This methode returns a time string for the given time.
     * Numbers of seconds since 1.1.1970 GMT is converted to time in current locale.
     * The configured time deflection is taken in account.
     * @param ulTime unsigned long number of seconds since 1.1.1970 GMT
     * @return time as string in current locale format.
     */
    public synchronized static String getTimeString(int ulTime) {

        // Same widening as in getDateString. The cast to long keeps ulTime * 1000 from overflowing
        // int.
        long lTime = (long)ulTime * 1000;

        long lTimeDeflection =  OvEmbPreferences.StringToTime(OvEmbParams.getParameter("time_deflection")) * 1000L;
        lTime = lTime + lTimeDeflection;

        Date date = new Date( lTime);

        if (Locale.getDefault().equals(Locale.US) ) 
        {
            return usTimeFmt.format(date);
        } 
        else 
        {
            return wTimeFmt.format(date);
        }
	}
}
