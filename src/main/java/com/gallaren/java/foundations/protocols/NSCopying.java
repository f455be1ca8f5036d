package com.gallaren.java.foundations.protocols;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSZone;

/**
 * The NSCopying protocol: objects that hand out copies of themselves (dictionary keys must conform).
 */
public interface NSCopying {
    <T extends NSObject> T copyWithZone(NSZone zone);
}
