/*
 * Builds one run of the rejection-sampling model. The constructor links the model, simulation and
 * view to each other, sets the frame rate and steps per display, resets, adds the intro
 * description page and applies a locale. setViewLocale writes the label texts, window titles,
 * sizes and number formats into the view. initEmersion adds a Moodle connection only when the
 * launching applet supplies every required parameter.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * No4_RejectionMethodSimulation is a Simulation
 */
class No4_RejectionMethodSimulation extends Simulation {
  // Instance variables
  private No4_RejectionMethodView mMainView;

  /**
   * Constructor No4_RejectionMethodSimulation creates a simulation
   *
   * @param _mainModel No4_RejectionMethod
   * @param _collectionpanelname String
   * @param _frame Frame
   * @param _url URL
   * @param _autoplay boolean
   */
  public No4_RejectionMethodSimulation(No4_RejectionMethod _mainModel, String _collectionpanelname, Frame _frame, URL _url, boolean _autoplay) {
    videoUtil = new VideoUtilClass();
    try { // check whether it is running under EJS
      // The run counts as under EJS only when the osp_ejs system property is exactly "true". A
      // SecurityException from reading the property falls to the catch and counts as not under
      // EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs(false);
    }

    setCodebase(_url);
    setModel(_mainModel);
    // The model's _simulation is set before the view is built, so it is non-null while the view's
    // constructor runs. The model constructor assigns the same object again after this returns.
    _mainModel._simulation = this;
    mMainView = new No4_RejectionMethodView(this,_collectionpanelname,_frame);
    // The model reads _view.ProbDistrFunction in its initialization and evolution pages, so the
    // view is stored on the model before reset is called below.
    _mainModel._view = mMainView;
    setView(_mainModel._view);
    // As an applet, the applet captures MainFrame, the same window name that getMainWindow returns
    // and the model's getModelPane looks up.
    if(_mainModel._isApplet()) _mainModel._getApplet().captureWindow(_mainModel,"MainFrame");
    // 25 frames per second with the model's preferred single step per display, so each displayed
    // frame follows one hit-or-miss trial.
    setFPS(25);
    setStepsPerDisplay(_mainModel._getPreferredStepsPerDisplay());
    // Either branch calls reset() and leaves autoplay false. The branches differ only in whether
    // autoplay is cleared before or after the reset.
    if(_autoplay) {
      setAutoplay(false);
      reset();
    } else { 
      reset();
      setAutoplay(false);
    }
    // Registers the Intro Page at 647 by 300 pixels under the same key the model and applet use
    // for its HTML info. The panel is rebuilt next so the page appears.
    addDescriptionPage("Intro Page",647,300,true);

    recreateDescriptionPanel();

    // An applet's locale parameter, when present, picks the locale item. Otherwise the current
    // locale item is set again so the view texts get applied.
    if (_mainModel._getApplet() != null && _mainModel._getApplet().getParameter("locale") != null) setLocaleItem(LocaleItem.getLocaleItem(_mainModel._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);

}
  /**
   * getWindowsList returns the names of the ViewCollections used in this simulation.
   *
   * @return List<String>
   */
  @Override
  public List<String> getWindowsList() {
    // These names match the two frames configured in setViewLocale, with MainFrame listed first.
    List<String> _theWindowsList = new ArrayList<String>();
    _theWindowsList.add("MainFrame"); 
    _theWindowsList.add("RejectionResultsFrame"); 
    return _theWindowsList;
  }
  /**
   * Returns the mainWindow name.
   *
   * @return String
   */
  @Override
  public String getMainWindow() {
    return "MainFrame"; 
  }

  /**
   * setViewLocale sets the view to the selected locale
   */
  @Override
  protected void setViewLocale() {
    // Each size is a "width,height" string. Elements fetched below without a property keep their
    // existing settings.
    mMainView.getConfigurableElement("MainFrame").setProperty("title","Rejection Sampling Method - Main Frame").setProperty("size","732,616");
    mMainView.getConfigurableElement("UpperContainerPanel").setProperty("size","0,120");
    mMainView.getConfigurableElement("UpperSpacerPanel").setProperty("size","0,20");
    mMainView.getConfigurableElement("FirstRowPanel").setProperty("size","0,40");
    mMainView.getConfigurableElement("DistrLabel").setProperty("text","Distribution to be sampled:");
    mMainView.getConfigurableElement("SampleDistrProbLabel").setProperty("text"," p(y) ");
    mMainView.getConfigurableElement("EqualLabel").setProperty("text","=  ");
    // This matches the model's default ProbDistr, so the function shown and the one the model
    // resets to agree.
    mMainView.getConfigurableElement("ProbDistrFunction").setProperty("value","Math.cos(2.*y)");
    mMainView.getConfigurableElement("SecondRowPanel").setProperty("size","0,40");
    mMainView.getConfigurableElement("LowerBoundLabel").setProperty("text","defined over interval: [");
    // Up to five decimals, enough to show the default bounds of -0.7854 and 0.7854 in full.
    mMainView.getConfigurableElement("LowerBoundField").setProperty("format","#.#####");
    mMainView.getConfigurableElement("UpperBoundLabel").setProperty("text",",");
    mMainView.getConfigurableElement("UpperBoundField").setProperty("format","#.#####");
    mMainView.getConfigurableElement("BracketLabel").setProperty("text","]");
    mMainView.getConfigurableElement("ThirdRowPanel").setProperty("size","0,40");
    mMainView.getConfigurableElement("checkNormBox").setProperty("text"," Check Probability Normalisation");
    mMainView.getConfigurableElement("PlotContainerPanel");
    mMainView.getConfigurableElement("TopTitlePanel");
    mMainView.getConfigurableElement("DistrPlotLabel").setProperty("text","p(y)");
    mMainView.getConfigurableElement("BoundingBoxLabel").setProperty("text","Bounding Box");
    mMainView.getConfigurableElement("SampleProbPlottingPanel").setProperty("menuName","Distribution & Bounding Box Plotting Panel").setProperty("title","").setProperty("titleX","").setProperty("titleY","z");
    mMainView.getConfigurableElement("analyticProbCurve");
    mMainView.getConfigurableElement("HitTrace").setProperty("menuName","Hit Points");
    mMainView.getConfigurableElement("MissTrace").setProperty("menuName","Miss Points");
    mMainView.getConfigurableElement("LeftSegment");
    mMainView.getConfigurableElement("RightSegment");
    mMainView.getConfigurableElement("BottomSegment");
    mMainView.getConfigurableElement("TopSegment");
    mMainView.getConfigurableElement("BottomTitlePanel");
    mMainView.getConfigurableElement("yPlotLabel").setProperty("text","y");
    mMainView.getConfigurableElement("LowerContainerPanel");
    mMainView.getConfigurableElement("FirstLowerRowPanel");
    mMainView.getConfigurableElement("BoundsLabel").setProperty("text","Bounding Box:  y_min to y_max &");
    mMainView.getConfigurableElement("zMinLabel").setProperty("text"," z_min = 0 to ");
    mMainView.getConfigurableElement("zMaxLabel").setProperty("text","z_max = ");
    // At most one decimal, so the default z_max of 4.0 displays as 4.
    mMainView.getConfigurableElement("zMaxField").setProperty("format","#.#");
    mMainView.getConfigurableElement("SecondLowerRowPanel");
    mMainView.getConfigurableElement("SampleDistrNormPanel");
    mMainView.getConfigurableElement("ProbNormLabel").setProperty("text","Integral of p(y) over interval defined = ");
    mMainView.getConfigurableElement("ProbNormField").setProperty("format","#.####");
    mMainView.getConfigurableElement("NormalisationWarningPanel");
    mMainView.getConfigurableElement("SampleNormWarningLabel").setProperty("text","Caution: p(y) not normalised although this method doesn't require it!");
    mMainView.getConfigurableElement("ButtonPanel");
    mMainView.getConfigurableElement("PlayPauseButton").setProperty("textOn","Sample Distribution").setProperty("textOff","Pause");
    mMainView.getConfigurableElement("StepButton").setProperty("text","Step");
    mMainView.getConfigurableElement("NegativeWarningLabel").setProperty("text","Caution: p(y) is negative in places!");
    mMainView.getConfigurableElement("SpacerPanel").setProperty("size","0,20");
    mMainView.getConfigurableElement("RejectionResultsFrame").setProperty("title","Rejection Sampling Method - Results Frame").setProperty("size","526,409");
    mMainView.getConfigurableElement("TitlePanel");
    mMainView.getConfigurableElement("TitleLabel").setProperty("text","Distribution of Sampled y");
    mMainView.getConfigurableElement("RejectionPlotContainerPanel");
    mMainView.getConfigurableElement("RejectionPlottingPanel").setProperty("menuName","Rejection Sampling Method Results Plotting Panel").setProperty("titleX","y").setProperty("titleY","");
    mMainView.getConfigurableElement("RejectionSamplingHistogram");
    mMainView.getConfigurableElement("ComparisonCurve");
    mMainView.getConfigurableElement("RejectionResultsLowerPanel");
    mMainView.getConfigurableElement("OutputContainerPanel");
    mMainView.getConfigurableElement("AcceptanceRateLabel").setProperty("text","Acceptance Rate: ");
    // The field shows 100*Hits/NTrials; for example, 50 hits in 80 trials gives 62.5.
    mMainView.getConfigurableElement("AcceptanceRateField").setProperty("format","##.###");
    mMainView.getConfigurableElement("PercentLabel").setProperty("text"," %");
    mMainView.getConfigurableElement("NBinsLabel").setProperty("text"," No. of Bins: ");
    mMainView.getConfigurableElement("NBinsField").setProperty("format","#.");
    mMainView.getConfigurableElement("ClearPanel");
    mMainView.getConfigurableElement("ClearButton").setProperty("text","Clear Histogram");
    super.setViewLocale();
  }

  @Override
  public LauncherApplet initEmersion(){
    LauncherApplet generatingApplet = super.initEmersion();
    
    // A MoodleConnection is created only when the applet exists and gives all of
    // moodle_upload_file, ejsapp_id, user_id, context_id, language and username. Otherwise
    // eMersion keeps whatever the superclass set.
    if(generatingApplet!=null && generatingApplet.getParameter("moodle_upload_file") != null && generatingApplet.getParameter("ejsapp_id")!=null && generatingApplet.getParameter("user_id")!=null && generatingApplet.getParameter("context_id")!=null && generatingApplet.getParameter("language")!=null && generatingApplet.getParameter("username")!=null)
    this.eMersion = new MoodleConnection(generatingApplet,this);

    // The applet is returned whether or not a connection was made, and is null when there is no
    // applet.
    return generatingApplet;
  }
}
