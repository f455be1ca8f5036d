/*
 * Wraps a HashSet, so elements have no order; getWrappedSet returns the live set.
 */
package com.gallaren.java.foundations;

import java.util.HashSet;
import java.util.Set;

/**
 * Foundation set over a Java Set.
 */
public class NSSet<T> extends NSObject {
    protected Set<T> wrappedSet = new HashSet<T>();

    public Set<T> getWrappedSet() {
        return wrappedSet;
    }
}
