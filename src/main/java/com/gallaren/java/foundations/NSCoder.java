package com.gallaren.java.foundations;

/**
 * Archiver/unarchiver passed to NSCoding (used as a type only so far).
 */
public class NSCoder extends NSObject {
}
