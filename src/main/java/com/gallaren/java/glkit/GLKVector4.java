/*
 * Each vector owns a fresh four-float array that callers edit in place.
 */
package com.gallaren.java.glkit;

/**
 * Four floats, in v: x, y, z, w or red, green, blue, alpha.
 */
public class GLKVector4 {
    public float[] v;

    public GLKVector4(float x, float y, float z, float w) {
        v = new float[] { x, y, z, w };
    }
}
