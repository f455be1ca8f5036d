package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;

/**
 * A notification the app schedules for later delivery. A type only so far.
 */
public class UILocalNotification extends NSObject {
}
