package com.gallaren.java.foundations;

/**
 * Foundation date (used as a type only so far).
 */
public class NSDate extends NSObject {
}
