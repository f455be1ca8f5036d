package com.gallaren.java.coregraphics;

import com.gallaren.java.corefoundations.CFTypeRef;

/**
 * A pattern colour's pattern; colours made with one keep it only as a reference.
 */
public class CGPatternRef extends CFTypeRef {
}
