/*
 * An enum with no constants, so its variables hold only null.
 */
package com.gallaren.java.googleplaygame;

public enum GPGLeaderboardTimeScope {
	;
}
