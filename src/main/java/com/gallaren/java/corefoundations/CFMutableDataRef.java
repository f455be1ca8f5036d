/*
 * Inherits the byte field and its accessors unchanged; only the type differs from CFDataRef.
 */
package com.gallaren.java.corefoundations;

/**
 * A CFDataRef whose bytes may be replaced by a data consumer.
 */
public class CFMutableDataRef extends CFDataRef {

    public CFMutableDataRef() {
    }
}
