/*
 * Callbacks a banner view fires over an ad's life: received, failed, screen presented and
 * dismissed, and leaving the app.
 */
package com.gallaren.java.admob.listener;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.uikit.UIView;

/**
 * Ad events of the banner views (GADSearchBannerView, DFPBannerView). The view argument is always null.
 */
public interface GADBannerViewDelegate {
    public void adViewDidReceiveAd(UIView view);
    /**
     * The failure callback of a load, carrying the NSError instead of an ad.
     */
    public void adView(UIView view, NSError error);
    public void adViewWillPresentScreen(UIView view);
    public void adViewDidDismissScreen(UIView view);
    public void adViewWillLeaveApplication(UIView view);
}
