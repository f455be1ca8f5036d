/*
 * Colour reference over CGColor; the copying constructor ignores its argument.
 */
package com.gallaren.java.coregraphics;

public class CGColorRef  extends CGColor {

    public CGColorRef() {
        super();
    }

    public CGColorRef(int withcolor) {
        super(withcolor);
    }

    public CGColorRef(CGColorRef color) {}
}
