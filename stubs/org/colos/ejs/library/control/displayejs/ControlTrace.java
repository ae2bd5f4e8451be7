// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace of points that the model adds, drawn as dots. */
public class ControlTrace extends ControlElement {
  @Override
  protected Object createObject() { return new InteractiveTrace(); }

  @Override
  protected void clear() { ((InteractiveTrace) getObject()).clear(); }

  @Override
  protected void apply(String key, Object value) {
    if ("color".equals(key)) ((InteractiveTrace) getObject()).setColor(color(String.valueOf(value)));
    else super.apply(key, value);
  }
}
