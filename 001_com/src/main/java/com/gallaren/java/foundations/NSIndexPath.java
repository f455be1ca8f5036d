package com.gallaren.java.foundations;

/**
 * A path of indexes, e.g. section and row (used as a type only so far).
 */
public class NSIndexPath extends NSObject {
}
