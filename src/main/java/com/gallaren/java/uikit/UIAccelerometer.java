package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;

/**
 * The accelerometer that reports to a UIAccelerometerDelegate. A type only: nothing uses more.
 */
public class UIAccelerometer extends NSObject {
}
