// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Histogram;

/** A histogram of the values that the model appends. */
public class ControlHistogram extends ControlElement {
  @Override
  protected Object createObject() { return new Histogram(); }

  @Override
  protected void clear() { ((Histogram) getObject()).clear(); }

  @Override
  protected void apply(String key, Object value) {
    Histogram histogram = (Histogram) getObject();
    if ("binWidth".equals(key)) histogram.setBinWidth(toDouble(value));
    else if ("fillColor".equals(key)) histogram.setFillColor(color(String.valueOf(value)));
    else super.apply(key, value);
  }
}
