/*
 * Checks GLKitUtils.getOffset on a sprite whose corners hold eight points: with two squares it
 * returns 16 floats, and without them it returns null.
 */
package com.gallaren.java.glkit.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallaren.java.coregraphics.CGPoint;

import java.nio.FloatBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLKitUtilsTest {

    public static class Corners {
        /**
         * Two 10 by 10 squares: b, d, e and g span x 0 to 10, and a, c, f and h span x 20 to 30.
         */
        public CGPoint a = new CGPoint(20, 10), b = new CGPoint(0, 0), c = new CGPoint(30, 0), d = new CGPoint(10, 10);
        public CGPoint e = new CGPoint(0, 10), f = new CGPoint(20, 0), g = new CGPoint(10, 0), h = new CGPoint(30, 10);
    }

    public static class Sprite {
        public Corners corners = new Corners();
    }

    @Test
    public void offsetsListTheCornersOfBothGroups() {
        FloatBuffer offset = GLKitUtils.getOffset(new Sprite());
        float[] values = new float[16];
        offset.get(values);
        // Eight points, two floats each.
        assertEquals(16, offset.capacity());
        // the square at the leftmost point first, low y first; then the other, high y first
        assertArrayEquals(new float[] { 0, 0, 0, 10, 10, 0, 10, 10, 20, 10, 20, 0, 30, 10, 30, 0 }, values, 0);
    }

    @Test
    public void pointsThatMakeNoTwoSquaresGiveNoOffsets() {
        Sprite seven = new Sprite();
        seven.corners.c = null;
        assertNull(GLKitUtils.getOffset(seven));
        Sprite misaligned = new Sprite();
        // Moving g to x 11 spoils the left square.
        misaligned.corners.g = new CGPoint(11, 0);
        assertNull(GLKitUtils.getOffset(misaligned));
    }
}
