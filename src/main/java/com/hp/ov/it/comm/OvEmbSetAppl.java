package com.hp.ov.it.comm;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbSetAppl extends OvEmbSetId
{
	/* The standard methods */

	/**
	 * OvEmbSetAppl instance initializer.
	 */
	public OvEmbSetAppl() {}

	/**
	 * OvEmbSetAppl instance initializer.
	 */
	public OvEmbSetAppl( String l_Id )
	{
		super( l_Id );
		// Only this constructor sets the label. The no-arg one leaves whichSubClass empty, so
		// toString then shows no class name.
		whichSubClass = "OvEmbSetAppl";
	}

	/**
	 * Returns the ID of this object class.
	 */
	public int getClassId()
	{
		return m_sClassId;
	}


	/* The generated methods */

	/**
	 * Gets the property <i>ApplId</i>.
	 */
	public String getApplId()
	{
		// ApplId is the inherited Id, so read and write come from OvEmbSetId under class id 218.
		return super.getId();
	}

	/**
	 * Sets the property <i>ApplId</i>.
	 */
	public void setApplId( String l_ApplId )
	{
		super.setId( l_ApplId );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		return ( OvEmbSetAppl ) super.clone();
	}

	/* The internal instance constants */

	private static final int m_sClassId = 218;
}
