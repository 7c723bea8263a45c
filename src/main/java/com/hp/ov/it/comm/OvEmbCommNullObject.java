package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * <p>
 * This supports transmission of null objects
 */
public class OvEmbCommNullObject extends com.hp.ov.it.comm.OvEmbCommObject
{
	/**
	 * <p>
	 * Unique id used to identify this class to the agent
	 */
	private static final int m_sClassId = 0;

	///////////////////////////////////////////////////////////////
	// public methods

	public int getClassId()
	{
		// Class id 0 marks a null object. write() sends only this id, and read() consumes nothing
		// after it.
		return m_sClassId;
	}

	public void read(OvEmbAgentInputStream is)
		throws IOException
	{
		// no data fields to read
	}

    /**
     * Unlike some message classes, this one writes its own class id first.
     */
    public void write(OvEmbAgentOutputStream os) throws IOException
	{

		// tell it which class we are

		os.writeInt(getClassId());

		// nothing more to do
	}

	public String toString()
	{

		return "OvEmbCommNullObject\n";
	}
}
