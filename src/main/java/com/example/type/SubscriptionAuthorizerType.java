/*
 * Kinds of subscription authorizer, each paired with a raw string, with $UNKNOWN as the fallback
 * constant.
 */
package com.example.type;

public enum SubscriptionAuthorizerType {
  INSURANCE_POLICY_HOLDER("INSURANCE_POLICY_HOLDER"), 
  TIER_CARD_HOLDER("TIER_CARD_HOLDER"), 
  TIER_CARD_TRANSACTION("TIER_CARD_TRANSACTION"), 
  EXTERNAL_CLIENT("EXTERNAL_CLIENT"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SubscriptionAuthorizerType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear scan of values() with exact, case-sensitive equals, so null or "external_client" maps
   * to $UNKNOWN.
   */
  public static SubscriptionAuthorizerType safeValueOf(String rawValue) {
    for (SubscriptionAuthorizerType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
