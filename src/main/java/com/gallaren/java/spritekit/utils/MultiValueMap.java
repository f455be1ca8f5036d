package com.gallaren.java.spritekit.utils;

import java.util.List;
import java.util.Map;

/**
 * Maps each key to a list of values; the single-value methods below read or write through that
 * list, and getFirst and toSingleValueMap see only its first element.
 */
public interface MultiValueMap<K, V> extends Map<K, List<V>> {

	/**
	 * Return the first value for the given key.
	 *
	 * @param key the key
	 * @return the first value for the specified key, or {@code null}
	 */
	V getFirst(K key);

	/**
	 * Add the given single value to the current list of values for the given
	 * key.
	 *
	 * @param key   the key
	 * @param value the value to be added
	 */
	void add(K key, V value);

	/**
	 * Set the given single value under the given key.
	 *
	 * @param key   the key
	 * @param value the value to set
	 */
	void set(K key, V value);

	/**
	 * Set the given values under their keys.
	 *
	 * @param values the values.
	 */
	void setAll(Map<K, V> values);

	/**
	 * Return a {@link Map} with the first values contained in this {@code MultiValueMap}.
	 *
	 * @return a single value representation of this map
	 */
	Map<K, V> toSingleValueMap();
}
