package com.gallaren.java.foundations;

/**
 * A memory zone; zones are ignored, as in the modern ObjC runtime (used as a type only so far).
 */
public class NSZone {
}
