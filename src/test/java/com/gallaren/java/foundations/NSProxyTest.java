/*
 * Checks that an NSProxy subclass overriding nothing answers no selector and returns null for its
 * descriptions and its method signature, and that both static allocators return null.
 */
package com.gallaren.java.foundations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NSProxyTest {
    @Test
    public void placeholderProxyAnswersNothing() {
        // An anonymous subclass with an empty body shows only the base class's behaviour.
        NSProxy proxy = new NSProxy() {
        };
        assertFalse(proxy.respondsToSelector(new SEL("description")));
        assertNull(proxy.description());
        assertNull(proxy.debugDescription());
        assertNull(proxy.methodSignatureForSelector(new SEL("description")));
        assertNull(NSProxy.alloc());
        assertNull(NSProxy.allocWithZone(new NSZone()));
    }
}
