package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;

/**
 * The storyboard a controller came from (BaseViewController.storyboard).
 */
public class UIStoryboard extends NSObject {
}
