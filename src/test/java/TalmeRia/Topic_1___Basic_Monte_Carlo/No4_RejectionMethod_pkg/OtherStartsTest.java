/*
 * These tests cover the ways the model starts other than main with no options. They host it as an
 * applet in a framed host, embed the pane from getModelPane in another frame, and pass
 * look-and-feel and decoration options on the command line. They also check the intro page window
 * and enabling or disabling pages. Each test that starts a model stores it in the field so that
 * the shared cleanup pauses it and disposes every window. The cleanup also restores the global
 * Swing settings that some tests change.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import browser.AppletHost;

/** The applet, the embedded pane, the Intro page, the command line and the page switches. */
class OtherStartsTest {
  /**
   * Stays null in tests that never start a model; closeAll accepts null.
   */
  private No4_RejectionMethod model;

  @AfterEach
  void close() throws Exception {
    Ui.closeAll(model);
    // Look and feel and frame decoration are global to the JVM, so they are put back after every
    // test to keep later tests unaffected.
    JFrame.setDefaultLookAndFeelDecorated(false);
    UIManager.setLookAndFeel(new MetalLookAndFeel());
  }

  /**
   * Reads Simulation's protected eMersion field by reflection. Null means no Moodle connection was
   * built.
   */
  private static Object moodleConnection(No4_RejectionMethod model) throws ReflectiveOperationException {
    Field field = Simulation.class.getDeclaredField("eMersion");
    field.setAccessible(true);
    return field.get(model._simulation);
  }

  @Test
  void theAppletHoldsTheMainFrameAndStopsTheRunWhenClosed() throws Exception {
    No4_RejectionMethodApplet applet = new No4_RejectionMethodApplet();
    JFrame host = AppletHost.open(applet);
    model = (No4_RejectionMethod) applet._model;
    // Under the applet, the main frame is a panel placed inside the applet, while the results
    // frame stays a separate window.
    assertTrue(model._view.MainFrame instanceof JPanel && SwingUtilities.isDescendingFrom(model._view.MainFrame, applet));
    assertTrue(model._view.RejectionResultsFrame instanceof JFrame && model._view.RejectionResultsFrame.isShowing());
    assertNull(moodleConnection(model));
    Ui.click(model._view.StepButton);
    assertEquals(1, model.NTrials);
    Ui.click(model._view.PlayPauseButton);
    assertTrue(model._simulation.isPlaying());
    // The host frame's close listener calls the applet's stop, and the assertion that follows
    // shows this ends the run.
    Ui.onEdt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  void theMoodleParametersMakeAMoodleConnection() throws Exception {
    No4_RejectionMethodApplet applet = new No4_RejectionMethodApplet();
    // These parameters are enough for the applet to build a Moodle connection.
    AppletHost.open(applet, "moodle_upload_file=up", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u");
    model = (No4_RejectionMethod) applet._model;
    assertNotNull(moodleConnection(model));
  }

  /**
   * Searches depth-first, testing each component before its children, and returns the first match
   * of the type or null if there is none.
   */
  private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && test.test(type.cast(component))) return type.cast(component);
      T found = component instanceof Container ? find((Container) component, type, test) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void getModelPaneGivesTheMainFrameToEmbed() {
    JFrame frame = new JFrame();
    JComponent pane = No4_RejectionMethod.getModelPane(new String[0], frame);
    Ui.onEdt(() -> {
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
    });
    JFrame results = null;
    for (Window window : Window.getWindows()) {
      // The results window is found by its title suffix, since getModelPane returns only the main
      // pane.
      if (window.isShowing() && window instanceof JFrame && ((JFrame) window).getTitle().endsWith("Results Frame")) results = (JFrame) window;
    }
    assertNotNull(results);
    Ui.enter(find(pane, FunctionTextField.class, field -> true), "1");
    // The field showing "4" is the box-height field with its default. Together with p=1, a height
    // of 1 makes the single step a hit, so the results show 100.
    Ui.enter(find(pane, JTextField.class, field -> field.getText().equals("4")), "1");
    Ui.click(find(pane, JButton.class, button -> button.getText().equals("Step")));
    assertNotNull(find(results.getContentPane(), JTextField.class, field -> field.getText().equals("100")));
  }

  @Test
  void theIntroPageOpensAtStart() throws InterruptedException {
    model = Ui.start();
    JFrame intro = null;
    for (Window window : Window.getWindows()) {
      if (window instanceof JFrame && "Intro Page".equals(((JFrame) window).getTitle()) && window.isShowing()) intro = (JFrame) window;
    }
    assertNotNull(intro);
    assertEquals(647, intro.getWidth());
    assertEquals(300, intro.getHeight());
    JEditorPane page = (JEditorPane) ((JScrollPane) intro.getContentPane().getComponent(0)).getViewport().getView();
    // The page's HTML can load in the background, so the test polls for up to 50 × 100 ms = 5 s.
    for (int i = 0; i < 50 && !page.getText().contains("Rejection Sampling Method"); i++) Thread.sleep(100);
    assertTrue(page.getText().contains("Rejection Sampling Method"));
  }

  @Test
  void theLookAndFeelOptionSetsTheLookAndFeel() throws Exception {
    model = Ui.start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    Ui.closeAll(model);

    UIManager.setLookAndFeel(new MetalLookAndFeel());
    // An unknown look and feel name leaves Metal in place and the model still starts and shows its
    // main frame.
    model = Ui.start("-_lookAndFeel", "NoSuchLook", "-_decorateWindows");
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    assertTrue(model._view.MainFrame.isShowing());
    Ui.closeAll(model);

    // The option given with no value still starts the model and keeps Metal.
    model = Ui.start("-_lookAndFeel");
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(model._view.MainFrame.isShowing());
  }

  @Test
  void disablingTheEvolutionPageStopsTheTrials() {
    model = Ui.start();
    // With the Evol Page disabled, Step runs no trial; enabling it again restores stepping.
    model._setPageEnabled("Evol Page", false);
    Ui.click(model._view.StepButton);
    assertEquals(0, model.NTrials);
    model._setPageEnabled("Evol Page", true);
    Ui.click(model._view.StepButton);
    assertEquals(1, model.NTrials);

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is captured to read the warning and restored in finally, so a failing call cannot
    // leave output redirected.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("No Page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("_setPageEnabled() warning. Page not found: No Page"));
  }
}
