/*
 * Singleton label that shows the most recent status message. Each sender object has at most one
 * message, kept in a table keyed by the sender and in a stack whose last element is displayed;
 * unsetText removes it and the earlier message shows again. A background thread, started by the
 * constructor, wakes on a notification counter, keeps the previous message up for its requested
 * time, then posts the new text to the event dispatch thread.
 */
package com.hp.ov.it.ui;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class OvEmbStatusBar
	extends JLabel
	implements Runnable
{
	//-------------------------------------------------------------------------
	//
	public static OvEmbStatusBar getInstance()
	{
		if (ms_instance == null)
			ms_instance = new OvEmbStatusBar();

		return ms_instance;
	}

	//-------------------------------------------------------------------------
	//
	private static OvEmbStatusBar ms_instance = null;

	//-------------------------------------------------------------------------
	//
	private OvEmbStatusBar()
	{
		super(ms_readyText);
		// The ready message sits at the bottom with hold time 0 and no sender key, so unsetText
		// can never remove it and lastElement always has an element.
		m_messageStack.addElement
		(
		    new StatusMessage(ms_readyText, 0)
		);
		(m_updateThread = new Thread(this)).start();
	}

	//-------------------------------------------------------------------------
	//
	private static final String ms_readyText =
	    OvEmbResourceBundles.ms_GeneralBundle.getString("STATUS_READY");

	//-------------------------------------------------------------------------
	//
	private class StatusMessage
	{
		public StatusMessage(String message, long time)
		{
			m_message = message;
			m_time = time;
		}

		public final String getMessage()
		{
			return m_message;
		}

		public final long getTime()
		{
			return m_time;
		}

		private String m_message;
		private long m_time;
	}

	//-------------------------------------------------------------------------
	//
	public void setText
	(
	    Object  sender,
	    String  message,
	    long    time
	)
	{
		synchronized (this)
		{
			// The sender's earlier message is removed first, so a repeated call replaces it
			// instead of stacking a second one.
			unsetText(sender);
			StatusMessage statusMessage =
			    new StatusMessage(message, time);
			m_messages.put(sender, statusMessage);
			m_messageStack.addElement(statusMessage);
			// A counter rather than a flag: two changes before the thread wakes give a count of 2
			// and two passes of the run loop.
			m_threadNotifications++;
			this.notify();
		}
		// Called after the lock is released, which gives the update thread a chance to run.
		Thread.yield();
	}

	//-------------------------------------------------------------------------
	//
	public void setText(Object sender, String message)
	{
		setText(sender, message, 0);
	}

	//-------------------------------------------------------------------------
	//
	public void unsetText(Object which)
	{
		synchronized (this)
		{
			// An unknown sender changes nothing and sends no notification.
			if (m_messages.containsKey(which))
			{
				StatusMessage message =
				    (StatusMessage) m_messages.get(which);
				m_messages.remove(which);
				m_messageStack.removeElement(message);
				m_threadNotifications++;
				this.notify();
			}
		}
	}

	//-------------------------------------------------------------------------
	//
	private Thread m_updateThread;
	private int m_threadNotifications;
	private Hashtable m_messages = new Hashtable();
	private Vector m_messageStack = new Vector();

	//-------------------------------------------------------------------------
	//
	public void run()
	{
		// The first pass has a hold time of 0, so the first change shows without delay.
		long startTime = System.currentTimeMillis();
		long waitTime = 0;

		while (true)
		{
			synchronized (this)
			{
				try
				{
					while (m_threadNotifications == 0)
						this.wait();
				} catch (InterruptedException e) {}

				// Each pass uses up exactly one notification.
				m_threadNotifications--;

				// keep the previous message visible for its requested time
				long elapsed = System.currentTimeMillis() - startTime;
				// Example: the previous message asked for 2000 ms and 500 ms have passed, so this
				// waits 1500 ms. A time of 0 means no hold. The wait releases this object's lock,
				// so setText and unsetText do not block while it lasts.
				while
				(
				    elapsed < waitTime
				)
				{
					try
					{
						this.wait
						(
						    waitTime - elapsed
						);
					} catch (InterruptedException e) {}
					// Recomputed after each wake-up, because notifies and interrupts can end the
					// wait early.
					elapsed = System.currentTimeMillis() - startTime;
				}
				// Sets the label's own text on the event dispatch thread.
				final String text = ((StatusMessage)
				                         m_messageStack.lastElement())
				                        .getMessage();
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						OvEmbStatusBar.super.setText(text);
					}
				});
				// The hold restarts when text is posted, and the time of the message now shown
				// becomes the hold for the next change. Example: a message with time 3000 delays
				// any change within the next 3 seconds.
				startTime = System.currentTimeMillis();
				waitTime = ((StatusMessage)
				            m_messageStack.lastElement()).getTime();
			}
		}
	}

}
