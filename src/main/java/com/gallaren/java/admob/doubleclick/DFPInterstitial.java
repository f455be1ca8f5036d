/*
 * Wraps a publisher interstitial ad created on the shared main context and maps its events to an
 * interstitial delegate. The constructor creates the ad and attaches a listener whose callbacks
 * report to the delegate, handing it this instance through `local`. Loads are posted to the UI
 * thread, so the context must be an Activity. When a load finishes, isReady becomes true. If
 * loadAndDisplayRequest started that load, the ad is also shown at once. Otherwise
 * presentFromRootViewController shows it, and only once it has loaded.
 */
package com.gallaren.java.admob.doubleclick;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.gallaren.java.admob.GADInterstitial;
import com.gallaren.java.admob.GADRequest;
import com.gallaren.java.admob.listener.GADInAppPurchaseDelegate;
import com.gallaren.java.admob.listener.GADInterstitialDelegate;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.UIWindow;
import com.gallaren.mapping.utils.GenericMainContext;

public class DFPInterstitial extends GADInterstitial {

	private GADInterstitialDelegate delegate;
	private GADInAppPurchaseDelegate inAppPurchaseDelegate;
	private NSString adNetworkClassName;
	private AdListener listener;
	private DFPInterstitial local;
	/**
	 * The shared context is used twice: to create the ad, and, cast to Activity, to post loads to
	 * the UI thread.
	 */
	Context context = GenericMainContext.sharedContext;
	public PublisherInterstitialAd mInterstitialAd;
	private boolean isReady;
	private boolean hasBeenUsed;
	private boolean displayWhenLoaded;
	private NSString adUnitID;
	AppEventListener appEventDelegate;

	public DFPInterstitial() {
		super();

		mInterstitialAd = new PublisherInterstitialAd(context);
		listener = new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (delegate != null) {
					// The listener has a single close event, so the will-dismiss and did-dismiss
					// delegate calls are made back to back, in that order.
					delegate.interstitialWillDismissScreen(local);
					delegate.interstitialDidDismissScreen(local);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				NSError e = new NSError();
				e.setCode(errorCode);
				if (delegate != null)
					delegate.interstitial(local, e);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				if (delegate != null) {
					delegate.interstitialWillLeaveApplication(local);
				}

			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				// isReady is set before the delegate is told, so a delegate that calls getIsReady
				// from its callback sees true.
				isReady = true;
				if (delegate != null) {
					delegate.interstitialDidReceiveAd(local);
				}
				// Only loadAndDisplayRequest leaves this true; a plain loadRequest clears it
				// first.
				if (displayWhenLoaded) {
					mInterstitialAd.show();
				}
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();

				if (delegate != null) {
					delegate.interstitialWillPresentScreen(local);
				}
			}
		};
		mInterstitialAd.setAdListener(listener);
		// Callbacks read `local` only when they run, which is after construction has assigned it.
		local = this;
	}

	@Override
	public void loadRequest(final GADRequest request) {

		// Cleared before the load is posted, so a plain load never shows the ad on its own, even
		// after an earlier loadAndDisplayRequest set the flag.
		displayWhenLoaded = false;
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The ad loads the static GADRequest.mDFPrequest after GADRequest.request has been
				// called.
				GADRequest.request(GADRequest.class);
				mInterstitialAd.loadAd(GADRequest.mDFPrequest);
			}
		});
	}

	@Override
	public void loadAndDisplayRequest(GADRequest request, UIWindow window,
			UIImage image) {

		// The ad is shown once this load has finished.
		loadRequest(request);
		// This must come after loadRequest, which resets the flag to false; set earlier, it would
		// be undone.
		displayWhenLoaded = true;
	}

	@Override
	public void presentFromRootViewController(UIViewController controller) {

		// Nothing happens when no ad has finished loading yet.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	public NSString getAdUnitID() {

		return adUnitID;
	}

	@Override
	public void setAdUnitID(NSString adUnitName) {

		// The SDK ad receives the wrapped string, and the NSString itself is kept for getAdUnitID;
		// adUnitName must not be null.
		mInterstitialAd.setAdUnitId(adUnitName.getWrappedString());
		adUnitID = adUnitName;
	}

	@Override
	public void setDelegate(GADInterstitialDelegate interstitialDelegate) {

		delegate = interstitialDelegate;
	}

	@Override
	public GADInAppPurchaseDelegate getInAppPurchaseDelegate() {

		return inAppPurchaseDelegate;
	}

	@Override
	public void setInAppPurchaseDelegate(
			GADInAppPurchaseDelegate inAppPurchaseDelegate) {

		this.inAppPurchaseDelegate = inAppPurchaseDelegate;
	}

	@Override
	public NSString getAdNetworkClassName() {

		return adNetworkClassName;
	}

	@Override
	public void setAdNetworkClassName(NSString adNetworkClassName) {

		this.adNetworkClassName = adNetworkClassName;
	}

	public boolean getIsReady() {
		return this.isReady;
	}

	@Override
	public void setReady(boolean isReady) {
		// onAdLoaded sets this back to true on the next completed load.
		this.isReady = isReady;
	}

	public boolean getHasBeenUsed() {
		return this.hasBeenUsed;
	}

	@Override
	public void setHasBeenUsed(boolean hasBeenUsed) {
		this.hasBeenUsed = hasBeenUsed;
	}

}
