/*
 * Rectangle made of a float origin and size, with static conversions to and from Android's integer
 * Rect.
 */
package com.gallaren.java.coregraphics;

import android.graphics.Rect;

/**
 * A rectangle as an origin and a size. Conversions to and from android.graphics.Rect truncate to
 * whole pixels.
 */
public class CGRect {

    public CGPoint origin;
    public CGSize size;

    public CGRect() {
        // All zeros; origin and size are always non-null after either constructor.
        this(0, 0, 0, 0);
    }

    public CGRect(float x, float y, float width, float height) {
        origin = new CGPoint(x, y);
        size = new CGSize(width, height);
    }

    public CGPoint origin() {
        return origin;
    }

    public CGSize size() {
        return size;
    }

    public CGSize getSize() {
        return size;
    }

    public static Rect convertCGRectToRect(CGRect rect) {
        // Edges are summed in float and then cast, which truncates toward zero. With origin x 1.7
        // and width 2.6, left is 1 and right is (int) 4.3 = 4, so the Android width is 3.
        return new Rect((int) rect.origin.x, (int) rect.origin.y,
                (int) (rect.origin.x + rect.size.width), (int) (rect.origin.y + rect.size.height));
    }

    public static CGRect convertRectToCGRect(Rect rect) {
        // Android's width() and height() are right minus left and bottom minus top, so integer
        // edges come back exactly.
        return new CGRect(rect.left, rect.top, rect.width(), rect.height());
    }
}
