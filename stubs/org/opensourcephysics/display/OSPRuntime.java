// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings of the runtime. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode;

  /** Window decoration, and the look and feel of that name or class; one that is not found leaves the default. */
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) lookAndFeel = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(lookAndFeel);
    } catch (Exception notALookAndFeel) {
      System.err.println("Look and feel not found: " + lookAndFeel);
    }
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }
}
