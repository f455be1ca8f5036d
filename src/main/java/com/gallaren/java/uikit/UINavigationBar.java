/*
 * Passes the context to UIView, which builds the view; nothing is added.
 */
package com.gallaren.java.uikit;

import android.content.Context;

/**
 * The bar a navigation controller creates on its activity.
 */
public class UINavigationBar extends UIView {

	public UINavigationBar(Context context) {
		super(context);
	}
}
