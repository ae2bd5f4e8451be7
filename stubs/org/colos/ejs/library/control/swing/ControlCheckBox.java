// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  @Override
  protected Object createObject() {
    JCheckBox box = new JCheckBox();
    box.addActionListener(event -> userChange(box.isSelected(), "action"));
    return box;
  }

  @Override
  protected void apply(String key, Object value) {
    if ("variable".equals(key)) ((JCheckBox) getObject()).setSelected(toBoolean(value));
    else super.apply(key, value);
  }
}
