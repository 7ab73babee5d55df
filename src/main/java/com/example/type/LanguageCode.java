/*
 * Language codes whose raw strings are lowercase while the constant names are uppercase.
 */
package com.example.type;

public enum LanguageCode {
  SQ("sq"), 
  EN("en"), 
  MK("mk"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LanguageCode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches "en" to EN, but "EN" or null gives $UNKNOWN.
   */
  public static LanguageCode safeValueOf(String rawValue) {
    for (LanguageCode enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
