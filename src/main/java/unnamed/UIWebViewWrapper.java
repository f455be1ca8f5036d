/*
 * Presents an Android WebView through a UIWebView-style API: loading from requests, HTML strings
 * or raw data, navigation, script evaluation, and a set of stored options. A static context shared
 * by all instances is filled by the () and (Context) constructors and used whenever a load or
 * setDelegate finds no WebView yet. Page events reach the instance through LoadingClient, which
 * keeps the loading flag. setDelegate installs a subclass that also forwards start, finish, error
 * and navigation decisions to the delegate, while each load call installs a plain LoadingClient
 * only when no delegate is set. Most setters only store values; setScalesPageToFit and
 * setAllowsInlineMediaPlayback also change the WebView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.foundations.NSURLRequest;
import com.gallaren.java.uikit.UIScrollView;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.UIWebView;
import com.gallaren.java.uikit.protocols.UIWebViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.io.UnsupportedEncodingException;

public class UIWebViewWrapper extends UIView {
    protected WebView wrappedWebView;
	/**
	 * Static, so one context serves every instance: the (Context) constructor overwrites it, and
	 * lazy WebView creation anywhere uses whichever value was set last.
	 */
	public static Context context;
	/**
	 * Null until setDelegate receives a non-null delegate; a null argument leaves the old one in
	 * place.
	 */
	UIWebViewDelegate delegate = null;
	NSURLRequest request;
	/**
	 * Cached copies: canGoBack() and canGoForward() refresh them from the WebView when one exists,
	 * otherwise they return the last cached value, which starts false.
	 */
	boolean canGoBack = false;
	boolean canGoForward = false;
	boolean scalesPageToFit = false;
	UIScrollView scrollView;
	boolean suppressesIncrementalRendering = false;
	boolean keyboardDisplayRequiresUserAction = true;
	boolean detectsPhoneNumbers = false;
	int dataDetectorTypes;
	boolean allowsInlineMediaPlayback = false;
	boolean mediaPlaybackRequiresUserAction = true;
	boolean mediaPlaybackAllowsAirPlay = true;
	float gapBetweenPages = 0.0f;
	int pageCount;
	int pageLength;
	UIWebView.UIWebPaginationBreakingMode paginationBreakingMode = UIWebView.UIWebPaginationBreakingMode.UIWebPaginationBreakingModePage;
	UIWebView.UIWebPaginationMode paginationMode = UIWebView.UIWebPaginationMode.UIWebPaginationModeUnpaginated;
    
	/**
	 * The WebView is built from the static context, which is set to GenericMainContext.sharedContext
	 * while unset. JavaScript is switched on for every view made here.
	 */
	public UIWebViewWrapper() {
        super();
        // The static context is filled only while still null, so a context passed earlier to the
        // (Context) constructor wins over the shared one.
        if (context == null) context = GenericMainContext.sharedContext;
        wrappedWebView = new WebView(context);
        setWrappedView(wrappedWebView);
        // Only this and the (Context) constructor switch JavaScript on; the (WebView), (View),
        // (ViewGroup), (UIView) and (int) constructors leave the WebView's settings as they are.
        wrappedWebView.getSettings().setJavaScriptEnabled(true);
    }
    
    public UIWebViewWrapper(UIView view) {
        super(view);
        // super.getWrappedView() is called explicitly because this class's override returns
        // wrappedWebView, which is still null here; the cast requires the base view to be a
        // WebView.
        wrappedWebView = (WebView) super.getWrappedView();
    }

    public UIWebViewWrapper(ViewGroup viewGroup) {
        super(viewGroup);
        // As in the UIView constructor, the base view must already be a WebView or the cast
        // throws.
        wrappedWebView = (WebView) super.getWrappedView();
    }
    
    public UIWebViewWrapper(View view) {
        super(view);
        wrappedWebView = (WebView) super.getWrappedView();
    }

    /* (non-Javadoc)
     * @see com.gallaren.java.uikit.UIView#UIView(int)
     */
    public UIWebViewWrapper(int resource) {
        super(resource);
        wrappedWebView = (WebView) super.getWrappedView();
    }

    public UIWebViewWrapper(WebView wrappedWebView) {
        super();
        // The given WebView is used as is, without switching JavaScript on.
        this.wrappedWebView = wrappedWebView;
        setWrappedView(this.wrappedWebView);
    }

    public UIWebViewWrapper(Context context) {
    	super(context);
    	// Writing the static context here changes the context used by later lazy WebView creation
    	// in every instance.
    	UIWebViewWrapper.context = context;
    	setWrappedWebView(new WebView(context));
    	wrappedWebView.getSettings().setJavaScriptEnabled(true);
    }

    public void setWrappedWebView(WebView wrappedView) {
        // Keeps this field and the base UIView's wrapped view pointing at the same WebView;
        // getWrappedView() reads the field.
        this.wrappedWebView = wrappedView;
        setWrappedView(wrappedView);
    }

    /** 
     * 
     * @return the wrapped view
     * @see UIView#getWrappedView()
     */
    @Override
    public View getWrappedView() {
        return wrappedWebView;
    }
 
public UIWebViewDelegate delegate() {
	return delegate;
}

public UIWebViewDelegate getDelegate() {
	return delegate;
}

public void setDelegate(UIWebViewDelegate delegate) {
	// A null delegate is ignored, leaving the earlier delegate and WebView client in place; a
	// missing WebView is created from the static context before the client is attached.
	if (delegate!=null && delegate instanceof UIWebViewDelegate) {
		this.delegate = delegate;
		if (wrappedWebView==null) wrappedWebView = new WebView(context);
		// The client extends LoadingClient, and each override calls super first, so the loading
		// flag is already updated when the delegate is told; the casts to UIWebView require this
		// object to be a UIWebView at run time.
		wrappedWebView.setWebViewClient(new LoadingClient() {   
		    @Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			    super.onPageStarted(view, url, favicon);
			    UIWebViewWrapper.this.delegate().webViewDidStartLoad((UIWebView) UIWebViewWrapper.this);			    
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				UIWebViewWrapper.this.delegate().webViewDidFinishLoad((UIWebView) UIWebViewWrapper.this);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The error becomes an NSError whose domain is the description text, whose code is
				// Android's errorCode, and whose userInfo is null.
				UIWebViewWrapper.this.delegate().webViewDidFailLoadWithError((UIWebView) UIWebViewWrapper.this, NSError.errorWithDomainCodeUserInfo(new NSString(description), errorCode, null));
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {				
				// WebView loads the URL itself when this returns false, so the delegate's answer
				// is negated: true from the delegate lets the load go on, false cancels it. Every
				// navigation is reported as link-clicked, whatever caused it, and the request
				// carries only the URL.
				return !UIWebViewWrapper.this.delegate().webViewShouldStartLoadWithRequestNavigationType((UIWebView) UIWebViewWrapper.this, new NSURLRequest(url), UIWebViewNavigationTypeLinkClicked);			
        }
		});
	}
}

/**
 * Load a webview with data of a given MIME type and textEncodingName. 
 * Parameter baseUrl is used to re-formulate relative links to full, absolute links.
 * @param data The content as NSData to be loaded
 * @param mimetype The MIME type of the content, such as "image/gif" or "text/html". 
 * @param textEncodingName The character encoding for your content, suitable for use in an HTTP Content-Type header, such as "utf-8" or "iso-8859-1". 
 * @param baseUrl A URL that is used to resolve relative links in your content
 */
public void loadDataMIMETypeTextEncodingNameBaseURL(NSData data,NSString mimetype, NSString textEncodingName, NSURL baseUrl) {
	if (wrappedWebView==null) wrappedWebView = new WebView(context);
	// A fresh LoadingClient is installed only when there is no delegate, because installing it
	// would replace the delegate's client; loadHTMLStringBaseURL and loadRequest follow the same
	// rule.
	if (delegate==null) wrappedWebView.setWebViewClient(new LoadingClient());  
	// With no baseUrl, an empty string is passed as the base.
	String base = "";
	if (baseUrl != null)		
		base = baseUrl.getUrl().toString();
	// Bytes are decoded with the given encoding, or with the platform default charset when Java
	// knows no encoding of that name; for images this text is replaced just below.
	String pageContent;
	try {
		pageContent  = new String(data.getWrappedData(), textEncodingName.getWrappedString());
	} catch (UnsupportedEncodingException e) {
		pageContent  = new String(data.getWrappedData());
	}
	
	
	// Any MIME type containing "image", in any letter case, becomes an HTML page with one img tag
	// holding the raw bytes as a base64 data URI labelled image/png. Example: "image/GIF"
	// lowercases to "image/gif", matches, and the page is sent as text/html.
	if (mimetype.getWrappedString().toLowerCase().contains("image")){
		
		mimetype = new NSString ("text/html");
		String base64image = Base64.encodeToString(data.getWrappedData(),Base64.DEFAULT );
		pageContent  = "<img src=\"data:image/png;base64,"+base64image+"\" />";
	}
	// The history URL is null; textEncodingName must not be null, as its string is read both here
	// and when decoding.
	wrappedWebView.loadDataWithBaseURL(base,  pageContent, mimetype.getWrappedString(), textEncodingName.getWrappedString(), null);
}

/**
 * Load a webview with HTML string. 
 * Parameter baseUrl is used to re-formulate relative links to full, absolute links.
 * @param htmlCode The content as NSString to be loaded
  * @param baseUrl A URL that is used to resolve relative links in your content
 */
public void loadHTMLStringBaseURL(NSString htmlCode, NSURL baseUrl) {
	if (wrappedWebView==null) wrappedWebView = new WebView(context);
	if (delegate==null) wrappedWebView.setWebViewClient(new LoadingClient());  
	String base = "";
	if (baseUrl != null)		
		base = baseUrl.getUrl().toString();
	// Content is always sent as text/html in UTF-8, with an empty history URL.
	wrappedWebView.loadDataWithBaseURL(base, htmlCode.getWrappedString(), "text/html", "UTF-8", "");
}

public void loadRequest(NSURLRequest request) {
	if (wrappedWebView==null) wrappedWebView = new WebView(context);
	if (delegate==null) wrappedWebView.setWebViewClient(new LoadingClient());
	// Stored before loading, so request() returns it while the page loads; only its URL reaches
	// WebView, through loadUrl.
	this.request = request;
	wrappedWebView.loadUrl(request.URL().getUrl().toString());
}

public NSURLRequest request() {
	return this.request;
}

public NSURLRequest getRequest() {
	return this.request;
}

public void stopLoading() {
	if (wrappedWebView!=null) wrappedWebView.stopLoading();
}

public void reload() {
	if (wrappedWebView!=null) wrappedWebView.reload();
}

public boolean canGoBack() {
	if (wrappedWebView!=null) canGoBack = wrappedWebView.canGoBack();
	return canGoBack;
}

public boolean canGoForward() {
	if (wrappedWebView!=null) canGoForward = wrappedWebView.canGoForward();
	return canGoForward;
}

public void goBack() {
	// Checks the WebView's history first, so the call does nothing when there is no page to go
	// back to.
	if (wrappedWebView!=null && wrappedWebView.canGoBack()) wrappedWebView.goBack();
}

public void goForward() {
	if (wrappedWebView!=null && wrappedWebView.canGoForward()) wrappedWebView.goForward();
}

public boolean scalesPageToFit() {
	return scalesPageToFit;
}

public boolean getScalesPageToFit() {
	return scalesPageToFit;
}

public void setScalesPageToFit(boolean b) {
	scalesPageToFit = b;
	// Scaling is mapped to the WebView's built-in zoom controls; without a WebView the value is
	// only stored.
	if (wrappedWebView!=null) wrappedWebView.getSettings().setBuiltInZoomControls(scalesPageToFit);
}

public UIScrollView scrollView() {
	return scrollView;
}

public UIScrollView getScrollView() {
	return scrollView;
}

public void setScrollView(UIScrollView s) {
	scrollView = s;
}

public boolean suppressesIncrementalRendering() {
	return suppressesIncrementalRendering;
}

public boolean getSuppressesIncrementalRendering() {
	return suppressesIncrementalRendering;
}

public void setSuppressesIncrementalRendering(boolean b) {
	suppressesIncrementalRendering = b;
}

public boolean keyboardDisplayRequiresUserAction() {
	return keyboardDisplayRequiresUserAction;
}

public boolean getKeyboardDisplayRequiresUserAction() {
	return keyboardDisplayRequiresUserAction;
}

public void setKeyboardDisplayRequiresUserAction(boolean b) {
	keyboardDisplayRequiresUserAction = b;
}

public boolean detectsPhoneNumbers() {
	return detectsPhoneNumbers;
}

public boolean getDetectsPhoneNumbers() {
	return detectsPhoneNumbers;
}

public void setDetectsPhoneNumbers(boolean b) {
	detectsPhoneNumbers = b;
}


/**
 * Runs the script in the page. Android gives the script's result back later, on the main thread,
 * so nothing is read back and the method always returns null. A WebView must already exist.
 */
public  NSString stringByEvaluatingJavaScriptFromString(NSString script) {
    // requires JavaScript to be enabled
    wrappedWebView.getSettings().setJavaScriptEnabled(true);
    // evaluateJavascript exists from API level 19, and earlier levels run the script by loading a
    // javascript: URL; the null callback discards any result.
    if (Build.VERSION.SDK_INT >= 19)
        wrappedWebView.evaluateJavascript(script.getWrappedString(), null);
    else
        wrappedWebView.loadUrl("javascript:" + script.getWrappedString());
    return null;
}


public int dataDetectorTypes() {
	return dataDetectorTypes;
}

public int getDataDetectorTypes() {
	return dataDetectorTypes;
}

public void setDataDetectorTypes(int dataDetectorTypes) {
	this.dataDetectorTypes = dataDetectorTypes;
}


public boolean allowsInlineMediaPlayback() {
	return allowsInlineMediaPlayback;
}

public boolean getAllowsInlineMediaPlayback() {
	return allowsInlineMediaPlayback;
}

public void setAllowsInlineMediaPlayback(boolean allowsInlineMediaPlayback) {
	this.allowsInlineMediaPlayback = allowsInlineMediaPlayback;
	if (this.allowsInlineMediaPlayback) {
		// Installs a default WebChromeClient when turned on; turning it off leaves any existing
		// chrome client. A WebView must exist, since wrappedWebView is used here without a null
		// check.
		wrappedWebView.setWebChromeClient(new WebChromeClient());
	}
}

public boolean mediaPlaybackRequiresUserAction() {
	return mediaPlaybackRequiresUserAction;
}

public boolean getMediaPlaybackRequiresUserAction() {
	return mediaPlaybackRequiresUserAction;
}

public void setMediaPlaybackRequiresUserAction(boolean mediaPlaybackRequiresUserAction) {
	this.mediaPlaybackRequiresUserAction = mediaPlaybackRequiresUserAction;
}

public boolean mediaPlaybackAllowsAirPlay() {
	return mediaPlaybackAllowsAirPlay;
}

public boolean getMediaPlaybackAllowsAirPlay() {
	return mediaPlaybackAllowsAirPlay;
}

public void setMediaPlaybackAllowsAirPlay(boolean mediaPlaybackAllowsAirPlay) {
	this.mediaPlaybackAllowsAirPlay = mediaPlaybackAllowsAirPlay;
}


public float gapBetweenPages() {
	return gapBetweenPages;
}

public float getGapBetweenPages() {
	return gapBetweenPages;
}

public void setGapBetweenPages(float gapBetweenPages) {
	this.gapBetweenPages = gapBetweenPages;
}

public int pageCount() {
	return pageCount;
}

public int getPageCount() {
	return pageCount;
}


public int pageLength() {
	return pageLength;
}


public int getPageLength() {
	return pageLength;
}


public void setPageLength(int pageLength) {
	this.pageLength = pageLength;
}


public UIWebView.UIWebPaginationBreakingMode paginationBreakingMode() {
	return paginationBreakingMode;
}


public UIWebView.UIWebPaginationBreakingMode getPaginationBreakingMode() {
	return paginationBreakingMode;
}


public void setPaginationBreakingMode(UIWebView.UIWebPaginationBreakingMode paginationBreakingMode) {
	this.paginationBreakingMode = paginationBreakingMode;
}


public UIWebView.UIWebPaginationMode paginationMode() {
	return paginationMode;
}


public UIWebView.UIWebPaginationMode getPaginationMode() {
	return paginationMode;
}


public void setPaginationMode(UIWebView.UIWebPaginationMode paginationMode) {
	this.paginationMode = paginationMode;
}


public UIWebViewWrapper(CGRect frame) {
	// this() runs first, so the WebView exists before the frame is applied; it needs the static
	// context or the shared context to be set.
	this();
	setFrame(frame);
}


/**
 * Written by LoadingClient from the WebView's page callbacks and read by isLoading().
 */
public boolean loading = false;

/**
 * Keeps loading set from the start of a page until it finishes or fails.
 */
class LoadingClient extends WebViewClient {
	/**
	 * As an inner class, each instance writes the loading field of the wrapper that created it; it
	 * forwards nothing to the delegate itself.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		loading = true;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		loading = false;
	}
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// An error also clears the flag, so isLoading() does not stay true after a failed load.
		loading = false;
	}
}


public boolean isLoading() {
	return loading;
}


/**
 * The UIWebViewNavigationType constants indicate the type of action that triggered a navigation.
 */
public static final int UIWebViewNavigationTypeLinkClicked = 0,
						UIWebViewNavigationTypeFormSubmitted = 1,
						UIWebViewNavigationTypeBackForward = 2,
						UIWebViewNavigationTypeReload = 3,
						UIWebViewNavigationTypeFormResubmitted = 4,
						UIWebViewNavigationTypeOther = 5;


}
