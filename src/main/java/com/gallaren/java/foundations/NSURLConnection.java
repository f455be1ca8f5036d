package com.gallaren.java.foundations;

/**
 * A URL loading connection (used as a type only so far).
 */
public class NSURLConnection extends NSObject {
}
