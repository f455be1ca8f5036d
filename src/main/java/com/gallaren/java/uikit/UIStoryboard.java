/*
 * Finds controllers by class name through reflection instead of reading storyboard data, and
 * points each new controller back to this storyboard.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSBundle;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * The storyboard a controller came from (BaseViewController.storyboard). There are no storyboard
 * files here: a controller's identifier is its class name.
 */
public class UIStoryboard extends NSObject {

	public static UIStoryboard storyboardWithNameBundle(NSString name, NSBundle storyboardBundleOrNil) {
		// The name and bundle are ignored; each call returns a new, empty storyboard.
		return new UIStoryboard();
	}

	/**
	 * Makes a new controller of the class named by the identifier, a simple name being taken in
	 * the app's package; its view loads when the app calls init().
	 */
	public UIViewController instantiateViewControllerWithIdentifier(NSString identifier) {
		String name = identifier.getWrappedString();
		if (name.indexOf('.') < 0) {
			// "DetailViewController" becomes the app package, a dot and that name; this reads
			// sharedContext, which must be set.
			name = GenericMainContext.sharedContext.getPackageName() + "." + name;
		}
		try {
			UIViewController controller = (UIViewController) Class.forName(name).getDeclaredConstructor().newInstance();
			controller.storyboard = this;
			return controller;
		} catch (Exception e) {
			// Any failure, such as a missing class, no no-argument constructor, or a class that is
			// not a UIViewController, is rethrown with its cause attached.
			throw new IllegalArgumentException("Storyboard doesn't contain a view controller with identifier '" + identifier.getWrappedString() + "'", e);
		}
	}
}
