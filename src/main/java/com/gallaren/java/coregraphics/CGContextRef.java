/*
 * Drawing state shared by the graphics calls: a target bitmap and scale that callers set, plus a
 * Canvas built lazily over that bitmap. getCanvas caches the Canvas together with the bitmap it
 * was made for. Swapping currentBitmap is therefore enough to redirect drawing. The blend mode
 * enum lists the Core Graphics names.
 */
package com.gallaren.java.coregraphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.gallaren.java.corefoundations.CFTypeRef;

/**
 * A drawing context: the bitmap drawn into, its scale, and whether UIGraphicsBeginImageContext
 * made it (only such contexts are popped by UIGraphicsEndImageContext).
 */
public class CGContextRef extends CFTypeRef {

    public enum CGBlendMode {
        kCGBlendModeNormal,
        kCGBlendModeMultiply,
        kCGBlendModeScreen,
        kCGBlendModeOverlay,
        kCGBlendModeDarken,
        kCGBlendModeLighten,
        kCGBlendModeColorDodge,
        kCGBlendModeColorBurn,
        kCGBlendModeSoftLight,
        kCGBlendModeHardLight,
        kCGBlendModeDifference,
        kCGBlendModeExclusion,
        kCGBlendModeHue,
        kCGBlendModeSaturation,
        kCGBlendModeColor,
        kCGBlendModeLuminosity,
        kCGBlendModeClear,
        kCGBlendModeCopy,
        kCGBlendModeSourceIn,
        kCGBlendModeSourceOut,
        kCGBlendModeSourceAtop,
        kCGBlendModeDestinationOver,
        kCGBlendModeDestinationIn,
        kCGBlendModeDestinationOut,
        kCGBlendModeDestinationAtop,
        kCGBlendModeXOR,
        kCGBlendModePlusDarker,
        kCGBlendModePlusLighter
    }

    public Bitmap currentBitmap;
    /**
     * Stays at 1.0 until a caller sets another scale.
     */
    public float currentBitmapScale = 1.0F;
    public boolean isCreatedWithUIGraphicsBeginImageContext;

    private Canvas canvas;
    private Bitmap canvasBitmap;

    public CGContextRef() {
        super();
    }

    /**
     * A Canvas drawing into currentBitmap, made again whenever currentBitmap was replaced; null
     * while there is no bitmap.
     */
    public Canvas getCanvas() {
        if (currentBitmap == null)
            return null;
        // The bitmap is compared by identity. Replacing currentBitmap with another object, even
        // one of the same size, builds a new Canvas, while further drawing into the same bitmap
        // reuses the cached one.
        if (canvas == null || canvasBitmap != currentBitmap) {
            canvas = new Canvas(currentBitmap);
            canvasBitmap = currentBitmap;
        }
        return canvas;
    }
}
