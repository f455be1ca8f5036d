/*
 * Holds one light's settings for the effect. setEnabled flags a program rebuild only on a real
 * change. The colours and spot direction are edited in place through the returned vectors and
 * raise no flag. The position is converted once, when it is set, using the transform given through
 * setTransform.
 */
package com.gallaren.java.glkit;

import android.opengl.Matrix;

/**
 * One light, off at first; switching it on or off rebuilds the effect's program. The colours
 * and the spot direction (with the spot exponent as w) are changed through the vectors the
 * getters return; setPosition takes the position through the model-view matrix current at that
 * moment into eye space, as GLKit does.
 */
public class GLKEffectPropertyLight extends GLKEffectProperty {

    public enum GLKLightingType {
        GLKLightingTypePerVertex,
        GLKLightingTypePerPixel
    }

    boolean enabled;
    private GLKEffectPropertyTransform transform;
    /**
     * A w of 0 makes this a directional light along +z.
     */
    private GLKVector4 position = new GLKVector4(0, 0, 1, 0);
    private final GLKVector4 ambientColor = new GLKVector4(0, 0, 0, 1);
    private final GLKVector4 diffuseColor = new GLKVector4(1, 1, 1, 1);
    private final GLKVector4 specularColor = new GLKVector4(1, 1, 1, 1);
    private final GLKVector4 spotDirection = new GLKVector4(0, 0, -1, 0);

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;

        needShaderUpdate = true;
    }

    public void setTransform(GLKEffectPropertyTransform transform) {
        this.transform = transform;
    }

    public void setPosition(GLKVector4 position) {
        // Working on a copy leaves the caller's vector untouched and gives multiplyMV a result
        // array separate from its input. Example: a model-view that moves by z -5 takes (0, 0, 1,
        // 1) to (0, 0, -4, 1). A direction with w 0 ignores the translation.
        float[] eye = position.v.clone();
        if (transform != null) {
            Matrix.multiplyMV(eye, 0, transform.modelviewMatrix.m, 0, position.v, 0);
        }
        // Later changes to the model-view matrix do not move this stored position, so call
        // setPosition again after changing it.
        this.position = new GLKVector4(eye[0], eye[1], eye[2], eye[3]);
    }

    public GLKVector4 getPosition() {
        return position;
    }

    public GLKVector4 getAmbientColor() {
        return ambientColor;
    }

    public GLKVector4 getDiffuseColor() {
        return diffuseColor;
    }

    public GLKVector4 getSpecularColor() {
        return specularColor;
    }

    public GLKVector4 getSpotDirection() {
        return spotDirection;
    }
}
