// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Points added one by one, drawn as dots. */
public class InteractiveTrace implements Drawable {
  private final List<double[]> points = new ArrayList<>();
  private Color color = Color.BLACK;

  public void addPoint(double x, double y) { points.add(new double[] {x, y}); }

  public void clear() { points.clear(); }

  public void setColor(Color color) { this.color = color; }

  /** The points, each {x, y}. */
  public List<double[]> getPoints() { return Collections.unmodifiableList(points); }

  @Override
  public double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (double[] point : points) PlottingPanel2D.extend(bounds, point[0], point[1]);
    return bounds;
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    for (double[] point : points) g.fillOval(panel.xPix(point[0]) - 2, panel.yPix(point[1]) - 2, 4, 4);
  }
}
