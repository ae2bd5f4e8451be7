/*
 * These tests check the two plot panels by painting them into an off-screen image and counting
 * pixels of exact colours. The hit and miss traces, the histogram counts and the comparison curve
 * data are compared with the model's counters. Each test starts from the default distribution set
 * up by the Ui base class.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

/** The two plots: p(y) in its box with the hits and misses; the histogram against the comparison curve. */
class PlotsTest extends Ui {
  /**
   * The panel must already have a non-zero size, since BufferedImage rejects zero dimensions.
   * Painting runs on the event thread, and only pixels exactly equal to the colour's RGB value are
   * counted.
   */
  private static int pixels(JComponent panel, Color color) {
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> {
      Graphics2D g = image.createGraphics();
      panel.paint(g);
      g.dispose();
    });
    int count = 0;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) count += image.getRGB(x, y) == color.getRGB() ? 1 : 0;
    }
    return count;
  }

  @Test
  void stepsFillTheTracesAndTheHistogramUntilANewDistribution() {
    // No blue pixels appear on the sample panel before any trial.
    assertEquals(0, pixels(view.SampleProbPlottingPanel, Color.BLUE));
    steps(60);
    // Each hit adds one point to HitTrace and each miss one point to MissTrace.
    assertEquals(model.Hits, view.HitTrace.getPoints().size());
    assertEquals(model.NTrials - model.Hits, view.MissTrace.getPoints().size());
    Map<Integer, Integer> counts = view.RejectionSamplingHistogram.getCounts();
    assertEquals(model.Hits, counts.values().stream().mapToInt(Integer::intValue).sum());
    for (double[] hit : view.HitTrace.getPoints()) {
      // A hit's second coordinate is its height, which must lie under the default curve cos(2y).
      assertTrue(hit[1] <= Math.cos(2 * hit[0]));
      assertTrue(counts.containsKey((int) Math.floor(hit[0] / model.BinWidth)));
    }
    assertTrue(pixels(view.SampleProbPlottingPanel, Color.BLUE) > 0);
    assertTrue(pixels(view.SampleProbPlottingPanel, Color.RED) > 0);
    assertTrue(pixels(view.RejectionPlottingPanel, Color.RED) > 0);
    assertTrue(pixels(view.RejectionPlottingPanel, Color.ORANGE) > 0);

    enter(view.ProbDistrFunction, "1");
    assertTrue(view.HitTrace.getPoints().isEmpty() && view.MissTrace.getPoints().isEmpty());
    // The map fetched before the new distribution is now empty, so the histogram is emptied in
    // place rather than replaced.
    assertTrue(counts.isEmpty());
  }

  @Test
  void theComparisonCurveIsTheFactorTimesTheWholeDistribution() {
    enter(view.ProbDistrFunction, "1+y");
    enter(view.LowerBoundField, "0");
    enter(view.UpperBoundField, "1");
    enter(view.zMaxField, "2");
    steps(20);
    // For p(y)=1+y on [0, 1], ProbNorm is 1.5, so the curve is factor*p(y), with factor =
    // Hits*BinWidth/1.5. It starts at factor*1 when y=0 and ends at factor*2 when y=1.
    double factor = model.Hits * model.BinWidth / model.ProbNorm;
    double[][] curve = view.ComparisonCurve.getData();
    int last = curve[0].length - 1;
    assertEquals(1, curve[0][last], 1e-12);
    assertEquals(factor * 2, curve[1][last], 1e-9);
    assertEquals(factor, curve[1][0], 1e-9);

    click(view.ClearButton);
    // With a zero norm the factor would divide by zero, and after the update the view holds no
    // curve data at all.
    model.ProbNorm = 0;
    onEdt(model._simulation::updateAfterModelAction);
    assertNull(view.ComparisonCurve.getData());
  }

  @Test
  void theBoxAndTheResultsRangeFollowTheModel() {
    enter(view.zMaxField, "2");
    enter(view.LowerBoundField, "0");
    enter(view.UpperBoundField, "3");
    // The box's segments follow the model: the left side is zMax = 2 high, the top lies at height
    // 2 and spans the interval's length of 3, and the right side stands at x = 3.
    assertEquals(2, view.LeftSegment.sizeY);
    assertEquals(2, view.TopSegment.y);
    assertEquals(3, view.TopSegment.sizeX);
    assertEquals(3, view.RightSegment.x);
    // Painting first gives the panel its current scale; the pixel count itself is unused.
    pixels(view.RejectionPlottingPanel, Color.RED);
    // The x scale leaves a 10-pixel margin on both sides, so 0 and 3 map to 10 and width - 10.
    assertEquals(10, view.RejectionPlottingPanel.xPix(0));
    assertEquals(view.RejectionPlottingPanel.getWidth() - 10, view.RejectionPlottingPanel.xPix(3));
  }
}
