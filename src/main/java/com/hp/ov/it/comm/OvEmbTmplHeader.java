/*
 * Holds sixteen template settings (nine Strings, two bytes and five booleans) and moves them over
 * an agent stream. write emits the class id and then every field in a fixed order. read takes the
 * same fields back in the same order, starting after the id. Any field added, removed or reordered
 * in one of the two methods must change in the other as well, or every later value on the peer
 * side is misread. The getters and setters only return or store a field, with no checks.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbParams;

import java.io.IOException;

public class OvEmbTmplHeader extends OvEmbCommObject
{
  // Class id
  private static final int m_sClassId = 0x010a;
  
  /**
   * Every String field starts as an empty string rather than null, and the byte and boolean fields
   * start at zero and false. A default-built header can therefore be written or printed at once,
   * and read later replaces all sixteen values.
   */
  public OvEmbTmplHeader()
  {
    m_TmplName         = new String();
    m_TmplDescr        = new String();
    m_DefaultMsgGrp    = new String();
    m_DefaultMsgObj    = new String();
    m_DefaultMsgAppl   = new String();
    m_DefaultMsgSeverity = 0;
    m_DefaultFieldSep  = new String();
    m_DefaultCaseFlag  = false;
    m_LogMatch         = false;
    m_LogSupp          = false;
    m_LogUnmatch       = false;
    m_ForwUnmatch      = false;
    m_DefaultMsgNode   = new String();
    m_Instruction      = new String();
    m_InstrType        = 0;
    m_InstrPara        = new String();
  }

  /**
   * Each argument is stored as given, without copying or checking. A null String passed here stays
   * null and reaches writeString unchanged. The parameters share the field names, so the this.
   * prefix is needed to reach the fields.
   */
  public OvEmbTmplHeader(           String m_TmplName,
                                    String m_TmplDescr,
                                    String m_DefaultMsgGrp,
                                    String m_DefaultMsgObj,
                                    String m_DefaultMsgAppl,
                                      byte m_DefaultMsgSeverity,
                                    String m_DefaultFieldSep,
                                   boolean m_DefaultCaseFlag,
                                   boolean m_LogMatch,
                                   boolean m_LogSupp,
                                   boolean m_LogUnmatch,
                                   boolean m_ForwUnmatch,
                                    String m_DefaultMsgNode,
                                    String m_Instruction,
                                    byte m_InstrType,
                                    String m_InstrPara
                        )
  {
    this.m_TmplName         = m_TmplName;
    this.m_TmplDescr        = m_TmplDescr;
    this.m_DefaultMsgGrp    = m_DefaultMsgGrp;
    this.m_DefaultMsgObj    = m_DefaultMsgObj;
    this.m_DefaultMsgAppl   = m_DefaultMsgAppl;
    this.m_DefaultMsgSeverity = m_DefaultMsgSeverity;
    this.m_DefaultFieldSep  = m_DefaultFieldSep;
    this.m_DefaultCaseFlag  = m_DefaultCaseFlag;
    this.m_LogMatch         = m_LogMatch;
    this.m_LogSupp          = m_LogSupp;
    this.m_LogUnmatch       = m_LogUnmatch;
    this.m_ForwUnmatch      = m_ForwUnmatch;
    this.m_DefaultMsgNode   = m_DefaultMsgNode;
    this.m_Instruction      = m_Instruction;
    this.m_InstrType        = m_InstrType;
    this.m_InstrPara        = m_InstrPara;     
  }
  
  /**
   * Returns the class constant 0x010a, which write puts ahead of the fields.
   */
  public int getClassId()
  {
    return (m_sClassId);
  }
  
  // Template name
  public String getTmplName()
  {
    return ( m_TmplName );
  }
    
  public void setTmplName( String tmplName )
  {
    m_TmplName = tmplName;
  }
    
  // Template description
  public String getTmplDescr()
  {
    return ( m_TmplDescr );
  }

  public void setTmplDescr( String tmplDesc )
  {
    m_TmplDescr = tmplDesc;
  }

  public String getDefaultMsgGrp()
  {
    return ( m_DefaultMsgGrp );
  }

  public void setDefaultMsgGrp( String msgGlp )
  {
    m_DefaultMsgGrp = msgGlp;
  }

  public String getDefaultMsgObj()
  {
    return ( m_DefaultMsgObj );
  }

  public void setDefaultMsgObj( String msgObj )
  {
    m_DefaultMsgObj = msgObj;
  }

  public String getDefaultMsgAppl()
  {
    return ( m_DefaultMsgAppl ); 
  }

  public void setDefaultMsgAppl( String msgAppl )
  {
    m_DefaultMsgAppl = msgAppl;
  }
  
  /**
   * The severity is a Java byte, so it holds -128 to 127; write sends this single byte as it is.
   */
  public byte getDefaultMsgSeverity()
  {
    return( m_DefaultMsgSeverity ); 
  }
  
  public void setDefaultMsgSeverity( byte severity )
  {
    m_DefaultMsgSeverity = severity;
  }
  
  public String getDefaultFieldSep()
  {
    return( m_DefaultFieldSep ); 
  }
  
  public void setDefaultFieldSep( String fieldSep )
  {
    m_DefaultFieldSep = fieldSep;
  }  
  
  public boolean getDefaultCaseFlag()
  {
    return( m_DefaultCaseFlag );
  }
  
  public void setDefaultCaseFlag( boolean caseFlag )
  {
    m_DefaultCaseFlag = caseFlag;
  }  
  
  public boolean getLogMatch()
  {
    return ( m_LogMatch );
  }  
  
  public void setLogMatch( boolean logMatch )
  {
    m_LogMatch = logMatch;
  }  
  
  public boolean getLogSupp()
  {
    return ( m_LogSupp );
  }  
  
  public void setLogSupp( boolean logSupp )
  {
    m_LogSupp = logSupp;
  }
  
  public boolean getLogUnmatch()
  {
    return ( m_LogUnmatch );
  }  
  
  public void setLogUnmatch( boolean logUnmatch )
  {
    m_LogUnmatch = logUnmatch;
  }
  
  public boolean getForwUnmatch()
  {
    return ( m_ForwUnmatch );
  }
  
  public void setForwUnmatch( boolean forwUnmatch )
  {
    m_ForwUnmatch = forwUnmatch;
  }

  public String getDefaultMsgNode()
  {
    return( m_DefaultMsgNode );
  }
  
  public void setDefaultMsgNode( String defaultMsgNode )
  {
    m_DefaultMsgNode = defaultMsgNode;
  }
  
  public String getInstruction()
  {
    return ( m_Instruction );
  }
  
  public void setInstruction( String instr )
  {
    m_Instruction = instr;
  }  
  
  /**
   * Like the severity, the instruction type is a single signed byte on the stream, not an int.
   */
  public byte getInstrType()
  {
    return ( m_InstrType );
  }

  public void setInstrType( byte instrType )
  {
    m_InstrType = instrType;
  }
  
  public String getInstrPara()
  {
    return ( m_InstrPara );
  }
  
  public void setInstrPara( String instrPara )
  {
    m_InstrPara = instrPara;
  } 

  /**
   * Fields are consumed in exactly the order write emits them, but reading starts at m_TmplName.
   * The class id that write puts first is not read here, so the stream must already be past it.
   * Each field is assigned before the next read starts. An IOException partway through therefore
   * leaves the earlier fields updated and the later ones unchanged.
   */
  public void read(OvEmbAgentInputStream input)
    throws IOException
  {
    // When tracing is on, each step prints a number from 1 to 17 along with the value just read.
    // The last number printed shows how far a failed or misaligned read got.
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  1");
	
    m_TmplName = input.readString();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  2 m_TmplName "+m_TmplName);

    m_TmplDescr =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  3 m_TmplDescr "+m_TmplDescr);

    m_DefaultMsgGrp =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  4 m_DefaultMsgGrp "+m_DefaultMsgGrp);
	
    m_DefaultMsgObj =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  5 m_DefaultMsgObj "+m_DefaultMsgObj);
	
    m_DefaultMsgAppl =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  6 m_DefaultMsgAppl "+m_DefaultMsgAppl);

    // The severity is one byte between the application string and the field separator. Reading it
    // as a wider type would shift every field after it.
    m_DefaultMsgSeverity =  input.readByte();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  7  m_DefaultMsgSeverity "+m_DefaultMsgSeverity);
	
    m_DefaultFieldSep =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  8 m_DefaultFieldSep "+m_DefaultFieldSep);
	
    // Five booleans follow in a row: m_DefaultCaseFlag, m_LogMatch, m_LogSupp, m_LogUnmatch and
    // m_ForwUnmatch. Their order must match write exactly, because swapping two of them changes
    // their meaning without raising any error.
    m_DefaultCaseFlag =  input.readBoolean();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  9 m_DefaultCaseFlag "+m_DefaultCaseFlag);
	
    m_LogMatch =  input.readBoolean();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  10 m_LogMatch"+m_LogMatch);
	
    m_LogSupp =  input.readBoolean();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  11 m_LogSupp "+m_LogSupp);
	
    m_LogUnmatch =  input.readBoolean();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  12 m_LogUnmatch "+m_LogUnmatch);
	
    m_ForwUnmatch =  input.readBoolean();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  13 m_ForwUnmatch "+m_ForwUnmatch);	

    // After the booleans come the node, instruction, type byte and parameter. This is the same
    // tail write produces, so the record ends with m_InstrPara.
    m_DefaultMsgNode =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  14 m_DefaultMsgNode "+m_DefaultMsgNode);
	
    m_Instruction =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  15 m_Instruction "+m_Instruction);
	
    m_InstrType =  input.readByte();
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  16 m_InstrType "+m_InstrType);
    
    m_InstrPara =  input.readString();  
    if (OvEmbParams.getTrace()) System.out.println("OvEmbTmplHeader -> read  17 m_InstrPara "+m_InstrPara);
  }

  /**
   * Output layout: int class id, five strings, the severity byte, the separator string, five
   * booleans, two strings, the type byte, and the parameter string. When OvEmbTmplHeaderGet writes
   * this header, this whole block follows that class's own id.
   */
  public void write(OvEmbAgentOutputStream out)
    throws IOException
  {
    out.writeInt(getClassId()); 
    out.writeString(m_TmplName);
    out.writeString(m_TmplDescr);
    out.writeString(m_DefaultMsgGrp);
    out.writeString(m_DefaultMsgObj);
    out.writeString(m_DefaultMsgAppl);    
    out.writeByte(m_DefaultMsgSeverity);
    out.writeString(m_DefaultFieldSep);
    out.writeBoolean(m_DefaultCaseFlag);
    out.writeBoolean(m_LogMatch);
    out.writeBoolean(m_LogSupp);
    out.writeBoolean(m_LogUnmatch);
    out.writeBoolean(m_ForwUnmatch);
    out.writeString(m_DefaultMsgNode);
    out.writeString(m_Instruction);
    out.writeByte(m_InstrType);
    out.writeString(m_InstrPara);    
  }
  
  /**
   * super.clone copies the fields one by one. That copy is complete here because every field is
   * either a primitive or an immutable String, so the clone and the original share nothing that
   * can change.
   */
  public Object clone()
    throws CloneNotSupportedException
  {   
    OvEmbTmplHeader clone = (OvEmbTmplHeader) super.clone();    
    return( clone );
  }  
  
  /**
   * Prints a heading and then each field on its own indented line, ending with a blank line. A
   * null String field appears as the text null, because StringBuffer.append prints it that way.
   */
  public String toString()
  {
	StringBuffer buffer = new StringBuffer();
	buffer.append("OvEmbTmplHeader:\n");	  
    buffer.append("  m_TmplName: ").append(m_TmplName).append("\n");
    buffer.append("  m_TmplDescr: ").append(m_TmplDescr).append("\n");
    buffer.append("  m_DefaultMsgGrp: ").append(m_DefaultMsgGrp).append("\n");
    buffer.append("  m_DefaultMsgObj: ").append(m_DefaultMsgObj).append("\n");
    buffer.append("  m_DefaultMsgAppl: ").append(m_DefaultMsgAppl).append("\n");
    buffer.append("  m_DefaultMsgSeverity: ").append(m_DefaultMsgSeverity).append("\n");
    buffer.append("  m_DefaultFieldSep: ").append(m_DefaultFieldSep).append("\n");
    buffer.append("  m_DefaultCaseFlag: ").append(m_DefaultCaseFlag).append("\n");
    buffer.append("  m_LogMatch: ").append(m_LogMatch).append("\n");
    buffer.append("  m_LogSupp: ").append(m_LogSupp).append("\n");
    buffer.append("  m_LogUnmatch: ").append(m_LogUnmatch).append("\n");
    buffer.append("  m_ForwUnmatch: ").append(m_ForwUnmatch).append("\n");
    buffer.append("  m_DefaultMsgNode: ").append(m_DefaultMsgNode).append("\n");
    buffer.append("  m_Instruction: ").append(m_Instruction).append("\n");
    buffer.append("  m_InstrType: ").append(m_InstrType).append("\n");
    buffer.append("  m_InstrPara: ").append(m_InstrPara).append("\n");
    buffer.append("\n");
    return (new String(buffer));
  }  
      
  // Member variables   
  private String  m_TmplName;
  private String  m_TmplDescr; 
  private String  m_DefaultMsgGrp;          
  private String  m_DefaultMsgObj;
  private String  m_DefaultMsgAppl;
  private byte    m_DefaultMsgSeverity;       
  private String  m_DefaultFieldSep;
  private boolean m_DefaultCaseFlag;
  private boolean m_LogMatch; 
  private boolean m_LogSupp;
  private boolean m_LogUnmatch;
  private boolean m_ForwUnmatch;  
  private String  m_DefaultMsgNode;    
  private String  m_Instruction;
  private byte    m_InstrType;
  private String  m_InstrPara; 
}
