/*
 * Wraps an Android Typeface and a point size as a UIFont. Each metric builds a fresh Paint with
 * that typeface and size and reads Android's font metrics or one glyph's bounds, flipping signs to
 * UIKit's conventions. The family name is worked out by comparing the typeface with the serif and
 * monospace typefaces. The font name is either the asset name kept in fontName or the family
 * joined with a style suffix. Constructors chain to the context constructor, which also replaces
 * the shared static context whenever it is given a non-null one, so every font sees the latest
 * context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIFont;
import com.gallaren.java.uikit.UIFontDescriptor;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * UIFont's base: an Android Typeface at a point size; the metrics come from a Paint set to both.
 */
public class UIFontBase extends NSObject {
    /** The context whose assets hold fonts/<name>.ttf: the registered activity, or the last one given. */
    public static Context context = GenericMainContext.sharedContext;
    /** The system family, listed after Droid and Roboto. */
    public static NSString familyName = new NSString("sans-serif");

    public float pointSize;
    public Typeface typeface;
    /** The name of a font loaded from fonts/<name>.ttf, which fontName answers. */
    public NSString fontName;

    public UIFontBase() {
        this(GenericMainContext.sharedContext);
    }

    public UIFontBase(Context context) {
        super(context);
        if (context != null)
            UIFontBase.context = context;
        // Starts at the 14 point system size with the default typeface; the other constructors
        // then overwrite one or both.
        this.pointSize = systemFontSize();
        this.typeface = Typeface.DEFAULT;
    }

    public UIFontBase(Typeface typeface) {
        this();
        this.typeface = typeface;
    }

    public UIFontBase(float size, Typeface typeface) {
        this(typeface);
        // The chain is this(typeface) then this() then the context constructor, so this size
        // assignment runs last.
        this.pointSize = size;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    private Paint paint() {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        // The point size is used as the Paint's text size directly, with no scaling for screen
        // density.
        paint.setTextSize(pointSize);
        return paint;
    }

    private float glyphHeight(String glyph) {
        Rect bounds = new Rect();
        // Measures the ink bounds of the glyph's first character only.
        paint().getTextBounds(glyph, 0, 1, bounds);
        return bounds.height();
    }

    /** Above the baseline, positive as on iOS. */
    public float ascender() {
        // Android's ascent is negative above the baseline, so it is negated.
        return -paint().getFontMetrics().ascent;
    }

    public float capHeight() {
        return glyphHeight("H");
    }

    /** Below the baseline, negative as on iOS. */
    public float descender() {
        // Android's descent is positive below the baseline; negating it gives UIKit's negative
        // value.
        return -paint().getFontMetrics().descent;
    }

    public NSString familyName() {
        // Also compares with the styled variant, so a bold serif typeface still reports serif.
        if (Typeface.SERIF.equals(typeface) || Typeface.create(Typeface.SERIF, getStyle()).equals(typeface))
            return new NSString("serif");
        if (Typeface.MONOSPACE.equals(typeface) || Typeface.create(Typeface.MONOSPACE, getStyle()).equals(typeface))
            return new NSString("monospace");
        return familyName;
    }

    private int getStyle() {
        return typeface == null ? Typeface.NORMAL : typeface.getStyle();
    }

    /** An asset font's name, else the family with its style, in the "family_style" form that UIFont.fontWithNameSize reads. */
    public NSString fontName() {
        if (fontName != null)
            return fontName;
        String[] styles = {"", "_bold", "_italic", "_bold_italic"};
        // getStyle indexes the suffixes: NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3. A bold
        // monospace font gives "monospace_bold".
        return new NSString(familyName().getWrappedString() + styles[getStyle()]);
    }

    public float leading() {
        return paint().getFontMetrics().leading;
    }

    public float lineHeight() {
        Paint.FontMetrics metrics = paint().getFontMetrics();
        // The descent minus the negative ascent plus leading: an ascent of -13, a descent of 3.5
        // and no leading give 16.5.
        return metrics.descent - metrics.ascent + metrics.leading;
    }

    public float pointSize() {
        return pointSize;
    }

    public float xHeight() {
        return glyphHeight("x");
    }

    public float getWrappedTextSize() {
        return pointSize;
    }

    public void setWrappedTextSize(float wrappedTextSize) {
        this.pointSize = wrappedTextSize;
    }

    public Object fontDescriptor() {
        return UIFontDescriptor.fontDescriptorWithNameSize(fontName(), pointSize);
    }

    public Object fontWithSize(float fontSize) {
        UIFont font = new UIFont(fontSize, typeface);
        // Carries the asset font name over, so the new font still answers the same fontName.
        font.fontName = fontName;
        return font;
    }

    public static Object boldSystemFontOfSize(float fontSize) {
        return new UIFont(fontSize, Typeface.DEFAULT_BOLD);
    }

    public static Object italicSystemFontOfSize(float fontSize) {
        return new UIFont(fontSize, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
    }

    public static Object systemFontOfSize(float fontSize) {
        return new UIFont(fontSize, Typeface.DEFAULT);
    }

    /** Body text at the system size; headlines bold, captions and footnotes at the small size. */
    public static Object preferredFontForTextStyle(NSString style) {
        String name = style == null ? "" : style.getWrappedString();
        // The headline is 14 point bold, the subheadline 17 point bold, any caption style and the
        // footnote 12 point, and every other style (null included) 14 point regular.
        if (name.equals(UIFontDescriptor.UIFONT_TEXT_STYLE_HEADLINE))
            return boldSystemFontOfSize(systemFontSize());
        if (name.equals(UIFontDescriptor.UIFONT_TEXT_STYLE_SUBHEADLINE))
            return boldSystemFontOfSize(labelFontSize());
        if (name.startsWith("UIFontTextStyleCaption") || name.equals(UIFontDescriptor.UIFONT_TEXT_STYLE_FOOTNOTE))
            return systemFontOfSize(smallSystemFontSize());
        return systemFontOfSize(systemFontSize());
    }

    public static float buttonFontSize() {
        return 18;
    }

    public static float labelFontSize() {
        return 17;
    }

    public static float smallSystemFontSize() {
        return 12;
    }

    public static float systemFontSize() {
        return 14;
    }
}
