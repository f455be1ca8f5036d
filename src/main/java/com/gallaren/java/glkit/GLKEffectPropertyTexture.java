/*
 * Tracks a texture's settings and decides when the effect's program must be rebuilt. setEnvMode
 * flags a change at once. enabled and target are public fields, compared against saved copies when
 * flagChanges runs.
 */
package com.gallaren.java.glkit;

/**
 * A texture: its GL name, target and how it combines with the colour (an ordinal of
 * GLKTextureEnvMode, modulate at first); a changed env mode rebuilds the effect's program.
 * A change to enabled or target, set directly, rebuilds it at the next prepareToDraw.
 */
public class GLKEffectPropertyTexture extends GLKEffectProperty {

    public enum GLKTextureTarget {
        GLKTextureTarget2D,
        GLKTextureTargetCubeMap
    }

    public enum GLKTextureEnvMode {
        GLKTextureEnvModeReplace,
        GLKTextureEnvModeModulate,
        GLKTextureEnvModeDecal
    }

    public boolean enabled = true;
    public GLKTextureTarget target = GLKTextureTarget.GLKTextureTarget2D;
    /**
     * Stored as the enum ordinal in declaration order: 0 replace, 1 modulate, 2 decal. Reordering
     * the enum would change what stored values mean.
     */
    private int envMode = GLKTextureEnvMode.GLKTextureEnvModeModulate.ordinal();
    /**
     * The GL texture name, 0 until setName is called.
     */
    private int name;
    /**
     * These snapshots start equal to the fields, so an untouched texture never flags. Example: set
     * enabled to false, and flagChanges sets the flag and saves false; a second call with no
     * changes does nothing.
     */
    private boolean builtEnabled = enabled;
    private GLKTextureTarget builtTarget = target;

    public int envMode() {
        return envMode;
    }

    public void setEnvMode(int envMode) {
        // Setting the same mode again leaves the flag alone.
        if (this.envMode == envMode) {
            return;
        }
        this.envMode = envMode;

        needShaderUpdate = true;
    }

    /**
     * Flags a rebuild, as a light's setEnabled does, when enabled or target changed since the last call.
     */
    void flagChanges() {
        if (builtEnabled != enabled || builtTarget != target) {
            builtEnabled = enabled;
            builtTarget = target;
            needShaderUpdate = true;
        }
    }

    public int name() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }
}
