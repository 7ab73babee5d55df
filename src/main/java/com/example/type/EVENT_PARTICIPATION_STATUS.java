/*
 * Event participation states, each paired with the raw string that safeValueOf matches.
 */
package com.example.type;

public enum EVENT_PARTICIPATION_STATUS {
  LIMIT_REACHED("LIMIT_REACHED"), 
  NOT_ALLOWED("NOT_ALLOWED"), 
  CAN_JOIN("CAN_JOIN"), 
  JOINED("JOINED"), 
  NOT_AVAILABLE("NOT_AVAILABLE"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EVENT_PARTICIPATION_STATUS(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Uses exact equals on raw strings: "JOINED" gives JOINED, while "joined" or null gives
   * $UNKNOWN.
   */
  public static EVENT_PARTICIPATION_STATUS safeValueOf(String rawValue) {
    for (EVENT_PARTICIPATION_STATUS enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
