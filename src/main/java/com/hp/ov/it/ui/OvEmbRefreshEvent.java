package com.hp.ov.it.ui;

/**
 * The event passed to OvEmbRefreshListener.refresh. It carries no data.
 */
public class OvEmbRefreshEvent {
}
