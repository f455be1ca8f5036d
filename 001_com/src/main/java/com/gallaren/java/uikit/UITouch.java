package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;

/**
 * A finger on the screen during a touch event. A type only so far.
 */
public class UITouch extends NSObject {
}
