/*
 * Keyed storage over a single map field that every constructor and init method fills or replaces,
 * and that the getters hand out as is. Constructors copy entries from arrays, maps or other
 * dictionaries. The init methods reset the map and return this, so they chain after new. The
 * Class-taking variants run the plain init first and then pass the result to retype.
 * immutableClone copies the entries into a new map, so later changes do not reach it.
 */
package com.gallaren.java.foundations;

import com.gallaren.java.foundations.protocols.NSCopying;

import java.util.HashMap;
import java.util.Map;

import unnamed.MethodInvoker;

/**
 * Foundation dictionary over a {@link HashMap}. The init* methods fill the receiver and return it; their
 * "layout" (Class) variants hand the result over to an instance of that class through {@link MethodInvoker}.
 *
 * @param <K>
 *            a key of the underlying {@link Map}.
 * @param <V>
 *            a value that goes with the specified key in the underlying {@link Map}.
 */
public class NSDictionary<K, V> extends NSObject {
    /**
     * Starts as an empty HashMap, so null keys and values are allowed and iteration order is
     * unspecified.
     */
    protected Map<K, V> wrappedDictionary = new HashMap<K, V>();

    public NSDictionary() {
    }

    public NSDictionary(final V[] objects, final K[] keys) {
        // The keys drive the loop, so objects needs at least keys.length entries or an
        // ArrayIndexOutOfBoundsException is thrown. Extra objects are ignored, and a repeated key
        // keeps the later value.
        for (int i = 0; i < keys.length; i++) {
            wrappedDictionary.put(keys[i], objects[i]);
        }
    }

    public NSDictionary(final Map<K, V> map) {
        // Entries are copied, so later changes to map do not reach this dictionary.
        wrappedDictionary.putAll(map);
    }

    public NSDictionary(final NSArray<V> objects, final NSArray<K> keys) {
        // keys.count() drives the loop, so objects must be at least as long as keys.
        for (int i = 0; i < keys.count(); i++) {
            wrappedDictionary.put(keys.objectAtIndex(i), objects.objectAtIndex(i));
        }
    }

    public NSDictionary(final NSDictionary<K, V> dictionary) {
        // Copies the other dictionary's entries rather than sharing its map.
        this(dictionary.wrappedDictionary);
    }

    public NSDictionary(final V object, final K key) {
        wrappedDictionary.put(key, object);
    }

    public Map<K, V> getWrappedDictionary() {
        return wrappedDictionary;
    }

    public void setWrappedDictionary(Map<K, V> wrappedDictionary) {
        // Shares the given map itself, unlike the constructors, which copy.
        this.wrappedDictionary = wrappedDictionary;
    }

    public V objectForKey(Object key) {
        return wrappedDictionary.get(key);
    }

    protected Map<K, V> _setMap(Map<K, V> map) {
        // Replaces the map and returns it, so a subclass can install and use a new map in one
        // expression.
        wrappedDictionary = map;
        return map;
    }

    protected Map<K, V> _initializeWithCapacity(final int capacity) {
        // The capacity only sizes the new HashMap; the dictionary is empty afterwards.
        return _setMap(new HashMap<K, V>(capacity));
    }

    public NSDictionary<K, V> immutableClone() {
        return new NSDictionary<K, V>(this);
    }

    public NSMutableDictionary<K, V> mutableClone() {
        return new NSMutableDictionary<K, V>(this);
    }

    /**
     * Alternating value, key arguments; an odd trailing argument (the ObjC nil terminator) is ignored.
     */
    public static <K, V> NSDictionary<K, V> dictionaryWithObjectsAndKeys(K... arguments) {
        // The cast passes the argument array itself as the varargs array; for example, (v1, k1,
        // v2, k2) gives k1 to v1 and k2 to v2.
        return new NSDictionary<K, V>().initWithObjectsAndKeys((Object[]) arguments);
    }

    public NSDictionary<K, V> init() {
        // A fresh map drops earlier entries, and it leaves the old map untouched wherever that map
        // is still shared.
        wrappedDictionary = new HashMap<K, V>();
        return this;
    }

    public NSDictionary<K, V> init(Class layout) {
        return retype(layout, init());
    }

    public NSDictionary<K, V> initWithDictionary(NSDictionary<K, V> otherDictionary) {
        // The other map is copied, so the two dictionaries change independently afterwards.
        wrappedDictionary = new HashMap<K, V>(otherDictionary.wrappedDictionary);
        return this;
    }

    public NSDictionary<K, V> initWithDictionary(Class layout, NSDictionary<K, V> otherDictionary) {
        return retype(layout, initWithDictionary(otherDictionary));
    }

    /**
     * With copyItems, every value that conforms to NSCopying is replaced by its copy (other values, such as
     * Java's immutable ones, are kept).
     */
    @SuppressWarnings("unchecked")
    public NSDictionary<K, V> initWithDictionaryCopyItems(NSDictionary<K, V> otherDictionary, boolean copyItems) {
        // Entries are copied first and values are then replaced in this copy only, so
        // otherDictionary keeps its original values.
        initWithDictionary(otherDictionary);
        if (copyItems) {
            for (Map.Entry<K, V> entry : wrappedDictionary.entrySet()) {
                if (entry.getValue() instanceof NSCopying) {
                    // Entry.setValue changes only the value during the walk; the copy is made with
                    // a null zone.
                    entry.setValue((V) ((NSCopying) entry.getValue()).copyWithZone(null));
                }
            }
        }
        return this;
    }

    public NSDictionary<K, V> initWithDictionaryCopyItems(Class layout, NSDictionary<K, V> otherDictionary,
            boolean copyItems) {
        return retype(layout, initWithDictionaryCopyItems(otherDictionary, copyItems));
    }

    public NSDictionary<K, V> initWithObjectsForKeys(NSArray<V> objectList, NSArray<K> keyList) {
        // Built through the NSArray constructor, so keyList sets the count and objectList must be
        // at least as long.
        wrappedDictionary = new NSDictionary<K, V>(objectList, keyList).wrappedDictionary;
        return this;
    }

    public NSDictionary<K, V> initWithObjectsForKeys(Class layout, NSArray<V> objectList, NSArray<K> keyList) {
        return retype(layout, initWithObjectsForKeys(objectList, keyList));
    }

    public NSDictionary<K, V> initWithObjectsForKeysCount(V[] objects, K[] keys, int count) {
        wrappedDictionary = new HashMap<K, V>();
        // Only the first count pairs are used: count 0 leaves the map empty, and a count larger
        // than either array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            wrappedDictionary.put(keys[i], objects[i]);
        }
        return this;
    }

    public NSDictionary<K, V> initWithObjectsForKeysCount(Class layout, V[] objects, K[] keys, int count) {
        return retype(layout, initWithObjectsForKeysCount(objects, keys, count));
    }

    /**
     * Parallel arrays of values and keys.
     */
    public NSDictionary<K, V> initWithObjectsAndKeys(V[] objects, K[] keys) {
        // keys.length is the count, so objects must be at least as long as keys.
        return initWithObjectsForKeysCount(objects, keys, keys.length);
    }

    /**
     * Alternating value, key arguments; an odd trailing argument (the ObjC nil terminator) is ignored.
     */
    @SuppressWarnings("unchecked")
    public NSDictionary<K, V> initWithObjectsAndKeys(Object... arguments) {
        wrappedDictionary = new HashMap<K, V>();
        // The condition stops before an unpaired last argument; with five arguments, the pairs at
        // 0,1 and 2,3 are stored and index 4 is skipped.
        for (int i = 0; i + 1 < arguments.length; i += 2) {
            // In each pair the value comes first and the key second; the casts are unchecked, so a
            // wrong type shows only when the entry is read.
            wrappedDictionary.put((K) arguments[i + 1], (V) arguments[i]);
        }
        return this;
    }

    public NSDictionary<K, V> initWithObjectsAndKeys(Class layout, Object... arguments) {
        return retype(layout, initWithObjectsAndKeys(arguments));
    }

    /**
     * An immutable dictionary cannot take values.
     */
    public void takeValueForKey(Object value, String key) {
        throw new UnsupportedOperationException("NSDictionary is immutable; use NSMutableDictionary.");
    }

    public void clear() {
        // Clears the current map in place, so a map shared through setWrappedDictionary or
        // getWrappedDictionary is emptied too.
        wrappedDictionary.clear();
    }

    public boolean isEmpty() {
        return wrappedDictionary.isEmpty();
    }

    /**
     * The dictionary as an instance of layout (the app's subclass), carrying its map over.
     */
    @SuppressWarnings("unchecked")
    private static <K, V> NSDictionary<K, V> retype(Class layout, NSDictionary<K, V> dictionary) {
        // Passes the dictionary, NSDictionary.class, the target class, the setter name and the
        // current map object to MethodInvoker.invoke, then casts what it returns.
        return (NSDictionary<K, V>) MethodInvoker.invoke(dictionary, NSDictionary.class, layout,
                new NSString("setWrappedDictionary"), dictionary.getWrappedDictionary());
    }
}
