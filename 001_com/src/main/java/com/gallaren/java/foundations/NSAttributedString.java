package com.gallaren.java.foundations;

/**
 * A string with attributes (used as a type only so far).
 */
public class NSAttributedString extends NSObject {
}
