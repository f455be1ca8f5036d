package com.gallaren.java.foundations;

/**
 * A set of indexes (used as a type only so far).
 */
public class NSIndexSet extends NSObject {
}
