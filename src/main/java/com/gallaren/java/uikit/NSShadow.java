/*
 * Shadow settings object whose blur radius, color and offset accessors, copying and coding all
 * forward to BaseNSShadow, so values are stored and returned there.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCoding;

import unnamed.BaseNSShadow;

public class NSShadow extends BaseNSShadow {
    /**
     * Both constructors pick the matching base constructor; the Context one passes it through
     * unchanged.
     */
    public NSShadow() {
        super();
    }

    public NSShadow(Context context) {
        super(context);
    }

    @Override
    public float shadowBlurRadius() {
        return super.shadowBlurRadius();
    }

    /**
     * shadowBlurRadius and getShadowBlurRadius forward to two different base methods, so whether
     * they agree depends on the base; the same pairing holds for color and offset.
     */
    @Override
    public float getShadowBlurRadius() {
        return super.getShadowBlurRadius();
    }

    @Override
    public void setShadowBlurRadius(float blurRadius) {
        super.setShadowBlurRadius(blurRadius);
    }

    @Override
    public Object shadowColor() {
        return super.shadowColor();
    }

    @Override
    public Object getShadowColor() {
        return super.getShadowColor();
    }

    /**
     * Color is typed Object, so the compiler accepts any value here and callers cast what
     * shadowColor returns.
     */
    @Override
    public void setShadowColor(Object color) {
        super.setShadowColor(color);
    }

    @Override
    public CGSize shadowOffset() {
        return super.shadowOffset();
    }

    @Override
    public CGSize getShadowOffset() {
        return super.getShadowOffset();
    }

    @Override
    public void setShadowOffset(CGSize offset) {
        super.setShadowOffset(offset);
    }

    /**
     * The copy comes back typed as NSObject, so cast it before using shadow accessors.
     */
    @Override
    public NSObject copyWithZone(NSZone zone) {
        return super.copyWithZone(zone);
    }

    @Override
    public void encodeWithCoder(NSCoder coder) {
        super.encodeWithCoder(coder);
    }

    @Override
    public NSCoding initWithCoder(NSCoder coder) {
        return super.initWithCoder(coder);
    }


}
