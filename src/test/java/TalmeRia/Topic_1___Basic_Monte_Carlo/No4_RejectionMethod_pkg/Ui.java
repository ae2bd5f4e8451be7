package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the model as main does and drives its widgets on the event thread, as a user does;
 * the tests that extend it get a model started before each test and closed after it.
 */
abstract class Ui {
  No4_RejectionMethod model;
  No4_RejectionMethodView view;

  @BeforeEach
  void startModel() {
    model = start();
    view = model._view;
  }

  @AfterEach
  void closeModel() { closeAll(model); }

  /** Clicks Step that many times. */
  void steps(int count) {
    for (int i = 0; i < count; i++) click(view.StepButton);
  }

  static No4_RejectionMethod start(String... args) {
    // The common initialization must succeed before the model is built, as it must in main.
    assertTrue(No4_RejectionMethod._common_initialization(args));
    return new No4_RejectionMethod(args);
  }

  /**
   * Waits until the action and every listener it fires have run. An exception on the event thread
   * fails the test in the calling thread. It must not be called from the event thread itself.
   */
  static void onEdt(Runnable action) {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (InvocationTargetException exc) {
      throw new AssertionError(exc.getCause());
    } catch (InterruptedException exc) {
      throw new AssertionError(exc);
    }
  }

  /** Types the text into the field and presses Enter. */
  static void enter(JTextField field, String text) {
    onEdt(() -> {
      // postActionEvent() fires the field's action as Enter does.
      field.setText(text);
      field.postActionEvent();
    });
  }

  static void click(AbstractButton button) { onEdt(button::doClick); }

  static void closeAll(No4_RejectionMethod model) {
    onEdt(() -> {
      // The run is paused first, so that no timer tick reaches windows already disposed. Every
      // window goes, including those a test opened itself.
      if (model != null) model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}
