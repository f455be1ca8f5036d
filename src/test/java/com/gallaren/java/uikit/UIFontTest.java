/*
 * Exercises UIFont and UIFontDescriptor on Android typefaces. Fonts come from system calls, from
 * names of the form family, separator and style, from asset fonts, or from descriptors.
 * Descriptors are immutable attribute maps: every fontDescriptorWith… or adding call returns a new
 * descriptor and leaves the receiver unchanged. Tests that resolve fonts first set
 * GenericMainContext's shared context to a live activity. The metrics test runs native graphics so
 * that Paint measurements are real.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSNumber;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class UIFontTest {

    /**
     * Returns the Android style constant of the typeface resolved from a name. The size of 9 has
     * no bearing on the style.
     */
    private static int style(String name) {
        return UIFont.fontWithNameSize(new NSString(name), 9).getTypeface().getStyle();
    }

    @Test
    public void systemAndNamedFontsCarryTheirTypefaceAndSize() {
        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).setup().get();
        UIFont system = UIFont.systemFontOfSize(20);
        UIFont bigger = system.fontWithSize(30);
        assertEquals(30, bigger.pointSize(), 0);
        // Resizing keeps the very same Typeface instance, so only the point size differs between
        // the two fonts.
        assertSame(system.getTypeface(), bigger.getTypeface());
        assertEquals(Typeface.BOLD, UIFont.boldSystemFontOfSize(12).getTypeface().getStyle());
        assertEquals(Typeface.ITALIC, UIFont.italicSystemFontOfSize(12).getTypeface().getStyle());

        assertEquals(15, UIFont.fontWithNameSize(new NSString("serif_bold"), 15).pointSize(), 0);
        // A name is split at a separator, either '_' or '-', into a family and a style:
        // "serif_bold" gives BOLD and "monospace-italic" gives ITALIC.
        assertEquals(Typeface.BOLD, style("serif_bold"));
        assertEquals(Typeface.ITALIC, style("monospace-italic"));
        assertEquals(Typeface.NORMAL, style("serif_")); // a trailing separator means no style

        // The family list is fixed and comes in this order.
        assertEquals(Arrays.asList(new NSString("Droid"), new NSString("Roboto"), new NSString("sans-serif")),
                UIFont.familyNames().getWrappedList());
        // Roboto lists seven face names. An unknown family gives an empty array rather than null.
        assertEquals(7, UIFont.fontNamesForFamilyName(new NSString("Roboto")).count());
        assertEquals(0, UIFont.fontNamesForFamilyName(new NSString("Helvetica")).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void metricsFollowThePointSize() {
        UIFont font = UIFont.systemFontOfSize(20);
        // The ascender, cap height and x-height are positive and decrease in that order, while the
        // descender lies below the baseline and so is negative.
        assertTrue(font.ascender() > font.capHeight() && font.capHeight() > font.xHeight() && font.xHeight() > 0);
        assertTrue(font.descender() < 0);
        // lineHeight is ascender minus the negative descender plus leading, which is the total
        // span of a line.
        assertEquals(font.ascender() - font.descender() + font.leading(), font.lineHeight(), 0.01);
        // The metrics scale with size: doubling 20 to 40 doubles the line height, to within one
        // point.
        assertEquals(2 * font.lineHeight(), font.fontWithSize(40).lineHeight(), 1);
    }

    @Test
    public void eachWithCallGivesADescriptorWithTheAttributeSet() {
        UIFontDescriptor named = UIFontDescriptor.fontDescriptorWithNameSize(new NSString("serif"), 12);
        assertEquals(12, named.pointSize(), 0);
        UIFontDescriptor sized = named.fontDescriptorWithSize(20);
        assertNotSame(named, sized);
        // The size is stored boxed as a Float, so the comparison is against 20f, not an int or a
        // double.
        assertEquals(20f, sized.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE));

        CGAffineTransform matrix = new CGAffineTransform();
        // Each call in the chain adds one attribute to a fresh descriptor, so the final one
        // carries the size, matrix, traits, family, face and the original name.
        UIFontDescriptor bold = sized.fontDescriptorWithMatrix(matrix)
                .fontDescriptorWithSymbolicTraits(UIFontDescriptor.UIFontDescriptorSymbolicTraits.UIFontDescriptorTraitBold)
                .fontDescriptorWithFamily(new NSString("Droid")).fontDescriptorWithFace(new NSString("Bold"));
        assertEquals(20, bold.pointSize(), 0);
        // The matrix is kept by reference, not copied.
        assertSame(matrix, bold.matrix());
        assertEquals(UIFontDescriptor.UIFontDescriptorSymbolicTraits.UIFontDescriptorTraitBold, bold.symbolicTraits());
        assertEquals(new NSString("Droid"), bold.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE));
        assertEquals(new NSString("Bold"), bold.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_FACE_ATTRIBUTE));
        assertEquals(new NSString("serif"), bold.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE));
        // the receivers keep their own attributes
        assertEquals(new NSString("12.0"), named.fontAttributes().getWrappedDictionary().get(UIFontDescriptor.NS_POINT_SIZE));
        // sized never received a matrix, so the chained matrix call made on it left it without
        // one.
        assertEquals(null, sized.fontAttributes().getWrappedDictionary().get(UIFontDescriptor.NS_MATRIX));
        // A value added under NS_FONT_NAME is read back under the public name attribute, so the
        // two keys are treated as one.
        UIFontDescriptor renamed = sized.fontDescriptorByAddingAttributes(
                new NSDictionary<NSString, Object>(Collections.<NSString, Object>singletonMap(UIFontDescriptor.NS_FONT_NAME, new NSString("mono"))));
        assertEquals(new NSString("mono"), renamed.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE));
        assertEquals(new NSString("serif"), sized.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE));
        // This NSDictionary takes parallel arrays, values first and keys second. The NSNumber 30
        // stored under the size attribute becomes pointSize 30.
        UIFontDescriptor mono = sized.fontDescriptorByAddingAttributes(new NSDictionary<NSString, Object>(new Object[] { new NSString("monospace"), new NSNumber(30) },
                new NSString[] { UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE, UIFontDescriptor.UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE }));
        assertEquals(new NSString("monospace"), mono.objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE));
        assertEquals(30, mono.pointSize(), 0);
        // the matrix and a size are kept under their own keys
        Map<NSString, Object> attributes = new HashMap<NSString, Object>();
        attributes.put(UIFontDescriptor.NS_MATRIX, matrix);
        attributes.put(new NSString(UIFontDescriptor.SIZE), new NSString("12.0"));
        assertSame(matrix, UIFontDescriptor.fontDescriptorWithFontAttributes(new NSDictionary<NSString, Object>(attributes)).matrix());
    }

    @Test
    public void aNamedDescriptorGivesTheFontOfThatName() {
        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).setup().get();
        UIFont bold = UIFont.boldSystemFontOfSize(9);
        // A bold system font's descriptor resolves to "sans-serif_bold", which is the family
        // joined to the style with '_'.
        assertEquals(new NSString("sans-serif_bold"), UIFont.fontWithDescriptor(bold.fontDescriptor(), 0).fontName());
        UIFontDescriptor serif = UIFontDescriptor.fontDescriptorWithNameSize(new NSString("serif"), 16);
        // A size of 0 keeps the descriptor's own size, 16 here. A nonzero size, such as the 30
        // passed further down, replaces it.
        UIFont font = UIFont.fontWithDescriptor(serif, 0);
        assertEquals(new NSString("serif"), font.fontName());
        assertEquals(16, font.pointSize(), 0);
        // Adding the italic trait to a "serif" descriptor appends "_italic" to the resolved name.
        font = UIFont.fontWithDescriptor(serif.fontDescriptorWithSymbolicTraits(UIFontDescriptor.UIFontDescriptorSymbolicTraits.UIFontDescriptorTraitItalic), 12);
        assertEquals(new NSString("serif_italic"), font.fontName());
    }

    @Test
    public void aFontFromTheAppsAssetsAnswersItsName() {
        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).setup().get();
        // "AndroidClock" names a font loaded from the app's assets. The name survives a round trip
        // through the descriptor, fontWithNameSize and fontWithSize.
        UIFont font = UIFont.fontWithNameSize(new NSString("AndroidClock"), 12);
        assertEquals(new NSString("AndroidClock"), font.fontName());
        assertEquals(new NSString("AndroidClock"), font.fontDescriptor().objectForKey(UIFontDescriptor.UIFONT_DESCRIPTOR_NAME_ATTRIBUTE));
        assertEquals(new NSString("AndroidClock"), UIFont.fontWithNameSize(font.fontName(), 24).fontName());
        assertEquals(new NSString("AndroidClock"), font.fontWithSize(30).fontName());
    }

    @Test
    public void aFontComesFromTheDescriptorsPublicAttributes() {
        Map<NSString, Object> attributes = new HashMap<NSString, Object>();
        attributes.put(UIFontDescriptor.UIFONT_DESCRIPTOR_FAMILY_ATTRIBUTE, new NSString("serif"));
        attributes.put(UIFontDescriptor.UIFONT_DESCRIPTOR_SIZE_ATTRIBUTE, new NSNumber(18));
        // The descriptor has only the public family and size attributes and no name, so the font
        // must be built from those two.
        UIFontDescriptor descriptor = UIFontDescriptor.fontDescriptorWithFontAttributes(new NSDictionary<NSString, Object>(attributes));
        UIFont font = UIFont.fontWithDescriptor(descriptor, 0);
        assertEquals(18, font.pointSize(), 0);
        assertEquals(new NSString("serif"), font.familyName());
        // The bold trait changes the typeface style, while the family stays "serif".
        font = UIFont.fontWithDescriptor(descriptor.fontDescriptorWithSymbolicTraits(UIFontDescriptor.UIFontDescriptorSymbolicTraits.UIFontDescriptorTraitBold), 30);
        assertEquals(30, font.pointSize(), 0);
        assertEquals(Typeface.BOLD, font.getTypeface().getStyle());
        assertEquals(new NSString("serif"), font.familyName());
    }
}
