// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Joins a model and its view and runs the clock: each tick runs the model's
 * evolution stepsPerDisplay times, then its fixed relations, then updates the view.
 */
public abstract class Simulation {
  private static String pathToLibrary;

  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;

  private Model model;
  private View view;
  private URL codebase;
  private String[] arguments;
  private boolean underEjs, autoplay, ended;
  private int fps = 10, stepsPerDisplay = 1;
  private Timer timer;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void processArguments(String[] arguments) { this.arguments = arguments; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { this.stepsPerDisplay = steps; }

  public void setEnded() { ended = true; }

  public void recreateDescriptionPanel() {
  }

  public void play() {
    if (timer == null) timer = new Timer(0, e -> tick());
    timer.setDelay(1000 / fps);
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  public void step() { tick(); }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  private void tick() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    view.resetTraces();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean updateView) {
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() {
  }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** Shows, when visible, the model's page of that name in a window of that size. */
  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, getLocaleItem());
    URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
    if (!visible || url == null) return;
    JFrame frame = new JFrame(info.getTitle());
    try {
      frame.add(new JScrollPane(new JEditorPane(url)));
    } catch (IOException exc) {
      exc.printStackTrace();
      return;
    }
    frame.setSize(width, height);
    frame.setVisible(true);
  }
}
