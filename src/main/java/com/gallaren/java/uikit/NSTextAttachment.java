/*
 * Attachment object whose bounds, contents, file type, file wrapper, image and coding accessors
 * all forward to BaseNSTextAttachment; it adds only the attachment character constant.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSFileWrapper;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.protocols.NSCoding;

import unnamed.BaseNSTextAttachment;

public class NSTextAttachment extends BaseNSTextAttachment {

    /**
     * 0xFFFC is the Unicode object replacement character, 65532 in decimal, which fits in a Java
     * char, so (char) NSAttachmentCharacter loses nothing.
     */
    public static final int NSAttachmentCharacter = 0xFFFC;

    public NSTextAttachment() {
        super();
    }
    public NSTextAttachment(Context context) {
        super(context);
    }


    /**
     * Returns Object rather than NSTextAttachment, so callers cast; contentData and uti are passed
     * through unchecked.
     */
    @Override
    public Object initWithDataOfType(NSData contentData, NSString uti) {
        return super.initWithDataOfType(contentData, uti);
    }

    @Override
    public CGRect bounds() {
        return super.bounds();
    }

    @Override
    public NSData contents() {
        return super.contents();
    }

    @Override
    public NSString fileType() {
        return super.fileType();
    }

    @Override
    public NSFileWrapper fileWrapper() {
        return super.fileWrapper();
    }

    @Override
    public UIImage image() {
        return super.image();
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
