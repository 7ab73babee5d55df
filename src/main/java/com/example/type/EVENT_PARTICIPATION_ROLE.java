/*
 * Event roles, ATTENDEE or HOST, each paired with a raw string, with $UNKNOWN for unrecognized
 * input.
 */
package com.example.type;

public enum EVENT_PARTICIPATION_ROLE {
  ATTENDEE("ATTENDEE"), 
  HOST("HOST"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EVENT_PARTICIPATION_ROLE(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in declaration order, and the first equal raw string wins.
   */
  public static EVENT_PARTICIPATION_ROLE safeValueOf(String rawValue) {
    for (EVENT_PARTICIPATION_ROLE enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
