package com.hp.ov.it.comm;

import java.io.IOException;

/*
********************************************************************************
    initiator operation mode: REQUEST
    responder operation mode: RESPONSE
********************************************************************************
*/

/**
    This object class contains the details describing a message.
    The details that are contained within this object are needed by the integration
    agent at the time of agent notification. It is the answer to an
    OvEmbMessageDetailsRqst object.

    @see com.hp.ov.it.comm.OvEmbMessageDetailsRqst
*/
public class OvEmbMessageDetails extends OvEmbCommObject
{

    /**
     * Tag that write() sends ahead of every field of this class. read() never reads it, so the
     * receiving side consumes it first and uses it to pick the class to build. It is part of the
     * wire format and must stay different from the tag of the matching request class, which uses
     * 2.
     */
    private static final int m_sClassId = 130;

    /**
     * Fields are declared in the same order as the constructor parameters and the order read() and
     * write() use on the wire. Keeping all four in step makes it easy to check that a new field
     * has been added everywhere.
     */
    private String  m_Id;
    private String  m_Text;
    private String  m_Object;
    private String  m_Appl;
    private String  m_Group;
    private String  m_NodeName;
    private String  m_MsgType;
    /**
     * This is sent with writeInt and read with readInt, as are the other time fields. Widening any
     * of them to long would change the wire layout as well as the type, on both sides.
     */
    private int     m_TimeCreated;
    /**
     * Severity travels as one byte. Neither the constructor nor setSev checks it against the
     * severities listed on getSev, so any byte value is stored and sent.
     */
    private byte    m_Sev;
    private String  m_AutoActionCall;
    private byte    m_AutoActionStatus;
    private byte    m_AutoActionAnnotation;
    private boolean m_AutoActionAck;
    private String  m_OperActionCall;
    private byte    m_OperActionStatus;
    private byte    m_OperActionAnnotation;
    private boolean m_OperActionAck;
    private boolean m_LogOnly;
    private boolean m_Unmatched;
    private boolean m_TroubleTicket;
    private boolean m_AckOnTroubleTicker;
    private boolean m_DoNotification;
    /**
     * This is a combination of the forward mask values, kept in a single byte. Only masks that fit
     * in eight bits can be combined here. Test a single flag with a bitwise AND rather than by
     * comparing the whole value.
     */
    private byte    m_Forward;
    private byte    m_InstructionType;
    private String  m_Instruction;
    private String  m_InstructionPar;
    /**
     * All notifications travel as one string. No list structure or separator check exists in this
     * class.
     */
    private String  m_Notifications;
    private String  m_MsgSource;
    /**
     * Unlike m_Forward, this mask combination is a full int on the wire, so masks beyond the low
     * eight bits can be stored.
     */
    private int     m_MsgSourceType;
    private String  m_OrgMsgText;
    private String  m_ConditionId;
    private String  m_OriginalMsgId;
    private int     m_TimeReceived;
    private int     m_TimeAcknowledged;
    private String  m_OperAcknowledged;
    private boolean m_IsMisc;
    private String  m_MapColoring;
    private String  m_AutoActionNodeName;
    private String  m_OperActionNodeName;
    private byte    m_MpiOutput;
    private byte    m_MpiImmLocAa;
    private byte    m_EscalateFlag;
    private byte    m_AssignFlag;
    /**
     * This is the last field both read and written. A field appended after it must be appended at
     * the same point in read(), write(), toString() and the constructor, or the peer decodes the
     * wrong bytes.
     */
    private boolean m_ReadOnly;


    /**
        Default constructor, used as the basis when reconstructing this object within
        the integration agent.
    */
    public OvEmbMessageDetails() {}

    /**
     * Parameters follow the wire order used by read() and write(). Long runs of neighbouring
     * parameters share a type (String, byte or boolean), so swapping two of them still compiles
     * and fails silently. For example, exchanging AutoActionStatus and AutoActionAnnotation just
     * stores each value in the other field. No argument is checked, and a null String is stored as
     * null.
     */
    public OvEmbMessageDetails(
        String  Id,
        String  Text,
        String  Object,
        String  Appl,
        String  Group,
        String  NodeName,
        String  MsgType,
        int     TimeCreated,
        byte    Sev,
        String  AutoActionCall,
        byte    AutoActionStatus,
        byte    AutoActionAnnotation,
        boolean AutoActionAck,
        String  OperActionCall,
        byte    OperActionStatus,
        byte    OperActionAnnotation,
        boolean OperActionAck,
        boolean LogOnly,
        boolean Unmatched,
        boolean TroubleTicket,
        boolean AckOnTroubleTicker,
        boolean DoNotification,
        byte    Forward,
        byte    InstructionType,
        String  Instruction,
        String  InstructionPar,
        String  Notifications,
        String  MsgSource,
        int     MsgSourceType,
        String  OrgMsgText,
        String  ConditionId,
        String  OriginalMsgId,
        int     TimeReceived,
        int     TimeAcknowledged,
        String  OperAcknowledged,
        boolean IsMisc,
        String  MapColoring,
        String  AutoActionNodeName,
        String  OperActionNodeName,
        byte    MpiOutput,
        byte    MpiImmLocAa,
        byte    EscalateFlag,
        byte    AssignFlag,
        boolean ReadOnly)
    {
        m_Id                   = Id;
        m_Text                 = Text;
        m_Object               = Object;
        m_Appl                 = Appl;
        m_Group                = Group;
        m_NodeName             = NodeName;
        m_MsgType              = MsgType;
        m_TimeCreated          = TimeCreated;
        m_Sev                  = Sev;
        m_AutoActionCall       = AutoActionCall;
        m_AutoActionStatus     = AutoActionStatus;
        m_AutoActionAnnotation = AutoActionAnnotation;
        m_AutoActionAck        = AutoActionAck;
        m_OperActionCall       = OperActionCall;
        m_OperActionStatus     = OperActionStatus;
        m_OperActionAnnotation = OperActionAnnotation;
        m_OperActionAck        = OperActionAck;
        m_LogOnly              = LogOnly;
        m_Unmatched            = Unmatched;
        m_TroubleTicket        = TroubleTicket;
        m_AckOnTroubleTicker   = AckOnTroubleTicker;
        m_DoNotification       = DoNotification;
        m_Forward              = Forward;
        m_InstructionType      = InstructionType;
        m_Instruction          = Instruction;
        m_InstructionPar       = InstructionPar;
        m_Notifications        = Notifications;
        m_MsgSource            = MsgSource;
        m_MsgSourceType        = MsgSourceType;
        m_OrgMsgText           = OrgMsgText;
        m_ConditionId          = ConditionId;
        m_OriginalMsgId        = OriginalMsgId;
        m_TimeReceived         = TimeReceived;
        m_TimeAcknowledged     = TimeAcknowledged;
        m_OperAcknowledged     = OperAcknowledged;
        m_IsMisc               = IsMisc;
        m_MapColoring          = MapColoring;
        m_AutoActionNodeName   = AutoActionNodeName;
        m_OperActionNodeName   = OperActionNodeName;
        m_MpiOutput            = MpiOutput;
        m_MpiImmLocAa          = MpiImmLocAa;
        m_EscalateFlag         = EscalateFlag;
        m_AssignFlag           = AssignFlag;
        m_ReadOnly             = ReadOnly;
    }

    /**
     * write() sends this value before the fields. A subclass that overrides this method changes
     * the tag written for its instances.
     */
    public int getClassId()  //implements OvEmbCommObject
    {
        return m_sClassId;
    }

    /**
        This method gets the message id.
        @return  message id
    */
    public String getId()
    {
        return m_Id;
    }

    /**
        This method sets the message id.
        @param  Id message id
    */
    public void setId(String Id)
    {
        m_Id = Id;
    }

    /**
        This method gets the message text.
        @return  message text
    */
    public String getText()
    {
        return m_Text;
    }

    /**
        This method sets the message text.
        @param  Text message text
    */
    public void setText(String Text)
    {
        m_Text = Text;
    }

    /**
        This method gets the message object.
        @return  message object
    */
    public String getObject()
    {
        return m_Object;
    }

    /**
        This method sets the message object.
        @param  Object message object
    */
    public void setObject(String Object)
    {
        m_Object = Object;
    }

    /**
        This method gets the message application.
        @return  message application
    */
    public String getAppl()
    {
        return m_Appl;
    }

    /**
        This method sets the message application.
        @param  Appl message application
    */
    public void setAppl(String Appl)
    {
        m_Appl = Appl;
    }

    /**
        This method gets the message group.
        @return  message group
    */
    public String getGroup()
    {
        return m_Group;
    }

    /**
        This method sets the message group.
        @param  Group message group
    */
    public void setGroup(String Group)
    {
        m_Group = Group;
    }

    /**
        This method gets the message node name.
        @return  message node name
    */
    public String getNodeName()
    {
        return m_NodeName;
    }

    /**
        This method sets the message node name.
        @param  NodeName message node name
    */
    public void setNodeName(String NodeName)
    {
        m_NodeName = NodeName;
    }

    /**
        This method gets the message type.
        @return  message type
    */
    public String getMsgType()
    {
        return m_MsgType;
    }

    /**
        This method sets the message type.
        @param  MsgType message type
    */
    public void setMsgType(String MsgType)
    {
        m_MsgType = MsgType;
    }

    /**
        This method gets the time at which the message was created.
        @return  message creation time
    */
    public int getTimeCreated()
    {
        return m_TimeCreated;
    }

    /**
        This method sets the time at which the message was created.
        @param  TimeCreated message creation time
    */
    public void setTimeCreated(int TimeCreated)
    {
        // Any int is accepted. No unit or range is enforced here, and the value is sent unchanged.
        m_TimeCreated = TimeCreated;
    }

    /**
        This method gets the severity of the message,
        The severity is defined as one of the following message severities:
        NORMAL,
        WARNING,
        MINOR,
        MAJOR,
        CRITICAL.
        @return  message severity
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public byte getSev()
    {
        return m_Sev;
    }

    /**
        This method sets the severity of the message.
        The severity is defined as one of the following message severities:
        NORMAL,
        WARNING,
        MINOR,
        MAJOR,
        CRITICAL.
        @param  Sev message severity
     */
    public void setSev(byte Sev)
    {
        // Values outside the listed severities are not rejected here.
        m_Sev = Sev;
    }

    /**
        This method gets the message automated action call.
        @return  message automated action call
    */
    public String getAutoActionCall()
    {
        return m_AutoActionCall;
    }

    /**
        This method sets the message automated action call.
        @param  AutoActionCall message automated action call
    */
    public void setAutoActionCall(String AutoActionCall)
    {
        m_AutoActionCall = AutoActionCall;
    }

    /**
        This method gets the status of the message automated action call.
        @return  message automated action call status
    */
    public byte getAutoActionStatus()
    {
        return m_AutoActionStatus;
    }

    /**
        This method sets the status of the message autmated action call.
        @param  AutoActionStatus message proposed automated action call status
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public void setAutoActionStatus(byte AutoActionStatus)
    {
        // Any byte is stored; nothing here checks it against the status constants.
        m_AutoActionStatus = AutoActionStatus;
    }

    /**
        This method gets the message automated action call status annotation.
        @return  message automated action call status annotation
    */
    public byte getAutoActionAnnotation()
    {
        return m_AutoActionAnnotation;
    }

    /**
        This method sets the message automated action call status annotation.
        @param  AutoActionAnnotation  message automated action call status annotation
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public void setAutoActionAnnotation(byte AutoActionAnnotation)
    {
        m_AutoActionAnnotation = AutoActionAnnotation;
    }

    /**
        Indicates if the automated action call is part of the message acknowledgement.
        @return true if part of message acknowledgement; false otherwise
    */
    public boolean getAutoActionAck()
    {
        return m_AutoActionAck;
    }

    /**
        This method sets indicator that declares if the automated action call is part
        of the message acknowledgement.
        @param  AutoActionAck part of message acknowledgement if value is true
    */
    public void setAutoActionAck(boolean AutoActionAck)
    {
        m_AutoActionAck = AutoActionAck;
    }

    /**
        This method gets the message operator initiated action call.
        @return  message operator initiated action call
    */
    public String getOperActionCall()
    {
        return m_OperActionCall;
    }

    /**
        This method sets the message operator initiated action call.
        @param  OperActionCall message operator initiated action call
    */
    public void setOperActionCall(String OperActionCall)
    {
        m_OperActionCall = OperActionCall;
    }

    /**
        This method gets the status of the message operator initiated action call.
        @return message operator initiated action call status
    */
    public byte getOperActionStatus()
    {
        return m_OperActionStatus;
    }

    /**
        This method sets the status of the message operator initiated action call.
        @param  OperActionStatus message proposed operator initiated action call status
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public void setOperActionStatus(byte OperActionStatus)
    {
        m_OperActionStatus = OperActionStatus;
    }

    /**
        This method gets the message operator initiated action call status annotation.
        @return message operator initiated action call status annotation
    */
    public byte getOperActionAnnotation()
    {
        return m_OperActionAnnotation;
    }

    /**
        This method sets the message operator initiated action call status annotation.
        @param  OperActionAnnotation message operator initiated action call status annotation
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public void setOperActionAnnotation(byte OperActionAnnotation)
    {
        m_OperActionAnnotation = OperActionAnnotation;
    }

    /**
        Indicates if the operator initiated action call is part of the message acknowledgement.
        @return true if part of message acknowledgement; false otherwise
    */
    public boolean getOperActionAck()
    {
        return m_OperActionAck;
    }

    /**
        This method sets indicator that declares if the operator initiated action call is part
        of the message acknowledgement.
        @param  OperActionAck part of message acknowledgement if value is true
    */
    public void setOperActionAck(boolean OperActionAck)
    {
        m_OperActionAck = OperActionAck;
    }

    /**
        Indicates if the message has been suppressed by logonly
        @return true if suppressed; false otherwise
    */
    public boolean getLogOnly()
    {
        return m_LogOnly;
    }

    /**
        This method sets indicator that declares if the message has been suppressed by logonly.
        @param  LogOnly suppressed by logonly if value is true
    */
    public void setLogOnly(boolean LogOnly)
    {
        m_LogOnly = LogOnly;
    }

    /**
        Indicates if the message had no matching rule
        @return true if unmatched; false otherwise
    */
    public boolean getUnmatched()
    {
        return m_Unmatched;
    }

    /**
        This method sets indicator that declares if the message had no matching rule.
        @param  Unmatched had no matching rule if value is true
    */
    public void setUnmatched(boolean Unmatched)
    {
        m_Unmatched = Unmatched;
    }

    /**
        Indicates if this message is forwarded for trouble ticket.
        @return true if message hs been forwarded; false otherwise
    */
    public boolean getTroubleTicket()
    {
        return m_TroubleTicket;
    }

    /**
        This method sets indicator that declares if the message is forwarded for trouble ticket.
        @param  TroubleTicket forwarded for trouble ticket if value is true
    */
    public void setTroubleTicket(boolean TroubleTicket)
    {
        m_TroubleTicket = TroubleTicket;
    }

    /**
        Indicates if message is acknowledged on trouble ticket write.
        @return true if message is acknowledged on trouble ticket write; false otherwise
    */
    public boolean getAckOnTroubleTicker()
    {
        return m_AckOnTroubleTicker;
    }

    /**
        This method sets indicator that declares if the message is to be acknowledged
        on trouble ticket write.
        @param  AckOnTroubleTicker to be acknowledged on trouble ticket write if value is true
    */
    public void setAckOnTroubleTicker(boolean AckOnTroubleTicker)
    {
        m_AckOnTroubleTicker = AckOnTroubleTicker;
    }

    /**
        Indicates if the message triggered notification.
        @return true if the message triggered notification; false otherwise
    */
    public boolean getDoNotification()
    {
        return m_DoNotification;
    }

    /**
        This method sets the indicator that declares if the message triggered notification.
        @param  DoNotification triggered notification if value is true
    */
    public void setDoNotification(boolean DoNotification)
    {
        m_DoNotification = DoNotification;
    }

    /**
        This method gets the proposed message forward status.
        The forward status values are determined by the following mask values:
        MASK_FORWARD_TO_PARENT,
        MASK_FORWARD_TO_UD,
        MASK_FORWARD_TO_MSGTARGET.
        @return proposed message forward  status
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public byte getForward()
    {
        return m_Forward;
    }

    /**
        This method sets the proposed message forward status.
        The forward status values are determined by the following mask values:
        MASK_FORWARD_TO_PARENT,
        MASK_FORWARD_TO_UD,
        MASK_FORWARD_TO_MSGTARGET.
        @param  Forward proposed message forward status
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public void setForward(byte Forward)
    {
        // This replaces the whole mask. To add one flag while keeping the others, combine the new
        // mask with the current value from getForward using a bitwise OR.
        m_Forward = Forward;
    }

    /**
        This method gets the message instruction type.
        @return  message instruction type
    */
    public byte getInstructionType()
    {
        return m_InstructionType;
    }

    /**
        This method sets the message instruction type.
        @param  InstructionType message instruction type
    */
    public void setInstructionType(byte InstructionType)
    {
        m_InstructionType = InstructionType;
    }

    /**
        This method gets the message instruction.
        @return message instruction
    */
    public String getInstruction()
    {
        return m_Instruction;
    }

    /**
        This method sets the message instruction.
        @param  Instruction message instruction
    */
    public void setInstruction(String Instruction)
    {
        m_Instruction = Instruction;
    }

    /**
        This method gets the message instruction parameters.
        @return  message instruction parameters
    */
    public String getInstructionPar()
    {
        return m_InstructionPar;
    }

    /**
        This method sets the message instruction parameters.
        @param  InstructionPar message instruction parameters
    */
    public void setInstructionPar(String InstructionPar)
    {
        m_InstructionPar = InstructionPar;
    }

    /**
        This method gets the list of message notifications as a comma seperated string.
        @return  list of message notifications
    */
    public String getNotifications()
    {
        return m_Notifications;
    }

    /**
        This method sets the list of message notifications as a comma seperated string.
        @param  Notifications list of message notifications
    */
    public void setNotifications(String Notifications)
    {
        // This replaces the whole list. To add or remove one notification, rebuild the complete
        // comma separated string; the value is not checked for its format.
        m_Notifications = Notifications;
    }

    /**
        This method gets the message source.
        @return message source
    */
    public String getMsgSource()
    {
        return m_MsgSource;
    }

    /**
        This method sets the message source.
        @param  MsgSource message source
    */
    public void setMsgSource(String MsgSource)
    {
        m_MsgSource = MsgSource;
    }

    /**
        This method gets the type of source for the message.
        The source type values are determined by the following mask values:
        MASK_SRC_MSGINTERCEPTOR,
        MASK_SRC_MSI,
        MASK_SRC_OPCMSGA,
        MASK_SRC_VPO,
        MASK_SRC_MPI,
        MASK_SRC_SNMP,
        MASK_SRC_SNMP_BK,
        MASK_SRC_XMP,
        MASK_SRC_ICMTRAP,
        MASK_SRC_SPI,
        MASK_SRC_SNMP_TH,
        MASK_SRC_VPO_TH,
        MASK_SRC_OPCMON,
        MASK_SRC_OM50,
        MASK_SRC_OPCTRAPI,
        MASK_SRC_CONSOLE.
        @return type of source for the message
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public int getMsgSourceType()
    {
        return m_MsgSourceType;
    }

    /**
        This method sets the type of source for the message.
        The source type values are determined by the following mask values:
        MASK_SRC_MSGINTERCEPTOR,
        MASK_SRC_MSI,
        MASK_SRC_OPCMSGA,
        MASK_SRC_VPO,
        MASK_SRC_MPI,
        MASK_SRC_SNMP,
        MASK_SRC_SNMP_BK,
        MASK_SRC_XMP,
        MASK_SRC_ICMTRAP,
        MASK_SRC_SPI,
        MASK_SRC_SNMP_TH,
        MASK_SRC_VPO_TH,
        MASK_SRC_OPCMON,
        MASK_SRC_OM50,
        MASK_SRC_OPCTRAPI,
        MASK_SRC_CONSOLE.
        @param  MsgSourceType type of source for the message
        @see com.hp.ov.it.comm.OvEmbAgentConstants
    */
    public void setMsgSourceType(int MsgSourceType)
    {
        // This replaces the whole mask. Combine individual source masks with a bitwise OR before
        // calling, since the previous value is discarded.
        m_MsgSourceType = MsgSourceType;
    }

    /**
        This method gets the message original message text.
        @return  message original message text
    */
    public String getOrgMsgText()
    {
        return m_OrgMsgText;
    }

    /**
        This method sets the message original message text.
        @param  OrgMsgText message original message text
    */
    public void setOrgMsgText(String OrgMsgText)
    {
        m_OrgMsgText = OrgMsgText;
    }

    /**
        This method gets the condition id for the message.
        @return  condition id for the message
    */
    public String getConditionId()
    {
        return m_ConditionId;
    }

    /**
        This method sets the condition id for the message.
        @param  ConditionId message condition id
    */
    public void setConditionId(String ConditionId)
    {
        m_ConditionId = ConditionId;
    }

    /**
        This method gets the original message id for the message.
        @return  original message id for the message
    */
    public String getOriginalMsgId()
    {
        return m_OriginalMsgId;
    }

    /**
        This method sets the original message id for the message.
        @param  OriginalMsgId message original message id
    */
    public void setOriginalMsgId(String OriginalMsgId)
    {
        m_OriginalMsgId = OriginalMsgId;
    }

    /**
        This method gets the time at which the message was received.
        @return  time at which the message was received
    */
    public int getTimeReceived()
    {
        return m_TimeReceived;
    }

    /**
        This method sets the time at which the message was received.
        @param  TimeReceived time at which the message was received
    */
    public void setTimeReceived(int TimeReceived)
    {
        m_TimeReceived = TimeReceived;
    }

    /**
        This method gets the time at which the message was acknowledged.
        @return  time at which the message was acknowledged
    */
    public int getTimeAcknowledged()
    {
        return m_TimeAcknowledged;
    }

    /**
        This method sets the time at which the message was acknowledged.
        @param  TimeAcknowledged time at which the message was acknowledged
    */
    public void setTimeAcknowledged(int TimeAcknowledged)
    {
        m_TimeAcknowledged = TimeAcknowledged;
    }

    /**
        This method gets the operator that acknowledged the message.
        @return  operator that acknowledged the message
    */
    public String getOperAcknowledged()
    {
        return m_OperAcknowledged;
    }

    /**
        This method sets the operator that acknowledged the message.
        @param  OperAcknowledged operator that acknowledged the message
    */
    public void setOperAcknowledged(String OperAcknowledged)
    {
        m_OperAcknowledged = OperAcknowledged;
    }

    /**
        Indicates if the message is not in the message group
        <i>Opc-Op</i> or <i>Opc-AP</i>
        @return true if the message is not in the message group; false otherwise
    */
    public boolean getIsMisc()
    {
        return m_IsMisc;
    }

    /**
        This method sets a boolean value to declare that the message
        is not in the message group <i>Opc-Op</i> or <i>Opc-AP</i>. In other
        words, if a value of true is given to this method, then <i>getIsMisc</i>
        returns a value of true when used at a later time.

        @param  IsMisc not in the message group if value is true
    */
    public void setIsMisc(boolean IsMisc)
    {
        m_IsMisc = IsMisc;
    }

    /**
        Gets the message coloring.
        @return  message coloring
    */
    public String getMapColoring()
    {
        return m_MapColoring;
    }

    /**
        Sets the message coloring.
        @param  MapColoring the message coloring
    */
    public void setMapColoring(String MapColoring)
    {
        m_MapColoring = MapColoring;
    }

    /**
        This method gets the the name of the managed node on which the automated action runs.
        @return  the name of the managed node on which the automated action runs
    */
    public String getAutoActionNodeName()
    {
        return m_AutoActionNodeName;
    }

    /**
        This method sets the name of the managed node on which the automated action runs.
        @param  AutoActionNodeName the name of the managed node on which the automated action runs
    */
    public void setAutoActionNodeName(String AutoActionNodeName)
    {
        m_AutoActionNodeName = AutoActionNodeName;
    }

    /**
        This method gets the the name of the managed node on which the operator action runs.
        @return  the name of the managed node on which the operator action runs
    */
    public String getOperActionNodeName()
    {
        return m_OperActionNodeName;
    }

    /**
        This method sets the name of the managed node on which the operator action runs.
        @param  OperActionNodeName the name of the managed node on which the operator action runs
    */
    public void setOperActionNodeName(String OperActionNodeName)
    {
        m_OperActionNodeName = OperActionNodeName;
    }

    /**
        This method gets the message output from MPI.
        @return  message output from MPI
    */
    public byte getMpiOutput()
    {
        return m_MpiOutput;
    }

    /**
        This method sets the message output from MPI.
        @param  MpiOutput message output from MPI
    */
    public void setMpiOutput(byte MpiOutput)
    {
        m_MpiOutput = MpiOutput;
    }

    /**
        This method gets the automated action on early message interception.
        A value of <i>0</i> indicates that automated action will not be launched
        at message interception time. A value of <i>1</i> indicates that
        automated action will be launched at message interception time.
        @return  automated action on early message interception
    */
    public byte getMpiImmLocAa()
    {
        return m_MpiImmLocAa;
    }

    /**
        This method sets the automated action on early message interception.
        @param  MpiImmLocAa automated action on early message interception
    */
    public void setMpiImmLocAa(byte MpiImmLocAa)
    {
        // Only 0 and 1 are documented on the getter, but any byte is stored and sent without a
        // check.
        m_MpiImmLocAa = MpiImmLocAa;
    }

    /**
        This method gets the this operator escalation flag.
        A value of <i>0</i> indicates that the operator on duty is not
        responsible for this message. A value of <i>1</i> indicates that
        the operator on duty is responsible for the message.
        @return  operator escalation flag for operator on duty
    */
    public byte getEscalateFlag()
    {
        return m_EscalateFlag;
    }

    /**
        This method sets this operator escalation flag.
        @param  EscalateFlag  operator escalation flag for operator on duty
    */
    public void setEscalateFlag(byte EscalateFlag)
    {
        // Only 0 and 1 are documented on the getter, but any byte is stored and sent without a
        // check.
        m_EscalateFlag = EscalateFlag;
    }

    /**
        This method gets the message assignment flag.
        @return  message assignment flag
    */
    public byte getAssignFlag()
    {
        return m_AssignFlag;
    }

    /**
        This method sets the message assignment flag.
        @param  AssignFlag message assignment flag
    */
    public void setAssignFlag(byte AssignFlag)
    {
        m_AssignFlag = AssignFlag;
    }

    /**
        This method gets the message ReadOnly status.
        @return  value of message ReadOnly status
    */
    public boolean getReadOnly()
    {
        return m_ReadOnly;
    }

    /**
        This method sets the the message ReadOnly flag.
        @param  ReadOnly value of message ReadOnly status
    */
    public void setReadOnly(boolean ReadOnly)
    {
        m_ReadOnly = ReadOnly;
    }

    /**
     * This reads the fields in exactly the order and with exactly the widths that write() emits
     * after the class id. It starts at the message id, so the caller must already have consumed
     * the class id. Any reordering, insertion or type change here must be mirrored in write().
     * Otherwise every later field is decoded from the wrong bytes; for example, reading m_Sev with
     * readInt instead of readByte would take bytes that belong to m_AutoActionCall. Fields are
     * assigned one by one. If a read throws, the fields before it already hold new values and the
     * rest keep their old ones, so the object is left partly updated.
     */
    public void read(OvEmbAgentInputStream agent_is) throws IOException  //implements OvEmbCommObject
    {
        m_Id                   = agent_is.readString();
        m_Text                 = agent_is.readString();
        m_Object               = agent_is.readString();
        m_Appl                 = agent_is.readString();
        m_Group                = agent_is.readString();
        m_NodeName             = agent_is.readString();
        m_MsgType              = agent_is.readString();
        // This is the first non-string field. The seven reads before it are all strings, matching
        // the seven writeString calls that follow the class id in write().
        m_TimeCreated          = agent_is.readInt();
        m_Sev                  = agent_is.readByte();
        m_AutoActionCall       = agent_is.readString();
        m_AutoActionStatus     = agent_is.readByte();
        m_AutoActionAnnotation = agent_is.readByte();
        // Boolean, byte and int reads must line up one for one with the write calls of the same
        // kind. Only the order of the calls keeps them aligned; there are no field markers in the
        // stream.
        m_AutoActionAck        = agent_is.readBoolean();
        m_OperActionCall       = agent_is.readString();
        m_OperActionStatus     = agent_is.readByte();
        m_OperActionAnnotation = agent_is.readByte();
        m_OperActionAck        = agent_is.readBoolean();
        m_LogOnly              = agent_is.readBoolean();
        m_Unmatched            = agent_is.readBoolean();
        m_TroubleTicket        = agent_is.readBoolean();
        m_AckOnTroubleTicker   = agent_is.readBoolean();
        m_DoNotification       = agent_is.readBoolean();
        m_Forward              = agent_is.readByte();
        m_InstructionType      = agent_is.readByte();
        m_Instruction          = agent_is.readString();
        m_InstructionPar       = agent_is.readString();
        m_Notifications        = agent_is.readString();
        m_MsgSource            = agent_is.readString();
        // This is an int, not a byte, unlike the other mask field m_Forward. It must stay an int
        // on both sides.
        m_MsgSourceType        = agent_is.readInt();
        m_OrgMsgText           = agent_is.readString();
        m_ConditionId          = agent_is.readString();
        m_OriginalMsgId        = agent_is.readString();
        m_TimeReceived         = agent_is.readInt();
        m_TimeAcknowledged     = agent_is.readInt();
        m_OperAcknowledged     = agent_is.readString();
        m_IsMisc               = agent_is.readBoolean();
        m_MapColoring          = agent_is.readString();
        m_AutoActionNodeName   = agent_is.readString();
        m_OperActionNodeName   = agent_is.readString();
        m_MpiOutput            = agent_is.readByte();
        m_MpiImmLocAa          = agent_is.readByte();
        m_EscalateFlag         = agent_is.readByte();
        m_AssignFlag           = agent_is.readByte();
        m_ReadOnly             = agent_is.readBoolean();
    }

    /**
     * This writes the class id, then all 44 fields in the order read() expects. The tag comes from
     * getClassId() rather than the constant, so the method that reports the class and the tag on
     * the wire cannot disagree.
     */
    public void write(OvEmbAgentOutputStream agent_os) throws IOException  //implements OvEmbCommObject
    {
        // This must stay first: the receiver needs the tag before it knows which read() to call.
        agent_os.writeInt(getClassId());
        agent_os.writeString(m_Id);
        agent_os.writeString(m_Text);
        agent_os.writeString(m_Object);
        agent_os.writeString(m_Appl);
        agent_os.writeString(m_Group);
        agent_os.writeString(m_NodeName);
        agent_os.writeString(m_MsgType);
        agent_os.writeInt(m_TimeCreated);
        agent_os.writeByte(m_Sev);
        agent_os.writeString(m_AutoActionCall);
        agent_os.writeByte(m_AutoActionStatus);
        agent_os.writeByte(m_AutoActionAnnotation);
        agent_os.writeBoolean(m_AutoActionAck);
        agent_os.writeString(m_OperActionCall);
        agent_os.writeByte(m_OperActionStatus);
        agent_os.writeByte(m_OperActionAnnotation);
        agent_os.writeBoolean(m_OperActionAck);
        agent_os.writeBoolean(m_LogOnly);
        agent_os.writeBoolean(m_Unmatched);
        agent_os.writeBoolean(m_TroubleTicket);
        agent_os.writeBoolean(m_AckOnTroubleTicker);
        agent_os.writeBoolean(m_DoNotification);
        agent_os.writeByte(m_Forward);
        agent_os.writeByte(m_InstructionType);
        agent_os.writeString(m_Instruction);
        agent_os.writeString(m_InstructionPar);
        agent_os.writeString(m_Notifications);
        agent_os.writeString(m_MsgSource);
        agent_os.writeInt(m_MsgSourceType);
        agent_os.writeString(m_OrgMsgText);
        agent_os.writeString(m_ConditionId);
        agent_os.writeString(m_OriginalMsgId);
        agent_os.writeInt(m_TimeReceived);
        agent_os.writeInt(m_TimeAcknowledged);
        agent_os.writeString(m_OperAcknowledged);
        agent_os.writeBoolean(m_IsMisc);
        agent_os.writeString(m_MapColoring);
        agent_os.writeString(m_AutoActionNodeName);
        agent_os.writeString(m_OperActionNodeName);
        agent_os.writeByte(m_MpiOutput);
        agent_os.writeByte(m_MpiImmLocAa);
        agent_os.writeByte(m_EscalateFlag);
        agent_os.writeByte(m_AssignFlag);
        // This must stay last, matching the final readBoolean in read().
        agent_os.writeBoolean(m_ReadOnly);
    }

    /**
     * Nothing is deep-copied here. Every field is a primitive or an immutable String, so a
     * field-by-field copy leaves nothing that could be changed through one instance and seen
     * through the other.
     */
    public Object clone()  //implements OvEmbCommObject
        throws CloneNotSupportedException
    {
        OvEmbMessageDetails obj;

        // The cast holds as long as super.clone() returns an instance of the runtime class, which
        // it must for this class and any subclass.
        obj = (OvEmbMessageDetails)super.clone();
        return obj;
    }

    /**
     * This dumps all 44 fields, one line each as "  name: value", in wire order. A null String
     * appears as the text null, through Java string concatenation. Byte fields print as signed
     * decimals, so a byte holding 200 prints as -56. Boolean fields print as true or false. The
     * text and instruction fields are copied verbatim, so embedded newlines split a value across
     * lines.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("OvEmbMessageDetails:" + "\n");
        buf.append("  m_Id: " + m_Id + "\n");
        buf.append("  m_Text: " + m_Text + "\n");
        buf.append("  m_Object: " + m_Object + "\n");
        buf.append("  m_Appl: " + m_Appl + "\n");
        buf.append("  m_Group: " + m_Group + "\n");
        buf.append("  m_NodeName: " + m_NodeName + "\n");
        buf.append("  m_MsgType: " + m_MsgType + "\n");
        buf.append("  m_TimeCreated: " + m_TimeCreated + "\n");
        buf.append("  m_Sev: " + m_Sev + "\n");
        buf.append("  m_AutoActionCall: " + m_AutoActionCall + "\n");
        buf.append("  m_AutoActionStatus: " + m_AutoActionStatus + "\n");
        buf.append("  m_AutoActionAnnotation: " + m_AutoActionAnnotation + "\n");
        buf.append("  m_AutoActionAck: " + m_AutoActionAck + "\n");
        buf.append("  m_OperActionCall: " + m_OperActionCall + "\n");
        buf.append("  m_OperActionStatus: " + m_OperActionStatus + "\n");
        buf.append("  m_OperActionAnnotation: " + m_OperActionAnnotation + "\n");
        buf.append("  m_OperActionAck: " + m_OperActionAck + "\n");
        buf.append("  m_LogOnly: " + m_LogOnly + "\n");
        buf.append("  m_Unmatched: " + m_Unmatched + "\n");
        buf.append("  m_TroubleTicket: " + m_TroubleTicket + "\n");
        buf.append("  m_AckOnTroubleTicker: " + m_AckOnTroubleTicker + "\n");
        buf.append("  m_DoNotification: " + m_DoNotification + "\n");
        buf.append("  m_Forward: " + m_Forward + "\n");
        buf.append("  m_InstructionType: " + m_InstructionType + "\n");
        buf.append("  m_Instruction: " + m_Instruction + "\n");
        buf.append("  m_InstructionPar: " + m_InstructionPar + "\n");
        buf.append("  m_Notifications: " + m_Notifications + "\n");
        buf.append("  m_MsgSource: " + m_MsgSource + "\n");
        buf.append("  m_MsgSourceType: " + m_MsgSourceType + "\n");
        buf.append("  m_OrgMsgText: " + m_OrgMsgText + "\n");
        buf.append("  m_ConditionId: " + m_ConditionId + "\n");
        buf.append("  m_OriginalMsgId: " + m_OriginalMsgId + "\n");
        buf.append("  m_TimeReceived: " + m_TimeReceived + "\n");
        buf.append("  m_TimeAcknowledged: " + m_TimeAcknowledged + "\n");
        buf.append("  m_OperAcknowledged: " + m_OperAcknowledged + "\n");
        buf.append("  m_IsMisc: " + m_IsMisc + "\n");
        buf.append("  m_MapColoring: " + m_MapColoring + "\n");
        buf.append("  m_AutoActionNodeName: " + m_AutoActionNodeName + "\n");
        buf.append("  m_OperActionNodeName: " + m_OperActionNodeName + "\n");
        buf.append("  m_MpiOutput: " + m_MpiOutput + "\n");
        buf.append("  m_MpiImmLocAa: " + m_MpiImmLocAa + "\n");
        buf.append("  m_EscalateFlag: " + m_EscalateFlag + "\n");
        buf.append("  m_AssignFlag: " + m_AssignFlag + "\n");
        buf.append("  m_ReadOnly: " + m_ReadOnly + "\n");
        // The trailing blank line separates consecutive dumps when several objects are printed one
        // after another.
        buf.append("\n");

        return new String(buf);
    }

}  //public class OvEmbMessageDetails extends OvEmbCommObject
