package com.gallaren.java.foundations.protocols;

/**
 * The NSFastEnumeration protocol: collections that can be enumerated with for-in.
 */
public interface NSFastEnumeration {
}
