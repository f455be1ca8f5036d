package com.gallaren.java.coregraphics;

import java.io.FileInputStream;

public class CGDataProviderRef extends CGDataProvider {

    public CGDataProviderRef() {
        super();
    }

    public CGDataProviderRef(FileInputStream fileInputStream) {
        super(fileInputStream);
    }


    /**
     * Ignores data; the wrapped stream stays null.
     */
    public CGDataProviderRef(byte[] data) {
    }

    /**
     * Returns a new zeroed two-byte array on every call.
     */
    public byte[] getWrappedData() {
        return new byte[2];
    }

}
