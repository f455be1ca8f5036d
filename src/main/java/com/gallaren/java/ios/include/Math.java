/*
 * Supplies C-style math and random functions as static methods that delegate to java.lang.Math or
 * to one shared Random, plus a helper that builds a direct FloatBuffer. Float variants compute in
 * double and then narrow the result to float. Every random method recreates the shared generator
 * when it is null before using it. Because of that, srandom reseeds the same generator that
 * arc4random and random draw from.
 */
package com.gallaren.java.ios.include;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

//TODO: Test all the context of use of math functions !!
public class Math {
    /**
     * This field is public and not final, so callers can replace it or set it to null, which is
     * why each random method checks for null first.
     */
    public static Random random = new Random();

    public static int arc4random(int a) {
        if (random == null) random = new Random();
        // nextInt(a) gives a value from 0 to a-1 and throws IllegalArgumentException when a is
        // zero or negative.
        int u = random.nextInt(a);
        return u;
    }

    public static long random() {
        if (random == null) random = new Random();
        return random.nextInt() >>> 1; // 0 to RAND_MAX (2^31-1), as C's random() gives
    }

    public static void srandom(long seed) {
        if (random == null) random = new Random();
        random.setSeed(seed);
    }

    /**
     * The result has millisecond resolution scaled to nanoseconds, so an elapsed 1500 ms becomes
     * 1500000000.
     */
    public static long mach_absolute_time() {
        //return number of nanoseconds since 1970-01-01 00:00:00 local time
        Calendar calendar = Calendar.getInstance();
        // Month 0 is January, and the separate MILLISECOND set clears the milliseconds that
        // Calendar.getInstance carried over from the current time.
        calendar.set(1970, 0, 1, 0, 0, 0); calendar.set(Calendar.MILLISECOND, 0);
        Date epoch = calendar.getTime();
        return (new Date().getTime() - epoch.getTime()) * 1000000L;
    }

    public static int arc4random() {
        if (random == null) random = new Random();
        // This draws from the full int range, so negative values come back too.
        int u = random.nextInt();
        return u;
    }

    public static float sqrtf(float d) {
        return (float) java.lang.Math.sqrt(d);
    }

    public static double sqrt(double d) {
        return java.lang.Math.sqrt(d);
    }

    /**
     * This takes and returns double, so it gives the same result as sqrt.
     */
    public static double sqrtl(double l) {
        return sqrt(l);
    }

    public static double pow(double a, double b) {
        return java.lang.Math.pow(a, b);
    }

    public static double powl(double a, double b) {
        return pow(a, b);
    }

    public static float powf(float a, float b) {
        return (float) java.lang.Math.pow(a, b);
    }

    public static double atan2(double y, double x) {
        return java.lang.Math.atan2(y, x);
    }

    public static double atan2l(double y, double x) {
        return java.lang.Math.atan2(y, x);
    }

    public static float atan2f(float y, float x) {
        return (float) java.lang.Math.atan2(y, x);
    }

    public static float cosf(float a) {
        return (float) java.lang.Math.cos(a);
    }

    public static double cos(double a) {
        return java.lang.Math.cos(a);
    }

    public static float sinf(float a) {
        return (float) java.lang.Math.sin(a);
    }

    public static double sin(double a) {
        return java.lang.Math.sin(a);
    }

    public static float tanf(float a) {
        return (float) java.lang.Math.tan(a);
    }

    public static double tan(double a) {
        return java.lang.Math.tan(a);
    }

    public static float acosf(float x) {
        return (float) java.lang.Math.acos(x);
    }

    public static double acos(double x) {
        return java.lang.Math.acos(x);
    }

    public static float asinf(float x) {
        return (float) java.lang.Math.asin(x);
    }

    public static double asin(double x) {
        return java.lang.Math.asin(x);
    }

    public static float atanf(float x) {
        return (float) java.lang.Math.atan(x);
    }

    public static double atan(double x) {
        return java.lang.Math.atan(x);
    }

    public static float fabsf(float x) {
        return java.lang.Math.abs(x);
    }

    /**
     * Despite the name, this takes and returns float, the same as fabsf.
     */
    public static float fabs(float x) {
        return java.lang.Math.abs(x);
    }


    /**
     * The buffer takes 4 bytes per float in native byte order, so 3 floats take 12 bytes.
     */
    public static FloatBuffer makeFloatBuffer(float[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(arr);
        // Rewinding to 0 lets a reader start at the first element; after put the position sits
        // past the last element.
        fb.position(0);
        return fb;
    }

    public static float ceilf(float x) {
        return (float) java.lang.Math.ceil(x);
    }

    public static double ceill(double x) {
        return java.lang.Math.ceil(x);
    }

    public static double ceil(double x) {
        return java.lang.Math.ceil(x);
    }

    /**
     * Halves round away from zero, as C's round does, so 2.5 gives 3.0 and -2.5 gives -3.0. The
     * long result widens to double.
     */
    public static double round(double a) {
        return java.lang.Math.signum(a) * java.lang.Math.round(java.lang.Math.abs(a));
    }

    public static float roundf(float a) {
        // java.lang.Math.round on a float gives an int, which is multiplied back by the sign, so
        // -0.5f gives -1.0f.
        return java.lang.Math.signum(a) * java.lang.Math.round(java.lang.Math.abs(a));
    }

    public static double roundl(double a) {
        return round(a);
    }

    /**
     * fminf and fmaxf take and return double despite the f suffix, and they pass straight to the
     * private fmin and fmax.
     */
    public static double fminf(double start, double end) {
        return fmin(start, end);
    }

    private static double fmin(double start, double end) {
        return java.lang.Math.min(start, end);
    }

    public static double fmaxf(double start, double end) {
        return fmax(start, end);
    }

    private static double fmax(double start, double end) {
        return java.lang.Math.max(start, end);
    }

    /**
     * There are two floorf overloads: a float argument selects the float version below, while a
     * double argument selects this one.
     */
    public static double floorf(double x) {
        return java.lang.Math.floor(x);
    }
    public static float floorf(float x) {
        return (float) java.lang.Math.floor(x);
    }

}
