/*
 * Turns incoming agent data into comm objects. A lazily created single instance keeps one
 * prototype per message class, and read takes an int class id from the stream, selects the
 * prototype reporting that id, clones it, attaches an optional user object and lets the clone read
 * the rest of its own data. Reads can nest: the browser update table's read, for example, calls
 * back into this factory for each viewer line. Java monitors are reentrant, so these synchronized
 * methods do not block such nested reads on the same thread. An unknown id and a failed clone both
 * surface as IOException.
 */
package com.hp.ov.it.comm;

import com.hp.ov.it.ui.OvEmbEnumApply;
import com.hp.ov.it.ui.OvEmbParams;

import java.io.IOException;
import java.util.Vector;

public class OvEmbCommObjectFactory
{
	///////////////////////////////////////////////////////
	// static members

	// singleton instance of this object
	private static OvEmbCommObjectFactory ms_instance = null;

	/**
	 * Creates the instance on the first call; the class-level lock stops two threads from each
	 * building one.
	 */
	public static synchronized OvEmbCommObjectFactory getInstance()
	{
		if (ms_instance == null)
		{
			ms_instance = new OvEmbCommObjectFactory();
		}

		return ms_instance;
	}

	///////////////////////////////////////////////////////
	// data members

	/**
	 * <p>
	 * Every class that can be sent/received has a prototype object registered here
	 * to be cloned and filled with data during read()
	 */
	private Vector m_prototypes;

	/**
	 * private constructor
	 */
	private OvEmbCommObjectFactory()
	{
		// The constructor fills the registry; addPrototype stays public, so further classes can be
		// registered after construction.
		m_prototypes = new Vector();

        addPrototype(new OvEmbGenericReply());

		addPrototype(new OvEmbTmplHeaderGet());
		addPrototype(new OvEmbTmplHeader());
		addPrototype(new OvEmbTmplHeaderLogfile());
		addPrototype(new OvEmbTmplHeaderMonitor());

		addPrototype(new OvEmbTmplCondGet());
		addPrototype(new OvEmbTmplCondAttrGen());
		addPrototype(new OvEmbTmplCondMatch());
		addPrototype(new OvEmbTmplCondSupp());
		addPrototype(new OvEmbTmplCondAttrMon());
		addPrototype(new OvEmbTmplCondAttrSNMP());
		addPrototype(new OvEmbTmplCondAttrSNMPVar());

		addPrototype(new OvEmbTmplListReply());
		addPrototype(new OvEmbTmplListRqst());
		addPrototype(new OvEmbTemplate());

		addPrototype(new OvEmbTmplGroupListRqst());
		addPrototype(new OvEmbTmplGroupList());
		addPrototype(new OvEmbTmplGroup());
		addPrototype(new OvEmbTmplGroupMember());

		addPrototype(new OvEmbAnnotationListRqst());
		addPrototype(new OvEmbAnnotationList());
		addPrototype(new OvEmbAnnotation());

		addPrototype(new OvEmbInstructionsRqst());
		addPrototype(new OvEmbInstructions());

		addPrototype(new OvEmbMessageSummaryRqst());
		addPrototype(new OvEmbMessageSummary());

		addPrototype(new OvEmbNodeListRqst());
		addPrototype(new OvEmbNodeList());

        addPrototype(new OvEmbClusterInfo());

		addPrototype(new OvEmbSessionRqst());
		addPrototype(new OvEmbSession());

        addPrototype(new OvEmbApplGrpsRqst());
        addPrototype(new OvEmbApplGrpsRqst2());
		addPrototype(new OvEmbApplGrps());
		addPrototype(new OvEmbGroup());
		addPrototype(new OvEmbApplGrp());
		addPrototype(new OvEmbApplGrpMember());
		addPrototype(new OvEmbApplGrp2());
		addPrototype(new OvEmbApplGrpMember2());

		addPrototype(new OvEmbTmplCondListRqst());
		addPrototype(new OvEmbTmplCondList());
		addPrototype(new OvEmbCondListElem());
		
		addPrototype(new OvEmbExecActionRqst());
		addPrototype(new OvEmbExecAction());

		addPrototype(new OvEmbBrowserUpdateTable());
		addPrototype(new OvEmbBrowserUpdate());
		addPrototype(new OvEmbViewerBrowserLine());

		addPrototype(new OvEmbMessageDetailsRqst());
		addPrototype(new OvEmbMessageDetails());

		addPrototype(new OvEmbSetInstr());
		
		addPrototype(new OvEmbAuthenticationRqst());
		addPrototype(new OvEmbAuthentication());

		addPrototype(new OvEmbTmplGroupAddRqst());
		addPrototype(new OvEmbTmplGroupLinkRqst());
		addPrototype(new OvEmbTmplLinkRqst());
		addPrototype(new OvEmbTmplGroupModifyRqst());
		addPrototype(new OvEmbTmplRenameRqst());
		addPrototype(new OvEmbTmplDeleteRqst());
		addPrototype(new OvEmbTmplGroupDeleteRqst());
		addPrototype(new OvEmbTemplateNewPaste());
		addPrototype(new OvEmbTemplateGroupNewPaste());
		
		addPrototype(new OvEmbSetAppl());
		addPrototype(new OvEmbApplGroupAddRqst());
		addPrototype(new OvEmbApplGroupLinkRqst());
		addPrototype(new OvEmbApplLinkRqst());
		addPrototype(new OvEmbApplGroupModifyRqst());
		addPrototype(new OvEmbApplModifyRqst());
		addPrototype(new OvEmbApplDeleteRqst());
		addPrototype(new OvEmbApplAddRqst());
		addPrototype(new OvEmbApplGroupDeleteRqst());
		addPrototype(new OvEmbApplGrpPasteAsNewObjectRqst());
		addPrototype(new OvEmbApplPasteAsNewObjectRqst());
		addPrototype(new OvEmbCopyBinariesRqst());
	}

	public synchronized void addPrototype(OvEmbCommObject prototype)
	{
		m_prototypes.addElement(prototype);
	}

	public synchronized OvEmbCommObject read(OvEmbAgentInputStream is)
		throws IOException
	{
		// Delegates with no user object, so getUserObject on the created object returns null.
		return read(is, null);
	}

	public synchronized OvEmbCommObject read(OvEmbAgentInputStream is, Object userObject)
		throws IOException
	{
		try
		{	
            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 1");
			// read classId
			int classId = is.readInt();

            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 2");

			// find prototype by classId
            Object found;
            // Scans the registered prototypes with a predicate that compares class ids; a null
            // result means no prototype matched.
            found = OvEmbEnumApply.find(m_prototypes.elements(), new ClassIdMatch(classId));

            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 4");
			// An unregistered id stops the read here, before any further bytes are consumed for
			// this object.
			if (found == null)
			{
				throw new IOException("Invalid class id received from agent");
			}
            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 5");
            // Cloning leaves the registered prototype untouched; classes that hold mutable lists,
            // such as the cluster info, replace them in clone, so each result starts from the
            // prototype's empty state.
            OvEmbCommObject prototype = (OvEmbCommObject)found;
            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 6");

			// create cloned object using
			OvEmbCommObject result = (OvEmbCommObject) prototype.clone();
            // The user object is attached before read runs because some reads depend on it: the
            // browser update table casts getUserObject to its table model and fills that model.
            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 7");

			// assign objectOwner
			result.setUserObject(userObject);
            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 8");

			// read object data from stream
			result.read(is);
            if (OvEmbParams.getTrace())
				System.out.println("OvEmbCommObjectFactory -> read 9");

			// return created and filled object
			return result;
		} catch (CloneNotSupportedException ce)
		{
			// Rewrapping, with the original message kept, means callers only have to handle
			// IOException.
			throw new IOException("Internal communication error: class could not be cloned " + ce.getMessage());
		}
	}

    /**
     * Matches a prototype whose getClassId equals the id read from the stream; for example, 259
     * selects the condition list element.
     */
    private static class ClassIdMatch implements OvEmbEnumApply.Predicate {
        private int m_classId;

        public ClassIdMatch(int classId)
        {
            m_classId = classId;
        }

        final public boolean execute(Object o)
        {
            OvEmbCommObject prototype = (OvEmbCommObject)o;

            if (prototype.getClassId() != m_classId) return false;
            return true;
        }
    }
}
