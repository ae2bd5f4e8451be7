/*
 * Starts the rejection-sampling model as an applet. It adds resource search paths and the intro
 * page, then builds the model inside the parent frame when there is one and without a frame
 * otherwise. Reset, initialize and stop are then passed on to the model and its simulation.
 */
package TalmeRia.Topic_1___Basic_Monte_Carlo.No4_RejectionMethod_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * No4_RejectionMethodApplet is a LauncherApplet
 */

public class No4_RejectionMethodApplet extends LauncherApplet {

  static {
    // These flags are set in a static block, so they are already in place when the class loads,
    // before init builds the model.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }

  // --------------------------
  // public methods
  // --------------------------

  /**
   * Initializes the applet.
   */
  @Override
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    ResourceLoader.addSearchPath(this.getCodeBase()+"Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    ResourceLoader.addSearchPath("Honours Computational Physics/Topic 1 - Basic Monte Carlo/");
    // init does not call the model's _common_initialization, so the intro page info is registered
    // here, before the model whose simulation adds the Intro Page description is built.
    No4_RejectionMethod._addHtmlPageInfo("Intro Page","_default_","Intro Page","./No4_RejectionMethod_Intro 1.html");
	if (getParentFrame()!=null) {
	    _model = new No4_RejectionMethod("MainFrame",getParentFrame(),this.getCodeBase(),this,null,true);
              _simulation = _model._getSimulation();	
              _view = _model._getView();
	} 
	else {
		_model = new No4_RejectionMethod(null,null,this.getCodeBase(),this,null,true);
              _simulation = _model._getSimulation();	
              _view = _model._getView();
		}     
    _simulation.initEmersion();
  }

  /**
   * resets the applet.
   */
  @Override
  public void _reset() {
     _model._reset();
  }

  /**
   * initializes the applet.
   */
  @Override
  public void _initialize() {
     _model._initialize();
  }

  /**
   * stops the applet
   */
  @Override
  public void stop() {
     _model.getSimulation().onExit();
  }

}
