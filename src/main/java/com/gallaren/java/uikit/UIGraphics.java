package com.gallaren.java.uikit;

import android.app.Activity;
import android.graphics.Bitmap;

import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGSize;

import unnamed.qi;

public class UIGraphics {
    /**
     * Stays null until assigned. Once set, UIGraphicsGetImageFromCurrentImageContext copies it into
     * the shared UIImage.activity.
     */
    public static Activity activity;

    public static CGContextRef UIGraphicsGetCurrentContext() {
        return qi.a().c();
    }

    public static void UIGraphicsPushContext(CGContextRef context) {
        qi.a().a(context);
    }

    public static void UIGraphicsPopContext() {
        qi.a().b();
    }

    public static void UIGraphicsBeginImageContext(CGSize size) {
        CGContextRef currentContext;

        // A new context is always pushed, with the same call UIGraphicsPushContext uses, so the
        // caller's own context is left as it was.
            currentContext = new CGContextRef();
            qi.a().a(currentContext);

        // Sizes truncate to int, so 99.9 by 40.5 gives 99 by 40. A dimension below 1 becomes 0,
        // which Bitmap.createBitmap rejects.
        currentContext.currentBitmap = Bitmap.createBitmap((int) size.width, (int) size.height, Bitmap.Config.ARGB_8888);
        currentContext.isCreatedWithUIGraphicsBeginImageContext = true;
    }

    public static void UIGraphicsBeginImageContextWithOptions(CGSize size, boolean opaque, float scale) {
        CGContextRef currentContext;

            currentContext = new CGContextRef();
            qi.a().a(currentContext);

        currentContext.currentBitmap = Bitmap.createBitmap((int) size.width, (int) size.height, Bitmap.Config.ARGB_8888);
        currentContext.currentBitmap.setHasAlpha(!opaque);
        currentContext.isCreatedWithUIGraphicsBeginImageContext = true;
        // A scale of 0 is stored as 1.0.
        if (scale == 0) {
            scale = 1.0F;
        }
        currentContext.currentBitmapScale = scale;
    }

    public static UIImage UIGraphicsGetImageFromCurrentImageContext() {
        CGContextRef currentContext = qi.a().c();
        if (currentContext == null)
            return null;
        if (activity != null)
            UIImage.activity = activity;
        return new UIImage(currentContext.currentBitmap);
    }

    public static void UIGraphicsEndImageContext() {
        // Only contexts flagged by a begin call are popped.
        if (qi.a().c() != null && qi.a().c().isCreatedWithUIGraphicsBeginImageContext)
            UIGraphicsPopContext();
    }
}
