/*
 * Holds a subproduct name and a group name, writes them as the class id followed by the two
 * strings, reads back only the two strings, and orders groups by name alone.
 */
package com.hp.ov.it.comm;

import java.io.IOException;

/**
 * class OvEmbGroup
 */
public class OvEmbGroup extends OvEmbCommObject implements OvEmbComparable { 

	/**
	 * This id is an instance field and not final, so assigning it changes what getClassId returns
	 * and what write puts first on the stream.
	 */
	protected int m_sClassId = 330;

    protected String m_Subproduct;
    protected String m_Name;

    public OvEmbGroup(){
    }

    public OvEmbGroup(String s, String n){
    	
    	m_Subproduct = s; m_Name = n;
    }

public int getClassId(){return m_sClassId;}

public String getSubproduct(){return m_Subproduct;}

public void setSubproduct(String s){m_Subproduct=s;} 

public String getName(){return m_Name;}

public void setName(String n){m_Name=n;} 

/**
 * Alias accessors: they read and write the same m_Name field as getName and setName.
 */
public String getGroupName(){return m_Name;}

public void setGroupName(String n){m_Name=n;} 


    /**
     * The read order must match write, subproduct then name; the class id that write puts first is
     * not consumed here.
     */
    public void read(OvEmbAgentInputStream objectInStream) throws IOException {
        m_Subproduct = objectInStream.readString();
        m_Name = objectInStream.readString();
    }
    
    
    public void write(OvEmbAgentOutputStream objectOutStream) throws IOException {
        objectOutStream.writeInt(getClassId());
        objectOutStream.writeString(m_Subproduct);
        objectOutStream.writeString(m_Name);
    }
    
    
    
    public Object clone() throws CloneNotSupportedException {
        return (OvEmbGroup)super.clone();
    }
    
    
    public String toString() {
        StringBuffer s = new StringBuffer();

        s.append("OvEmbGroup:\n");
        s.append("\tm_Subproduct: " + m_Subproduct + "\n");
        s.append("  m_Name: " + m_Name + "\n");
        s.append("\n");

        return new String(s);
    }
    

    /**
     * Only names are compared, so two groups with equal names in different subproducts give 0; a
     * null name on either side throws NullPointerException.
     */
    public int compareTo(Object f) throws java.lang.ClassCastException {
        if(f instanceof OvEmbGroup){
            return (getName().compareTo(((OvEmbGroup)f).getName()));
        }else{
            throw new ClassCastException();
        }
    }
    
}
