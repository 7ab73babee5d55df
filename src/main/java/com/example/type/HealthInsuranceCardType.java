/*
 * Health insurance card types, each paired with the raw string that rawValue returns.
 */
package com.example.type;

public enum HealthInsuranceCardType {
  STANDARD("STANDARD"), 
  SILVER("SILVER"), 
  GOLD("GOLD"), 
  TELESHENDET("TELESHENDET"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  HealthInsuranceCardType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive lookup: "gold" or null finds no equal raw string and returns $UNKNOWN.
   */
  public static HealthInsuranceCardType safeValueOf(String rawValue) {
    for (HealthInsuranceCardType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
