/*
 * Exposes the layout-manager API as a concrete class in which every method forwards to
 * BaseNSLayoutManager with its arguments unchanged and returns the base result as is. All glyph,
 * layout and drawing behaviour, and any state, therefore lives in the base class. The class itself
 * adds only public int constants: two orientation values and two groups of power-of-two flags. It
 * ties into the other types here by taking NSTextContainer and NSTextStorage arguments.
 * NSTextStorage in turn accepts instances through addLayoutManager, and NSTextContainer hands one
 * back from layoutManager().
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGAffineTransform;
import com.gallaren.java.coregraphics.CGContextRef;
import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSRange;
import com.gallaren.java.foundations.NSRangePointer;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.protocols.NSLayoutManagerDelegate;

import unnamed.BaseNSLayoutManager;

/**
 * Subclassing rather than wrapping means any method not overridden here is still inherited from
 * BaseNSLayoutManager, and callers typed as the base class reach these same overrides.
 */
public class NSLayoutManager extends BaseNSLayoutManager {

    /**
     * Orientation values are plain alternatives, 0 for horizontal and 1 for vertical, not bits, so
     * compare them with == rather than masking.
     */
    public static final int NSTextLayoutOrientationVertical = 1;
    public static final int NSTextLayoutOrientationHorizontal = 0;
    /**
     * Glyph property constants are distinct powers of two and can be combined with |, e.g.
     * NSGlyphPropertyControlCharacter | NSGlyphPropertyNonBaseCharacter = 2 | 8 = 10; test one
     * with (value & NSGlyphPropertyElastic) != 0. They share the int type of the props argument of
     * getGlyphsInRange... and of the result of propertyForGlyphAtIndex.
     */
    public static final int NSGlyphPropertyNull = 1;
    public static final int NSGlyphPropertyControlCharacter = 2;
    public static final int NSGlyphPropertyElastic = 4;
    public static final int NSGlyphPropertyNonBaseCharacter = 8;
    /**
     * Control-character actions use the six bits 1 through 32, so any mix fits in the low six
     * bits: all six OR together to 63, and NSControlCharacterWhitespaceAction |
     * NSControlCharacterLineBreakAction gives 2 | 8 = 10. A new action would need 64 to stay
     * disjoint.
     */
    public static final int NSControlCharacterZeroAdvancementAction = 1;
    public static final int NSControlCharacterWhitespaceAction = 2;
    public static final int NSControlCharacterHorizontalTabAction = 4;
    public static final int NSControlCharacterLineBreakAction = 8;
    public static final int NSControlCharacterParagraphBreakAction = 16;
    public static final int NSControlCharacterContainerBreakAction = 32;

    /**
     * Both constructors only choose the matching BaseNSLayoutManager constructor; the Context
     * variant passes the Android Context through unchanged.
     */
    public NSLayoutManager(){
        super();
    }
    public NSLayoutManager(Context context) {
        super(context);
    }


    /**
     * Every override below calls super with the same arguments in the same order and adds no
     * checks, so null, negative or out-of-range values reach the base class untouched, and
     * whatever the base does with them is what callers see.
     */
    @Override
    public void addTextContainer(NSTextContainer container) {
        super.addTextContainer(container);
    }

    @Override
    public CGSize attachmentSizeForGlyphAtIndex(long glyphIndex) {
        return super.attachmentSizeForGlyphAtIndex(glyphIndex);
    }

    @Override
    public CGRect boundingRectForGlyphRangeInTextContainer(NSRange glyphRange, NSTextContainer container) {
        return super.boundingRectForGlyphRangeInTextContainer(glyphRange, container);
    }

    @Override
    public long characterIndexForGlyphAtIndex(long glyphIndex) {
        return super.characterIndexForGlyphAtIndex(glyphIndex);
    }

    @Override
    public long characterIndexForPointInTextContainerFractionOfDistanceBetweenInsertionPoints(CGPoint point, NSTextContainer container, float fraction) {
        return super.characterIndexForPointInTextContainerFractionOfDistanceBetweenInsertionPoints(point, container, fraction);
    }

    @Override
    public NSRange characterRangeForGlyphRangeActualGlyphRange(NSRange glyphRange, NSRangePointer actualGlyphRange) {
        return super.characterRangeForGlyphRangeActualGlyphRange(glyphRange, actualGlyphRange);
    }

    /**
     * The draw methods return nothing, so any visible result comes from the base class;
     * glyphsToShow and origin are forwarded exactly as given.
     */
    @Override
    public void drawBackgroundForGlyphRangeAtPoint(NSRange glyphsToShow, CGPoint origin) {
        super.drawBackgroundForGlyphRangeAtPoint(glyphsToShow, origin);
    }

    @Override
    public void drawGlyphsForGlyphRangeAtPoint(NSRange glyphsToShow, CGPoint origin) {
        super.drawGlyphsForGlyphRangeAtPoint(glyphsToShow, origin);
    }

    @Override
    public boolean drawsOutsideLineFragmentForGlyphAtIndex(long glyphIndex) {
        return super.drawsOutsideLineFragmentForGlyphAtIndex(glyphIndex);
    }

    @Override
    public void drawStrikethroughForGlyphRangeStrikethroughTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object strikethroughVal, float baselineOffset, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
        super.drawStrikethroughForGlyphRangeStrikethroughTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(glyphRange, strikethroughVal, baselineOffset, lineRect, lineGlyphRange, containerOrigin);
    }

    @Override
    public void drawUnderlineForGlyphRangeUnderlineTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object underlineVal, float baselineOffset, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
        super.drawUnderlineForGlyphRangeUnderlineTypeBaselineOffsetLineFragmentRectLineFragmentGlyphRangeContainerOrigin(glyphRange, underlineVal, baselineOffset, lineRect, lineGlyphRange, containerOrigin);
    }

    /**
     * The ensure family comes in character-range, glyph-range, bounding-rect and container forms,
     * and each forwards one to one, so choosing a different form here changes only which base
     * method runs.
     */
    @Override
    public void ensureGlyphsForCharacterRange(NSRange charRange) {
        super.ensureGlyphsForCharacterRange(charRange);
    }

    @Override
    public void ensureGlyphsForGlyphRange(NSRange glyphRange) {
        super.ensureGlyphsForGlyphRange(glyphRange);
    }

    @Override
    public void ensureLayoutForBoundingRectInTextContainer(CGRect bounds, NSTextContainer container) {
        super.ensureLayoutForBoundingRectInTextContainer(bounds, container);
    }

    @Override
    public void ensureLayoutForCharacterRange(NSRange charRange) {
        super.ensureLayoutForCharacterRange(charRange);
    }

    @Override
    public void ensureLayoutForGlyphRange(NSRange glyphRange) {
        super.ensureLayoutForGlyphRange(glyphRange);
    }

    @Override
    public void ensureLayoutForTextContainer(NSTextContainer container) {
        super.ensureLayoutForTextContainer(container);
    }

    @Override
    public void enumerateEnclosingRectsForGlyphRangeWithinSelectedGlyphRangeInTextContainerUsingBlock() {
        super.enumerateEnclosingRectsForGlyphRangeWithinSelectedGlyphRangeInTextContainerUsingBlock();
    }

    @Override
    public void enumerateLineFragmentsForGlyphRangeUsingBlock() {
        super.enumerateLineFragmentsForGlyphRangeUsingBlock();
    }

    @Override
    public void fillBackgroundRectArrayCountForCharacterRangeColor(CGRect rectArray, long count, NSRange charRange, UIColor color) {
        super.fillBackgroundRectArrayCountForCharacterRangeColor(rectArray, count, charRange, color);
    }

    /**
     * firstUnlaidCharacterIndex and firstUnlaidGlyphIndex forward separately; nothing in this
     * class keeps the two indexes consistent with each other.
     */
    @Override
    public long firstUnlaidCharacterIndex() {
        return super.firstUnlaidCharacterIndex();
    }

    @Override
    public long firstUnlaidGlyphIndex() {
        return super.firstUnlaidGlyphIndex();
    }

    @Override
    public float fractionOfDistanceThroughGlyphForPointInTextContainer(CGPoint point, NSTextContainer container) {
        return super.fractionOfDistanceThroughGlyphForPointInTextContainer(point, container);
    }

    @Override
    public void getFirstUnlaidCharacterIndexGlyphIndex(long charIndex, long glyphIndex) {
        super.getFirstUnlaidCharacterIndexGlyphIndex(charIndex, glyphIndex);
    }

    @Override
    public int getGlyphsInRangeGlyphsPropertiesCharacterIndexesBidiLevels(NSRange glyphRange, Object glyphBuffer, int props, long charIndexBuffer, char bidiLevelBuffer) {
        return super.getGlyphsInRangeGlyphsPropertiesCharacterIndexesBidiLevels(glyphRange, glyphBuffer, props, charIndexBuffer, bidiLevelBuffer);
    }

    @Override
    public long getLineFragmentInsertionPointsForCharacterAtIndexAlternatePositionsInDisplayOrderPositionsCharacterIndexes(long characterIndex, boolean aFlag, boolean dFlag, float positions, long charIndexes) {
        return super.getLineFragmentInsertionPointsForCharacterAtIndexAlternatePositionsInDisplayOrderPositionsCharacterIndexes(characterIndex, aFlag, dFlag, positions, charIndexes);
    }

    /**
     * Glyphs are typed as Object here and in setGlyphs... and showCGGlyphs..., so callers cast the
     * result and the compiler checks no glyph type.
     */
    @Override
    public Object glyphAtIndex(long glyphIndex) {
        return super.glyphAtIndex(glyphIndex);
    }

    @Override
    public Object glyphAtIndexIsValidIndex(long glyphIndex, boolean isValidIndex) {
        return super.glyphAtIndexIsValidIndex(glyphIndex, isValidIndex);
    }

    /**
     * Character and glyph indexes are both long and nothing here converts between them; this
     * method and characterIndexForGlyphAtIndex each return the base answer as is, so whether a
     * round trip lands on the same index depends on the base.
     */
    @Override
    public long glyphIndexForCharacterAtIndex(long charIndex) {
        return super.glyphIndexForCharacterAtIndex(charIndex);
    }

    @Override
    public long glyphIndexForPointInTextContainer(CGPoint point, NSTextContainer container) {
        return super.glyphIndexForPointInTextContainer(point, container);
    }

    @Override
    public void glyphIndexForPointInTextContainerFractionOfDistanceThroughGlyph() {
        super.glyphIndexForPointInTextContainerFractionOfDistanceThroughGlyph();
    }

    @Override
    public NSRange glyphRangeForBoundingRectInTextContainer(NSTextContainer container, float bounds) {
        return super.glyphRangeForBoundingRectInTextContainer(container, bounds);
    }

    /**
     * This WithoutAdditionalLayout variant and glyphRangeForBoundingRectInTextContainer reach
     * different base methods, so picking one here decides which base path runs.
     */
    @Override
    public NSRange glyphRangeForBoundingRectWithoutAdditionalLayoutInTextContainer(CGRect bounds, NSTextContainer container) {
        return super.glyphRangeForBoundingRectWithoutAdditionalLayoutInTextContainer(bounds, container);
    }

    @Override
    public NSRange glyphRangeForCharacterRangeActualCharacterRange(NSRange charRange, NSRangePointer actualCharRange) {
        return super.glyphRangeForCharacterRangeActualCharacterRange(charRange, actualCharRange);
    }

    @Override
    public NSRange glyphRangeForTextContainer(NSTextContainer container) {
        return super.glyphRangeForTextContainer(container);
    }

    /**
     * Containers are managed through addTextContainer, insertTextContainerAtIndex and
     * removeTextContainerAtIndex; index is a long passed without a range check, so out-of-range
     * handling is the base class's.
     */
    @Override
    public void insertTextContainerAtIndex(NSTextContainer container, long index) {
        super.insertTextContainerAtIndex(container, index);
    }

    /**
     * Display invalidation comes in character and glyph forms that forward to separate base
     * methods; nothing here translates one index space into the other.
     */
    @Override
    public void invalidateDisplayForCharacterRange(NSRange charRange) {
        super.invalidateDisplayForCharacterRange(charRange);
    }

    @Override
    public void invalidateDisplayForGlyphRange(NSRange glyphRange) {
        super.invalidateDisplayForGlyphRange(glyphRange);
    }

    /**
     * delta is a signed int forwarded without checking its sign or size.
     */
    @Override
    public void invalidateGlyphsForCharacterRangeChangeInLengthActualCharacterRange(NSRange charRange, int delta, NSRangePointer actualCharRange) {
        super.invalidateGlyphsForCharacterRangeChangeInLengthActualCharacterRange(charRange, delta, actualCharRange);
    }

    @Override
    public void invalidateLayoutForCharacterRangeActualCharacterRange(NSRange charRange, NSRangePointer actualCharRange) {
        super.invalidateLayoutForCharacterRangeActualCharacterRange(charRange, actualCharRange);
    }

    @Override
    public boolean isValidGlyphIndex(long glyphIndex) {
        return super.isValidGlyphIndex(glyphIndex);
    }

    @Override
    public CGRect lineFragmentRectForGlyphAtIndexEffectiveRange(long glyphIndex, NSRangePointer effectiveGlyphRange) {
        return super.lineFragmentRectForGlyphAtIndexEffectiveRange(glyphIndex, effectiveGlyphRange);
    }

    @Override
    public CGRect lineFragmentUsedRectForGlyphAtIndexEffectiveRange(long glyphIndex, NSRangePointer effectiveGlyphRange) {
        return super.lineFragmentUsedRectForGlyphAtIndexEffectiveRange(glyphIndex, effectiveGlyphRange);
    }

    @Override
    public CGPoint locationForGlyphAtIndex(long glyphIndex) {
        return super.locationForGlyphAtIndex(glyphIndex);
    }

    @Override
    public boolean notShownAttributeForGlyphAtIndex(long glyphIndex) {
        return super.notShownAttributeForGlyphAtIndex(glyphIndex);
    }

    /**
     * editMask is a single NSTextStorage.NSTextStorageEditActions constant, not a bit set, so a
     * combined attributes-and-characters value (1 | 2 = 3) cannot be expressed in this parameter's
     * type.
     */
    @Override
    public void processEditingForTextStorageEditedRangeChangeInLengthInvalidatedRange(NSTextStorage textStorage, NSTextStorage.NSTextStorageEditActions editMask, NSRange newCharRange, int delta, NSRange invalidatedCharRange) {
        super.processEditingForTextStorageEditedRangeChangeInLengthInvalidatedRange(textStorage, editMask, newCharRange, delta, invalidatedCharRange);
    }

    /**
     * The int comes back from the base as is; when comparing it with the NSGlyphProperty constants
     * above, test bits with & because those are flags.
     */
    @Override
    public int propertyForGlyphAtIndex(long glyphIndex) {
        return super.propertyForGlyphAtIndex(glyphIndex);
    }

    @Override
    public NSRange rangeOfNominallySpacedGlyphsContainingIndex(long glyphIndex) {
        return super.rangeOfNominallySpacedGlyphsContainingIndex(glyphIndex);
    }

    @Override
    public void removeTextContainerAtIndex(long index) {
        super.removeTextContainerAtIndex(index);
    }

    @Override
    public void setAttachmentSizeForGlyphRange(CGSize attachmentSize, NSRange glyphRange) {
        super.setAttachmentSizeForGlyphRange(attachmentSize, glyphRange);
    }

    @Override
    public void setDrawsOutsideLineFragmentForGlyphAtIndex(boolean flag, long glyphIndex) {
        super.setDrawsOutsideLineFragmentForGlyphAtIndex(flag, glyphIndex);
    }

    @Override
    public void setExtraLineFragmentRectUsedRectTextContainer(CGRect fragmentRect, CGRect usedRect, NSTextContainer container) {
        super.setExtraLineFragmentRectUsedRectTextContainer(fragmentRect, usedRect, container);
    }

    @Override
    public void setGlyphsPropertiesCharacterIndexesFontForGlyphRange(Object glyphs, Object props, long charIndexes, UIFont aFont, NSRange glyphRange) {
        super.setGlyphsPropertiesCharacterIndexesFontForGlyphRange(glyphs, props, charIndexes, aFont, glyphRange);
    }

    /**
     * The range sits between the two CGRect arguments here, while
     * setExtraLineFragmentRectUsedRectTextContainer takes both rects first; since fragmentRect and
     * usedRect share a type, swapping them still compiles and is forwarded as written.
     */
    @Override
    public void setLineFragmentRectForGlyphRangeUsedRect(CGRect fragmentRect, NSRange glyphRange, CGRect usedRect) {
        super.setLineFragmentRectForGlyphRangeUsedRect(fragmentRect, glyphRange, usedRect);
    }

    @Override
    public void setLocationForStartOfGlyphRange(CGPoint location, NSRange glyphRange) {
        super.setLocationForStartOfGlyphRange(location, glyphRange);
    }

    @Override
    public void setNotShownAttributeForGlyphAtIndex(boolean flag, long glyphIndex) {
        super.setNotShownAttributeForGlyphAtIndex(flag, glyphIndex);
    }

    @Override
    public void setTextContainerForGlyphRange(NSTextContainer container, NSRange glyphRange) {
        super.setTextContainerForGlyphRange(container, glyphRange);
    }

    /**
     * attributes is a wildcard NSDictionary<?, ?>, so any key and value types are accepted; all
     * seven values, including the graphics context, go straight to the base.
     */
    @Override
    public void showCGGlyphsPositionsCountFontMatrixAttributesInContext(Object glyphs, CGPoint positions, long glyphCount, UIFont font, CGAffineTransform textMatrix, NSDictionary<?, ?> attributes, CGContextRef graphicsContext) {
        super.showCGGlyphsPositionsCountFontMatrixAttributesInContext(glyphs, positions, glyphCount, font, textMatrix, attributes, graphicsContext);
    }

    @Override
    public void strikethroughGlyphRangeStrikethroughTypeLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object strikethroughVal, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
        super.strikethroughGlyphRangeStrikethroughTypeLineFragmentRectLineFragmentGlyphRangeContainerOrigin(glyphRange, strikethroughVal, lineRect, lineGlyphRange, containerOrigin);
    }

    @Override
    public void textContainerChangedGeometry(NSTextContainer container) {
        super.textContainerChangedGeometry(container);
    }

    @Override
    public NSTextContainer textContainerForGlyphAtIndexEffectiveRange(long glyphIndex, NSRangePointer effectiveGlyphRange) {
        return super.textContainerForGlyphAtIndexEffectiveRange(glyphIndex, effectiveGlyphRange);
    }

    @Override
    public NSRange truncatedGlyphRangeInLineFragmentForGlyphAtIndex(long glyphIndex) {
        return super.truncatedGlyphRangeInLineFragmentForGlyphAtIndex(glyphIndex);
    }

    @Override
    public void underlineGlyphRangeUnderlineTypeLineFragmentRectLineFragmentGlyphRangeContainerOrigin(NSRange glyphRange, Object underlineVal, CGRect lineRect, NSRange lineGlyphRange, CGPoint containerOrigin) {
        super.underlineGlyphRangeUnderlineTypeLineFragmentRectLineFragmentGlyphRangeContainerOrigin(glyphRange, underlineVal, lineRect, lineGlyphRange, containerOrigin);
    }

    @Override
    public CGRect usedRectForTextContainer(NSTextContainer container) {
        return super.usedRectForTextContainer(container);
    }

    /**
     * The property-style getters from here on take no arguments and cache nothing, so each call
     * asks the base class again.
     */
    @Override
    public boolean allowsNonContiguousLayout() {
        return super.allowsNonContiguousLayout();
    }

    @Override
    public NSLayoutManagerDelegate delegate() {
        return super.delegate();
    }

    @Override
    public CGRect extraLineFragmentRect() {
        return super.extraLineFragmentRect();
    }

    @Override
    public NSTextContainer extraLineFragmentTextContainer() {
        return super.extraLineFragmentTextContainer();
    }

    @Override
    public CGRect extraLineFragmentUsedRect() {
        return super.extraLineFragmentUsedRect();
    }

    @Override
    public boolean hasNonContiguousLayout() {
        return super.hasNonContiguousLayout();
    }

    @Override
    public float hyphenationFactor() {
        return super.hyphenationFactor();
    }

    /**
     * numberOfGlyphs returns an int while glyph indexes elsewhere in this class are long, so
     * comparisons widen the count; a count above Integer.MAX_VALUE cannot be returned through this
     * type.
     */
    @Override
    public int numberOfGlyphs() {
        return super.numberOfGlyphs();
    }

    @Override
    public boolean showsControlCharacters() {
        return super.showsControlCharacters();
    }

    @Override
    public boolean showsInvisibleCharacters() {
        return super.showsInvisibleCharacters();
    }

    /**
     * textContainers() returns a raw NSArray, so its elements come out untyped and the caller
     * casts them.
     */
    @Override
    public NSArray textContainers() {
        return super.textContainers();
    }

    @Override
    public NSTextStorage textStorage() {
        return super.textStorage();
    }

    @Override
    public boolean usesFontLeading() {
        return super.usesFontLeading();
    }

    @Override
    public void encodeWithCoder(NSCoder coder) {
        super.encodeWithCoder(coder);
    }

    /**
     * initWithCoder returns the base result typed as NSCoding rather than NSLayoutManager, so
     * callers cast it; encodeWithCoder and initWithCoder stay paired only through the base class.
     */
    @Override
    public NSCoding initWithCoder(NSCoder coder) {
        return super.initWithCoder(coder);
    }


}
