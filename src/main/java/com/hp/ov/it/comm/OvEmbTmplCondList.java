package com.hp.ov.it.comm;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Reply holding the conditions of a template, in their order. On the wire it is a count followed
 * by each OvEmbCondListElem as its own comm object.
 */
public class OvEmbTmplCondList
        extends OvEmbCommObject {

    private static final int m_sClassId = 136;

    private Vector m_CondNameList;

    public OvEmbTmplCondList() {
        m_CondNameList = new Vector();
    }

    public OvEmbTmplCondList(Vector condNameList) {
        m_CondNameList = condNameList;
    }

    public int getClassId() {
        return m_sClassId;
    }

    public Vector getCondNameList()
    { return m_CondNameList; }
    public void setCondNameList(Vector condNameList)
    { m_CondNameList = condNameList; }

    public void read(OvEmbAgentInputStream is)
            throws IOException {
        int size = is.readInt();
        while (size > 0) {
            OvEmbCondListElem elem = (OvEmbCondListElem)
                    OvEmbCommObjectFactory.getInstance().read(is);
            m_CondNameList.addElement(elem);
            size--;
        }
    }

    public void write(OvEmbAgentOutputStream os)
            throws IOException {
        os.writeInt(getClassId());
        os.writeInt(m_CondNameList.size());
        Enumeration enu = m_CondNameList.elements();
        while (enu.hasMoreElements()) {
            ((OvEmbCondListElem) enu.nextElement()).write(os);
        }
    }

    public Object clone()
            throws CloneNotSupportedException {
        OvEmbTmplCondList clone = (OvEmbTmplCondList) super.clone();
        // A new Vector, so that reads into the clone do not fill the factory's prototype.
        clone.m_CondNameList = new Vector();
        Enumeration enu = m_CondNameList.elements();
        while (enu.hasMoreElements()) {
            clone.m_CondNameList.addElement(((OvEmbCommObject) enu.nextElement()).clone());
        }
        return clone;
    }

    public String toString() {
        return "OvEmbTmplCondList:\n  m_CondNameList: " + m_CondNameList + "\n\n";
    }
}
