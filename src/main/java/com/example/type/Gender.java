/*
 * Gender values paired with raw strings, with $UNKNOWN covering anything else.
 */
package com.example.type;

public enum Gender {
  MALE("MALE"), 
  FEMALE("FEMALE"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Gender(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null or unlisted strings return $UNKNOWN instead of throwing.
   */
  public static Gender safeValueOf(String rawValue) {
    for (Gender enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
