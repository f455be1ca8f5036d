/*
 * Its only constructor forwards to WrappedNib's no-argument one.
 */
package com.gallaren.java.uikit;

import unnamed.WrappedNib;

/**
 * Made by WrappedNib.nibWithNibNameBundle, which fills in the name and the inflated view.
 */
public class UINib extends WrappedNib {

	public UINib() {
		super();
	}
}
