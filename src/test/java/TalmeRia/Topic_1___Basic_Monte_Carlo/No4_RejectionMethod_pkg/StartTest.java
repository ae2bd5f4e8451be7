/*
 * One test checks the state right after main-style startup through the Ui base class: both window
 * titles, the default inputs, the visible controls and the model's flags. The widget checks run on
 * the event thread because they read Swing state. The default p(y)=cos(2y) on ±0.7854 integrates
 * to (sin(pi/2) - sin(-pi/2))/2 = 1, so ProbNorm is 1 and no negative values are flagged.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest extends Ui {
  @Test
  void mainOpensBothFramesWithTheDefaultDistribution() {
    onEdt(() -> {
      assertEquals("Rejection Sampling Method - Main Frame", ((JFrame) view.MainFrame).getTitle());
      assertEquals("Rejection Sampling Method - Results Frame", ((JFrame) view.RejectionResultsFrame).getTitle());
      assertTrue(view.MainFrame.isShowing() && view.RejectionResultsFrame.isShowing());
      assertEquals("Math.cos(2.*y)", view.ProbDistrFunction.getText());
      assertEquals("-0.7854", view.LowerBoundField.getText());
      assertEquals("0.7854", view.UpperBoundField.getText());
      assertEquals("4", view.zMaxField.getText());
      assertTrue(view.PlayPauseButton.isShowing() && view.StepButton.isShowing());
      assertEquals("Sample Distribution", view.PlayPauseButton.getText());
      assertFalse(view.NegativeWarningLabel.isVisible());
      assertEquals("0", view.AcceptanceRateField.getText());
      // The bin count is parsed as a number, since the field may show 60 in a decimal form.
      assertEquals(60, Double.parseDouble(view.NBinsField.getText()));
    });
    assertEquals(1, model.ProbNorm, 0.001);
    assertFalse(model.ProbNegFlag);
    assertTrue(model.CanRun);
  }
}
