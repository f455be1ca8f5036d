/*
 * Tests NSMutableDictionary: building from parallel value and key arrays, adding, removing and
 * merging entries, filling from a shared key set, replacing and clearing, then key-value coding,
 * construction as an app subclass through the class-taking variants, and item-copying
 * initialisation. Every lookup uses a fresh NSString, so each assertion also relies on keys
 * matching by content rather than by identity.
 */
package com.gallaren.java.foundations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NSMutableDictionaryTest {
    /** The app's own dictionary class, asked for through the "layout" variants. */
    public static class AppDictionary<K, V> extends NSMutableDictionary<K, V> {
    }

    /**
     * Each call builds a new NSString, so a lookup never reuses the instance an entry was stored
     * under.
     */
    private static NSString s(String text) {
        return new NSString(text);
    }

    @Test
    public void buildsChangesAndEmptiesADictionaryKeyedByStrings() {
        // Values come first and keys second, paired by index: k1 holds "a", k2 "b" and k3 "c".
        NSMutableDictionary<NSString, Object> dict = NSMutableDictionary.dictionaryWithObjectsForKeys(
                new NSArray<Object>(Arrays.<Object>asList("a", "b", "c")),
                new NSArray<NSString>(Arrays.asList(s("k1"), s("k2"), s("k3"))));
        dict.setObjectForKey("d", s("k4"));
        dict.removeObjectForKey(s("k1"));
        dict.removeObjectsForKeys(new NSArray<NSString>(Arrays.asList(s("k2"))));
        dict.addEntriesFromDictionary(NSMutableDictionary.dictionaryWithObjectForKey((Object) "e", s("k5")));
        // Count trace: three entries, four after k4, three after removing k1, two after removing
        // k2 and three after merging k5, which leaves k3, k4 and k5.
        assertEquals(3, dict.getWrappedDictionary().size());
        assertEquals("c", dict.objectForKey(s("k3")));
        assertEquals("e", dict.objectForKey(s("k5")));

        NSSharedKeySet keys = new NSSharedKeySet();
        keys.sharedKeySet.add("name");
        @SuppressWarnings("unchecked")
        NSMutableDictionary<NSString, Object> shared = (NSMutableDictionary<NSString, Object>) NSMutableDictionary.dictionaryWithSharedKeySet(keys);
        // A key from the shared set reads back as an empty NSString, although no value was ever
        // set for it.
        assertEquals(s(""), shared.objectForKey(s("name")));

        // setDictionary replaces the whole content rather than merging into it: the three entries
        // go and only the shared set's single entry is left.
        dict.setDictionary(shared);
        assertEquals(1, dict.getWrappedDictionary().size());
        dict.removeAllObjects();
        assertTrue(dict.isEmpty());
    }

    @Test
    public void keysLayoutVariantsAndItemCopiesFollowTheFoundationRules() {
        // takeValueForKey stores under the NSString key that lookups use; a null value removes it.
        NSMutableDictionary<NSString, Object> dict = new NSMutableDictionary<NSString, Object>();
        dict.takeValueForKey("v", "key");
        assertEquals("v", dict.objectForKey(s("key")));
        dict.takeValueForKey(null, "key");
        assertTrue(dict.isEmpty());

        // the layout variant returns the app's class holding the value-key pairs (trailing terminator ignored)
        NSMutableDictionary<Object, Object> typed = NSMutableDictionary.dictionaryWithObjectsAndKeys(
                AppDictionary.class, "a", s("k1"), "b", s("k2"), null);
        assertTrue(typed instanceof AppDictionary);
        assertEquals(2, typed.getWrappedDictionary().size());
        assertEquals("b", typed.objectForKey(s("k2")));
        // The class argument decides the runtime type of the result, not the receiver's class.
        assertTrue(new NSMutableDictionary<Object, Object>().init(AppDictionary.class) instanceof AppDictionary);

        // copyItems gives equal but separate values
        NSMutableString value = NSMutableString.stringWithString(s("x"));
        NSMutableDictionary<NSString, NSString> source = new NSMutableDictionary<NSString, NSString>(value, s("k"));
        NSString copy = new NSMutableDictionary<NSString, NSString>().initWithDictionaryCopyItems(source, true)
                .objectForKey(s("k"));
        // The copy is equal to the value but is not the same object. Appending to the original
        // afterwards leaves the copy at "x", so the copy is independent of its source.
        assertEquals(value, copy);
        assertNotSame(value, copy);
        value.appendString(s("y"));
        assertEquals(s("x"), copy);
    }
}
