package com.hp.ov.it.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//===========================================================================
//	OvEmbTimeSpinner
//
//---------------------------------------------------------------------------
// 	Custom class implementing a "spinner widget" for entering an interval
//  of time in the form HHMMSS.
//===========================================================================

public class OvEmbTimeSpinner extends JPanel implements AdjustmentListener, KeyListener, FocusListener
{

//---------------------------------------------------------------------------
//	Class constants

private static final int    TEXT_WIDTH  = 3;

/**
 * 99 hours caps the total at 99*3600 + 59*60 + 59 = 359999 seconds, the same clamp SetTimeInterval
 * applies.
 */
private static final int    MAX_HOURS   = 99;
private static final int    MAX_MINUTES = 59;
private static final int    MAX_SECONDS = 59;
/**
 * Field values map to spinner positions as ms_MaxScroll - value. For example, "07" gives position
 * 92.
 */
private static int ms_MaxScroll = 99;

//---------------------------------------------------------------------------
//	Private attributes

private int m_Hour;                     // Current values held
private int m_Min;                      // in spinner
private int m_Sec;

private JTextField m_ActiveEdit;        // Current active edit field
private JTextField  m_EditHour;         // The three fields updated by spinner
private JTextField  m_EditMin;
private JTextField  m_EditSec;
private int         m_ScrollVal;        // Current scrollbar value

private OvEmbSpinner m_Spinner;         // This spinner has no built-in
								        // editor field


  //---------------------------------------------------------------------------
  //	Construct the panel

	public OvEmbTimeSpinner ()
		{
		super ();
		setLayout (new FlowLayout (FlowLayout.LEFT, 1, 0));

    	// Create the JPanel with the text entry and spinner controls.
        m_Spinner = new OvEmbSpinner (1, ms_MaxScroll/2, 1, 0, ms_MaxScroll + 1);
        m_Spinner.setEnabled(true);
        m_Spinner.addAdjustmentListener (this);

        m_EditHour  = new JTextField ("000", TEXT_WIDTH);
        m_EditMin   = new JTextField ("000", TEXT_WIDTH);
        m_EditSec   = new JTextField ("000", TEXT_WIDTH);

        m_EditSec.requestFocus();

        m_EditHour. setToolTipText(getMsg("TIP_REFRESH"));
        m_EditMin.  setToolTipText(getMsg("TIP_REFRESH"));
        m_EditSec.  setToolTipText(getMsg("TIP_REFRESH"));

        m_EditHour. addFocusListener (this);
        m_EditMin.  addFocusListener (this);
        m_EditSec.  addFocusListener (this);

        m_EditHour. addKeyListener (this);
        m_EditMin.  addKeyListener (this);
        m_EditSec.  addKeyListener (this);

        add (m_EditHour);
        add (new JLabel (":"));
        add (m_EditMin);
        add (new JLabel (":"));
        add (m_EditSec);
        add (m_Spinner);

        // Stored values start at 0, so the fields become "00". ValidateTimeInterval then raises
        // 00:00:00 to 00:00:05.
        UpdateTimeInterval ();      // Init internal time values to 0000
								    // and sync display to it
		ValidateTimeInterval ();    // Ensure that internal value >= 5
        m_ActiveEdit    = m_EditSec;

        String a = m_ActiveEdit.getText ();
        try
			{
        	Integer.parseInt (a);
			}
        catch (NumberFormatException nfe)
			{
			}

        // m_ScrollVal is set before setValue. Any adjustment event that setValue triggers then
        // matches it and is ignored.
        m_ScrollVal = (ms_MaxScroll / 2);
        m_Spinner.setValue (m_ScrollVal);

		}   // OvEmbTimeSpinner (constructor)


  //---------------------------------------------------------------------------
  //	Set a time interval in elapsed seconds
  //
  //	Parameters: iSeconds 	The value to set (up to 359999)


	public void
	SetTimeInterval (int iSeconds)
		{
		// 100 hours is 360000 seconds. Anything at or above it becomes 359999, shown as 99:59:59.
		// The 5-second minimum is not applied here.
		final int totalSeconds = 100 * 60 * 60;

		// if larger than largest possible cater for it.
		if (iSeconds >= totalSeconds)
			{
			iSeconds = totalSeconds - 1;
			}

		// For example, 3725 seconds gives 1 hour, then 125 % 60 leaves 2 minutes and 5 seconds,
		// shown as 01:02:05.
		m_Hour = iSeconds   / (60 * 60);
		iSeconds = iSeconds % (60 * 60);
		m_Min  = iSeconds   / 60;
		iSeconds = iSeconds % 60;
		m_Sec  = iSeconds;

		UpdateTimeInterval ();
		}   // SetTimeInterval


  //---------------------------------------------------------------------------
  //	Return the time interval, in elapsed seconds, from the
  // 	panels current settings
  //
  //	Returns: The time interval in seconds


	public int
	GetTimeInterval ()
		{
		// Uses the stored values. Text typed but not yet validated is not included.
		return (m_Hour * 60 * 60) + (m_Min * 60) + m_Sec;
		}   // GetTimeInterval


  //---------------------------------------------------------------------------
  //	Increment the active field by 1 unit, taking into
  // 	account the size limits of each field.


	private void
	IncTimeInterval ()
		{

		// The typed text becomes the base when it parses, otherwise the stored value is kept. Each
		// field clamps at its limit and never carries into the next, so seconds at 59 stay 59.
		if (m_ActiveEdit == m_EditHour)
			{
			String a = m_ActiveEdit.getText ();
			try
				{
				m_Hour = Integer.parseInt (a);
				}
			catch (NumberFormatException nfe)
				{
				}

			m_Hour++;
			if   (m_Hour > MAX_HOURS)
				m_Hour = MAX_HOURS;		// Limit reached
			else if (m_Hour < 0)
				m_Hour = 0;  			// Limit reached
			}
		else
		if (m_ActiveEdit == m_EditMin)
			{
			String a = m_ActiveEdit.getText ();
			try
				{
				m_Min = Integer.parseInt (a);
				}
			catch (NumberFormatException nfe)
				{
				}

			m_Min++;
			if   (m_Min > MAX_MINUTES)
				m_Min = MAX_MINUTES;	// Limit reached
			else if (m_Min < 0)
				m_Min = 0;	    		// Limit reached
			}
		else
		if (m_ActiveEdit == m_EditSec)
			{
			String a = m_ActiveEdit.getText ();
			try
				{
				m_Sec = Integer.parseInt (a);
				}
			catch (NumberFormatException nfe)
				{
				}

			m_Sec++;
			if   (m_Sec > MAX_SECONDS)
				m_Sec = MAX_SECONDS;	// Limit reached
			else if (m_Sec < 0)
				m_Sec = 0;	    		// Limit reached
			}

		UpdateTimeInterval ();

		}   // IncTimeInterval


      //---------------------------------------------------------------------------
      //  Decrement the active field by 1 unit, taking into
      //  account the size limits of each field.


    private void
    DecTimeInterval ()
        {
        // Snapshot of the stored values, restored if the decrement would bring the total under 5
        // seconds.
        int hour = m_Hour;          //  if new time is too small then insert
		int min = m_Min;            //  original time block.
		int sec = m_Sec;

        if (m_ActiveEdit == m_EditHour)
            {
            String a = m_ActiveEdit.getText ();
            try
                {
                m_Hour = Integer.parseInt (a);
                }
            catch (NumberFormatException nfe)
                {
                }

            m_Hour--;
            if   (m_Hour > MAX_HOURS)
                m_Hour = MAX_HOURS;     // Limit reached
            else if (m_Hour < 0)
                m_Hour = 0;             // Limit reached
            }
        else
        if (m_ActiveEdit == m_EditMin)
            {
            String a = m_ActiveEdit.getText ();
            try
                {
                m_Min = Integer.parseInt (a);
                }
            catch (NumberFormatException nfe)
                {
                }

            m_Min--;
            if   (m_Min > MAX_MINUTES)
                m_Min = MAX_MINUTES;    // Limit reached
            else if (m_Min < 0)
                m_Min = 0;              // Limit reached
            }
        else
        if (m_ActiveEdit == m_EditSec)
            {
            String a = m_ActiveEdit.getText ();
            try
                {
                m_Sec = Integer.parseInt (a);
                }
            catch (NumberFormatException nfe)
                {
                }

            m_Sec--;
            if   (m_Sec > MAX_SECONDS)
                m_Sec = MAX_SECONDS;    // Limit reached
            else if (m_Sec < 0)
                m_Sec = 0;              // Limit reached
            }

		// ensure that min time never < 5 sec
        if(GetTimeInterval() < 5)
            {
            // The fields are not rewritten here, so the display keeps its current text.
            m_Hour  = hour;
            m_Min   = min;
            m_Sec   = sec;
            }
        else
            {
			UpdateTimeInterval();
            }
        }   // DecTimeInterval


  //---------------------------------------------------------------------------
  //	Update the display from the internal values.


	private void
	UpdateTimeInterval ()
		{
		// Two-digit display: "00" + 7 is "007", and its last two characters give "07". Values must
		// stay within 0..99.
		String a =  "00" + m_Hour;
        m_EditHour.setText (a.substring (a.length () - 2));

        a = "00" + m_Min;
        m_EditMin.setText (a.substring (a.length () - 2));


        a = "00" + m_Sec;
        m_EditSec.setText (a.substring (a.length () - 2));

		}   // UpdateTimeInterval


  //---------------------------------------------------------------------------
  //	Validate the time interval from the display values


	private void
	ValidateTimeInterval ()
		{
		// An empty field counts as 0. Unparsable text keeps the stored value. Each field is then
		// clamped, so minutes "75" become 59. A total under 5 seconds becomes 00:00:05. The
		// display is always rewritten.
		int hr;
		int min;
		int sec;

        String a = m_EditHour.getText ();
        try
			{
        	hr = Integer.parseInt (a);
			}
        catch (NumberFormatException nfe)
			{
			if (m_EditHour.getText().length () == 0)
				{
		    	hr = 0;
				}
			else
				{
				hr = m_Hour;   	// Original value will be restored
				}
			}

		if (hr < 0)
			{
			hr = 0;
			}
		else
		if (hr > MAX_HOURS)
			{
		    hr = MAX_HOURS;
			}
	    	m_Hour = hr;


		a = m_EditMin.getText ();
		try
			{
		    min = Integer.parseInt (a);
			}
	    catch (NumberFormatException nfe)
			{
			if (m_EditMin.getText().length () == 0)
				{
			    min = 0;
				}
			else
				{
			    min = m_Min;   	// Original value will be restored
				}
			}

		if (min < 0)
			{
			min = 0;
			}
		else
		if (min > MAX_MINUTES)
			{
			min = MAX_MINUTES;
			}
		m_Min = min;


		a = m_EditSec.getText ();
		try
			{
		    sec = Integer.parseInt (a);
			}
	    catch (NumberFormatException nfe)
			{
			if (m_EditSec.getText().length () == 0)
				{
			    sec = 0;
				}
			else
				{
				sec = m_Sec;  	// Original value will be restored
				}
			}

		if (sec < 0)
			{
			sec = 0;
			}
		else
		if (sec > MAX_SECONDS)
			{
			sec = MAX_SECONDS;
			}
		m_Sec = sec;

        // ensure that min time never < 5 sec
		if(GetTimeInterval() < 5)
            {
            m_Hour = 0;
            m_Min  = 0;
            m_Sec  = 5;
            }
        UpdateTimeInterval();
		}   // ValidateTimeInterval


  //---------------------------------------------------------------------------
  //	IMPLEMENTS FocusListener
  //
  //  Called when focus moves to one of the edit fields.


	public void
	focusGained (FocusEvent fe)
		{

        // Set the new current active edit box to the one that has
		// just received the focus.

		m_ActiveEdit = (JTextField) fe.getSource ();
		// The cast assumes only the three JTextFields register this listener. The spinner is
		// positioned from the focused field's value, with unparsable text counted as 0.
		String a = m_ActiveEdit.getText ();
        try
			{
			m_ScrollVal = Integer.parseInt (a);
			}
        catch (NumberFormatException nfe)
			{
			m_ScrollVal = 0;
			}
		m_ScrollVal = ms_MaxScroll - m_ScrollVal;   // Convert value to match scroll direction

        m_Spinner.setValue (m_ScrollVal);

		}   // focusGained


	public void
	focusLost (FocusEvent fe)
		{
		ValidateTimeInterval ();
		}   // focusLost


  //---------------------------------------------------------------------------
  //	IMPLEMENTS AdjustmentListener
  //
  //  Called when the mouse is used to move the spinner in the Timer panel.


	public void
	adjustmentValueChanged (AdjustmentEvent ae)
		{

        int nextButtonVal = m_Spinner.getValue ();   // get spin thumb pos

		// Equal values mean the event came from a programmatic setValue, not the user.
		if (m_Spinner.getValue () == m_ScrollVal)
			return;             // Don't process phantom event as a result
								// of programatically shifting scrollbar

		if (nextButtonVal >= m_ScrollVal)
			{
			DecTimeInterval (); // Up or down arrow used
			}
		else
			{
			IncTimeInterval ();
			}
		m_ScrollVal = nextButtonVal;

		// Focus returns to the field with its text selected, so the next keystroke replaces it.
		m_ActiveEdit.requestFocus ();
		m_ActiveEdit.selectAll ();

		}   // adjustmentValueChanged


  //---------------------------------------------------------------------------
  //	IMPLEMENTS KeyListener
  //
  //  Called whenever a key is pressed inside one of the fields.


	public void
	keyTyped (KeyEvent ke)
		{
		}   // keyTyped


	public void
	keyPressed (KeyEvent ke)
		{
		}   // keyPressed


	public void
	keyReleased (KeyEvent ke)
		{

		// Keeps the spinner position in step with every keystroke, using the same inversion as
		// focusGained.
		String s = m_ActiveEdit.getText ();

        try
			{
            m_ScrollVal = Integer.parseInt (s);
			}
        catch (NumberFormatException nfe)
			{
            m_ScrollVal = 0;
			}

		m_ScrollVal = ms_MaxScroll - m_ScrollVal;

        m_Spinner.setValue (m_ScrollVal);

		// Clamps only once a third character is typed. For example, seconds "123" become 59 and
		// hours "123" become 99.
		if (m_ActiveEdit.getText().length () > 2)
			{
			//We've reached the limit
			ValidateTimeInterval ();
			}

		}   // keyReleased


  //---------------------------------------------------------------------------
  //	TEST


	public static void
	main (String args [])
		{

        JFrame clientFrame;
        clientFrame = new JFrame ("TESTING");
        clientFrame.getContentPane ().setLayout (new BoxLayout (clientFrame.getContentPane(), BoxLayout.X_AXIS));

        OvEmbTimeSpinner timer = new OvEmbTimeSpinner ();

        clientFrame.getContentPane ().add (timer);
        clientFrame.setSize (300, 200);
        Toolkit tk = Toolkit.getDefaultToolkit ();
        Dimension screenSize = tk.getScreenSize ();
        // Centers the 300x200 frame by subtracting half its width and height.
        clientFrame.setLocation ((screenSize.width / 2) - 150, (screenSize.height / 2) - 100);
        clientFrame.show ();

		}   // main


  //---------------------------------------------------------------------------
  //	Internal utility: Get a string from the resources

	private static String
	getMsg (String key)
		{
		return OvEmbResourceBundles.ms_PrefsBundle.getString (key);
		} // getMsg


} // class OvEmbTimeSpinner
