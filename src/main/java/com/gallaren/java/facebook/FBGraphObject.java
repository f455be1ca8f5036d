/*
 * Empty type with no members; FBRequest uses it as a field and parameter type.
 */
package com.gallaren.java.facebook;

public class FBGraphObject {
}
