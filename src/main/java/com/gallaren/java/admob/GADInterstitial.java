/*
 * Abstract contract for a full-screen ad, following the iOS calls: set the unit ID and delegate,
 * load a request, then present from a controller. Besides the ad calls it offers setters for the
 * ready and used flags and for the network class name. An implementation holds that state and
 * callers drive it.
 */
package com.gallaren.java.admob;

import com.gallaren.java.admob.listener.GADInAppPurchaseDelegate;
import com.gallaren.java.admob.listener.GADInterstitialDelegate;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.UIWindow;

/**
 * The iOS GADInterstitial API. Only the DFP interstitial (doubleclick.DFPInterstitial) implements it.
 */
public abstract class GADInterstitial {

    public abstract void loadRequest(GADRequest request);

    public abstract void loadAndDisplayRequest(GADRequest request, UIWindow window, UIImage image);

    public abstract void presentFromRootViewController(UIViewController controller);

    public abstract NSString getAdUnitID();

    public abstract void setAdUnitID(NSString adUnitID);

    public abstract void setDelegate(GADInterstitialDelegate delegate);

    public abstract GADInAppPurchaseDelegate getInAppPurchaseDelegate();

    public abstract void setInAppPurchaseDelegate(GADInAppPurchaseDelegate inAppPurchaseDelegate);

    public abstract NSString getAdNetworkClassName();

    public abstract void setAdNetworkClassName(NSString adNetworkClassName);

    /**
     * Only setters exist for the ready and used flags; this contract gives callers no way to read
     * them back.
     */
    public abstract void setReady(boolean isReady);

    public abstract void setHasBeenUsed(boolean hasBeenUsed);
}
