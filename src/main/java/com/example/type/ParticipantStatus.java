/*
 * Participant states RINGING, ANSWERED, LEFT and EXPIRED, each paired with a raw string, plus
 * $UNKNOWN.
 */
package com.example.type;

public enum ParticipantStatus {
  RINGING("RINGING"), 
  ANSWERED("ANSWERED"), 
  LEFT("LEFT"), 
  EXPIRED("EXPIRED"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ParticipantStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Strings outside this list, such as "ringing" or null, fall back to $UNKNOWN.
   */
  public static ParticipantStatus safeValueOf(String rawValue) {
    for (ParticipantStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
