/*
 * Both constructors forward unchanged to WrappedNavigationItem, with or without a context.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import unnamed.WrappedNavigationItem;

/**
 * Title, prompt and bar button items live in WrappedNavigationItem; this adds only the
 * constructors.
 */
public class UINavigationItem extends WrappedNavigationItem {

	public UINavigationItem() {
		super();
	}

	public UINavigationItem(Context context) {
		super(context);
	}
}
