// Stand-in for the EJS runtime (org.colos.ejs.library): plain, the simulation only creates it.
package org.colos.ejs.library.utils;

/** The video capture tool of a simulation; the simulation only creates it. */
public class VideoUtilClass {
}
