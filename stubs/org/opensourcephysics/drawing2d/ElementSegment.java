// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;

/** A segment from (x, y) to (x + sizeX, y + sizeY). */
public class ElementSegment implements Drawable {
  public double x, y, sizeX, sizeY;
  public Color color = Color.BLACK;
  public float width = 1;

  @Override
  public double[] getBounds() {
    return new double[] {Math.min(x, x + sizeX), Math.max(x, x + sizeX), Math.min(y, y + sizeY), Math.max(y, y + sizeY)};
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(width));
    g.drawLine(panel.xPix(x), panel.yPix(y), panel.xPix(x + sizeX), panel.yPix(y + sizeY));
    g.setStroke(new BasicStroke());
  }
}
