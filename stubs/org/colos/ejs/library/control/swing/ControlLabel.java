// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/** A label of the view. */
public class ControlLabel extends ControlElement {
  @Override
  protected Object createObject() { return new JLabel(); }
}
