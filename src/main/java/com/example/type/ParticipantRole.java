/*
 * Participant roles, each paired with a raw string, plus the $UNKNOWN fallback.
 */
package com.example.type;

public enum ParticipantRole {
  CALLER("CALLER"), 
  CALLEE("CALLEE"), 
  GUEST_CALLEE("GUEST_CALLEE"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ParticipantRole(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The first constant whose raw string equals the input wins; if none matches, including for
   * null, the result is $UNKNOWN.
   */
  public static ParticipantRole safeValueOf(String rawValue) {
    for (ParticipantRole enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
