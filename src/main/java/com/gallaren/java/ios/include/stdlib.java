/*
 * Provides C stdlib-style helpers for time in seconds, random numbers, and allocation by
 * reflection. srand seeds the shared RANDOM, and only rand() draws from it. arc4random,
 * arc4random_uniform and both bounded rand overloads build a fresh Random on each call, so srand
 * does not affect them.
 */
package com.gallaren.java.ios.include;

import java.lang.reflect.Array;
import java.util.Random;

/**
 * TODO: tests with malloc, calloc and free
 */
public class stdlib {
    /** The generator that srand seeds and rand() draws from. */
    private static final Random RANDOM = new Random();

    //TODO : Verify all the context of use for all those calls !!
    public static long time(int a) {
        // Seconds since the epoch, as C's time() gives.
        return System.currentTimeMillis() / 1000;
    }

    public static void srand(long seed) {
        Random r = RANDOM;
        r.setSeed(seed);
    }

    public static double abs(float ab) {
        return com.gallaren.java.ios.include.Math.fabs(ab);
    }

    public static double arc4random() {
        Random rand = new Random();
        // Masking with 0xffffffffL maps the int onto the unsigned range 0 to 4294967295 before it
        // widens to double.
        return rand.nextInt() & 0xffffffffL;
    }

    public static int arc4random_uniform(int max) {
        Random rand = new Random();
        // nextInt throws IllegalArgumentException when max is zero or negative.
        int val = rand.nextInt(max);
        return val;
    }

    public static void free(Object ob) {
        try {
            ob = null;
        } catch (
                Exception e
                )

        {
            e.printStackTrace();
        }
    }

    public static int rand() {
        Random rand = RANDOM;
        return rand.nextInt() >>> 1; // 0 to RAND_MAX (2^31-1)
    }

    /**
     * The argument order is swapped when passing to calloc, so malloc(4, int[].class) equals
     * calloc(int[].class, 4).
     */
    public static Object malloc(int a, Class classP) {
        return calloc(classP, a);
    }

    public static Object calloc(Class classP, int a) {
        Object objectP = null;
        // A count of 0 or 1 with a non-array class builds one instance through the no-argument
        // constructor, and a failure there leaves null. Otherwise an array of a elements is built,
        // using the component type when classP is already an array class, so calloc(int[].class,
        // 4) gives int[4].
        if ((a <= 1) && (!classP.isArray())) {
            try {
                objectP = classP.newInstance();
            } catch (Exception e) {

            }
        } else {
            if (classP.isArray()) {
                objectP = Array.newInstance(classP.getComponentType(), a);
            } else {
                objectP = Array.newInstance(classP, a);
            }
        }
        return objectP;
    }

    public static int rand(int max) {
        Random rand = new Random();
        int value = 0;
        // When max is zero or negative the result is 0; past this check max is positive, so abs
        // leaves it unchanged.
        if (max > 0) {
            value = rand.nextInt(java.lang.Math.abs(max));
        }
        return value;
    }

    /**
     * The result falls in [lower, upper) whichever order the bounds arrive in, and equal bounds
     * return min. For example, rand(3, 7) takes the else branch and gives 3 + nextInt(4), which is
     * 3 to 6.
     */
    public static int rand(int max, int min) {
        int value = min;
        Random rand = new Random();
        if (max >= min) {
            if (max > min) {
                value = min + rand.nextInt(max - min);
            }
        } else {
            if (min - max > 0) {
                value = max + rand.nextInt(java.lang.Math.abs(min - max));
            }
        }

        return value;
    }

    public static void memcpy(Object[] dest, Object[] src, int a) {
        // Only the first a references are copied, and it throws if either array is shorter than a.
        for (int i = 0; i < a; i++) {
            dest[i] = src[i];
        }
    }
}
