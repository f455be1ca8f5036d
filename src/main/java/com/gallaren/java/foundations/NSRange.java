/*
 * Holds a start location and a length as public longs with no checks; the no-argument constructor
 * gives location 0 and length 0.
 */
package com.gallaren.java.foundations;

/**
 * A range of characters or items: a start location and a length.
 */
public class NSRange extends NSObject {
    public long location;
    public long length;

    public NSRange() {
    }

    public NSRange(long location, long length) {
        this.location = location;
        this.length = length;
    }
}
