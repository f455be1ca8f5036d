/*
 * Declares an empty public class in the utils package with no members.
 */
package com.gallaren.java.spritekit.utils;

public class JavaUtilBridge {

}
