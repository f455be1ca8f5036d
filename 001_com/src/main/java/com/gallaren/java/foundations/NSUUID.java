package com.gallaren.java.foundations;

/**
 * A universally unique identifier (used as a type only so far).
 */
public class NSUUID extends NSObject {
}
