package com.gallaren.java.uikit;

/**
 * A navigation controller's toolbar.
 */
public class UIToolbar extends UIView {
}
