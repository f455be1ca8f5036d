package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;

/**
 * The item a controller shows in a tab bar (BaseViewController.tabBarItem).
 */
public class UITabBarItem extends NSObject {
}
