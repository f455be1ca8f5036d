/*
 * Holds a public, mutable set of String keys that callers read and add to directly.
 */
package com.gallaren.java.foundations;

import java.util.HashSet;
import java.util.Set;

/**
 * The keys that dictionaries made with NSMutableDictionary.dictionaryWithSharedKeySet start with.
 */
public class NSSharedKeySet extends NSObject {
    public Set<String> sharedKeySet = new HashSet<String>();
}
