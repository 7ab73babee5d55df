/*
 * Notification kinds paired with raw strings; the enum holds both UNKNOWN, a listed value, and
 * $UNKNOWN, the fallback for unrecognized input.
 */
package com.example.type;

public enum StorableNotificationType {
  /**
   * "UNKNOWN" is a real raw value distinct from $UNKNOWN, so checks for unrecognized input must
   * test $UNKNOWN.
   */
  UNKNOWN("UNKNOWN"), 
  CALL_RETRY("CALL_RETRY"), 
  EVENT_STARTED_FOR_CLIENT("EVENT_STARTED_FOR_CLIENT"), 
  EVENT_STARTED_FOR_DOCTOR("EVENT_STARTED_FOR_DOCTOR"), 
  EVENT_WILL_START_FOR_CLIENT("EVENT_WILL_START_FOR_CLIENT"), 
  EVENT_WILL_START_FOR_DOCTOR("EVENT_WILL_START_FOR_DOCTOR"), 
  MEDICAL_CARD_CREATED("MEDICAL_CARD_CREATED"), 
  MEDICAL_CARD_COMMENT_CREATED("MEDICAL_CARD_COMMENT_CREATED"), 
  MEDICAL_CARD_DOCUMENT_CREATED("MEDICAL_CARD_DOCUMENT_CREATED"), 
  MEDICAL_CARD_DOCUMENT_COMMENT_CREATED("MEDICAL_CARD_DOCUMENT_COMMENT_CREATED"), 
  SYSTEM("SYSTEM"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StorableNotificationType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Example: "UNKNOWN" returns UNKNOWN and "SYSTEM" returns SYSTEM, while "system" or null returns
   * $UNKNOWN.
   */
  public static StorableNotificationType safeValueOf(String rawValue) {
    for (StorableNotificationType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
