/*
 * Holds a byte array that is null until set; the getter and setter pass the array itself.
 */
package com.gallaren.java.foundations;

/**
 * Foundation data: a byte array.
 */
public class NSData extends NSObject {
    protected byte[] wrappedData;

    public byte[] getWrappedData() {
        return wrappedData;
    }

    public void setWrappedData(byte[] wrappedData) {
        this.wrappedData = wrappedData;
    }
}
