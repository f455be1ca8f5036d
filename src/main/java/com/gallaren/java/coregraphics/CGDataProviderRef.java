package com.gallaren.java.coregraphics;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;

public class CGDataProviderRef extends CGDataProvider {

    public CGDataProviderRef() {
        super();
    }

    public CGDataProviderRef(FileInputStream fileInputStream) {
        super(fileInputStream);
    }


    /**
     * Reads from data, which getWrappedData then returns.
     */
    public CGDataProviderRef(byte[] data) {
        super(new ByteArrayInputStream(data));
        this.data = data;
    }

    private byte[] data;

    /**
     * Null unless the provider was made from a byte array.
     */
    public byte[] getWrappedData() {
        return data;
    }

}
