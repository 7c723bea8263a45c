package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * Condition subtype identified by class ID 289. It holds the values a match applies to a message,
 * plus action flags and an instruction. Its own fields go on the stream after the superclass
 * fields.
 */
public class OvEmbTmplCondMatch
    extends OvEmbTmplCond
{
    /**
     * Class ID.
     */
    private final static int m_sClassId = 289;


    /**
     * CondName: SetMessageText
     */
    private String m_SetMsgText;


    /**
     * CondName: SetMessageObject
     */
    private String m_SetMsgObj;


    /**
     * CondName: SetMessageApplication
     */
    private String m_SetMsgAppl;


    /**
     * CondName: SetMessageGroup
     */
    private String m_SetMsgGroup;


    /**
     * CondName: SetMessageType
     */
    private String m_SetMsgType;


    /**
     * CondName: SetMessageSeverity
     */
    private byte m_SetMsgSeverity;


    /**
     * CondName: DoNotification
     */
    private boolean m_DoNotification;


    /**
     * CondName: SetMessageNode
     */
    private String m_SetMsgNode;


    /**
     * CondName: AutoActionAcknowledge
     */
    private boolean m_AutoActAck;


    /**
     * CondName: AutoActionAnnotation
     */
    private boolean m_AutoActAnno;


    /**
     * CondName: AutoActionCall
     */
    private String m_AutoActCall;


    /**
     * CondName: OperatorActionAcknowledge
     */
    private boolean m_OpActAck;


    /**
     * CondName: OperatorActionAnnotation
     */
    private boolean m_OpActAnno;


    /**
     * CondName: OperatorActionCall
     */
    private String m_OpActCall;


    /**
     * CondName: Instruction
     */
    private String m_Instruction;


    /**
     * CondName: InstructionType
     */
    private byte m_InstrType;


    /**
     * CondName: InstructionParameter
     */
    private String m_InstrPara;


    /**
     * Default constructor.
     */
    public OvEmbTmplCondMatch()
    {
    }


    /**
     * Constructor with all parameters. 
     *
     * @param p_SetMsgText  Value for SetMessageText field
     * @param p_SetMsgObj  Value for SetMessageObject field
     * @param p_SetMsgAppl  Value for SetMessageApplication field
     * @param p_SetMsgGroup  Value for SetMessageGroup field
     * @param p_SetMsgType  Value for SetMessageType field
     * @param p_SetMsgSeverity  Value for SetMessageSeverity field
     * @param p_DoNotification  Value for DoNotification field
     * @param p_SetMsgNode  Value for SetMessageNode field
     * @param p_AutoActAck  Value for AutoActionAcknowledge field
     * @param p_AutoActAnno  Value for AutoActionAnnotation field
     * @param p_AutoActCall  Value for AutoActionCall field
     * @param p_OpActAck  Value for OperatorActionAcknowledge field
     * @param p_OpActAnno  Value for OperatorActionAnnotation field
     * @param p_OpActCall  Value for OperatorActionCall field
     * @param p_Instruction  Value for Instruction field
     * @param p_InstrType  Value for InstructionType field
     * @param p_InstrPara  Value for InstructionParameter field
     */
    public OvEmbTmplCondMatch(String p_SetMsgText, String p_SetMsgObj, String p_SetMsgAppl, String p_SetMsgGroup, String p_SetMsgType, byte p_SetMsgSeverity, boolean p_DoNotification, String p_SetMsgNode, boolean p_AutoActAck, boolean p_AutoActAnno, String p_AutoActCall, boolean p_OpActAck, boolean p_OpActAnno, String p_OpActCall, String p_Instruction, byte p_InstrType, String p_InstrPara)
    {
        // Arguments are stored unchanged with no checks, so null strings and any byte value are
        // accepted here and only meet the stream in write.
        m_SetMsgText=p_SetMsgText;
        m_SetMsgObj=p_SetMsgObj;
        m_SetMsgAppl=p_SetMsgAppl;
        m_SetMsgGroup=p_SetMsgGroup;
        m_SetMsgType=p_SetMsgType;
        m_SetMsgSeverity=p_SetMsgSeverity;
        m_DoNotification=p_DoNotification;
        m_SetMsgNode=p_SetMsgNode;
        m_AutoActAck=p_AutoActAck;
        m_AutoActAnno=p_AutoActAnno;
        m_AutoActCall=p_AutoActCall;
        m_OpActAck=p_OpActAck;
        m_OpActAnno=p_OpActAnno;
        m_OpActCall=p_OpActCall;
        m_Instruction=p_Instruction;
        m_InstrType=p_InstrType;
        m_InstrPara=p_InstrPara;
    }


    /**
     * Method:    Method that returns the class ID of this object.
     *
     * @return     the class ID.
     */
    public int getClassId()
    {
        // Fixed per class, so two instances of this type always report 289 whatever their field
        // values.
        return m_sClassId;
    }


    /**
     * Method:    Gets the SetMessageText field.
     *
     * @return     SetMessageText field
     */
    public String getSetMsgText()
    {
        return m_SetMsgText;
    }


    /**
     * Method:    Sets the SetMessageText field.
     *
     * @param p_SetMsgText  SetMessageText field
     */
    public void setSetMsgText(String p_SetMsgText)
    {
        m_SetMsgText= p_SetMsgText;
    }


    /**
     * Method:    Gets the SetMessageObject field.
     *
     * @return     SetMessageObject field
     */
    public String getSetMsgObj()
    {
        return m_SetMsgObj;
    }


    /**
     * Method:    Sets the SetMessageObject field.
     *
     * @param p_SetMsgObj  SetMessageObject field
     */
    public void setSetMsgObj(String p_SetMsgObj)
    {
        m_SetMsgObj= p_SetMsgObj;
    }


    /**
     * Method:    Gets the SetMessageApplication field.
     *
     * @return     SetMessageApplication field
     */
    public String getSetMsgAppl()
    {
        return m_SetMsgAppl;
    }


    /**
     * Method:    Sets the SetMessageApplication field.
     *
     * @param p_SetMsgAppl  SetMessageApplication field
     */
    public void setSetMsgAppl(String p_SetMsgAppl)
    {
        m_SetMsgAppl= p_SetMsgAppl;
    }


    /**
     * Method:    Gets the SetMessageGroup field.
     *
     * @return     SetMessageGroup field
     */
    public String getSetMsgGroup()
    {
        return m_SetMsgGroup;
    }


    /**
     * Method:    Sets the SetMessageGroup field.
     *
     * @param p_SetMsgGroup  SetMessageGroup field
     */
    public void setSetMsgGroup(String p_SetMsgGroup)
    {
        m_SetMsgGroup= p_SetMsgGroup;
    }


    /**
     * Method:    Gets the SetMessageType field.
     *
     * @return     SetMessageType field
     */
    public String getSetMsgType()
    {
        return m_SetMsgType;
    }


    /**
     * Method:    Sets the SetMessageType field.
     *
     * @param p_SetMsgType  SetMessageType field
     */
    public void setSetMsgType(String p_SetMsgType)
    {
        m_SetMsgType= p_SetMsgType;
    }


    /**
     * Method:    Gets the SetMessageSeverity field.
     *
     * @return     SetMessageSeverity field
     */
    public byte getSetMsgSeverity()
    {
        return m_SetMsgSeverity;
    }


    /**
     * Method:    Sets the SetMessageSeverity field.
     *
     * @param p_SetMsgSeverity  SetMessageSeverity field
     */
    public void setSetMsgSeverity(byte p_SetMsgSeverity)
    {
        m_SetMsgSeverity= p_SetMsgSeverity;
    }


    /**
     * Method:    Gets the DoNotification field.
     *
     * @return     DoNotification field
     */
    public boolean getDoNotification()
    {
        return m_DoNotification;
    }


    /**
     * Method:    Sets the DoNotification field.
     *
     * @param p_DoNotification  DoNotification field
     */
    public void setDoNotification(boolean p_DoNotification)
    {
        m_DoNotification= p_DoNotification;
    }


    /**
     * Method:    Gets the SetMessageNode field.
     *
     * @return     SetMessageNode field
     */
    public String getSetMsgNode()
    {
        return m_SetMsgNode;
    }


    /**
     * Method:    Sets the SetMessageNode field.
     *
     * @param p_SetMsgNode  SetMessageNode field
     */
    public void setSetMsgNode(String p_SetMsgNode)
    {
        m_SetMsgNode= p_SetMsgNode;
    }


    /**
     * Method:    Gets the AutoActionAcknowledge field.
     *
     * @return     AutoActionAcknowledge field
     */
    public boolean getAutoActAck()
    {
        return m_AutoActAck;
    }


    /**
     * Method:    Sets the AutoActionAcknowledge field.
     *
     * @param p_AutoActAck  AutoActionAcknowledge field
     */
    public void setAutoActAck(boolean p_AutoActAck)
    {
        m_AutoActAck= p_AutoActAck;
    }


    /**
     * Method:    Gets the AutoActionAnnotation field.
     *
     * @return     AutoActionAnnotation field
     */
    public boolean getAutoActAnno()
    {
        return m_AutoActAnno;
    }


    /**
     * Method:    Sets the AutoActionAnnotation field.
     *
     * @param p_AutoActAnno  AutoActionAnnotation field
     */
    public void setAutoActAnno(boolean p_AutoActAnno)
    {
        m_AutoActAnno= p_AutoActAnno;
    }


    /**
     * Method:    Gets the AutoActionCall field.
     *
     * @return     AutoActionCall field
     */
    public String getAutoActCall()
    {
        return m_AutoActCall;
    }


    /**
     * Method:    Sets the AutoActionCall field.
     *
     * @param p_AutoActCall  AutoActionCall field
     */
    public void setAutoActCall(String p_AutoActCall)
    {
        m_AutoActCall= p_AutoActCall;
    }


    /**
     * Method:    Gets the OperatorActionAcknowledge field.
     *
     * @return     OperatorActionAcknowledge field
     */
    public boolean getOpActAck()
    {
        return m_OpActAck;
    }


    /**
     * Method:    Sets the OperatorActionAcknowledge field.
     *
     * @param p_OpActAck  OperatorActionAcknowledge field
     */
    public void setOpActAck(boolean p_OpActAck)
    {
        m_OpActAck= p_OpActAck;
    }


    /**
     * Method:    Gets the OperatorActionAnnotation field.
     *
     * @return     OperatorActionAnnotation field
     */
    public boolean getOpActAnno()
    {
        return m_OpActAnno;
    }


    /**
     * Method:    Sets the OperatorActionAnnotation field.
     *
     * @param p_OpActAnno  OperatorActionAnnotation field
     */
    public void setOpActAnno(boolean p_OpActAnno)
    {
        m_OpActAnno= p_OpActAnno;
    }


    /**
     * Method:    Gets the OperatorActionCall field.
     *
     * @return     OperatorActionCall field
     */
    public String getOpActCall()
    {
        return m_OpActCall;
    }


    /**
     * Method:    Sets the OperatorActionCall field.
     *
     * @param p_OpActCall  OperatorActionCall field
     */
    public void setOpActCall(String p_OpActCall)
    {
        m_OpActCall= p_OpActCall;
    }


    /**
     * Method:    Gets the Instruction field.
     *
     * @return     Instruction field
     */
    public String getInstruction()
    {
        return m_Instruction;
    }


    /**
     * Method:    Sets the Instruction field.
     *
     * @param p_Instruction  Instruction field
     */
    public void setInstruction(String p_Instruction)
    {
        m_Instruction= p_Instruction;
    }


    /**
     * Method:    Gets the InstructionType field.
     *
     * @return     InstructionType field
     */
    public byte getInstrType()
    {
        return m_InstrType;
    }


    /**
     * Method:    Sets the InstructionType field.
     *
     * @param p_InstrType  InstructionType field
     */
    public void setInstrType(byte p_InstrType)
    {
        m_InstrType= p_InstrType;
    }


    /**
     * Method:    Gets the InstructionParameter field.
     *
     * @return     InstructionParameter field
     */
    public String getInstrPara()
    {
        return m_InstrPara;
    }


    /**
     * Method:    Sets the InstructionParameter field.
     *
     * @param p_InstrPara  InstructionParameter field
     */
    public void setInstrPara(String p_InstrPara)
    {
        m_InstrPara= p_InstrPara;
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
        // Superclass fields come first on the stream because write calls super.write first.
        // Keeping the super call at the top of both methods keeps them aligned.
        super.read(p_in);
        // Read order and types here must match write field for field. Swapping two strings, or
        // reading a boolean where a byte was written, shifts every later field and corrupts the
        // rest of the object.
        m_SetMsgText=p_in.readString();
        m_SetMsgObj=p_in.readString();
        m_SetMsgAppl=p_in.readString();
        m_SetMsgGroup=p_in.readString();
        m_SetMsgType=p_in.readString();
        // Severity travels as one signed byte, so only values from -128 to 127 survive a round
        // trip.
        m_SetMsgSeverity=p_in.readByte();
        // Booleans are interleaved with strings here, not grouped, and the order must stay exactly
        // as in write.
        m_DoNotification=p_in.readBoolean();
        m_SetMsgNode=p_in.readString();
        m_AutoActAck=p_in.readBoolean();
        m_AutoActAnno=p_in.readBoolean();
        m_AutoActCall=p_in.readString();
        m_OpActAck=p_in.readBoolean();
        m_OpActAnno=p_in.readBoolean();
        m_OpActCall=p_in.readString();
        m_Instruction=p_in.readString();
        // Instruction type is a single byte like severity, and sits between the two trailing
        // strings.
        m_InstrType=p_in.readByte();
        m_InstrPara=p_in.readString();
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
        // The superclass writes its part first, matching the super.read call at the start of read.
        super.write(p_out);

        // Seventeen values follow in a fixed order: five strings, severity byte, notification
        // flag, node string, two flags, auto-action call, two flags, operator-action call,
        // instruction, type byte, parameter. read relies on the same sequence.
        p_out.writeString(m_SetMsgText);
        p_out.writeString(m_SetMsgObj);
        p_out.writeString(m_SetMsgAppl);
        p_out.writeString(m_SetMsgGroup);
        p_out.writeString(m_SetMsgType);
        p_out.writeByte(m_SetMsgSeverity);
        p_out.writeBoolean(m_DoNotification);
        p_out.writeString(m_SetMsgNode);
        p_out.writeBoolean(m_AutoActAck);
        p_out.writeBoolean(m_AutoActAnno);
        p_out.writeString(m_AutoActCall);
        p_out.writeBoolean(m_OpActAck);
        p_out.writeBoolean(m_OpActAnno);
        p_out.writeString(m_OpActCall);
        p_out.writeString(m_Instruction);
        p_out.writeByte(m_InstrType);
        p_out.writeString(m_InstrPara);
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
        // A shallow copy is enough at this level because the fields are strings, bytes and
        // booleans. Strings are immutable, so nothing mutable is shared through them.
        return (OvEmbTmplCondMatch) super.clone();
    }


    /**
     * Method:    Override of the toString() method.
     *
     * @return     A string representing the object contents.
     */
    public String toString()
    {
        // Output is a type header, the superclass text between the two section headers, then one
        // indented line per field and a blank line.
        StringBuffer l_sb= new StringBuffer();

        l_sb.append("OvEmbTmplCondMatch:\n");
        l_sb.append("Super class fields:\n");
        l_sb.append(super.toString());
        l_sb.append("Subclass fields:\n");

        // String concatenation prints a null field as the word null, so unset strings show up here
        // rather than failing.
        l_sb.append("  m_SetMsgText: " +
            m_SetMsgText+"\n");
        l_sb.append("  m_SetMsgObj: " +
            m_SetMsgObj+"\n");
        l_sb.append("  m_SetMsgAppl: " +
            m_SetMsgAppl+"\n");
        l_sb.append("  m_SetMsgGroup: " +
            m_SetMsgGroup+"\n");
        l_sb.append("  m_SetMsgType: " +
            m_SetMsgType+"\n");
        // Bytes print as signed decimals, so a stored 0xFF appears as -1.
        l_sb.append("  m_SetMsgSeverity: " +
            m_SetMsgSeverity+"\n");
        l_sb.append("  m_DoNotification: " +
            m_DoNotification+"\n");
        l_sb.append("  m_SetMsgNode: " +
            m_SetMsgNode+"\n");
        l_sb.append("  m_AutoActAck: " +
            m_AutoActAck+"\n");
        l_sb.append("  m_AutoActAnno: " +
            m_AutoActAnno+"\n");
        l_sb.append("  m_AutoActCall: " +
            m_AutoActCall+"\n");
        l_sb.append("  m_OpActAck: " +
            m_OpActAck+"\n");
        l_sb.append("  m_OpActAnno: " +
            m_OpActAnno+"\n");
        l_sb.append("  m_OpActCall: " +
            m_OpActCall+"\n");
        l_sb.append("  m_Instruction: " +
            m_Instruction+"\n");
        l_sb.append("  m_InstrType: " +
            m_InstrType+"\n");
        l_sb.append("  m_InstrPara: " +
            m_InstrPara+"\n");
         l_sb.append("\n");

        // The result is a fresh String holding the buffer contents at this point.
        return new String(l_sb);
    }

}
