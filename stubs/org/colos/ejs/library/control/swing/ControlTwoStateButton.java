// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button bound to a boolean: true shows textOn and runs actionOn, false shows textOff and runs actionOff. */
public class ControlTwoStateButton extends ControlElement {
  private boolean on = true;
  private String textOn = "", textOff = "";

  @Override
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(event -> {
      String action = on ? "actionOn" : "actionOff";
      on = !on;
      showState();
      userChange(on, action);
    });
    return button;
  }

  private void showState() { ((JButton) getObject()).setText(on ? textOn : textOff); }

  @Override
  protected void apply(String key, Object value) {
    switch (key) {
      case "variable": on = toBoolean(value); break;
      case "textOn": textOn = String.valueOf(value); break;
      case "textOff": textOff = String.valueOf(value); break;
      default: super.apply(key, value); return;
    }
    showState();
  }
}
