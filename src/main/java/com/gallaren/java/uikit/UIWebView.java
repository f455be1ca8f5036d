/*
 * Adds only constructors and two pagination enums to UIWebViewWrapper. Each constructor hands its
 * argument to the matching wrapper constructor: nothing, a Context, a frame, a WebView, a view id,
 * a View, a ViewGroup or a UIView. The enum values are their ordinals.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gallaren.java.coregraphics.CGRect;

import unnamed.UIWebViewWrapper;

/**
 * Shows web content in an Android WebView: pages from URL requests, HTML strings and data, and
 * runs JavaScript in them. The delegate hears how the loads go.
 */
public class UIWebView extends UIWebViewWrapper {

	public UIWebView() {
		super();
	}

	public UIWebView(Context context) {
		super(context);
	}

	public UIWebView(CGRect frame) {
		super(frame);
	}

	public UIWebView(WebView webView) {
		super(webView);
	}

	public UIWebView(int id) {
		super(id);
	}

	public UIWebView(View view) {
		super(view);
	}

	public UIWebView(ViewGroup viewGroup) {
		super(viewGroup);
	}

	public UIWebView(UIView view) {
		super(view);
	}

	public enum UIWebPaginationBreakingMode {
		/**
		 * Page is 0 and Column is 1.
		 */
		UIWebPaginationBreakingModePage, UIWebPaginationBreakingModeColumn;

		public int getValue() {
			return ordinal();
		}
	}

	public enum UIWebPaginationMode {
		/**
		 * Unpaginated is 0, LeftToRight 1, TopToBottom 2, BottomToTop 3 and RightToLeft 4.
		 */
		UIWebPaginationModeUnpaginated, UIWebPaginationModeLeftToRight, UIWebPaginationModeTopToBottom, UIWebPaginationModeBottomToTop,
		UIWebPaginationModeRightToLeft;

		public int getValue() {
			return ordinal();
		}
	}
}
