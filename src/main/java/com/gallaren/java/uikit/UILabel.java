/*
 * Reads and writes its text straight through the wrapped TextView; the label keeps no text of its
 * own.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.widget.TextView;

import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Wraps an Android TextView. The no-argument constructor makes it on
 * GenericMainContext.sharedContext, or makes none while that is unset.
 */
public class UILabel extends UIView {

	public UILabel() {
		this(GenericMainContext.sharedContext);
	}

	public UILabel(Context context) {
		super(context == null ? null : new TextView(context));
	}

	public TextView getWrappedTextView() {
		return (TextView) getWrappedView();
	}

	public void setWrappedTextView(TextView textView) {
		setWrappedView(textView);
	}

	public NSString text() {
		// Builds a new NSString from the view's current text on every call.
		return new NSString(getWrappedTextView().getText().toString());
	}

	public void setText(NSString text) {
		// A null NSString is passed on as null text.
		getWrappedTextView().setText(text == null ? null : text.getWrappedString());
	}
}
