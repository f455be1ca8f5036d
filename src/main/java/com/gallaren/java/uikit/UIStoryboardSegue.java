/*
 * Adds only a no-argument constructor and the handler type; everything else comes from Segue.
 */
package com.gallaren.java.uikit;

import unnamed.Segue;

/**
 * Identifier, source, destination and kind live in Segue.
 */
public class UIStoryboardSegue extends Segue {

	public UIStoryboardSegue() {
		super();
	}

	/**
	 * The block a segue built with segueWithIdentifierSourceDestinationPerformHandler runs.
	 */
	public interface PerformHandler {
		void performAction();
	}
}
