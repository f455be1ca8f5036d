/*
 * Colour space reference; both constructors give the default generic RGB space.
 */
package com.gallaren.java.coregraphics;

public class CGColorSpaceRef extends CGColorSpace {

    public CGColorSpaceRef() {
        super();
    }

    public CGColorSpaceRef(CGColorSpaceRef colorspace) {
        super();
    }
}
