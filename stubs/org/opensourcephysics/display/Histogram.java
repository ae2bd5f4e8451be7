// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Counts values into bins floor(v / binWidth); drawn as bars. */
public class Histogram implements Drawable {
  private final Map<Integer, Integer> counts = new TreeMap<>();
  private double binWidth = 1;
  private Color fillColor = Color.RED;

  public void append(double value) { counts.merge((int) Math.floor(value / binWidth), 1, Integer::sum); }

  public void clear() { counts.clear(); }

  public void setBinWidth(double binWidth) { this.binWidth = binWidth; }

  public void setFillColor(Color color) { fillColor = color; }

  /** The count of each bin that holds any. */
  public Map<Integer, Integer> getCounts() { return Collections.unmodifiableMap(counts); }

  @Override
  public double[] getBounds() {
    if (counts.isEmpty()) return null;
    TreeMap<Integer, Integer> bins = (TreeMap<Integer, Integer>) counts;
    return new double[] {bins.firstKey() * binWidth, (bins.lastKey() + 1) * binWidth, 0, Collections.max(counts.values())};
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    for (Map.Entry<Integer, Integer> bin : counts.entrySet()) {
      int left = panel.xPix(bin.getKey() * binWidth), right = panel.xPix((bin.getKey() + 1) * binWidth);
      int top = panel.yPix(bin.getValue()), bottom = panel.yPix(0);
      g.setColor(fillColor);
      g.fillRect(left, top, right - left, bottom - top);
      g.setColor(Color.BLACK);
      g.drawRect(left, top, right - left, bottom - top);
    }
  }
}
