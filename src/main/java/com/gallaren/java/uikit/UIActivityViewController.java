/*
 * Creates an empty AlertDialog on the activity at construction but does not show it; the
 * no-argument form builds it on GenericMainContext.sharedContext.
 */
package com.gallaren.java.uikit;

import android.app.Activity;
import android.app.AlertDialog;

import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Presented as a dialog: presentViewControllerAnimatedCompletion shows mAlertDialog.
 */
public class UIActivityViewController extends UIViewController {

	public AlertDialog mAlertDialog;

	public UIActivityViewController() {
		this(GenericMainContext.sharedContext);
	}

	public UIActivityViewController(Activity activity) {
		super(activity);
		mAlertDialog = new AlertDialog.Builder(activity).create();
	}
}
