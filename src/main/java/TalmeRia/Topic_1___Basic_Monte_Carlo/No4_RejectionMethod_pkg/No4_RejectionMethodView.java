/*
 * Builds and runs the Swing interface of a rejection-sampling demo. One frame is where the user
 * enters a density p(y), its interval and the box height, and watches hit and miss points inside a
 * bounding box. A second frame shows a histogram of accepted samples against a comparison curve.
 * The constructor links view and model both ways, resets the model, builds every control on the
 * Swing event thread, and only then turns on updates and registers listeners for seventeen model
 * variables. Values reach the model through read(String) and return to the widgets through
 * propagateValues(), and per-variable flags stop a value being edited from being overwritten.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlHistogram;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlFunction;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.opensourcephysics.display.Histogram;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Default view for the associated simulation.
 */
class No4_RejectionMethodView extends EjsControl
                              implements View
{
  /**
   * The owning simulation, kept so propagateValues() can ask it whether it is playing or paused on
   * every update.
   */
  private No4_RejectionMethodSimulation    _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues() reads; the constructor
   * casts it from the simulation and stores this view back into it, so each side can reach the
   * other.
   */
  private No4_RejectionMethod              _model;

  // PUBLIC VARIABLES: accessible from _simulation

  public Component                MainFrame;
  /**
   * Each public widget field is null until createControl() or createControl50() assigns it from
   * the matching control's getObject(). So the simulation must not touch these fields before the
   * constructor has finished building the controls.
   */
  public JPanel                   UpperContainerPanel;
  public JPanel                   UpperSpacerPanel;
  public JPanel                   FirstRowPanel;
  public JLabel                   DistrLabel;
  public JLabel                   SampleDistrProbLabel;
  public JLabel                   EqualLabel;
  public FunctionTextField        ProbDistrFunction;
  public JPanel                   SecondRowPanel;
  public JLabel                   LowerBoundLabel;
  public JTextField               LowerBoundField;
  public JLabel                   UpperBoundLabel;
  public JTextField               UpperBoundField;
  public JLabel                   BracketLabel;
  public JPanel                   ThirdRowPanel;
  public JCheckBox                checkNormBox;
  public JPanel                   PlotContainerPanel;
  public JPanel                   TopTitlePanel;
  public JLabel                   DistrPlotLabel;
  public JLabel                   BoundingBoxLabel;
  public PlottingPanel2D          SampleProbPlottingPanel;
  /**
   * Red curve of the entered density p(y), drawn over the interval from ymin to ymax.
   */
  public ElementPolygon           analyticProbCurve;
  /**
   * Red markers for accepted points. Nothing in this class adds points to it; it is exposed so
   * other code can feed it.
   */
  public InteractiveTrace         HitTrace;
  /**
   * Blue counterpart of HitTrace for rejected points. It is likewise only created and styled here.
   */
  public InteractiveTrace         MissTrace;
  /**
   * The four blue segments outline the bounding box. Their lengths come from model methods rather
   * than fixed numbers.
   */
  public ElementSegment           LeftSegment;
  public ElementSegment           RightSegment;
  public ElementSegment           BottomSegment;
  public ElementSegment           TopSegment;
  public JPanel                   BottomTitlePanel;
  public JLabel                   yPlotLabel;
  public JPanel                   LowerContainerPanel;
  public JPanel                   FirstLowerRowPanel;
  public JLabel                   BoundsLabel;
  public JLabel                   zMinLabel;
  public JLabel                   zMaxLabel;
  public JTextField               zMaxField;
  public JPanel                   SecondLowerRowPanel;
  public JPanel                   SampleDistrNormPanel;
  public JLabel                   ProbNormLabel;
  public JTextField               ProbNormField;
  public JPanel                   NormalisationWarningPanel;
  public JLabel                   SampleNormWarningLabel;
  public JPanel                   ButtonPanel;
  public JButton                  PlayPauseButton;
  public JButton                  StepButton;
  public JLabel                   NegativeWarningLabel;
  public JPanel                   SpacerPanel;
  public Component                RejectionResultsFrame;
  public JPanel                   TitlePanel;
  public JLabel                   TitleLabel;
  public JPanel                   RejectionPlotContainerPanel;
  public PlottingPanel2D          RejectionPlottingPanel;
  /**
   * Histogram of sampled y values. Because it is created with clearAtInput false, it keeps
   * accumulating until it is cleared explicitly.
   */
  public Histogram                RejectionSamplingHistogram;
  /**
   * Orange curve drawn from the model's ComparisonFunction string over the same interval as the
   * histogram, so the two can be compared on one axis.
   */
  public ElementPolygon           ComparisonCurve;
  public JPanel                   RejectionResultsLowerPanel;
  public JPanel                   OutputContainerPanel;
  public JLabel                   AcceptanceRateLabel;
  public JTextField               AcceptanceRateField;
  public JLabel                   PercentLabel;
  public JLabel                   NBinsLabel;
  public JTextField               NBinsField;
  public JPanel                   ClearPanel;
  public JButton                  ClearButton;

  // Whether each model variable may currently be pushed to the view

  private boolean __ProbDistr_canBeChanged__ = true;
  /**
   * There is one flag per listened variable. blockVariable clears it, read(String) and reset() set
   * it again, and propagateValues() pushes that variable only while the flag is true. This keeps a
   * value the user is typing from being replaced by the model's copy in mid-edit.
   */
  private boolean __ComparisonFunction_canBeChanged__ = true;
  private boolean __pmax_canBeChanged__ = true;
  private boolean __pmin_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __Hits_canBeChanged__ = true;
  private boolean __NTrials_canBeChanged__ = true;
  private boolean __AcceptanceRate_canBeChanged__ = true;
  private boolean __Nbins_canBeChanged__ = true;
  private boolean __BinWidth_canBeChanged__ = true;
  private boolean __ProbNormFlag_canBeChanged__ = true;
  private boolean __ShowProbNormFlag_canBeChanged__ = true;
  private boolean __ProbNegFlag_canBeChanged__ = true;
  private boolean __ProbNorm_canBeChanged__ = true;
  private boolean __CanRun_canBeChanged__ = true;
  private boolean __CheckNorm_canBeChanged__ = true;

  /**
   * Order matters in this constructor. The model must be reset and the view initialized before the
   * first update, and the widgets must exist before listeners are added and simulation updates are
   * turned back on.
   */
  public No4_RejectionMethodView (No4_RejectionMethodSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a No4_RejectionMethod; any other model type fails
    // here with a ClassCastException.
    this._model = (No4_RejectionMethod) _simulation.getModel();
    // Gives the model a back-reference to this view so model code can reach the public widget
    // fields such as HitTrace or the histogram.
    _model._view = this;
    // Registers the simulation and model under the names used inside action strings. For example,
    // "_model._method_for_StepButton_action()" resolves "_model" through this target.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Puts the model into its starting state before any widget is created, so the first update()
    // shows initial values and not defaults.
    _model._resetModel ();
    initialize();
    // Simulation updates stay off while the controls are built. This keeps half-built widgets from
    // feeding values back into the model.
    setUpdateSimulation(false);
    // Without the jnlp.codebase property, System.getProperty returns null and the URL constructor
    // throws. The exception is swallowed, so the codebase is simply left unset outside a JNLP
    // launch.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception _ignored) {}
    update();
    // Swing components must be built on the event dispatch thread. If the constructor already runs
    // there, the controls are built directly; otherwise the work is handed to that thread.
    if(SwingUtilities.isEventDispatchThread()){
      createControl();
    } else {
      try{
        // invokeAndWait blocks until createControl() has finished. That is why the code below can
        // rely on every element existing; an exception during creation is only printed, and
        // construction continues.
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run(){
            createControl();
          }
        });
      } catch(InvocationTargetException exc) { exc.printStackTrace();
      } catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    addElementsMenuEntries();
    // The second update runs after the widgets exist, so their values are filled from the model;
    // the first one, before createControl(), had no widgets to fill.
    update();
    setUpdateSimulation(true);
    // Listeners are added for the same seventeen names that read(String), propagateValues() and
    // blockVariable handle. A variable added to one of these lists needs adding to all four, and
    // to the flag fields.
    addListener("ProbDistr");
    addListener("ComparisonFunction");
    addListener("pmax");
    addListener("pmin");
    addListener("ymin");
    addListener("ymax");
    addListener("Hits");
    addListener("NTrials");
    addListener("AcceptanceRate");
    addListener("Nbins");
    addListener("BinWidth");
    addListener("ProbNormFlag");
    addListener("ShowProbNormFlag");
    addListener("ProbNegFlag");
    addListener("ProbNorm");
    addListener("CanRun");
    addListener("CheckNorm");
  }

  /**
   * The no-argument read does nothing; values are copied one variable at a time through
   * read(String).
   */
  public void read() {}

  /**
   * Copies one widget value into the matching model field and re-enables pushing that variable.
   * The tests are separate ifs, not else-if, but names are distinct, so at most one branch runs;
   * an unknown name, or null, matches none and changes nothing.
   */
  public void read(String _vName) {
    if ("ProbDistr".equals(_vName)) {
    	_model.ProbDistr = getString("ProbDistr");
    	__ProbDistr_canBeChanged__ = true;
    }
    if ("ComparisonFunction".equals(_vName)) {
    	_model.ComparisonFunction = getString("ComparisonFunction");
    	__ComparisonFunction_canBeChanged__ = true;
    }
    if ("pmax".equals(_vName)) {
    	_model.pmax = getDouble("pmax");
    	__pmax_canBeChanged__ = true;
    }
    if ("pmin".equals(_vName)) {
    	_model.pmin = getDouble("pmin");
    	__pmin_canBeChanged__ = true;
    }
    if ("ymin".equals(_vName)) {
    	_model.ymin = getDouble("ymin");
    	__ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_vName)) {
    	_model.ymax = getDouble("ymax");
    	__ymax_canBeChanged__ = true;
    }
    if ("Hits".equals(_vName)) {
    	// Hits and NTrials are read as ints, unlike the double-valued bounds. The getter used must
    	// match the model field's type.
    	_model.Hits = getInt("Hits");
    	__Hits_canBeChanged__ = true;
    }
    if ("NTrials".equals(_vName)) {
    	_model.NTrials = getInt("NTrials");
    	__NTrials_canBeChanged__ = true;
    }
    if ("AcceptanceRate".equals(_vName)) {
    	_model.AcceptanceRate = getDouble("AcceptanceRate");
    	__AcceptanceRate_canBeChanged__ = true;
    }
    if ("Nbins".equals(_vName)) {
    	// Nbins is read as a double even though its field is shown with the "#." format. A typed
    	// value such as 25 therefore arrives as 25.0.
    	_model.Nbins = getDouble("Nbins");
    	__Nbins_canBeChanged__ = true;
    }
    if ("BinWidth".equals(_vName)) {
    	_model.BinWidth = getDouble("BinWidth");
    	__BinWidth_canBeChanged__ = true;
    }
    if ("ProbNormFlag".equals(_vName)) {
    	// The boolean flags are read like any other variable. Their model values drive the
    	// visibility of the warning labels, the buttons and the normalisation panel set up in
    	// createControl().
    	_model.ProbNormFlag = getBoolean("ProbNormFlag");
    	__ProbNormFlag_canBeChanged__ = true;
    }
    if ("ShowProbNormFlag".equals(_vName)) {
    	_model.ShowProbNormFlag = getBoolean("ShowProbNormFlag");
    	__ShowProbNormFlag_canBeChanged__ = true;
    }
    if ("ProbNegFlag".equals(_vName)) {
    	_model.ProbNegFlag = getBoolean("ProbNegFlag");
    	__ProbNegFlag_canBeChanged__ = true;
    }
    if ("ProbNorm".equals(_vName)) {
    	_model.ProbNorm = getDouble("ProbNorm");
    	__ProbNorm_canBeChanged__ = true;
    }
    if ("CanRun".equals(_vName)) {
    	_model.CanRun = getBoolean("CanRun");
    	__CanRun_canBeChanged__ = true;
    }
    if ("CheckNorm".equals(_vName)) {
    	_model.CheckNorm = getBoolean("CheckNorm");
    	__CheckNorm_canBeChanged__ = true;
    }
  }

  /**
   * Called on each update to push model values into the widgets. _isPlaying and _isPaused are
   * always pushed, since PlayPauseButton's state is bound to _isPaused. Every other variable is
   * skipped while its flag says the user is still editing it.
   */
  @Override
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each line pairs a flag with one model field. If a flag is never reset to true, by
    // read(String) or reset(), that widget stops following the model.
    if( __ProbDistr_canBeChanged__ ) setValue("ProbDistr", _model.ProbDistr);
    if( __ComparisonFunction_canBeChanged__ ) setValue("ComparisonFunction", _model.ComparisonFunction);
    if( __pmax_canBeChanged__ ) setValue("pmax", _model.pmax);
    if( __pmin_canBeChanged__ ) setValue("pmin", _model.pmin);
    if( __ymin_canBeChanged__ ) setValue("ymin", _model.ymin);
    if( __ymax_canBeChanged__ ) setValue("ymax", _model.ymax);
    if( __Hits_canBeChanged__ ) setValue("Hits", _model.Hits);
    if( __NTrials_canBeChanged__ ) setValue("NTrials", _model.NTrials);
    if( __AcceptanceRate_canBeChanged__ ) setValue("AcceptanceRate", _model.AcceptanceRate);
    if( __Nbins_canBeChanged__ ) setValue("Nbins", _model.Nbins);
    if( __BinWidth_canBeChanged__ ) setValue("BinWidth", _model.BinWidth);
    if( __ProbNormFlag_canBeChanged__ ) setValue("ProbNormFlag", _model.ProbNormFlag);
    if( __ShowProbNormFlag_canBeChanged__ ) setValue("ShowProbNormFlag", _model.ShowProbNormFlag);
    if( __ProbNegFlag_canBeChanged__ ) setValue("ProbNegFlag", _model.ProbNegFlag);
    if( __ProbNorm_canBeChanged__ ) setValue("ProbNorm", _model.ProbNorm);
    if( __CanRun_canBeChanged__ ) setValue("CanRun", _model.CanRun);
    if( __CheckNorm_canBeChanged__ ) setValue("CheckNorm", _model.CheckNorm);
  }

  /**
   * Marks a variable as being edited so propagateValues() stops overwriting its widget. An unknown
   * name changes no flag. The block lasts until read(String) copies that variable or reset() runs.
   */
  public void blockVariable(String _vName) {
    if ("ProbDistr".equals(_vName)) __ProbDistr_canBeChanged__ = false;
    if ("ComparisonFunction".equals(_vName)) __ComparisonFunction_canBeChanged__ = false;
    if ("pmax".equals(_vName)) __pmax_canBeChanged__ = false;
    if ("pmin".equals(_vName)) __pmin_canBeChanged__ = false;
    if ("ymin".equals(_vName)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_vName)) __ymax_canBeChanged__ = false;
    if ("Hits".equals(_vName)) __Hits_canBeChanged__ = false;
    if ("NTrials".equals(_vName)) __NTrials_canBeChanged__ = false;
    if ("AcceptanceRate".equals(_vName)) __AcceptanceRate_canBeChanged__ = false;
    if ("Nbins".equals(_vName)) __Nbins_canBeChanged__ = false;
    if ("BinWidth".equals(_vName)) __BinWidth_canBeChanged__ = false;
    if ("ProbNormFlag".equals(_vName)) __ProbNormFlag_canBeChanged__ = false;
    if ("ShowProbNormFlag".equals(_vName)) __ShowProbNormFlag_canBeChanged__ = false;
    if ("ProbNegFlag".equals(_vName)) __ProbNegFlag_canBeChanged__ = false;
    if ("ProbNorm".equals(_vName)) __ProbNorm_canBeChanged__ = false;
    if ("CanRun".equals(_vName)) __CanRun_canBeChanged__ = false;
    if ("CheckNorm".equals(_vName)) __CheckNorm_canBeChanged__ = false;
  }

  /**
   * Creates every element of the main frame and the start of the results frame, registering each
   * under a name that the model-binding strings and reset() use. The body continues in
   * createControl50().
   */
  private void createControl() {
    // A hidden, green, 100 by 100 frame is registered before everything else. It is never made
    // visible here and nothing in this class refers to it again.
    ControlFrame _e = new ControlFrame ();
    // addElement returns the registered element, and the code uses the returned value. That is why
    // each assignment is cast back to its control type.
    _e = (ControlFrame) addElement (_e, "_TOP_SECRET_");
    _e.setProperty ("waitForReset","true");
    _e.setProperty ("visible","false");
    _e.setProperty ("background","green");
    _e.setProperty ("size","100,100");

    // The main window. "exit" set to true ties closing it to ending the program, and each
    // element's second action, updateAfterModelAction(), runs after that element's own action.
    _e = new ControlFrame();
    _e = (ControlFrame) addElement (_e, "MainFrame");
    _e.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _e.setProperty ("exit","true");
    _e.setProperty ("waitForReset","true");
    _e.setProperty ("title","Rejection Sampling Method - Main Frame");
    // The main frame uses a border layout. The upper input panel sits north, the plot in the
    // centre and the lower controls south.
    _e.setProperty ("layout","BORDER:40,0");
    _e.setProperty ("visible","true");
    _e.setProperty ("location","31,2");
    _e.setProperty ("size","732,616");
    // getObject() returns the underlying Swing component, kept in the public field so other code
    // can reach it directly.
    MainFrame = (Component) _e.getObject ();

// Creating and registering elements
    ControlPanel _ep = new ControlPanel();
    // The whole upper input area is a vertical box holding a spacer and three rows. Only its
    // height, 120, is fixed; the zero width leaves the width to the frame's layout.
    _ep = (ControlPanel) addElement (_ep, "UpperContainerPanel");
    _ep.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ep.setProperty ("position","north");
    _ep.setProperty ("parent","MainFrame");
    _ep.setProperty ("layout","VBOX");
    _ep.setProperty ("size","0,120");
    _ep.setProperty ("background","255,255,192");
    _ep.setProperty ("font","Monospaced,PLAIN,16");
    UpperContainerPanel = (JPanel) _ep.getObject ();

    // This row is kept only as a 20-pixel pale-yellow gap above the input rows; it holds no
    // widgets.
    ControlPanel _epl = new ControlPanel();
    _epl = (ControlPanel) addElement (_epl, "UpperSpacerPanel");
    _epl.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epl.setProperty ("parent","UpperContainerPanel");
    _epl.setProperty ("layout","FLOW:center,20,10");
    _epl.setProperty ("size","0,20");
    _epl.setProperty ("background","255,255,192");
    UpperSpacerPanel = (JPanel) _epl.getObject ();

    // First input row: the prompt labels followed by the editable function field for p(y).
    ControlPanel _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "FirstRowPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("position","north");
    _epe.setProperty ("parent","UpperContainerPanel");
    _epe.setProperty ("layout","FLOW:center,5,0");
    _epe.setProperty ("size","0,40");
    FirstRowPanel = (JPanel) _epe.getObject ();

    ControlLabel _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "DistrLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","FirstRowPanel");
    _el.setProperty ("text","Distribution to be sampled:");
    DistrLabel = (JLabel) _el.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "SampleDistrProbLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","FirstRowPanel");
    _el.setProperty ("text"," p(y) ");
    _el.setProperty ("foreground","RED");
    SampleDistrProbLabel = (JLabel) _el.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "EqualLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","FirstRowPanel");
    _el.setProperty ("text","=  ");
    EqualLabel = (JLabel) _el.getObject ();

    // The field where the user types p(y) as Java-syntax text in the variable y. It is bound to
    // the model's ProbDistr string, starts out as Math.cos(2.*y), and calls the model's action
    // method when the entry is confirmed.
    ControlFunction _ef = new ControlFunction();
    _ef = (ControlFunction) addElement (_ef, "ProbDistrFunction");
    _ef.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ef.setProperty ("position","center");
    _ef.setProperty ("parent","FirstRowPanel");
    _ef.setProperty ("variable","%ProbDistr%");
    _ef.setProperty ("value","Math.cos(2.*y)");
    _ef.setProperty ("independent","y");
    _ef.setProperty ("editable","true");
    _ef.setProperty ("javaSyntax","true");
    _ef.setProperty ("action","_model._method_for_ProbDistrFunction_action()");
    _ef.setProperty ("columns","30");
    _ef.setProperty ("background","WHITE");
    ProbDistrFunction = (FunctionTextField) _ef.getObject ();

    // Second row: the interval brackets and the two bound fields that set ymin and ymax.
    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "SecondRowPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("parent","UpperContainerPanel");
    _epe.setProperty ("layout","FLOW:center,0,0");
    _epe.setProperty ("size","0,40");
    SecondRowPanel = (JPanel) _epe.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "LowerBoundLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("position","center");
    _el.setProperty ("parent","SecondRowPanel");
    _el.setProperty ("text","defined over interval: [");
    LowerBoundLabel = (JLabel) _el.getObject ();

    // Bound to ymin and shown with up to five decimals, so for example 0.785398 is displayed as
    // 0.7854. Editing it calls the model's lower-bound action.
    ControlParsedNumberField _epn = new ControlParsedNumberField();
    _epn = (ControlParsedNumberField) addElement (_epn, "LowerBoundField");
    _epn.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epn.setProperty ("parent","SecondRowPanel");
    _epn.setProperty ("variable","ymin");
    _epn.setProperty ("format","#.#####");
    _epn.setProperty ("editable","true");
    _epn.setProperty ("action","_model._method_for_LowerBoundField_action()");
    _epn.setProperty ("columns","8");
    _epn.setProperty ("background","WHITE");
    LowerBoundField = (JTextField) _epn.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "UpperBoundLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","SecondRowPanel");
    _el.setProperty ("text",",");
    UpperBoundLabel = (JLabel) _el.getObject ();

    // Same as the lower-bound field but bound to ymax, with its own model action.
    _epn = new ControlParsedNumberField();
    _epn = (ControlParsedNumberField) addElement (_epn, "UpperBoundField");
    _epn.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epn.setProperty ("parent","SecondRowPanel");
    _epn.setProperty ("variable","ymax");
    _epn.setProperty ("format","#.#####");
    _epn.setProperty ("editable","true");
    _epn.setProperty ("action","_model._method_for_UpperBoundField_action()");
    _epn.setProperty ("columns","8");
    _epn.setProperty ("background","WHITE");
    UpperBoundField = (JTextField) _epn.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "BracketLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","SecondRowPanel");
    _el.setProperty ("text","]");
    BracketLabel = (JLabel) _el.getObject ();

    // Third row, holding only the normalisation checkbox.
    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "ThirdRowPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("parent","UpperContainerPanel");
    _epe.setProperty ("layout","FLOW:center,0,0");
    _epe.setProperty ("size","0,40");
    ThirdRowPanel = (JPanel) _epe.getObject ();

    // Bound to CheckNorm. The same variable sets the visibility of SampleDistrNormPanel below, so
    // ticking the box shows the computed integral of p(y).
    ControlCheckBox _ec = new ControlCheckBox();
    _ec = (ControlCheckBox) addElement (_ec, "checkNormBox");
    _ec.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ec.setProperty ("parent","ThirdRowPanel");
    _ec.setProperty ("variable","CheckNorm");
    _ec.setProperty ("text"," Check Probability Normalisation");
    checkNormBox = (JCheckBox) _ec.getObject ();

    // Centre area of the main frame: a white border layout with a legend row above the plot and an
    // axis label row below it.
    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "PlotContainerPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("position","center");
    _epe.setProperty ("parent","MainFrame");
    _epe.setProperty ("layout","BORDER:40,0");
    _epe.setProperty ("background","WHITE");
    PlotContainerPanel = (JPanel) _epe.getObject ();

    // Legend row whose two coloured labels, red p(y) and blue Bounding Box, match the curve and
    // segment colours drawn in the plot.
    _epl = new ControlPanel();
    _epl = (ControlPanel) addElement (_epl, "TopTitlePanel");
    _epl.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epl.setProperty ("position","north");
    _epl.setProperty ("parent","PlotContainerPanel");
    _epl.setProperty ("layout","FLOW:center,40,5");
    _epl.setProperty ("background","WHITE");
    _epl.setProperty ("font","Monospaced,PLAIN,16");
    TopTitlePanel = (JPanel) _epl.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "DistrPlotLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("position","center");
    _el.setProperty ("parent","TopTitlePanel");
    _el.setProperty ("text","p(y)");
    _el.setProperty ("foreground","RED");
    _el.setProperty ("font","Monospaced,BOLD,16");
    DistrPlotLabel = (JLabel) _el.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "BoundingBoxLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","TopTitlePanel");
    _el.setProperty ("text","Bounding Box");
    _el.setProperty ("foreground","0,64,255");
    _el.setProperty ("font","Monospaced,BOLD,16");
    BoundingBoxLabel = (JLabel) _el.getObject ();

    // Both axes autoscale with 20 percent margins, so the plot follows whatever interval and box
    // height are entered, with no fixed limits. The x axis title is left empty because yPlotLabel
    // below plays that role.
    ControlPlottingPanel _ept = new ControlPlottingPanel();
    _ept = (ControlPlottingPanel) addElement (_ept, "SampleProbPlottingPanel");
    _ept.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ept.setProperty ("position","center");
    _ept.setProperty ("parent","PlotContainerPanel");
    _ept.setProperty ("autoscaleX","true");
    _ept.setProperty ("autoscaleY","true");
    _ept.setProperty ("xMarginPercentage","20");
    _ept.setProperty ("yMarginPercentage","20");
    _ept.setProperty ("menuName","Distribution & Bounding Box Plotting Panel");
    _ept.setProperty ("title","");
    _ept.setProperty ("titleX","");
    _ept.setProperty ("titleY","z");
    _ept.setProperty ("background","WHITE");
    _ept.setProperty ("font","Monospaced,PLAIN,16");
    SampleProbPlottingPanel = (PlottingPanel2D) _ept.getObject ();

    // The curve is drawn from 1000 points whose x runs from ymin to ymax and whose y is ProbDistr
    // evaluated at each point. A new expression or interval in the model therefore redraws it with
    // no extra code.
    ControlAnalyticCurve2D _epa = new ControlAnalyticCurve2D();
    _epa = (ControlAnalyticCurve2D) addElement (_epa, "analyticProbCurve");
    _epa.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epa.setProperty ("parent","SampleProbPlottingPanel");
    _epa.setProperty ("points","1000");
    _epa.setProperty ("min","ymin");
    _epa.setProperty ("max","ymax");
    _epa.setProperty ("variable","y");
    _epa.setProperty ("functionx","y");
    _epa.setProperty ("functiony","%ProbDistr%");
    _epa.setProperty ("javaSyntax","true");
    _epa.setProperty ("lineColor","RED");
    analyticProbCurve = (ElementPolygon) _epa.getObject ();

    // Traces are not connected and allow repeats, so each added point shows as its own 2-pixel dot
    // even if it duplicates an earlier one.
    ControlTrace _et = new ControlTrace();
    _et = (ControlTrace) addElement (_et, "HitTrace");
    _et.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _et.setProperty ("parent","SampleProbPlottingPanel");
    _et.setProperty ("menuName","Hit Points");
    _et.setProperty ("norepeat","false");
    _et.setProperty ("connected","false");
    _et.setProperty ("color","RED");
    _et.setProperty ("style","ELLIPSE");
    _et.setProperty ("markersize","2");
    _et.setProperty ("secondaryColor","RED");
    HitTrace = (InteractiveTrace) _et.getObject ();

    _et = new ControlTrace();
    _et = (ControlTrace) addElement (_et, "MissTrace");
    _et.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _et.setProperty ("parent","SampleProbPlottingPanel");
    _et.setProperty ("menuName","Miss Points");
    _et.setProperty ("norepeat","false");
    _et.setProperty ("connected","false");
    _et.setProperty ("color","BLUE");
    _et.setProperty ("style","ELLIPSE");
    _et.setProperty ("markersize","2");
    _et.setProperty ("secondaryColor","BLUE");
    MissTrace = (InteractiveTrace) _et.getObject ();

    // Left edge of the box: it starts at (ymin, pmin), with zero width and a height supplied by a
    // model method. With "measured" true, the segment takes part in the panel's autoscaling.
    ControlSegment2D _ess = new ControlSegment2D();
    _ess = (ControlSegment2D) addElement (_ess, "LeftSegment");
    _ess.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ess.setProperty ("parent","SampleProbPlottingPanel");
    _ess.setProperty ("x","ymin");
    _ess.setProperty ("y","pmin");
    _ess.setProperty ("sizeX","0");
    _ess.setProperty ("sizeY","%_model._method_for_LeftSegment_sizeY()%");
    _ess.setProperty ("measured","true");
    _ess.setProperty ("lineColor","0,64,255");
    _ess.setProperty ("lineWidth","2");
    LeftSegment = (ElementSegment) _ess.getObject ();

    // Right edge: the same as the left edge but placed at x = ymax, with its height from its own
    // model method.
    _ess = new ControlSegment2D();
    _ess = (ControlSegment2D) addElement (_ess, "RightSegment");
    _ess.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ess.setProperty ("parent","SampleProbPlottingPanel");
    _ess.setProperty ("x","ymax");
    _ess.setProperty ("y","pmin");
    _ess.setProperty ("sizeX","0");
    _ess.setProperty ("sizeY","%_model._method_for_RightSegment_sizeY()%");
    _ess.setProperty ("measured","true");
    _ess.setProperty ("lineColor","0,64,255");
    _ess.setProperty ("lineWidth","2");
    RightSegment = (ElementSegment) _ess.getObject ();

    // Bottom edge: it starts at (ymin, pmin), with zero height and a width supplied by a model
    // method.
    _ess = new ControlSegment2D();
    _ess = (ControlSegment2D) addElement (_ess, "BottomSegment");
    _ess.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ess.setProperty ("parent","SampleProbPlottingPanel");
    _ess.setProperty ("x","ymin");
    _ess.setProperty ("y","pmin");
    _ess.setProperty ("sizeX","%_model._method_for_BottomSegment_sizeX()%");
    _ess.setProperty ("sizeY","0");
    _ess.setProperty ("measured","true");
    _ess.setProperty ("lineColor","0,64,255");
    _ess.setProperty ("lineWidth","2");
    BottomSegment = (ElementSegment) _ess.getObject ();

    // Top edge: it starts at (ymin, pmax), so the box height the user sets in zMaxField moves this
    // line directly.
    _ess = new ControlSegment2D();
    _ess = (ControlSegment2D) addElement (_ess, "TopSegment");
    _ess.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ess.setProperty ("parent","SampleProbPlottingPanel");
    _ess.setProperty ("x","ymin");
    _ess.setProperty ("y","pmax");
    _ess.setProperty ("sizeX","%_model._method_for_TopSegment_sizeX()%");
    _ess.setProperty ("sizeY","0");
    _ess.setProperty ("measured","true");
    _ess.setProperty ("lineColor","0,64,255");
    _ess.setProperty ("lineWidth","2");
    TopSegment = (ElementSegment) _ess.getObject ();

    _epl = new ControlPanel();
    _epl = (ControlPanel) addElement (_epl, "BottomTitlePanel");
    _epl.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epl.setProperty ("position","south");
    _epl.setProperty ("parent","PlotContainerPanel");
    _epl.setProperty ("layout","FLOW:center,40,5");
    _epl.setProperty ("background","WHITE");
    _epl.setProperty ("font","Monospaced,PLAIN,16");
    BottomTitlePanel = (JPanel) _epl.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "yPlotLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("position","center");
    _el.setProperty ("parent","BottomTitlePanel");
    _el.setProperty ("text","y");
    _el.setProperty ("font","Monospaced,PLAIN,16");
    yPlotLabel = (JLabel) _el.getObject ();

    // Lower part of the main frame: a vertical box with the box-bounds row and then the
    // normalisation, warning and button rows.
    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "LowerContainerPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("position","south");
    _epe.setProperty ("parent","MainFrame");
    _epe.setProperty ("layout","VBOX");
    _epe.setProperty ("background","WHITE");
    LowerContainerPanel = (JPanel) _epe.getObject ();

    // Its blue foreground matches the bounding-box colour used in the plot and legend.
    ControlPanel _epel = new ControlPanel();
    _epel = (ControlPanel) addElement (_epel, "FirstLowerRowPanel");
    _epel.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epel.setProperty ("parent","LowerContainerPanel");
    _epel.setProperty ("layout","FLOW:center,5,10");
    _epel.setProperty ("background","WHITE");
    _epel.setProperty ("foreground","0,64,255");
    _epel.setProperty ("font","Monospaced,PLAIN,16");
    FirstLowerRowPanel = (JPanel) _epel.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "BoundsLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","FirstLowerRowPanel");
    _el.setProperty ("text","Bounding Box:  y_min to y_max &");
    BoundsLabel = (JLabel) _el.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "zMinLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","FirstLowerRowPanel");
    _el.setProperty ("text"," z_min = 0 to ");
    zMinLabel = (JLabel) _el.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "zMaxLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","FirstLowerRowPanel");
    _el.setProperty ("text","z_max = ");
    zMaxLabel = (JLabel) _el.getObject ();

    // The only editable box bound: bound to pmax and shown with one decimal, so for example 1.25
    // is shown as a single-decimal value. Editing it calls the model's zMax action.
    _epn = new ControlParsedNumberField();
    _epn = (ControlParsedNumberField) addElement (_epn, "zMaxField");
    _epn.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epn.setProperty ("parent","FirstLowerRowPanel");
    _epn.setProperty ("variable","pmax");
    _epn.setProperty ("format","#.#");
    _epn.setProperty ("editable","true");
    _epn.setProperty ("action","_model._method_for_zMaxField_action()");
    _epn.setProperty ("columns","4");
    _epn.setProperty ("background","WHITE");
    zMaxField = (JTextField) _epn.getObject ();

    // Groups the rows whose contents appear or hide depending on the model flags.
    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "SecondLowerRowPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("position","center");
    _epe.setProperty ("parent","LowerContainerPanel");
    _epe.setProperty ("layout","VBOX");
    _epe.setProperty ("background","255,255,192");
    _epe.setProperty ("font","Monospaced,PLAIN,16");
    SecondLowerRowPanel = (JPanel) _epe.getObject ();

    // The whole panel is visible only while CheckNorm is true, so the integral row disappears when
    // the checkbox is cleared.
    _epel = new ControlPanel();
    _epel = (ControlPanel) addElement (_epel, "SampleDistrNormPanel");
    _epel.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epel.setProperty ("parent","SecondLowerRowPanel");
    _epel.setProperty ("layout","FLOW:center,0,10");
    _epel.setProperty ("visible","CheckNorm");
    SampleDistrNormPanel = (JPanel) _epel.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "ProbNormLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","SampleDistrNormPanel");
    _el.setProperty ("text","Integral of p(y) over interval defined = ");
    _el.setProperty ("alignment","CENTER");
    ProbNormLabel = (JLabel) _el.getObject ();

    // Shows the model's ProbNorm to four decimals and is not editable; its value only ever comes
    // from the model.
    _epn = new ControlParsedNumberField();
    _epn = (ControlParsedNumberField) addElement (_epn, "ProbNormField");
    _epn.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epn.setProperty ("parent","SampleDistrNormPanel");
    _epn.setProperty ("variable","ProbNorm");
    _epn.setProperty ("format","#.####");
    _epn.setProperty ("editable","false");
    _epn.setProperty ("columns","10");
    _epn.setProperty ("foreground","BLACK");
    ProbNormField = (JTextField) _epn.getObject ();

    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "NormalisationWarningPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("parent","SecondLowerRowPanel");
    _epe.setProperty ("layout","FLOW:center,20,10");
    _epe.setProperty ("background","255,255,192");
    NormalisationWarningPanel = (JPanel) _epe.getObject ();

    // Visible only while the model's ShowProbNormFlag is true.
    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "SampleNormWarningLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","NormalisationWarningPanel");
    _el.setProperty ("text","Caution: p(y) not normalised although this method doesn't require it!");
    _el.setProperty ("alignment","CENTER");
    _el.setProperty ("visible","ShowProbNormFlag");
    _el.setProperty ("foreground","RED");
    _el.setProperty ("font","Monospaced,BOLD,16");
    SampleNormWarningLabel = (JLabel) _el.getObject ();

    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "ButtonPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("parent","SecondLowerRowPanel");
    _epe.setProperty ("layout","FLOW:center,20,10");
    ButtonPanel = (JPanel) _epe.getObject ();

    // Two-state button bound to _isPaused, which propagateValues() pushes on every update, so its
    // face follows the simulation state. The two states call separate model methods, and the
    // button is hidden while CanRun is false.
    ControlTwoStateButton _ets = new ControlTwoStateButton();
    _ets = (ControlTwoStateButton) addElement (_ets, "PlayPauseButton");
    _ets.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ets.setProperty ("position","center");
    _ets.setProperty ("parent","ButtonPanel");
    _ets.setProperty ("variable","_isPaused");
    _ets.setProperty ("visible","CanRun");
    _ets.setProperty ("textOn","Sample Distribution");
    _ets.setProperty ("actionOn","_model._method_for_PlayPauseButton_actionOn()");
    _ets.setProperty ("background","LIGHTGRAY");
    _ets.setProperty ("textOff","Pause");
    _ets.setProperty ("actionOff","_model._method_for_PlayPauseButton_actionOff()");
    _ets.setProperty ("backgroundOff","LIGHTGRAY");
    PlayPauseButton = (JButton) _ets.getObject ();

    // Single-step button, also hidden while CanRun is false, so play and step appear and disappear
    // together.
    ControlButton _eb = new ControlButton();
    _eb = (ControlButton) addElement (_eb, "StepButton");
    _eb.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _eb.setProperty ("parent","ButtonPanel");
    _eb.setProperty ("text","Step");
    _eb.setProperty ("action","_model._method_for_StepButton_action()");
    _eb.setProperty ("visible","CanRun");
    _eb.setProperty ("background","LIGHTGRAY");
    StepButton = (JButton) _eb.getObject ();

    // Sits in the button row and is shown only while ProbNegFlag is true.
    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "NegativeWarningLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","ButtonPanel");
    _el.setProperty ("text","Caution: p(y) is negative in places!");
    _el.setProperty ("visible","ProbNegFlag");
    _el.setProperty ("foreground","RED");
    _el.setProperty ("font","Monospaced,BOLD,16");
    NegativeWarningLabel = (JLabel) _el.getObject ();

    _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "SpacerPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("parent","SecondLowerRowPanel");
    _epe.setProperty ("layout","border");
    _epe.setProperty ("size","0,20");
    _epe.setProperty ("background","255,255,192");
    SpacerPanel = (JPanel) _epe.getObject ();

    // Second window for the results. It is placed at x = 790, and since the main frame spans 31 +
    // 732 = 763 pixels, the two start side by side without overlapping.
    _e = new ControlFrame();
    _e = (ControlFrame) addElement (_e, "RejectionResultsFrame");
    _e.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _e.setProperty ("waitForReset","true");
    _e.setProperty ("title","Rejection Sampling Method - Results Frame");
    _e.setProperty ("layout","BORDER:20,10");
    _e.setProperty ("visible","true");
    _e.setProperty ("location","790,11");
    _e.setProperty ("size","526,409");
    _e.setProperty ("background","WHITE");
    RejectionResultsFrame = (Component) _e.getObject ();

    // The element creation is split across two methods; the results-frame contents are built in
    // createControl50().
    createControl50();
  }

  /**
   * Builds the contents of the results frame: title, histogram plot with comparison curve, and the
   * output and clear rows. It must run after RejectionResultsFrame exists, because every element
   * here names it as an ancestor.
   */
  private void createControl50() { // continues createControl
    ControlPanel _ep = new ControlPanel();
    _ep = (ControlPanel) addElement (_ep, "TitlePanel");
    _ep.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ep.setProperty ("position","north");
    _ep.setProperty ("parent","RejectionResultsFrame");
    _ep.setProperty ("layout","border");
    TitlePanel = (JPanel) _ep.getObject ();

    ControlLabel _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "TitleLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("position","center");
    _el.setProperty ("parent","TitlePanel");
    _el.setProperty ("text","Distribution of Sampled y");
    _el.setProperty ("alignment","CENTER");
    _el.setProperty ("font","Monospaced,PLAIN,16");
    TitleLabel = (JLabel) _el.getObject ();

    ControlPanel _epe = new ControlPanel();
    _epe = (ControlPanel) addElement (_epe, "RejectionPlotContainerPanel");
    _epe.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epe.setProperty ("position","center");
    _epe.setProperty ("parent","RejectionResultsFrame");
    _epe.setProperty ("layout","VBOX");
    RejectionPlotContainerPanel = (JPanel) _epe.getObject ();

    // The x range is fixed to the interval, from ymin to ymax, rather than autoscaled, so the
    // histogram and the upper plot share the same y range. Only the vertical axis autoscales, with
    // a 20 percent margin.
    ControlPlottingPanel _ept = new ControlPlottingPanel();
    _ept = (ControlPlottingPanel) addElement (_ept, "RejectionPlottingPanel");
    _ept.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _ept.setProperty ("parent","RejectionPlotContainerPanel");
    _ept.setProperty ("autoscaleX","false");
    _ept.setProperty ("autoscaleY","true");
    _ept.setProperty ("minimumX","ymin");
    _ept.setProperty ("maximumX","ymax");
    _ept.setProperty ("yMarginPercentage","20");
    _ept.setProperty ("menuName","Rejection Sampling Method Results Plotting Panel");
    _ept.setProperty ("titleFont","Monospaced,PLAIN,14");
    _ept.setProperty ("titleX","y");
    _ept.setProperty ("titleY","");
    _ept.setProperty ("background","WHITE");
    _ept.setProperty ("font","Monospaced,PLAIN,14");
    RejectionPlottingPanel = (PlottingPanel2D) _ept.getObject ();

    // The bin width comes from the model's BinWidth, not from Nbins directly. Counts are raw
    // (normalized false), so the bar heights grow with the number of samples while the shape stays
    // the same.
    ControlHistogram _eh = new ControlHistogram();
    _eh = (ControlHistogram) addElement (_eh, "RejectionSamplingHistogram");
    _eh.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _eh.setProperty ("parent","RejectionPlottingPanel");
    _eh.setProperty ("clearAtInput","false");
    _eh.setProperty ("discrete","false");
    _eh.setProperty ("normalized","false");
    _eh.setProperty ("binWidth","BinWidth");
    _eh.setProperty ("lineColor","BLACK");
    _eh.setProperty ("fillColor","RED");
    RejectionSamplingHistogram = (Histogram) _eh.getObject ();

    ControlAnalyticCurve2D _epa = new ControlAnalyticCurve2D();
    _epa = (ControlAnalyticCurve2D) addElement (_epa, "ComparisonCurve");
    _epa.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epa.setProperty ("parent","RejectionPlottingPanel");
    _epa.setProperty ("points","1000");
    _epa.setProperty ("min","ymin");
    _epa.setProperty ("max","ymax");
    _epa.setProperty ("variable","y");
    _epa.setProperty ("functionx","y");
    _epa.setProperty ("functiony","%ComparisonFunction%");
    _epa.setProperty ("javaSyntax","true");
    _epa.setProperty ("lineColor","ORANGE");
    ComparisonCurve = (ElementPolygon) _epa.getObject ();

    // A grid of two rows and one column: the output fields on top and the clear button below.
    ControlPanel _epl = new ControlPanel();
    _epl = (ControlPanel) addElement (_epl, "RejectionResultsLowerPanel");
    _epl.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epl.setProperty ("position","south");
    _epl.setProperty ("parent","RejectionResultsFrame");
    _epl.setProperty ("layout","GRID:2,1,20,0");
    _epl.setProperty ("background","255,255,192");
    _epl.setProperty ("font","Monospaced,PLAIN,16");
    RejectionResultsLowerPanel = (JPanel) _epl.getObject ();

    ControlPanel _epel = new ControlPanel();
    _epel = (ControlPanel) addElement (_epel, "OutputContainerPanel");
    _epel.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epel.setProperty ("parent","RejectionResultsLowerPanel");
    _epel.setProperty ("layout","FLOW:center,0,10");
    OutputContainerPanel = (JPanel) _epel.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "AcceptanceRateLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("position","center");
    _el.setProperty ("parent","OutputContainerPanel");
    _el.setProperty ("text","Acceptance Rate: ");
    AcceptanceRateLabel = (JLabel) _el.getObject ();

    // Read-only display of AcceptanceRate with up to three decimals. The following " %" label
    // means the model value is read as a percentage, for example 63.662 rather than 0.63662.
    ControlParsedNumberField _epn = new ControlParsedNumberField();
    _epn = (ControlParsedNumberField) addElement (_epn, "AcceptanceRateField");
    _epn.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epn.setProperty ("position","north");
    _epn.setProperty ("parent","OutputContainerPanel");
    _epn.setProperty ("variable","AcceptanceRate");
    _epn.setProperty ("format","##.###");
    _epn.setProperty ("editable","false");
    _epn.setProperty ("columns","6");
    _epn.setProperty ("foreground","BLACK");
    AcceptanceRateField = (JTextField) _epn.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "PercentLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("position","south");
    _el.setProperty ("parent","OutputContainerPanel");
    _el.setProperty ("text"," %");
    PercentLabel = (JLabel) _el.getObject ();

    _el = new ControlLabel();
    _el = (ControlLabel) addElement (_el, "NBinsLabel");
    _el.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _el.setProperty ("parent","OutputContainerPanel");
    _el.setProperty ("text"," No. of Bins: ");
    NBinsLabel = (JLabel) _el.getObject ();

    // Bound to Nbins with the "#." format, so whole numbers are shown. Editing it calls the
    // model's NBins action, which is where any change to BinWidth would have to come from.
    _epn = new ControlParsedNumberField();
    _epn = (ControlParsedNumberField) addElement (_epn, "NBinsField");
    _epn.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epn.setProperty ("parent","OutputContainerPanel");
    _epn.setProperty ("variable","Nbins");
    _epn.setProperty ("format","#.");
    _epn.setProperty ("editable","true");
    _epn.setProperty ("action","_model._method_for_NBinsField_action()");
    _epn.setProperty ("columns","8");
    _epn.setProperty ("background","WHITE");
    NBinsField = (JTextField) _epn.getObject ();

    _epl = new ControlPanel();
    _epl = (ControlPanel) addElement (_epl, "ClearPanel");
    _epl.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _epl.setProperty ("parent","RejectionResultsLowerPanel");
    _epl.setProperty ("layout","FLOW:center,20,0");
    ClearPanel = (JPanel) _epl.getObject ();

    // Clearing is left to the model's action method; this class only places the button.
    ControlButton _eb = new ControlButton();
    _eb = (ControlButton) addElement (_eb, "ClearButton");
    _eb.setProperty ("_ejs_SecondAction_","updateAfterModelAction()");
    _eb.setProperty ("position","center");
    _eb.setProperty ("parent","ClearPanel");
    _eb.setProperty ("text","Clear Histogram");
    _eb.setProperty ("action","_model._method_for_ClearButton_action()");
    _eb.setProperty ("background","LIGHTGRAY");
    ClearButton = (JButton) _eb.getObject ();
  }

  /**
   * Restores the fixed, literal properties of every named element and clears all edit blocks
   * before delegating to the superclass. Properties bound to model variables or methods (variable,
   * min, max, visible, x, y, sizes) are not restated here. Frame sizes and locations are not
   * reapplied either.
   */
  @Override
  public void reset() {
    getElement ("MainFrame").setProperty("title","Rejection Sampling Method - Main Frame");
    getElement ("MainFrame").setProperty("visible","true");
    getElement ("UpperContainerPanel").setProperty("size","0,120");
    getElement ("UpperContainerPanel").setProperty("background","255,255,192");
    getElement ("UpperContainerPanel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("UpperSpacerPanel").setProperty("size","0,20");
    getElement ("UpperSpacerPanel").setProperty("background","255,255,192");
    getElement ("FirstRowPanel").setProperty("size","0,40");
    getElement ("DistrLabel").setProperty("text","Distribution to be sampled:");
    getElement ("SampleDistrProbLabel").setProperty("text"," p(y) ");
    getElement ("SampleDistrProbLabel").setProperty("foreground","RED");
    getElement ("EqualLabel").setProperty("text","=  ");
    // The function field's text goes back to the starting expression; the model's ProbDistr itself
    // is not touched by this method.
    getElement ("ProbDistrFunction").setProperty("value","Math.cos(2.*y)");
    getElement ("ProbDistrFunction").setProperty("independent","y");
    getElement ("ProbDistrFunction").setProperty("editable","true");
    getElement ("ProbDistrFunction").setProperty("javaSyntax","true");
    getElement ("ProbDistrFunction").setProperty("columns","30");
    getElement ("ProbDistrFunction").setProperty("background","WHITE");
    getElement ("SecondRowPanel").setProperty("size","0,40");
    getElement ("LowerBoundLabel").setProperty("text","defined over interval: [");
    getElement ("LowerBoundField").setProperty("format","#.#####");
    getElement ("LowerBoundField").setProperty("editable","true");
    getElement ("LowerBoundField").setProperty("columns","8");
    getElement ("LowerBoundField").setProperty("background","WHITE");
    getElement ("UpperBoundLabel").setProperty("text",",");
    getElement ("UpperBoundField").setProperty("format","#.#####");
    getElement ("UpperBoundField").setProperty("editable","true");
    getElement ("UpperBoundField").setProperty("columns","8");
    getElement ("UpperBoundField").setProperty("background","WHITE");
    getElement ("BracketLabel").setProperty("text","]");
    getElement ("ThirdRowPanel").setProperty("size","0,40");
    getElement ("checkNormBox").setProperty("text"," Check Probability Normalisation");
    getElement ("PlotContainerPanel").setProperty("background","WHITE");
    getElement ("TopTitlePanel").setProperty("background","WHITE");
    getElement ("TopTitlePanel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("DistrPlotLabel").setProperty("text","p(y)");
    getElement ("DistrPlotLabel").setProperty("foreground","RED");
    getElement ("DistrPlotLabel").setProperty("font","Monospaced,BOLD,16");
    getElement ("BoundingBoxLabel").setProperty("text","Bounding Box");
    getElement ("BoundingBoxLabel").setProperty("foreground","0,64,255");
    getElement ("BoundingBoxLabel").setProperty("font","Monospaced,BOLD,16");
    getElement ("SampleProbPlottingPanel").setProperty("autoscaleX","true");
    getElement ("SampleProbPlottingPanel").setProperty("autoscaleY","true");
    getElement ("SampleProbPlottingPanel").setProperty("xMarginPercentage","20");
    getElement ("SampleProbPlottingPanel").setProperty("yMarginPercentage","20");
    getElement ("SampleProbPlottingPanel").setProperty("menuName","Distribution & Bounding Box Plotting Panel");
    getElement ("SampleProbPlottingPanel").setProperty("title","");
    getElement ("SampleProbPlottingPanel").setProperty("titleX","");
    getElement ("SampleProbPlottingPanel").setProperty("titleY","z");
    getElement ("SampleProbPlottingPanel").setProperty("background","WHITE");
    getElement ("SampleProbPlottingPanel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("analyticProbCurve").setProperty("points","1000");
    getElement ("analyticProbCurve").setProperty("variable","y");
    getElement ("analyticProbCurve").setProperty("functionx","y");
    getElement ("analyticProbCurve").setProperty("javaSyntax","true");
    getElement ("analyticProbCurve").setProperty("lineColor","RED");
    getElement ("HitTrace").setProperty("menuName","Hit Points");
    getElement ("HitTrace").setProperty("norepeat","false");
    getElement ("HitTrace").setProperty("connected","false");
    getElement ("HitTrace").setProperty("color","RED");
    getElement ("HitTrace").setProperty("style","ELLIPSE");
    getElement ("HitTrace").setProperty("markersize","2");
    getElement ("HitTrace").setProperty("secondaryColor","RED");
    getElement ("MissTrace").setProperty("menuName","Miss Points");
    getElement ("MissTrace").setProperty("norepeat","false");
    getElement ("MissTrace").setProperty("connected","false");
    getElement ("MissTrace").setProperty("color","BLUE");
    getElement ("MissTrace").setProperty("style","ELLIPSE");
    getElement ("MissTrace").setProperty("markersize","2");
    getElement ("MissTrace").setProperty("secondaryColor","BLUE");
    getElement ("LeftSegment").setProperty("sizeX","0");
    getElement ("LeftSegment").setProperty("measured","true");
    getElement ("LeftSegment").setProperty("lineColor","0,64,255");
    getElement ("LeftSegment").setProperty("lineWidth","2");
    getElement ("RightSegment").setProperty("sizeX","0");
    getElement ("RightSegment").setProperty("measured","true");
    getElement ("RightSegment").setProperty("lineColor","0,64,255");
    getElement ("RightSegment").setProperty("lineWidth","2");
    getElement ("BottomSegment").setProperty("sizeY","0");
    getElement ("BottomSegment").setProperty("measured","true");
    getElement ("BottomSegment").setProperty("lineColor","0,64,255");
    getElement ("BottomSegment").setProperty("lineWidth","2");
    getElement ("TopSegment").setProperty("sizeY","0");
    getElement ("TopSegment").setProperty("measured","true");
    getElement ("TopSegment").setProperty("lineColor","0,64,255");
    getElement ("TopSegment").setProperty("lineWidth","2");
    getElement ("BottomTitlePanel").setProperty("background","WHITE");
    getElement ("BottomTitlePanel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("yPlotLabel").setProperty("text","y");
    getElement ("yPlotLabel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("LowerContainerPanel").setProperty("background","WHITE");
    getElement ("FirstLowerRowPanel").setProperty("background","WHITE");
    getElement ("FirstLowerRowPanel").setProperty("foreground","0,64,255");
    getElement ("FirstLowerRowPanel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("BoundsLabel").setProperty("text","Bounding Box:  y_min to y_max &");
    getElement ("zMinLabel").setProperty("text"," z_min = 0 to ");
    getElement ("zMaxLabel").setProperty("text","z_max = ");
    getElement ("zMaxField").setProperty("format","#.#");
    getElement ("zMaxField").setProperty("editable","true");
    getElement ("zMaxField").setProperty("columns","4");
    getElement ("zMaxField").setProperty("background","WHITE");
    getElement ("SecondLowerRowPanel").setProperty("background","255,255,192");
    getElement ("SecondLowerRowPanel").setProperty("font","Monospaced,PLAIN,16");
    // This lookup sets no property, so nothing is reapplied to this panel; its visibility stays
    // bound to CheckNorm.
    getElement ("SampleDistrNormPanel");
    getElement ("ProbNormLabel").setProperty("text","Integral of p(y) over interval defined = ");
    getElement ("ProbNormLabel").setProperty("alignment","CENTER");
    getElement ("ProbNormField").setProperty("format","#.####");
    getElement ("ProbNormField").setProperty("editable","false");
    getElement ("ProbNormField").setProperty("columns","10");
    getElement ("ProbNormField").setProperty("foreground","BLACK");
    getElement ("NormalisationWarningPanel").setProperty("background","255,255,192");
    getElement ("SampleNormWarningLabel").setProperty("text","Caution: p(y) not normalised although this method doesn't require it!");
    getElement ("SampleNormWarningLabel").setProperty("alignment","CENTER");
    getElement ("SampleNormWarningLabel").setProperty("foreground","RED");
    getElement ("SampleNormWarningLabel").setProperty("font","Monospaced,BOLD,16");
    // As above, only a lookup; the button panel has no literal properties to restore.
    getElement ("ButtonPanel");
    getElement ("PlayPauseButton").setProperty("textOn","Sample Distribution");
    getElement ("PlayPauseButton").setProperty("background","LIGHTGRAY");
    getElement ("PlayPauseButton").setProperty("textOff","Pause");
    getElement ("PlayPauseButton").setProperty("backgroundOff","LIGHTGRAY");
    getElement ("StepButton").setProperty("text","Step");
    getElement ("StepButton").setProperty("background","LIGHTGRAY");
    getElement ("NegativeWarningLabel").setProperty("text","Caution: p(y) is negative in places!");
    getElement ("NegativeWarningLabel").setProperty("foreground","RED");
    getElement ("NegativeWarningLabel").setProperty("font","Monospaced,BOLD,16");
    getElement ("SpacerPanel").setProperty("size","0,20");
    getElement ("SpacerPanel").setProperty("background","255,255,192");
    getElement ("RejectionResultsFrame").setProperty("title","Rejection Sampling Method - Results Frame");
    getElement ("RejectionResultsFrame").setProperty("visible","true");
    getElement ("RejectionResultsFrame").setProperty("background","WHITE");
    // The results-frame container panels are only looked up here, since none of them has a literal
    // property that needs resetting.
    getElement ("TitlePanel");
    getElement ("TitleLabel").setProperty("text","Distribution of Sampled y");
    getElement ("TitleLabel").setProperty("alignment","CENTER");
    getElement ("TitleLabel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("RejectionPlotContainerPanel");
    getElement ("RejectionPlottingPanel").setProperty("autoscaleX","false");
    getElement ("RejectionPlottingPanel").setProperty("autoscaleY","true");
    getElement ("RejectionPlottingPanel").setProperty("yMarginPercentage","20");
    getElement ("RejectionPlottingPanel").setProperty("menuName","Rejection Sampling Method Results Plotting Panel");
    getElement ("RejectionPlottingPanel").setProperty("titleFont","Monospaced,PLAIN,14");
    getElement ("RejectionPlottingPanel").setProperty("titleX","y");
    getElement ("RejectionPlottingPanel").setProperty("titleY","");
    getElement ("RejectionPlottingPanel").setProperty("background","WHITE");
    getElement ("RejectionPlottingPanel").setProperty("font","Monospaced,PLAIN,14");
    getElement ("RejectionSamplingHistogram").setProperty("clearAtInput","false");
    getElement ("RejectionSamplingHistogram").setProperty("discrete","false");
    getElement ("RejectionSamplingHistogram").setProperty("normalized","false");
    getElement ("RejectionSamplingHistogram").setProperty("lineColor","BLACK");
    getElement ("RejectionSamplingHistogram").setProperty("fillColor","RED");
    getElement ("ComparisonCurve").setProperty("points","1000");
    getElement ("ComparisonCurve").setProperty("variable","y");
    getElement ("ComparisonCurve").setProperty("functionx","y");
    getElement ("ComparisonCurve").setProperty("javaSyntax","true");
    getElement ("ComparisonCurve").setProperty("lineColor","ORANGE");
    getElement ("RejectionResultsLowerPanel").setProperty("background","255,255,192");
    getElement ("RejectionResultsLowerPanel").setProperty("font","Monospaced,PLAIN,16");
    getElement ("OutputContainerPanel");
    getElement ("AcceptanceRateLabel").setProperty("text","Acceptance Rate: ");
    getElement ("AcceptanceRateField").setProperty("format","##.###");
    getElement ("AcceptanceRateField").setProperty("editable","false");
    getElement ("AcceptanceRateField").setProperty("columns","6");
    getElement ("AcceptanceRateField").setProperty("foreground","BLACK");
    getElement ("PercentLabel").setProperty("text"," %");
    getElement ("NBinsLabel").setProperty("text"," No. of Bins: ");
    getElement ("NBinsField").setProperty("format","#.");
    getElement ("NBinsField").setProperty("editable","true");
    getElement ("NBinsField").setProperty("columns","8");
    getElement ("NBinsField").setProperty("background","WHITE");
    getElement ("ClearPanel");
    getElement ("ClearButton").setProperty("text","Clear Histogram");
    getElement ("ClearButton").setProperty("background","LIGHTGRAY");
    // Every block is lifted so the next propagateValues() pushes all seventeen model values again,
    // including any a user was editing before the reset.
    __ProbDistr_canBeChanged__ = true;
    __ComparisonFunction_canBeChanged__ = true;
    __pmax_canBeChanged__ = true;
    __pmin_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __Hits_canBeChanged__ = true;
    __NTrials_canBeChanged__ = true;
    __AcceptanceRate_canBeChanged__ = true;
    __Nbins_canBeChanged__ = true;
    __BinWidth_canBeChanged__ = true;
    __ProbNormFlag_canBeChanged__ = true;
    __ShowProbNormFlag_canBeChanged__ = true;
    __ProbNegFlag_canBeChanged__ = true;
    __ProbNorm_canBeChanged__ = true;
    __CanRun_canBeChanged__ = true;
    __CheckNorm_canBeChanged__ = true;
    // The superclass reset runs last, after the element properties and flags above are back to
    // their starting values.
    super.reset();
  }

}
