package com.gallaren.java.uikit;

public class UIDataDetectors {
  // UIDataDetectorType values can be or'ed together to enable multiple detectors
  public static final int UIDataDetectorTypeNone = 0;
  public static final int UIDataDetectorTypePhoneNumber = 1 << 0;
  public static final int UIDataDetectorTypeLink = 1 << 1;
  public static final int UIDataDetectorTypeAddress = 1 << 2;
  public static final int UIDataDetectorTypeCalendarEvent = 1 << 3;
  /**
   * All sets every bit except the sign bit, so ANDing it with any flag above is nonzero.
   */
  public static final int UIDataDetectorTypeAll = 0x7FFFFFFF;
}
