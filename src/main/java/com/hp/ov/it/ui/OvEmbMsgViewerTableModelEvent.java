package com.hp.ov.it.ui;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * Table model event class. Has new flag to indicate it signals
 * a new message has been received.
 */
class OvEmbMsgViewerTableModelEvent 
extends TableModelEvent {

    /**
     * Mutable through setNewMessage, so one event instance can be relabelled before it is fired.
     */
    private boolean m_newMessage;


    /**
     * Constructor that takes a row range and the new message flag.
     * The row range is not used; the event covers the entire table.
     * @param tm the TableModel from which this event originated
     * @param first first row updated or TableModelEvent.HEADER_ROW
     * @param last last row updated
     * @param newMessage the new message flag
     */
    public OvEmbMsgViewerTableModelEvent(TableModel tm, int first, int last, 
    boolean newMessage) {
        // TableModelEvent(source) marks every row as changed, so first and last are never stored
        // and listeners see a whole-table update.
        super(tm);
        m_newMessage = newMessage;
    }

    
    /**
     * Constructor that allows the new message flag to be set.
     * It will set the first and last row as the entire table.
     * @param tm the TableModel from which this event originated
     * @param newMessage the new message flag
     */
     public OvEmbMsgViewerTableModelEvent(TableModel tm, boolean newMessage) {
        // Same whole-table event as the other constructor; only the flag differs.
        super(tm);
        m_newMessage = newMessage;
    }

    
    /**
     * Returns whether or not a new message has been received.
     * @return the m_newMessage flag.
     */
    public boolean isNewMessage() {
        return m_newMessage;   
    }
    
    
    /**
     * Sets the new message flag.
     * @param newMessage the new message flag.
     */
    public void setNewMessage(boolean newMessage) {
        m_newMessage = newMessage;
    }
    
}
