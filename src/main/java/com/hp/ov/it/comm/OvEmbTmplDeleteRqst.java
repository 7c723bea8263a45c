package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Delete request with class ID 95. It holds subproduct, template name, an int type and the parent
 * group under which the template is deleted.
 */
public class OvEmbTmplDeleteRqst
    extends OvEmbCommObject
{
    /**
     * Class ID.
     */
    private final static int m_sClassId = 95;


    /**
     * Subproduct name.
     */
    private String m_subproduct;


    /**
     * Template name.
     */
    private String m_templateName;


    /**
     * Template type.
     */
    private int m_type;


    /**
     * name of a parent group in a tree, where a template is to be deleted
     */
    private String m_parentGroupName;


    /**
     * Default constructor.
     */
    public OvEmbTmplDeleteRqst()
    {
    }


    /**
     * Constructor with all parameters. 
     *
     * @param p_subproduct  Value for subproduct field
     * @param p_templateName  Value for templateName field
     * @param p_type  Value for type field
     * @param p_parentGroupName  Value for parentGroupName field
     */
    public OvEmbTmplDeleteRqst(String p_subproduct, String p_templateName, int p_type, String p_parentGroupName)
    {
        m_subproduct=p_subproduct;
        m_templateName=p_templateName;
        m_type=p_type;
        m_parentGroupName=p_parentGroupName;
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
     * Method:    Gets the subproduct field.
     *
     * @return     subproduct field
     */
    public String getSubproduct()
    {
        return m_subproduct;
    }


    /**
     * Method:    Sets the subproduct field.
     *
     * @param p_subproduct  subproduct field
     */
    public void getSubproduct(String p_subproduct)
    {
        // This one-argument overload of getSubproduct assigns the field. Callers set the
        // subproduct through this name.
        m_subproduct= p_subproduct;
    }


    /**
     * Method:    Gets the templateName field.
     *
     * @return     templateName field
     */
    public String getTemplateName()
    {
        return m_templateName;
    }


    /**
     * Method:    Sets the templateName field.
     *
     * @param p_templateName  templateName field
     */
    public void setTemplateName(String p_templateName)
    {
        m_templateName= p_templateName;
    }


    /**
     * Method:    Gets the type field.
     *
     * @return     type field
     */
    public int getType()
    {
        return m_type;
    }


    /**
     * Method:    Sets the type field.
     *
     * @param p_type  type field
     */
    public void setType(int p_type)
    {
        m_type= p_type;
    }


    /**
     * Method:    Gets the parentGroupName field.
     *
     * @return     parentGroupName field
     */
    public String getParentGroupName()
    {
        return m_parentGroupName;
    }


    /**
     * Method:    Sets the parentGroupName field.
     *
     * @param p_parentGroupName  parentGroupName field
     */
    public void setParentGroupName(String p_parentGroupName)
    {
        m_parentGroupName= p_parentGroupName;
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
        // Fields are read in the order write emits them after the class ID: subproduct, name,
        // type, parent group.
        m_subproduct=p_in.readString();
        m_templateName=p_in.readString();
        // Type is a full int here, unlike the byte-sized values in the condition classes.
        m_type=p_in.readInt();
        m_parentGroupName=p_in.readString();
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
        // The class ID is written but not read back by read, so it must be consumed before read is
        // called.
        p_out.writeInt(getClassId());

        p_out.writeString(m_subproduct);
        p_out.writeString(m_templateName);
        p_out.writeInt(m_type);
        p_out.writeString(m_parentGroupName);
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
        // Strings and an int only, so a shallow copy shares nothing mutable.
        return (OvEmbTmplDeleteRqst) super.clone();
    }


    /**
     * Method:    Override of the toString() method.
     *
     * @return     A string representing the object contents.
     */
    public String toString()
    {
        StringBuffer l_sb= new StringBuffer();

        l_sb.append("OvEmbTmplDeleteRqst:\n");

        l_sb.append("  m_subproduct: " +
            m_subproduct+"\n");
        l_sb.append("  m_templateName: " +
            m_templateName+"\n");
        l_sb.append("  m_type: " +
            m_type+"\n");
        l_sb.append("  m_parentGroupName: " +
            m_parentGroupName+"\n");
         // A trailing blank line separates this object's text from whatever follows it.
         l_sb.append("\n");

        return new String(l_sb);
    }

}
