/*
 * Single callback that returns the position a delegate assigns to a given bar.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.protocols.NSObject;

public interface UIBarPositioningDelegate extends NSObject {

    public UIBarPositioning.UIBarPosition positionForBar(UIBarPositioning bar);
}
