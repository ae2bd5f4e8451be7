// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.codehaus.janino.ExpressionEvaluator;

/** A field holding a function of one variable as a Java expression, compiled with Janino. */
public class FunctionTextField extends JTextField {
  private String independent = "x";
  private UnivariateFunction function;

  public double evaluate(double value) { return function.value(value); }

  void setIndependent(String independent) {
    this.independent = independent;
    setExpression(getText());
  }

  /** Takes the expression if it compiles; false keeps the previous one. */
  boolean setExpression(String expression) {
    UnivariateFunction compiled = compile(expression, independent);
    if (compiled != null) function = compiled;
    return compiled != null;
  }

  /** The expression as a function of the variable, or null if it does not compile. */
  public static UnivariateFunction compile(String expression, String variable) {
    try {
      ExpressionEvaluator evaluator = new ExpressionEvaluator();
      evaluator.setParentClassLoader(FunctionTextField.class.getClassLoader());
      return (UnivariateFunction) evaluator.createFastEvaluator(expression, UnivariateFunction.class, variable);
    } catch (Exception doesNotCompile) {
      return null;
    }
  }
}
