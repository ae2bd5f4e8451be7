/*
 * These tests start a fresh model before each test through the Ui base class and drive the main
 * frame's widgets on the event thread with enter, click and steps. After each action they read the
 * model's public fields and the widgets' text and visibility. The defaults they start from are
 * p(y)=cos(2y) on [-0.7854, 0.7854] with box height 4, as StartTest checks. Some widgets reset the
 * trial counters, and unparsable input leaves the model unchanged.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/** The Main Frame's widgets reach the model as a user drives them. */
class MainFrameTest extends Ui {
  @Test
  void sampleDistributionRunsTheTrialsUntilPause() throws InterruptedException {
    // The first click starts the clock, so the button's label becomes Pause until the second click
    // stops it.
    click(view.PlayPauseButton);
    assertEquals("Pause", view.PlayPauseButton.getText());
    // The half second lets clock ticks run trials on the event thread. The bound of more than
    // three trials is kept loose so the test does not depend on timing.
    Thread.sleep(500);
    click(view.PlayPauseButton);
    assertEquals("Sample Distribution", view.PlayPauseButton.getText());
    int trials = model.NTrials;
    assertTrue(trials > 3, "trials while running: " + trials);
    // The count is read after pausing, and the further 300 ms then shows that no tick runs once
    // the clock is stopped.
    Thread.sleep(300);
    assertEquals(trials, model.NTrials);
  }

  @Test
  void stepRunsOneTrialAndShowsTheAcceptanceRate() {
    steps(20);
    assertEquals(20, model.NTrials);
    assertTrue(model.Hits <= model.NTrials);
    // The field shows the acceptance rate as a percentage. For example, 13 hits out of 20 trials
    // gives 100*13/20 = 65.
    assertEquals(100.0 * model.Hits / 20, Double.parseDouble(view.AcceptanceRateField.getText()), 0.001);

    // With p(y)=1 and a box of height 1, every trial point lies under the curve. The two entries
    // reset the counters, so 5 steps give exactly 5 hits and a rate of 100.
    enter(view.ProbDistrFunction, "1");
    enter(view.zMaxField, "1");
    steps(5);
    assertEquals(5, model.Hits);
    assertEquals("100", view.AcceptanceRateField.getText());
  }

  @Test
  void aNewDistributionResetsAndIsCheckedForNegativeValues() {
    steps(5);
    // sin(y) is negative on the lower half of the default range, so the warning shows and both run
    // buttons hide. Its integral over the symmetric range is 0.
    enter(view.ProbDistrFunction, "Math.sin(y)");
    assertEquals("Math.sin(y)", model.ProbDistr);
    assertEquals(0, model.NTrials);
    assertEquals(0, model.ProbNorm, 0.001);
    assertTrue(view.NegativeWarningLabel.isShowing());
    assertFalse(view.PlayPauseButton.isVisible() || view.StepButton.isVisible());

    enter(view.ProbDistrFunction, "2*Math.cos(2.*y)");
    // The integral of 2cos(2y) from -pi/4 to pi/4 is sin(pi/2) - sin(-pi/2) = 2.
    assertEquals(2, model.ProbNorm, 0.001);
    assertFalse(view.NegativeWarningLabel.isVisible());
    assertTrue(view.PlayPauseButton.isShowing() && view.StepButton.isShowing());

    steps(5);
    // The closing parenthesis is missing, so the model keeps the last valid function and its trial
    // count. The field still evaluates 2cos(2y), giving 2cos(0.2) at y = 0.1.
    enter(view.ProbDistrFunction, "Math.cos(2.*y");
    assertEquals("2*Math.cos(2.*y)", model.ProbDistr);
    assertEquals(5, model.NTrials);
    assertEquals(2 * Math.cos(0.2), view.ProbDistrFunction.evaluate(0.1), 1e-12);
  }

  @Test
  void theIntervalFieldsSetTheRangeAndReset() {
    enter(view.ProbDistrFunction, "1");
    steps(5);
    // Changing one bound is enough to reset the trials.
    enter(view.LowerBoundField, "0");
    assertEquals(0, model.NTrials);
    enter(view.UpperBoundField, "2");
    assertEquals(0, model.ymin);
    assertEquals(2, model.ymax);
    // The integral of the constant 1 over [0, 2] is 2.
    assertEquals(2, model.ProbNorm, 0.001);
    steps(20);
    // The first coordinate of each hit is its y, so every hit must fall inside the new interval.
    for (double[] hit : view.HitTrace.getPoints()) assertTrue(hit[0] >= 0 && hit[0] <= 2);
  }

  @Test
  void zMaxSetsTheBoxHeightNotBelowZMin() {
    steps(5);
    // A negative box height is raised to 0, the field is rewritten to match, and the trials are
    // reset.
    enter(view.zMaxField, "-1");
    assertEquals(0, model.pmax);
    assertEquals("0", view.zMaxField.getText());
    assertEquals(0, model.NTrials);

    // The field accepts an expression, so 1+1 is evaluated to a height of 2.
    enter(view.zMaxField, "1+1");
    assertEquals(2, model.pmax);
    steps(5);
    // Unparsable text changes neither the height nor the trial count.
    enter(view.zMaxField, "two");
    assertEquals(2, model.pmax);
    assertEquals(5, model.NTrials);
  }

  @Test
  void checkNormalisationShowsTheIntegralAndItsCaution() {
    enter(view.ProbDistrFunction, "1");
    enter(view.LowerBoundField, "0");
    enter(view.UpperBoundField, "2");
    assertFalse(view.SampleDistrNormPanel.isVisible() || view.SampleNormWarningLabel.isVisible());
    click(view.checkNormBox);
    assertTrue(view.SampleDistrNormPanel.isShowing() && view.SampleNormWarningLabel.isShowing());
    // The integral of 1 over [0, 2] is shown as 2.
    assertEquals("2", view.ProbNormField.getText());
    click(view.checkNormBox);
    assertFalse(view.SampleDistrNormPanel.isVisible() || view.SampleNormWarningLabel.isVisible());
  }

  @Test
  void binsAndClearHistogramEmptyTheHistogramAndCounters() {
    steps(30);
    enter(view.NBinsField, "30");
    assertEquals(0, model.Hits + model.NTrials);
    assertTrue(view.RejectionSamplingHistogram.getCounts().isEmpty());
    // The bin width is the range length over the bin count: 1.5708 / 30 is about 0.05236.
    assertEquals(1.5708 / 30, model.BinWidth, 1e-12);
    enter(view.ProbDistrFunction, "1");
    enter(view.zMaxField, "1");
    steps(1);
    double y = view.HitTrace.getPoints().get(0)[0];
    // A hit's bin index is floor(y / BinWidth). For example, y = 0.1 gives floor(1.91) = 1, and
    // negative y gives negative keys.
    assertEquals(1, view.RejectionSamplingHistogram.getCounts().get((int) Math.floor(y / model.BinWidth)));

    click(view.ClearButton);
    assertEquals(0, model.Hits + model.NTrials);
    assertTrue(view.RejectionSamplingHistogram.getCounts().isEmpty());
  }

  @Test
  void textBeingTypedIsNotOverwrittenUntilEnter() {
    // The KEY_TYPED event with '3' marks the zMax variable as being edited. Clearing the field
    // first and then setting "3" imitates the keystroke's result.
    onEdt(() -> {
      view.zMaxField.setText("");
      view.zMaxField.dispatchEvent(new KeyEvent(view.zMaxField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '3'));
      view.zMaxField.setText("3");
    });
    // The model changes behind the field, and a step's view update must not overwrite the text
    // being edited.
    model.pmax = 5;
    steps(1);
    assertEquals("3", view.zMaxField.getText());
    // Enter reads "3" into the model and lifts the block, so the next update shows the model's 5
    // again.
    onEdt(view.zMaxField::postActionEvent);
    assertEquals(3, model.pmax);
    model.pmax = 5;
    steps(1);
    assertEquals("5", view.zMaxField.getText());
  }
}
