/*
 * Pairs an encoding constant with a Java Charset, so byte conversions can use the Java one.
 */
package com.gallaren.java.corefoundations;

import java.nio.charset.Charset;

/**
 * A text encoding, kept as its Java Charset.
 */
public class CFStringEncoding {

    /**
     * UTF-8 is looked up by name once, when the class loads.
     */
    public static final CFStringEncoding kCFStringEncodingUTF8 = new CFStringEncoding(Charset.forName("UTF-8"));

    private final Charset wrappedCharset;

    public CFStringEncoding(Charset wrappedCharset) {
        this.wrappedCharset = wrappedCharset;
    }

    public Charset getWrappedCharset() {
        return wrappedCharset;
    }
}
