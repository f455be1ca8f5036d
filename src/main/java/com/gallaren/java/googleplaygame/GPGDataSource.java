/*
 * An empty class, serializable-warning suppressed, with no fields or methods.
 */
package com.gallaren.java.googleplaygame;

@SuppressWarnings("serial")
public class GPGDataSource {

}
