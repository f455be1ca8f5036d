package com.gallaren.java.corefoundations;

/**
 * A file's ownership and access settings.
 */
public class CFFileSecurity extends CFTypeRef {
}
