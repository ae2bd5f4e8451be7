// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.display.Drawable;

/**
 * Draws its drawables in one scale: x from minimumX to maximumX unless autoscaled,
 * else from the drawables; y from the drawables. No axes, ticks or titles.
 */
public class PlottingPanel2D extends JPanel {
  private static final int INSET = 10;
  private final List<Drawable> drawables = new ArrayList<>();
  private boolean autoscaleX = true;
  private double minimumX, maximumX;
  private double[] scale = {0, 1, 0, 1};

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }

  public void setMinimumX(double x) { minimumX = x; }

  public void setMaximumX(double x) { maximumX = x; }

  /** Widens bounds {xmin, xmax, ymin, ymax} to hold a finite point. */
  public static void extend(double[] bounds, double x, double y) {
    if (!Double.isFinite(x) || !Double.isFinite(y)) return;
    bounds[0] = Math.min(bounds[0], x);
    bounds[1] = Math.max(bounds[1], x);
    bounds[2] = Math.min(bounds[2], y);
    bounds[3] = Math.max(bounds[3], y);
  }

  public int xPix(double x) {
    return INSET + (int) Math.round((x - scale[0]) / (scale[1] - scale[0]) * (getWidth() - 2 * INSET));
  }

  public int yPix(double y) {
    return getHeight() - INSET - (int) Math.round((y - scale[2]) / (scale[3] - scale[2]) * (getHeight() - 2 * INSET));
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Drawable drawable : drawables) {
      double[] b = drawable.getBounds();
      if (b != null) {
        extend(bounds, b[0], b[2]);
        extend(bounds, b[1], b[3]);
      }
    }
    if (!autoscaleX) {
      bounds[0] = minimumX;
      bounds[1] = maximumX;
    }
    for (int i = 0; i < 4; i += 2) {
      if (bounds[i] > bounds[i + 1]) { // nothing drawn
        bounds[i] = 0;
        bounds[i + 1] = 1;
      } else if (bounds[i] == bounds[i + 1]) { // a flat line lies at the bottom
        bounds[i + 1] += 1;
      }
    }
    scale = bounds;
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g);
  }
}
