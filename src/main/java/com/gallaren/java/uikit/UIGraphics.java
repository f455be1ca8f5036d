/*
 * Keeps drawing contexts on the shared GraphicsContextStack singleton. The begin-image calls push
 * a fresh context backed by an ARGB_8888 bitmap, drawing code reads the top one through the
 * current-context getter, the image getter wraps that top bitmap in a UIImage, and the end call
 * pops only contexts flagged as made by a begin call. Each begin should be paired with an end
 * after the image is taken.
 */
package com.gallaren.java.uikit;

import android.app.Activity;
import android.graphics.Bitmap;

import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGSize;

import unnamed.GraphicsContextStack;

public class UIGraphics {
    /**
     * Stays null until assigned. Once set, UIGraphicsGetImageFromCurrentImageContext copies it into
     * the shared UIImage.activity.
     */
    public static Activity activity;

    public static CGContextRef UIGraphicsGetCurrentContext() {
        return GraphicsContextStack.getInstance().currentContext();
    }

    public static void UIGraphicsPushContext(CGContextRef context) {
        GraphicsContextStack.getInstance().push(context);
    }

    public static void UIGraphicsPopContext() {
        GraphicsContextStack.getInstance().pop();
    }

    public static void UIGraphicsBeginImageContext(CGSize size) {
        // A new context is always pushed, with the same call UIGraphicsPushContext uses, so the
        // caller's own context is left as it was.
        CGContextRef currentContext = new CGContextRef();
        GraphicsContextStack.getInstance().push(currentContext);

        // The casts truncate, so a 10.7 by 4.2 size gives a 10 by 4 bitmap, and Android's
        // createBitmap throws when either side ends up zero or less.
        currentContext.currentBitmap = Bitmap.createBitmap((int) size.width, (int) size.height, Bitmap.Config.ARGB_8888);
        currentContext.isCreatedWithUIGraphicsBeginImageContext = true;
    }

    public static void UIGraphicsBeginImageContextWithOptions(CGSize size, boolean opaque, float scale) {
        CGContextRef currentContext = new CGContextRef();
        GraphicsContextStack.getInstance().push(currentContext);

        currentContext.currentBitmap = Bitmap.createBitmap((int) size.width, (int) size.height, Bitmap.Config.ARGB_8888);
        currentContext.currentBitmap.setHasAlpha(!opaque);
        currentContext.isCreatedWithUIGraphicsBeginImageContext = true;
        // A scale of 0 becomes 1.0; the value is only stored, and the bitmap keeps the unscaled
        // pixel size.
        if (scale == 0) {
            scale = 1.0F;
        }
        currentContext.currentBitmapScale = scale;
    }

    public static UIImage UIGraphicsGetImageFromCurrentImageContext() {
        CGContextRef currentContext = GraphicsContextStack.getInstance().currentContext();
        // With an empty stack there is no image, so null is returned.
        if (currentContext == null)
            return null;
        if (activity != null)
            UIImage.activity = activity;
        return new UIImage(currentContext.currentBitmap);
    }

    public static void UIGraphicsEndImageContext() {
        // The flag check means a context pushed with UIGraphicsPushContext is never popped here,
        // and nothing happens when one is on top.
        if (GraphicsContextStack.getInstance().currentContext() != null && GraphicsContextStack.getInstance().currentContext().isCreatedWithUIGraphicsBeginImageContext)
            UIGraphicsPopContext();
    }
}
