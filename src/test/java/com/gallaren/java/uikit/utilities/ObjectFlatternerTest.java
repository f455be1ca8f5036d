/*
 * Pins down how ObjectFlatterner measures types and lays out fields. sizeOf on a class gives the
 * byte width of a primitive or its boxed type, sizeOf on an object sums the widths of its instance
 * fields, and offsetOf adds the widths of the fields declared before the named one.
 */
package com.gallaren.java.uikit.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectFlatternerTest {
    public static class Sample {
        public static final int IGNORED = 9; // static: not part of an instance
        public int a = 1;
        public int b = 2;
        public long c = 3;
        public Boolean flag = true;
        public char ch = 'x';
        public double d = 4;
    }

    @Test
    public void sizeOfAndOffsetOfCountEachTypesWidth() {
        assertEquals(4, ObjectFlatterner.sizeOf(int.class));
        assertEquals(8, ObjectFlatterner.sizeOf(long.class));
        assertEquals(2, ObjectFlatterner.sizeOf(Character.class));
        assertEquals(1, ObjectFlatterner.sizeOf(boolean.class));
        // 4 + 4 + 8 + 1 + 2 + 8, the Boolean field included without recursing into Boolean.TRUE
        assertEquals(27, ObjectFlatterner.sizeOf(new Sample()));
        assertEquals(0, ObjectFlatterner.offsetOf(Sample.class, "a"));
        assertEquals(8, ObjectFlatterner.offsetOf(Sample.class, "c"));
        // d follows a, b, c, flag and ch: 4 + 4 + 8 + 1 + 2 = 19, so fields are expected packed in
        // declaration order with no alignment padding.
        assertEquals(19, ObjectFlatterner.offsetOf(Sample.class, "d"));
    }
}
