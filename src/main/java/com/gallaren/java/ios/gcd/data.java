/*
 * Declares an empty public class in the gcd package, with no members.
 */
package com.gallaren.java.ios.gcd;

public class data {
}
