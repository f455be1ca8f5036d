/*
 * Builds an error from a domain, an integer code and a user-info dictionary. The static factory
 * fills the fields of a fresh instance. Domain and code can be changed later through their
 * setters, and no value is checked.
 */
package com.gallaren.java.foundations;

/**
 * Foundation error: a domain, a code and optional user info.
 */
public class NSError extends NSObject {
    protected NSString domain;
    protected int code;
    protected NSDictionary userInfo;

    public static NSError errorWithDomainCodeUserInfo(NSString domain, int code, NSDictionary userInfo) {
        NSError error = new NSError();
        error.domain = domain;
        error.code = code;
        error.userInfo = userInfo;
        return error;
    }

    public NSString domain() {
        return domain;
    }

    public int code() {
        return code;
    }

    public void setDomain(NSString domain) {
        this.domain = domain;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
