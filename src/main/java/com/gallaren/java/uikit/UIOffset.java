/*
 * Both fields are public, start at zero and are set directly.
 */
package com.gallaren.java.uikit;

/**
 * A position adjustment: how far to move something right (horizontal) and down (vertical).
 */
public class UIOffset {
	public float horizontal;
	public float vertical;
}
