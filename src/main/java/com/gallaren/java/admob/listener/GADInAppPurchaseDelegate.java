package com.gallaren.java.admob.listener;

/**
 * In-app purchase callbacks of an interstitial. An interstitial only stores it, so it has no methods.
 */
public interface GADInAppPurchaseDelegate {
}
