/*
 * Device platforms, each with a raw string, plus $UNKNOWN as the fallback.
 */
package com.example.type;

public enum DeviceType {
  ANDROID("ANDROID"), 
  IOS("IOS"), 
  WEB("WEB"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DeviceType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive: "android" does not match ANDROID and yields $UNKNOWN, as does null.
   */
  public static DeviceType safeValueOf(String rawValue) {
    for (DeviceType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
