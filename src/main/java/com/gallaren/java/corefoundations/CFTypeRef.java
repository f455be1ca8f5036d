/*
 * Empty common supertype, so any CoreFoundation reference can be passed where a CFTypeRef is
 * wanted.
 */
package com.gallaren.java.corefoundations;

/**
 * Base of every CoreFoundation and CoreGraphics reference type.
 */
public class CFTypeRef {

    public CFTypeRef() {
    }
}
