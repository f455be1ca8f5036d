/*
 * Mutable float point with public fields, plus two comparators for sorting points or finding
 * extremes.
 */
package com.gallaren.java.coregraphics;

import java.util.Comparator;

/**
 * A point in the plane; fields and accessors read the same values.
 */
public class CGPoint {

    public float x;
    public float y;

    /**
     * Starts at (0, 0).
     */
    public CGPoint() {
    }

    public CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    /**
     * Orders points by ascending x (MINX) or ascending y (MINY).
     */
    public static class Comparators {

        public static final Comparator<CGPoint> MINX = new Comparator<CGPoint>() {
            @Override
            public int compare(CGPoint a, CGPoint b) {
                // Float.compare puts -0.0 before 0.0 and NaN after every number, unlike the <
                // operator.
                return Float.compare(a.x, b.x);
            }
        };

        /**
         * Example: sorting (3,1) and (1,5) with MINX gives (1,5), (3,1); with MINY it gives (3,1),
         * (1,5).
         */
        public static final Comparator<CGPoint> MINY = new Comparator<CGPoint>() {
            @Override
            public int compare(CGPoint a, CGPoint b) {
                return Float.compare(a.y, b.y);
            }
        };
    }
}
