/*
 * Draws a filled square, a stroked ring and a dashed line into an image context, then reads back
 * single pixels to check what was painted. The same paths then check hit-testing, bounds,
 * translation and the shapes the factory methods build. Native graphics mode is used so the bitmap
 * holds real rendered pixels.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UIBezierPathTest {

    /**
     * Floats are joined with their toString form, so the expected strings carry ".0", as in
     * "35.0,35.0,20.0,20.0".
     */
    private static String box(UIBezierPath path) {
        CGRect r = path.bounds();
        return r.origin.x + "," + r.origin.y + "," + r.size.width + "," + r.size.height;
    }

    @Test
    public void pathsAreFilledAndStrokedIntoTheCurrentContext() {
        // fill and stroke draw into the current context, so one is begun first and ended only
        // after its image is taken.
        UIGraphics.UIGraphicsBeginImageContext(new CGSize(60, 60));
        UIBezierPath square = UIBezierPath.bezierPathWithRect(new CGRect(10, 10, 20, 20));
        UIColor.colorWithRedGreenBlueAlpha(1, 0, 0, 1).setFill();
        square.fill();
        UIColor.colorWithRedGreenBlueAlpha(0, 0, 0, 1).setFill();
        // Centre 45,45 and radius 10 put the ring through 55,45; a line width of 4 covers x 53 to
        // 57 there, while the centre stays empty.
        UIBezierPath ring = UIBezierPath.bezierPathWithArcCenterRadiusStartAngleEndAngleClockwise(
                new CGPoint(45, 45), 10, 0, (float) (2 * Math.PI), true);
        ring.setLineWidth(4);
        ring.stroke();
        UIBezierPath dashes = UIBezierPath.bezierPath();
        dashes.moveToPoint(new CGPoint(0, 55));
        dashes.addLineToPoint(new CGPoint(30, 55));
        // One dash length of 10 gives 10 drawn and 10 skipped, so x 0 to 10 on y 55 is inked and x
        // 10 to 20 is not.
        dashes.setLineDashCountPhase(new float[] { 10 }, 1, 0);
        dashes.setLineWidth(2);
        dashes.stroke();
        Bitmap bitmap = UIGraphics.UIGraphicsGetImageFromCurrentImageContext().getWrappedImage();
        UIGraphics.UIGraphicsEndImageContext();
        // Point pairs: 20,20 inside the square is red; 5,5 is empty; 55,45 on the ring is black;
        // 45,45 is empty; 5,55 on a dash is black; 15,55 in a gap is empty. Index 0 is red, 4 and
        // 8 are black, and 2, 6 and 10 are 0, the value of an untouched pixel.
        int[] xy = { 20, 20, 5, 5, 55, 45, 45, 45, 5, 55, 15, 55 };
        for (int i = 0; i < xy.length; i += 2)
            assertEquals(i == 0 ? Color.RED : i % 4 == 0 ? Color.BLACK : 0, bitmap.getPixel(xy[i], xy[i + 1]));

        assertTrue(square.containsPoint(new CGPoint(20, 20)));
        assertFalse(square.containsPoint(new CGPoint(35, 20)));
        // The ring's bounds are centre plus and minus the radius, 35 to 55; the line width is not
        // included.
        assertEquals("35.0,35.0,20.0,20.0", box(ring));
        CGAffineTransform shift = new CGAffineTransform();
        shift.tx = 5;
        // Only tx is set, so the square moves right from x 10 to 15 with its size kept, and the
        // path's current point moves along with it.
        square.applyTransform(shift);
        assertEquals("15.0,10.0,20.0,20.0", box(square));
        assertEquals(15, square.currentPoint().x, 0);

        // bounds take in control points; each factory shapes its rect
        UIBezierPath curve = UIBezierPath.bezierPath();
        curve.moveToPoint(new CGPoint(0, 0));
        curve.addQuadCurveToPointControlPoint(new CGPoint(10, 0), new CGPoint(5, 10));
        curve.addCurveToPointControlPoint1ControlPoint2(new CGPoint(20, 0), new CGPoint(12, -5), new CGPoint(18, 5));
        // Bounds include control points: 12,-5 gives the top of -5 and 5,10 the bottom of 10, so
        // the height is 15; x runs from 0 to 20.
        assertEquals("0.0,-5.0,20.0,15.0", box(curve));
        CGRect rect = new CGRect(0, 0, 20, 20);
        CGPoint topLeft = new CGPoint(0.5F, 0.5F), topRight = new CGPoint(19.5F, 0.5F);
        // A radius of 8 cuts the corner, so 0.5,0.5 falls outside the rounded shape.
        assertFalse(UIBezierPath.bezierPathWithRoundedRectCornerRadius(rect, 8).containsPoint(topLeft));
        // Only the top-right corner is rounded, so the top-left point stays inside and the
        // top-right one does not.
        UIBezierPath oneCorner = UIBezierPath.bezierPathWithRoundedRectByRoundingCornersCornerRadii(rect,
                UIBezierPath.UIRectCorner.UIRectCornerTopRight, new CGSize(8, 8));
        assertTrue(oneCorner.containsPoint(topLeft));
        assertFalse(oneCorner.containsPoint(topRight));
        UIBezierPath oval = UIBezierPath.bezierPathWithOvalInRect(rect);
        assertFalse(oval.containsPoint(topLeft));
        // Rebuilding a path from the oval's CGPath keeps its 20 by 20 bounds.
        assertEquals("0.0,0.0,20.0,20.0", box(UIBezierPath.bezierPathWithCGPath(oval.CGPath())));
    }
}
