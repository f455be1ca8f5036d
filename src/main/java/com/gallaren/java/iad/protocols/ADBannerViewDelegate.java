/*
 * Declares four no-argument callbacks that a banner view's listener implements: ad loaded, action
 * about to begin, action finished, and failure to receive.
 */
package com.gallaren.java.iad.protocols;

public interface ADBannerViewDelegate {

    public abstract void bannerViewDidLoadAd();

    public abstract void bannerViewActionDidFinish();

    public abstract void bannerViewActionShouldBegin();

    public abstract void didFailToReceiveAdWithError();


}
