/*
 * Stand-in for Google Mobile Ads' PublisherAdView (DFP banner, placed in a layout): shows the stand-in placeholder
 * (see BaseAdView) for the PublisherAdRequest it loads and counts the manual impressions recorded on a loaded ad once
 * manual impressions are enabled.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {

    private int manualImpressions;
    private boolean manualImpressionsEnabled;

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        load(request);
    }

    public void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
    }

    /**
     * This only counts the impression, while the real view reports it to the ad server.
     */
    public void recordManualImpression() {
        if (manualImpressionsEnabled && getLoadedRequest() != null) {
            manualImpressions++;
        }
    }

    public int getManualImpressionCount() {
        return manualImpressions;
    }
}
