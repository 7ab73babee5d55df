/*
 * Subscription statuses of an account, each paired with its raw string.
 */
package com.example.type;

public enum AccountSubscriptionStatus {
  EXPIRED("EXPIRED"), 
  ACTIVE("ACTIVE"), 
  REQUIRES_VERIFICATION("REQUIRES_VERIFICATION"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountSubscriptionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares each constant's raw string with equals, so a null argument never matches and, like
   * any unknown text, returns $UNKNOWN.
   */
  public static AccountSubscriptionStatus safeValueOf(String rawValue) {
    for (AccountSubscriptionStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
