/*
 * Wraps a Google search ad view so it can be sized, given an ad unit ID, attached to an activity
 * and loaded, and passes the SDK's ad events on to an optional delegate. The constructor builds
 * the view on the app-wide context and installs a single listener. loadRequest reads the static
 * request built by GADSearchRequest, so settings on that request must be made before loading.
 */
package com.gallaren.java.admob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.search.SearchAdView;
import com.gallaren.java.admob.listener.GADBannerViewDelegate;
import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIView;
import com.gallaren.mapping.utils.GenericMainContext;

public class GADSearchBannerView extends UIView {

    private SearchAdView mAdview;

    private Context context;
    private NSString adUnitID;
    private AdSize adSize;
    private LinearLayout rootViewController;
    private GADBannerViewDelegate delegate;
    private AdListener listener;

    public GADSearchBannerView() {

        context = GenericMainContext.sharedContext;

        mAdview = new SearchAdView(context);
        mAdview.setBackgroundColor(Color.BLACK);
        mAdview.setBackgroundColor(Color.TRANSPARENT);

        // The listener reads the delegate field at each event, so setDelegate may run after
        // construction. Each callback passes null where the view would go, so delegates cannot use
        // that argument.
        listener = new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (delegate != null) {
                    delegate.adViewDidDismissScreen(null);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Only the SDK's numeric error code reaches the delegate; the NSError carries
                // nothing else.
                NSError error = new NSError();
                error.setCode(errorCode);
                if (delegate != null) {
                    delegate.adView(null, error);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (delegate != null) {
                    delegate.adViewWillLeaveApplication(null);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (delegate != null) {
                    delegate.adViewDidReceiveAd(null);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (delegate != null) {
                    delegate.adViewWillPresentScreen(null);
                }
            }

        };

        mAdview.setAdListener(listener);
    }

    /**
     * Both init methods set the standard banner size whatever size is given; setAdSize is the way
     * to choose another.
     */
    public void initWithAdSizeorigin(GADAdSize size, CGPoint origin) {
        mAdview.setAdSize(AdSize.BANNER);
    }

    public void initWithAdSize(GADAdSize size) {
        mAdview.setAdSize(AdSize.BANNER);
    }

    public void loadRequest(GADSearchRequest request) {
        // Loads the request held by the shared GADSearchRequest, which is created there if needed;
        // the argument is not read.
        mAdview.loadAd(GADSearchRequest.request().mrequest);
    }

    /***
     * GETTERS/SETTERS
     */

    public void setAdUnitID(NSString unitID) {
        mAdview.setAdUnitId(unitID.getWrappedString());
        this.adUnitID = unitID;
    }

    public LinearLayout getRootViewController() {
        return rootViewController;
    }

    /**
     * Adds the ad view on top of the activity's content at its wrapped size. Android lets a view
     * have only one parent, so this runs once per banner.
     */
    public void rootViewController(Activity activity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(mAdview, params);
    }

    public AdSize getAdSize() {
        return mAdview.getAdSize();
    }

    public void setAdSize(AdSize size) {
        mAdview.setAdSize(size);
        this.adSize = size;
    }

    public void setDelegate(GADBannerViewDelegate delegate) {
        this.delegate = delegate;
    }

}
