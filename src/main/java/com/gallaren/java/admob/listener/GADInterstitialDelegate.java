/*
 * Callbacks an interstitial sends its delegate; each passes the interstitial itself, so one
 * delegate can serve several ads.
 */
package com.gallaren.java.admob.listener;

import com.gallaren.java.admob.GADInterstitial;
import com.gallaren.java.foundations.NSError;

/**
 * Ad events of an interstitial.
 */
public interface GADInterstitialDelegate {
    public void interstitialDidReceiveAd(GADInterstitial ad);
    /**
     * The load-failure counterpart of interstitialDidReceiveAd, carrying the NSError.
     */
    public void interstitial(GADInterstitial ad, NSError error);
    public void interstitialWillPresentScreen(GADInterstitial ad);
    public void interstitialWillDismissScreen(GADInterstitial ad);
    public void interstitialDidDismissScreen(GADInterstitial ad);
    public void interstitialWillLeaveApplication(GADInterstitial ad);
}
