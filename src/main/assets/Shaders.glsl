// Shaders for GLKBaseEffectTemp. Both stages are in this file: the effect puts
// MY_GL_VERTEX_SHADER or MY_GL_FRAGMENT_SHADER and its feature defines ahead of it.
// Without lights the colour is the constant colour or the vertex colour; with lights it is lit
// with the material (or, without one, that colour). Textures then modulate it, the second one in
// order combining by MY_TEXTURE_REPLACE / MY_TEXTURE_DECAL. Fog is exponential with the density
// in u_density_start_end.x, so it shows only once a density is uploaded.

#if defined(MY_LIGHT0) || defined(MY_LIGHT1) || defined(MY_LIGHT2)
#define MY_LIGHTING
#endif

#ifdef MY_GL_VERTEX_SHADER

attribute vec4 a_position;
uniform mat4 u_modelviewprojection;
varying vec4 v_color;

#ifdef MY_CONSTANT_COLOR
uniform vec4 u_color_constant;
#else
attribute vec4 a_color;
#endif

#ifdef MY_TEXCOORD0
#ifdef MY_TEXTURE0_CUBE
attribute vec3 a_texcoord0;
varying vec3 v_texcoord0;
#else
attribute vec2 a_texcoord0;
varying vec2 v_texcoord0;
#endif
#endif

#ifdef MY_TEXCOORD1
#ifdef MY_TEXTURE1_CUBE
attribute vec3 a_texcoord1;
varying vec3 v_texcoord1;
#else
attribute vec2 a_texcoord1;
varying vec2 v_texcoord1;
#endif
#endif

#ifdef MY_LIGHTING
attribute vec3 a_normal;
uniform mat4 u_modelview;
uniform mat3 u_normal;
uniform vec4 u_color_ambient;
#ifdef MY_MATERIAL
uniform vec4 u_material_ambient;
uniform vec4 u_material_diffuse;
uniform vec4 u_material_specular;
uniform vec4 u_material_emissive;
uniform float u_material_shininess;
#endif
#ifdef MY_LIGHT0
uniform vec4 u_light0_position;
uniform vec4 u_light0_ambient;
uniform vec4 u_light0_diffuse;
uniform vec4 u_light0_specular;
uniform vec4 u_light0_spotdirection_exponent;
#endif
#ifdef MY_LIGHT1
uniform vec4 u_light1_position;
uniform vec4 u_light1_ambient;
uniform vec4 u_light1_diffuse;
uniform vec4 u_light1_specular;
uniform vec4 u_light1_spotdirection_exponent;
#endif
#ifdef MY_LIGHT2
uniform vec4 u_light2_position;
uniform vec4 u_light2_ambient;
uniform vec4 u_light2_diffuse;
uniform vec4 u_light2_specular;
uniform vec4 u_light2_spotdirection_exponent;
#endif

// One light's share at an eye-space point with unit normal nrm. Positions come in eye space.
vec4 shade(vec4 position, vec4 ambient, vec4 diffuse, vec4 specular, vec4 spot, vec3 nrm, vec3 eye,
           vec4 matAmbient, vec4 matDiffuse, vec4 matSpecular, float shininess) {
    vec3 l = position.w == 0.0 ? normalize(position.xyz) : normalize(position.xyz - eye);
    float nl = max(dot(nrm, l), 0.0);
    vec4 color = ambient * matAmbient + nl * diffuse * matDiffuse;
    if (nl > 0.0 && shininess > 0.0) {
        vec3 h = normalize(l - normalize(eye));
        color += pow(max(dot(nrm, h), 0.0), shininess) * specular * matSpecular;
    }
    if (spot.w > 0.0) {
        color *= pow(max(dot(-l, normalize(spot.xyz)), 0.0), spot.w);
    }
    return color;
}
#endif

void main() {
#ifdef MY_CONSTANT_COLOR
    vec4 color = u_color_constant;
#else
    vec4 color = a_color;
#endif

#ifdef MY_LIGHTING
#ifdef MY_MATERIAL
#ifdef MY_COLOR_MATERIAL
    vec4 matAmbient = color;
    vec4 matDiffuse = color;
#else
    vec4 matAmbient = u_material_ambient;
    vec4 matDiffuse = u_material_diffuse;
#endif
    vec4 matSpecular = u_material_specular;
    float shininess = u_material_shininess;
    vec4 lit = u_material_emissive;
#else
    vec4 matAmbient = color;
    vec4 matDiffuse = color;
    vec4 matSpecular = vec4(0.0);
    float shininess = 0.0;
    vec4 lit = vec4(0.0);
#endif
    vec3 nrm = normalize(u_normal * a_normal);
    vec3 eye = (u_modelview * a_position).xyz;
    lit += u_color_ambient * matAmbient;
#ifdef MY_LIGHT0
    lit += shade(u_light0_position, u_light0_ambient, u_light0_diffuse, u_light0_specular,
                 u_light0_spotdirection_exponent, nrm, eye, matAmbient, matDiffuse, matSpecular, shininess);
#endif
#ifdef MY_LIGHT1
    lit += shade(u_light1_position, u_light1_ambient, u_light1_diffuse, u_light1_specular,
                 u_light1_spotdirection_exponent, nrm, eye, matAmbient, matDiffuse, matSpecular, shininess);
#endif
#ifdef MY_LIGHT2
    lit += shade(u_light2_position, u_light2_ambient, u_light2_diffuse, u_light2_specular,
                 u_light2_spotdirection_exponent, nrm, eye, matAmbient, matDiffuse, matSpecular, shininess);
#endif
    color = vec4(clamp(lit.rgb, 0.0, 1.0), matDiffuse.a);
#endif

    v_color = color;
#ifdef MY_TEXCOORD0
    v_texcoord0 = a_texcoord0;
#endif
#ifdef MY_TEXCOORD1
    v_texcoord1 = a_texcoord1;
#endif
    gl_Position = u_modelviewprojection * a_position;
}

#endif

#ifdef MY_GL_FRAGMENT_SHADER

precision mediump float;

varying vec4 v_color;
uniform vec4 u_fog_color;
uniform vec3 u_density_start_end;

#ifdef MY_TEXCOORD0
#ifdef MY_TEXTURE0_CUBE
uniform samplerCube u_sampler0;
varying vec3 v_texcoord0;
#define MY_TEX0 textureCube(u_sampler0, v_texcoord0)
#else
uniform sampler2D u_sampler0;
varying vec2 v_texcoord0;
#define MY_TEX0 texture2D(u_sampler0, v_texcoord0)
#endif
#endif

#ifdef MY_TEXCOORD1
#ifdef MY_TEXTURE1_CUBE
uniform samplerCube u_sampler1;
varying vec3 v_texcoord1;
#define MY_TEX1 textureCube(u_sampler1, v_texcoord1)
#else
uniform sampler2D u_sampler1;
varying vec2 v_texcoord1;
#define MY_TEX1 texture2D(u_sampler1, v_texcoord1)
#endif
#endif

// How the second texture in order combines with the colour so far.
vec4 combine(vec4 color, vec4 texel) {
#if defined(MY_TEXTURE_REPLACE)
    return texel;
#elif defined(MY_TEXTURE_DECAL)
    return vec4(mix(color.rgb, texel.rgb, texel.a), color.a);
#else
    return color * texel;
#endif
}

void main() {
    vec4 color = v_color;
#ifdef MY_TEXTURE_ORDER
#ifdef MY_TEXCOORD1
    color *= MY_TEX1;
#endif
#ifdef MY_TEXCOORD0
    color = combine(color, MY_TEX0);
#endif
#else
#ifdef MY_TEXCOORD0
    color *= MY_TEX0;
#endif
#ifdef MY_TEXCOORD1
    color = combine(color, MY_TEX1);
#endif
#endif
    float fog = exp(-u_density_start_end.x * gl_FragCoord.z / gl_FragCoord.w);
    gl_FragColor = vec4(mix(u_fog_color.rgb, color.rgb, clamp(fog, 0.0, 1.0)), color.a);
}

#endif
