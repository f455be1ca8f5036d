/*
 * Rectangle-edge flags with one bit each, so edges combine with bitwise OR.
 */
package com.gallaren.java.uikit.constants;

/**
 * UIKit geometry constants.
 */
public class UIGeometry {

	/**
	 * Edges of a rectangle as bit masks; All is the four edges together.
	 */
	public enum UIRectEdge {
		/**
		 * All is 1 | 2 | 4 | 8 = 15. The values are given explicitly and are not the ordinals.
		 */
		UIRectEdgeNone(0), UIRectEdgeTop(1), UIRectEdgeLeft(2), UIRectEdgeBottom(4), UIRectEdgeRight(8), UIRectEdgeAll(15);

		int value; UIRectEdge(int value) {this.value = value;} public int getValue() {return value;}
	}
}
