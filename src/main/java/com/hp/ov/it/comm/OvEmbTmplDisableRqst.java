package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Disable request with class ID 19. Its fields and wire layout match the enable request exactly,
 * so only the class ID tells the two apart on the stream.
 */
public class OvEmbTmplDisableRqst
    extends OvEmbCommObject
{
    /**
     * Class ID.
     */
    private final static int m_sClassId = 19;


    /**
     * The file name comes before the template name here. This is the reverse of the condition set
     * request's order.
     */
    private String m_TmplFileName;


    private String m_TmplName;


    private int m_Type;


    /**
     * Default constructor.
     */
    public OvEmbTmplDisableRqst()
    {
    }


    /**
     * Constructor with all parameters. 
     *
     * @param p_TmplFileName  Value for TmplFileName field
     * @param p_TmplName  Value for TmplName field
     * @param p_Type  Value for Type field
     */
    public OvEmbTmplDisableRqst(String p_TmplFileName, String p_TmplName, int p_Type)
    {
        m_TmplFileName=p_TmplFileName;
        m_TmplName=p_TmplName;
        m_Type=p_Type;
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
     * Method:    Gets the TmplFileName field.
     *
     * @return     TmplFileName field
     */
    public String getTmplFileName()
    {
        return m_TmplFileName;
    }


    /**
     * Method:    Sets the TmplFileName field.
     *
     * @param p_TmplFileName  TmplFileName field
     */
    public void setTmplFileName(String p_TmplFileName)
    {
        m_TmplFileName= p_TmplFileName;
    }


    /**
     * Method:    Gets the TmplName field.
     *
     * @return     TmplName field
     */
    public String getTmplName()
    {
        return m_TmplName;
    }


    /**
     * Method:    Sets the TmplName field.
     *
     * @param p_TmplName  TmplName field
     */
    public void setTmplName(String p_TmplName)
    {
        m_TmplName= p_TmplName;
    }


    /**
     * Method:    Gets the Type field.
     *
     * @return     Type field
     */
    public int getType()
    {
        return m_Type;
    }


    /**
     * Method:    Sets the Type field.
     *
     * @param p_Type  Type field
     */
    public void setType(int p_Type)
    {
        m_Type= p_Type;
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
        // Read order must stay file name, template name, type to match write after the class ID.
        m_TmplFileName=p_in.readString();
        m_TmplName=p_in.readString();
        // Type is a four-byte int.
        m_Type=p_in.readInt();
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
        // The class ID goes first and is not read back by read, so the caller consumes it first.
        // Writing 19 instead of 18 is what turns this into a disable rather than an enable.
        p_out.writeInt(getClassId());

        p_out.writeString(m_TmplFileName);
        p_out.writeString(m_TmplName);
        p_out.writeInt(m_Type);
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
        // Strings and an int only, so a shallow copy is enough.
        return (OvEmbTmplDisableRqst) super.clone();
    }


    /**
     * Method:    Override of the toString() method.
     *
     * @return     A string representing the object contents.
     */
    public String toString()
    {
        StringBuffer l_sb= new StringBuffer();

        l_sb.append("OvEmbTmplDisableRqst:\n");

        l_sb.append("  m_TmplFileName: " +
            m_TmplFileName+"\n");
        l_sb.append("  m_TmplName: " +
            m_TmplName+"\n");
        l_sb.append("  m_Type: " +
            m_Type+"\n");
         l_sb.append("\n");

        return new String(l_sb);
    }

}
