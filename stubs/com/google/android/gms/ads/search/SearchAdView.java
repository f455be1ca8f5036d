/*
 * Stand-in for Google Mobile Ads' SearchAdView: a search-ads banner that shows the stand-in placeholder (see
 * BaseAdView) for the SearchAdRequest it loads.
 */
package com.google.android.gms.ads.search;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class SearchAdView extends BaseAdView {

    public SearchAdView(Context context) {
        super(context, null);
    }

    public void loadAd(SearchAdRequest request) {
        load(request);
    }
}
