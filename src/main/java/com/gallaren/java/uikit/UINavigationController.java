/*
 * Every constructor passes its arguments unchanged to WrappedNavigationController: none, an
 * activity, or an activity with a layout id.
 */
package com.gallaren.java.uikit;

import android.app.Activity;

import unnamed.WrappedNavigationController;

/**
 * The navigation stack lives in WrappedNavigationController; this adds only the constructors.
 */
public class UINavigationController extends WrappedNavigationController {

	public UINavigationController() {
		super();
	}

	public UINavigationController(Activity activity) {
		super(activity);
	}

	public UINavigationController(Activity activity, int layoutId) {
		super(activity, layoutId);
	}
}
