// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;

/** An applet that runs an EJS model, showing one of its windows inside the applet. */
@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Puts the view's component of that name into the applet. */
  public void captureWindow(Model model, String name) {
    Component component = model._getView().getComponent(name);
    if (component instanceof RootPaneContainer) component = ((RootPaneContainer) component).getContentPane();
    getContentPane().add(component);
  }

  public void _reset() {
  }

  public void _initialize() {
  }
}
