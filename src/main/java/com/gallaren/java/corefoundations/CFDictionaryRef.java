/*
 * CoreFoundation dictionary reference holding a HashMap that starts empty; callers read and change
 * the returned map itself.
 */
package com.gallaren.java.corefoundations;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a Map, changed in place through getWrappedDictionary.
 */
public class CFDictionaryRef<K, V> extends CFTypeRef {

    private Map<K, V> wrappedDictionary = new HashMap<>();

    public CFDictionaryRef() {
    }

    public Map<K, V> getWrappedDictionary() {
        return wrappedDictionary;
    }
}
