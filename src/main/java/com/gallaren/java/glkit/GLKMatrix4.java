/*
 * Each new matrix gets its own identity array. The array constructor and toFloatArray share the
 * array with the caller instead of copying it.
 */
package com.gallaren.java.glkit;

import android.opengl.Matrix;

/**
 * A 4x4 matrix, its 16 floats in m column by column as GL reads them; a new matrix is the identity.
 */
public class GLKMatrix4 {
    public float[] m = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

    public GLKMatrix4() {
    }

    public GLKMatrix4(float[] m) {
        this.m = m;
    }

    public float[] toFloatArray() {
        return m;
    }

    /**
     * left x right: right's transform applied first.
     */
    public static GLKMatrix4 GLKMatrix4Multiply(GLKMatrix4 left, GLKMatrix4 right) {
        // A fresh array is used because multiplyMM's result must not overlap its inputs. For
        // example, translate times scale scales a point first.
        float[] product = new float[16];
        Matrix.multiplyMM(product, 0, left.m, 0, right.m, 0);
        return new GLKMatrix4(product);
    }
}
