/*
 * Holds a request to paste a source item, named by id and subproduct, as a new object into a
 * target group and subproduct, together with a nested target application member. The write method
 * puts the class id first, then the four strings, then the nested member's own encoding. The read
 * method takes the same fields in the same order. Clone gives the copy its own nested member.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

public class OvEmbApplPasteAsNewObjectRqst extends OvEmbCommObject {
    private String m_sourceId;
    private String m_sourceSubproduct;
    private String m_targetGroupName;
    private String m_targetSubproduct;

    private OvEmbApplGrpMember2 m_targetAppl;

    /**
     * This is the first int that write emits, ahead of the fields.
     */
    private final static int m_sClassId = 109;

    public OvEmbApplPasteAsNewObjectRqst() {
        ;
    }

    /**
     * Stores the references as given, and null is accepted here. The no-argument constructor
     * instead leaves every field null until read or the setters fill it.
     */
    public OvEmbApplPasteAsNewObjectRqst(String sourceId, 
                                         String sourceSubproduct, 
                                         String targetGroupName, 
                                         String targetSubproduct, 
                                         OvEmbApplGrpMember2 targetAppl) {
        m_sourceId = sourceId;
        m_sourceSubproduct = sourceSubproduct;
        m_targetGroupName = targetGroupName;
        m_targetSubproduct = targetSubproduct;
        m_targetAppl = targetAppl;
    }
    public int getClassId() {
        return m_sClassId;
    }

    public String getSourceId() {
        return m_sourceId;
    }

    public String getSourceSubproduct() {
        return m_sourceSubproduct;
    }

    public String getTargetGroupName() {
        return m_targetGroupName;
    }

    public String getTargetSubproduct() {
        return m_targetSubproduct;
    }

    public OvEmbApplGrpMember2 getTargetAppl() {
        return m_targetAppl;
    }

    public void setSourceId(String sourceId) {
        m_sourceId = sourceId;
    }

    public void setSourceSubproduct(String sourceSubproduct) {
        m_sourceSubproduct = sourceSubproduct;
    }

    public void setTargetGroupName(String targetGroupName) {
        m_targetGroupName = targetGroupName;
    }

    public void setTargetSubproduct(String targetSubproduct) {
        m_targetSubproduct = targetSubproduct;
    }

    public void setTargetAppl(OvEmbApplGrpMember2 targetAppl) {
        m_targetAppl = targetAppl;
    }

    /**
     * Starts straight at the strings and does not consume the class id that write puts first, so
     * the stream must already be positioned past that id.
     */
    public void read(OvEmbAgentInputStream in) throws IOException {
        m_sourceId = in.readString();
        m_sourceSubproduct = in.readString();
        m_targetGroupName = in.readString();
        m_targetSubproduct = in.readString();
        // The factory decodes the nested object, and the cast throws ClassCastException if the
        // stream holds any other type.
        m_targetAppl = (OvEmbApplGrpMember2)OvEmbCommObjectFactory.
            getInstance().read(in);
    }

    public void write(OvEmbAgentOutputStream out) throws IOException {
        out.writeInt(getClassId());
        out.writeString(m_sourceId);
        out.writeString(m_sourceSubproduct);
        out.writeString(m_targetGroupName);
        out.writeString(m_targetSubproduct);
        // Needs a non-null target member, or this throws NullPointerException after the strings
        // are already written.
        m_targetAppl.write(out);
    }

    /**
     * The strings are immutable, so the shallow copy can share them. The nested member is cloned
     * so that changes to the copy don't reach the original, and a null member stays null.
     */
    public Object clone() throws CloneNotSupportedException {
        OvEmbApplPasteAsNewObjectRqst cloneObject = 
            (OvEmbApplPasteAsNewObjectRqst) super.clone();
        if (m_targetAppl != null) {
            cloneObject.m_targetAppl = (OvEmbApplGrpMember2) m_targetAppl.clone();
        }
        return cloneObject;
    }

    public String toString() {
       StringBuffer buf = new StringBuffer();
        buf.append("OvEmbApplPasteAsNewObjectRqst:\n");
 
        buf.append("\tm_sourceId: " + m_sourceId + "\n");
        buf.append("  m_sourceSubproduct: " + m_sourceSubproduct + "\n");
        buf.append("\tm_targetGroupName: " + m_targetGroupName + "\n");
        buf.append("  m_targetSubproduct: " + m_targetSubproduct + "\n");
        buf.append("\tm_targetAppl: " + m_targetAppl + "\n");

        return new String(buf);
    }
}
