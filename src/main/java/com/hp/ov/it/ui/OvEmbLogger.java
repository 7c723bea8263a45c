package com.hp.ov.it.ui;

import java.text.DateFormat;
import java.util.Date;

/**
  * Static print methods for errors and traces.  Errors are always printed.<BR>
  * Traces are printed depending on the value of the TRACE parameter. <P>
  *
  */
public class OvEmbLogger {


    public static void logError(Object a_object, String a_msg) {
        print("ERROR", a_object, a_msg);
    }  // --- end of logError() ---


    public static void logError(Object a_object, Object a_msg) {
        print("ERROR", a_object, a_msg);
    }  // --- end of logError() ---


    public static void logTrace(Object a_object, String a_msg) {
        // Nothing is printed when a_object is null, for errors as well, because its class name
        // heads the message.
        if (a_object==null) return;
        if (OvEmbParams.getTrace()) {
            print("TRACE", a_object, a_msg);
        }
    }  // --- end of logTrace() ---


    public static void logTrace(Object a_object, Object a_msg) {
        if (a_object==null) return;
        if (OvEmbParams.getTrace() == true) {
            print("TRACE", a_object, a_msg);
        }
    }  // --- end of logTrace() ---


    private static void print (String a_msgType, Object a_object, String a_msg) {
        if (a_object==null) return;
        // Prints "ERROR MSG, " or "TRACE MSG, ", then the time in the default locale's time format
        // and the class name. The message follows, indented on the next line.
        System.out.println(a_msgType+" MSG, "
                           + DateFormat.getTimeInstance().format(new Date())
                           + ", " + a_object.getClass().getName()
                           + ":\n  " + a_msg );
    }  // --- end of print() ---


    /**
     * Used for exceptions and other values, which are printed through string conversion; a null
     * message prints as "null".
     */
    private static void print (String a_msgType, Object a_object, Object a_msg) {
        if (a_object==null) return;
        System.out.println(a_msgType+ " MSG, "
                           + DateFormat.getTimeInstance().format(new Date())
                           + ", " + a_object.getClass().getName()
                           + ":\n  " + a_msg );
    }  // --- end of print() ---

}
