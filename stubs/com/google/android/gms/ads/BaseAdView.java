/*
 * Stand-in for Google Mobile Ads' BaseAdView, the base of the stand-in banner views: loading shows a plain
 * placeholder where the ad would be (nothing is fetched) and reports "loaded", or "failed" when no ad unit id is
 * set. A tap on a loaded ad opens it and leaves the application; with no landing page to show, the ad is closed
 * again at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {

    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private AdSize adSize;
    private Object loadedRequest;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadedRequest != null) {
                    // All three fire at once; the SDK reports the close when the user comes back.
                    listener.onAdOpened();
                    listener.onAdLeftApplication();
                    listener.onAdClosed();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        // May be set again; the SDK throws IllegalStateException on a second call.
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The request of the ad shown, null while none has loaded. */
    public Object getLoadedRequest() {
        return loadedRequest;
    }

    protected void load(final Object request) {
        loadLater(adUnitId, listener, new Runnable() {
            @Override
            public void run() {
                loadedRequest = request;
                float dp = getResources().getDisplayMetrics().density;
                // A missing size falls back to BANNER, where the SDK's loadAd throws
                // IllegalStateException when size or ad unit id is unset.
                AdSize size = adSize == null ? AdSize.BANNER : adSize;
                removeAllViews();
                addView(placeholder(getContext()), new LayoutParams((int) (size.getWidth() * dp), (int) (size.getHeight() * dp)));
            }
        });
    }

    /**
     * How every stand-in ad loads, later on the main thread: "failed" when no ad unit id was set, else loaded runs
     * (the ad is taken as it is, nothing is fetched) and "loaded" is reported.
     */
    public static void loadLater(final String adUnitId, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                loaded.run();
                listener.onAdLoaded();
            }
        });
    }

    /** The plain placeholder shown where an ad would be. */
    public static TextView placeholder(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        return placeholder;
    }
}
