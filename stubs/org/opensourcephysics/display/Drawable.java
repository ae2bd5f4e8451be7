// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Something a plotting panel draws in its scale. */
public interface Drawable {
  /** {xmin, xmax, ymin, ymax} of what is drawn, or null when there is nothing to draw. */
  double[] getBounds();

  /**
   * OSP's own Drawable has only draw(DrawingPanel, Graphics). This stub draws on a PlottingPanel2D
   * with a Graphics2D and adds getBounds.
   */
  void draw(PlottingPanel2D panel, Graphics2D g);
}
