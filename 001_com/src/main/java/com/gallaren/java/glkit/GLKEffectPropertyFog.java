package com.gallaren.java.glkit;

/**
 * Fog, off at first, and its colour (changed through the vector color() returns).
 */
public class GLKEffectPropertyFog extends GLKEffectProperty {
    private boolean enabled;
    private final GLKVector4 color = new GLKVector4(0, 0, 0, 0);

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public GLKVector4 color() {
        return color;
    }
}
