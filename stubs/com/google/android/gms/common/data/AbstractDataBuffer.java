// Stand-in for Google Play services' AbstractDataBuffer: a list of results a Play Games call loaded.
package com.google.android.gms.common.data;

import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements Iterable<T> {
    protected final List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public T get(int position) {
        return items.get(position);
    }

    public Iterator<T> iterator() {
        return items.iterator();
    }
}
