// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.tools;

/** The full data tool; plain, the model only creates it. */
public class ToolForDataFull {
}
