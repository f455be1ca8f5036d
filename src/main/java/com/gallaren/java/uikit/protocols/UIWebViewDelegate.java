/*
 * Only webViewShouldStartLoadWithRequestNavigationType returns a value, a boolean answer for the
 * request; the other three are void notices, and only the failure notice carries an NSError.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSURLRequest;
import com.gallaren.java.uikit.UIWebView;

/**
 * Told by a web view how its loads go; it may also stop a link from loading.
 */
public interface UIWebViewDelegate {

    /**
     * The navigation type is one of the UIWebViewNavigationType constants of UIWebView.
     */
    public boolean webViewShouldStartLoadWithRequestNavigationType(UIWebView webView, NSURLRequest request, int navigationType);

    public void webViewDidStartLoad(UIWebView webView);

    public void webViewDidFinishLoad(UIWebView webView);

    public void webViewDidFailLoadWithError(UIWebView webView, NSError error);
}
