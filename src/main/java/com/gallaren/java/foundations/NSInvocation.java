package com.gallaren.java.foundations;

/**
 * A message captured as an object, handed to NSProxy.forwardInvocation (used as a type only so far).
 */
public class NSInvocation extends NSObject {
}
