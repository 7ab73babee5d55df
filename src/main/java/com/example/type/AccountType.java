/*
 * Account profile types whose raw strings differ in case from the constant names.
 */
package com.example.type;

public enum AccountType {
  CLIENTPROFILE("ClientProfile"), 
  DOCTORPROFILE("DoctorProfile"), 
  SYSTEMUSERPROFILE("SystemUserProfile"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches the raw string, not the constant name: "ClientProfile" gives CLIENTPROFILE, while
   * "CLIENTPROFILE" or null gives $UNKNOWN.
   */
  public static AccountType safeValueOf(String rawValue) {
    for (AccountType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
