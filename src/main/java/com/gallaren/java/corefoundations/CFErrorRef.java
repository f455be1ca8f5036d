/*
 * Error reference whose only state is a domain, written through its setter and not read in this
 * type.
 */
package com.gallaren.java.corefoundations;

/**
 * An error out-parameter; functions that fail set its domain.
 */
public class CFErrorRef extends CFTypeRef {

    private CFStringRef domain;

    public CFErrorRef() {
    }

    public void setDomain(CFStringRef domain) {
        this.domain = domain;
    }
}
