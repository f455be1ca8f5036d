/*
 * Holds the given array itself, without copying it or checking its length.
 */
package com.gallaren.java.glkit;

/**
 * A 3x3 matrix, its 9 floats in m column by column as GL reads them.
 */
public class GLKMatrix3 {
    public float[] m;

    public GLKMatrix3(float[] m) {
        this.m = m;
    }
}
