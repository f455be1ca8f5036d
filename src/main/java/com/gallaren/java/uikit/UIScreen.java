/*
 * Keeps one lazily made UIScreen. Every mainScreen call recomputes applicationFrame from bounds,
 * which reads the display metrics again each time, so changed metrics show up on the next call.
 */
package com.gallaren.java.uikit;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * The device's display. Sizes are in pixels, as the view frames are.
 */
public class UIScreen extends NSObject {
	private static UIScreen mainScreen;

	/**
	 * The display less the status bar at its top; mainScreen() brings it up to date.
	 */
	public CGRect applicationFrame;

	public static synchronized UIScreen mainScreen() {
		if (mainScreen == null) {
			mainScreen = new UIScreen();
		}
		CGRect bounds = mainScreen.bounds();
		Resources system = Resources.getSystem();
		int id = system.getIdentifier("status_bar_height", "dimen", "android");
		// The height comes from the system's status_bar_height dimen, and an id of 0 means not
		// found, which gives 0. For example, 1080 by 1920 with 63 gives (0, 63, 1080, 1857).
		float statusBar = id > 0 ? system.getDimensionPixelSize(id) : 0;
		mainScreen.applicationFrame = new CGRect(0, statusBar, bounds.size().width(), bounds.size().height() - statusBar);
		return mainScreen;
	}

	/**
	 * The whole display, from the activity's resources (the system's before an activity is set).
	 */
	public CGRect bounds() {
		DisplayMetrics metrics = (GenericMainContext.sharedContext != null
				? GenericMainContext.sharedContext.getResources() : Resources.getSystem()).getDisplayMetrics();
		return new CGRect(0, 0, metrics.widthPixels, metrics.heightPixels);
	}
}
