package com.hp.ov.it.ui;

/**
 * A context of the user interface, such as "a single message is selected". Each instance is a
 * token of its own: contexts are compared by identity, so equals and hashCode stay Object's.
 */
public class OvEmbContext {
}
