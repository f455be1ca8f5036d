/*
 * Parses the string into an Android Uri once, at construction; both getters return that same
 * object.
 */
package com.gallaren.java.foundations;

import android.net.Uri;

/**
 * Foundation URL over an Android Uri (which also takes about:, tel: or javascript: URLs).
 */
public class NSURL extends NSObject {
    protected Uri url;

    public NSURL(String url) {
        // A null string leaves url null instead of parsing. Uri.parse does not check syntax, so a
        // malformed string still yields a Uri.
        this.url = url == null ? null : Uri.parse(url);
    }

    public NSURL(NSString url) {
        this(url.getWrappedString());
    }

    public static NSURL URLWithString(NSString url) {
        return new NSURL(url);
    }

    public Uri getWrappedURL() {
        return url;
    }

    /**
     * Same as {@link #getWrappedURL()}.
     */
    public Uri getUrl() {
        return url;
    }
}
