/*
 * Stand-in for Google Mobile Ads' PublisherInterstitialAd (DFP): loading keeps the request and reports "loaded"
 * (nothing is fetched), or "failed" when no ad unit id is set. show() opens a full-screen dialog with a plain "Ad"
 * placeholder; a tap on it leaves the application and closes the ad, and dismissing the dialog closes it.
 */
package com.google.android.gms.ads.doubleclick;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;

public class PublisherInterstitialAd {

    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private PublisherAdRequest loadedRequest;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The request of the last ad loaded. */
    public PublisherAdRequest getLoadedRequest() {
        return loadedRequest;
    }

    public void loadAd(final PublisherAdRequest request) {
        BaseAdView.loadLater(adUnitId, listener, new Runnable() {
            @Override
            public void run() {
                loadedRequest = request;
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad is shown once; it must be loaded again before the next show(). */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        TextView placeholder = BaseAdView.placeholder(context);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdLeftApplication();
                dialog.dismiss();
            }
        });
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        listener.onAdOpened();
    }
}
