package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;

/**
 * One accelerometer reading passed to a UIAccelerometerDelegate. A type only: nothing uses more.
 */
public class UIAcceleration extends NSObject {
}
