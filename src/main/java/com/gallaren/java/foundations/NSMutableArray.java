/*
 * Extends NSArray with in-place changes to the inherited wrappedList.
 */
package com.gallaren.java.foundations;

import java.util.ArrayList;

/**
 * Mutable variant of {@link NSArray}.
 */
public class NSMutableArray<T> extends NSArray<T> {
    public NSMutableArray() {
        super();
    }

    /**
     * Replaces the contents with a new empty list of the given capacity.
     */
    public NSMutableArray<T> initWithCapacity(int capacity) {
        // Objects added earlier are dropped, and a negative capacity makes ArrayList throw.
        wrappedList = new ArrayList<T>(capacity);
        return this;
    }

    public void addObject(T object) {
        wrappedList.add(object);
    }
}
