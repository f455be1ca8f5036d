package com.gallaren.java.coregraphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.gallaren.java.corefoundations.CFStringRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CGColorTest {

    @Test
    public void colourFromComponentsCopiesAndReportsItsParts() {
        float[] rgba = {1f, 0.3f, 0f, 0.6f};
        CGColorRef c = CGColor.CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceRGB(), rgba);
        // same components in a separately created space are equal
        assertTrue(CGColor.CGColorEqualToColor(c, CGColor.CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceRGB(), rgba.clone())));
        assertEquals(Color.argb(153, 255, 77, 0), c.getWrappedColor());
        assertEquals(Color.argb(153, 255, 77, 0), CGColor._CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceRGB(), rgba).getWrappedColor());
        assertSame(c, CGColor.CGColorRetain(c));

        CGColorRef copy = CGColor.CGColorCreateCopy(c);
        assertTrue(CGColor.CGColorEqualToColor(c, copy));
        assertArrayEquals(rgba, CGColor.CGColorGetComponents(copy), 0);
        assertTrue(CGColor.CGColorEqualToColor(c, copy));
        assertEquals(Color.RED, CGColor.CGColorCreateCopy(new CGColorRef(Color.RED)).getWrappedColor());
        assertEquals(4, CGColor.CGColorGetNumberOfComponents(c));
        assertEquals(0.6f, CGColor.CGColorGetAlpha(c), 1e-6f);

        CGColorRef half = CGColor.CGColorCreateCopyWithAlpha(c, 0.5f);
        assertEquals(Color.argb(128, 255, 77, 0), half.getWrappedColor());
        assertEquals(0.5f, CGColor.CGColorGetAlpha(half), 0.01f);

        // CMYK components {c, m, y, k, alpha} become an RGB int; RGB and gray convert back
        CGColorRef magenta = CGColor.CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceCMYK(), new float[]{0, 1, 0, 0.5f, 1});
        assertEquals(Color.argb(255, 127, 0, 127), magenta.getWrappedColor());
        assertEquals(Color.argb(255, 127, 0, 127), CGColor._CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceCMYK(), new float[]{0, 1, 0, 0.5f, 1}).getWrappedColor());
        assertEquals(Color.argb(127, 127, 0, 127), CGColor.CGColorCreateCopyWithAlpha(magenta, 0.5f).getWrappedColor());
        // gray components {gray, alpha}
        assertEquals(Color.argb(255, 102, 102, 102), CGColor.CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceGray(), new float[]{0.4f, 1}).getWrappedColor());
        assertEquals(Color.argb(51, 0, 0, 0), CGColor._CGColorCreate(CGColorSpace.CGColorSpaceCreateDeviceGray(), new float[]{0, 0.2f}).getWrappedColor());
        assertArrayEquals(new float[]{0, 127f / 255, 1, 0}, CGColor.RGBToCMYK(255, 128, 0), 0.01f);
        assertEquals(Color.rgb(128, 128, 128), CGColor.grayToRGB(25));
    }

    @Test
    public void namedColourSpacesGiveTheirComponentCountAndModel() {
        CGColorSpaceRef cmyk = CGColorSpace.CGColorSpaceCreateWithName(CGColorSpace.kCGColorSpaceGenericCMYK);
        assertEquals(4, CGColorSpace.CGColorSpaceGetNumberOfComponents(cmyk));
        assertEquals(CGColorSpace.CGColorSpaceModel.kCGColorSpaceModelCMYK, CGColorSpace.CGColorSpaceGetModel(cmyk));

        CGColorSpaceRef gray = CGColorSpace.CGColorSpaceCreateWithName(new CFStringRef("kCGColorSpaceGenericGray"));
        assertEquals(1, CGColorSpace.CGColorSpaceGetNumberOfComponents(gray));
        assertEquals(CGColorSpace.CGColorSpaceModel.kCGColorSpaceModelMonochrome, CGColorSpace.CGColorSpaceGetModel(gray));

        assertEquals(CGColorSpace.CGColorSpaceModel.kCGColorSpaceModelRGB,
                CGColorSpace.CGColorSpaceGetModel(CGColorSpace.CGColorSpaceCreateDeviceRGB()));
        assertNull(CGColorSpace.CGColorSpaceCreateWithName(new CFStringRef("kCGColorSpaceUnknown")));
    }
}
