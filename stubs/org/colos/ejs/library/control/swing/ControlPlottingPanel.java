// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel whose children are drawables. */
public class ControlPlottingPanel extends ControlElement {
  @Override
  protected Object createObject() { return new PlottingPanel2D(); }

  @Override
  protected void add(ControlElement child) {
    ((PlottingPanel2D) getObject()).addDrawable((Drawable) child.getObject());
  }

  @Override
  protected void update() {
    super.update();
    ((PlottingPanel2D) getObject()).repaint();
  }

  @Override
  protected void apply(String key, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) getObject();
    switch (key) {
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      default: super.apply(key, value);
    }
  }
}
