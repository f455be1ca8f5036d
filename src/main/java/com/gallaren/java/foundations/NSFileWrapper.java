package com.gallaren.java.foundations;

/**
 * A file-system node held in memory (used as a type only so far).
 */
public class NSFileWrapper extends NSObject {
}
