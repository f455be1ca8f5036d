/*
 * Holds the given Java Number as it is and hands it back unchanged.
 */
package com.gallaren.java.foundations;

/**
 * Foundation number over a Java Number.
 */
public class NSNumber extends NSObject {
    protected Number number;

    public NSNumber(Number number) {
        this.number = number;
    }

    public Number getNumber() {
        return number;
    }
}
