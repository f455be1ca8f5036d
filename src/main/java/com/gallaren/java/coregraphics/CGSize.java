/*
 * Mutable float width and height, public for direct writes, with accessors in the Core Graphics
 * call style; the no-argument constructor gives 0 by 0.
 */
package com.gallaren.java.coregraphics;

/**
 * A width and height; fields and accessors read the same values.
 */
public class CGSize {

    public float width;
    public float height;

    public CGSize() {
    }

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }
}
