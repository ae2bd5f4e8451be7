package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Starts the model as main does and drives its widgets on the event thread, as a user does. */
final class Ui {
  private Ui() {
  }

  static No4_RejectionMethod start(String... args) {
    assertTrue(No4_RejectionMethod._common_initialization(args));
    return new No4_RejectionMethod(args);
  }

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
      field.setText(text);
      field.postActionEvent();
    });
  }

  static void click(AbstractButton button) { onEdt(button::doClick); }

  static void closeAll(No4_RejectionMethod model) {
    onEdt(() -> {
      if (model != null) model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }
}
