/*
 * Adds in-place appending to NSString, plus a factory that copies another string's text.
 */
package com.gallaren.java.foundations;

/**
 * Mutable variant of {@link NSString}: appending replaces the wrapped text.
 */
public class NSMutableString extends NSString {
    public NSMutableString(String string) {
        super(string);
    }

    public static NSMutableString stringWithString(NSString string) {
        return new NSMutableString(string.getWrappedString());
    }

    public void appendString(NSString string) {
        // Both equals and hashCode follow the text, so appending changes them; do not append to a
        // string while it is stored as a hash key.
        wrappedString = wrappedString + string.getWrappedString();
    }

    /**
     * The text as a Java String (a C string in ObjC).
     */
    public String UTF8String() {
        return wrappedString;
    }
}
