/*
 * Public fields set directly: a and d start at 1, while b, c, tx and ty start at 0.
 */
package com.gallaren.java.coregraphics;

/**
 * The matrix [a b 0; c d 0; tx ty 1]; a new transform is the identity.
 */
public class CGAffineTransform {

    public float a = 1, b, c, d = 1, tx, ty;

    public CGAffineTransform() {
    }
}
