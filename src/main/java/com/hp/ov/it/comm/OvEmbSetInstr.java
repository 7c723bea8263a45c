package com.hp.ov.it.comm;

/**
 * <p>
 * <b>Java counterpart of native HP OpC Embedded Performance class.</b>
 */
public class OvEmbSetInstr extends OvEmbSetId
{
	/* The standard methods */

	/**
	 * OvEmbSetInstr instance initializer.
	 */
	public OvEmbSetInstr() {}

	/**
	 * OvEmbSetInstr instance initializer.
	 */
	public OvEmbSetInstr( String l_Id )
	{
		super( l_Id );
		// The no-arg constructor does not set this label, so toString then shows no class name.
		whichSubClass = "OvEmbSetInstr";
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
	 * Gets the property <i>InstrId</i>.
	 */
	public String getInstrId()
	{
		// InstrId reads and writes the inherited Id. Serialization is OvEmbSetId's, under class id
		// 154.
		return super.getId();
	}

	/**
	 * Sets the property <i>InstrId</i>.
	 */
	public void setInstrId( String l_InstrId )
	{
		super.setId( l_InstrId );
	}

	/**
	 * Creates a new object containing the same logical inner state as this object.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		return ( OvEmbSetInstr ) super.clone();
	}

	/* The instance data */

	private String m_InstrId;

	/* The internal instance constants */

	private static final int m_sClassId = 154;
}
