/*
 * Declares no-argument callbacks for interstitial ad events, plus an overload of interstitial that
 * takes an int named error.
 */
package com.gallaren.java.iad.protocols;

public interface ADInterstitialAdDelegate {
     void interstitial();
     void interstitialDidDismissScreen();
     void interstitialWillPresentScreen();
     void interstitialWillDismissScreen();
     void interstitialWillLeaveApplication();
     void interstitialDidReceiveAd();
     void interstitial(int error);
}
