// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.tools;

/** Holds the tool that analyses a view's data; plain, the model only sets it. */
public class ToolForData {
  private static Object tool;

  public static void setTool(Object dataTool) { tool = dataTool; }
}
