/*
 * Holds only the shared rebuild flag, which is false until a subclass sets it.
 */
package com.gallaren.java.glkit;

/**
 * Base of the effect's property groups. needShaderUpdate is set when a change needs the effect's
 * program built again; prepareToDraw clears it.
 */
public class GLKEffectProperty {
    public boolean needShaderUpdate;
}
