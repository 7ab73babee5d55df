/*
 * Account statuses paired with raw strings, with $UNKNOWN as the catch-all.
 */
package com.example.type;

public enum AccountStatus {
  ACTIVE("ACTIVE"), 
  UNCONFIRMED("UNCONFIRMED"), 
  BLOCKED("BLOCKED"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact match on the raw string: null or unlisted values such as "active" yield $UNKNOWN.
   */
  public static AccountStatus safeValueOf(String rawValue) {
    for (AccountStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
