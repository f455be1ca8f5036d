/*
 * Holds its text as a CharSequence that starts empty; the field is protected, so subclasses set it
 * and callers read it through the getter.
 */
package com.gallaren.java.foundations;

/**
 * A string with attributes, kept as an Android CharSequence whose spans are the attributes.
 */
public class NSAttributedString extends NSObject {
    protected CharSequence wrappedAttributedString = "";

    public CharSequence getWrappedAttributedString() {
        return wrappedAttributedString;
    }
}
