package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbSetInstrRqst extends OvEmbCommObject
{
    /* The standard methods */

    /**
     * OvEmbSetInstrRqst instance initializer.
     */
    public OvEmbSetInstrRqst() {}

    /**
     * OvEmbSetInstrRqst instance initializer.
     */
    public OvEmbSetInstrRqst( String l_InstrId,
            String l_SubProduct,
            String l_Instruction
            )
    {
        m_InstrId = l_InstrId;
        m_SubProduct = l_SubProduct;
        m_Instruction = l_Instruction;
    }

    /**
     * Returns the ID of this object class.
     */
    public int getClassId()
    {
        // Class id 26 is written first, then three strings.
        return m_sClassId;
    }


    /* The generated methods */

    /**
     * Gets the property <i>InstrId</i>.
     */
    public String getInstrId()
    {
        return m_InstrId;
    }

    /**
     * Sets the property <i>InstrId</i>.
     */
    public void setInstrId( String l_InstrId )
    {
        m_InstrId = l_InstrId;
    }

    /**
     * Gets the property <i>SubProduct</i>.
     */
    public String getSubProduct()
    {
        return m_SubProduct;
    }

    /**
     * Sets the property <i>SubProduct</i>.
     */
    public void setSubProduct( String l_SubProduct )
    {
        m_SubProduct = l_SubProduct;
    }

    /**
     * Gets the property <i>Instruction</i>.
     */
    public String getInstruction()
    {
        return m_Instruction;
    }

    /**
     * Sets the property <i>Instruction</i>.
     */
    public void setInstruction( String l_Instruction )
    {
        m_Instruction = l_Instruction;
    }

    /**
     * Reads the logical inner state from an input stream.
     */
    public void read( OvEmbAgentInputStream stream )
    throws IOException
    {
        // Three strings in the order write emits them: instruction id, subproduct, then
        // instruction text. The class id before them is not consumed here.
        m_InstrId = stream.readString();
        m_SubProduct = stream.readString();
        m_Instruction = stream.readString();
    }

    /**
     * Writes the logical inner state to an output stream.
     */
    public void write( OvEmbAgentOutputStream stream )
    throws IOException
    {
        // Any change to the order of these writes must be matched in read, or the strings land in
        // the wrong fields on the receiving side.
        stream.writeInt( this.getClassId() );
        stream.writeString( m_InstrId );
        stream.writeString( m_SubProduct );
        stream.writeString( m_Instruction );
    }

    /**
     * Creates a new object containing the same logical inner state as this object.
     */
    public Object clone()
    throws CloneNotSupportedException
    {
        // A shallow copy suffices because all three fields are immutable Strings.
        return ( OvEmbSetInstrRqst ) super.clone();
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        // One field per line, then a blank line closing the block.
        buffer.append( "OvEmbSetInstrRqst:\n" );
        buffer.append( "  m_InstrId: " + m_InstrId + "\n" );
        buffer.append( "  m_SubProduct: " + m_SubProduct + "\n" );
        buffer.append( "  m_Instruction: " + m_Instruction + "\n" );
        buffer.append( "\n" );

        return new String( buffer );
    }

    /* The instance data */

    private String m_InstrId;
    private String m_SubProduct;
    private String m_Instruction;

    /* The internal instance constants */

    private static final int m_sClassId = 26;
}
