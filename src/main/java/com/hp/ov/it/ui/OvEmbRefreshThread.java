/*
 * Runs periodic refreshes of registered listeners. One shared instance owns the timer and the
 * listener list. Each tick or explicit refresh takes a snapshot of the list and refreshes, on the
 * calling thread, the listeners that decline threading. It then starts a coordinating instance,
 * which gives each threaded listener its own worker instance in the shared group, polls until that
 * group is empty, and then ends the session refresh.
 */
package com.hp.ov.it.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

public class OvEmbRefreshThread implements ActionListener, Runnable {

    private static OvEmbRefreshThread ms_instance = new OvEmbRefreshThread();
    private static int ms_refreshInterval;
    private static boolean ms_refreshEnabled;
    /** The one group that listener threads join and the wait loop polls, shared by all cycles. */
    private static final ThreadGroup m_refreshThreads = new ThreadGroup("ITOSE Refresh Threads");
    private Vector listeners;
    private Timer m_refreshTimer;
    private OvEmbRefreshEvent m_event;
    private OvEmbRefreshListener m_listener;
    private Vector m_threadedListeners;
    private Thread m_refreshThread;

    public static OvEmbRefreshThread getInstance() {
		return ms_instance;    
    }

    private OvEmbRefreshThread() {
	
		// Interval is in seconds; the timer takes milliseconds, e.g. 30 gives 30000.
		ms_refreshInterval = OvEmbParams.getRefreshInterval();
		listeners = new Vector();
		m_refreshTimer = new Timer(ms_refreshInterval*1000,this);
    }

    /**
     * Worker instance for one threaded listener; start places its thread in m_refreshThreads so
     * the wait loop counts it.
     */
    private OvEmbRefreshThread(OvEmbRefreshEvent event, OvEmbRefreshListener listener) {

		m_event = event;
		m_listener = listener;
		start();
	}

    /**
     * Coordinating instance; its thread runs fireThreadedEvents, so the caller returns without
     * waiting for threaded listeners.
     */
    private OvEmbRefreshThread(Vector threadedListeners) {

		m_threadedListeners = threadedListeners;
		m_refreshThread = new Thread(this);
		m_refreshThread.start();
    }

    public static synchronized int getRefreshInterval() {
		return ms_refreshInterval;    
    }
    /**
     * Both delays are reset so the restart in refresh waits a full new interval before the next
     * tick.
     */
    public static synchronized void setRefreshInterval(int t) {
		ms_refreshInterval = t;
		ms_instance.m_refreshTimer.setDelay(ms_refreshInterval*1000);
		ms_instance.m_refreshTimer.setInitialDelay(ms_refreshInterval*1000);
		refresh();
    }
    public static synchronized void setEnabled(boolean b){
	
		// Disabling leaves the timer running; sendRefreshEvents then returns at once on each tick.
		ms_refreshEnabled = b;
		refresh();
    }
    public static synchronized boolean getEnabled(){
		return ms_refreshEnabled;
    }
    public static synchronized void refresh(){
	
		// Stopping first means the refresh done now is followed by a full interval, not by a
		// pending tick.
		ms_instance.m_refreshTimer.stop();
		ms_instance.sendRefreshEvents(false);
		ms_instance.m_refreshTimer.start();
    }

    // forced refresh
    public static synchronized void refresh(boolean force){
	
		ms_instance.m_refreshTimer.stop();
		ms_instance.sendRefreshEvents(force);
		ms_instance.m_refreshTimer.start();
    }

    public synchronized void actionPerformed(ActionEvent event) {

		// timer tick: start refresh events
		sendRefreshEvents(false);
    }
 
    // check to see if any listeners can be refreshed in the foreground, fire events to all those who pass
    private synchronized void fireForegroundEvents(Vector listeners) {
		OvEmbRefreshEvent no_params = new OvEmbRefreshEvent();

		// Each listener is guarded on its own, so one that throws is logged and the rest still
		// refresh.
		for(int i=0; i<listeners.size(); i++)
		    try {
				OvEmbRefreshListener listener = 
				    (OvEmbRefreshListener)listeners.elementAt(i);
				if(!listener.refreshInThread()) {
				    listener.refresh(no_params);
				}
		    }
		    catch(Exception e) {
				OvEmbLogger.logError( this, "Exception in Refresh Listener: " + e );
		    }
	}

    // check to see which listeners can be refreshed in a separate Thread, fire events to all those who pass
    private synchronized void fireThreadedEvents(Vector listeners) {
		OvEmbRefreshEvent no_params = new OvEmbRefreshEvent();

		try {
		    for(int i=0; i<listeners.size(); i++)
				try {
				    OvEmbRefreshListener listener = 
					(OvEmbRefreshListener)listeners.elementAt(i);
				    if(listener.refreshInThread()) {
					new OvEmbRefreshThread(no_params, listener);
				    }
				}
				catch(Exception e) {
				    OvEmbLogger.logError( this, "Exception in Refresh Listener: " + e );
				}
		}

		finally {
		    // wait for all listener threads to finish
		    while(m_refreshThreads.activeCount() > 0)
			try{Thread.sleep(100);}catch(Exception e){};
	    
		    // Reached after the wait loop, which sleeps in 100 ms steps until no thread of the
		    // group is active.
		    OvEmbSessionInfo.endRefresh();
		}
    }
	// start actual refresh information
    private synchronized void sendRefreshEvents( boolean force ) {

		if(!ms_refreshEnabled) return;
	
		OvEmbRefreshEvent no_params = new OvEmbRefreshEvent();
		// When the session reports that no refresh is needed, only a forced refresh continues.
		if(!OvEmbSessionInfo.getInstance().shouldRefresh()){
	    OvEmbLogger.logTrace(this,"shouldRefresh returned false");
	    if(!force){
			return;
	    }
		}
		OvEmbLogger.logTrace(this,"Refresh needed or forced: Creating new RefreshThread.");
		Vector listeners;
		synchronized (this) {
		    // A copy, so listeners added or removed during a refresh do not change the lists being
		    // walked.
		    listeners = (Vector) this.listeners.clone();
		}
		fireForegroundEvents(listeners);
		new OvEmbRefreshThread(listeners);
   }

    /**
     * Given a listener list, it coordinates; given an event and a listener, it refreshes that one
     * listener; the shared instance has neither and does nothing.
     */
    public void run() {

		try {
		    if(m_threadedListeners != null) {
			fireThreadedEvents(m_threadedListeners);
		    }
		    else if(m_event != null && m_listener != null)
			m_listener.refresh(m_event);
		}
		catch(Exception e) {
		    OvEmbLogger.logError( this, "Exception during refresh: " + e );
		}
    }

    public void start() {
		m_refreshThread = new Thread(m_refreshThreads,this);
		m_refreshThread.start();
    }

    public void stop() {
		if ( m_refreshThread != null )
		    m_refreshThread.stop();
		if ( m_refreshTimer != null )
		    m_refreshTimer.stop();
    }
    public synchronized void addRefreshListener(OvEmbRefreshListener l){
		listeners.addElement(l);
    }
    public synchronized void removeRefreshListener(OvEmbRefreshListener l){
		listeners.removeElement(l);
    }
}
