/*
 * Wraps a URL string in an NSURL at construction; URL() returns that object.
 */
package com.gallaren.java.foundations;

/**
 * A request for a URL.
 */
public class NSURLRequest extends NSObject {
    protected NSURL url;

    public NSURLRequest(String url) {
        this.url = new NSURL(url);
    }

    public NSURL URL() {
        return url;
    }
}
