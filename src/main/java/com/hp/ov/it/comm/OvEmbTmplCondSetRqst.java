package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Request with class ID 13. It names a template by name and file, gives a type and a condition
 * name, and carries one condition object and an index.
 */
public class OvEmbTmplCondSetRqst
    extends OvEmbCommObject
{
    /**
     * Class ID.
     */
    private final static int m_sClassId = 13;


    private String m_TmplName;


    private String m_TmplFileName;


    private int m_Type;


    private String m_CondName;


    /**
     * Holds any condition subtype. It is written and read polymorphically, and stays null after
     * the default constructor until set.
     */
    private OvEmbTmplCond m_Cond;


    private int m_Index;


    /**
     * Default constructor.
     */
    public OvEmbTmplCondSetRqst()
    {
    }


    /**
     * Constructor with all parameters. 
     *
     * @param p_TmplName  Value for TmplName field
     * @param p_TmplFileName  Value for TmplFileName field
     * @param p_Type  Value for Type field
     * @param p_CondName  Value for CondName field
     * @param p_Cond  Value for Cond field
     * @param p_Index  Value for Index field
     */
    public OvEmbTmplCondSetRqst(String p_TmplName, String p_TmplFileName, int p_Type, String p_CondName, OvEmbTmplCond p_Cond, int p_Index)
    {
        m_TmplName=p_TmplName;
        m_TmplFileName=p_TmplFileName;
        m_Type=p_Type;
        m_CondName=p_CondName;
        m_Cond=p_Cond;
        m_Index=p_Index;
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
     * Method:    Gets the CondName field.
     *
     * @return     CondName field
     */
    public String getCondName()
    {
        return m_CondName;
    }


    /**
     * Method:    Sets the CondName field.
     *
     * @param p_CondName  CondName field
     */
    public void setCondName(String p_CondName)
    {
        m_CondName= p_CondName;
    }


    /**
     * Method:    Gets the Cond field.
     *
     * @return     Cond field
     */
    public OvEmbTmplCond getCond()
    {
        return m_Cond;
    }


    /**
     * Method:    Sets the Cond field.
     *
     * @param p_Cond  Cond field
     */
    public void setCond(OvEmbTmplCond p_Cond)
    {
        m_Cond= p_Cond;
    }


    /**
     * Method:    Gets the Index field.
     *
     * @return     Index field
     */
    public int getIndex()
    {
        return m_Index;
    }


    /**
     * Method:    Sets the Index field.
     *
     * @param p_Index  Index field
     */
    public void setIndex(int p_Index)
    {
        m_Index= p_Index;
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
        m_TmplName=p_in.readString();
        m_TmplFileName=p_in.readString();
        m_Type=p_in.readInt();
        m_CondName=p_in.readString();
        // The condition's concrete type comes from the stream through the factory, not from this
        // class. A stream object that is not a condition makes the cast throw ClassCastException.
        m_Cond=(OvEmbTmplCond) OvEmbCommObjectFactory.getInstance().read(p_in);

        // Index follows the condition, so the condition's whole encoding must be consumed before
        // this int is read.
        m_Index=p_in.readInt();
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
        // Class ID goes out first, but read starts at the template name. The ID has to be taken
        // off the stream before read is called.
        p_out.writeInt(getClassId());

        p_out.writeString(m_TmplName);
        p_out.writeString(m_TmplFileName);
        p_out.writeInt(m_Type);
        p_out.writeString(m_CondName);
        // The condition writes itself in place. It must be set before write runs, because a null
        // condition throws a NullPointerException here.
        m_Cond.write(p_out);
        p_out.writeInt(m_Index);
    }


    /**
     * Method:    Copy of this object with its own copy of the condition
     *
     * @return     Copy of this object
     * @throws    CloneNotSupportedException    If an object cannot be cloned
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // super.clone copies the references, so the condition would still be shared with the
        // original at this point.
        OvEmbTmplCondSetRqst l_this= (OvEmbTmplCondSetRqst) super.clone();

        // The condition is copied too, so changing the clone's condition leaves the original
        // untouched. A null condition stays null.
        if (m_Cond!=null)
            l_this.m_Cond=(OvEmbTmplCond) m_Cond.clone();

        return l_this;
    }


    /**
     * Method:    Override of the toString() method.
     *
     * @return     A string representing the object contents.
     */
    public String toString()
    {
        StringBuffer l_sb= new StringBuffer();

        l_sb.append("OvEmbTmplCondSetRqst:\n");

        l_sb.append("  m_TmplName: " +
            m_TmplName+"\n");
        l_sb.append("  m_TmplFileName: " +
            m_TmplFileName+"\n");
        l_sb.append("  m_Type: " +
            m_Type+"\n");
        l_sb.append("  m_CondName: " +
            m_CondName+"\n");
        // Nested condition text comes from the condition's own toString, including its section
        // headers and trailing blank line.
        l_sb.append("  m_Cond: " +
            m_Cond+"\n");
        l_sb.append("  m_Index: " +
            m_Index+"\n");
         l_sb.append("\n");

        return new String(l_sb);
    }

}
