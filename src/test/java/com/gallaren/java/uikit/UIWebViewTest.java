/*
 * Tests UIWebView against Robolectric's ShadowWebView, which records the last URL, data and script
 * given to the WebView. The test class is the UIWebViewDelegate and logs every callback in calls.
 * Its refusal of any URL containing "blocked" lets the tests see that answer come back through the
 * WebViewClient. The three tests cover a view made from an activity, one found by id or wrapped
 * around an existing WebView, and the loading flag.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURLRequest;
import com.gallaren.java.uikit.protocols.UIWebViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class UIWebViewTest implements UIWebViewDelegate {
    private final List<String> calls = new ArrayList<String>();

    public boolean webViewShouldStartLoadWithRequestNavigationType(UIWebView webView, NSURLRequest request, int navigationType) {
        calls.add("should " + request.URL().getUrl());
        // Returning false means the load must not go ahead.
        return !request.URL().getUrl().toString().contains("blocked");
    }
    public void webViewDidStartLoad(UIWebView webView) { calls.add("start"); }
    public void webViewDidFinishLoad(UIWebView webView) { calls.add("finish"); }
    public void webViewDidFailLoadWithError(UIWebView webView, NSError error) { calls.add("fail"); }

    @Test
    public void loadsPagesRunsScriptsAndTellsTheDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIWebView webView = new UIWebView(activity);
        // Building with an activity stores it in the static context field.
        assertSame(activity, UIWebView.context);
        WebView view = (WebView) webView.getWrappedView();
        ShadowWebView shadow = shadowOf(view);

        webView.loadRequest(new NSURLRequest("https://example.com/page"));
        assertEquals("https://example.com/page", shadow.getLastLoadedUrl());
        // With a null base URL the HTML string is still loaded as data.
        webView.loadHTMLStringBaseURL(new NSString("<b>hi</b>"), null);
        assertEquals("<b>hi</b>", shadow.getLastLoadDataWithBaseURL().data);
        NSData latin1 = new NSData();
        // The last byte is not valid UTF-8 on its own, so the assertion below only holds if the
        // named charset is used to decode the data.
        latin1.setWrappedData(new byte[] { 'c', 'a', 'f', (byte) 0xE9 });
        webView.loadDataMIMETypeTextEncodingNameBaseURL(latin1, new NSString("text/html"), new NSString("iso-8859-1"), null);
        assertEquals("caf\u00e9", shadow.getLastLoadDataWithBaseURL().data);
        webView.stringByEvaluatingJavaScriptFromString(new NSString("document.title = 'x'"));
        assertEquals("document.title = 'x'", shadow.getLastEvaluatedJavascript());

        webView.setDelegate(this);
        // Read after setDelegate, so the callbacks below go to the client the view holds once a
        // delegate exists.
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(view, "https://example.com/page", null);
        client.onPageFinished(view, "https://example.com/page");
        // shouldOverrideUrlLoading answers the opposite of the delegate: an allowed URL returns
        // false so the WebView loads it itself, and the blocked one returns true.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/next"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/blocked"));
        // Page start and finish reach the delegate without asking whether to load; only the two
        // override calls produce "should" entries.
        assertEquals(Arrays.asList("start", "finish", "should https://example.com/next", "should https://example.com/blocked"), calls);
    }

    @Test
    public void aWebViewFromTheLayoutLoadsWhatIsAskedOfIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView inLayout = new WebView(activity);
        inLayout.setId(7);
        activity.setContentView(inLayout);
        // The id constructor looks the view up in the shared context, so that context must be this
        // activity before construction.
        GenericMainContext.sharedContext = activity;
        UIWebView byId = new UIWebView(7);
        // The id lookup finds the WebView already in the layout instead of making a new one.
        assertSame(inLayout, byId.getWrappedView());
        byId.loadRequest(new NSURLRequest("https://example.com/page"));
        assertEquals("https://example.com/page", shadowOf(inLayout).getLastLoadedUrl());
        // Wrapping the existing View gives a second UIWebView over the same WebView, so both loads
        // land on inLayout.
        new UIWebView((View) inLayout).loadHTMLStringBaseURL(new NSString("<b>hi</b>"), null);
        assertEquals("<b>hi</b>", shadowOf(inLayout).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void isLoadingFromAPageStartUntilItFinishesOrFails() {
        UIView root = UIControlTest.app();
        UIWebView webView = new UIWebView();
        root.addSubview(webView);
        WebView view = (WebView) webView.getWrappedView();
        webView.loadRequest(new NSURLRequest("https://example.com/page"));
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, "https://example.com/page", null);
        assertTrue(webView.isLoading());
        // An error ends loading just as a finish does.
        client.onReceivedError(view, -2, "no host", "https://example.com/page");
        assertFalse(webView.isLoading());
        webView.setDelegate(this);
        // Read again after setDelegate so the remaining checks use whichever client the view then
        // holds.
        client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, "https://example.com/page", null);
        assertTrue(webView.isLoading());
        client.onPageFinished(view, "https://example.com/page");
        assertFalse(webView.isLoading());
    }
}
