/*
 * Generic array whose reads and iteration go straight to the held List. The no-argument
 * constructor and arrayWithObject start from a fresh ArrayList, which can still grow through
 * getWrappedList.
 */
package com.gallaren.java.foundations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Foundation array over a Java List (the list is wrapped, not copied).
 */
public class NSArray<T> extends NSObject implements Iterable<T> {
    protected List<T> wrappedList;

    public NSArray() {
        this(new ArrayList<T>());
    }

    public NSArray(List<T> list) {
        this.wrappedList = list;
    }

    public static <T> NSArray<T> arrayWithObject(T object) {
        NSArray<T> result = new NSArray<T>();
        result.wrappedList.add(object);
        return result;
    }

    public List<T> getWrappedList() {
        return wrappedList;
    }

    public void setWrappedList(List<T> wrappedList) {
        this.wrappedList = wrappedList;
    }

    public int count() {
        return wrappedList.size();
    }

    public T objectAtIndex(int index) {
        // An index outside 0 to count()-1 throws from the List rather than returning null.
        return wrappedList.get(index);
    }

    /**
     * Null for an empty array.
     */
    public T firstObject() {
        return wrappedList.isEmpty() ? null : wrappedList.get(0);
    }

    @Override
    public Iterator<T> iterator() {
        // Iteration follows the List's own iterator, so changing the list while looping may throw
        // ConcurrentModificationException.
        return wrappedList.iterator();
    }
}
