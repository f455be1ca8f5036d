/*
 * Subclasses UICollectionViewLayoutAttributesBase only to forward copyWithZone, whose type
 * parameter T is chosen by the caller's target type.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;

import unnamed.UICollectionViewLayoutAttributesBase;

public class UICollectionViewLayoutAttributes extends UICollectionViewLayoutAttributesBase{
    @Override
    public <T extends NSObject> T copyWithZone(NSZone zone) {
        return super.copyWithZone(zone);
    }
}
