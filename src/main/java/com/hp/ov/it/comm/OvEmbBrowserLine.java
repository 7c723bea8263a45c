package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * One line of the message browser. It has twenty fields mixing strings, bytes, an int and two
 * booleans, and read() and write() carry them in one fixed order.
 */
public class OvEmbBrowserLine extends OvEmbCommObject
{
    private String m_Id; /* The unique ID */
    private String m_Text; /* The message text */
    private String m_Object; /* The managed object */
    private String m_Application; /* The ITO application */
    private String m_Group; /* The ITO message group */
    /**
     * Severity and the other byte fields are signed in Java. A wire value above 127 reads back
     * negative, e.g. 0xC8 is held as -56.
     */
    private byte m_Severity; /* The severity value */
    private int m_Time; /* Message time */
    private byte m_AutoActionAnnotation; /* Auto action status */
    private byte m_OperActionAnnotation; /* Operators action status */
    private byte m_InstructionType; /* Type of instruction text */
    private String m_Instruction; /* Instruction text */
    private byte m_Unmatched; /* Type of unmatched store */
    private String m_NodeName; /* The originating node */
    /**
     * These flags are return codes and are kept apart from the annotation bytes. On the stream
     * they come after the node name, while the annotations come right after the time.
     */
    private byte m_AutoActionFlag; /* Auto Action return code */
    private byte m_OperActionFlag; /* Operator Action return code */
    private String m_Subproduct; /* Name of subproduct */
    private boolean m_OperActionDefined; /* Operator action defined */
    private boolean m_IsMisc; /* Started by Misc node */
    private byte m_EscalateFlag; /* Escalation flag */
    private byte m_AssignFlag; /* Automatic assignement flag */

    /*
     * The unique class identifier value.
     */
    private final static int m_sClassId = 257;

    /**
     * Constructor
     */
    public OvEmbBrowserLine()
    {
        // Leaves strings null, numbers zero and booleans false until read() or the setters fill
        // them.
        ;
    }

    /**
     * Constructor with parameters
     * @param id The unique ID related to this message in the browser.
     * @param text The message text.
     * @param object The managed object.
     * @param application The ITO application.
     * @param group The ITO message group.
     * @param severity The message severity.
     * @param time The time of receipt of this message in the browser.
     * @param autoActionAnn (byte)
     * @param operActionAnn (byte)
     * @param instructionType (byte)
     * @param instruction (String) Instruction text.
     * @param unmatched (byte) Determines in which unmatched store the message is
     *        to be stored.
     * @param nodeName (String) The originating node name.
     * @param autoActionFlag (byte) The return code from running an auto action.
     * @param operActionFlag (byte) The return code from running an operator
     *        action.
     * @param subproduct (String) The subproduct associated with this
     *        message.
     * @param operActionDefined (boolean) This field contains whether there is
     *        an action or not.
     * @param isMisc (boolean) This field contains whether this message has been
     *        generated through "start misc message" (TRUE).
     * @param escalateFlag (byte) Escalation flag.
     * @param assignFlag (byte) Automatic assignment flag.
     */
    public OvEmbBrowserLine(String id,
                            String text,
                            String object,
                            String application,
                            String group,
                            byte severity,
                            int time,
                            byte autoActionAnn,
                            byte operActionAnn,
                            byte instructionType,
                            String instruction,
                            byte unmatched,
                            String nodeName,
                            byte autoActionFlag,
                            byte operActionFlag,
                            String subproduct,
                            boolean operActionDefined,
                            boolean isMisc,
                            byte escalateFlag,
                            byte assignFlag)
    {
        // The parameters follow the wire order, so this constructor, read() and write() can be
        // checked against each other line by line.
        m_Id = id;
        m_Text = text;
        m_Object = object;
        m_Application = application;
        m_Group = group;
        m_Severity = severity;
        m_Time = time;
        m_AutoActionAnnotation = autoActionAnn;
        m_OperActionAnnotation = operActionAnn;
        m_InstructionType = instructionType;
        m_Instruction = instruction;
        m_Unmatched = unmatched;
        m_NodeName = nodeName;
        m_AutoActionFlag = autoActionFlag;
        m_OperActionFlag = operActionFlag;
        m_Subproduct = subproduct;
        m_OperActionDefined = operActionDefined;
        m_IsMisc = isMisc;
        m_EscalateFlag = escalateFlag;
        m_AssignFlag = assignFlag;
    }

    /**
     * Get Class identifier.
     * @return The CLASSID for this message type.
     */
    public int getClassId()
    {
        return m_sClassId;
    }

    /**
     * Get ID.
     * @return String with Id
     */
    public String getId()
    {
        return m_Id;
    }

    /**
     * Set ID.
     * @param id The unique ID related to this message in the browser.
     */
    public void setId(String id)
    {
        m_Id = id;
    }

    /**
     * Get message text.
     * @return String with message text.
     */
    public String getText()
    {
        return m_Text;
    }

    /**
     * Set message text
     * @param text (String) The message text.
     */
    public void setText(String text)
    {
        m_Text = text;
    }

    /**
     * Get managed object.
     * @return String with managed object.
     */
    public String getObject()
    {
        return m_Object;
    }

    /**
     * Set managed object.
     * @param object (String) The managed object.
     */
    public void setObject(String object)
    {
        m_Object = object;
    }

    /**
     * Get ITO application.
     * @return String with application name.
     */
    public String getApplication()
    {
        return m_Application;
    }

    /**
     * Set ITO application.
     * @param application The ITO application.
     */
    public void setApplication(String application)
    {
        m_Application = application;
    }

    /**
     * Get message group.
     * @return String with group name.
     */
    public String getGroup()
    {
        return m_Group;
    }

    /**
     * Set message group.
     * @param group The ITO message group.
     */
    public void setGroup(String group)
    {
        m_Group = group;
    }

    /**
     * Get message severity.
     * @return byte with severity type.
     */
    public byte getSeverity()
    {
        return m_Severity;
    }

    /**
     * Set message severity.
     * @param severity The message severity.
     */
    public void setSeverity(byte severity)
    {
        m_Severity = severity;
    }

    /**
     * Get message time.
     * @return int with message time.
     */
    public int getTime()
    {
        return m_Time;
    }

    /**
     * Set message time.
     * @param time The time of receipt of this message in the browser.
     */
    public void setTime(int time)
    {
        m_Time = time;
    }

    /**
     * Get auto action annotation.
     * @return byte with auto action annotation.
     */
    public byte getAutoActionAnnotation()
    {
        return m_AutoActionAnnotation;
    }

    /**
     * Set auto action annotation.
     * @param autoAnnotation Status of this auto action.
     */
    public void setAutoActionAnnotation(byte autoAnnotation)
    {
        m_AutoActionAnnotation = autoAnnotation;
    }

    /**
     * Get operator action annotation.
     * @return byte with operator action annotation.
     */
    public byte getOperActionAnnotation()
    {
        return m_OperActionAnnotation;
    }

    /**
     * Set operator action annotation.
     * @param operAnnotation Annotation of Operator Action.
     */
    public void setOperActionAnnotation(byte operAnnotation)
    {
        m_OperActionAnnotation = operAnnotation;
    }

    /**
     * Get instruction type.
     * @return byte with instruction type.
     */
    public byte getInstructionType()
    {
        return m_InstructionType;
    }

    /**
     * Set instruction type.
     * @param instructionType Instructiontype of this message line.
     */
    public void setInstructionType(byte instructionType)
    {
        m_InstructionType = instructionType;
    }

    /**
     * Get instruction.
     * @return String with instruction text.
     */
    public String getInstruction()
    {
        return m_Instruction;
    }

    /**
     * Set instruction.
     * @param instruction Instruction text.
     */
    public void setInstruction(String instruction)
    {
        m_Instruction = instruction;
    }

    /**
     * Get unmatched.
     * @return byte with unmatched.
     */
    public byte getUnmatched()
    {
        return m_Unmatched;
    }

    /**
     * Set unmatched.
     * @param unmatched Determines in which unmatched store the message is
     *        to be stored.
     */
    public void setUnmatched(byte unmatched)
    {
        m_Unmatched = unmatched;
    }

    /**
     * Get node name.
     * @return String with node name.
     */
    public String getNodeName()
    {
        return m_NodeName;
    }

    /**
     * Set node name.
     * @param nodeName The originating node name.
     */
    public void setNodeName(String nodeName)
    {
        m_NodeName = nodeName;
    }

    /**
     * Get auto action flag.
     * @return Byte with auto action flag.
     */
    public byte getAutoActionFlag()
    {
        return m_AutoActionFlag;
    }

    /**
     * Set auto action flag.
     * @param returnCode (byte) The return code from running an auto action.
     */
    public void setAutoActionFlag(byte returnCode)
    {
        m_AutoActionFlag = returnCode;
    }

    /**
     * Get operator action flag.
     * @return byte with operator action flag.
     */
    public byte getOperActionFlag()
    {
        return m_OperActionFlag;
    }

    /**
     * Set operator action flag.
     * @param returnCode (byte) The return code from running an operator
     *        action.
     */
    public void setOperActionFlag(byte returnCode)
    {
        m_OperActionFlag = returnCode;
    }

    /**
     * Get subproduct name.
     * @return String with name of subproduct.
     */
    public String getSubproduct()
    {
        return m_Subproduct;
    }

    /**
     * Set subproduct name.
     * @param subproduct (String) The subproduct associated with this message.
     */
    public void setSubproduct(String subproduct)
    {
        m_Subproduct = subproduct;
    }

    /**
     * Get operator action defined flag.
     * @return boolean, True if there is an operator action defined, otherwise
     *         False.
     */
    public boolean getOperActionDefined()
    {
        return m_OperActionDefined;
    }

    /**
     * Set operator action defined flag.
     * @param operActionDefined (boolean) This field contains whether there is
     *        an action or not.
     */
    public void setOperActionDefined(boolean operActionDefined)
    {
        m_OperActionDefined = operActionDefined;
    }

    /**
     * Get misc flag.
     * @return boolean, True if this message has been generated through
     *         "start misc message", otherwise False.
     */
    public boolean getIsMisc()
    {
        return m_IsMisc;
    }

    /**
     * Set misc flag.
     * @param isMisc (boolean) This field contains whether this message has been
     *        generated through "start misc message" (TRUE).
     */
    public void setIsMisc(boolean isMisc)
    {
        m_IsMisc = isMisc;
    }
    /**
     * Get escalate flag.
     * @return (byte)
     */
    public byte getEscalateFlag()
    {
        return m_EscalateFlag;
    }
    /**
     * Set escalate flag.
     * @param escalateFlag (byte) Escalation flag.
     */
    public void setEscalateFlag(byte escalateFlag)
    {
        m_EscalateFlag = escalateFlag;
    }
    /**
     * Get assign flag.
     * @return (byte)
     */
    public byte getAssignFlag()
    {
        return m_AssignFlag;
    }
    /**
     * Set assign flag.
     * @param assignFlag (byte) Automatic assignment flag.
     */
    public void setAssignFlag(byte assignFlag)
    {
        m_AssignFlag = assignFlag;
    }
    /**
     * Reads information of this object from an object input stream.
     * @param in The agent specific input stream.
     * @exception java.io.IOException
     */
    public void read(OvEmbAgentInputStream in) throws IOException
    {
        // The class id that write() puts first is not read here, so the caller must have consumed
        // it. Every field below must keep its position as in write(): reordering a field, or
        // adding one on one side only, shifts every field after it.
        m_Id = in.readString();
        m_Text = in.readString();
        m_Object = in.readString();
        m_Application = in.readString();
        m_Group = in.readString();
        // From here strings and fixed-size values alternate. Changing a type on one side, for
        // example readInt for a byte field, misaligns every field after it.
        m_Severity = in.readByte();
        m_Time = in.readInt();
        m_AutoActionAnnotation = in.readByte();
        m_OperActionAnnotation = in.readByte();
        m_InstructionType = in.readByte();
        m_Instruction = in.readString();
        m_Unmatched = in.readByte();
        m_NodeName = in.readString();
        m_AutoActionFlag = in.readByte();
        m_OperActionFlag = in.readByte();
        m_Subproduct = in.readString();
        // The two booleans come in this order: operator action defined, then misc. Swapping them
        // would exchange their meanings without any error, since both have the same type.
        m_OperActionDefined = in.readBoolean();
        m_IsMisc = in.readBoolean();
        m_EscalateFlag = in.readByte();
        // The assign flag is the last field. Whatever follows on the stream belongs to the next
        // record, such as the next line inside an OvEmbBrowserUpdate.
        m_AssignFlag = in.readByte();
    }

    /**
     * Writes information of this object to an object output stream.
     * @param out The agent specific output stream.
     * @exception java.io.IOException
     */
    public void write(OvEmbAgentOutputStream out) throws IOException
    {
        // Emits the class id first so a reader can tell which record follows, then the twenty
        // fields in the order read() expects. A new field must be added at the same position in
        // both methods.
        out.writeInt(getClassId());
        out.writeString(m_Id);
        out.writeString(m_Text);
        out.writeString(m_Object);
        out.writeString(m_Application);
        out.writeString(m_Group);
        out.writeByte(m_Severity);
        out.writeInt(m_Time);
        out.writeByte(m_AutoActionAnnotation);
        out.writeByte(m_OperActionAnnotation);
        out.writeByte(m_InstructionType);
        out.writeString(m_Instruction);
        out.writeByte(m_Unmatched);
        out.writeString(m_NodeName);
        out.writeByte(m_AutoActionFlag);
        out.writeByte(m_OperActionFlag);
        out.writeString(m_Subproduct);
        out.writeBoolean(m_OperActionDefined);
        out.writeBoolean(m_IsMisc);
        out.writeByte(m_EscalateFlag);
        out.writeByte(m_AssignFlag);
    }

    /**
     * Clone this message object.
     * @exception java.lang.CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException
    {
        // A field copy is enough, because every field is a primitive or an immutable String and
        // the copy shares nothing that can change.
        OvEmbBrowserLine cloneObject = (OvEmbBrowserLine)super.clone();
        return cloneObject;
    }

    /**
     * Produces a readable string of this object.
     */
    public String toString()
    {
        // Byte fields print as signed decimals through string concatenation, so a stored 0xC8
        // shows as -56. Null strings print as "null".
        StringBuffer buf = new StringBuffer();
        buf.append("OvEmbBrowserLine:\n");
        buf.append("  m_Id: " + m_Id + "\n");
        buf.append("  m_Text: " + m_Text + "\n");
        buf.append("  m_Object: " + m_Object + "\n");
        buf.append("  m_Application: " + m_Application + "\n");
        buf.append("  m_Group: " + m_Group + "\n");
        buf.append("  m_Severity: " + m_Severity + "\n");
        buf.append("  m_Time: " + m_Time + "\n");
        buf.append("  m_AutoActionAnnotation: " + m_AutoActionAnnotation + "\n");
        buf.append("  m_OperActionAnnotation: " + m_OperActionAnnotation + "\n");
        buf.append("  m_InstructionType: " + m_InstructionType + "\n");
        buf.append("  m_Instruction: " + m_Instruction + "\n");
        buf.append("  m_Unmatched: " + m_Unmatched + "\n");
        buf.append("  m_NodeName: " + m_NodeName + "\n");
        buf.append("  m_AutoActionFlag: " + m_AutoActionFlag + "\n");
        buf.append("  m_OperActionFlag: " + m_OperActionFlag + "\n");
        buf.append("  m_Subproduct: " + m_Subproduct + "\n");
        buf.append("  m_OperActionDefined: " + m_OperActionDefined + "\n");
        buf.append("  m_IsMisc: " + m_IsMisc + "\n");
        buf.append("  m_EscalateFlag: " + m_EscalateFlag + "\n");
        buf.append("  m_AssignFlag: " + m_AssignFlag + "\n");
        buf.append("\n");
        return new String(buf);
    }
}
