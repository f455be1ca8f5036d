/*
 * Covers path building, geometry queries, stroke and fill styling, and drawing through a subclass
 * whose instance methods each forward unchanged to UIBezierPathBase. Static factories return the
 * base's ready-made paths, already typed UIBezierPath. No fields, state or argument checks are
 * added here, so every rule about call order or value ranges comes from the base. The nested
 * UIRectCorner enum carries bit-mask values naming the corners of a rounded rectangle.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGPath;
import com.gallaren.java.coregraphics.CGPathRef;
import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;

import unnamed.UIBezierPathBase;

public class UIBezierPath extends UIBezierPathBase {

    /**
     * Unlike the Context overload, this runs the base no-argument constructor implicitly and
     * passes no context along.
     */
    public UIBezierPath() {

    }

    /**
     * context goes straight to the base constructor; nothing is kept in this class.
     */
    public UIBezierPath(Context context) {
        super(context);
    }

    /**
     * Center, radius, angles and direction pass through untouched; no unit conversion or range
     * check happens in this class.
     */
    @Override
    public void addArcWithCenterRadiusStartAngleEndAngleClockwise(CGPoint center, float radius, float startAngle, float endAngle, boolean clockwise) {
        super.addArcWithCenterRadiusStartAngleEndAngleClockwise(center, radius, startAngle, endAngle, clockwise);
    }

    @Override
    public void addClip() {
        super.addClip();
    }

    @Override
    public void addCurveToPointControlPoint1ControlPoint2(CGPoint endPoint, CGPoint controlPoint1, CGPoint controlPoint2) {
        super.addCurveToPointControlPoint1ControlPoint2(endPoint, controlPoint1, controlPoint2);
    }

    @Override
    public void addLineToPoint(CGPoint point) {
        super.addLineToPoint(point);
    }

    @Override
    public void addQuadCurveToPointControlPoint(CGPoint endPoint, CGPoint controlPoint) {
        super.addQuadCurveToPointControlPoint(endPoint, controlPoint);
    }

    @Override
    public void appendPath(UIBezierPath bezierPath) {
        super.appendPath(bezierPath);
    }

    @Override
    public void applyTransform(CGAffineTransform transform) {
        super.applyTransform(transform);
    }

    /**
     * The return type is already UIBezierPath, so the base result needs no cast or wrapping here.
     */
    @Override
    public UIBezierPath bezierPathByReversingPath() {
        return super.bezierPathByReversingPath();
    }

    @Override
    public void closePath() {
        super.closePath();
    }

    @Override
    public boolean containsPoint(CGPoint point) {
        return super.containsPoint(point);
    }

    @Override
    public void fill() {
        super.fill();
    }

    @Override
    public void fillWithBlendModeAlpha(CGContextRef.CGBlendMode blendMode, float alpha) {
        super.fillWithBlendModeAlpha(blendMode, alpha);
    }

    @Override
    public void getLineDashCountPhase(float pattern, int count, float phase) {
        super.getLineDashCountPhase(pattern, count, phase);
    }

    @Override
    public void moveToPoint(CGPoint point) {
        super.moveToPoint(point);
    }

    @Override
    public void removeAllPoints() {
        super.removeAllPoints();
    }

    /**
     * pattern and count are forwarded as separate arguments; this class does not compare count
     * with pattern.length.
     */
    @Override
    public void setLineDashCountPhase(float[] pattern, int count, float phase) {
        super.setLineDashCountPhase(pattern, count, phase);
    }

    @Override
    public void stroke() {
        super.stroke();
    }

    @Override
    public void strokeWithBlendModeAlpha(CGContextRef.CGBlendMode blendMode, float alpha) {
        super.strokeWithBlendModeAlpha(blendMode, alpha);
    }

    @Override
    public CGRect bounds() {
        return super.bounds();
    }

    /**
     * CGPath and getCGPath forward to two distinct base methods. Current point, flatness, line
     * cap, line join, line width, miter limit and the even-odd rule have similar paired or tripled
     * accessors.
     */
    @Override
    public CGPathRef CGPath() {
        return super.CGPath();
    }

    @Override
    public CGPathRef getCGPath() {
        return super.getCGPath();
    }

    @Override
    public void setCGPath(CGPathRef cgPath) {
        super.setCGPath(cgPath);
    }

    @Override
    public CGPoint currentPoint() {
        return super.currentPoint();
    }

    @Override
    public CGPoint getCurrentPoint() {
        return super.getCurrentPoint();
    }

    @Override
    public void setCurrentPoint(CGPoint currentPoint) {
        super.setCurrentPoint(currentPoint);
    }

    @Override
    public boolean empty() {
        return super.empty();
    }

    @Override
    public float flatness() {
        return super.flatness();
    }

    @Override
    public float getFlatness() {
        return super.getFlatness();
    }

    @Override
    public void setFlatness(float flatness) {
        super.setFlatness(flatness);
    }

    @Override
    public CGPath.CGLineCap getLineCapStyle() {
        return super.getLineCapStyle();
    }

    @Override
    public void setLineCapStyle(CGPath.CGLineCap lineCapStyle) {
        super.setLineCapStyle(lineCapStyle);
    }

    @Override
    public CGPath.CGLineCap lineCapStyle() {
        return super.lineCapStyle();
    }

    @Override
    public void setLineJoinStyle(CGPath.CGLineJoin lineJoinStyle) {
        super.setLineJoinStyle(lineJoinStyle);
    }

    @Override
    public CGPath.CGLineJoin getLineJoinStyle() {
        return super.getLineJoinStyle();
    }

    @Override
    public CGPath.CGLineJoin lineJoinStyle() {
        return super.lineJoinStyle();
    }

    /**
     * setLineWidth, getLineWidth and lineWidth each reach their own base method, so overriding one
     * spelling leaves the others unchanged.
     */
    @Override
    public void setLineWidth(float lineWidth) {
        super.setLineWidth(lineWidth);
    }

    @Override
    public float getLineWidth() {
        return super.getLineWidth();
    }

    @Override
    public float lineWidth() {
        return super.lineWidth();
    }

    @Override
    public float miterLimit() {
        return super.miterLimit();
    }

    @Override
    public void setMiterLimit(float miterLimit) {
        super.setMiterLimit(miterLimit);
    }

    @Override
    public float getMiterLimit() {
        return super.getMiterLimit();
    }

    @Override
    public boolean usesEvenOddFillRule() {
        return super.usesEvenOddFillRule();
    }

    @Override
    public void setUsesEvenOddFillRule(boolean usesEvenOddFillRule) {
        super.setUsesEvenOddFillRule(usesEvenOddFillRule);
    }

    @Override
    public boolean getUsesEvenOddFillRule() {
        return super.getUsesEvenOddFillRule();
    }

    /**
     * These factories hide the base statics rather than override them, and each returns exactly
     * what the base builds.
     */
    public static UIBezierPath bezierPath() {
        return UIBezierPathBase.bezierPath();
    }

    public static UIBezierPath bezierPathWithArcCenterRadiusStartAngleEndAngleClockwise(CGPoint center, float radius, float startAngle, float endAngle, boolean clockwise) {
        return UIBezierPathBase.bezierPathWithArcCenterRadiusStartAngleEndAngleClockwise(center, radius, startAngle, endAngle, clockwise);
    }

    public static UIBezierPath bezierPathWithCGPath(CGPathRef cgPath) {
        return UIBezierPathBase.bezierPathWithCGPath(cgPath);
    }

    public static UIBezierPath bezierPathWithOvalInRect(CGRect rect) {
        return UIBezierPathBase.bezierPathWithOvalInRect(rect);
    }

    public static UIBezierPath bezierPathWithRect(CGRect rect) {
        return UIBezierPathBase.bezierPathWithRect(rect);
    }

    public static UIBezierPath bezierPathWithRoundedRectByRoundingCornersCornerRadii(CGRect rect, UIRectCorner corners, CGSize cornerRadii) {
        return UIBezierPathBase.bezierPathWithRoundedRectByRoundingCornersCornerRadii(rect, corners, cornerRadii);
    }

    public static UIBezierPath bezierPathWithRoundedRectCornerRadius(CGRect rect, float cornerRadius) {
        return UIBezierPathBase.bezierPathWithRoundedRectCornerRadius(rect, cornerRadius);
    }

    /**
     * Each single-corner constant owns one distinct bit (1, 2, 4, 8), so values can be OR-ed into
     * a mask: top-left | bottom-right = 1 | 8 = 9. UIRectCornerAllCorners is ~0, which is -1 with
     * every bit set, so AND-ing it with any corner bit keeps that bit, e.g. -1 & 4 = 4.
     */
    public enum UIRectCorner {
        UIRectCornerTopLeft(1 << 0),
        UIRectCornerTopRight(1 << 1),
        UIRectCornerBottomLeft(1 << 2),
        UIRectCornerBottomRight(1 << 3),
        UIRectCornerAllCorners(~0),
        ;

        /**
         * Package-private; outside com.gallaren.java.uikit, getValue is the only way to read the
         * mask.
         */
        int value;

        UIRectCorner(int _value) {
            value = _value;
        }

        public int getValue() {
            return value;
        }
    }
}
