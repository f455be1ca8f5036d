/*
 * Holds the two matrices and derives the normal matrix from the current model-view matrix on every
 * call.
 */
package com.gallaren.java.glkit;

/**
 * The projection and model-view matrices, both the identity at first.
 */
public class GLKEffectPropertyTransform extends GLKEffectProperty {
    public GLKMatrix4 projectionMatrix = new GLKMatrix4();
    public GLKMatrix4 modelviewMatrix = new GLKMatrix4();

    /**
     * The inverse transpose of the model-view matrix's upper 3x3, which turns normals into eye
     * space.
     */
    public GLKMatrix3 normalMatrix() {
        float[] a = modelviewMatrix.m;
        // Columns 0, 1 and 2 start at a[0], a[4] and a[8]. Each cross product of two columns,
        // divided by the determinant, is a row of the inverse, so storing it as a column gives the
        // transpose. Uniform scale 2 gives c0 (4, 0, 0) and det 8, hence 0.5 on the diagonal. The
        // translation in a[12..14] is ignored.
        float[] c0 = cross(a, 4, 8), c1 = cross(a, 8, 0), c2 = cross(a, 0, 4);
        // A determinant of 0 makes every entry infinite or NaN.
        float det = a[0] * c0[0] + a[1] * c0[1] + a[2] * c0[2];
        float[] m = new float[9];
        for (int i = 0; i < 3; i++) {
            m[i] = c0[i] / det;
            m[3 + i] = c1[i] / det;
            m[6 + i] = c2[i] / det;
        }
        return new GLKMatrix3(m);
    }

    private static float[] cross(float[] a, int i, int j) {
        return new float[] { a[i + 1] * a[j + 2] - a[i + 2] * a[j + 1], a[i + 2] * a[j] - a[i] * a[j + 2], a[i] * a[j + 1] - a[i + 1] * a[j] };
    }
}
