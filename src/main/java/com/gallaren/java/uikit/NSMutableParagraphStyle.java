/*
 * Adds nothing to NSParagraphStyle; it only gives the mutable name its own type.
 */
package com.gallaren.java.uikit;

public class NSMutableParagraphStyle extends NSParagraphStyle {
}
