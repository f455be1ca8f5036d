/*
 * Immutable colour value: the constructor stores the four components exactly as given, with no
 * clamping to the 0 to 1 range, and the accessors return them.
 */
package com.gallaren.java.quartzcore;

/**
 * A colour as red, green, blue and alpha components from 0 to 1.
 */
public class CIColor {

	private final float red, green, blue, alpha;

	public CIColor(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float red() {
		return red;
	}

	public float green() {
		return green;
	}

	public float blue() {
		return blue;
	}

	public float alpha() {
		return alpha;
	}
}
