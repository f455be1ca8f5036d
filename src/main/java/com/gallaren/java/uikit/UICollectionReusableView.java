/*
 * Re-exposes a reusable collection view's reuse identifier, layout-attribute application, reuse
 * preparation and layout-transition callbacks, with each override forwarding unchanged to
 * UICollectionReusableViewBase. No constructor is declared, so only the implicit no-argument one
 * exists, and it runs the base no-argument constructor.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSString;

import unnamed.UICollectionReusableViewBase;

public class UICollectionReusableView extends UICollectionReusableViewBase {
    /**
     * reuseIdentifier and getReuseIdentifier forward to separate base methods, so overriding one
     * does not affect the other.
     */
    @Override
    public NSString reuseIdentifier() {
        return super.reuseIdentifier();
    }

    @Override
    public NSString getReuseIdentifier() {
        return super.getReuseIdentifier();
    }

    @Override
    public void applyLayoutAttributes(UICollectionViewLayoutAttributes layoutAttributes) {
        super.applyLayoutAttributes(layoutAttributes);
    }

    @Override
    public void didTransitionFromLayoutToLayout(UICollectionViewLayout oldLayout, UICollectionViewLayout newLayout) {
        super.didTransitionFromLayoutToLayout(oldLayout, newLayout);
    }

    @Override
    public void prepareForReuse() {
        super.prepareForReuse();
    }

    @Override
    public void willTransitionFromLayoutToLayout(UICollectionViewLayout oldLayout, UICollectionViewLayout newLayout) {
        super.willTransitionFromLayoutToLayout(oldLayout, newLayout);
    }
}
