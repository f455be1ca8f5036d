package com.gallaren.java.foundations;

/**
 * Mutable variant of {@link NSData}.
 */
public class NSMutableData extends NSData {
}
