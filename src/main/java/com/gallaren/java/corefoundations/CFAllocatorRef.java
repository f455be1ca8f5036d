package com.gallaren.java.corefoundations;

/**
 * An allocator; memory is managed by Java, so it is passed along and never read.
 */
public class CFAllocatorRef extends CFTypeRef {
}
