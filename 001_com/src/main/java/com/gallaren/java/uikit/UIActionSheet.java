package com.gallaren.java.uikit;

/**
 * A sheet of choices shown from the bottom of the screen. A type only so far.
 */
public class UIActionSheet extends UIView {
}
