/*
 * Declares archiving: encodeWithCoder writes the object's state to a coder, and initWithCoder
 * returns an object restored from one.
 */
package com.gallaren.java.foundations.protocols;

import com.gallaren.java.foundations.NSCoder;

/**
 * The NSCoding protocol: objects that can be archived to and restored from an NSCoder.
 */
public interface NSCoding {
    void encodeWithCoder(NSCoder coder);

    NSCoding initWithCoder(NSCoder decoder);
}
