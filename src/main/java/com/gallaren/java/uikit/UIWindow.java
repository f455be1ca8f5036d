/*
 * Holds the root view controller and swaps its view in as a child. The outgoing root gets its
 * disappear callbacks around its removal, but no appear callbacks are sent to the new root.
 * makeKeyAndVisible detaches the window, unhides it, makes it the shared activity's content view,
 * and registers it with a MyAppApplication. initWithFrame sizes the window through setFrame and
 * returns it.
 */
package com.gallaren.java.uikit;

import android.app.Activity;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.ios.util.MyAppApplication;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * The top view of the app's hierarchy. It shows its root view controller's view, and
 * makeKeyAndVisible makes it the whole content of the shared activity.
 */
public class UIWindow extends UIView {
	private UIViewController rootViewController;

	public UIWindow initWithFrame(CGRect frame) {
		setFrame(frame);
		return this;
	}

	public UIViewController rootViewController() {
		return rootViewController;
	}

	public UIViewController getRootViewController() {
		return rootViewController;
	}

	/**
	 * Puts the controller's view in this window, in place of the previous root's view, which
	 * gets viewWillDisappear and viewDidDisappear around its removal.
	 */
	public void setRootViewController(UIViewController rootViewController) {
		// The disappear callbacks go only to an old root that has a view, in the order will,
		// remove, did, each called with false.
		if (this.rootViewController != null && this.rootViewController.getView() != null) {
			this.rootViewController.viewWillDisappear(false);
			this.rootViewController.getView().removeFromSuperview();
			this.rootViewController.viewDidDisappear(false);
		}
		// The field changes even when the new controller or its view is null, which leaves the
		// window without a root view.
		this.rootViewController = rootViewController;
		if (rootViewController != null && rootViewController.getView() != null) {
			addSubview(rootViewController.getView());
		}
	}

	/**
	 * Shows this window as the activity's content and makes it the key window, the one the
	 * application (MyAppApplication) holds.
	 */
	public void makeKeyAndVisible() {
		// sharedContext must be set. With a null activity, setContentView throws.
		Activity activity = GenericMainContext.sharedContext;
		// The view must have no parent before setContentView adds it to the content. This also
		// covers a window that is shown a second time.
		removeFromSuperview();
		setHidden(false);
		activity.setContentView(getWrappedView());
		if (activity.getApplication() instanceof MyAppApplication) {
			((MyAppApplication) activity.getApplication()).setWindow(this);
		}
	}
}
