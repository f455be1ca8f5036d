/*
 * Holds the surface colours as fixed vectors edited in place through their getters, plus shininess
 * as a public field. None of them set needShaderUpdate.
 */
package com.gallaren.java.glkit;

/**
 * The surface's colours, changed through the vectors the getters return, and its shininess; the
 * defaults are GLKit's.
 */
public class GLKEffectPropertyMaterial extends GLKEffectProperty {
    /**
     * Defaults are ambient 0.2 grey, diffuse 0.8 grey, specular and emissive black, all opaque;
     * shininess starts at 0.
     */
    private final GLKVector4 ambientColor = new GLKVector4(0.2F, 0.2F, 0.2F, 1);
    private final GLKVector4 diffuseColor = new GLKVector4(0.8F, 0.8F, 0.8F, 1);
    private final GLKVector4 specularColor = new GLKVector4(0, 0, 0, 1);
    private final GLKVector4 emissiveColor = new GLKVector4(0, 0, 0, 1);
    public float shininess;

    public GLKVector4 ambientColor() {
        return ambientColor;
    }

    public GLKVector4 diffuseColor() {
        return diffuseColor;
    }

    public GLKVector4 specularColor() {
        return specularColor;
    }

    public GLKVector4 emissiveColor() {
        return emissiveColor;
    }
}
