package com.hp.ov.it.comm;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * All messages which can be exchanged between the java-client and the
 * C++ agent-part are derived from this class.
 *
 * Every CommObject encodes and decodes its data in its own read and write
 * methods. The receiver to use is specified by class_id.
 */

public abstract class OvEmbCommObject implements java.lang.Cloneable
{

	///////////////////////////////////////////////////////////////
	// data members

	/**
	 * <p>
	 * Authentication id with which the message is sent to
	 * the agent.
	 */
	private int m_authenticationId;

	/**
	 * can contain data that is shared between several CommObjects in
	 * a natural way e.g. a MsgListStructur into all messages
	 */
	private Object m_userObject;

	///////////////////////////////////////////////////////////////
	// public methods

	/**
	 * <p>
	 * format message and send it to the given outputstream
	 *
	 * @param os the stream to send the message to
	 * @throws IOException when an error in writing is encountered
	 */
	public void send(OutputStream os) throws IOException
	{
		// encode message data

		ByteArrayOutputStream payload = new ByteArrayOutputStream();
		// The payload is encoded into a buffer first so that its length is known before the header
		// is written.
		write(new OvEmbAgentOutputStream(payload));
		byte [] payloadByte = payload.toByteArray();

		// create header

		ByteArrayOutputStream message = new ByteArrayOutputStream();
		DataOutputStream messageStream = new OvEmbAgentOutputStream(message);

		// The header is four 4-byte ints: payload length, 0, authentication id, 0. That makes 16
		// bytes, so a 20-byte payload is sent as 36 bytes.
		messageStream.writeInt(payloadByte.length);
		messageStream.writeInt(0);
		// This stays 0 until setAuthenticationId() is called.
		messageStream.writeInt(m_authenticationId);
		messageStream.writeInt(0);
		messageStream.write(payloadByte,0,payloadByte.length);

		// now to it

		byte [] dataToSend = message.toByteArray();
		// Header and payload go out in one write, so the stream never holds a header without its
		// payload.
		os.write(dataToSend,0,dataToSend.length);
	}

	/**
	 * <p>
	 * Set the authentication id sent in the message header
	 */
	public void setAuthenticationId(int authenticationId)
	{
		m_authenticationId = authenticationId;
	}

	/**
	 * <p>
	 * read the message data from the given stream
	 *
	 * @param is read message from this stream
	 * @throws IOException when an error in reception is encountered
	 */
	public abstract void read(OvEmbAgentInputStream is) throws IOException;

	/**
	 * <p>
	 * Write message to stream without header
	 *
	 * @param os the stream to send the message to
	 * @throws IOException when an error in writing is encountered
	 */
    public abstract void write(OvEmbAgentOutputStream os) throws IOException;

	/**
	 * <p>
	 * getClassId has to return the class id which
	 * identifies the message object.
	 */
	public abstract int getClassId();

	/**
	 * <p>
	 * Allows to place a user object into CommObject
	 */
	public void setUserObject(Object userObject)
    {
        m_userObject = userObject; 
    }

	/**
	 * <p>
	 * Get user object
	 */
	public Object getUserObject()
    {
        return m_userObject; 
    }

	///////////////////////////////////////////////////////////////
	// Object

    public Object clone() throws CloneNotSupportedException 
	{
		// This is a shallow copy: the user object and any reference fields are shared with the
		// original. Subclasses with mutable fields must copy them, as OvEmbClusterInfo does with
		// its host list.
		OvEmbCommObject newBo = (OvEmbCommObject) super.clone();		
		return newBo; 
	}
}
