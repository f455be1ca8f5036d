/*
 * Builds a drawable outline for UIKit-style code. Builder methods append segments to one
 * android.graphics.Path and keep the current point and subpath start in step by hand, while stroke
 * settings sit in fields until drawing. fill, stroke and addClip read the colour and context from
 * GraphicsContextStack and turn the settings into a Paint, or a clip, on the context's Canvas.
 * Static factories make a new UIBezierPath and either go through the builders or add Android
 * shapes straight to the wrapped Path. The Path object is shared with callers of CGPath and
 * getCGPath, and drawing sets its fill type in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGPath;
import com.gallaren.java.coregraphics.CGPathRef;
import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.uikit.UIBezierPath;

import java.util.ArrayList;
import java.util.List;

/**
 * A path kept as an android.graphics.Path (inside a CGPathRef) with its stroke settings. fill, stroke
 * and addClip draw into the current UIGraphics context in the colours UIColor's set, setFill and
 * setStroke chose, and do nothing while there is no context. Angles are in radians and clockwise is
 * as seen on screen (y grows downwards), as in UIKit.
 */
public class UIBezierPathBase extends NSObject {

	/**
	 * The one mutable Path behind this object; every builder edits it in place.
	 */
	private CGPathRef path = new CGPathRef();
	/**
	 * Each builder stores a fresh CGPoint here. Shapes the factories add directly to the Path
	 * leave it unchanged.
	 */
	private CGPoint currentPoint = new CGPoint();
	/**
	 * Where closePath puts the current point back; moveToPoint and removeAllPoints set it.
	 */
	private CGPoint subpathStart = new CGPoint();
	private float lineWidth = 1;
	private CGPath.CGLineCap lineCapStyle = CGPath.CGLineCap.kCGLineCapButt;
	private CGPath.CGLineJoin lineJoinStyle = CGPath.CGLineJoin.kCGLineJoinMiter;
	private float miterLimit = 10;
	/**
	 * Used only as the sampling step when the path is reversed; drawing never reads it.
	 */
	private float flatness = 0.6F;
	private boolean usesEvenOddFillRule;
	/**
	 * Null draws solid lines; otherwise it holds the even-length copy made by
	 * setLineDashCountPhase.
	 */
	private float[] dashPattern;
	private float dashPhase;

	public UIBezierPathBase() {
	}

	public UIBezierPathBase(Context context) {
		super(context);
	}

	public void moveToPoint(CGPoint point) {
		path.getWrappedPath().moveTo(point.x, point.y);
		currentPoint = new CGPoint(point.x, point.y);
		// This shares the object with currentPoint. Builders replace currentPoint with a new
		// CGPoint instead of changing it, so the subpath start does not move with later segments.
		subpathStart = currentPoint;
	}

	public void addLineToPoint(CGPoint point) {
		path.getWrappedPath().lineTo(point.x, point.y);
		currentPoint = new CGPoint(point.x, point.y);
	}

	public void addCurveToPointControlPoint1ControlPoint2(CGPoint endPoint, CGPoint controlPoint1, CGPoint controlPoint2) {
		// Android takes both control points before the end point, the reverse of this method's
		// argument order.
		path.getWrappedPath().cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
		currentPoint = new CGPoint(endPoint.x, endPoint.y);
	}

	public void addQuadCurveToPointControlPoint(CGPoint endPoint, CGPoint controlPoint) {
		path.getWrappedPath().quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
		currentPoint = new CGPoint(endPoint.x, endPoint.y);
	}

	/**
	 * A line joins the current point to the start of the arc. A sweep of a full turn or more draws
	 * the whole circle, in two halves since Android takes sweeps modulo 360 degrees.
	 */
	public void addArcWithCenterRadiusStartAngleEndAngleClockwise(CGPoint center, float radius, float startAngle, float endAngle, boolean clockwise) {
		double twoPi = 2 * Math.PI;
		double sweep = endAngle - startAngle;
		// Brings the sweep into [0, 2π) for clockwise or (-2π, 0] for anticlockwise, so the arc
		// always runs the asked way. Example: start 0, end -π/2, clockwise turns -π/2 into 3π/2,
		// drawn as +270°. Start 0, end π/2, anticlockwise gives -3π/2, drawn as -270°. Equal
		// angles give a sweep of 0 and an empty arc. A sweep of a full turn or more in the asked
		// direction skips this step.
		if (clockwise && sweep < twoPi) {
			sweep = ((sweep % twoPi) + twoPi) % twoPi;
		} else if (!clockwise && sweep > -twoPi) {
			sweep = -((((-sweep) % twoPi) + twoPi) % twoPi);
		}
		RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
		// Positive Android degrees turn clockwise on screen, matching the sign the sweep was given
		// above.
		float start = (float) Math.toDegrees(startAngle);
		// Example: start 0 and end 2π clockwise leave the sweep at 2π, so the circle is drawn as
		// 0° to 180° and then 180° to 360°.
		if (Math.abs(sweep) >= twoPi) {
			float half = clockwise ? 180 : -180;
			path.getWrappedPath().arcTo(oval, start, half, false);
			path.getWrappedPath().arcTo(oval, start + half, half, false);
		} else {
			path.getWrappedPath().arcTo(oval, start, (float) Math.toDegrees(sweep), false);
		}
		// The current point becomes the arc's end on the circle. Example: centre (0, 0), radius
		// 10, start 0 and sweep π/2 give about (0, 10).
		double end = startAngle + sweep;
		currentPoint = new CGPoint(center.x + radius * (float) Math.cos(end), center.y + radius * (float) Math.sin(end));
	}

	public void closePath() {
		path.getWrappedPath().close();
		currentPoint = subpathStart;
	}

	public void removeAllPoints() {
		path.getWrappedPath().reset();
		// Both points are reset to one fresh CGPoint() that they share.
		currentPoint = new CGPoint();
		subpathStart = currentPoint;
	}

	public void appendPath(UIBezierPath bezierPath) {
		path.getWrappedPath().addPath(bezierPath.getCGPath().getWrappedPath());
		// Takes the other path's current point object itself; subpathStart keeps this path's own
		// value.
		currentPoint = bezierPath.currentPoint();
	}

	public void applyTransform(CGAffineTransform t) {
		Matrix matrix = new Matrix();
		// Matrix.setValues reads row by row, so this is [a c tx; b d ty; 0 0 1], the same map
		// written out for the current point below. Example: a = d = 1 and tx = 10 move (1, 2) to
		// (11, 2).
		matrix.setValues(new float[] { t.a, t.c, t.tx, t.b, t.d, t.ty, 0, 0, 1 });
		path.getWrappedPath().transform(matrix);
		currentPoint = new CGPoint(t.a * currentPoint.x + t.c * currentPoint.y + t.tx, t.b * currentPoint.x + t.d * currentPoint.y + t.ty);
	}

	/**
	 * The same outline walked the other way, subpaths last to first. Curves come back as lines
	 * between points at most flatness apart along them, and closed subpaths come back open.
	 */
	public UIBezierPath bezierPathByReversingPath() {
		List<float[]> subpaths = new ArrayList<float[]>();
		PathMeasure measure = new PathMeasure(path.getWrappedPath(), false);
		do {
			// Samples are spaced evenly along each contour. Taking the max with 0.1 keeps a zero
			// or tiny flatness from dividing by zero or making huge arrays. Example: a 10-unit
			// line at flatness 0.6 gives ceil(16.7) = 17 steps, so 18 points. A zero-length
			// contour gives 0 steps and a two-entry array that the loop below skips, so an empty
			// path reverses to an empty one.
			int steps = (int) Math.ceil(measure.getLength() / Math.max(flatness, 0.1F));
			float[] points = new float[2 * steps + 2];
			for (int i = 0; i <= steps && steps > 0; i++) {
				float[] position = new float[2];
				measure.getPosTan(measure.getLength() * i / steps, position, null);
				points[2 * i] = position[0];
				points[2 * i + 1] = position[1];
			}
			// Inserting at the front puts the last contour first.
			subpaths.add(0, points);
		} while (measure.nextContour());
		UIBezierPath reversed = new UIBezierPath();
		for (float[] points : subpaths) {
			// Walks the samples from the contour's end back to its start; the first one visited
			// opens the new subpath with moveToPoint.
			for (int i = points.length - 2; i >= 0 && points.length > 2; i -= 2) {
				CGPoint point = new CGPoint(points[i], points[i + 1]);
				if (i == points.length - 2) {
					reversed.moveToPoint(point);
				} else {
					reversed.addLineToPoint(point);
				}
			}
		}
		return reversed;
	}

	/**
	 * Whether the point is inside the filled area, by the path's fill rule.
	 */
	public boolean containsPoint(CGPoint point) {
		// Region works in whole pixels, so the answer is only as fine as the unit grid.
		Path wrapped = fillPath();
		RectF bounds = new RectF();
		wrapped.computeBounds(bounds, true);
		Region region = new Region();
		// The clip region is the path's bounds rounded outward, plus one unit, so edge pixels are
		// kept; setPath keeps only what falls inside that region.
		region.setPath(wrapped, new Region(new Rect((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
				(int) Math.ceil(bounds.right) + 1, (int) Math.ceil(bounds.bottom) + 1)));
		// The point is floored to its pixel: (3.7, 2.2) tests pixel (3, 2).
		return region.contains((int) Math.floor(point.x), (int) Math.floor(point.y));
	}

	public void fill() {
		fillWithBlendModeAlpha(CGContextRef.CGBlendMode.kCGBlendModeNormal, 1);
	}

	public void fillWithBlendModeAlpha(CGContextRef.CGBlendMode blendMode, float alpha) {
		draw(Paint.Style.FILL, GraphicsContextStack.getInstance().fillColor, blendMode, alpha);
	}

	public void stroke() {
		strokeWithBlendModeAlpha(CGContextRef.CGBlendMode.kCGBlendModeNormal, 1);
	}

	public void strokeWithBlendModeAlpha(CGContextRef.CGBlendMode blendMode, float alpha) {
		draw(Paint.Style.STROKE, GraphicsContextStack.getInstance().strokeColor, blendMode, alpha);
	}

	/**
	 * Limits later drawing in the current context to the inside of this path.
	 */
	public void addClip() {
		CGContextRef context = GraphicsContextStack.getInstance().currentContext();
		if (context != null && context.getCanvas() != null) {
			// The clip stays on the Canvas until its state is restored, and it follows the path's
			// fill rule.
			context.getCanvas().clipPath(fillPath());
		}
	}

	/**
	 * Blend modes Android's Porter-Duff modes lack (colour dodge and burn, soft and hard light,
	 * difference, exclusion, hue, saturation, colour, luminosity, plus darker) draw as normal.
	 */
	private void draw(Paint.Style style, int color, CGContextRef.CGBlendMode blendMode, float alpha) {
		CGContextRef context = GraphicsContextStack.getInstance().currentContext();
		Canvas canvas = context == null ? null : context.getCanvas();
		// With no context or no canvas, nothing is drawn and no error is raised.
		if (canvas == null) {
			return;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(style);
		paint.setColor(color);
		// Scales the colour's own alpha by the clamped argument. Colour alpha 255 with alpha 0.5
		// gives round(127.5) = 128; an alpha above 1 counts as 1.
		paint.setAlpha(Math.round(paint.getAlpha() * Math.max(0, Math.min(1, alpha))));
		paint.setStrokeWidth(lineWidth);
		// Mapped by position, so CGLineCap must list butt, round and square in Paint.Cap's order.
		paint.setStrokeCap(Paint.Cap.values()[lineCapStyle.ordinal()]);
		// The same positional mapping applies: CGLineJoin's order must be miter, round, bevel.
		paint.setStrokeJoin(new Paint.Join[] { Paint.Join.MITER, Paint.Join.ROUND, Paint.Join.BEVEL }[lineJoinStyle.ordinal()]);
		paint.setStrokeMiter(miterLimit);
		if (dashPattern != null) {
			// DashPathEffect needs an even number of intervals, which setLineDashCountPhase
			// guarantees.
			paint.setPathEffect(new DashPathEffect(dashPattern, dashPhase));
		}
		PorterDuff.Mode mode = porterDuffMode(blendMode);
		if (mode != null) {
			paint.setXfermode(new PorterDuffXfermode(mode));
		}
		// Strokes also go through fillPath, which only sets the fill type and leaves the outline
		// as it is.
		canvas.drawPath(fillPath(), paint);
	}

	private static PorterDuff.Mode porterDuffMode(CGContextRef.CGBlendMode blendMode) {
		switch (blendMode) {
		case kCGBlendModeMultiply: return PorterDuff.Mode.MULTIPLY;
		case kCGBlendModeScreen: return PorterDuff.Mode.SCREEN;
		case kCGBlendModeOverlay: return PorterDuff.Mode.OVERLAY;
		case kCGBlendModeDarken: return PorterDuff.Mode.DARKEN;
		case kCGBlendModeLighten: return PorterDuff.Mode.LIGHTEN;
		case kCGBlendModeClear: return PorterDuff.Mode.CLEAR;
		case kCGBlendModeCopy: return PorterDuff.Mode.SRC;
		case kCGBlendModeSourceIn: return PorterDuff.Mode.SRC_IN;
		case kCGBlendModeSourceOut: return PorterDuff.Mode.SRC_OUT;
		case kCGBlendModeSourceAtop: return PorterDuff.Mode.SRC_ATOP;
		case kCGBlendModeDestinationOver: return PorterDuff.Mode.DST_OVER;
		case kCGBlendModeDestinationIn: return PorterDuff.Mode.DST_IN;
		case kCGBlendModeDestinationOut: return PorterDuff.Mode.DST_OUT;
		case kCGBlendModeDestinationAtop: return PorterDuff.Mode.DST_ATOP;
		case kCGBlendModeXOR: return PorterDuff.Mode.XOR;
		case kCGBlendModePlusLighter: return PorterDuff.Mode.ADD;
		// Normal and the modes with no Porter-Duff match get no Xfermode, so Paint's default
		// source-over drawing applies.
		default: return null;
		}
	}

	private Path fillPath() {
		Path wrapped = path.getWrappedPath();
		// Sets the fill type on the shared Path each time, so the Path carries the rule from the
		// latest draw, clip or hit test.
		wrapped.setFillType(usesEvenOddFillRule ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
		return wrapped;
	}

	/**
	 * A pattern with an odd count is repeated once so that dashes and gaps keep alternating; a count
	 * of 0 ends dashing.
	 */
	public void setLineDashCountPhase(float[] pattern, int count, float phase) {
		if (count == 0) {
			dashPattern = null;
			return;
		}
		// Example: {4, 2, 1} with count 3 becomes {4, 2, 1, 4, 2, 1}. The pattern must hold at
		// least count values.
		dashPattern = new float[count % 2 == 0 ? count : 2 * count];
		for (int i = 0; i < dashPattern.length; i++) {
			dashPattern[i] = pattern[i % count];
		}
		// The phase changes only when a pattern is set; clearing the dash keeps the old phase for
		// the next pattern.
		dashPhase = phase;
	}

	/**
	 * The out-parameters are scalars here, so the pattern cannot be handed back; nothing happens.
	 */
	public void getLineDashCountPhase(float pattern, int count, float phase) {
	}

	/**
	 * Includes the control points of curves, as UIKit does.
	 */
	public CGRect bounds() {
		RectF bounds = new RectF();
		path.getWrappedPath().computeBounds(bounds, true);
		// CGRect takes an origin and a size, so the right and bottom edges become width and
		// height.
		return new CGRect(bounds.left, bounds.top, bounds.width(), bounds.height());
	}

	/**
	 * Returns the live object, so changes made through it show up in this path.
	 */
	public CGPathRef CGPath() {
		return path;
	}

	public CGPathRef getCGPath() {
		return path;
	}

	/**
	 * Takes a copy of the given path.
	 */
	public void setCGPath(CGPathRef cgPath) {
		path = new CGPathRef();
		// A new Path is copied from the caller's, so later edits on either side stay apart.
		// currentPoint is left as it was.
		path.setWrappedPath(new Path(cgPath.getWrappedPath()));
	}

	public CGPoint currentPoint() {
		return currentPoint;
	}

	public CGPoint getCurrentPoint() {
		return currentPoint;
	}

	/**
	 * Starts a new subpath at the point.
	 */
	public void setCurrentPoint(CGPoint currentPoint) {
		moveToPoint(currentPoint);
	}

	public boolean empty() {
		return path.getWrappedPath().isEmpty();
	}

	public float flatness() {
		return flatness;
	}

	public float getFlatness() {
		return flatness;
	}

	public void setFlatness(float flatness) {
		// Only bezierPathByReversingPath reads this, and values below 0.1 sample at 0.1.
		this.flatness = flatness;
	}

	public CGPath.CGLineCap getLineCapStyle() {
		return lineCapStyle;
	}

	public void setLineCapStyle(CGPath.CGLineCap lineCapStyle) {
		this.lineCapStyle = lineCapStyle;
	}

	public CGPath.CGLineCap lineCapStyle() {
		return lineCapStyle;
	}

	public void setLineJoinStyle(CGPath.CGLineJoin lineJoinStyle) {
		this.lineJoinStyle = lineJoinStyle;
	}

	public CGPath.CGLineJoin getLineJoinStyle() {
		return lineJoinStyle;
	}

	public CGPath.CGLineJoin lineJoinStyle() {
		return lineJoinStyle;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public float lineWidth() {
		return lineWidth;
	}

	public float miterLimit() {
		return miterLimit;
	}

	public void setMiterLimit(float miterLimit) {
		this.miterLimit = miterLimit;
	}

	public float getMiterLimit() {
		return miterLimit;
	}

	public boolean usesEvenOddFillRule() {
		return usesEvenOddFillRule;
	}

	public void setUsesEvenOddFillRule(boolean usesEvenOddFillRule) {
		this.usesEvenOddFillRule = usesEvenOddFillRule;
	}

	public boolean getUsesEvenOddFillRule() {
		return usesEvenOddFillRule;
	}

	public static UIBezierPath bezierPath() {
		return new UIBezierPath();
	}

	public static UIBezierPath bezierPathWithArcCenterRadiusStartAngleEndAngleClockwise(CGPoint center, float radius, float startAngle, float endAngle, boolean clockwise) {
		UIBezierPath bezierPath = new UIBezierPath();
		bezierPath.addArcWithCenterRadiusStartAngleEndAngleClockwise(center, radius, startAngle, endAngle, clockwise);
		return bezierPath;
	}

	public static UIBezierPath bezierPathWithCGPath(CGPathRef cgPath) {
		UIBezierPath bezierPath = new UIBezierPath();
		bezierPath.setCGPath(cgPath);
		return bezierPath;
	}

	public static UIBezierPath bezierPathWithOvalInRect(CGRect rect) {
		UIBezierPath bezierPath = new UIBezierPath();
		// Goes straight to the Path, so currentPoint and subpathStart stay as they were when
		// created.
		bezierPath.getCGPath().getWrappedPath().addOval(rectF(rect), Path.Direction.CW);
		return bezierPath;
	}

	public static UIBezierPath bezierPathWithRect(CGRect rect) {
		UIBezierPath bezierPath = new UIBezierPath();
		// The outline runs top left, top right, bottom right, bottom left, clockwise on screen;
		// closePath returns the current point to the origin.
		bezierPath.moveToPoint(rect.origin);
		bezierPath.addLineToPoint(new CGPoint(rect.origin.x + rect.size.width, rect.origin.y));
		bezierPath.addLineToPoint(new CGPoint(rect.origin.x + rect.size.width, rect.origin.y + rect.size.height));
		bezierPath.addLineToPoint(new CGPoint(rect.origin.x, rect.origin.y + rect.size.height));
		bezierPath.closePath();
		return bezierPath;
	}

	/**
	 * Only the given corners are rounded, each with the radii's width and height.
	 */
	public static UIBezierPath bezierPathWithRoundedRectByRoundingCornersCornerRadii(CGRect rect, UIBezierPath.UIRectCorner corners, CGSize cornerRadii) {
		// Android lists the radii from the top left corner clockwise, two values per corner.
		int[] cornerBits = { 1, 2, 8, 4 };
		// Example: top left (1) plus top right (2), value 3, fills radii 0 to 3 with width and
		// height pairs and leaves the bottom corners square.
		float[] radii = new float[8];
		for (int i = 0; i < 4; i++) {
			if ((corners.getValue() & cornerBits[i]) != 0) {
				radii[2 * i] = cornerRadii.width;
				radii[2 * i + 1] = cornerRadii.height;
			}
		}
		UIBezierPath bezierPath = new UIBezierPath();
		bezierPath.getCGPath().getWrappedPath().addRoundRect(rectF(rect), radii, Path.Direction.CW);
		return bezierPath;
	}

	public static UIBezierPath bezierPathWithRoundedRectCornerRadius(CGRect rect, float cornerRadius) {
		UIBezierPath bezierPath = new UIBezierPath();
		// Every corner gets the same radius in x and in y.
		bezierPath.getCGPath().getWrappedPath().addRoundRect(rectF(rect), cornerRadius, cornerRadius, Path.Direction.CW);
		return bezierPath;
	}

	private static RectF rectF(CGRect rect) {
		// Converts the origin and size to the left, top, right and bottom edges that RectF uses.
		return new RectF(rect.origin.x, rect.origin.y, rect.origin.x + rect.size.width, rect.origin.y + rect.size.height);
	}
}
