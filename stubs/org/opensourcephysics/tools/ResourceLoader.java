// Stand-in for the Open Source Physics library (org.opensourcephysics): only what No4_RejectionMethod uses.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds a resource in the class path or the file system, under each search path in turn. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The URL of the resource, or null when no search path holds it. */
  public static URL getResource(String name) {
    // This stub gives a URL, unlike the Open Source Physics loader, whose getResource returns a
    // Resource.
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getResource((path.startsWith("/") ? "" : "/") + path + name);
      File file = new File(path, name);
      if (url != null) return url;
      try {
        if (file.isFile()) return file.toURI().toURL();
      } catch (MalformedURLException exc) {
        throw new IllegalArgumentException(exc);
      }
    }
    return null;
  }
}
