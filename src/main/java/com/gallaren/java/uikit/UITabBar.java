/*
 * Holds only the bar-style enum, whose getValue returns the declaration position, so reordering it
 * changes the values.
 */
package com.gallaren.java.uikit;

/**
 * A bar of tab items. So far only its bar styles are used, by UISearchBar.
 */
public class UITabBar extends UIView {

	/**
	 * The values are the ordinals: Default 0, Black 1, BlackTranslucent 2.
	 */
	public enum UIBarStyle {
		UIBarStyleDefault, UIBarStyleBlack, UIBarStyleBlackTranslucent;

		public int getValue() {
			return ordinal();
		}
	}
}
