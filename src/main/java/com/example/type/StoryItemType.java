/*
 * Story item media kinds, VIDEO or IMAGE, each paired with a raw string.
 */
package com.example.type;

public enum StoryItemType {
  VIDEO("VIDEO"), 
  IMAGE("IMAGE"), 
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StoryItemType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null input returns $UNKNOWN.
   */
  public static StoryItemType safeValueOf(String rawValue) {
    for (StoryItemType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
