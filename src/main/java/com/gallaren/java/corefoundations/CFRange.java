/*
 * Plain mutable pair of ints whose fields are public, so callers set the location and length
 * directly.
 */
package com.gallaren.java.corefoundations;

/**
 * A location and a length; a location of -1 means not found.
 */
public class CFRange {

    public int loc;
    public int len;

    public CFRange(int loc, int len) {
        this.loc = loc;
        this.len = len;
    }
}
