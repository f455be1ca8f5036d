package com.gallaren.java.glkit;

/**
 * A texture: its GL name, target and how it combines with the colour (an ordinal of
 * GLKTextureEnvMode, modulate).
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
    private final int envMode = GLKTextureEnvMode.GLKTextureEnvModeModulate.ordinal();
    private int name;

    public int envMode() {
        return envMode;
    }

    public int name() {
        return name;
    }
}
