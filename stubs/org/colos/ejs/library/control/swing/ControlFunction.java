// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A field for a function's expression text; Enter takes it only if it compiles. */
public class ControlFunction extends ControlElement {
  @Override
  protected Object createObject() {
    FunctionTextField field = new FunctionTextField();
    field.addActionListener(event -> {
      if (field.setExpression(field.getText())) userChange(field.getText(), "action");
    });
    blockWhileTyping(field);
    return field;
  }

  @Override
  protected void apply(String key, Object value) {
    FunctionTextField field = (FunctionTextField) getObject();
    switch (key) {
      case "variable":
      case "value":
        field.setText(String.valueOf(value));
        field.setExpression(field.getText());
        break;
      case "independent": field.setIndependent(String.valueOf(value)); break;
      default: super.apply(key, value);
    }
  }
}
