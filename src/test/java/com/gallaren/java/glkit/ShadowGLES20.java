/*
 * Replaces GLES20 calls in tests, keeping all GL state in static maps that are never cleared, so
 * ids keep growing across calls and tests. A shader's source is parsed when the shader is
 * attached, so glShaderSource must come before glAttachShader. glBindAttribLocation only takes
 * effect if it comes before glLinkProgram. A uniform's location is its index in the program's
 * declaration list, and uniform uploads are stored under the program last passed to glUseProgram,
 * so that call must come first.
 */
package com.gallaren.java.glkit;

import android.opengl.GLES20;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GL ES 2 driver, which Robolectric lacks: keeps programs and the uniform values
 * uploaded, and the texture bound last to each target. A program's uniforms and attributes are those its shaders declare outside the #ifdef, #ifndef,
 * #if defined(..) || .., #elif and #else blocks their #defines turn off. Everything compiles and links; linking places each
 * attribute at the location bound to it, and the others at the lowest free locations in the order declared.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {
    private static final Map<Integer, String> sources = new HashMap<>();
    private static final Map<Integer, List<String>> uniforms = new HashMap<>();
    private static final Map<Integer, Map<Integer, float[]>> values = new HashMap<>();
    private static final Map<Integer, List<String>> attributes = new HashMap<>();
    /**
     * bindings holds locations requested before linking; locations holds the result of the last
     * link.
     */
    private static final Map<Integer, Map<String, Integer>> bindings = new HashMap<>(), locations = new HashMap<>();
    public static final Map<Integer, Integer> bound = new HashMap<>();
    /**
     * next numbers shaders and programs alike, so the two never share an id; current is the
     * program set by glUseProgram.
     */
    private static int next = 1, current;

    public static float[] uniform(int program, String name) {
        // Gives null for a declared uniform that was never uploaded; a uniform that was compiled
        // out looks up index -1, which also finds nothing.
        return values.get(program).get(uniforms.get(program).indexOf(name));
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return next++;
    }

    @Implementation
    protected static int glCreateProgram() {
        // Only programs made here have the per-program maps that the other calls read.
        uniforms.put(next, new ArrayList<>());
        values.put(next, new HashMap<>());
        attributes.put(next, new ArrayList<>());
        bindings.put(next, new HashMap<>());
        return next++;
    }

    @Implementation
    protected static void glShaderSource(int shader, String source) {
        sources.put(shader, source);
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        // Every shader and program query answers GL_TRUE, so compiling and linking never fail.
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        params[offset] = GLES20.GL_TRUE;
    }

    @Implementation
    protected static void glAttachShader(int program, int shader) {
        Set<String> defined = new HashSet<>();
        ArrayDeque<boolean[]> open = new ArrayDeque<>(); // {enclosing block on, a branch was taken}
        boolean on = true;
        for (String line : sources.get(shader).split("\n")) {
            // Splitting on whitespace, parentheses, pipes and semicolons turns "uniform mat4
            // u_mvp;" into uniform, mat4, u_mvp, so w[2] is the name, and turns "#if defined(A) ||
            // defined(B)" into #if, defined, A, defined, B.
            String[] w = line.trim().split("[\\s()|;]+");
            // A branch passes when any token is a defined name, inverted for #ifndef. #else always
            // passes. On lines that are not directives the result is unused.
            boolean test = w[0].equals("#else") || w[0].equals("#ifndef") != Arrays.stream(w).anyMatch(defined::contains);
            if (w[0].startsWith("#if")) {
                // Pushes whether the enclosing code was on and whether this first branch was
                // taken; a block inside an off block stays off.
                open.push(new boolean[] { on, on && test });
                on = on && test;
            } else if (w[0].equals("#elif") || w[0].equals("#else")) {
                boolean[] top = open.peek();
                // A later branch is on only if the enclosing code is on, no earlier branch was
                // taken and its own test passes.
                on = top[0] && !top[1] && test;
                top[1] |= on;
            } else if (w[0].equals("#endif")) {
                // Leaving a block restores the state around it.
                on = open.pop()[0];
            } else if (on && w[0].equals("#define")) {
                // A define counts only in active code, and only from the line where it appears
                // onward.
                defined.add(w[1]);
            } else if (on && w[0].equals("uniform")) {
                // Uniforms are listed in the order met. A name declared in both shaders appears
                // twice, and indexOf finds the first.
                uniforms.get(program).add(w[2]);
            } else if (on && w[0].equals("attribute")) {
                attributes.get(program).add(w[2]);
            }
        }
    }

    @Implementation
    protected static void glBindAttribLocation(int program, int index, String name) {
        bindings.get(program).put(name, index);
    }

    @Implementation
    protected static void glLinkProgram(int program) {
        Map<String, Integer> placed = new HashMap<>(bindings.get(program));
        int free = 0;
        for (String attribute : attributes.get(program)) {
            if (!placed.containsKey(attribute)) {
                // Unbound attributes take the lowest location not yet taken: with a_color bound to
                // 2 and attributes a_position, a_normal, a_color, they land at 0, 1 and 2.
                while (placed.containsValue(free))
                    free++;
                placed.put(attribute, free);
            }
        }
        locations.put(program, placed);
    }

    @Implementation
    protected static int glGetAttribLocation(int program, String name) {
        // An attribute that was compiled out gives -1 even if a location was bound to it.
        return attributes.get(program).contains(name) ? locations.get(program).get(name) : -1;
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        return uniforms.get(program).indexOf(name);
    }

    @Implementation
    protected static void glUseProgram(int program) {
        current = program;
    }

    @Implementation
    protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] v, int offset) {
        // A 4 by 4 matrix is stored as four vec4s, 16 floats; count and transpose are ignored.
        glUniform4fv(location, 4, v, offset);
    }

    @Implementation
    protected static void glUniformMatrix3fv(int location, int count, boolean transpose, float[] v, int offset) {
        // Always stores 9 floats; count and transpose are ignored.
        values.get(current).put(location, Arrays.copyOfRange(v, offset, offset + 9));
    }

    @Implementation
    protected static void glUniform4fv(int location, int count, float[] v, int offset) {
        values.get(current).put(location, Arrays.copyOfRange(v, offset, offset + 4 * count));
    }

    @Implementation
    protected static void glUniform3f(int location, float x, float y, float z) {
        values.get(current).put(location, new float[] { x, y, z });
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        // Each target keeps only the last texture bound to it.
        bound.put(target, texture);
    }

    @Implementation
    protected static void glUniform1f(int location, float x) {
        values.get(current).put(location, new float[] { x });
    }
}
