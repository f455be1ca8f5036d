/*
 * Builds one Fragment per text container on demand in layout() and caches the list in fragments
 * until invalidate() clears it; every geometry query and draw call goes through layout(),
 * fragmentFor() or fragmentOf() and reads line metrics from that fragment's StaticLayout. The
 * set... methods store per-glyph overrides in maps keyed by glyph index, which the matching
 * queries check before computing a value. Container changes, a new storage, edits and invalidation
 * calls all route through invalidate(). Drawing takes its Canvas from GraphicsContextStack's
 * current context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSRange;
import com.gallaren.java.foundations.NSRangePointer;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.NSLayoutManager;
import com.gallaren.java.uikit.NSTextContainer;
import com.gallaren.java.uikit.NSTextStorage;
import com.gallaren.java.uikit.UIColor;
import com.gallaren.java.uikit.UIFont;
import com.gallaren.java.uikit.protocols.NSLayoutManagerDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lays the text of its NSTextStorage out in its text containers with android.text.StaticLayout: each
 * container takes the lines that fit its height and line limit, and the text left over goes on to
 * the next. Lines wrap at words whatever the container's lineBreakMode, and are never truncated. Each
 * character is one glyph, so glyph and character indexes are the same. Layout is done when first
 * asked for and dropped when the text or the containers change, together with any values the
 * set... methods recorded. Rects and points are in container coordinates; drawing goes into the
 * current UIGraphics context. Text without size spans is 12 points, black.
 */
public class BaseNSLayoutManager extends NSObject implements NSCoding {

	/**
	 * The part of the text laid out in one container, lines [0, lines) of layout.
	 */
	private static class Fragment {
		NSTextContainer container;
		StaticLayout layout;
		/**
		 * start and end are offsets into the whole text; end is the end of the last kept line,
		 * which is where the next container starts, and lines can be fewer than
		 * layout.getLineCount() after the height and line-limit cuts.
		 */
		int start, end, lines;
		/**
		 * The container's lineFragmentPadding; the StaticLayout is built on the width minus this
		 * on both sides, so x values are shifted by it.
		 */
		float padding;
	}

	/**
	 * Used as the location of ranges that mean no glyph.
	 */
	private static final long NSNotFound = Long.MAX_VALUE;

	/**
	 * Shared by every StaticLayout; its text size also places the strikethrough in drawLine's
	 * callers, and its colour paints the lines.
	 */
	private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final List<NSTextContainer> textContainers = new ArrayList<NSTextContainer>();
	private NSTextStorage textStorage;
	protected NSLayoutManagerDelegate delegate;
	/**
	 * null means there is no valid layout, and the next call to layout() rebuilds it.
	 */
	private List<Fragment> fragments;
	/**
	 * Read only while fragments is non-null; see firstUnlaidCharacterIndex.
	 */
	private int firstUnlaidIndex;

	/**
	 * The override maps and sets that follow are filled by the set... methods and emptied by
	 * invalidate(), so overrides last only until the next change to the text or the containers.
	 */
	private final Map<Long, Object> glyphs = new HashMap<Long, Object>();
	private final Map<Long, Integer> properties = new HashMap<Long, Integer>();
	private final Map<Long, CGPoint> locations = new HashMap<Long, CGPoint>();
	private final Map<Long, CGRect[]> lineFragments = new HashMap<Long, CGRect[]>();
	private final Map<Long, NSRange> lineFragmentRanges = new HashMap<Long, NSRange>();
	private final Map<Long, NSTextContainer> containers = new HashMap<Long, NSTextContainer>();
	private final Map<Long, CGSize> attachmentSizes = new HashMap<Long, CGSize>();
	private final Set<Long> notShown = new HashSet<Long>();
	private final Set<Long> drawsOutside = new HashSet<Long>();
	/**
	 * These are not touched by invalidate(), but every layout() run resets them before it looks
	 * for an extra line.
	 */
	private CGRect extraLineFragmentRect = new CGRect();
	private CGRect extraLineFragmentUsedRect = new CGRect();
	private NSTextContainer extraLineFragmentTextContainer;

	public BaseNSLayoutManager() {
		paint.setTextSize(12);
	}

	public BaseNSLayoutManager(Context context) {
		super(context);
		paint.setTextSize(12);
	}

	void setTextStorage(NSTextStorage textStorage) {
		this.textStorage = textStorage;
		// Drops the layout of the previous text, so no query answers from offsets that belong to
		// another string.
		invalidate();
	}

	private CharSequence text() {
		// When the wrapped string is Spanned, its spans style the StaticLayouts and supply the
		// background colours drawn by drawBackgroundForGlyphRangeAtPoint.
		return textStorage == null ? "" : textStorage.getWrappedAttributedString();
	}

	/**
	 * Leaves firstUnlaidIndex and the extra line fields as they are; firstUnlaidCharacterIndex
	 * reads 0 meanwhile because it checks fragments, and the next layout() overwrites the extra
	 * line fields.
	 */
	private void invalidate() {
		fragments = null;
		glyphs.clear();
		properties.clear();
		locations.clear();
		lineFragments.clear();
		lineFragmentRanges.clear();
		containers.clear();
		attachmentSizes.clear();
		notShown.clear();
		drawsOutside.clear();
	}

	private List<Fragment> layout() {
		if (fragments != null) {
			return fragments;
		}
		fragments = new ArrayList<Fragment>();
		CharSequence text = text();
		int start = 0;
		// Reset on every run, so an extra line found earlier does not survive once the text no
		// longer ends in an empty line.
		extraLineFragmentRect = new CGRect();
		extraLineFragmentUsedRect = new CGRect();
		extraLineFragmentTextContainer = null;
		// Containers are filled in list order; each StaticLayout covers everything from start to
		// the end of the text, and only the lines that fit are kept.
		for (NSTextContainer container : textContainers) {
			Fragment f = new Fragment();
			f.container = container;
			f.padding = container.lineFragmentPadding();
			// Example: a container 100 wide with padding 5 lays text out 90 wide; Math.max keeps
			// the width at least 1 when the padding takes up the whole width.
			int width = Math.max(1, (int) (container.size().width - 2 * f.padding));
			// Spacing multiplier 1, extra spacing 0 and includePad false, so line tops and bottoms
			// come straight from the paint's font metrics.
			f.layout = new StaticLayout(text, start, text.length(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
			f.start = start;
			f.lines = f.layout.getLineCount();
			// A maximumNumberOfLines of 0 or less leaves the count as StaticLayout gave it.
			if (container.maximumNumberOfLines() > 0) {
				f.lines = (int) Math.min(f.lines, container.maximumNumberOfLines());
			}
			while (f.lines > 0 && f.layout.getLineBottom(f.lines - 1) > container.size().height) {
				f.lines--;
			}
			// With no line kept, the fragment is empty and the next container starts at the same
			// offset.
			f.end = f.lines == 0 ? start : f.layout.getLineEnd(f.lines - 1);
			fragments.add(f);
			start = f.end;
			// An empty text, or one ending in a line break, ends with an empty extra line.
			if (start == text.length() && f.lines > 0 && f.layout.getLineStart(f.lines - 1) == start) {
				int line = f.lines - 1;
				// The extra line spans the full container width at the last kept line's top and
				// height; its used rect is just the two paddings wide.
				extraLineFragmentRect = new CGRect(0, f.layout.getLineTop(line), container.size().width, f.layout.getLineBottom(line) - f.layout.getLineTop(line));
				extraLineFragmentUsedRect = new CGRect(0, extraLineFragmentRect.origin.y, 2 * f.padding, extraLineFragmentRect.size.height);
				extraLineFragmentTextContainer = container;
			}
			// Stopping here means later containers get no Fragment, so fragmentOf returns null for
			// them.
			if (start == text.length()) {
				break;
			}
		}
		// If the containers run out first, this is the offset where the unplaced text begins.
		firstUnlaidIndex = start;
		return fragments;
	}

	/**
	 * Linear search on [start, end); an index at or past the last fragment's end, text.length()
	 * included, gives null.
	 */
	private Fragment fragmentFor(long glyphIndex) {
		for (Fragment f : layout()) {
			if (glyphIndex >= f.start && glyphIndex < f.end) {
				return f;
			}
		}
		return null;
	}

	/**
	 * Compares by identity; a container not in the list, or one after the text ran out, gives
	 * null.
	 */
	private Fragment fragmentOf(NSTextContainer container) {
		for (Fragment f : layout()) {
			if (f.container == container) {
				return f;
			}
		}
		return null;
	}

	/**
	 * Writes the range into the out-pointer when there is one and also returns it, so callers may
	 * pass null for the pointer.
	 */
	private static NSRange set(NSRangePointer pointer, long location, long length) {
		if (pointer != null) {
			pointer.location = location;
			pointer.length = length;
		}
		return new NSRange(location, length);
	}

	/**
	 * With no current context there is no Canvas, and the drawing methods that use this then draw
	 * nothing.
	 */
	private static Canvas canvas() {
		CGContextRef context = GraphicsContextStack.getInstance().currentContext();
		return context == null ? null : context.getCanvas();
	}

	/**
	 * The glyphs of the fragment's lines that reach into [top, bottom).
	 */
	private static NSRange glyphsBetween(Fragment f, float top, float bottom) {
		int first = -1, last = -1;
		for (int line = 0; line < f.lines; line++) {
			if (f.layout.getLineBottom(line) > top && f.layout.getLineTop(line) < bottom) {
				first = first < 0 ? line : first;
				last = line;
			}
		}
		return first < 0 ? new NSRange(0, 0) : new NSRange(f.layout.getLineStart(first), f.layout.getLineEnd(last) - f.layout.getLineStart(first));
	}

	public void addTextContainer(NSTextContainer container) {
		insertTextContainerAtIndex(container, textContainers.size());
	}

	/**
	 * index is cast to int, so List.add throws for values outside 0 to size, and the casts require
	 * a BaseNSTextContainer, which is linked back to this manager.
	 */
	public void insertTextContainerAtIndex(NSTextContainer container, long index) {
		textContainers.add((int) index, container);
		((BaseNSTextContainer) container).setLayoutManager((NSLayoutManager) this);
		invalidate();
	}

	public void removeTextContainerAtIndex(long index) {
		((BaseNSTextContainer) textContainers.remove((int) index)).setLayoutManager(null);
		invalidate();
	}

	/**
	 * Any geometry change re-lays every container, since where later containers start depends on
	 * where earlier ones stopped.
	 */
	public void textContainerChangedGeometry(NSTextContainer container) {
		invalidate();
	}

	/**
	 * {-1, -1} for a glyph with no attachment size recorded.
	 */
	public CGSize attachmentSizeForGlyphAtIndex(long glyphIndex) {
		CGSize size = attachmentSizes.get(glyphIndex);
		return size != null ? size : new CGSize(-1, -1);
	}

	/**
	 * Clips the range to the container's fragment and takes the bounds of StaticLayout's selection
	 * path, shifted right by the padding; a range outside the container gives an empty rect.
	 */
	public CGRect boundingRectForGlyphRangeInTextContainer(NSRange glyphRange, NSTextContainer container) {
		Fragment f = fragmentOf(container);
		int start = f == null ? 0 : (int) Math.max(glyphRange.location, f.start);
		int end = f == null ? 0 : (int) Math.min(glyphRange.location + glyphRange.length, f.end);
		if (start >= end) {
			return new CGRect();
		}
		Path path = new Path();
		f.layout.getSelectionPath(start, end, path);
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		return new CGRect(f.padding + bounds.left, bounds.top, bounds.width(), bounds.height());
	}

	public long characterIndexForGlyphAtIndex(long glyphIndex) {
		return glyphIndex;
	}

	public long glyphIndexForCharacterAtIndex(long charIndex) {
		return charIndex;
	}

	/**
	 * The insertion point nearest to the point; the fraction is a value argument here, so it is not
	 * handed back.
	 */
	public long characterIndexForPointInTextContainerFractionOfDistanceBetweenInsertionPoints(CGPoint point, NSTextContainer container, float fraction) {
		// getLineForVertical can name a line dropped by the height cut, so the line is clamped to
		// the last kept one, and x is moved into layout coordinates by removing the padding.
		Fragment f = fragmentOf(container);
		if (f == null || f.lines == 0) {
			return f == null ? 0 : f.start;
		}
		int line = Math.min(f.layout.getLineForVertical((int) point.y), f.lines - 1);
		return f.layout.getOffsetForHorizontal(line, point.x - f.padding);
	}

	public NSRange characterRangeForGlyphRangeActualGlyphRange(NSRange glyphRange, NSRangePointer actualGlyphRange) {
		// Glyphs and characters coincide, so the range is handed back unchanged.
		return set(actualGlyphRange, glyphRange.location, glyphRange.length);
	}

	public NSRange glyphRangeForCharacterRangeActualCharacterRange(NSRange charRange, NSRangePointer actualCharRange) {
		return set(actualCharRange, charRange.location, charRange.length);
	}

	/**
	 * Fills the background colour spans of the text within the glyph range.
	 */
	public void drawBackgroundForGlyphRangeAtPoint(NSRange glyphsToShow, CGPoint origin) {
		if (!(text() instanceof Spanned)) {
			return;
		}
		Spanned text = (Spanned) text();
		int start = (int) glyphsToShow.location, end = (int) (glyphsToShow.location + glyphsToShow.length);
		// getSpans returns the background spans that overlap [start, end), and each is clipped to
		// that range.
		for (BackgroundColorSpan span : text.getSpans(start, end, BackgroundColorSpan.class)) {
			int from = Math.max(start, text.getSpanStart(span)), to = Math.min(end, text.getSpanEnd(span));
			// Each span is measured against every fragment;
			// boundingRectForGlyphRangeInTextContainer gives an empty rect for a fragment that
			// does not hold it, so that fill covers nothing.
			for (Fragment f : layout()) {
				CGRect rect = boundingRectForGlyphRangeInTextContainer(new NSRange(from, to - from), f.container);
				fillRect(new CGRect(origin.x + rect.origin.x, origin.y + rect.origin.y, rect.size.width, rect.size.height), span.getBackgroundColor());
			}
		}
	}

	/**
	 * Draws the glyphs of the range, each container's part with its top left corner at origin.
	 */
	public void drawGlyphsForGlyphRangeAtPoint(NSRange glyphsToShow, CGPoint origin) {
		Canvas canvas = canvas();
		if (canvas == null) {
			return;
		}
		for (Fragment f : layout()) {
			int start = (int) Math.max(glyphsToShow.location, f.start);
			int end = (int) Math.min(glyphsToShow.location + glyphsToShow.length, f.end);
			if (start >= end) {
				continue;
			}
			// The whole StaticLayout is drawn but clipped to the range's selection path, so only
			// glyphs in [start, end) show, which also hides lines beyond the kept ones.
			Path clip = new Path();
			f.layout.getSelectionPath(start, end, clip);
			canvas.save();
			// Layout x 0 sits just inside the left padding, so the canvas is moved right by it.
			canvas.translate(origin.x + f.padding, origin.y);
			canvas.clipPath(clip);
			f.layout.draw(canvas);
			canvas.restore();
		}
	}

	public boolean drawsOutsideLineFragmentForGlyphAtIndex(long glyphIndex) {
		return drawsOutside.contains(glyphIndex);
	}

	public void drawStrikethroughForGlyphRangeStrikethroughTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object strikethroughVal, float baselineOffset, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
		// Example: at 12 points with a line top of 0 and a baseline offset of 10, the line sits at
		// y 10 - 3.6 = 6.4.
		drawLine(glyphRange, strikethroughVal, lineRect.origin.y + baselineOffset - paint.getTextSize() * 0.3F, containerOrigin);
	}

	public void drawUnderlineForGlyphRangeUnderlineTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object underlineVal, float baselineOffset, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
		// Underlines sit 1.5 below the baseline.
		drawLine(glyphRange, underlineVal, lineRect.origin.y + baselineOffset + 1.5F, containerOrigin);
	}

	/**
	 * A line across the glyphs at y, 1 point thick, 2 for the thick style (value 2).
	 */
	private void drawLine(NSRange glyphRange, Object style, float y, CGPoint containerOrigin) {
		// Only the fragment holding the range's first glyph is used, and
		// boundingRectForGlyphRangeInTextContainer clips the range to it.
		Fragment f = fragmentFor(glyphRange.location);
		if (f == null) {
			return;
		}
		CGRect glyphs = boundingRectForGlyphRangeInTextContainer(glyphRange, f.container);
		float thickness = style instanceof Number && ((Number) style).intValue() == 2 ? 2 : 1;
		// The band is centred on y: thickness 2 at y 11.5 fills from 10.5 to 12.5.
		fillRect(new CGRect(containerOrigin.x + glyphs.origin.x, containerOrigin.y + y - thickness / 2, glyphs.size.width, thickness), paint.getColor());
	}

	public void strikethroughGlyphRangeStrikethroughTypeLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object strikethroughVal, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
		// The glyph's location y, its baseline's distance below the line top, serves as the
		// baseline offset.
		drawStrikethroughForGlyphRangeStrikethroughTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(glyphRange, strikethroughVal, locationForGlyphAtIndex(glyphRange.location).y, lineRect, lineGlyphRange, containerOrigin);
	}

	public void underlineGlyphRangeUnderlineTypeLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object underlineVal, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
		drawUnderlineForGlyphRangeUnderlineTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(glyphRange, underlineVal, locationForGlyphAtIndex(glyphRange.location).y, lineRect, lineGlyphRange, containerOrigin);
	}

	public void fillBackgroundRectArrayCountForCharacterRangeColor(CGRect rectArray, long count, NSRange charRange, UIColor color) {
		// Fills the one rect passed with the colour's wrapped int value.
		fillRect(rectArray, color.getWrappedColor());
	}

	private static void fillRect(CGRect rect, int color) {
		Canvas canvas = canvas();
		if (canvas != null) {
			// A new Paint has the default fill style, so drawRect paints a solid rectangle.
			Paint fill = new Paint();
			fill.setColor(color);
			canvas.drawRect(rect.origin.x, rect.origin.y, rect.origin.x + rect.size.width, rect.origin.y + rect.size.height, fill);
		}
	}

	/**
	 * Draws the glyphs (a char[] or any text) from the first position in the context, in the font.
	 */
	public void showCGGlyphsPositionsCountFontMatrixAttributesInContext(Object glyphs, CGPoint positions, long glyphCount, UIFont font, CGAffineTransform textMatrix, NSDictionary<?, ?> attributes, CGContextRef graphicsContext) {
		// Unlike the other drawing methods, this draws into the context it is given rather than
		// the current one, so graphicsContext must be non-null.
		Canvas canvas = graphicsContext.getCanvas();
		// A char[] gives its first glyphCount chars; anything else is drawn as its String.valueOf
		// text.
		String text = glyphs instanceof char[] ? new String((char[]) glyphs, 0, (int) glyphCount) : String.valueOf(glyphs);
		// Copying the shared paint keeps its colour and anti-aliasing while the font's typeface
		// and size are applied only to the copy.
		TextPaint fontPaint = new TextPaint(paint);
		fontPaint.setTypeface(font.getTypeface());
		fontPaint.setTextSize(font.pointSize());
		canvas.save();
		if (textMatrix != null) {
			Matrix matrix = new Matrix();
			// CGAffineTransform maps x' = a*x + c*y + tx and y' = b*x + d*y + ty, so Android's
			// row-major matrix is [a c tx; b d ty; 0 0 1].
			matrix.setValues(new float[] { textMatrix.a, textMatrix.c, textMatrix.tx, textMatrix.b, textMatrix.d, textMatrix.ty, 0, 0, 1 });
			canvas.concat(matrix);
		}
		// All the text is drawn from the single point given, with spacing from the paint.
		canvas.drawText(text, positions.x, positions.y, fontPaint);
		canvas.restore();
	}

	/**
	 * Glyphs are the characters themselves, so there is nothing to generate.
	 */
	public void ensureGlyphsForCharacterRange(NSRange charRange) {
	}

	public void ensureGlyphsForGlyphRange(NSRange glyphRange) {
	}

	public void ensureLayoutForBoundingRectInTextContainer(CGRect bounds, NSTextContainer container) {
		// Layout is all or nothing, so the bounds or ranges given do not limit the work.
		layout();
	}

	public void ensureLayoutForCharacterRange(NSRange charRange) {
		layout();
	}

	public void ensureLayoutForGlyphRange(NSRange glyphRange) {
		layout();
	}

	public void ensureLayoutForTextContainer(NSTextContainer container) {
		layout();
	}

	/**
	 * These take no range and no block here, so there is nothing to enumerate or look up.
	 */
	public void enumerateEnclosingRectsForGlyphRangeWithinSelectedGlyphRangeInTextContainerUsingBlock() {
	}

	public void enumerateLineFragmentsForGlyphRangeUsingBlock() {
	}

	public void glyphIndexForPointInTextContainerFractionOfDistanceThroughGlyph() {
	}

	/**
	 * The out-parameters are value arguments here, so nothing can be handed back.
	 */
	public void getFirstUnlaidCharacterIndexGlyphIndex(long charIndex, long glyphIndex) {
	}

	/**
	 * 0 until layout has been done; then the index after the last character that fits.
	 */
	public long firstUnlaidCharacterIndex() {
		return fragments == null ? 0 : firstUnlaidIndex;
	}

	public long firstUnlaidGlyphIndex() {
		return firstUnlaidCharacterIndex();
	}

	public float fractionOfDistanceThroughGlyphForPointInTextContainer(CGPoint point, NSTextContainer container) {
		// Finds the glyph under the point, then measures where x falls between its left edge and
		// the next glyph's left edge, or the line's right end for the last visible glyph.
		long glyph = glyphIndexForPointInTextContainer(point, container);
		Fragment f = fragmentFor(glyph);
		if (f == null) {
			return 0;
		}
		int line = f.layout.getLineForOffset((int) glyph);
		float left = f.layout.getPrimaryHorizontal((int) glyph);
		float right = glyph + 1 < f.layout.getLineVisibleEnd(line) ? f.layout.getPrimaryHorizontal((int) glyph + 1) : f.layout.getLineRight(line);
		// Example: a glyph spanning x 20 to 30 with padding 5 and point.x 30 gives (30 - 5 - 20) /
		// 10 = 0.5; a zero-width glyph gives 0, and results are clamped to [0, 1].
		return right <= left ? 0 : Math.max(0, Math.min(1, (point.x - f.padding - left) / (right - left)));
	}

	/**
	 * Copies the glyphs into glyphBuffer when it is a char[]; the other buffers are value arguments
	 * here. Returns the number of glyphs in the range.
	 */
	public int getGlyphsInRangeGlyphsPropertiesCharacterIndexesBidiLevels(NSRange glyphRange, Object glyphBuffer, int props, long charIndexBuffer, char bidiLevelBuffer) {
		// Clamped to the glyphs that exist: with 10 glyphs, a range starting at 8 of length 5
		// gives 2, and a start past the end gives 0.
		int count = (int) Math.max(0, Math.min(glyphRange.length, numberOfGlyphs() - glyphRange.location));
		// A char[] buffer must hold at least count entries.
		for (int i = 0; i < count && glyphBuffer instanceof char[]; i++) {
			((char[]) glyphBuffer)[i] = text().charAt((int) glyphRange.location + i);
		}
		return count;
	}

	/**
	 * The number of insertion points in the character's line; the positions cannot be handed back.
	 */
	public long getLineFragmentInsertionPointsForCharacterAtIndexAlternatePositionsInDisplayOrderPositionsCharacterIndexes(long characterIndex, boolean aFlag, boolean dFlag, float positions, long charIndexes) {
		Fragment f = fragmentFor(characterIndex);
		if (f == null) {
			return 0;
		}
		int line = f.layout.getLineForOffset((int) characterIndex);
		// Example: a line holding "hello " from offset 0 has visible end 5, giving 6 insertion
		// points, one before each letter and one after the last.
		return f.layout.getLineVisibleEnd(line) - f.layout.getLineStart(line) + 1;
	}

	/**
	 * The glyph is the Character at the index, unless setGlyphs... recorded another.
	 */
	public Object glyphAtIndex(long glyphIndex) {
		Object glyph = glyphs.get(glyphIndex);
		// charAt throws for an index outside the text.
		return glyph != null ? glyph : Character.valueOf(text().charAt((int) glyphIndex));
	}

	/**
	 * null for an index past the glyphs (the flag is a value argument here).
	 */
	public Object glyphAtIndexIsValidIndex(long glyphIndex, boolean isValidIndex) {
		return isValidGlyphIndex(glyphIndex) ? glyphAtIndex(glyphIndex) : null;
	}

	/**
	 * The glyph under the point, or the nearest one on the nearest line.
	 */
	public long glyphIndexForPointInTextContainer(CGPoint point, NSTextContainer container) {
		Fragment f = fragmentOf(container);
		// An empty fragment has no glyph, so its start is returned.
		if (f == null || f.start == f.end) {
			return f == null ? 0 : f.start;
		}
		int line = Math.min(f.layout.getLineForVertical((int) point.y), f.lines - 1);
		float x = point.x - f.padding;
		int offset = f.layout.getOffsetForHorizontal(line, x);
		// getOffsetForHorizontal gives the nearest insertion point, which falls after the glyph
		// when the point is in its right half; for a glyph 3 spanning x 20 to 30 and x 27, it
		// gives offset 4 at 30 > 27, so this steps back to 3.
		if (offset > f.layout.getLineStart(line) && f.layout.getPrimaryHorizontal(offset) > x) {
			offset--;
		}
		// Keeps the result among the line's glyphs, excluding the offset at the line's end.
		return Math.max(f.layout.getLineStart(line), Math.min(offset, f.layout.getLineEnd(line) - 1));
	}

	/**
	 * bounds is taken as a height: the glyphs of the lines reaching above it.
	 */
	public NSRange glyphRangeForBoundingRectInTextContainer(NSTextContainer container, float bounds) {
		Fragment f = fragmentOf(container);
		return f == null ? new NSRange(0, 0) : glyphsBetween(f, 0, bounds);
	}

	/**
	 * An empty range while no layout has been done.
	 */
	public NSRange glyphRangeForBoundingRectWithoutAdditionalLayoutInTextContainer(CGRect bounds, NSTextContainer container) {
		// Answers only from a layout that already exists, without calling layout().
		if (fragments == null) {
			return new NSRange(0, 0);
		}
		Fragment f = fragmentOf(container);
		return f == null ? new NSRange(0, 0) : glyphsBetween(f, bounds.origin.y, bounds.origin.y + bounds.size.height);
	}

	public NSRange glyphRangeForTextContainer(NSTextContainer container) {
		Fragment f = fragmentOf(container);
		return f == null ? new NSRange(0, 0) : new NSRange(f.start, f.end - f.start);
	}

	/**
	 * Nothing is shown by the manager itself: the next draw call draws the current layout.
	 */
	public void invalidateDisplayForCharacterRange(NSRange charRange) {
	}

	public void invalidateDisplayForGlyphRange(NSRange glyphRange) {
	}

	public void invalidateGlyphsForCharacterRangeChangeInLengthActualCharacterRange(NSRange charRange, int delta, NSRangePointer actualCharRange) {
		// The whole layout is dropped whatever the range, and the range given is handed back as
		// the actual range.
		invalidate();
		set(actualCharRange, charRange.location, charRange.length);
	}

	public void invalidateLayoutForCharacterRangeActualCharacterRange(NSRange charRange, NSRangePointer actualCharRange) {
		invalidate();
		set(actualCharRange, charRange.location, charRange.length);
	}

	public boolean isValidGlyphIndex(long glyphIndex) {
		// Bounded by the whole text length, including text that no container holds.
		return glyphIndex >= 0 && glyphIndex < numberOfGlyphs();
	}

	/**
	 * The full width of the container at the glyph's line; the effective range is the line's.
	 */
	public CGRect lineFragmentRectForGlyphAtIndexEffectiveRange(long glyphIndex, NSRangePointer effectiveGlyphRange) {
		return lineFragment(glyphIndex, effectiveGlyphRange, 0);
	}

	/**
	 * The part of the line fragment its glyphs take, with the padding at both ends.
	 */
	public CGRect lineFragmentUsedRectForGlyphAtIndexEffectiveRange(long glyphIndex, NSRangePointer effectiveGlyphRange) {
		return lineFragment(glyphIndex, effectiveGlyphRange, 1);
	}

	private CGRect lineFragment(long glyphIndex, NSRangePointer effectiveGlyphRange, int used) {
		// Rects recorded by setLineFragmentRectForGlyphRangeUsedRect win; entry 0 of the stored
		// pair is the fragment rect and entry 1 the used rect, matching the used argument.
		if (lineFragments.containsKey(glyphIndex)) {
			NSRange range = lineFragmentRanges.get(glyphIndex);
			set(effectiveGlyphRange, range.location, range.length);
			return lineFragments.get(glyphIndex)[used];
		}
		Fragment f = fragmentFor(glyphIndex);
		if (f == null) {
			set(effectiveGlyphRange, 0, 0);
			return new CGRect();
		}
		int line = f.layout.getLineForOffset((int) glyphIndex);
		set(effectiveGlyphRange, f.layout.getLineStart(line), f.layout.getLineEnd(line) - f.layout.getLineStart(line));
		float top = f.layout.getLineTop(line), height = f.layout.getLineBottom(line) - top;
		// Example: a line with max 80 and padding 5 gives a used rect 90 wide; the fragment rect
		// is always the full container width.
		return used == 0 ? new CGRect(0, top, f.container.size().width, height)
				: new CGRect(f.layout.getLineLeft(line), top, f.layout.getLineMax(line) + 2 * f.padding, height);
	}

	/**
	 * From the origin of the glyph's line fragment to the glyph's baseline origin.
	 */
	public CGPoint locationForGlyphAtIndex(long glyphIndex) {
		// Only the first glyph of a range given to setLocationForStartOfGlyphRange has an entry
		// here; the rest keep computed locations.
		if (locations.containsKey(glyphIndex)) {
			return locations.get(glyphIndex);
		}
		Fragment f = fragmentFor(glyphIndex);
		if (f == null) {
			return new CGPoint();
		}
		int line = f.layout.getLineForOffset((int) glyphIndex);
		// Example: a line with top 15 and baseline 26 gives y 11; x includes the left padding.
		return new CGPoint(f.padding + f.layout.getPrimaryHorizontal((int) glyphIndex), f.layout.getLineBaseline(line) - f.layout.getLineTop(line));
	}

	public boolean notShownAttributeForGlyphAtIndex(long glyphIndex) {
		return notShown.contains(glyphIndex);
	}

	/**
	 * Any edit of the storage drops the layout; it is done again when next asked for.
	 */
	public void processEditingForTextStorageEditedRangeChangeInLengthInvalidatedRange(NSTextStorage textStorage, NSTextStorage.NSTextStorageEditActions editMask, NSRange newCharRange, int delta, NSRange invalidatedCharRange) {
		// The ranges and edit mask are not consulted; the whole layout is dropped.
		invalidate();
	}

	/**
	 * Control characters, spaces (elastic) and combining marks (non-base) get their property.
	 */
	public int propertyForGlyphAtIndex(long glyphIndex) {
		// A property recorded by setGlyphs... wins over the computed one.
		if (properties.containsKey(glyphIndex)) {
			return properties.get(glyphIndex);
		}
		char c = text().charAt((int) glyphIndex);
		// The control test comes first, so a tab or line break counts as a control character, not
		// as elastic space.
		if (Character.isISOControl(c)) {
			return NSLayoutManager.NSGlyphPropertyControlCharacter;
		}
		if (Character.isSpaceChar(c)) {
			return NSLayoutManager.NSGlyphPropertyElastic;
		}
		return Character.getType(c) == Character.NON_SPACING_MARK ? NSLayoutManager.NSGlyphPropertyNonBaseCharacter : 0;
	}

	/**
	 * The glyphs of the line holding the index.
	 */
	public NSRange rangeOfNominallySpacedGlyphsContainingIndex(long glyphIndex) {
		Fragment f = fragmentFor(glyphIndex);
		if (f == null) {
			// A glyph that no container holds gives the not-found range.
			return new NSRange(NSNotFound, 0);
		}
		int line = f.layout.getLineForOffset((int) glyphIndex);
		return new NSRange(f.layout.getLineStart(line), f.layout.getLineEnd(line) - f.layout.getLineStart(line));
	}

	public void setAttachmentSizeForGlyphRange(CGSize attachmentSize, NSRange glyphRange) {
		for (long i = glyphRange.location; i < glyphRange.location + glyphRange.length; i++) {
			// Every glyph of the range shares the same size object, and a later call replaces
			// earlier entries.
			attachmentSizes.put(i, attachmentSize);
		}
	}

	public void setDrawsOutsideLineFragmentForGlyphAtIndex(boolean flag, long glyphIndex) {
		if (flag) {
			drawsOutside.add(glyphIndex);
		} else {
			drawsOutside.remove(glyphIndex);
		}
	}

	public void setExtraLineFragmentRectUsedRectTextContainer(CGRect fragmentRect, CGRect usedRect, NSTextContainer container) {
		// layout() runs first, so a later lazy layout run cannot overwrite these values with its
		// own extra line; they last until the next invalidation is followed by a new layout.
		layout();
		extraLineFragmentRect = fragmentRect;
		extraLineFragmentUsedRect = usedRect;
		extraLineFragmentTextContainer = container;
	}

	/**
	 * glyphs and props are taken when they are char[] and int[]; the font is not kept.
	 */
	public void setGlyphsPropertiesCharacterIndexesFontForGlyphRange(Object glyphs, Object props, long charIndexes, UIFont aFont, NSRange glyphRange) {
		// Both arrays are read from index 0 for glyph glyphRange.location and must hold at least
		// glyphRange.length entries.
		for (int i = 0; i < glyphRange.length; i++) {
			if (glyphs instanceof char[]) {
				this.glyphs.put(glyphRange.location + i, ((char[]) glyphs)[i]);
			}
			if (props instanceof int[]) {
				properties.put(glyphRange.location + i, ((int[]) props)[i]);
			}
		}
	}

	public void setLineFragmentRectForGlyphRangeUsedRect(CGRect fragmentRect, NSRange glyphRange, CGRect usedRect) {
		for (long i = glyphRange.location; i < glyphRange.location + glyphRange.length; i++) {
			// Every glyph of the range maps to the same pair and to the whole range, which
			// lineFragment hands back as the effective range.
			lineFragments.put(i, new CGRect[] { fragmentRect, usedRect });
			lineFragmentRanges.put(i, glyphRange);
		}
	}

	public void setLocationForStartOfGlyphRange(CGPoint location, NSRange glyphRange) {
		locations.put(glyphRange.location, location);
	}

	public void setNotShownAttributeForGlyphAtIndex(boolean flag, long glyphIndex) {
		if (flag) {
			notShown.add(glyphIndex);
		} else {
			notShown.remove(glyphIndex);
		}
	}

	public void setTextContainerForGlyphRange(NSTextContainer container, NSRange glyphRange) {
		for (long i = glyphRange.location; i < glyphRange.location + glyphRange.length; i++) {
			containers.put(i, container);
		}
	}

	/**
	 * The effective range is all the glyphs laid out in that container.
	 */
	public NSTextContainer textContainerForGlyphAtIndexEffectiveRange(long glyphIndex, NSRangePointer effectiveGlyphRange) {
		Fragment f = fragmentFor(glyphIndex);
		set(effectiveGlyphRange, f == null ? 0 : f.start, f == null ? 0 : f.end - f.start);
		if (containers.containsKey(glyphIndex)) {
			return containers.get(glyphIndex);
		}
		return f == null ? null : f.container;
	}

	/**
	 * Lines are never truncated here, so this is always {NSNotFound, 0}.
	 */
	public NSRange truncatedGlyphRangeInLineFragmentForGlyphAtIndex(long glyphIndex) {
		return new NSRange(NSNotFound, 0);
	}

	/**
	 * From the container's top left corner to the widest line's end and the last line's bottom.
	 */
	public CGRect usedRectForTextContainer(NSTextContainer container) {
		Fragment f = fragmentOf(container);
		// A container with no fragment, or one with no kept line, gives an empty rect.
		if (f == null || f.lines == 0) {
			return new CGRect();
		}
		float width = 0;
		for (int line = 0; line < f.lines; line++) {
			width = Math.max(width, f.layout.getLineMax(line));
		}
		// Example: a widest line of 80 with padding 5 and a last bottom of 45 gives {0, 0, 90,
		// 45}.
		return new CGRect(0, 0, width + 2 * f.padding, f.layout.getLineBottom(f.lines - 1));
	}

	public boolean allowsNonContiguousLayout() {
		return false;
	}

	public NSLayoutManagerDelegate delegate() {
		return delegate;
	}

	public CGRect extraLineFragmentRect() {
		// Each of these getters calls layout() first, so the extra line fields match the current
		// text and containers.
		layout();
		return extraLineFragmentRect;
	}

	public NSTextContainer extraLineFragmentTextContainer() {
		layout();
		return extraLineFragmentTextContainer;
	}

	public CGRect extraLineFragmentUsedRect() {
		layout();
		return extraLineFragmentUsedRect;
	}

	public boolean hasNonContiguousLayout() {
		return false;
	}

	public float hyphenationFactor() {
		return 0;
	}

	public int numberOfGlyphs() {
		// Counts the whole text, including text that no container holds.
		return text().length();
	}

	public boolean showsControlCharacters() {
		return false;
	}

	public boolean showsInvisibleCharacters() {
		return false;
	}

	public NSArray textContainers() {
		// Built from a fresh ArrayList copy, so later container changes do not show up in the
		// returned array.
		return new NSArray<NSTextContainer>(new ArrayList<NSTextContainer>(textContainers));
	}

	public NSTextStorage textStorage() {
		return textStorage;
	}

	public boolean usesFontLeading() {
		return true;
	}

	@Override
	public void encodeWithCoder(NSCoder coder) {
	}

	@Override
	public NSCoding initWithCoder(NSCoder coder) {
		// Nothing is read from the coder, and this manager is returned as it stands.
		return this;
	}
}
