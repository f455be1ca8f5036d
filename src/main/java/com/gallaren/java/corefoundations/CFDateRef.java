/*
 * Holds one Date, given at construction; there is no setter to replace it.
 */
package com.gallaren.java.corefoundations;

import java.util.Date;

/**
 * Wraps a java.util.Date.
 */
public class CFDateRef extends CFTypeRef {

    private Date wrappedDate;

    public CFDateRef(Date wrappedDate) {
        this.wrappedDate = wrappedDate;
    }

    public Date getWrappedDate() {
        return wrappedDate;
    }
}
