/*
 * All constructors forward to Slider; the frame form builds on the shared context first and then
 * sets the frame.
 */
package com.gallaren.java.uikit;

import android.app.Activity;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.mapping.utils.GenericMainContext;

import unnamed.Slider;

/**
 * A slider: a seek bar between the minimum and maximum value images, built on the given Activity
 * or else on GenericMainContext.sharedContext. Dragging it changes value() and sends
 * UIControlEventValueChanged.
 */
public class UISlider extends Slider {

	public UISlider() {
		super(GenericMainContext.sharedContext);
	}

	public UISlider(Activity activity) {
		super(activity);
	}

	public UISlider(CGRect frame) {
		// Chaining to this() makes the frame form depend on sharedContext as well.
		this();
		setFrame(frame);
	}
}
