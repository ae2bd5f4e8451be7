// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * The table of the model's variables, as the view propagates them, and the
 * elements whose properties are bound to them.
 */
public class EjsControl {
  private static int defaultScreen;

  private final Simulation simulation;
  private final String collectionName;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String collectionName, Frame frame) {
    this.simulation = simulation;
    this.collectionName = collectionName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The name of the window that is to be a panel for the caller to embed, or null. */
  public String getCollectionName() { return collectionName; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void addElementsMenuEntries() {
  }

  /** Variables are read back through the view's read(); nothing to register here. */
  public void addListener(String variable) {
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Overridden by the view: sets every model variable into the table. */
  public void propagateValues() {
  }

  public void setValue(String variable, Object value) { variables.put(variable, value); }

  public String getString(String variable) { return (String) variables.get(variable); }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) variables.get(variable); }

  public ControlElement addElement(ControlElement element, String name) {
    element.added(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  public Component getComponent(String name) { return (Component) getElement(name).getObject(); }

  public void initialize() {
  }

  public void reset() {
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.clear();
  }

  boolean isBound(String value) {
    return variables.containsKey(value) || value.length() > 1 && value.startsWith("%") && value.endsWith("%");
  }

  /** A property's value: a variable's, an expression text's, a model method's result, or the text itself. */
  Object resolve(String value) {
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      return inner.endsWith(")") ? invoke(inner) : String.valueOf(variables.get(inner));
    }
    return variables.containsKey(value) ? variables.get(value) : value;
  }

  /** A user's change: into the table, into the model, then the element's actions. */
  void userChange(String variable, Object value, String... actions) {
    if (!updateSimulation) return;
    if (variable != null) {
      variables.put(variable, value);
      ((View) this).read(variable);
    }
    for (String action : actions) if (action != null) invoke(action);
  }

  void block(String variable) { ((View) this).blockVariable(variable); }

  /** Runs "target.method()", or "method()" on the simulation. */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1, open));
      method.setAccessible(true);
      return method.invoke(target);
    } catch (InvocationTargetException exc) {
      throw exc.getCause() instanceof RuntimeException ? (RuntimeException) exc.getCause() : new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(call, exc);
    }
  }
}
