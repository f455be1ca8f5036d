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
    }

    @Test
    public void invokeCallsTheMethodWhoseParametersMatch() {
        Target t = new Target();
        assertEquals("hi", InvokableHelper.invoke(t, "greet"));
        assertEquals("hi bob", InvokableHelper.invoke(t, "greet", "bob"));
        assertEquals(5, InvokableHelper.invoke(t, "add", 2, 3));
        // no overload fits: wrong type, wrong count, unknown name
        assertNull(InvokableHelper.invoke(t, "greet", 7));
        assertNull(InvokableHelper.invoke(t, "add", 2));
        assertNull(InvokableHelper.invoke(t, "missing"));
    }
}
