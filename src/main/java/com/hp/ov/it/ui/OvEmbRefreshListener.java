package com.hp.ov.it.ui;

/**
 * Listener of OvEmbRefreshThread's refresh cycles.
 */
public interface OvEmbRefreshListener {
    /**
     * True when refresh should run on a thread of its own rather than on the caller's thread.
     */
    public boolean refreshInThread();

    public void refresh(OvEmbRefreshEvent e);
}
