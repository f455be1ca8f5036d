package com.gallaren.java.uikit.protocols;

import com.gallaren.java.foundations.protocols.NSObject;

/**
 * Counterpart of the iOS UIAccessibility protocol for accessibility elements.
 */
public interface UIAccessibility extends NSObject {
    /**
     * Trait for elements whose contents receive direct touch events.
     */
    public static final long UIAccessibilityTraitAllowsDirectInteraction =  0;
}
