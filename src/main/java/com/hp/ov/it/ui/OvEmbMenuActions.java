package com.hp.ov.it.ui;

import com.hp.ov.it.comm.OvEmbCondListElem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 *
 * This class implements the actions for the OV Embedded Main Menu.
 *
 * This approach considers actions as stateless objects, taking according action
 * depending on the concrete caller's state.
 *
 * </p>
 */
public class OvEmbMenuActions {

  /**
   * The <code>NoAction</code> class represents the state-less action which performs no
   * action.
   */
  // NoAction
  public static class NoAction
                   implements ActionListener {

    /**
     * Each action class keeps one shared instance, created on first use. The null check and the
     * assignment are not synchronized, so a single instance is guaranteed only while every
     * getInstance call comes from the same thread.
     */
    private static NoAction m_noAction = null;

    /**
     * Returns the shared listener that does nothing. Use it where an ActionListener is required
     * but firing it should have no effect.
     */
    public static NoAction getInstance() {
      if (m_noAction == null)
        m_noAction = new NoAction();
      return m_noAction;
    }

    /**
     * The constructor is private, so code outside OvEmbMenuActions can get an instance only
     * through getInstance. Every action class below follows this pattern.
     */
    private NoAction() {
    }

    /**
     * No action in this file reads the event. Each one asks the singletons it calls for the state
     * it needs, so it behaves the same whichever menu item, button or popup fires it, and a null
     * event does not throw here.
     */
    public void actionPerformed(ActionEvent e) {
    }
  }

  /**
   * The <code>ExitAction</code> class represents the state-less action responsible
   * with exiting from the Console.
   */
  // ExitAction
  public static class ExitAction
                   implements ActionListener {

    private static ExitAction m_exitAction = null;

    public static ExitAction getInstance() {
      if (m_exitAction == null)
        m_exitAction = new ExitAction();
      return m_exitAction;
    }

    private ExitAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // The value returned by getInstance is discarded, and close is static. This call matters
      // only for what getInstance does before close runs, so keep it ahead of close.
      OvEmbMainWindow.getInstance();
      OvEmbMainWindow.close();
    }
  }

  /*
  * The <code>PreferencesAction</code> class represents the state-less action responsible
  * with displaying the console preferences.
  */
  public static class PreferencesAction implements ActionListener {

    private static PreferencesAction m_preferencesAction = null;

    public static PreferencesAction getInstance() {
      if (m_preferencesAction == null) {
        m_preferencesAction = new PreferencesAction();
      }
      return m_preferencesAction;
    }

    private PreferencesAction() {
    }

    public void actionPerformed(ActionEvent ae) {
      // Each invocation builds a new OvEmbPreferences and keeps no reference to it. Everything
      // this action does therefore happens in that constructor, and every click builds another
      // object.
      new OvEmbPreferences();
    }
  }

  /**
   * The <code>ShowMessagesAction</code> class represents the state-less action responsible
   * with issuing a View Messages request to the Scoping Area.
   */
  // ShowMessagesAction
  public static class ShowMessagesAction
                   implements ActionListener {

    private static ShowMessagesAction m_showMessagesAction = null;

    public static ShowMessagesAction getInstance() {
      if (m_showMessagesAction == null)
        m_showMessagesAction = new ShowMessagesAction();
      return m_showMessagesAction;
    }

    private ShowMessagesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbScopingArea.getInstance().actionViewMessages();
    }
  }

  /**
   * The <code>TileHorizontallyAction</code> class represents the state-less action responsible
   * with tiling horizontally the Console internal windows.
   */
  // TileHorizontallyAction
  public static class TileHorizontallyAction
                   implements ActionListener {

    private static TileHorizontallyAction m_inst = null;

    public static TileHorizontallyAction getInstance() {
      if (m_inst == null)
        m_inst = new TileHorizontallyAction();
      return m_inst;
    }

    private TileHorizontallyAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbClientArea.getInstance().tileHorizontally();
    }
  }

  /**
   * The <code>TileVerticallyAction</code> class represents the state-less action responsible
   * with tiling vertically the Console internal windows.
   */
  // TileVerticallyAction
  public static class TileVerticallyAction
                   implements ActionListener {

    private static TileVerticallyAction m_inst = null;

    public static TileVerticallyAction getInstance() {
      if (m_inst == null)
        m_inst = new TileVerticallyAction();
      return m_inst;
    }

    private TileVerticallyAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbClientArea.getInstance().tileVertically();
    }
  }

  /**
   * The <code>CascadeAction</code> class represents the state-less action responsible
   * with cascading the Console internal windows.
   */
  // CascadeAction
  public static class CascadeAction
                   implements ActionListener {

    private static CascadeAction m_inst = null;

    public static CascadeAction getInstance() {
      if (m_inst == null)
        m_inst = new CascadeAction();
      return m_inst;
    }

    private CascadeAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbClientArea.getInstance().cascade();
    }
  }

  /**
   * The <code>RefreshAction</code> class represents the state-less action responsible
   * with requesting a refresh of the top viewer from the Viewer MessageViewLawer.
   */
  // Viewer RefreshAction
  public static class RefreshAction
                   implements ActionListener {

    private static RefreshAction m_refreshAction = null;

    public static RefreshAction getInstance() {
      if (m_refreshAction == null)
        m_refreshAction = new RefreshAction();
      return m_refreshAction;
    }

    private RefreshAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().refreshTop(true);
    }
  }

  /**
   * The <code>CopyMessagesAction</code> class represents the state-less action responsible
   * with copying content of selected messages from the Viewer MessageViewLawer according
   * to the state of the caller.
   */
  // Viewer CopyMessagesAction
  public static class CopyMessagesAction
                   implements ActionListener {

    private static CopyMessagesAction m_copyAction = null;

    public static CopyMessagesAction getInstance() {
      if (m_copyAction == null)
        m_copyAction = new CopyMessagesAction();
      return m_copyAction;
    }

    private CopyMessagesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // The copy is requested before the status bar is touched. The status text is cleared only if
      // copyToClipboard returns normally; if it throws, the text stays.
      OvEmbMsgViewLawyer.getInstance().copyToClipboard();

      OvEmbStatusBar sb = OvEmbStatusBar.getInstance();
      // The argument is this shared instance, so every trigger of this action passes the same
      // object to unsetText.
      sb.unsetText(this);
    }
  }

  // End of Viewer section

  /**
   * The <code>FullViewAction</code> class represents the state-less action responsible
   * with issuing the Viewer full view mode in the Viewer MessageViewLawer according
   * to the state of the caller.
   */
  public static class FullViewAction
                   implements ActionListener {

    private static FullViewAction m_fullViewAction = null;

    public static FullViewAction getInstance() {
      if (m_fullViewAction == null)
        m_fullViewAction = new FullViewAction();
      return m_fullViewAction;
    }

    private FullViewAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // The viewer is switched first. The toolbar and main menu then receive the matching flag
      // (full view means limited mode false), so all three report the same mode. PartialViewAction
      // must stay the mirror image of this, using true.
      OvEmbMsgViewLawyer.getInstance().setTopViewerToFullMode();

      OvEmbToolBar.getInstance().setLimitedMode(false);
      OvEmbMainMenu.getInstance().setLimitedMode(false);
    }
  }

  /**
   * The <code>PartialViewAction</code> class represents the state-less action responsible
   * with issuing the Viewer limited view mode in the Viewer MessageViewLawer according
   * to the state of the caller.
   */
  public static class PartialViewAction
                   implements ActionListener {

    private static PartialViewAction m_partialViewAction = null;

    public static PartialViewAction getInstance() {
      if (m_partialViewAction == null)
        m_partialViewAction = new PartialViewAction();
      return m_partialViewAction;
    }

    private PartialViewAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // This mirrors FullViewAction: the viewer goes to limited mode, then the toolbar and main
      // menu are set to limited mode true. Changing one of these calls without the others leaves
      // the three out of step.
      OvEmbMsgViewLawyer.getInstance().setTopViewerToLimitedMode();

      OvEmbToolBar.getInstance().setLimitedMode(true);
      OvEmbMainMenu.getInstance().setLimitedMode(true);
    }
  }

  /**
   * The <code>MsgPerformAction</code> class represents the state-less action responsible
   * with issuing Perform Action request to the Viewer MessageViewLawer according
   * to the state of the caller when expecting this the case.
   */
  public static class MsgPerformAction
                   implements ActionListener {

    private static MsgPerformAction m_performAction = null;

    public static MsgPerformAction getInstance() {
      if (m_performAction == null)
        m_performAction = new MsgPerformAction();
      return m_performAction;
    }

    private MsgPerformAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().performAction();
    }
  }

  /**
   * The <code>MsgPropertiesAction</code> class represents the state-less action responsible
   * with issuing Properties request to the Viewer MessageViewLawer according
   * to the state of the caller when expecting this the case.
   */
  public static class MsgPropertiesAction
                   implements ActionListener {

    private static MsgPropertiesAction m_propertiesAction = null;

    public static MsgPropertiesAction getInstance() {
      if (m_propertiesAction == null)
        m_propertiesAction = new MsgPropertiesAction();
      return m_propertiesAction;
    }

    private MsgPropertiesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().showProperties();
    }
  }

  /**
   * The <code>MsgAnnotationsAction</code> class represents the state-less action responsible
   * with issuing Annotations request to the Viewer MessageViewLawer according
   * to the state of the caller when expecting this the case.
   */
  public static class MsgAnnotationsAction
                   implements ActionListener {

    private static MsgAnnotationsAction m_annotationsAction = null;

    public static MsgAnnotationsAction getInstance() {
      if (m_annotationsAction == null)
        m_annotationsAction = new MsgAnnotationsAction();
      return m_annotationsAction;
    }

    private MsgAnnotationsAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().showAnnotations();
    }
  }

  /**
   * The <code>MsgInstructionsAction</code> class represents the state-less action responsible
   * with issuing Instructions request to the Viewer MessageViewLawer according
   * to the state of the caller when expecting this the case.
   */
  public static class MsgInstructionsAction
                   implements ActionListener {

    private static MsgInstructionsAction m_instructionsAction = null;

    public static MsgInstructionsAction getInstance() {
      if (m_instructionsAction == null)
        m_instructionsAction = new MsgInstructionsAction();
      return m_instructionsAction;
    }

    private MsgInstructionsAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().showInstructions();
    }
  }

  /**
   * The <code>MsgDeleteAction</code> class represents the state-less action responsible
   * with issuing Delete request to the Viewer MessageViewLawer according
   * to the state of the caller when expecting this the case.
   */
  public static class MsgDeleteAction
                   implements ActionListener {

    private static MsgDeleteAction m_deleteAction = null;

    /**
     * Only the delete actions declare getInstance final. A static method cannot be overridden
     * anyway, so final only stops a subclass from hiding it.
     */
    public static final MsgDeleteAction getInstance() {
      if (m_deleteAction == null)
        m_deleteAction = new MsgDeleteAction();
      return m_deleteAction;
    }

    private MsgDeleteAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().deleteMessages();
    }
  }

  /**
   * The <code>MsgDeleteAllAction</code> class represents the state-less action responsible
   * with issuing Delete All request to the Viewer MessageViewLawer according
   * to the state of the caller when expecting this the case.
   */
  public static class MsgDeleteAllAction
                   implements ActionListener {

    private static MsgDeleteAllAction m_deleteAllAction = null;

    public static final MsgDeleteAllAction getInstance() {
      if (m_deleteAllAction == null)
        m_deleteAllAction = new MsgDeleteAllAction();
      return m_deleteAllAction;
    }

    private MsgDeleteAllAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbMsgViewLawyer.getInstance().deleteAllMessages();
    }
  }

  // Template holder section

  /**
   * The <code>TemplatePropertiesAction</code> class represents the state-less action responsible
   * with issuing Properties request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class TemplatePropertiesAction
                   implements ActionListener {

    private static TemplatePropertiesAction m_inst = null;

    public static TemplatePropertiesAction getInstance() {
      if (m_inst == null)
        m_inst = new TemplatePropertiesAction();
      return m_inst;
    }

    private TemplatePropertiesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // Like every Template Holder action below, this passes no target. The holder decides what
      // the request applies to.
      OvEmbTemplateHolder.getInstance().actionTemplateProperties();
    }
  }

  /**
   * The <code>TemplateNewConditionAction</code> class represents the state-less action responsible
   * with issuing New Condition request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class TemplateNewConditionAction
                   implements ActionListener {

    private static TemplateNewConditionAction m_inst = null;

    public static TemplateNewConditionAction getInstance() {
      if (m_inst == null)
        m_inst = new TemplateNewConditionAction();
      return m_inst;
    }

    private TemplateNewConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionTemplateNewCondition();
    }
  }

  /**
   * The <code>TemplateEnableAction</code> class represents the state-less action responsible
   * with issuing Enable request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class TemplateEnableAction
                   implements ActionListener {

    private static TemplateEnableAction m_inst = null;

    public static TemplateEnableAction getInstance() {
      if (m_inst == null)
        m_inst = new TemplateEnableAction();
      return m_inst;
    }

    private TemplateEnableAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionTemplateEnable();
    }
  }

  /**
   * The <code>TemplateDisableAction</code> class represents the state-less action responsible
   * with issuing Disable request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class TemplateDisableAction
                   implements ActionListener {

    private static TemplateDisableAction m_inst = null;

    public static TemplateDisableAction getInstance() {
      if (m_inst == null)
        m_inst = new TemplateDisableAction();
      return m_inst;
    }

    private TemplateDisableAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionTemplateDisable();
    }
  }

  /**
   * The <code>TemplateDeleteAction</code> class represents the state-less action responsible
   * with issuing Delete request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class TemplateDeleteAction
                   implements ActionListener {

    private static TemplateDeleteAction m_inst = null;

    public static TemplateDeleteAction getInstance() {
      if (m_inst == null)
        m_inst = new TemplateDeleteAction();
      return m_inst;
    }

    private TemplateDeleteAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionTemplateDelete();
    }
  }

  /**
   * The <code>applPropertiesAction</code> class represents the state-less action responsible
   * with issuing Properties request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class applPropertiesAction
                   implements ActionListener {

    private static applPropertiesAction m_inst = null;

    public static applPropertiesAction getInstance() {
      if (m_inst == null)
        m_inst = new applPropertiesAction();
      return m_inst;
    }

    private applPropertiesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionApplProperties();
    }
  }

  /**
   * The <code>applGroupPropertiesAction</code> class represents the state-less action responsible
   * with issuing Properties request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class applGroupPropertiesAction
                   implements ActionListener {

    private static applGroupPropertiesAction m_inst = null;

    public static applGroupPropertiesAction getInstance() {
      if (m_inst == null)
        m_inst = new applGroupPropertiesAction();
      return m_inst;
    }

    private applGroupPropertiesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionApplGroupProperties();
    }
  }

  /**
   * The <code>pasteAppAsNewObjectAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteAppAsNewObjectAction
                   implements ActionListener {

    private static pasteAppAsNewObjectAction m_inst = null;

    public static pasteAppAsNewObjectAction getInstance() {
      if (m_inst == null)
        m_inst = new pasteAppAsNewObjectAction();
      return m_inst;
    }

    private pasteAppAsNewObjectAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // The clipboard item is read when the action fires, not when the menu is built. An empty
      // clipboard (null item) or any type other than 0 makes the action do nothing, with no
      // message. getConfigurationClipboard() is dereferenced without a check, so it must not
      // return null.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 0: application
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_APPL)
        OvEmbAppHolder.getInstance().actionPasteAppAsNewObject();
    }
  }

  /**
   * The <code>pasteAppAsLinkAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteAppAsLinkAction
                   implements ActionListener {

    private static pasteAppAsLinkAction m_inst = null;

    public static pasteAppAsLinkAction getInstance() {
      if (m_inst == null)
        m_inst = new pasteAppAsLinkAction();
      return m_inst;
    }

    private pasteAppAsLinkAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // This uses the same guard as pasteAppAsNewObjectAction: only an item of type 0 is pasted,
      // here as a link.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 0: application
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_APPL)
        OvEmbAppHolder.getInstance().actionPasteAppAsLink();
    }
  }

  /**
   * The <code>pasteAppGroupAsNewObjectAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteAppGroupAsNewObjectAction
                   implements ActionListener {

    private static pasteAppGroupAsNewObjectAction m_inst = null;

    public static pasteAppGroupAsNewObjectAction getInstance() {
      if (m_inst == null)
        m_inst = new pasteAppGroupAsNewObjectAction();
      return m_inst;
    }

    private pasteAppGroupAsNewObjectAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // Only an item of type 1 is pasted. An application (type 0) on the clipboard is ignored here
      // and is handled only by the application paste actions.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 1: application group
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_APPL_GRP)
        OvEmbAppHolder.getInstance().actionPasteAppGroupAsNewObject();
    }
  }

  /**
   * The <code>pasteAppGroupAsLinkAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteAppGroupAsLinkAction
                   implements ActionListener {

    private static pasteAppGroupAsLinkAction m_inst = null;

    public static pasteAppGroupAsLinkAction getInstance() {
      if (m_inst == null)
        m_inst = new pasteAppGroupAsLinkAction();
      return m_inst;
    }

    private pasteAppGroupAsLinkAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // This uses the same guard as pasteAppGroupAsNewObjectAction, pasting as a link instead.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 1: application group
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_APPL_GRP)
        OvEmbAppHolder.getInstance().actionPasteAppGroupAsLink();
    }
  }

  /**
   * The <code>copyAppAction</code> class represents the state-less action responsible
   * with issuing a Copy request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class copyAppAction
                   implements ActionListener {

    private static copyAppAction m_inst = null;

    public static copyAppAction getInstance() {
      if (m_inst == null)
        m_inst = new copyAppAction();
      return m_inst;
    }

    private copyAppAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionCopyApp();
    }
  }

  /**
   * The <code>copyAppGroupAction</code> class represents the state-less action responsible
   * with issuing a Copy request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class copyAppGroupAction
                   implements ActionListener {

    private static copyAppGroupAction m_inst = null;

    public static copyAppGroupAction getInstance() {
      if (m_inst == null)
        m_inst = new copyAppGroupAction();
      return m_inst;
    }

    private copyAppGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionCopyAppGroup();
    }
  }

  /**
   * The <code>cutAppAction</code> class represents the state-less action responsible
   * with issuing a Cut request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class cutAppAction
                   implements ActionListener {

    private static cutAppAction m_inst = null;

    public static cutAppAction getInstance() {
      if (m_inst == null)
        m_inst = new cutAppAction();
      return m_inst;
    }

    private cutAppAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionCutApp();
    }
  }

  /**
   * The <code>cutAppGroupAction</code> class represents the state-less action responsible
   * with issuing a Cut request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class cutAppGroupAction
                   implements ActionListener {

    private static cutAppGroupAction m_inst = null;

    public static cutAppGroupAction getInstance() {
      if (m_inst == null)
        m_inst = new cutAppGroupAction();
      return m_inst;
    }

    private cutAppGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionCutAppGroup();
    }
  }

  /**
   * The <code>deleteAppFromAllAction</code> class represents the state-less action responsible
   * with issuing a Delete All request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteAppFromAllAction
                   implements ActionListener {

    private static deleteAppFromAllAction m_inst = null;

    public static deleteAppFromAllAction getInstance() {
      if (m_inst == null)
        m_inst = new deleteAppFromAllAction();
      return m_inst;
    }

    private deleteAppFromAllAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionDeleteAppFromAll();
    }
  }

  /**
   * The <code>deleteAppGroupFromAllAction</code> class represents the state-less action responsible
   * with issuing a Delete All request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteAppGroupFromAllAction
                   implements ActionListener {

    private static deleteAppGroupFromAllAction m_inst = null;

    public static deleteAppGroupFromAllAction getInstance() {
      if (m_inst == null)
        m_inst = new deleteAppGroupFromAllAction();
      return m_inst;
    }

    private deleteAppGroupFromAllAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionDeleteAppGroupFromAll();
    }
  }

  /**
   * The <code>deleteAppFromGroupAction</code> class represents the state-less action responsible
   * with issuing a Delete request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteAppFromGroupAction
                   implements ActionListener {

    private static deleteAppFromGroupAction m_inst = null;

    public static deleteAppFromGroupAction getInstance() {
      if (m_inst == null)
        m_inst = new deleteAppFromGroupAction();
      return m_inst;
    }

    private deleteAppFromGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionDeleteAppFromGroup();
    }
  }

  /**
   * The <code>deleteAppGroupFromGroupAction</code> class represents the state-less action responsible
   * with issuing a Delete request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteAppGroupFromGroupAction
                   implements ActionListener {

    private static deleteAppGroupFromGroupAction m_inst = null;

    public static deleteAppGroupFromGroupAction getInstance() {
      if (m_inst == null)
        m_inst = new deleteAppGroupFromGroupAction();
      return m_inst;
    }

    private deleteAppGroupFromGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionDeleteAppGroupFromGroup();
    }
  }

  /**
   * The <code>addAppAction</code> class represents the state-less action responsible
   * with issuing an Add request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class addAppAction
                   implements ActionListener {

    private static addAppAction m_inst = null;

    public static addAppAction getInstance() {
      if (m_inst == null)
        m_inst = new addAppAction();
      return m_inst;
    }

    private addAppAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionAddApp();
    }
  }

  /**
   * The <code>addAppGroupAction</code> class represents the state-less action responsible
   * with issuing an Add request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class addAppGroupAction
                   implements ActionListener {

    private static addAppGroupAction m_inst = null;

    public static addAppGroupAction getInstance() {
      if (m_inst == null)
        m_inst = new addAppGroupAction();
      return m_inst;
    }

    private addAppGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionAddAppGroup();
    }
  }

  /**
   * The <code>StartAppCustomizedAction</code> class represents the state-less action responsible
   * with issuing a Customized Start request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class StartAppCustomizedAction
                   implements ActionListener {

    private static StartAppCustomizedAction m_inst = null;

    public static StartAppCustomizedAction getInstance() {
      if (m_inst == null)
        m_inst = new StartAppCustomizedAction();
      return m_inst;
    }

    private StartAppCustomizedAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionStartAppCustomized();
    }
  }

  /**
   * The <code>StartAppAction</code> class represents the state-less action responsible
   * with issuing a Start request to the Application Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class StartAppAction
                   implements ActionListener {

    private static StartAppAction m_inst = null;

    public static StartAppAction getInstance() {
      if (m_inst == null)
        m_inst = new StartAppAction();
      return m_inst;
    }

    private StartAppAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbAppHolder.getInstance().actionStartApp();
    }
  }

  /*
  * The <code>ConnectToNodeAction</code> class represents the state-less action responsible
  * with issuing a "Connect to Node" request from the Scoping Area.
  */
  public static class ConnectToNodeAction implements ActionListener {

    private static ConnectToNodeAction m_inst = null;

    private ConnectToNodeAction() {
    }

    public static ConnectToNodeAction getInstance() {
      if (m_inst == null) {
        m_inst = new ConnectToNodeAction();
      }
      return m_inst;
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbScopingArea.getInstance().actionConnectToNode();
    }
  }

  /**
     * The <code>addMessageTemplateAction</code> class represents the state-less action responsible
     * with issuing an Add Message Template request to the Template Holder according
     * to the state of the caller when expecting this the case.
   */
  public static class addMessageTemplateAction
                   implements ActionListener {

    private static addMessageTemplateAction m_inst = null;

    public static addMessageTemplateAction getInstance() {
      if (m_inst == null)
        m_inst = new addMessageTemplateAction();
      return m_inst;
    }

    private addMessageTemplateAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionAddMessageTemplate();
    }
  }

  /**
     * The <code>addMonitorTemplateAction</code> class represents the state-less action responsible
     * with issuing an Add Monitor Template request to the Template Holder according
     * to the state of the caller when expecting this the case.
   */
  public static class addMonitorTemplateAction
                   implements ActionListener {

    private static addMonitorTemplateAction m_inst = null;

    public static addMonitorTemplateAction getInstance() {
      if (m_inst == null)
        m_inst = new addMonitorTemplateAction();
      return m_inst;
    }

    private addMonitorTemplateAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionAddMonitorTemplate();
    }
  }

  /**
     * The <code>addLogfileTemplateAction</code> class represents the state-less action responsible
     * with issuing an Add Logfile Template request to the Template Holder according
     * to the state of the caller when expecting this the case.
   */
  public static class addLogfileTemplateAction
                   implements ActionListener {

    private static addLogfileTemplateAction m_inst = null;

    public static addLogfileTemplateAction getInstance() {
      if (m_inst == null)
        m_inst = new addLogfileTemplateAction();
      return m_inst;
    }

    private addLogfileTemplateAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionAddLogfileTemplate();
    }
  }

  /**
     * The <code>addGroupAction</code> class represents the state-less action responsible
     * with issuing an Add group Template request to the Template Holder according
     * to the state of the caller when expecting this the case.
   */
  public static class addGroupAction
                   implements ActionListener {

    private static addGroupAction m_inst = null;

    public static addGroupAction getInstance() {
      if (m_inst == null)
        m_inst = new addGroupAction();
      return m_inst;
    }

    private addGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionAddGroup();
    }
  }

  /**
   * The <code>TmplGroupPropertiesAction</code> class represents the state-less action responsible
   * with issuing Properties request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class TmplGroupPropertiesAction
                   implements ActionListener {

    private static TmplGroupPropertiesAction m_inst = null;

    public static TmplGroupPropertiesAction getInstance() {
      if (m_inst == null)
        m_inst = new TmplGroupPropertiesAction();
      return m_inst;
    }

    private TmplGroupPropertiesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionTmplGroupProperties();
    }
  }

  /**
   * The <code>ConditionPropertiesAction</code> class represents the state-less action responsible
   * with issuing Properties request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class ConditionPropertiesAction
                   implements ActionListener {

    private static ConditionPropertiesAction m_inst = null;

    public static ConditionPropertiesAction getInstance() {
      if (m_inst == null)
        m_inst = new ConditionPropertiesAction();
      return m_inst;
    }

    private ConditionPropertiesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionConditionProperties();
    }
  }

  /**
   * The <code>ConditionNewConditionAction</code> class represents the state-less action responsible
   * with issuing New Condition request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class ConditionNewConditionAction
                   implements ActionListener {

    private static ConditionNewConditionAction m_inst = null;

    public static ConditionNewConditionAction getInstance() {
      if (m_inst == null)
        m_inst = new ConditionNewConditionAction();
      return m_inst;
    }

    private ConditionNewConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionConditionNewCondition();
    }
  }

  /**
   * The <code>ConditionDeleteAction</code> class represents the state-less action responsible
   * with issuing Delete request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class ConditionDeleteAction
                   implements ActionListener {

    private static ConditionDeleteAction m_inst = null;

    public static ConditionDeleteAction getInstance() {
      if (m_inst == null)
        m_inst = new ConditionDeleteAction();
      return m_inst;
    }

    private ConditionDeleteAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionConditionDelete();
    }
  }

  /**
   * The <code>moveDownConditionAction</code> class represents the state-less action responsible
   * with issuing a Move Down request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class moveDownConditionAction
                   implements ActionListener {

    private static moveDownConditionAction m_moveDownAction = null;

    public static moveDownConditionAction getInstance() {
      if (m_moveDownAction == null)
        m_moveDownAction = new moveDownConditionAction();
      return m_moveDownAction;
    }

    private moveDownConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionMoveDownCondition();
    }
  }

  /**
   * The <code>moveUpConditionAction</code> class represents the state-less action responsible
   * with issuing a Move Up request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class moveUpConditionAction
                   implements ActionListener {

    private static moveUpConditionAction m_moveUpAction = null;

    public static moveUpConditionAction getInstance() {
      if (m_moveUpAction == null)
        m_moveUpAction = new moveUpConditionAction();
      return m_moveUpAction;
    }

    private moveUpConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionMoveUpCondition();
    }
  }

  /**
   * The <code>pasteConditionAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteConditionAction
                   implements ActionListener {

    private static pasteConditionAction m_pasteAction = null;

    public static pasteConditionAction getInstance() {
      if (m_pasteAction == null)
        m_pasteAction = new pasteConditionAction();
      return m_pasteAction;
    }

    private pasteConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // Conditions are recognised by the class of their user object rather than by a type code.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // An empty clipboard returns here, before getUserObject would be called on null.
      if (ti == null)
        return;
      Object obj = ti.getUserObject();
      // A null user object fails instanceof, so it is ignored like any object that is not an
      // OvEmbCondListElem.
      if (obj instanceof OvEmbCondListElem)
        OvEmbTemplateHolder.getInstance().actionPasteCondition();
    }
  }

  /**
   * The <code>pasteTemplateAsLinkAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteTemplateAsLinkAction
                   implements ActionListener {

    private static pasteTemplateAsLinkAction m_pasteAction = null;

    public static pasteTemplateAsLinkAction getInstance() {
      if (m_pasteAction == null)
        m_pasteAction = new pasteTemplateAsLinkAction();
      return m_pasteAction;
    }

    private pasteTemplateAsLinkAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // Only an item of type 7 is pasted. Anything else, or an empty clipboard, is ignored without
      // a message.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 7: template
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_TMPL)
        OvEmbTemplateHolder.getInstance().actionPasteTemplateAsLink();
    }
  }

  /**
   * The <code>pasteTemplateAsNewObjectAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteTemplateAsNewObjectAction
                   implements ActionListener {

    private static pasteTemplateAsNewObjectAction m_pasteAction = null;

    public static pasteTemplateAsNewObjectAction getInstance() {
      if (m_pasteAction == null)
        m_pasteAction = new pasteTemplateAsNewObjectAction();
      return m_pasteAction;
    }

    private pasteTemplateAsNewObjectAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // This uses the same guard as pasteTemplateAsLinkAction, pasting as a new object instead.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 7: template
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_TMPL)
        OvEmbTemplateHolder.getInstance().actionPasteTemplateAsNewObject();
    }
  }

  /**
   * The <code>pasteGroupAsLinkAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteGroupAsLinkAction
                   implements ActionListener {

    private static pasteGroupAsLinkAction m_pasteAction = null;

    public static pasteGroupAsLinkAction getInstance() {
      if (m_pasteAction == null)
        m_pasteAction = new pasteGroupAsLinkAction();
      return m_pasteAction;
    }

    private pasteGroupAsLinkAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // Only an item of type 9 is pasted. A single template (type 7) on the clipboard is ignored
      // here.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 9: template group
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_TMPL_GRP)
        OvEmbTemplateHolder.getInstance().actionPasteGroupAsLink();
    }
  }

  /**
   * The <code>pasteGroupAsNewObjectAction</code> class represents the state-less action responsible
   * with issuing a Paste request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class pasteGroupAsNewObjectAction
                   implements ActionListener {

    private static pasteGroupAsNewObjectAction m_pasteAction = null;

    public static pasteGroupAsNewObjectAction getInstance() {
      if (m_pasteAction == null)
        m_pasteAction = new pasteGroupAsNewObjectAction();
      return m_pasteAction;
    }

    private pasteGroupAsNewObjectAction() {
    }

    public void actionPerformed(ActionEvent e) {
      // This uses the same guard as pasteGroupAsLinkAction, pasting as a new object instead.
      OvEmbTreeItem ti = OvEmbScopingArea.getInstance().getConfigurationClipboard().getTreeItem();
      // type 9: template group
      if (ti != null && ti.getType() == OvEmbTreeItem.TYPE_TMPL_GRP)
        OvEmbTemplateHolder.getInstance().actionPasteGroupAsNewObject();
      // This runs whether or not the paste above happened, so the context is deactivated after
      // every invocation, including one that pasted nothing. It is the only paste action in this
      // file that calls OvEmbContextMediator.
      OvEmbContextMediator.getInstance().deactivateContext(OvEmbContextDict.PASTE_TMPL_GRP_NEW_OBJECT);
    }
  }

  /**
   * The <code>copyConditionAction</code> class represents the state-less action responsible
   * with issuing a Copy request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class copyConditionAction
                   implements ActionListener {

    private static copyConditionAction m_copyAction = null;

    public static copyConditionAction getInstance() {
      if (m_copyAction == null)
        m_copyAction = new copyConditionAction();
      return m_copyAction;
    }

    private copyConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionCopyCondition();
    }
  }

  /**
   * The <code>cutConditionAction</code> class represents the state-less action responsible
   * with issuing a Cut request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class cutConditionAction
                   implements ActionListener {

    private static cutConditionAction m_cutAction = null;

    public static cutConditionAction getInstance() {
      if (m_cutAction == null)
        m_cutAction = new cutConditionAction();
      return m_cutAction;
    }

    private cutConditionAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionCutCondition();
    }
  }

  /**
   * The <code>copyTemplateAction</code> class represents the state-less action responsible
   * with issuing a Copy request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class copyTemplateAction
                   implements ActionListener {

    private static copyTemplateAction m_copyAction = null;

    public static copyTemplateAction getInstance() {
      if (m_copyAction == null)
        m_copyAction = new copyTemplateAction();
      return m_copyAction;
    }

    private copyTemplateAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionCopyTemplate();
    }
  }

  /**
   * The <code>copyGroupAction</code> class represents the state-less action responsible
   * with issuing a Copy request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class copyGroupAction
                   implements ActionListener {

    private static copyGroupAction m_copyAction = null;

    public static copyGroupAction getInstance() {
      if (m_copyAction == null)
        m_copyAction = new copyGroupAction();
      return m_copyAction;
    }

    private copyGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionCopyGroup();
    }
  }

  /**
   * The <code>cutTemplateAction</code> class represents the state-less action responsible
   * with issuing a Cut request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class cutTemplateAction
                   implements ActionListener {

    private static cutTemplateAction m_cutAction = null;

    public static cutTemplateAction getInstance() {
      if (m_cutAction == null)
        m_cutAction = new cutTemplateAction();
      return m_cutAction;
    }

    private cutTemplateAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionCutTemplate();
    }
  }

  /**
   * The <code>cutGroupAction</code> class represents the state-less action responsible
   * with issuing a Cut request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class cutGroupAction
                   implements ActionListener {

    private static cutGroupAction m_cutAction = null;

    public static cutGroupAction getInstance() {
      if (m_cutAction == null)
        m_cutAction = new cutGroupAction();
      return m_cutAction;
    }

    private cutGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionCutGroup();
    }
  }

  /**
   * The <code>deleteTemplateFromAllAction</code> class represents the state-less action responsible
   * with issuing a Delete All request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteTemplateFromAllAction
                   implements ActionListener {

    private static deleteTemplateFromAllAction m_deleteFromAllAction = null;

    public static deleteTemplateFromAllAction getInstance() {
      if (m_deleteFromAllAction == null)
        m_deleteFromAllAction = new deleteTemplateFromAllAction();
      return m_deleteFromAllAction;
    }

    private deleteTemplateFromAllAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionDeleteTemplateFromAll();
    }
  }

  /**
   * The <code>deleteTemplateFromGroupAction</code> class represents the state-less action responsible
   * with issuing a Delete request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteTemplateFromGroupAction
                   implements ActionListener {

    private static deleteTemplateFromGroupAction m_deleteFromGroupAction = null;

    public static deleteTemplateFromGroupAction getInstance() {
      if (m_deleteFromGroupAction == null)
        m_deleteFromGroupAction = new deleteTemplateFromGroupAction();
      return m_deleteFromGroupAction;
    }

    private deleteTemplateFromGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionDeleteTemplateFromGroup();
    }
  }

  /**
   * The <code>deleteGroupFromAllAction</code> class represents the state-less action responsible
   * with issuing a Delete All request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteGroupFromAllAction
                   implements ActionListener {

    private static deleteGroupFromAllAction m_deleteFromAllAction = null;

    public static deleteGroupFromAllAction getInstance() {
      if (m_deleteFromAllAction == null)
        m_deleteFromAllAction = new deleteGroupFromAllAction();
      return m_deleteFromAllAction;
    }

    private deleteGroupFromAllAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionDeleteGroupFromAll();
    }
  }

  /**
   * The <code>deleteGroupFromGroupAction</code> class represents the state-less action responsible
   * with issuing a Delete request to the Template Holder according
   * to the state of the caller when expecting this the case.
   */
  public static class deleteGroupFromGroupAction
                   implements ActionListener {

    private static deleteGroupFromGroupAction m_deleteFromGroupAction = null;

    public static deleteGroupFromGroupAction getInstance() {
      if (m_deleteFromGroupAction == null)
        m_deleteFromGroupAction = new deleteGroupFromGroupAction();
      return m_deleteFromGroupAction;
    }

    private deleteGroupFromGroupAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbTemplateHolder.getInstance().actionDeleteGroupFromGroup();
    }
  }

  /**
   * The <code>ActivateChangesAction</code> class represents the state-less action responsible
   * with issuing an Activate Changes request to the Scoping Area according
   * to the state of the caller when expecting this the case.
   */
  public static class ActivateChangesAction
                   implements ActionListener {

    private static ActivateChangesAction m_inst = null;

    public static ActivateChangesAction getInstance() {
      if (m_inst == null)
        m_inst = new ActivateChangesAction();
      return m_inst;
    }

    private ActivateChangesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbScopingArea.getInstance().actionActivateChanges();
    }

  }

  /**
   * The <code>DiscardChangesAction</code> class represents the state-less action responsible
   * with issuing a Discard Changes request to the Scoping Area according
   * to the state of the caller when expecting this the case.
   */
  public static class DiscardChangesAction
                   implements ActionListener {

    private static DiscardChangesAction m_inst = null;

    public static DiscardChangesAction getInstance() {
      if (m_inst == null)
        m_inst = new DiscardChangesAction();
      return m_inst;
    }

    private DiscardChangesAction() {
    }

    public void actionPerformed(ActionEvent e) {
      OvEmbScopingArea.getInstance().actionDiscardChanges();
    }

  }

  // end Template holder section

}
