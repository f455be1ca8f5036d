/*
 * Drives GLKBaseEffectTemp.prepareToDraw with different light, material, fog and texture settings
 * and reads the results back from ShadowGLES20. Each test sets up MainActivity before creating the
 * effect. It then checks either the uploaded uniform values or, through the program id and uniform
 * locations of -1, which features were compiled in. A second prepareToDraw after a change shows
 * whether the program was rebuilt.
 */
package com.gallaren.java.glkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.opengl.GLES20;

import com.gallaren.example.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public class GLKBaseEffectTempTest {

    @Test
    public void prepareToDrawBuildsTheProgramFromTheShaderFileAndUploadsTheEffect() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GLKBaseEffectTemp effect = new GLKBaseEffectTemp().init();
        // The arrays are column-major, so the modelview's translation (1, 2, 3) sits in elements
        // 12 to 14, and the projection scales x, y and z by 2.
        effect.transform.projectionMatrix = new GLKMatrix4(new float[] { 2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1 });
        effect.transform.modelviewMatrix = new GLKMatrix4(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 2, 3, 1 });
        effect.constantColor = new GLKVector4(1, 0, 0, 1);
        effect.light0().setEnabled(true);
        effect.light0().setPosition(new GLKVector4(0, 0, 0, 1));
        effect.material().shininess = 8;
        effect.fog().setEnabled(true);
        effect.fog().color().v[2] = 1;
        effect.fog().density = 0.5f;
        effect.fog().end = 9;
        effect.prepareToDraw();

        int program = effect._program;
        // projection x modelview: the projection scales the translation too
        assertArrayEquals(new float[] { 2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 2, 0, 2, 4, 6, 1 },
                ShadowGLES20.uniform(program, "u_modelviewprojection"), 0);
        // The modelview has no rotation or scaling, so its normal matrix is the 3 by 3 identity.
        assertArrayEquals(new float[] { 1, 0, 0, 0, 1, 0, 0, 0, 1 }, ShadowGLES20.uniform(program, "u_normal"), 0);
        assertArrayEquals(new float[] { 1, 0, 0, 1 }, ShadowGLES20.uniform(program, "u_color_constant"), 0);
        // The light at the origin is passed through the modelview and lands on its translation,
        // (1, 2, 3).
        assertArrayEquals(new float[] { 1, 2, 3, 1 }, ShadowGLES20.uniform(program, "u_light0_position"), 0);
        assertArrayEquals(new float[] { 8 }, ShadowGLES20.uniform(program, "u_material_shininess"), 0);
        // Only the blue channel was set, so red, green and alpha stay 0.
        assertArrayEquals(new float[] { 0, 0, 1, 0 }, ShadowGLES20.uniform(program, "u_fog_color"), 0);
        // Density, start and end share one vec3; start was never set and reads 0.
        assertArrayEquals(new float[] { 0.5f, 0, 9 }, ShadowGLES20.uniform(program, "u_density_start_end"), 0);
        // lights that are not on are compiled out
        assertEquals(-1, GLES20.glGetUniformLocation(program, "u_light1_position"));
    }

    @Test
    public void theTextureIsBoundAndChangesAfterTheFirstDrawRebuildTheProgram() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GLKBaseEffectTemp effect = new GLKBaseEffectTemp().init();
        effect.light0().setEnabled(true);
        effect.texture2d1().setName(5);
        effect.prepareToDraw();
        // ShadowGLES20.bound keeps the last texture name bound to each target.
        assertEquals(5, (int) ShadowGLES20.bound.get(GLES20.GL_TEXTURE_2D));

        effect.light0().setEnabled(false);
        effect.prepareToDraw();
        // Turning the light off after a draw leads to a program without the light0 uniform.
        assertEquals(-1, GLES20.glGetUniformLocation(effect._program, "u_light0_position"));
        int modulate = effect._program;
        effect.texture2d1().setEnvMode(GLKEffectPropertyTexture.GLKTextureEnvMode.GLKTextureEnvModeReplace.ordinal());
        effect.prepareToDraw();
        // Switching texture 1 from modulate to replace gives a new program id, so the shader was
        // built again.
        assertNotEquals(modulate, effect._program);
    }

    @Test
    public void vertexColoursUnderAColourMaterialComeFromTheColourAttribute() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GLKBaseEffectTemp effect = new GLKBaseEffectTemp().init();
        effect.setUseConstantColor(false);
        effect.material();
        effect.setColorMaterialEnabled(true);
        effect.prepareToDraw();
        // With no constant colour and colour material on, a_color is compiled in and placed at the
        // location of ATTRIB_COLOR.
        assertEquals(GLKBaseEffectTemp.AttributeIndex.ATTRIB_COLOR.ordinal(), GLES20.glGetAttribLocation(effect._program, "a_color"));
    }

    @Test
    public void fogSwitchedOffAfterAFoggedDrawLeavesNoFogInTheNextDraw() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GLKBaseEffectTemp effect = new GLKBaseEffectTemp().init();
        effect.fog().setEnabled(true);
        effect.fog().density = 0.8f;
        effect.prepareToDraw();
        effect.fog().setEnabled(false);
        effect.prepareToDraw();
        // The density slot of the second draw's program reads 0 once fog is off.
        assertEquals(0, ShadowGLES20.uniform(effect._program, "u_density_start_end")[0], 0);
    }

    @Test
    public void aTexturesTargetAndEnabledChangedAfterTheFirstDrawRebuildTheProgram() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GLKBaseEffectTemp effect = new GLKBaseEffectTemp().init();
        effect.texture2d0().setName(5);
        effect.prepareToDraw();
        int flat = effect._program;
        effect.texture2d0().target = GLKEffectPropertyTexture.GLKTextureTarget.GLKTextureTargetCubeMap;
        effect.prepareToDraw();
        assertNotEquals(flat, effect._program);
        effect.texture2d0().enabled = false;
        effect.prepareToDraw();
        // Disabling the texture compiles its sampler out.
        assertEquals(-1, GLES20.glGetUniformLocation(effect._program, "u_sampler0"));
    }
}
