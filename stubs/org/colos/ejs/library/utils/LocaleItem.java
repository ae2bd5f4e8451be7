// Stand-in for the EJS runtime (org.colos.ejs.library): only what No4_RejectionMethod uses.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Objects;

/** A language of the model's pages: "_default_" or a locale tag. */
public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);

  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  public static LocaleItem getLocaleItem(String name) {
    return "_default_".equals(name) ? DEFAULT : new LocaleItem(Locale.forLanguageTag(name));
  }

  public boolean isDefaultItem() { return locale == null; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
  }

  @Override
  public int hashCode() { return Objects.hashCode(locale); }
}
