// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library;

import java.awt.Component;

/** What the simulation and the controls ask of a model's view. */
public interface View {
  void update();

  void reset();

  void resetTraces();

  /** Copies the variable's value from the view into the model, and lets updates reach it again. */
  void read(String variable);

  /** Keeps updates from overwriting the variable while the user edits it. */
  void blockVariable(String variable);

  Component getComponent(String name);
}
