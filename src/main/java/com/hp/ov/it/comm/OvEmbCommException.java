package com.hp.ov.it.comm;

/**
 * <p>This exception is thrown by methods of OvEmbComm if the server returns
 * an error or status that should be reported to the user.
 */
public class OvEmbCommException extends Exception
{
	//////////////////////////////////////////////
	// data members

	/**
	 * <p>This object contains the error and status information returned
	 * by server and delivered by this exception.
	 */
	private OvEmbGenericReply m_reply;

	//////////////////////////////////////////////
	// constructor

	public OvEmbCommException(OvEmbGenericReply reply)
	{
		// The reply is kept unchanged. No message is passed to Exception, so getMessage() returns
		// null and details must be taken from getReply().
		m_reply = reply;
	}

	//////////////////////////////////////////////
	// getReply

	public OvEmbGenericReply getReply()
	{
		return m_reply;
	}

}
