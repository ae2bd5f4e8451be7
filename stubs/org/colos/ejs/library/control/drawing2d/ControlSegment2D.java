// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementSegment;

/** A segment from (x, y) to (x + sizeX, y + sizeY). */
public class ControlSegment2D extends ControlElement {
  @Override
  protected Object createObject() { return new ElementSegment(); }

  @Override
  protected void apply(String key, Object value) {
    ElementSegment segment = (ElementSegment) getObject();
    switch (key) {
      case "x": segment.x = toDouble(value); break;
      case "y": segment.y = toDouble(value); break;
      case "sizeX": segment.sizeX = toDouble(value); break;
      case "sizeY": segment.sizeY = toDouble(value); break;
      case "lineColor": segment.color = color(String.valueOf(value)); break;
      case "lineWidth": segment.width = (float) toDouble(value); break;
      default: super.apply(key, value);
    }
  }
}
