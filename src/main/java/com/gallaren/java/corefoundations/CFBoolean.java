package com.gallaren.java.corefoundations;

/**
 * A CoreFoundation boolean object.
 */
public class CFBoolean extends CFTypeRef {
}
