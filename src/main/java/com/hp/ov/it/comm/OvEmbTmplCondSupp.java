package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Condition subtype with class ID 290. It adds only a suppress-type byte after the superclass
 * fields.
 */
public class OvEmbTmplCondSupp
    extends OvEmbTmplCond
{
    /**
     * Class ID.
     */
    private final static int m_sClassId = 290;


    /**
     * CondName: SuppressType
     */
    private byte m_SuppType;


    /**
     * Default constructor.
     */
    public OvEmbTmplCondSupp()
    {
    }


    /**
     * Constructor with all parameters. 
     *
     * @param p_SuppType  Value for SuppressType field
     */
    public OvEmbTmplCondSupp(byte p_SuppType)
    {
        m_SuppType=p_SuppType;
    }


    /**
     * Method:    Method that returns the class ID of this object.
     *
     * @return     the class ID.
     */
    public int getClassId()
    {
        return m_sClassId;
    }


    /**
     * Method:    Gets the SuppressType field.
     *
     * @return     SuppressType field
     */
    public byte getSuppType()
    {
        return m_SuppType;
    }


    /**
     * Method:    Sets the SuppressType field.
     *
     * @param p_SuppType  SuppressType field
     */
    public void setSuppType(byte p_SuppType)
    {
        m_SuppType= p_SuppType;
    }


    /**
     * Read the object from the stream.
     *
     * @param  p_in  Input stream
     * @throws  IOException  On I/O error
     */
    public void read(OvEmbAgentInputStream p_in)
        throws IOException
    {
        // Superclass fields first, then the single byte. This mirrors write.
        super.read(p_in);
        // One signed byte, so suppress types from -128 to 127 round-trip unchanged.
        m_SuppType=p_in.readByte();
    }



    /**
     * Write the object to the stream.
     *
     * @param p_out  Output stream
     * @throws  IOException  On I/O error
     */
    public void write(OvEmbAgentOutputStream p_out)
        throws IOException
    {
        // Must stay before the byte so the layout matches read.
        super.write(p_out);

        p_out.writeByte(m_SuppType);
    }


    /**
     * Method:    Shallow copy
     *
     * @return     Shallow copy of this object
     * @throws    CloneNotSupportedException    If an object cannot be cloned
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // A shallow copy duplicates the byte. Nothing mutable of this class's own is shared.
        return (OvEmbTmplCondSupp) super.clone();
    }


    /**
     * Method:    Override of the toString() method.
     *
     * @return     A string representing the object contents.
     */
    public String toString()
    {
        StringBuffer l_sb= new StringBuffer();

        l_sb.append("OvEmbTmplCondSupp:\n");
        l_sb.append("Super class fields:\n");
        l_sb.append(super.toString());
        l_sb.append("Subclass fields:\n");

        l_sb.append("  m_SuppType: " +
            m_SuppType+"\n");
         l_sb.append("\n");

        return new String(l_sb);
    }

}
