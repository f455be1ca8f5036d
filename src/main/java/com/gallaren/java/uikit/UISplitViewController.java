package com.gallaren.java.uikit;

/**
 * A controller's split container (BaseViewController.splitViewController).
 */
public class UISplitViewController extends UIViewController {
}
