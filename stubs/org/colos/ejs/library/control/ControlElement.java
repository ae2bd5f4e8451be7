// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
 * An element of a view: the object it shows and its properties, each a constant
 * or bound to the control's table (re-applied at every update when it changed).
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private Object object;
  private final Map<String, String> properties = new LinkedHashMap<>();
  private final Map<String, Object> applied = new HashMap<>();

  /** The Swing or drawing object of the element. */
  protected abstract Object createObject();

  void added(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    object = createObject();
  }

  public Object getObject() { return object; }

  public ControlElement setProperty(String key, String value) {
    properties.put(key, value);
    Object resolved = control.resolve(value);
    applied.put(key, resolved);
    apply(key, resolved);
    return this;
  }

  protected void update() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      if (!control.isBound(property.getValue())) continue;
      Object resolved = control.resolve(property.getValue());
      if (!Objects.equals(applied.put(property.getKey(), resolved), resolved)) apply(property.getKey(), resolved);
    }
  }

  /** Empties what the element has gathered (traces, histograms). */
  protected void clear() {
  }

  /** The name of the variable the element is bound to, or null. */
  protected String getVariable() {
    String variable = properties.get("variable");
    return variable == null ? null : variable.replace("%", "");
  }

  /** The user gave the element a new value (or clicked it): the table, the model, then the actions. */
  protected void userChange(Object value, String action) {
    String variable = getVariable();
    if (variable != null) applied.put("variable", value);
    control.userChange(variable, value, properties.get(action), properties.get("_ejs_SecondAction_"));
  }

  /** While the user types in the field, updates leave its variable alone. */
  protected void blockWhileTyping(JTextField field) {
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent event) {
        if (event.getKeyChar() != '\n' && getVariable() != null) control.block(getVariable());
      }
    });
  }

  /** Adds a child element (one whose parent is this). */
  protected void add(ControlElement child) {
    String position = child.properties.getOrDefault("position", "center");
    ((Container) object).add((Component) child.object, Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  /** Applies a property's value to the object; the properties common to Swing components. */
  protected void apply(String key, Object value) {
    String text = String.valueOf(value);
    if ("parent".equals(key)) control.getElement(text).add(this);
    if (!(object instanceof Component)) return;
    Component component = (Component) object;
    switch (key) {
      case "visible": component.setVisible(toBoolean(value)); break;
      case "background": component.setBackground(color(text)); break;
      case "foreground": component.setForeground(color(text)); break;
      case "font": component.setFont(Font.decode(text.replace(',', '-'))); break;
      case "size": ((JComponent) component).setPreferredSize(dimension(text)); break;
      case "layout": ((Container) component).setLayout(layout((Container) component, text)); break;
      case "editable": ((JTextComponent) component).setEditable(toBoolean(value)); break;
      case "columns": ((JTextField) component).setColumns((int) toDouble(value)); break;
      case "alignment": ((JLabel) component).setHorizontalAlignment(constant(SwingConstants.class, text)); break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText(text);
        else ((AbstractButton) component).setText(text);
        break;
      default:
    }
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** "r,g,b" or a colour's name (RED, LIGHTGRAY, ...). */
  protected static Color color(String text) {
    String[] rgb = text.split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    for (Field field : Color.class.getFields()) {
      try {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
      } catch (IllegalAccessException exc) {
        throw new IllegalStateException(exc);
      }
    }
    return null;
  }

  protected static Dimension dimension(String text) {
    String[] size = text.split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  private static int constant(Class<?> type, String fieldName) {
    try {
      return type.getField(fieldName.toUpperCase()).getInt(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(fieldName, exc);
    }
  }

  /** BORDER:h,v, border, VBOX, FLOW:align,h,v, GRID:rows,cols,h,v. */
  private static LayoutManager layout(Container container, String text) {
    String[] kind = text.split(":"), args = kind.length > 1 ? kind[1].split(",") : new String[0];
    int[] numbers = new int[args.length];
    for (int i = 0; i < args.length; i++) numbers[i] = args[i].matches("-?\\d+") ? Integer.parseInt(args[i]) : 0;
    switch (kind[0].toUpperCase()) {
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "FLOW": return new FlowLayout(constant(FlowLayout.class, args[0]), numbers[1], numbers[2]);
      case "GRID": return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
      default: return numbers.length == 2 ? new BorderLayout(numbers[0], numbers[1]) : new BorderLayout();
    }
  }
}
