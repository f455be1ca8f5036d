/*
 * Checks that InvokableHelper.invoke calls a method on an object by name with the arguments given.
 * It must pick among overloads by parameter count and argument type, reach private and
 * package-private methods, and hand back results boxed. It must answer null, not throw, when no
 * method fits.
 */
package com.gallaren.mapping.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvokableHelperTest {
    static class Target {
        String greet() {
            return "hi";
        }

        String greet(String name) {
            return "hi " + name;
        }

        private int add(int x, int y) {
            return x + y;
        }

        String twice(String s) {
            return s + s;
        }

        int twice(int n) {
            return 2 * n;
        }
    }

    @Test
    public void invokeCallsTheMethodWhoseParametersMatch() {
        Target t = new Target();
        assertEquals("hi", InvokableHelper.invoke(t, "greet"));
        assertEquals("hi bob", InvokableHelper.invoke(t, "greet", "bob"));
        // add is private and takes ints: the Integer arguments 2 and 3 must still match the int
        // parameters, and the int result comes back as the Integer 5.
        assertEquals(5, InvokableHelper.invoke(t, "add", 2, 3));
        // overloads with as many parameters: each call finds its own, whichever is listed first
        assertEquals("abab", InvokableHelper.invoke(t, "twice", "ab"));
        // Here the Integer 4 must pick twice(int), not twice(String), giving 2 × 4 = 8.
        assertEquals(8, InvokableHelper.invoke(t, "twice", 4));
        // no overload fits: wrong type, wrong count, unknown name
        assertNull(InvokableHelper.invoke(t, "greet", 7));
        assertNull(InvokableHelper.invoke(t, "add", 2));
        assertNull(InvokableHelper.invoke(t, "missing"));
    }
}
