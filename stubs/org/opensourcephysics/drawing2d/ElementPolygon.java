// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;

/** A curve through points {xs, ys}; the points that are not finite break it. */
public class ElementPolygon implements Drawable {
  public Color color = Color.BLACK;
  private double[][] data;

  /** The points {xs, ys}, or null for nothing. */
  public void setData(double[][] data) { this.data = data; }

  public double[][] getData() { return data; }

  @Override
  public double[] getBounds() {
    if (data == null) return null;
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (int i = 0; i < data[0].length; i++) PlottingPanel2D.extend(bounds, data[0][i], data[1][i]);
    return bounds[0] > bounds[1] ? null : bounds;
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (data == null) return;
    g.setColor(color);
    for (int i = 1; i < data[0].length; i++) {
      if (finite(data, i - 1) && finite(data, i)) {
        g.drawLine(panel.xPix(data[0][i - 1]), panel.yPix(data[1][i - 1]), panel.xPix(data[0][i]), panel.yPix(data[1][i]));
      }
    }
  }

  private static boolean finite(double[][] data, int i) {
    return Double.isFinite(data[0][i]) && Double.isFinite(data[1][i]);
  }
}
