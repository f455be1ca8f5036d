package com.gallaren.java.foundations;

/**
 * The argument and return types of a method (used as a type only so far).
 */
public class NSMethodSignature extends NSObject {
}
