// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.LinkedHashSet;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;

/** A window of a view; windows stay hidden while a simulation is being built. */
public abstract class ControlWindow extends ControlElement {
  private static final Set<ControlWindow> waiting = new LinkedHashSet<>();
  private static boolean keepHidden;

  /** While true, windows stay hidden; back to false, the windows meant to be visible are shown. */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow window : waiting) ((Component) window.getObject()).setVisible(true);
    waiting.clear();
  }

  protected void setVisible(boolean visible) {
    if (keepHidden && visible) {
      waiting.add(this);
      return;
    }
    waiting.remove(this);
    ((Component) getObject()).setVisible(visible);
  }
}
