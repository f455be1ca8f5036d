/*
 * Keeps distinct indexes in a TreeSet, so iteration runs in ascending order and adding an index a
 * second time leaves count unchanged.
 */
package com.gallaren.java.foundations;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A set of indexes, kept in ascending order.
 */
public class NSIndexSet extends NSObject {
    protected SortedSet<Integer> wrappedSet = new TreeSet<Integer>();

    public static NSIndexSet indexSetWithIndex(int index) {
        NSIndexSet set = new NSIndexSet();
        set.wrappedSet.add(index);
        return set;
    }

    /**
     * This is the live set, so indexes added through it show up in count().
     */
    public SortedSet<Integer> getWrappedSet() {
        return wrappedSet;
    }

    public int count() {
        return wrappedSet.size();
    }
}
