package com.gallaren.java.foundations;

import com.gallaren.java.foundations.protocols.NSCopying;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MethodInvoker;

/**
 * Mutable variant of {@link NSDictionary}.
 * 
 * @see NSDictionary
 * 
 * @param <K>
 *            a key of the underlying {@link Map}.
 * @param <V>
 *            a value that goes with the specified key in the underlying {@link Map}.
 */
public class NSMutableDictionary<K, V> extends NSDictionary<K, V> {
    /**
     * Creates a new NSMutableDictionary; the capacity is not used.
     * 
     * @param capacity
     *            the requested capacity.
     */
    public NSMutableDictionary(int capacity) {
    }

    /**
     * Creates a new NSMutableDictionary.
     */
    public NSMutableDictionary() {
        super();
    }

    /**
     * Creates a new NSMutableDictionary from parallel arrays of objects and keys.
     * 
     * @param objects
     *            the values of the dictionary.
     * @param keys
     *            the keys of the dictionary.
     */
    public NSMutableDictionary(final V[] objects, final K[] keys) {
        super(objects, keys);
    }

    /**
     * Creates a new NSMutableDictionary from the given map.
     * 
     * @param map
     *            the source map.
     */
    public NSMutableDictionary(final Map<K, V> map) {
        super(map);
    }

    /**
     * Creates a new NSMutableDictionary from parallel arrays of objects and keys.
     * 
     * @param objects
     *            the values of the dictionary.
     * @param keys
     *            the keys of the dictionary.
     */
    public NSMutableDictionary(final NSArray<V> objects, final NSArray<K> keys) {
        super(objects, keys);
    }

    /**
     * Creates a new NSMutableDictionary from another dictionary.
     * 
     * @param dictionary
     *            the source dictionary.
     */
    public NSMutableDictionary(final NSDictionary<K, V> dictionary) {
        super(dictionary);
    }

    /**
     * Creates a new NSMutableDictionary holding a single entry.
     * 
     * @param object
     *            the value of the entry.
     * @param key
     *            the key of the entry.
     */
    public NSMutableDictionary(final V object, final K key) {
        super(object, key);
    }

    /**
     * @see com.gallaren.java.foundations.NSDictionary#_initializeWithCapacity(int)
     */
    @Override
    protected Map<K, V> _initializeWithCapacity(final int capacity) {
        // The new map is installed through _setMap, and its return value is handed back to the
        // caller.
        return this._setMap(new HashMap<K, V>(capacity));
    }

    /**
     * @see com.gallaren.java.foundations.NSObject#_shallowHashCode()
     */
    @Override
    public int _shallowHashCode() {
        // Every instance returns the same shallow hash, taken from the class object, so it does
        // not depend on the entries.
        return NSMutableDictionary.class.hashCode();
    }

    /**
     * @see com.gallaren.java.foundations.NSDictionary#immutableClone()
     */
    @Override
    public NSDictionary<K, V> immutableClone() {
        // The copy is typed as the immutable NSDictionary even though the receiver is mutable.
        return new NSDictionary<K, V>(this);
    }

    /**
     * This method creates a new NSMutableDictionary by allocating memory for the dictionary with capacity objects.
     * 
     * @param capacity
     *            the initial storage size in values not bytes of the new dictionary.
     * @return a new empty NSMutableDictionary.
     */
    public static NSMutableDictionary<Object, Object> dictionaryWithCapacity(int capacity) {
        NSMutableDictionary<Object, Object> result = new NSMutableDictionary();
        // The capacity only sizes the new HashMap; the returned dictionary is still empty.
        result.wrappedDictionary = new HashMap<>(capacity);
        return result;
    }
    
    /**
     * This method creates a new NSMutableDictionary by allocating memory for the dictionary with capacity objects.
     *
     * @param layout the layout
     * @param capacity
     *            the initial storage size in values not bytes of the new dictionary.
     * @return a new empty NSMutableDictionary.
     */
    public static NSMutableDictionary<Object, Object> dictionaryWithCapacity(Class layout, int capacity) {
        NSMutableDictionary<Object, Object> result = new NSMutableDictionary();
        result.wrappedDictionary = new HashMap<>(capacity);
        // The cast assumes MethodInvoker.invoke returns an NSMutableDictionary for the
        // setWrappedDictionary call.
        return (NSMutableDictionary<Object, Object>) MethodInvoker.invoke(result, NSMutableDictionary.class, layout, new NSString("setWrappedDictionary"), result.getWrappedDictionary());
    }
    
    /**
     * This method allocates memory for a newly created mutable dictionary with capacity objects.
     * 
     * @param capacity
     *            the initial storage size in values not bytes of the new dictionary.
     * @return an initialized NSMutableDictionary that may contain more values than specified by capacity.
     */
    public NSMutableDictionary<K, V> initWithCapacity(int capacity) {
        // Any existing entries are discarded. The capacity only sizes the HashMap, and a negative
        // value makes HashMap throw IllegalArgumentException.
        wrappedDictionary = new HashMap<>(capacity);
        return this;
    }

    /**
     * This method allocates memory for a newly created mutable dictionary with capacity objects.
     *
     * @param layout
     *            the layout.
     * @param capacity
     *            the initial storage size in values not bytes of the new dictionary.
     * @return an initialized NSMutableDictionary that may contain more values than specified by capacity.
     */
    public NSMutableDictionary<K, V> initWithCapacity(Class layout, int capacity) {
        wrappedDictionary = new HashMap<>(capacity);
        return (NSMutableDictionary<K,V>) MethodInvoker.invoke(this, NSMutableDictionary.class, layout, new NSString("setWrappedDictionary"), this.getWrappedDictionary());
    }
    
    /**
     * This method initializes a newly allocated dictionary to an empty dictionary.
     * 
     * @return this dictionary, emptied.
     */
    @Override
    public NSMutableDictionary<K, V> init() {
        // Replaces the backing map, so any entries held before are dropped.
        wrappedDictionary = new HashMap<>();
        return this;
    }

    /**
     * This method initializes a newly allocated dictionary to an empty dictionary.
     *
     * @param layout
     *            the layout.
     * @return an initialized empty NSMutableDictionary.
     */
    @Override
    public NSMutableDictionary<K, V> init(Class layout) {
        wrappedDictionary = new HashMap<>();
        return (NSMutableDictionary<K,V>) MethodInvoker.invoke(this, NSMutableDictionary.class, layout, new NSString("setWrappedDictionary"), this.getWrappedDictionary());
    }

    /**
     * This method clears all the values in the dictionary and resets the contents with values from {@code dictionary}.
     * 
     * @param dictionary
     *            the dictionary whose entries replace the current ones.
     */
    public void setDictionary(NSDictionary<? extends K, ? extends V> dictionary) {
        // Assigning the dictionary to itself must not clear it.
        if (dictionary != this) {
            wrappedDictionary.clear();
            wrappedDictionary.putAll(dictionary.getWrappedDictionary());
        }
    }

    /**
     * This method removes from the dictionary all of the values associated with keys contained in {@code other}.
     * 
     * @param other
     *            the array of keys to remove from this dictionary.
     */
    public void removeObjectsForKeys(final NSArray<? extends NSObject> other) {
        // A null array or a null backing list makes this a no-op. Keys with no entry are ignored
        // by HashMap.remove.
        final List<? extends NSObject> otherList = other == null ? null : other.getWrappedList();
        if (otherList == null) {
            return;
        }
        for (int i = 0; i < otherList.size(); i++) {
            removeObjectForKey(other.getWrappedList().get(i));
        }
    }

    /**
     * This method removes the value associated with the given key.
     * 
     * @param key
     *            the key whose mapping is to be removed from the dictionary.
     */
    public void removeObjectForKey(Object key) {
        wrappedDictionary.remove(key);
    }

    /**
     * This method empties the dictionary of its entries.
     */
    public void removeAllObjects() {
        wrappedDictionary.clear();
    }

    /**
     * This method inserts a given key-value pair into the dictionary.
     * 
     * @param value
     *            the value of the mapped entry.
     * @param key
     *            the key of the mapped entry.
     */
    public void setObjectForKey(final V value, final K key) {
        // Null is rejected for both value and key. The value is checked first, so a call with both
        // null reports the null object.
        if (value == null) {
            throw new IllegalArgumentException("Attempt to insert null object into an " + this.getClass().getName() + ".");
        }
        if (key == null) {
            throw new IllegalArgumentException("Attempt to insert null key into an " + this.getClass().getName() + ".");
        }
        wrappedDictionary.put(key, value);
    }

    /**
     * Same as {@link #setObjectForKey(Object, Object)}.
     * 
     * @param object
     *            the object to associated with the key.
     * @param key
     *            the key the object will be added to.
     */
    public void setObjectForKeyedSubscript(final V object, final K key) {
        setObjectForKey(object, key);
    }

    /**
     * @see com.gallaren.java.foundations.NSDictionary#takeValueForKey(java.lang.Object, java.lang.String)
     */
    @Override
    public void takeValueForKey(Object value, String key) {
        // A null value removes the key instead of storing null. The key and value casts are
        // unchecked, so a wrong type only surfaces when an entry is read.
        if (value != null) wrappedDictionary.put((K) new NSString(key), (V)value);
        else wrappedDictionary.remove(new NSString(key));
    }

    /**
     * Same as {@link #setObjectForKey(Object, Object)}.
     * 
     * @param object
     *            the object to associated with the key.
     * @param key
     *            the key the object will be added to.
     */
    public void setValueForKey(final V object, final K key) {
        setObjectForKey(object, key);
    }

    /**
     * This method adds each key-value pair in otherDictionary to the receiver.
     * 
     * @param dictionary
     *            the dictionary of objects to add.
     */
    public void addEntriesFromDictionary(final NSDictionary<? extends K, ? extends V> dictionary) {
        // Checks the whole source before copying anything, so a null key or value anywhere leaves
        // this dictionary unchanged.
        if (dictionary.wrappedDictionary.containsKey(null) || dictionary.wrappedDictionary.containsValue(null)) {
            throw new IllegalArgumentException("Key or value may not be null");
        }
        wrappedDictionary.putAll(dictionary.wrappedDictionary);
    }

    /**
     * This method creates a new empty NSMutableDictionary.
     * 
     * @return a new empty NSMutableDictionary.
     */
    public static <K, V> NSMutableDictionary<K, V> dictionary() {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        result.wrappedDictionary = new HashMap<K, V>();
        return result;
    }

    public static <K, V> NSMutableDictionary<K, V> dictionaryWithDictionary(NSDictionary<K, V> otherDictionary) {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        // The HashMap copy constructor gives the result its own map, so later puts or removes on
        // either dictionary do not affect the other. The key and value objects themselves are
        // shared.
        result.setWrappedDictionary(new HashMap<K, V>(otherDictionary.wrappedDictionary));
        return result;
    }

    public static <K, V> NSMutableDictionary<K, V> dictionaryWithObjectForKey(V newObject, K key) {
        // The key must be an NSObject, or the cast throws ClassCastException. A key that does not
        // conform to NSCopying makes the method return null, not an empty dictionary.
        if (!((NSObject) key).conformsToProtocol(NSCopying.class)) {
            return null;
        }
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        result.wrappedDictionary.put(key, newObject);
        return result;
    }

    public static <K, V> NSMutableDictionary<K, V> dictionaryWithObjectsForKeys(NSArray<V> objectList, NSArray<K> keyList) {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        // Iteration follows the key count, so objectList must hold at least as many elements as
        // keyList. Later duplicate keys overwrite earlier ones.
        for (int i = 0; i < keyList.count(); i++) {
            result.wrappedDictionary.put(keyList.objectAtIndex(i), objectList.objectAtIndex(i));
        }
        return result;
    }

    public static <K, V> NSMutableDictionary<K, V> dictionaryWithObjectsForKeysCount(V[] objects, K[] keys, int count) {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        for (int i = 0; i < count; i++) {
            // Keys that do not conform to NSCopying are skipped silently. count must not exceed
            // either array's length, or indexing throws ArrayIndexOutOfBoundsException.
            if (!((NSObject) keys[i]).conformsToProtocol(NSCopying.class)) {
                continue;
            }
            result.wrappedDictionary.put(keys[i], objects[i]);
        }
        return result;
    }

    public static <K, V> NSMutableDictionary<K, V> dictionaryWithObjectsAndKeys(K...arguments) {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        // Arguments alternate value then key and must be odd in number, the last one being ignored
        // as a terminator. For example, ("a", "k1", "b", "k2", end) gives k1 -> "a" and k2 -> "b".
        // An even count or fewer than two arguments yields an empty dictionary.
        if (arguments.length >= 2 && arguments.length % 2 - 1 == 0) for (int i = 0; i < arguments.length - 1; i += 2) {
            result.wrappedDictionary.put((arguments[i + 1]), ((V) arguments[i]));
        }
        return result;
    }
    public static <K, V> NSMutableDictionary<K, V> dictionaryWithObjectsAndKeys(Class layout, K...arguments) {
        NSMutableDictionary<K, V> result = dictionaryWithObjectsAndKeys(arguments);
        return (NSMutableDictionary<K, V>) MethodInvoker.invoke(result, NSMutableDictionary.class, layout, new NSString("setWrappedDictionary"), result.getWrappedDictionary());
    }

    @Override
    public NSMutableDictionary<K, V> initWithDictionary(NSDictionary<K, V> otherDictionary) {
        // Returns a new dictionary built from the source map, and the receiver is not modified.
        return new NSMutableDictionary<>(otherDictionary.getWrappedDictionary());
    }

    @Override
    public NSMutableDictionary<K, V> initWithDictionary(Class layout, NSDictionary<K, V> otherDictionary) {
        return (NSMutableDictionary<K, V>)super.initWithDictionary(layout, otherDictionary);
    }

    @Override
    public NSMutableDictionary<K, V> initWithDictionaryCopyItems(NSDictionary<K, V> otherDictionary, boolean copyItems) {
        if (copyItems) {
            NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
            result.wrappedDictionary = new NSDictionary<K, V>().initWithDictionaryCopyItems(otherDictionary, true).getWrappedDictionary();
            return result;
        } else {
            return new NSMutableDictionary<K, V>(otherDictionary.getWrappedDictionary());
        }
    }

    @Override
    public NSMutableDictionary<K, V> initWithDictionaryCopyItems(Class layout, NSDictionary<K, V> otherDictionary, boolean copyItems) {
        return (NSMutableDictionary<K, V>) super.initWithDictionaryCopyItems(layout, otherDictionary, copyItems);
    }

    @Override
    public NSMutableDictionary<K, V> initWithObjectsForKeys(NSArray<V> objectList, NSArray<K> keyList) {
        NSMutableDictionary<K, V> resultDictionary = new NSMutableDictionary<K, V>();
        // The sizes are checked before any entry is added. The result is a new dictionary, and the
        // receiver is left unchanged.
        if (keyList.count() != objectList.count()) {
            throw new IllegalArgumentException("NSInvalidArgumentException :: Array lengths do not match.");
        }
        for (int i = 0; i < keyList.count(); i++) {
            resultDictionary.wrappedDictionary.put(keyList.objectAtIndex(i), objectList.objectAtIndex(i));
        }
        return resultDictionary;
    }

    @Override
    public NSMutableDictionary<K, V> initWithObjectsForKeys(Class layout, NSArray<V> objectList, NSArray<K> keyList) {
        return (NSMutableDictionary<K,V>)super.initWithObjectsForKeys(layout, objectList, keyList);
    }

    @Override
    public NSMutableDictionary<K, V> initWithObjectsForKeysCount(V[] objects, K[] keys, int count) {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        // Only the full array lengths are compared. count alone bounds the loop and must not
        // exceed that length.
        if (keys.length != objects.length) {
            throw new IllegalArgumentException("NSInvalidArgumentException :: Array lengths do not match.");
        }
        for (int i = 0; i < count; i++) {
            result.wrappedDictionary.put(keys[i], objects[i]);
        }
        return result;
    }

    @Override
    public NSMutableDictionary<K, V> initWithObjectsForKeysCount(Class layout, V[] objects, K[] keys, int count) {
        return (NSMutableDictionary<K, V>)super.initWithObjectsForKeysCount(layout, objects, keys, count);
    }

    @Override
    public NSMutableDictionary<K, V> initWithObjectsAndKeys(Object...arguments) {
        NSMutableDictionary<K, V> result = new NSMutableDictionary<K, V>();
        // Uses the same value-then-key layout with an odd count and a trailing ignored argument.
        // Unlike the static factory, an even count or fewer than two arguments throws instead of
        // returning an empty dictionary.
        if (arguments.length >= 2 && arguments.length % 2 - 1 == 0) for (int i = 0; i < arguments.length - 1; i += 2) {
            result.wrappedDictionary.put((K) arguments[i + 1], ((V) arguments[i]));
        }
        else {
            throw new IllegalArgumentException("NSInvalidArgumentException :: Array lengths do not match.");
        }
        return result;
    }

    @Override
    public NSMutableDictionary<K, V> initWithObjectsAndKeys(Class layout, Object...arguments) {
        return (NSMutableDictionary<K,V>)super.initWithObjectsAndKeys(layout, arguments);
    }

    public static Object dictionaryWithSharedKeySet(NSSharedKeySet keyset) {
        // A null key set is rejected before its size is read.
        if(keyset == null) throw new IllegalArgumentException("NullArgumentException :: keyset is null.");
        // The shared key set's size is used as the initial capacity. Each key must be a String, or
        // the cast throws ClassCastException, and each key maps to an empty NSString.
        int keysetSize = keyset.sharedKeySet.size();
        NSMutableDictionary dict = dictionaryWithCapacity(keysetSize);
        if(keyset instanceof NSSharedKeySet) {
            Iterator iter = keyset.sharedKeySet.iterator();
            while(iter.hasNext()) {
                dict.wrappedDictionary.put(new NSString((String)iter.next()), new NSString());
            }
            return dict;
        } else throw new IllegalArgumentException("TypeException :: keyset is not NSSharedKeySet");
    }

    @Override
    public void clear() {
        // Delegates so that clear and removeAllObjects stay identical.
        removeAllObjects();
    }

    @Override
    public NSMutableDictionary<K, V> clone() {
        // Returns a mutable copy, so the clone can be changed independently of this dictionary's
        // map.
        return mutableClone();
    }

    @Override
    public boolean isEmpty() {
        return wrappedDictionary.isEmpty();
    }

}
