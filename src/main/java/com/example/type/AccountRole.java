/*
 * Account roles, each paired with the raw string that rawValue returns and safeValueOf matches.
 */
package com.example.type;

public enum AccountRole {
  CLIENT("CLIENT"), 
  ADMIN("ADMIN"), 
  DOCTOR("DOCTOR"), 
  MEDICAL_SPECIALIST("MEDICAL_SPECIALIST"), 
  AUTHOR("AUTHOR"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountRole(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear, case-sensitive scan: null or unmatched input, such as "admin", falls back to $UNKNOWN
   * instead of throwing.
   */
  public static AccountRole safeValueOf(String rawValue) {
    for (AccountRole enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
