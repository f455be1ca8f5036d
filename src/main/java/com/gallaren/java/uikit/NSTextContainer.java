/*
 * Text-container type that forwards sizing, line-fragment, exclusion-path and coding calls to
 * BaseNSTextContainer and keeps no state of its own. It links back to NSLayoutManager through
 * layoutManager(), and is the type NSLayoutManager.addTextContainer accepts.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.protocols.NSCoding;

import unnamed.BaseNSTextContainer;

public class NSTextContainer extends BaseNSTextContainer {

    public NSTextContainer(){
        super();
    }
    public NSTextContainer(Context context) {
        super(context);
    }


    /**
     * initWithSize returns Object, so callers cast the result; aSize is passed as is.
     */
    @Override
    public Object initWithSize(CGSize aSize) {
        return super.initWithSize(aSize);
    }

    /**
     * All four arguments go to the base in the same order; proposedRect and remainingRect are both
     * CGRect, so swapping them still compiles.
     */
    @Override
    public CGRect lineFragmentRectForProposedRectAtIndexWritingDirectionRemainingRect(CGRect proposedRect, long characterIndex, int baseWritingDirection, CGRect remainingRect) {
        return super.lineFragmentRectForProposedRectAtIndexWritingDirectionRemainingRect(proposedRect, characterIndex, baseWritingDirection, remainingRect);
    }

    /**
     * exclusionPaths returns a raw NSArray, so element types are not checked by the compiler.
     */
    @Override
    public NSArray exclusionPaths() {
        return super.exclusionPaths();
    }

    @Override
    public boolean heightTracksTextView() {
        return super.heightTracksTextView();
    }

    @Override
    public NSLayoutManager layoutManager() {
        return super.layoutManager();
    }

    /**
     * Returns a plain int, not the NSParagraphStyle.NSLineBreakMode enum.
     */
    @Override
    public int lineBreakMode() {
        return super.lineBreakMode();
    }

    @Override
    public float lineFragmentPadding() {
        return super.lineFragmentPadding();
    }

    /**
     * maximumNumberOfLines is a long taken straight from the base with no caching, as is size().
     */
    @Override
    public long maximumNumberOfLines() {
        return super.maximumNumberOfLines();
    }

    @Override
    public CGSize size() {
        return super.size();
    }

    @Override
    public boolean widthTracksTextView() {
        return super.widthTracksTextView();
    }

    @Override
    public void encodeWithCoder(NSCoder coder) {
        super.encodeWithCoder(coder);
    }

    @Override
    public NSCoding initWithCoder(NSCoder coder) {
        return super.initWithCoder(coder);
    }


}
