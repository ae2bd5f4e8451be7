// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel of the view. */
public class ControlPanel extends ControlElement {
  @Override
  protected Object createObject() { return new JPanel(); }
}
