/*
 * CoreFoundation array reference that holds an ArrayList, starting empty and shared with callers
 * through its getter.
 */
package com.gallaren.java.corefoundations;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a List, changed in place through getWrappedList.
 */
public class CFArrayRef<T> extends CFTypeRef {

    private List<T> wrappedList = new ArrayList<>();

    public CFArrayRef() {
    }

    public List<T> getWrappedList() {
        return wrappedList;
    }
}
