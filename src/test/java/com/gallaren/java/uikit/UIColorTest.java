/*
 * Builds colours from RGBA, white, HSB, CGColor and CIColor values and reads their components back
 * through getters that fill one-element arrays. It also checks that the grey named colours are
 * opaque, and that a pattern colour wraps its bitmap in a repeating drawable and has no RGB
 * components to report.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIColorTest {

    @Test
    public void factoriesAndNamedColoursGiveTheirComponentsBack() {
        // Each one-element array is an out-parameter filled by the getters; the same arrays are
        // reused for every getter below.
        float[] r = {0}, g = {0}, b = {0}, a = {0};
        assertTrue(UIColor.colorWithRedGreenBlueAlpha(1, 0.5f, 0, 0.25f).getRedGreenBlueAlpha(r, g, b, a));
        assertEquals(1, r[0], 0.01);
        assertEquals(0.5, g[0], 0.01);
        assertEquals(0, b[0], 0.01);
        assertEquals(0.25, a[0], 0.01);

        // Only r and a are written here: r receives the white value and a the alpha.
        UIColor.colorWithWhiteAlpha(0.5f, 1).getWhiteAlpha(r, a);
        assertEquals(0.5, r[0], 0.01);
        assertEquals(1, a[0], 0.01);

        // A hue of one third is 120 degrees, which at full saturation and brightness is pure
        // green.
        UIColor green = UIColor.colorWithHueSaturationBrightnessAlpha(1 / 3f, 1, 1, 1);
        assertEquals(Color.GREEN, green.getWrappedColor());
        green.getHueSaturationBrightnessAlpha(r, g, b, a);
        assertEquals(1 / 3f, r[0], 0.01);

        assertEquals(Color.RED, UIColor.colorWithCGColor(UIColor.redColor().CGColor()).getWrappedColor());
        assertEquals(Color.BLUE, UIColor.colorWithCIColor(UIColor.blueColor().CIColor()).getWrappedColor());
        // Half of 255 lands on an alpha of 0x80, and the red channels stay at FF0000.
        assertEquals(0x80FF0000, UIColor.redColor().colorWithAlphaComponent(0.5f).getWrappedColor());

        // the six grey named colours are opaque
        assertEquals(Color.rgb(84, 84, 84), UIColor.darkTextColor().getWrappedColor());
        for (UIColor c : new UIColor[] { UIColor.lightTextColor(), UIColor.groupTableViewBackgroundColor(),
                UIColor.scrollViewTexturedBackgroundColor(), UIColor.underPageBackgroundColor(),
                UIColor.viewFlipsideBackgroundColor() })
            assertEquals(255, Color.alpha(c.getWrappedColor()));

        // A pattern colour draws its image tiled with REPEAT and has no RGB values, so
        // getRedGreenBlueAlpha returns false.
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        UIColor pattern = UIColor.colorWithPatternImage(new UIImage(bitmap));
        assertTrue(pattern.isFromImage());
        assertSame(bitmap, pattern.getDraw().getBitmap());
        assertEquals(Shader.TileMode.REPEAT, pattern.getDraw().getTileModeX());
        assertFalse(pattern.getRedGreenBlueAlpha(r, g, b, a));
    }
}
