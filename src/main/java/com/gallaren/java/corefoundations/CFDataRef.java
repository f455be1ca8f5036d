/*
 * CoreFoundation data reference holding boxed bytes; it starts as an empty array, the setter can
 * replace it, and the field is protected so subclasses such as CFMutableDataRef reach it directly.
 */
package com.gallaren.java.corefoundations;

/**
 * Wraps a block of bytes as a Byte[]; unnamed.ByteArrayBoxing converts it to and from byte[].
 */
public class CFDataRef extends CFTypeRef {

    protected Byte[] wrappedData = new Byte[0];

    public CFDataRef() {
    }

    public Byte[] getWrappedData() {
        return wrappedData;
    }

    public void setWrappedData(Byte[] wrappedData) {
        this.wrappedData = wrappedData;
    }
}
