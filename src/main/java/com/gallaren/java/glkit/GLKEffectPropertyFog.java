/*
 * Keeps fog settings in a mix of public fields and accessors, none of which set needShaderUpdate.
 */
package com.gallaren.java.glkit;

/**
 * Fog, off at first, its colour (changed through the vector color() returns) and its density,
 * start and end, GLKit's defaults.
 */
public class GLKEffectPropertyFog extends GLKEffectProperty {
    private boolean enabled;
    private final GLKVector4 color = new GLKVector4(0, 0, 0, 0);
    public float density = 1;
    public float start;
    public float end = 1;

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The same vector is always returned, so the colour is set by writing its v array in place; it
     * starts as transparent black.
     */
    public GLKVector4 color() {
        return color;
    }
}
