package com.hp.ov.it.ui;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A collection of methods to do functional programming and create objects.
 * 
 */
public class OvEmbEnumApply {
    /**
     * Apply this action to each enumeration element
     * 
     * @param e
     *            The enumeration
     * @param action
     *            The action to perform on each element
     */
    public static void forEach(Enumeration e, Action action) {
        // Consumes the enumeration; the action's return value is ignored.
        while (e.hasMoreElements()) {
            action.execute(e.nextElement());
        }
    }

    /**
     * Apply this predicate to enumeration element. If true, apply the supplied
     * action.
     * 
     * @param e
     *            The enumeration
     * @param predicate
     *            if true, apply the action
     * @param action
     *            the action to apply
     */
    public static void forEachIf(Enumeration e, Predicate predicate, Action action) {
        // The predicate and the action each see every element once, in enumeration order.
        while (e.hasMoreElements()) {
            Object o = e.nextElement();

            if (predicate.execute(o) == true) {
                action.execute(o);
            }
        }
    }

    /**
     * Use this predicate to find first enumeration element that the predicate
     * is true on.
     * 
     * @param e
     *            The enumeration to search over.
     * @param predicate
     *            The predicate to test with
     * @return The first object for which the predicate is true.
     */
    public static Object find(Enumeration e, Predicate predicate) {
        // A null return cannot tell "no match" from a matching null element.
        while (e.hasMoreElements()) {
            Object retval = e.nextElement();

            if (predicate.execute(retval) == true) {
                return retval;
            }
        }

        return null;
    }

    /**
     * Use this predicate to find first enumeration element that the predicate
     * is true on and remove it
     * 
     * @param v
     *            The vector to search over and remove element from
     * @param predicate
     *            The predicate to test with
     * @return The first object for which the predicate is true.
     */
    public static Object findAndRemove(Vector v, Predicate predicate) {
        int i = 0;
        Object retval = null;

        // The loop increment runs only after a non-matching element, because break skips it, so i
        // ends as the index of the match.
        for (Enumeration e2 = v.elements(); e2.hasMoreElements(); i++) {
            Object o = e2.nextElement();

            if (predicate.execute(o) == true) {
                retval = o;

                break;
            }
        }

        // Removal waits until enumeration is over. A matching null element is returned as null and
        // stays in the vector.
        if (retval != null) {
            v.removeElementAt(i);
        }
        return retval;
    }

    /**
     * Use this predicate to find all enumeration elements that the predicate is
     * true on
     * 
     * @param e
     *            The enumeration to search over.
     * @param predicate
     *            The predicate to test with
     * @return A vector with all of the object for which the predicate is true.
     */
    public static Vector findAll(Enumeration e, Predicate predicate) {
        // Matches keep their enumeration order; the result is empty, never null, when nothing
        // matches.
        Vector result = new Vector();

        while (e.hasMoreElements()) {
            Object retval = e.nextElement();

            if (predicate.execute(retval) == true) {
                result.addElement(retval);
            }
        }

        return result;
    }

    /** An object for testing purposes */
    public static interface Predicate {
        public abstract boolean execute(Object o);
    }

    /** Use to describe actions to apply to each element. */
    public static interface Action {
        public abstract Object execute(Object o);
    }

    /**
     * Inverts return values
     * 
     */
    public static class Not implements Predicate {
        /** The predicate to test with */
        Predicate m_predicate;

        /**
         * Takes the existing predicate
         * 
         * @param predicate
         *            the predicate to test.
         */
        public Not(Predicate predicate) {
            m_predicate = predicate;
        }

        /**
         * Executes the predicate test
         * 
         * @param o
         *            The object to test
         * @return True if not predicate else false if predicate
         */
        final public boolean execute(Object o) {
            if (m_predicate.execute(o) == true) {
                return false;
            }

            return true;
        }
    } // class Not

    /**
     * Returns true if object equals object
     * 
     */
    public static class ObjectEquals implements Predicate {
        /**
         * Takes the object to test with
         * 
         * @param o
         *            The object to test with
         */
        public ObjectEquals(Object o) {
            m_matchElement = o;
        }

        /**
         * Executes the predicate test
         * 
         * @param o
         *            The object to test
         * @return True if object equals passed in object
         */
        final public boolean execute(Object o) {
            // equals is called on the tested element, so a null element throws
            // NullPointerException; a null match element simply never matches.
            return (o.equals(m_matchElement));
        }

        /** The original object that we want to test against */
        private Object m_matchElement;
    } // class ObjectEquals

    /**
     * Returns true if object is the same object
     * 
     */
    public static class ObjectMatch implements Predicate {
        /**
         * Constructor takes the object to test
         * 
         * @param o
         *            The object to test with
         */
        public ObjectMatch(Object o) {
            m_matchElement = o;
        }

        /**
         * Executes the predicate test
         * 
         * @param o
         *            The object to test if it is the same java object
         * @return True if the identical object
         */
        final public boolean execute(Object o) {
            // Identity comparison, so equal but distinct objects do not match.
            if (o != m_matchElement) {
                return false;
            }

            return true;
        }

        /** The original object that we want to test against */
        private Object m_matchElement;
    } // class ObjectMatch
} // class OvEmbEnumApply
