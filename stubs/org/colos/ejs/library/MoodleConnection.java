// Stand-in for the EJS runtime (org.colos.ejs.library): a plain stand-in of the Moodle server link, no connection is made.
package org.colos.ejs.library;

/** The link to the Moodle server that hosted the applet; only built here. */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
  }
}
