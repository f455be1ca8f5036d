/*
 * An empty class with no fields or methods.
 */
package com.gallaren.java.googleplaygame;

public class GPGRealTimeDataMode {
}
