// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.codehaus.janino.ExpressionEvaluator;
import org.colos.ejs.library.control.ControlElement;

/** A field bound to a number, shown with its format; Enter evaluates the text as an expression. */
public class ControlParsedNumberField extends ControlElement {
  private DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
  private Object value;

  @Override
  protected Object createObject() {
    JTextField field = new JTextField();
    field.addActionListener(event -> enter(field.getText()));
    blockWhileTyping(field);
    return field;
  }

  private void enter(String text) {
    double number;
    try {
      ExpressionEvaluator evaluator = new ExpressionEvaluator();
      evaluator.setExpressionType(double.class);
      evaluator.cook(text);
      number = (Double) evaluator.evaluate();
    } catch (Exception notANumber) {
      return;
    }
    show(number);
    userChange(number, "action");
  }

  private void show(Object value) {
    this.value = value;
    ((JTextField) getObject()).setText(value instanceof Number ? format.format(value) : String.valueOf(value));
  }

  @Override
  protected void apply(String key, Object value) {
    if ("variable".equals(key)) show(value);
    else if ("format".equals(key)) {
      format = new DecimalFormat(String.valueOf(value), DecimalFormatSymbols.getInstance(Locale.US));
      format.setMinimumIntegerDigits(Math.max(1, format.getMinimumIntegerDigits()));
      if (this.value != null) show(this.value);
    } else super.apply(key, value);
  }
}
