/*
 * Builds the source-options tab of a monitor dialog. It offers three mutually exclusive sources
 * (monitor program, MIB object, external), a maximum/minimum threshold choice and three
 * message-generation modes. The constructor builds the sub-panels through the create methods,
 * which store every button, field and label in instance fields. It then registers those components
 * with m_dpm under string keys and selects the first button of each group as the default. Change
 * listeners on the program and MIB buttons enable only the field pairs of the selected source.
 * Editing the program name also requires the user to be superuser on the connected node's host,
 * which is checked at construction and on every change of the program button.
 */
package com.hp.ov.it.ui.resources.dialogs;

import com.hp.ov.it.comm.OvEmbSocketNode;
import com.hp.ov.it.ui.OvEmbApplet;
import com.hp.ov.it.ui.OvEmbDialogGridBag;
import com.hp.ov.it.ui.OvEmbDialogPane;
import com.hp.ov.it.ui.OvEmbScopingArea;
import com.hp.ov.it.ui.OvEmbTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class OvEmbSrcOptMonPane extends OvEmbDialogPane {

    private ButtonGroup m_sourceGroup;
    /**
     * These buttons share m_sourceGroup, so selecting one deselects the previous one; that fires
     * the change listeners of both the old and the new button.
     */
    private JRadioButton m_monitorSource, m_mibSource, m_externSource;
    private OvEmbTextField m_progNameField, m_progPollingField;
    private OvEmbTextField m_mibIDField, m_mibPollingField, m_mibNodeField;
    private ButtonGroup m_thresholdGroup;
    private JRadioButton m_maxThreshold, m_minThreshold;
    private ButtonGroup m_messageGenGroup;
    private JRadioButton m_withReset, m_withoutReset, m_continuous;

    /**
     * Labels are kept in fields so that setTextPairEditable can enable or disable each one
     * together with its field.
     */
    private JLabel m_progNameLabel, m_progPollingMonitorLabel, m_progPollingMIBLabel, m_mibIDLabel, m_mibNodeLabel;
    private ExternalListener extList;
    
    /**
     * Order matters here: createMonitor creates the source buttons and attaches their listeners,
     * so by the time the first source button is selected further down, MonitorListener already
     * reacts to it.
     */
    public OvEmbSrcOptMonPane() {
        super("OvEmbSrcOptBundle");

        // The icon labels belong to each instance, so every pane builds its own and no two dialogs
        // share them. This block must run before createThreshold and createMessageGen,
        // which add these labels to their panels.
        if (m_imagesNotLoaded) {
            m_maxLabel = new JLabel(OvEmbApplet.getInstance().loadImageIcon("maximum.gif"));
            m_minLabel = new JLabel(OvEmbApplet.getInstance().loadImageIcon("minimum.gif"));
            m_rLabel = new JLabel();
            m_nRLabel = new JLabel();
            m_cLabel = new JLabel(); 
            m_imagesNotLoaded = false;
        }
    
        setLayout(new BorderLayout());
                
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        gridbagPane.setStdGaps();
        // The monitor panel spans two grid rows; gridheight goes back to 1 before the threshold
        // and message panels are added, so each of those takes one row.
        gridbagPane.gbc.gridheight = 2;
        gridbagPane.gbc.fill = GridBagConstraints.BOTH;
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        gridbagPane.gbc.insets = new Insets(2,2,2,2);
        gridbagPane.addField(createMonitor(), false);

        gridbagPane.gbc.gridheight = 1;
        gridbagPane.addField(createThreshold(), 0, 1, GridBagConstraints.NONE);
        gridbagPane.addField(createMessageGen(), 0, 1, GridBagConstraints.NONE);

        this.add(p, BorderLayout.CENTER);
        
        // m_dpm pairs sourceLabels[i] with sourceComponents[i], so both arrays must keep the same
        // length and order.
        String[] sourceLabels = new String[3];
        JRadioButton[] sourceComponents  = new JRadioButton[3];
        
        sourceComponents[0] = m_monitorSource;
        sourceLabels[0] = "SRC_MONITOR_PROGRAM";
        sourceComponents[1] = m_mibSource;
        sourceLabels[1] = "SRC_MIB_OBJECT";
        sourceComponents[2] = m_externSource;
        sourceLabels[2] = "SRC_EXTERNAL";
        
        // At this point no source button has been selected yet, so createProgramSource and
        // createMIBSource left every pair disabled. Selecting the program button fires
        // MonitorListener, which enables the program pair, though the name stays off for a
        // non-superuser. The MIB pairs stay off because the MIB button's state does not change.
        sourceComponents[0].setSelected(true);
        m_mibIDField.setEnabled(false);
        m_mibPollingField.setEnabled(false);
        m_mibNodeField.setEnabled(false);
        
         m_dpm.add("SRCOPTION_MONITOR_SOURCE", sourceComponents, sourceLabels);
        
        m_dpm.add("SRCOPTION_MONITOR_PROGRAM_POLLING_INTERVAL", m_progPollingField);
        OvEmbApplet applet = OvEmbApplet.getInstance();
        // The cast requires the connected node to be an OvEmbSocketNode; any other node type
        // throws ClassCastException here, and a null node throws NullPointerException.
        String host = ((OvEmbSocketNode)OvEmbScopingArea.getInstance().getConnectedEmbNode()).getHost();
        // A non-superuser on that host cannot edit the program name; its label was already
        // disabled in createProgramSource.
        if(!applet.superuser(host))
        	m_progNameField.setEnabled(false);
        
        m_dpm.add("SRCOPTION_MONITOR_PROGRAM_PROGRAM_NAME", m_progNameField);
        m_dpm.add("SRCOPTION_MONITOR_MIB_OBJECT_ID", m_mibIDField);
        m_dpm.add("SRCOPTION_MONITOR_MIB_OBJECT_POLLING_INTERVAL", m_mibPollingField);
        m_dpm.add("SRCOPTION_MONITOR_MIB_OBJECT_ON_NODE", m_mibNodeField);

        m_dpm.add("SRCOPTION_MONITOR_MSG_GEN_RESET", m_rLabel);
        m_dpm.add("SRCOPTION_MONITOR_MSG_GEN_NORESET", m_nRLabel);
        m_dpm.add("SRCOPTION_MONITOR_MSG_GEN_CONT", m_cLabel);

        

        String[] thresholdLabels = new String[2];
        JRadioButton[] thresholdComponents  = new JRadioButton[2];
        
        thresholdComponents[0] = m_maxThreshold;
        thresholdLabels[0] = "THRESHOLD_MAX";
        thresholdComponents[1] = m_minThreshold;
        thresholdLabels[1] = "THRESHOLD_MIN";
        
        // Maximum, at index 0, is the default threshold.
        thresholdComponents[0].setSelected(true);
        
        m_dpm.add("SRCOPTION_THRESHOLD", thresholdComponents, thresholdLabels);



        String[] messageGenLabels = new String[3];
        JRadioButton[] messageGenComponents  = new JRadioButton[3];
        
        messageGenComponents[0] = m_withReset;
        messageGenLabels[0] = "MESSAGE_GEN_WITH_RESET";
        messageGenComponents[1] = m_withoutReset;
        messageGenLabels[1] = "MESSAGE_GEN_WITHOUT_RESET";
        messageGenComponents[2] = m_continuous;
        messageGenLabels[2] = "MESSAGE_GEN_CONTINOUS";
        
        // With reset, at index 0, is the default message-generation mode.
        messageGenComponents[0].setSelected(true);
        
        m_dpm.add("SRCOPTION_MESSAGE_GEN", messageGenComponents, messageGenLabels);
    }
    
    /**
     * Unlike the other text of this pane, the tab title is a fixed string and is not read from
     * m_bundle.
     */
    public String getLabel() {
        return "Source Options";
    }

    /**
     * Builds the etched source panel, placing each source button above its settings sub-panel. The
     * buttons must exist before createProgramSource and createMIBSource run, because those methods
     * read the buttons' selection state.
     */
    private JPanel createMonitor() {
        JPanel p = new JPanel();
        p.setBorder(BorderFactory.createCompoundBorder(new EtchedBorder(),
            new EmptyBorder(10,15,10,15)));
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        
        m_sourceGroup = new ButtonGroup();
        m_monitorSource = new JRadioButton(m_bundle.getString("MONITOR_PROGRAM"));
        m_mibSource = new JRadioButton(m_bundle.getString("MONITOR_MIB"));
        m_externSource = new JRadioButton(m_bundle.getString("MONITOR_EXTERN"));
        m_sourceGroup.add(m_monitorSource);                  
        m_sourceGroup.add(m_mibSource);                  
        m_sourceGroup.add(m_externSource);                  

        gridbagPane.setFieldGaps();
        gridbagPane.gbc.fill = GridBagConstraints.HORIZONTAL;
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        gridbagPane.addField(m_monitorSource);
        // Each +10 call is paired with a -10 call once the sub-panel is added, so the extra left
        // inset applies only to the program and MIB sub-panels and not to the radio buttons.
        gridbagPane.modifyInsets(0,10,0,0);                              
        gridbagPane.addField(createProgramSource());
        gridbagPane.modifyInsets(0,-10,0,0);                              
        gridbagPane.addField(m_mibSource);
        gridbagPane.modifyInsets(0,10,0,0);                              
        gridbagPane.addField(createMIBSource());
        gridbagPane.modifyInsets(0,-10,0,0);                              
        gridbagPane.addField(m_externSource);

        // The listeners are attached only after both sub-panels exist, because their handlers
        // touch the fields those methods create.
        m_monitorSource.addChangeListener(new MonitorListener());
        m_mibSource.addChangeListener(new MIBListener());
        extList = new ExternalListener();
        m_externSource.addChangeListener(extList);
        return p;
    }
     

    
    /**
     * Creates the program name and polling pairs, which are editable only if the program source is
     * already selected. During construction nothing is selected yet, so both pairs start disabled.
     */
    private JPanel createProgramSource() {
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        gridbagPane.gbc.fill = GridBagConstraints.HORIZONTAL;
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        gridbagPane.setFieldGaps();
        
        m_progNameLabel = new JLabel(m_bundle.getString("MONITOR_PROGRAM_NAME"));
        OvEmbApplet applet = OvEmbApplet.getInstance();
        String host = ((OvEmbSocketNode)OvEmbScopingArea.getInstance().getConnectedEmbNode()).getHost();
        // The caption is greyed out for a non-superuser so that it matches the name field, which
        // is disabled later.
        if(!applet.superuser(host))
        	m_progNameLabel.setEnabled(false);
        gridbagPane.addField(m_progNameLabel);
        m_progNameField = new OvEmbTextField(25);
        gridbagPane.addField(m_progNameField);
        m_progPollingMonitorLabel = new JLabel(m_bundle.getString("MONITOR_PROGRAM_POLLING"));
        gridbagPane.addLabel(m_progPollingMonitorLabel);
        m_progPollingField = new OvEmbTextField(15);
        gridbagPane.addField(m_progPollingField);

        if(m_monitorSource.isSelected()) {
            setTextPairEditable(true, m_progPollingField, m_progPollingMonitorLabel);
            setTextPairEditable(true, m_progNameField, m_progNameLabel);
        }
        else {
            setTextPairEditable(false, m_progPollingField, m_progPollingMonitorLabel);
            setTextPairEditable(false, m_progNameField, m_progNameLabel);
        }
        // This check runs after the selection branch so that, for a non-superuser, it overrides an
        // enable of the name pair; MonitorListener keeps the same order.
        applet = OvEmbApplet.getInstance();
        host = ((OvEmbSocketNode)OvEmbScopingArea.getInstance().getConnectedEmbNode()).getHost();
        if(!applet.superuser(host))
            setTextPairEditable(false, m_progNameField, m_progNameLabel);
        return p;
    }
     


    
    /**
     * Creates three MIB pairs whose editable state follows m_mibSource. All three start disabled,
     * because no source is selected while the constructor runs.
     */
    private JPanel createMIBSource() {
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        gridbagPane.gbc.fill = GridBagConstraints.HORIZONTAL;
        gridbagPane.gbc.weightx = 1.0;
        gridbagPane.gbc.weighty = 1.0;
        gridbagPane.setFieldGaps();

        m_mibIDLabel = new JLabel(m_bundle.getString("MONITOR_MIB_ID"));
        gridbagPane.addLabel(m_mibIDLabel);
        m_mibIDField = new OvEmbTextField(20);
        gridbagPane.addField(m_mibIDField);
        m_progPollingMIBLabel = new JLabel(m_bundle.getString("MONITOR_MIB_POLLING"));
        gridbagPane.addLabel(m_progPollingMIBLabel);
        m_mibPollingField = new OvEmbTextField(5);
        gridbagPane.addField(m_mibPollingField);
        m_mibNodeLabel = new JLabel(m_bundle.getString("MONITOR_MIB_NODE"));
        gridbagPane.addLabel(m_mibNodeLabel);
        m_mibNodeField = new OvEmbTextField(20);
        gridbagPane.addField(m_mibNodeField);

        if(m_mibSource.isSelected()) {
            setTextPairEditable(true, m_mibIDField, m_mibIDLabel);
            setTextPairEditable(true, m_mibPollingField, m_progPollingMIBLabel);
            setTextPairEditable(true, m_mibNodeField, m_mibNodeLabel);
        }
        else {
            setTextPairEditable(false, m_mibIDField, m_mibIDLabel);
            setTextPairEditable(false, m_mibPollingField, m_progPollingMIBLabel);
            setTextPairEditable(false, m_mibNodeField, m_mibNodeLabel);
        }
        
        return p;
    }
     

    /**
     * These icon labels appear beside the threshold and message-generation buttons. The
     * constructor assigns them before createThreshold and createMessageGen run, so they are never
     * null there.
     */
    private JLabel m_maxLabel, m_minLabel;
    private JLabel m_rLabel, m_nRLabel, m_cLabel;
    /**
     * This initializer runs for every new pane before the constructor body, so the image block in
     * the constructor runs once per instance.
     */
    private boolean m_imagesNotLoaded = true;

    
    /**
     * Builds the titled threshold box; each icon label sits before its radio button, and
     * m_thresholdGroup lets only one of maximum and minimum be selected.
     */
    private JPanel createThreshold() {
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        p.setBorder(new TitledBorder(m_bundle.getString("MONITOR_THRESHOLD_TYPE")));
          
            m_thresholdGroup = new ButtonGroup();
            m_maxThreshold = new JRadioButton(m_bundle.getString("MONITOR_THRESHOLD_MAX"));
            m_minThreshold = new JRadioButton(m_bundle.getString("MONITOR_THRESHOLD_MIN"));
            m_thresholdGroup.add(m_maxThreshold);
            m_thresholdGroup.add(m_minThreshold);

            // m_maxLabel and m_minLabel are set in the constructor before this is
            // called.
            gridbagPane.addLabel(m_maxLabel);
            gridbagPane.addField(m_maxThreshold);
            gridbagPane.addLabel(m_minLabel);
            gridbagPane.addField(m_minThreshold);
      
        return p;
    }



    /**
     * Builds the titled message-generation box; each of the three mode buttons is preceded by one
     * of the empty labels created in the constructor.
     */
    private JPanel createMessageGen() {
        JPanel p = new JPanel();
        OvEmbDialogGridBag gridbagPane = new OvEmbDialogGridBag(p);
        p.setBorder(new TitledBorder(m_bundle.getString("MONITOR_MESSAGE_GEN")));    
          
            m_messageGenGroup = new ButtonGroup();
            m_withReset = new JRadioButton(m_bundle.getString("MONITOR_MESSAGE_GEN_WITH_RESET"));
            m_withoutReset = new JRadioButton(m_bundle.getString("MONITOR_MESSAGE_GEN_WITHOUT_RESET"));
            m_continuous = new JRadioButton(m_bundle.getString("MONITOR_MESSAGE_GEN_CONTINUOUS"));
            m_messageGenGroup.add(m_withReset);
            m_messageGenGroup.add(m_withoutReset);
            m_messageGenGroup.add(m_continuous);

            gridbagPane.addLabel(m_rLabel);
            gridbagPane.addField(m_withReset);
            gridbagPane.addLabel(m_nRLabel);
            gridbagPane.addField(m_withoutReset);
            gridbagPane.addLabel(m_cLabel);
            gridbagPane.addField(m_continuous);
      
        return p;
    }

    /**
     *   This method enables/disables the datafields depending on the typeOfAccess
     *   that belongs to the different acl users.
     *   Access type 0 means no access.
     **/

    public void enableDiasableDataFields(int typeOfAccess){
    	// Only access type 0 changes anything, and any other value is just recorded. Type 0 disables
    	// every field and button of the pane.
    	this.m_typeOfAccess = typeOfAccess;
        switch(m_typeOfAccess){
            case 0: // no access
                // The source buttons are disabled as well as the fields, so the user cannot switch
                // source and have a listener re-enable a field pair.
                m_monitorSource.setEnabled(false);
                m_mibSource.setEnabled(false);
                m_externSource.setEnabled(false);
                setTextPairEditable(false, m_mibIDField, m_mibIDLabel);
                setTextPairEditable(false, m_mibNodeField, m_mibNodeLabel);
                setTextPairEditable(false, m_mibPollingField, m_progPollingMIBLabel);
                setTextPairEditable(false, m_progPollingField, m_progPollingMonitorLabel);
                setTextPairEditable(false, m_progNameField, m_progNameLabel);
                m_maxThreshold.setEnabled(false);
                m_minThreshold.setEnabled(false);
                m_withReset.setEnabled(false);
                m_withoutReset.setEnabled(false);
                m_continuous.setEnabled(false);
                break;
        }
    
    }
    
    /**
     * The field initializer runs after the superclass constructor returns, so it holds whatever
     * m_bundle referred to at that point; MonitorListener reads its tooltip text from it.
     */
    private ResourceBundle innerClassBundle = m_bundle;
    
    /**
     * Runs on any change of the program button's model, including loss of selection when another
     * source is picked, and each time recomputes the program pairs from isSelected.
     */
    private class MonitorListener implements javax.swing.event.ChangeListener {
        public void stateChanged(javax.swing.event.ChangeEvent changeEvent) {

            if(m_monitorSource.isSelected()) {
                setTextPairEditable(true, m_progPollingField, m_progPollingMonitorLabel);
                setTextPairEditable(true, m_progNameField, m_progNameLabel);
            }
            else {
                setTextPairEditable(false, m_progPollingField, m_progPollingMonitorLabel);
                setTextPairEditable(false, m_progNameField, m_progNameLabel);
            }
            OvEmbApplet applet = OvEmbApplet.getInstance();
            String host = ((OvEmbSocketNode)OvEmbScopingArea.getInstance().getConnectedEmbNode()).getHost();
            // Placed after the branch so that it overrides an enable; it also attaches the
            // TOOL_TIP_MON_PROG_NAME tooltip to the disabled name field.
            if(!applet.superuser(host)){
                setTextPairEditable(false, m_progNameField, m_progNameLabel);
				m_progNameField.setToolTipText(innerClassBundle.getString("TOOL_TIP_MON_PROG_NAME"));
            }
        }
    }
    
    /**
     * Uses the same pattern for the three MIB pairs; no superuser check applies to them.
     */
    private class MIBListener implements javax.swing.event.ChangeListener {
        public void stateChanged(javax.swing.event.ChangeEvent changeEvent) {
            if(m_mibSource.isSelected()) {
                setTextPairEditable(true, m_mibIDField, m_mibIDLabel);
                setTextPairEditable(true, m_mibPollingField, m_progPollingMIBLabel);
                setTextPairEditable(true, m_mibNodeField, m_mibNodeLabel);
            }
            else {
                setTextPairEditable(false, m_mibIDField, m_mibIDLabel);
                setTextPairEditable(false, m_mibPollingField, m_progPollingMIBLabel);
                setTextPairEditable(false, m_mibNodeField, m_mibNodeLabel);
            }
        }
    }

    /**
     * Its stateChanged does nothing. When the external button is chosen, the field pairs are still
     * switched off, because the ButtonGroup deselects the previous source and that button's own
     * listener runs.
     */
    private class ExternalListener implements javax.swing.event.ChangeListener {
        /**
         * This field shadows the pane's m_typeOfAccess; setTypeOfAccess changes only this copy.
         */
        private int m_typeOfAccess = 0;
        
		public void setTypeOfAccess(int type){
			this.m_typeOfAccess = type;  
		}
        public void stateChanged(javax.swing.event.ChangeEvent changeEvent) {
        }
    }
}
