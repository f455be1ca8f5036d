/*
 * Holds the line-break mode enumeration.
 */
package com.gallaren.java.uikit;

public class NSParagraphStyle {

    public static enum NSLineBreakMode {

        NSLineBreakByWordWrapping,
        NSLineBreakByCharWrapping,
        NSLineBreakByClipping,
        NSLineBreakByTruncatingHead,
        NSLineBreakByTruncatingTail,
        NSLineBreakByTruncatingMiddle;

        /**
         * The value is the ordinal, so NSLineBreakByTruncatingTail is 4; reordering or inserting
         * constants renumbers them.
         */
        public int getValue() {
            return this.ordinal();
        }
    }
}
