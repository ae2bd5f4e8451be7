package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.integration.LegendreGaussIntegrator;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * No4_RejectionMethod is a EJS Model
 */
public class No4_RejectionMethod extends Model {
  // Instance constants
  /** The simulation */
  public No4_RejectionMethodSimulation _simulation = null;

  /** The  view */
  public No4_RejectionMethodView _view = null;

  /** The model */
  public No4_RejectionMethod _model = this;

  // Static constants

  /** HTML description pages, by page key */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

  static {
    // Runs once per class load, before any instance exists, so every model built later shares this
    // data tool and translator.
    ToolForData.setTool(new ToolForDataFull());
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  }

  // --------------------------
  // Public Variables
  // --------------------------

  public String ProbDistr = "Math.cos(2.*y)";
  public String ComparisonFunction = "";
  /**
   * The box height must be at least the peak of p(y) for hits to follow p(y). With cos(2y) peaking
   * at 1, the box area is 1.5708*4 = 6.28 against an area of about 1 under the curve, so about
   * 15.9% of trials are accepted.
   */
  public double pmax = 4.0;
  public double pmin = 0.0;
  /**
   * With the default p(y) = cos(2y), p is about 0 at both ends of this interval and its integral
   * sin(2y)/2 comes to about 1.0, so ProbNormFlag starts false.
   */
  public double ymin = -0.7854;
  public double ymax = 0.7854;
  public int Hits = 0;
  public int NTrials = 0;
  public double AcceptanceRate = 0.0;
  /**
   * Kept as a double so BinWidth is a real division: 1.5708/60 = 0.02618.
   */
  public double Nbins = 60.0;
  public double BinWidth;
  public boolean ProbNormFlag = false;
  public boolean ShowProbNormFlag = false;
  public boolean ProbNegFlag = false;
  public double ProbNorm;
  public boolean CanRun = false;
  public boolean CheckNorm = false;

  // --------------------------
  // public methods for experiment launcher
  // --------------------------

  /**
   * Adds the HTML page info for a specific locale.
   * 
   * @param _pageKey String
   * @param _localeName String
   * @param _localePageTitle String
   * @param _localePageURL String
   */
  public static void _addHtmlPageInfo(String _pageKey, String _localeName, String _localePageTitle, 
			 String _localePageURL) {
    // A key gets an entry, possibly an empty set, even when the locale name is not recognised and
    // nothing is added to it.
    Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(_pageKey);
    if (pageSet == null) {
      pageSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_pageKey, pageSet);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(_localeName);
    if (localeItem != null) pageSet.add(new HtmlPageInfo(localeItem,_localePageTitle,_localePageURL));
  }

  /**
   * Returns the HTML page info for a specific locale.
   * 
   * @param _pageKey String
   * @param _localeItem LocalItem
   * @return HtmlPageInfo
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String _pageKey, LocaleItem _localeItem) {
    Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(_pageKey);
    if (pageSet == null) return null; // "no page info"
    HtmlPageInfo defPageInfo = null;
    // An exact locale match returns at once; otherwise the default-locale entry is used, or null
    // if there is none.
    for (HtmlPageInfo pageInfo : pageSet) {
      if (pageInfo.getLocaleItem().isDefaultItem()) defPageInfo = pageInfo;
      if (pageInfo.getLocaleItem().equals(_localeItem)) return pageInfo;
    }
    return defPageInfo;
  }

  /** 
   * Returns the HTML page info for a specific locale.
   * @param _pageKey String
   * @param _localeItem LocalItem
   * @return HtmlPageInfo
   */  
  @Override
  public HtmlPageInfo _getHtmlPageInfo(String _pageKey, LocaleItem _localeItem) {
    return _getHtmlPageClassInfo(_pageKey,_localeItem);
  }
  
  /** 
   * Returns the EJS model associated with this class.
   * @return String
   */  
  public static String _getEjsModel() {
    return "/Honours Computational Physics/Topic 1 - Basic Monte Carlo/No4_RejectionMethod.ejs";
  }

  /** 
   * Returns the directory of the model associated to this class.
   * @return String
   */  
  public static String _getModelDirectory() {
    return "Honours Computational Physics/Topic 1 - Basic Monte Carlo/";
  }

  /** 
   * Returns the preferred applet size for the EJS experiment.
   * @return Dimension
   */  
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(732,639);
  }

  /** 
   * Returns the resources of the EJS experiment.
   * @return Set<String>
   */  
  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    return resources;
  }

  /** 
   * Performs some general initialization before everything is created.
   * @param _args String[]
   * @return boolean, true if the general initialization was successful
   */  
  public static boolean _common_initialization(String[] _args) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if(_args!=null) {
      for(int _i=0; _i<_args.length; _i++) {
        // The flag takes the next argument as its value. When the flag comes last, _lookAndFeel
        // stays null and the look and feel is left alone.
        if(_args[_i].equals("-_lookAndFeel")) { // used to select look and feel rules  
          _i++;
          if(_i<_args.length) _lookAndFeel = _args[_i];
        } else if(_args[_i].equals("-_decorateWindows")) { // used to decorate windows
          _decorateWindows = true; 
        } else if(_args[_i].equals("-_doNotDecorateWindows")) { // used to NOT decorate windows
          _decorateWindows = false; 
        }
      }
    }
    // The window-decoration choice only takes effect together with a look-and-feel name.
    if (_lookAndFeel != null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
    ResourceLoader.addSearchPath("Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    boolean _useThreadGroups = false;
    try {
      if("true".equals(System.getProperty("org.osp.launcher"))) {
        OSPRuntime.setLauncherMode(true);
      }
    } catch (Exception _exc) { }
    try { // check whether it is running under EJS
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
        _useThreadGroups = true;
      }
    } catch (Exception _exc) {
        _useThreadGroups = false;
    }
    try {
      // A missing or non-numeric "screen" property throws here and the default screen is left
      // unchanged.
      int _screen = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(_screen);    
    } catch (Exception _exc1) { }
    // This sets the same library path when not running under EJS, so the path is set in either
    // case.
    if(!_useThreadGroups) Simulation.setPathToLibrary("C:/Program Files (x86)/EJS_5.0 beta/bin/config/");
    
    _addHtmlPageInfo("Intro Page","_default_","Intro Page","./No4_RejectionMethod_Intro 1.html");
    return true;
  }

  /** 
   * Main method used for running the EJS experiment as a stand-alone application.
   * @param _args String[]
   */  
  public static void main(String[] _args) {
    if(!_common_initialization(_args)) {
      if(OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new No4_RejectionMethod(_args);
  }

  /** 
   * Method to create a pane with the view of the EJS experiment to be embedded
   * in a pane as part of other java application.
   * @param _args String[]
   * @param _frame JFrame
   * @return JComponent
   */  
  public static JComponent getModelPane(String[] _args, JFrame _frame) {
    if(!_common_initialization(_args)) return null;
    No4_RejectionMethod _model = new No4_RejectionMethod("MainFrame",_frame,null,null,_args,true);
    return (JComponent) _model._getView().getComponent("MainFrame");
  }
	
  /**
   * Constructor No4_RejectionMethod creates the application.
   */
  public No4_RejectionMethod() {
    this(null,null,null,null,null,false); // no EJS launcher
  }
  
  /**
   * Constructor No4_RejectionMethod creates the application.
   *
   * @param _args String[]
   */
  public No4_RejectionMethod(String[] _args) {
    this(null,null,null,null,_args,true);
  }

  /**
   * Constructor No4_RejectionMethod creates the application.
   *
   * @param _collectionpanelname String
   * @param _frame Frame
   * @param _url URL
   * @param _launcherapplet LauncherApplet
   * @param _args String[]
   * @param _autoplay boolean
   */
  public No4_RejectionMethod(String _collectionpanelname, Frame _frame, URL _url, LauncherApplet _launcherapplet, String[] _args, boolean _autoplay) {
    // keeps the ControlWindow hidden while the simulation is being built
    ControlWindow.setKeepHidden(true);
    __theArguments = _args; 
    __theApplet = _launcherapplet; 
    NumberFormat _numformat = NumberFormat.getInstance();
    if(_numformat instanceof DecimalFormat) {
      DecimalFormatSymbols _symbols = ((DecimalFormat)_numformat).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat)_numformat).setDecimalFormatSymbols(_symbols);
    }
    _simulation = new No4_RejectionMethodSimulation(this,_collectionpanelname,_frame,_url,_autoplay);
    _simulation.processArguments(_args);
    
    // Shown again only once the simulation and view are fully built.
    ControlWindow.setKeepHidden(false);
  };

  // --------------------------------------------------------------
  // Methods that perform the actions of the Model interface
  // --------------------------------------------------------------

 /**
   * Returns the name of the EJS model associated with this class
   *
   * @return String
   */
  @Override
  public String _getClassEjsModel() {
    return _getEjsModel();
  }

 /**
   * Returns the EJS resources
   *
   * @return Set<String>
   */
  @Override
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

 /**
   * Returns the  directory of the EJS model
   *
   * @return String
   */
  @Override
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  /**
   * Returns the View of the model.
   *
   * @return View
   */
  @Override
  public View _getView() { return this._view; }
  
  /**
   * Returns the Simulation of the model.
   *
   * @return Simulation
   */
  @Override
  public Simulation _getSimulation() { return this._simulation; }

  /**
   * Returns the preferred number of steps per display.
   * 
   * @return int
   */
  @Override
  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * resetModel() sets model variables to the values specified in EJS.
   */
  @Override
  public void _resetModel() {
    // BinWidth and ProbNorm are not reset here. _constraints1 and IntegrateSampleProb recompute
    // them.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    ProbDistr = "Math.cos(2.*y)";
    ComparisonFunction = "";
    pmax = 4.0;
    pmin = 0.0;
    ymin = -0.7854;
    ymax = 0.7854;
    Hits = 0;
    NTrials = 0;
    AcceptanceRate = 0.0;
    Nbins = 60.0;
    ProbNormFlag = false;
    ShowProbNormFlag = false;
    ProbNegFlag = false;
    CanRun = false;
    CheckNorm = false;
  }
  
  
  
  /**
   * Initializes the solvers of the model. This model uses none.
   */
  public void _initializeSolvers() {
  }

  /**
   * Initializes the model by calling the initialization pages as appropriate.
   */
  @Override
  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) _initialization1();
    if(__shouldBreak) return;
    _initializeSolvers();
  }

  /**
   * Automatically resets the solvers. This model uses none.
   */
  @Override
  public void _automaticResetSolvers() {
  }
  
  /**
   * Resets the solvers. This model uses none.
   */
  @Override
  public void _resetSolvers() {
  }
	
  /**
   * Evolves the model by calling the evolution pages as appropriate.
   */
  @Override
  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) _evolution1();
    if(__shouldBreak) return;
  }
  
  /**
   * updateModel() updates values used to display the model evolution.
   */
  @Override
  public void _updateModel() {
    __shouldBreak = false;
    if(_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  }

  /**
   * freeMemory() gives the model a chance to clean up at the end of a run.
   */
  @Override
  public void _freeMemory() {
    getSimulation().setEnded();
    System.gc();
  }

  /**
   * _setPageEnabled() enables or disables a particular page in the model page tree
   *
   * @param _pageName String
   * @param _enabled boolean
   */
  public void _setPageEnabled(String _pageName, boolean _enabled) {
    boolean _found = false;
    if("Init Page".equals(_pageName)) { _found = true; _isEnabled_initialization1 = _enabled; }
    if("Evol Page".equals(_pageName)) { _found = true; _isEnabled_evolution1 = _enabled; }
    if("FixRel Page".equals(_pageName)) { _found = true; _isEnabled_constraints1 = _enabled; }
    if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName); 
  }
  // --------------------------------------------------------------
  // Variables used as flags to disable certain pages in the model
  // --------------------------------------------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  // --------------------------------------------------------------
  // Pages of the model
  // --------------------------------------------------------------

  /**Initialization page.
   *
   */
  public void _initialization1() {
    // Both calls evaluate p(y) through the view's function field, so they need the view to exist
    // and use the current ymin and ymax.
    IntegrateSampleProb();            // Numerically integrate sample probability (mostly just to determine normalization)
    CheckProbNonNegative();
  }
  
  /**Evolution page: Generate a pair of random numbers.
   *
   */
  public void _evolution1() {

    // Generate random number in range of y and p:
  
    double y = ymin + ((ymax - ymin)*Math.random());  // pick a random acceptance range point "y"
    // Math.random() is in [0,1), so y lies in [ymin,ymax) and p lies in [pmin,pmax).
    double p = pmin + (pmax - pmin)*Math.random();  // pick a random acceptance height point "p"

    // Hit or Miss:

    if (p <= _view.ProbDistrFunction.evaluate(y)) {  // it's a hit (lies underneath or equal to the distribution)    
        Hits = Hits + 1;                                // add to number of hits
        _view.HitTrace.addPoint(y, p);                       // add sampled (y, p) pair to trace/list of hits
        _view.RejectionSamplingHistogram.append(y);
    } else {                                            // it's a miss  (lies above the distribution)
        _view.MissTrace.addPoint(y, p);                      // add sampled (y, p) pair to trace/list of misses      
    }  
 
    
    NTrials = NTrials + 1;
    
  }

  /**FixRel page: fixes relationships among model variables.
   *
   */
  public void _constraints1() {
  
     // CanRun is always the negation of ProbNegFlag.
     if (ProbNegFlag == true) {          // check for negative probabilities, cannot run if p(y) is negative in places
        CanRun = false;
    } else {
        CanRun = true;
    }
 
      if (ProbNormFlag == true && CheckNorm == true) {          // check for obviously unnormalized probability distributions
             ShowProbNormFlag = true;
    } else {
             ShowProbNormFlag = false;
    }
    
    // Acceptance Rate:
                                  
    if (NTrials > 0) {
        // This is a percentage: 159 hits in 1000 trials gives 15.9.
        AcceptanceRate = 100*((double)Hits)/((double)NTrials);
    } else {
        AcceptanceRate = 0;
    }    
    
    BinWidth = (ymax - ymin)/Nbins;
    
    // Scales p(y) to expected counts per bin, Hits*BinWidth*p(y)/ProbNorm. With 1000 hits, a bin
    // width of 0.02618 and a norm of 1, the curve peaks at 26.2 at y = 0. A ProbNorm of 0 puts
    // Infinity, or NaN when Hits is 0, into the expression. ProbDistr is wrapped in parentheses so
    // its operators cannot bind to the prefactor.
    ComparisonFunction = Double.toString( (Hits*BinWidth/ProbNorm) ) + "*(" + ProbDistr + ")";

  }

  /** Pauses the run and clears the counters and traces.
   *
   */
  public void Reset() {    
    // The run is paused first so no trial is added while the counters and traces are being
    // cleared.
    _pause();    
    // Total Hits and Trials:
    Hits =0;    
    NTrials = 0;    
    _view.resetTraces();
  }

  // Numerically integrate the sample probability function

  public void IntegrateSampleProb() {    
    
    SampleFunction SampleFun = new SampleFunction();
    
    // Create integrator and integrate our sample function:
    
    LegendreGaussIntegrator integrator = new LegendreGaussIntegrator(5, 1.0E-3, 1.0E-3);        
    ProbNorm = integrator.integrate(1000, SampleFun, ymin, ymax);
       
    // Set warning flag for user if probability normalization isn't too close to 1:
    
    if (Math.abs(ProbNorm - 1) > 0.005) {
        ProbNormFlag = true;
    } else {
        ProbNormFlag = false;
    }    
  }

  // Check for negative probabilities
  
  public void CheckProbNonNegative() {  
      // Assume no negative probabilities to start:      
      ProbNegFlag = false;
      
      // Try testing 1000 points across valid ranges:
      
      double NTest = 1000.0;
      double ytest = ymin;
      // Stepping from ymin in 1000 equal steps tests about 1001 points. Accumulated rounding can
      // leave ymax itself untested.
      double ystep = (ymax - ymin)/NTest;
      
      while (ytest <= ymax) {                
          // Values down to -0.01 are tolerated. The scan stops at the first point below that.
          if (SampleDistr(ytest) <= -0.01) { // exclude at least some small negative values due to roundoff
              ProbNegFlag = true;
              break;
          }
          ytest = ytest + ystep;
      }    
  }  

  // Sample Probability Distribution
  
  public double SampleDistr(double y) {
      return _view.ProbDistrFunction.evaluate(y);
  }

  // One-dimensional function wrapper used by the integrator
  private class SampleFunction implements UnivariateFunction {
    public double value(double y) {
      return SampleDistr(y);
    }
  }
	
  // --------------------------------------------------------------
  // Methods used by EjsRun_*_Action objects of the model
  // --------------------------------------------------------------

  /** ProbDistrFunction action.
   *
   */
  public void _method_for_ProbDistrFunction_action() {
    // Order matters here: the display is cleared first, then the norm and sign checks are redone
    // for the new expression.
    Reset();  // Write new distribution function: displays, resets
    IntegrateSampleProb();  // Normalization changes and warning check:
    CheckProbNonNegative();  // Negative probabilities must be rechecked!
  }

  /** ymin action.
   *
   */
  public void _method_for_LowerBoundField_action() {
    Reset();
    IntegrateSampleProb();  // Integration range changes, normalization changes
    CheckProbNonNegative();
  }

  /** ymax action.
   *
   */
  public void _method_for_UpperBoundField_action() {
    Reset();
    IntegrateSampleProb();
    CheckProbNonNegative();
  }

  /** Size of the left wall segment in y.
   *
   */
  public double _method_for_LeftSegment_sizeY() {
    return pmax-pmin;
  }

  /** Size of the right wall segment in y.
   *
   */
  public double _method_for_RightSegment_sizeY() {
    return pmax-pmin;
  }

  /** Size of the bottom wall segment in x.
   *
   */
  public double _method_for_BottomSegment_sizeX() {
    return ymax-ymin;
  }

  /** Size of the top wall segment in x.
   *
   */
  public double _method_for_TopSegment_sizeX() {
    return ymax-ymin;
  }

  /** zMax action.
   *
   */
  public void _method_for_zMaxField_action() {
    // Clamps pmax to pmin so the box height is never negative. Equal values give a box of zero
    // height.
    if (pmax < pmin) pmax = pmin;  // Check for illegal bounding box
   
    Reset();
       
    // No probability integration needed here: the bounding box height
    // has nothing to do with normalization.
  }

  /** playpause action.
   *
   */
  public void _method_for_PlayPauseButton_actionOn() {
    _play();
  }

  /** playpause action.
   *
   */
  public void _method_for_PlayPauseButton_actionOff() {
    _pause();
  }

  /** step action.
   *
   */
  public void _method_for_StepButton_action() {
    _step();
  }

  /** Number of Bins action.
   *
   */
  public void _method_for_NBinsField_action() {
    // Clears the counters together with the histogram so Hits in ComparisonFunction matches the
    // histogram's contents. The hit and miss traces are kept.
    _view.RejectionSamplingHistogram.clear();
    NTrials = 0;    
    Hits = 0;
  }

  /** Clear Histogram action.
   *
   */
  public void _method_for_ClearButton_action() {
    _view.RejectionSamplingHistogram.clear();
    NTrials = 0;    
    Hits = 0;
  }

	
}
