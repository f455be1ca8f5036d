/*
 * Holds two int dispatch-time constants: now is 0 and forever is -1.
 */
package com.gallaren.java.ios.gcd;

public class time {
    public static final int DISPATCH_TIME_NOW = 0;
    public static final int DISPATCH_TIME_FOREVER = -1;
}
