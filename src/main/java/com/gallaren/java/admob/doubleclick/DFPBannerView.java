/*
 * Wraps a publisher banner ad view taken from the shared main context's layout and passes its ad
 * lifecycle events on to a banner delegate. The constructor finds the view by layout id and
 * attaches one listener. Each callback calls the matching delegate method only while a delegate is
 * set, so setDelegate may be called before or after loading. loadRequest loads the request held by
 * DFPRequest's shared state, and rootViewController attaches the view to an activity's content.
 * recordImpression does anything only after setEnableManualImpressions(true).
 */
package com.gallaren.java.admob.doubleclick;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.gallaren.java.admob.GADAdSize;
import com.gallaren.java.admob.listener.GADBannerViewDelegate;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.uikit.UIView;
import com.gallaren.mapping.utils.GenericMainContext;

public class DFPBannerView extends UIView {

	private GADBannerViewDelegate delegate;
	private String adNetworkClassName;
	private String adUnitID;
	private AdListener listener;
	private PublisherAdView pAdview;
	private boolean hasAutoRefreshed;
	private boolean mediatedAdView;
	private LinearLayout rootViewController;
	private AdSize adSize;
	AppEventListener appEventDelegate;
	boolean enableManualImpressions;

	public DFPBannerView(int layoutId) {
		super();
		// The view with this id must be a PublisherAdView, or the cast throws ClassCastException.
		pAdview = (PublisherAdView) GenericMainContext.sharedContext.findViewById(layoutId);
		listener = new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (delegate != null)
					delegate.adViewDidDismissScreen(null);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// The SDK's integer error code reaches the delegate as the code of a new NSError.
				NSError e = new NSError();
				e.setCode(errorCode);

				if (delegate != null)
					delegate.adView(null, e);

			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();

				if (delegate != null)
					delegate.adViewWillLeaveApplication(null);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (delegate != null)
					delegate.adViewDidReceiveAd(null);

			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				if (delegate != null)
					delegate.adViewWillPresentScreen(null);
			}
		};
		pAdview.setAdListener(listener);
	}

	public void loadRequest(DFPRequest request) {

		// The ad is loaded with the request cached by DFPRequest.request(), which builds one from
		// the shared builder when none is cached yet.
		pAdview.loadAd(DFPRequest.request().getRequest());
	}

	public void setAdUnitID(String adUnitId) {

		pAdview.setAdUnitId(adUnitId);
		adUnitID = adUnitId;
	}

	public LinearLayout getRootViewController() {

		return this.rootViewController;
	}

	public void rootViewController(Activity context) {

		// WRAP_CONTENT in both directions sizes the layout to the ad rather than to the activity.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// addContentView adds the ad beside the activity's existing content instead of replacing
		// it; a second call for the same view throws, because a view can have only one parent.
		context.addContentView(pAdview, params);
	}

	public void setDelegate(GADBannerViewDelegate gadBannerViewDelegate) {

		delegate = gadBannerViewDelegate;
	}

	public boolean isHasAutoRefreshed() {

		return hasAutoRefreshed;
	}

	public boolean isMediatedAdView() {

		return mediatedAdView;
	}

	public String getAdNetworkClassName() {

		return adNetworkClassName;
	}

	public void setAdNetworkClassName(String adNetworkClassName) {

		this.adNetworkClassName = adNetworkClassName;
	}

	public void recordImpression() {
		// Without a prior setEnableManualImpressions(true) the call does nothing.
		if (enableManualImpressions) {
			pAdview.recordManualImpression();
		}
	}

	public void setValidAdSizesWithSizes(GADAdSize... adSizes) {

	}

	public void resize(AdSize gadAdSize) {

	}

	NSArray validAdSizes;

	public NSArray getValidAdSizes() {
		return validAdSizes;
	}

	public void setValidAdSizes(NSArray validAdSizes) {
		this.validAdSizes = validAdSizes;
	}

	public void setAppEventDelegate(AppEventListener delegate) {
		this.appEventDelegate = delegate;
	}

	public boolean isEnableManualImpressions() {
		return enableManualImpressions;
	}

	/**
	 * The flag and the ad view are updated together, so the check in recordImpression matches the
	 * view's own setting.
	 */
	public void setEnableManualImpressions(boolean enableManualImpressions) {
		this.enableManualImpressions = enableManualImpressions;
		pAdview.setManualImpressionsEnabled(enableManualImpressions);
	}

}
