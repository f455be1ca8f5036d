package com.gallaren.java.corefoundations;

/**
 * A CoreFoundation number object.
 */
public class CFNumberRef extends CFTypeRef {
}
