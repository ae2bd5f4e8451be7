// Stand-in for the browser that hosts an applet: no browser or applet viewer runs here.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Does the browser's part for an applet: a frame that holds it, the code base (the
 * working folder) and the parameters (name=value), then init() and start();
 * closing the frame calls stop().
 * Usage: AppletHost APPLET_CLASS [name=value ...]
 */
@SuppressWarnings({"deprecation", "removal"})
public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();

  public static void main(String[] args) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    open(applet, Arrays.copyOfRange(args, 1, args.length));
  }

  /** Opens the applet in a frame of its own, with these name=value parameters. */
  public static JFrame open(Applet applet, String... parameters) {
    AppletHost host = new AppletHost();
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      host.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    applet.setStub(host);
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }

  @Override
  public boolean isActive() { return true; }

  @Override
  public URL getDocumentBase() { return getCodeBase(); }

  @Override
  public URL getCodeBase() {
    try {
      return new File(".").getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException exc) {
      throw new IllegalStateException(exc);
    }
  }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) {
  }
}
