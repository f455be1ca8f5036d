/*
 * Declares the messages every Foundation object answers. The NSObject class implements them, and
 * its debugDescription simply returns description.
 */
package com.gallaren.java.foundations.protocols;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;

/**
 * The NSObject protocol: the messages every Foundation object (and NSProxy) answers.
 */
public interface NSObject {
    boolean respondsToSelector(SEL selector);

    NSString description();

    NSString debugDescription();
}
