package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbOpActionRqst extends OvEmbCommObject
{
    /* The standard methods */

    /**
     * OvEmbOpActionRqst instance initializer.
     */
    public OvEmbOpActionRqst() {}

    /**
     * OvEmbOpActionRqst instance initializer.
     */
    public OvEmbOpActionRqst( String l_MessageId,
            String l_Display
            )
    {
        m_MessageId = l_MessageId;
        m_Display = l_Display;
    }

    /**
     * Returns the ID of this object class.
     */
    public int getClassId()
    {
        // Class id 45 is written first, then the message id and the display.
        return m_sClassId;
    }


    /* The generated methods */

    /**
     * Gets the property <i>MessageId</i>.
     */
    public String getMessageId()
    {
        return m_MessageId;
    }

    /**
     * Sets the property <i>MessageId</i>.
     */
    public void setMessageId( String l_MessageId )
    {
        m_MessageId = l_MessageId;
    }

    /**
     * Gets the property <i>Display</i>.
     */
    public String getDisplay()
    {
        return m_Display;
    }

    /**
     * Sets the property <i>Display</i>.
     */
    public void setDisplay( String l_Display )
    {
        m_Display = l_Display;
    }

    /**
     * Reads the logical inner state from an input stream.
     */
    public void read( OvEmbAgentInputStream stream )
    throws IOException
    {
        // Both strings are read in the order write emits them, message id then display. The class
        // id before them is not consumed here.
        m_MessageId = stream.readString();
        m_Display = stream.readString();
    }

    /**
     * Writes the logical inner state to an output stream.
     */
    public void write( OvEmbAgentOutputStream stream )
    throws IOException
    {
        // Changing the order of these writes must be matched in read, or the two strings swap on
        // the receiving side.
        stream.writeInt( this.getClassId() );
        stream.writeString( m_MessageId );
        stream.writeString( m_Display );
    }

    /**
     * Creates a new object containing the same logical inner state as this object.
     */
    public Object clone()
    throws CloneNotSupportedException
    {
        // A shallow copy suffices because both fields are immutable Strings.
        return ( OvEmbOpActionRqst ) super.clone();
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        // One field per line, then a blank line closing the block.
        buffer.append( "OvEmbOpActionRqst:\n" );
        buffer.append( "  m_MessageId: " + m_MessageId + "\n" );
        buffer.append( "  m_Display: " + m_Display + "\n" );
        buffer.append( "\n" );

        return new String( buffer );
    }

    /* The instance data */

    private String m_MessageId;
    private String m_Display;

    /* The internal instance constants */

    private static final int m_sClassId = 45;
}
