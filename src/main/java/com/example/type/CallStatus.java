/*
 * Call states, each paired with a raw string; values() and ordinal() follow the declared order
 * from REQUESTED through EXPIRED.
 */
package com.example.type;

public enum CallStatus {
  REQUESTED("REQUESTED"), 
  WAITING("WAITING"), 
  PROCESSING("PROCESSING"), 
  RINGING("RINGING"), 
  STARTED("STARTED"), 
  TERMINATED("TERMINATED"), 
  EXPIRED("EXPIRED"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CallStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null input maps to $UNKNOWN rather than throwing.
   */
  public static CallStatus safeValueOf(String rawValue) {
    for (CallStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
