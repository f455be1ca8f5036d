/*
 * Builds a GLSL ES 2.0 program whose variant is picked by #define lines that reflect the active
 * lights, material, textures and colour options, and then uploads the uniforms for each draw.
 * Optional features are created lazily by their getters and recorded in the effects list, and each
 * creation or relevant setter raises _needShaderUpdate. prepareToDraw checks that flag and every
 * property's own needShaderUpdate; if any is set it calls loadShaders, which compiles both stages
 * via compileShader, binds attributes, links via linkProgram and caches uniform locations. It then
 * binds the program and sends matrices, colours, lights, textures and fog. init must run first,
 * since it creates the transform that the light getters and prepareToDraw read.
 */
package com.gallaren.java.glkit;

import android.opengl.GLES20;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSBundle;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSMutableString;
import com.gallaren.java.foundations.NSString;

/**
 * Owns one GL program handle plus the feature state that selects its variant; every GLES20 call
 * acts on the GL context current on the calling thread.
 */
public class GLKBaseEffectTemp {
    /**
     * Ordinals are the fixed vertex attribute locations bound before linking: position 0, normal
     * 1, color 2, texcoord0 3, texcoord1 4. NUM_ATTRIBUTES, with ordinal 5, only counts them, so
     * vertex arrays must be fed at these same indices.
     */
    public enum AttributeIndex {
        ATTRIB_POSITION, ATTRIB_NORMAL, ATTRIB_COLOR, ATTRIB_TEXCOORD0, ATTRIB_TEXCOORD1, NUM_ATTRIBUTES

    }

    /**
     * Ordinals index the uniforms cache; NUM_UNIFORMS is last, so its ordinal, 32, equals the
     * number of real entries and sizes the array. A new uniform must go before NUM_UNIFORMS and
     * needs its own lookup in loadShaders.
     */
    public enum UniformIndex {
        UNIFORM_MODELVIEWPROJECTION,
        UNIFORM_MODELVIEW,
        UNIFORM_NORMAL,
        UNIFORM_CONSTANT_COLOR,
        UNIFORM_COLOR_AMBIENT,
        UNIFORM_LIGHT0_POSITION,
        UNIFORM_LIGHT0_AMBIENT,
        UNIFORM_LIGHT0_DIFFUSE,
        UNIFORM_LIGHT0_SPECULAR,
        UNIFORM_LIGHT0_SPOTDIRECTION_EXPONENT,
        UNIFORM_LIGHT0_ATTENUATION_CUTOFF,
        UNIFORM_LIGHT1_POSITION,
        UNIFORM_LIGHT1_AMBIENT,
        UNIFORM_LIGHT1_DIFFUSE,
        UNIFORM_LIGHT1_SPECULAR,
        UNIFORM_LIGHT1_SPOTDIRECTION_EXPONENT,
        UNIFORM_LIGHT1_ATTENUATION_CUTOFF,
        UNIFORM_LIGHT2_POSITION,
        UNIFORM_LIGHT2_AMBIENT,
        UNIFORM_LIGHT2_DIFFUSE,
        UNIFORM_LIGHT2_SPECULAR,
        UNIFORM_LIGHT2_SPOTDIRECTION_EXPONENT,
        UNIFORM_LIGHT2_ATTENUATION_CUTOFF,
        UNIFORM_MATERIAL_AMBIENT,
        UNIFORM_MATERIAL_DIFFUSE,
        UNIFORM_MATERIAL_SPECULAR,
        UNIFORM_MATERIAL_EMISSIVE,
        UNIFORM_MATERIAL_SHININESS,
        UNIFORM_SAMPLER0,
        UNIFORM_SAMPLER1,
        UNIFORM_FOG_COLOR,
        UNIFORM_DENSITY_START_END,
        NUM_UNIFORMS,
    }

    /**
     * One location per UniformIndex, refreshed after each successful link; a slot holds -1 when
     * the linked variant has no active uniform of that name, which is what glGetUniformLocation
     * returns. Before the first link every slot is 0.
     */
    int[] uniforms = new int[UniformIndex.NUM_UNIFORMS.ordinal()];
    /**
     * GL program handle; 0 means no program, which loadShaders leaves after a link failure and
     * which makes prepareToDraw skip all GL work.
     */
    public int _program;
    /**
     * Every property created for this effect, in creation order; prepareToDraw scans it for
     * needShaderUpdate. initProperties replaces the list built by this initializer.
     */
    private NSMutableArray<GLKEffectProperty> effects = new NSMutableArray<>();

    /**
     * Set whenever the defines emitted by compileShader may change; cleared only in prepareToDraw
     * after a rebuild.
     */
    boolean _needShaderUpdate;
    private boolean _lightModelTwoSided;
    private boolean _useConstantColor;
    private boolean _colorMaterialEnabled;
    /**
     * Handed to each light when the light is created; its matrices feed the MVP, modelview and
     * normal-matrix uniforms.
     */
    public GLKEffectPropertyTransform transform;
    private GLKEffectPropertyLight light0;
    private GLKEffectPropertyLight light1;
    private GLKEffectPropertyLight light2;
    /**
     * Sent as u_color_ambient whenever the linked program has that uniform; initProperties sets it
     * to opaque white.
     */
    public GLKVector4 lightModelAmbientColor;
    private GLKEffectPropertyMaterial material;
    private GLKEffectPropertyTexture texture2d0;
    private GLKEffectPropertyTexture texture2d1;
    private boolean fogEnabled;
    private GLKEffectPropertyFog fog;
    private GLKEffectPropertyLight.GLKLightingType lightingType;
    /**
     * Only element 0 is read: when it is the same object as texture2d1, compileShader emits
     * MY_TEXTURE_ORDER and takes the env mode from texture2d0 instead of texture2d1.
     */
    public NSArray<GLKEffectPropertyTexture> textureOrder;
    public NSString label;
    /**
     * Sent as u_color_constant only while _useConstantColor is true; starts as opaque white.
     */
    public GLKVector4 constantColor;

    public GLKEffectPropertyTransform transform() {
        return transform;
    }

    /**
     * Lights that already exist keep the transform they were given at creation; only the MVP,
     * modelview and normal uploads follow the new one.
     */
    public void setTransform(GLKEffectPropertyTransform transform) {
        this.transform = transform;
    }

    /**
     * Toggles MY_CONSTANT_COLOR, which also decides whether a_color is bound; an unchanged value
     * returns early so no rebuild is scheduled.
     */
    public void setUseConstantColor(boolean useConstantColor) {
        if (_useConstantColor == useConstantColor) {
            return;
        }
        _useConstantColor = useConstantColor;

        _needShaderUpdate = true;
    }


    /**
     * Toggles MY_COLOR_MATERIAL; as with the constant colour, only a real change schedules a
     * rebuild.
     */
    public void setColorMaterialEnabled(boolean colorMaterialEnabled) {
        if (_colorMaterialEnabled == colorMaterialEnabled) {
            return;
        }
        _colorMaterialEnabled = colorMaterialEnabled;

        _needShaderUpdate = true;
    }


    /**
     * Creates light 0 on the first call and returns the same instance afterwards. Creation adds it
     * to effects and schedules a rebuild, but the light reaches the shader (MY_LIGHT0, a_normal
     * and its uniforms) only while its enabled flag is true.
     */
    public GLKEffectPropertyLight light0() {
        if (light0 == null) {
            GLKEffectPropertyLight effectPropertyLight = new GLKEffectPropertyLight();
            // Passes the current transform reference, so this getter must run after init or the
            // light receives null.
            effectPropertyLight.setTransform(transform);
            light0 = effectPropertyLight;
            effects.addObject(effectPropertyLight);
            _needShaderUpdate = true;
        }
        return light0;

    }

    /**
     * Same lazy pattern as light0, feeding MY_LIGHT1 and the LIGHT1 uniform slots.
     */
    public GLKEffectPropertyLight light1() {
        if (light1 == null) {
            GLKEffectPropertyLight effectPropertyLight = new GLKEffectPropertyLight();
            effectPropertyLight.setTransform(transform);
            light1 = effectPropertyLight;
            effects.addObject(effectPropertyLight);
            _needShaderUpdate = true;
        }
        return light1;

    }

    /**
     * Same lazy pattern as light0, feeding MY_LIGHT2 and the LIGHT2 uniform slots.
     */
    public GLKEffectPropertyLight light2() {
        if (light2 == null) {
            GLKEffectPropertyLight effectPropertyLight = new GLKEffectPropertyLight();
            effectPropertyLight.setTransform(transform);
            light2 = effectPropertyLight;
            effects.addObject(effectPropertyLight);
            _needShaderUpdate = true;
        }
        return light2;

    }

    /**
     * Unlike lights and textures, the material needs no enabled flag: once it exists,
     * compileShader emits MY_MATERIAL and prepareToDraw uploads all five material uniforms.
     */
    public GLKEffectPropertyMaterial material() {
        if (material == null) {
            GLKEffectPropertyMaterial effectPropertyMaterial = new GLKEffectPropertyMaterial();
            material = effectPropertyMaterial;
            effects.addObject(effectPropertyMaterial);
            _needShaderUpdate = true;
        }
        return material;
    }

    /**
     * Lazily created texture for unit 0; it affects the defines and bindings only while enabled,
     * and its target selects 2D or cube-map handling in both compileShader and prepareToDraw.
     */
    public GLKEffectPropertyTexture texture2d0() {
        if (texture2d0 == null) {
            GLKEffectPropertyTexture texture = new GLKEffectPropertyTexture();
            texture2d0 = texture;
            effects.addObject(texture);
            _needShaderUpdate = true;
        }
        return texture2d0;


    }

    /**
     * Same pattern for unit 1, which is bound to GL_TEXTURE1 and u_sampler1.
     */
    public GLKEffectPropertyTexture texture2d1() {
        if (texture2d1 == null) {
            GLKEffectPropertyTexture texture = new GLKEffectPropertyTexture();
            texture2d1 = texture;
            effects.addObject(texture);
            _needShaderUpdate = true;
        }
        return texture2d1;


    }

    /**
     * Creation schedules a rebuild, yet compileShader emits no fog define, so the fog's state only
     * changes the uniforms sent by prepareToDraw.
     */
    public GLKEffectPropertyFog fog() {
        if (fog == null) {
            GLKEffectPropertyFog effectPropertyFog = new GLKEffectPropertyFog();
            fog = effectPropertyFog;
            effects.addObject(effectPropertyFog);
            _needShaderUpdate = true;
        }
        return fog;


    }

    /**
     * Resets every field to its default and starts a fresh effects list (capacity 8) holding only
     * a new transform. _needShaderUpdate starts true, so the first prepareToDraw builds the
     * program.
     */
    public void initProperties() {
        effects = (NSMutableArray<GLKEffectProperty>) new NSMutableArray<GLKEffectProperty>().initWithCapacity(8);
        _program = 0;
        _needShaderUpdate = true;
        _colorMaterialEnabled = false;
        _lightModelTwoSided = false;
        // Constant colour is on by default, so a fresh effect compiles with MY_CONSTANT_COLOR and
        // binds no a_color attribute.
        _useConstantColor = true;
        GLKEffectPropertyTransform transform = new GLKEffectPropertyTransform();
        this.transform = transform;
        effects.addObject(transform);
        light0 = null;
        light1 = null;
        light2 = null;
        lightingType = GLKEffectPropertyLight.GLKLightingType.GLKLightingTypePerVertex;
        lightModelAmbientColor = new GLKVector4(1, 1, 1, 1);
        material = null;
        texture2d0 = null;
        texture2d1 = null;
        textureOrder = null;
        constantColor = new GLKVector4(1, 1, 1, 1);
        fog = null;
        fogEnabled = false;
        label = null;


    }

    /**
     * Rebuilds the program for the current state and returns true only after a successful link.
     * The order is: delete the old program, create a new one, compile both stages, attach them,
     * bind attributes, link, read uniform locations, then detach and delete the shaders. Attribute
     * binding uses the same tests as compileShader, so each bound name matches a define.
     */
    public boolean loadShaders() {
        // One-element arrays act as out-parameters, letting compileShader hand back a shader
        // handle alongside its boolean result.
        int vertShader[] = new int[1], fragShader[] = new int[1];

        // Create shader program.
        if (_program != 0) {
            // The previous variant is deleted before a new one is created, so this effect holds at
            // most one program at a time.
            GLES20.glDeleteProgram(_program);
            _program = 0;
        }
        _program = GLES20.glCreateProgram();


        // Both stages are read from this one resource; compileShader tells them apart by
        // prepending MY_GL_VERTEX_SHADER or MY_GL_FRAGMENT_SHADER.
        NSString path = NSBundle.mainBundle().pathForResourceOfType(new NSString("Shaders"), new NSString("glsl"));

        // When this fails, compileShader has already deleted the shader it created.
        if (!compileShader(vertShader, GLES20.GL_VERTEX_SHADER, path)) {
            return false;
        }

        if (!compileShader(fragShader, GLES20.GL_FRAGMENT_SHADER, path)) {
            return false;
        }


        // Attach vertex shader to program.
        GLES20.glAttachShader(_program, vertShader[0]);

        // Attach fragment shader to program.
        GLES20.glAttachShader(_program, fragShader[0]);


        // Bind attribute locations.
        // This needs to be done prior to linking.
        GLES20.glBindAttribLocation(_program, AttributeIndex.ATTRIB_POSITION.ordinal(), "a_position");
        // a_normal is bound only for lighting; this test mirrors the MY_LIGHT0, MY_LIGHT1 and
        // MY_LIGHT2 defines.
        if ((this.light0 != null && this.light0.enabled) ||
                (this.light1 != null && this.light1.enabled) ||
                (this.light2 != null && this.light2.enabled)) {
            GLES20.glBindAttribLocation(_program, AttributeIndex.ATTRIB_NORMAL.ordinal(), "a_normal");
        }
        // a_color is declared whenever MY_CONSTANT_COLOR is off, and then carries the vertex
        // colour, with or without a material.
        if (!_useConstantColor) {
            GLES20.glBindAttribLocation(_program, AttributeIndex.ATTRIB_COLOR.ordinal(), "a_color");
        }
        // The texcoord attributes follow MY_TEXCOORD0 and MY_TEXCOORD1, which need the texture to
        // be both present and enabled.
        if (this.texture2d0 != null && this.texture2d0.enabled) {
            GLES20.glBindAttribLocation(_program, AttributeIndex.ATTRIB_TEXCOORD0.ordinal(), "a_texcoord0");
        }
        if (this.texture2d1 != null && this.texture2d1.enabled) {
            GLES20.glBindAttribLocation(_program, AttributeIndex.ATTRIB_TEXCOORD1.ordinal(), "a_texcoord1");
        }

        // Link program.
        if (!linkProgram(_program)) {

            // On link failure both shaders and the program are deleted and _program is left at 0,
            // so prepareToDraw skips every uniform upload.
            if (vertShader[0] != 0) {
                GLES20.glDeleteShader(vertShader[0]);
                vertShader[0] = 0;
            }

            if (fragShader[0] != 0) {
                GLES20.glDeleteShader(fragShader[0]);
                fragShader[0] = 0;
            }

            if (_program != 0) {
                GLES20.glDeleteProgram(_program);
                _program = 0;
            }

            return false;
        }
        // Get uniform locations.
        uniforms[UniformIndex.UNIFORM_MODELVIEWPROJECTION.ordinal()] = GLES20.glGetUniformLocation(_program, "u_modelviewprojection");
        // Every UniformIndex entry is looked up whatever the variant; names absent from the linked
        // program yield -1.
        uniforms[UniformIndex.UNIFORM_MODELVIEW.ordinal()] = GLES20.glGetUniformLocation(_program, "u_modelview");
        uniforms[UniformIndex.UNIFORM_NORMAL.ordinal()] = GLES20.glGetUniformLocation(_program, "u_normal");
        uniforms[UniformIndex.UNIFORM_CONSTANT_COLOR.ordinal()] = GLES20.glGetUniformLocation(_program, "u_color_constant");
        uniforms[UniformIndex.UNIFORM_COLOR_AMBIENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_color_ambient");

        uniforms[UniformIndex.UNIFORM_MATERIAL_AMBIENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_material_ambient");
        uniforms[UniformIndex.UNIFORM_MATERIAL_DIFFUSE.ordinal()] = GLES20.glGetUniformLocation(_program, "u_material_diffuse");
        uniforms[UniformIndex.UNIFORM_MATERIAL_SPECULAR.ordinal()] = GLES20.glGetUniformLocation(_program, "u_material_specular");
        uniforms[UniformIndex.UNIFORM_MATERIAL_EMISSIVE.ordinal()] = GLES20.glGetUniformLocation(_program, "u_material_emissive");
        uniforms[UniformIndex.UNIFORM_MATERIAL_SHININESS.ordinal()] = GLES20.glGetUniformLocation(_program, "u_material_shininess");
        uniforms[UniformIndex.UNIFORM_LIGHT0_POSITION.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light0_position");
        uniforms[UniformIndex.UNIFORM_LIGHT0_AMBIENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light0_ambient");
        uniforms[UniformIndex.UNIFORM_LIGHT0_DIFFUSE.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light0_diffuse");
        uniforms[UniformIndex.UNIFORM_LIGHT0_SPECULAR.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light0_specular");
        uniforms[UniformIndex.UNIFORM_LIGHT0_SPOTDIRECTION_EXPONENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light0_spotdirection_exponent");
        uniforms[UniformIndex.UNIFORM_LIGHT0_ATTENUATION_CUTOFF.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light0_attenuation_cutoff");
        uniforms[UniformIndex.UNIFORM_LIGHT1_POSITION.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light1_position");
        uniforms[UniformIndex.UNIFORM_LIGHT1_AMBIENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light1_ambient");
        uniforms[UniformIndex.UNIFORM_LIGHT1_DIFFUSE.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light1_diffuse");
        uniforms[UniformIndex.UNIFORM_LIGHT1_SPECULAR.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light1_specular");
        uniforms[UniformIndex.UNIFORM_LIGHT1_SPOTDIRECTION_EXPONENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light1_spotdirection_exponent");
        uniforms[UniformIndex.UNIFORM_LIGHT1_ATTENUATION_CUTOFF.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light1_attenuation_cutoff");
        uniforms[UniformIndex.UNIFORM_LIGHT2_POSITION.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light2_position");
        uniforms[UniformIndex.UNIFORM_LIGHT2_AMBIENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light2_ambient");
        uniforms[UniformIndex.UNIFORM_LIGHT2_DIFFUSE.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light2_diffuse");
        uniforms[UniformIndex.UNIFORM_LIGHT2_SPECULAR.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light2_specular");
        uniforms[UniformIndex.UNIFORM_LIGHT2_SPOTDIRECTION_EXPONENT.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light2_spotdirection_exponent");
        uniforms[UniformIndex.UNIFORM_LIGHT2_ATTENUATION_CUTOFF.ordinal()] = GLES20.glGetUniformLocation(_program, "u_light2_attenuation_cutoff");
        // prepareToDraw points these samplers at texture units 0 and 1.
        uniforms[UniformIndex.UNIFORM_SAMPLER0.ordinal()] = GLES20.glGetUniformLocation(_program, "u_sampler0");
        uniforms[UniformIndex.UNIFORM_SAMPLER1.ordinal()] = GLES20.glGetUniformLocation(_program, "u_sampler1");
        uniforms[UniformIndex.UNIFORM_FOG_COLOR.ordinal()] = GLES20.glGetUniformLocation(_program, "u_fog_color");
        uniforms[UniformIndex.UNIFORM_DENSITY_START_END.ordinal()] = GLES20.glGetUniformLocation(_program, "u_density_start_end");

        // Release vertex and fragment shaders.
        if (vertShader[0] != 0) {
            // GL allows detaching and deleting shaders after a successful link; the linked program
            // stays usable without them.
            GLES20.glDetachShader(_program, vertShader[0]);
            GLES20.glDeleteShader(vertShader[0]);
        }
        if (fragShader[0] != 0) {
            GLES20.glDetachShader(_program, fragShader[0]);
            GLES20.glDeleteShader(fragShader[0]);
        }

        return true;
    }

    /**
     * Builds the source as a header of #define lines followed by the file contents, compiles it,
     * and stores the handle in shader[0]. Returns false when compilation fails, with the shader
     * already deleted. For example, a vertex shader with the default constant colour and an
     * enabled light0 gets MY_GL_VERTEX_SHADER, MY_CONSTANT_COLOR and MY_LIGHT0 defined, in that
     * order, before the file text.
     */
    public boolean compileShader(int[] shader, int type, NSString file) {
        String source;

        NSMutableString hdrString;
        if (type == GLES20.GL_VERTEX_SHADER) {
            hdrString = NSMutableString.stringWithString(new NSString("#define MY_GL_VERTEX_SHADER\n"));
        } else {
            hdrString = NSMutableString.stringWithString(new NSString("#define MY_GL_FRAGMENT_SHADER\n"));
        }
        if (_useConstantColor) {
            hdrString.appendString(new NSString("#define MY_CONSTANT_COLOR\n"));
        }
        if (_colorMaterialEnabled) {
            hdrString.appendString(new NSString("#define MY_COLOR_MATERIAL\n"));
        }

        // The material's presence alone selects this define.
        if (this.material != null) {
            hdrString.appendString(new NSString("#define MY_MATERIAL\n"));
        }
        if (this.light0 != null && this.light0.enabled) {
            hdrString.appendString(new NSString("#define MY_LIGHT0\n"));
        }
        if (this.light1 != null && this.light1.enabled) {
            hdrString.appendString(new NSString("#define MY_LIGHT1\n"));
        }
        if (this.light2 != null && this.light2.enabled) {
            hdrString.appendString(new NSString("#define MY_LIGHT2\n"));
        }
        if (this.texture2d0 != null && this.texture2d0.enabled) {
            hdrString.appendString(new NSString("#define MY_TEXCOORD0\n"));
            // Only a cube-map target adds the cube define; any other target keeps 2D sampling.
            if (this.texture2d0.target == GLKEffectPropertyTexture.GLKTextureTarget.GLKTextureTargetCubeMap) {
                hdrString.appendString(new NSString("#define MY_TEXTURE0_CUBE\n"));
            }
        }
        if (this.texture2d1 != null && this.texture2d1.enabled) {
            hdrString.appendString(new NSString("#define MY_TEXCOORD1\n"));
            if (this.texture2d1.target == GLKEffectPropertyTexture.GLKTextureTarget.GLKTextureTargetCubeMap) {
                hdrString.appendString(new NSString("#define MY_TEXTURE1_CUBE\n"));
            }
        }
        // When textureOrder starts with texture2d1, the replace and decal tests look at
        // texture2d0; otherwise they look at texture2d1. envMode() is compared against the enum
        // ordinals. Example: textureOrder starting with texture2d1 and texture2d0 in replace mode
        // yields MY_TEXTURE_ORDER plus MY_TEXTURE_REPLACE.
        if (this.textureOrder != null && this.textureOrder.objectAtIndex(0).equals(this.texture2d1)) {
            hdrString.appendString(new NSString("#define MY_TEXTURE_ORDER\n"));
            if (this.texture2d0 != null && this.texture2d0.envMode() == GLKEffectPropertyTexture.GLKTextureEnvMode.GLKTextureEnvModeReplace.ordinal()) {
                hdrString.appendString(new NSString("#define MY_TEXTURE_REPLACE\n"));
            }
            if (this.texture2d0 != null && this.texture2d0.envMode() == GLKEffectPropertyTexture.GLKTextureEnvMode.GLKTextureEnvModeDecal.ordinal()) {
                hdrString.appendString(new NSString("#define MY_TEXTURE_DECAL\n"));
            }
        } else {
            if (this.texture2d1 != null && this.texture2d1.envMode() == GLKEffectPropertyTexture.GLKTextureEnvMode.GLKTextureEnvModeReplace.ordinal()) {
                hdrString.appendString(new NSString("#define MY_TEXTURE_REPLACE\n"));
            }
            if (this.texture2d1 != null && this.texture2d1.envMode() == GLKEffectPropertyTexture.GLKTextureEnvMode.GLKTextureEnvModeDecal.ordinal()) {
                hdrString.appendString(new NSString("#define MY_TEXTURE_DECAL\n"));
            }
        }

        // The defines go before the file contents so every conditional block in the file sees
        // them.
        hdrString.appendString(NSString.stringWithContentsOfFile(file));

        // Turns each literal "/n" pair in the combined text into a real newline before compiling.
        hdrString.setWrappedString(hdrString.getWrappedString().replaceAll("/n", "\n"));
        source = hdrString.UTF8String();
        if (source == null) {
            System.out.println("Failed to load vertex shader");
            return false;
        }

        // The shader object is created only after the source is known to be non-null, so the early
        // return leaves no GL object behind.
        shader[0] = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader[0], source);
        GLES20.glCompileShader(shader[0]);

        int[] status = new int[1];
        int offset = 0;
        GLES20.glGetShaderiv(shader[0], GLES20.GL_COMPILE_STATUS, status, offset);
        // A status of 0 (GL_FALSE) means compilation failed; the shader is deleted here so the
        // caller has nothing to clean up.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader[0]);
            return false;
        }

        return true;
    }

    /**
     * Links prog and reports success only when GL_LINK_STATUS equals 1 (GL_TRUE).
     */
    public boolean linkProgram(int prog) {
        int offset = 0;
        GLES20.glGetProgramInfoLog(prog);
        GLES20.glLinkProgram(prog);

        int[] link_status = new int[1];
        GLES20.glGetProgramInfoLog(prog);
        GLES20.glGetProgramiv(prog, GLES20.GL_LINK_STATUS, link_status, offset);

        if (link_status[0] != 1) {
            return false;
        }
        return true;
    }

    /**
     * Must be called after construction; returns this so construction and init can be chained.
     */
    public GLKBaseEffectTemp init() {
        this.initProperties();
        return this;
    }


    /**
     * Call once per draw with the GL context current. It rebuilds the program if any change was
     * flagged, then binds it and uploads the uniforms for the current state; nothing is sent while
     * _program is 0.
     */
    public void prepareToDraw() {
        // These calls come before the scan below, so any needShaderUpdate they set is acted on in
        // this same call.
        if (texture2d0 != null) {
            texture2d0.flagChanges();
        }
        if (texture2d1 != null) {
            texture2d1.flagChanges();
        }
        // One flagged property is enough to trigger a rebuild, so the loop stops at the first.
        for (GLKEffectProperty property : effects) {
            if (property.needShaderUpdate) {
                _needShaderUpdate = true;
                break;
            }
        }
        if (_needShaderUpdate) {
            this.loadShaders();
            _needShaderUpdate = false;

            // Property flags are cleared together with the effect's own, so the next call does not
            // rebuild again for the same change.
            for (GLKEffectProperty property : effects) {
                property.needShaderUpdate = false;
            }
        }

        if (_program != 0) {
            GLES20.glUseProgram(_program);
            // The MVP is computed on the CPU each call as projection times modelview; OpenGL ES
            // 2.0 requires the transpose argument to be false.
            int modelviewProjectionUniform = uniforms[UniformIndex.UNIFORM_MODELVIEWPROJECTION.ordinal()];
            GLES20.glUniformMatrix4fv(
                    modelviewProjectionUniform,
                    1,
                    false,
                    GLKMatrix4.GLKMatrix4Multiply(transform.projectionMatrix, transform.modelviewMatrix).toFloatArray(),
                    0);

            // The -1 checks skip uniforms that the linked variant does not declare.
            if (uniforms[UniformIndex.UNIFORM_MODELVIEW.ordinal()] != -1) {
                GLES20.glUniformMatrix4fv(uniforms[UniformIndex.UNIFORM_MODELVIEW.ordinal()], 1, false, transform.modelviewMatrix.toFloatArray(), 0);
            }
            if (uniforms[UniformIndex.UNIFORM_NORMAL.ordinal()] != -1) {
                GLES20.glUniformMatrix3fv(uniforms[UniformIndex.UNIFORM_NORMAL.ordinal()], 1, false, transform.normalMatrix().m, 0);
            }
            // Guarded by the flag as well as the location, matching when MY_CONSTANT_COLOR is
            // defined.
            if (_useConstantColor && uniforms[UniformIndex.UNIFORM_CONSTANT_COLOR.ordinal()] != -1) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_CONSTANT_COLOR.ordinal()], 1, constantColor.v, 0);
            }
            if (uniforms[UniformIndex.UNIFORM_COLOR_AMBIENT.ordinal()] != -1) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_COLOR_AMBIENT.ordinal()], 1, lightModelAmbientColor.v, 0);
            }
            // These uploads have no -1 check; GL ignores a glUniform call at location -1, so a
            // variant that lacks one of these names is not affected.
            if (material != null) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_MATERIAL_AMBIENT.ordinal()], 1, material.ambientColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_MATERIAL_DIFFUSE.ordinal()], 1, material.diffuseColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_MATERIAL_SPECULAR.ordinal()], 1, material.specularColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_MATERIAL_EMISSIVE.ordinal()], 1, material.emissiveColor().v, 0);
                GLES20.glUniform1f(uniforms[UniformIndex.UNIFORM_MATERIAL_SHININESS.ordinal()], material.shininess);

            }
            // Each enabled light sends position, ambient, diffuse, specular and spot direction
            // into its own slots; light1 and light2 repeat the same five steps.
            if (light0 != null && light0.enabled) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT0_POSITION.ordinal()], 1, light0.getPosition().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT0_AMBIENT.ordinal()], 1, light0.getAmbientColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT0_DIFFUSE.ordinal()], 1, light0.getDiffuseColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT0_SPECULAR.ordinal()], 1, light0.getSpecularColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT0_SPOTDIRECTION_EXPONENT.ordinal()], 1, light0.getSpotDirection().v, 0);
            }
            if (light1 != null && light1.enabled) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT1_POSITION.ordinal()], 1, light1.getPosition().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT1_AMBIENT.ordinal()], 1, light1.getAmbientColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT1_DIFFUSE.ordinal()], 1, light1.getDiffuseColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT1_SPECULAR.ordinal()], 1, light1.getSpecularColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT1_SPOTDIRECTION_EXPONENT.ordinal()], 1, light1.getSpotDirection().v, 0);
            }
            if (this.light2 != null && this.light2.enabled) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT2_POSITION.ordinal()], 1, light2.getPosition().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT2_AMBIENT.ordinal()], 1, light2.getAmbientColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT2_DIFFUSE.ordinal()], 1, light2.getDiffuseColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT2_SPECULAR.ordinal()], 1, light2.getSpecularColor().v, 0);
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_LIGHT2_SPOTDIRECTION_EXPONENT.ordinal()], 1, light2.getSpotDirection().v, 0);
            }
            // Texture unit 0 pairs with u_sampler0, which is set to 0 below; the target decides
            // whether the name is bound as 2D or as a cube map, matching MY_TEXTURE0_CUBE.
            if (texture2d0 != null && this.texture2d0.enabled) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                // Any target other than 2D is bound as a cube map.
                if (this.texture2d0.target == GLKEffectPropertyTexture.GLKTextureTarget.GLKTextureTarget2D) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.texture2d0.name());
                } else {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_CUBE_MAP, this.texture2d0.name());
                }
                GLES20.glUniform1i(uniforms[UniformIndex.UNIFORM_SAMPLER0.ordinal()], 0);
            }
            if (texture2d1 != null && this.texture2d1.enabled) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                if (this.texture2d1.target == GLKEffectPropertyTexture.GLKTextureTarget.GLKTextureTarget2D) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.texture2d1.name());
                } else {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_CUBE_MAP, this.texture2d1.name());
                }
                GLES20.glUniform1i(uniforms[UniformIndex.UNIFORM_SAMPLER1.ordinal()], 1);
            }
            // Density, start and end are packed in that order into one vec3 uniform.
            if (this.fog != null && this.fog.enabled()) {
                GLES20.glUniform4fv(uniforms[UniformIndex.UNIFORM_FOG_COLOR.ordinal()], 1, this.fog.color().v, 0);
                GLES20.glUniform3f(uniforms[UniformIndex.UNIFORM_DENSITY_START_END.ordinal()], this.fog.density, this.fog.start, this.fog.end);
            } else {
                // The shader always applies fog; a zero density leaves the colour unfogged.
                GLES20.glUniform3f(uniforms[UniformIndex.UNIFORM_DENSITY_START_END.ordinal()], 0, 0, 0);
            }

        }
    }


}
