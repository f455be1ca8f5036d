package com.gallaren.java.foundations;

/**
 * A range passed by reference (used as a type only so far).
 */
public class NSRangePointer extends NSRange {
}
