// Stand-in for the EJS runtime (org.colos.ejs.library): plain, the model only creates it.
package org.colos.ejs.library.utils;

/** The translator of the model's texts; the model only creates it. */
public class TranslatorUtil {
}
