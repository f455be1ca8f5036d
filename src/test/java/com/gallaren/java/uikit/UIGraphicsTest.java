/*
 * Checks UIGraphics' context stack. An image context is pushed over a caller's own context, draws
 * into a bitmap of the requested size, yields that bitmap as a UIImage, and on ending restores the
 * caller's context without changing it or UIImage.activity. Ending only removes image contexts.
 * Popping and ending on an empty stack leaves no current context. Native graphics mode is needed
 * so that drawing produces real pixels.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UIGraphicsTest {

    @Test
    public void imageContextGivesWhatWasDrawnAndLeavesTheCallersContext() {
        // The caller's own context, given a 4 by 4 bitmap so that any resizing of it would show up
        // in the width checks.
        CGContextRef own = new CGContextRef();
        own.currentBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        UIGraphics.UIGraphicsPushContext(own);
        Activity activity = new Activity();
        // UIImage.activity is set here so the test can check that the image context leaves it as
        // it was.
        UIImage.activity = activity;

        // The requested size is 20 by 10 with scale 0, and the image comes back as 20 by 10
        // pixels.
        UIGraphics.UIGraphicsBeginImageContextWithOptions(new CGSize(20, 10), false, 0);
        CGContextRef context = UIGraphics.UIGraphicsGetCurrentContext();
        assertNotSame(own, context);
        context.getCanvas().drawColor(Color.RED);
        // The image is taken before the context ends, while it is still current.
        Bitmap image = UIGraphics.UIGraphicsGetImageFromCurrentImageContext().getWrappedImage();
        UIGraphics.UIGraphicsEndImageContext();
        assertEquals(20, image.getWidth());
        assertEquals(10, image.getHeight());
        // The last pixel, (19, 9), is red, so the fill covered the whole bitmap.
        assertEquals(Color.RED, image.getPixel(19, 9));

        // the caller's context is current again, untouched, and UIImage.activity is kept
        assertSame(own, UIGraphics.UIGraphicsGetCurrentContext());
        assertEquals(4, own.currentBitmap.getWidth());
        assertSame(activity, UIImage.activity);
        UIGraphics.UIGraphicsBeginImageContext(new CGSize(8, 8));
        assertNotSame(own, UIGraphics.UIGraphicsGetCurrentContext());
        UIGraphics.UIGraphicsEndImageContext();
        assertSame(own, UIGraphics.UIGraphicsGetCurrentContext());
        assertEquals(4, own.currentBitmap.getWidth());
        // ending pops only image contexts, and does nothing without a context
        UIGraphics.UIGraphicsEndImageContext();
        assertSame(own, UIGraphics.UIGraphicsGetCurrentContext());
        // Popping empties the stack. The end call that follows then has nothing to remove, and the
        // current context is null.
        UIGraphics.UIGraphicsPopContext();
        UIGraphics.UIGraphicsEndImageContext();
        assertNull(UIGraphics.UIGraphicsGetCurrentContext());
    }
}
