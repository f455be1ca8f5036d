/*
 * Reference-type name for CGPath, inheriting its wrapped Path and adding nothing.
 */
package com.gallaren.java.coregraphics;

public class CGPathRef extends CGPath {

    public CGPathRef() {
        super();
    }
}
