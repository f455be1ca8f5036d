package com.gallaren.java.uikit;

/**
 * A controller's tab bar container (BaseViewController.tabBarController).
 */
public class UITabBarController extends UIViewController {
}
