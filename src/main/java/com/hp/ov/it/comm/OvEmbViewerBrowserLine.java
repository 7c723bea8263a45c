/*
 * Builds browser-line display data for a viewer. It turns the line's flags into a compact
 * five-character string and formats its time as separate date and time strings. It can also copy
 * action, annotation and instruction state from another line, reporting whether anything changed.
 * Every method locks this line, but the other line passed to updateFrom is not locked.
 */
package com.hp.ov.it.comm;

public class OvEmbViewerBrowserLine extends OvEmbBrowserLine {

	  public OvEmbViewerBrowserLine(){
	  }

    public OvEmbViewerBrowserLine(String id, String text, String object, String application, String group, byte severity, int time, byte autoActionAnn, byte operActionAnn, byte instructionType, String instruction, byte unmatched, String nodeName, byte autoActionFlag, byte operActionFlag, String subproduct, boolean operActionDefined, boolean isMisc, byte escalateFlag, byte assignFlag) {
      super(id, text, object, application, group, severity, time, autoActionAnn, operActionAnn, instructionType, instruction, unmatched, nodeName, autoActionFlag, operActionFlag, subproduct, operActionDefined, isMisc, escalateFlag, assignFlag);
    }

    /**
     * Columns in order are unmatched, instructions, automatic action, operator action and
     * annotations, with "-" meaning unset. For example, unmatched 1, no instruction, auto flag 8,
     * oper flag 0 with an operator action defined and no annotations gives "X-RX-".
     */
    public synchronized String getFlagsString() {
      StringBuffer aBuffer = new StringBuffer();
      if (getUnmatched() != 0) {
        aBuffer.append("X");
      } else {
        aBuffer.append("-");
      }
      if (hasInstructions()) {
        aBuffer.append("X");
      } else {
        aBuffer.append("-");
      }
      // Flag codes 2, 8 and 9 map to F, R and S; any other value shows "-".
      byte actionFlag = getAutoActionFlag();
      switch(actionFlag) {
        case 2:
            aBuffer.append("F");
            break;
        case 8:
            aBuffer.append("R");
            break;
        case 9:
            aBuffer.append("S");
            break;
        default:
            aBuffer.append("-");
            break;
      }
      // Same mapping as the automatic column, except that an unknown code shows "X" when an
      // operator action is defined.
      actionFlag = getOperActionFlag();
      switch(actionFlag) {
        case 2:
            aBuffer.append("F");
            break;
        case 8:
            aBuffer.append("R");
            break;
        case 9:
            aBuffer.append("S");
            break;
        default:
		      if (hasOpAction()) aBuffer.append("X");
            else aBuffer.append("-");
    		  break;
        }
      if (hasAnnotations()) {
        aBuffer.append("X");
      } else {
        aBuffer.append("-");
      }
      return aBuffer.toString();
    }

    public synchronized String getDateString() {
      return OvEmbDateTime.getDateString(getTime());
    }

    public synchronized String getTimeString() {
      return OvEmbDateTime.getTimeString(getTime());
    }

    /**
     * Copies only the two annotation values, instruction type, instruction text and the two action
     * flags; text, severity, time and the other fields are left untouched. Returns true if at
     * least one of these six differed.
     */
    public synchronized boolean updateFrom(OvEmbBrowserLine anOther) {
      boolean doesChange = false;
      if (getAutoActionAnnotation() != anOther.getAutoActionAnnotation()) {
        setAutoActionAnnotation(anOther.getAutoActionAnnotation());
        doesChange = true;
      }
      if (getOperActionAnnotation() != anOther.getOperActionAnnotation()) {
        setOperActionAnnotation(anOther.getOperActionAnnotation());
        doesChange = true;
      }
      if (getInstructionType() != anOther.getInstructionType()) {
        setInstructionType(anOther.getInstructionType());
        doesChange = true;
      }
      // Null-safe comparison: two null instructions count as equal, and a null on either side
      // alone counts as a change.
      if (getInstruction() == null ? anOther.getInstruction() != null : !getInstruction().equals(anOther.getInstruction())) {
        setInstruction(anOther.getInstruction());
        doesChange = true;
      }
      if (getAutoActionFlag() != anOther.getAutoActionFlag()) {
        setAutoActionFlag(anOther.getAutoActionFlag());
        doesChange = true;
      }
      if (getOperActionFlag() != anOther.getOperActionFlag()) {
        setOperActionFlag(anOther.getOperActionFlag());
        doesChange = true;
      }
      
      return doesChange;
    }

    public synchronized boolean hasAnnotations() {
      // An annotation is present when either counter is non-zero.
      return (((getAutoActionAnnotation() != 0)) || ((getOperActionAnnotation() != 0)));
    }

    public synchronized boolean hasInstructions() {
      // An empty instruction string counts the same as null.
      return getInstruction() != null && getInstruction().length() > 0;
    }

    public synchronized boolean hasOpAction() {
      return getOperActionDefined();
    }
  }
