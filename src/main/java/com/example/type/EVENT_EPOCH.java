/*
 * Two event time frames, PAST and UPCOMING, plus the $UNKNOWN fallback, each paired with a raw
 * string.
 */
package com.example.type;

public enum EVENT_EPOCH {
  PAST("PAST"), 
  UPCOMING("UPCOMING"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EVENT_EPOCH(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Any other string, or null, returns $UNKNOWN.
   */
  public static EVENT_EPOCH safeValueOf(String rawValue) {
    for (EVENT_EPOCH enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
