package com.gallaren.java.foundations;

/**
 * A range of characters or items (used as a type only so far).
 */
public class NSRange extends NSObject {
}
