/*
 * The constructors forward to UISegmentedControlBase; the two enums give their constants' ordinals
 * as values.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.coregraphics.CGRect;

import unnamed.UISegmentedControlBase;

/**
 * A row of segments, one of which is selected: selecting one by touch or with
 * setSelectedSegmentIndex sends UIControlEventValueChanged.
 */
public class UISegmentedControl extends UISegmentedControlBase {

	public UISegmentedControl() {
		super();
	}

	public UISegmentedControl(CGRect frame) {
		super(frame);
	}

	public enum UISegmentedControlStyle {
		UISegmentedControlStylePlain, UISegmentedControlStyleBordered, UISegmentedControlStyleBar, UISegmentedControlStyleBezeled;

		public int getValue() {
			// The value is the constant's declaration position, so Bar gives 2 and reordering the
			// constants changes every value.
			return ordinal();
		}
	}

	public enum UISegmentedControlSegment {
		UISegmentedControlSegmentAny, UISegmentedControlSegmentLeft, UISegmentedControlSegmentCenter, UISegmentedControlSegmentRight, UISegmentedControlSegmentAlone;

		public int getValue() {
			// In the same way, Left is 1 and Alone is 4.
			return ordinal();
		}
	}
}
