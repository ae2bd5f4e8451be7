// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.drawing2d;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.opensourcephysics.drawing2d.ElementPolygon;

/** The curve (functionx, functiony) of the variable from min to max; nothing when an expression does not compile. */
public class ControlAnalyticCurve2D extends ControlElement {
  private int points = 100;
  private double min, max;
  private String variable = "x", functionx = "x", functiony = "0", compiled;
  private UnivariateFunction fx, fy;

  @Override
  protected Object createObject() { return new ElementPolygon(); }

  @Override
  protected void apply(String key, Object value) {
    String text = String.valueOf(value);
    switch (key) {
      case "points": points = (int) toDouble(value); break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "variable": variable = text; break;
      case "functionx": functionx = text; break;
      case "functiony": functiony = text; break;
      case "lineColor": ((ElementPolygon) getObject()).color = color(text); return;
      default: super.apply(key, value); return;
    }
    compute();
  }

  private void compute() {
    if (!(variable + ';' + functionx + ';' + functiony).equals(compiled)) {
      compiled = variable + ';' + functionx + ';' + functiony;
      fx = FunctionTextField.compile(functionx, variable);
      fy = FunctionTextField.compile(functiony, variable);
    }
    double[][] data = null;
    if (fx != null && fy != null && points > 1) {
      data = new double[2][points];
      for (int i = 0; i < points; i++) {
        double t = min + (max - min) * i / (points - 1);
        data[0][i] = fx.value(t);
        data[1][i] = fy.value(t);
      }
    }
    ((ElementPolygon) getObject()).setData(data);
  }
}
