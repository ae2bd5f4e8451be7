// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A window of the view; the one named as the control's collection panel is a
 * JPanel instead, for the caller to embed.
 */
public class ControlFrame extends ControlWindow {
  @Override
  protected Object createObject() {
    return name.equals(control.getCollectionName()) ? new JPanel() : new JFrame();
  }

  @Override
  protected void apply(String key, Object value) {
    if ("visible".equals(key)) {
      setVisible(toBoolean(value));
      return;
    }
    if (!(getObject() instanceof JFrame)) {
      super.apply(key, value);
      return;
    }
    JFrame frame = (JFrame) getObject();
    String text = String.valueOf(value);
    switch (key) {
      case "title": frame.setTitle(text); break;
      case "size": frame.setSize(dimension(text)); break;
      case "location": frame.setLocation(dimension(text).width, dimension(text).height); break;
      case "background": frame.getContentPane().setBackground(color(text)); break;
      case "exit": if (toBoolean(value)) frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); break;
      default: super.apply(key, value);
    }
  }
}
