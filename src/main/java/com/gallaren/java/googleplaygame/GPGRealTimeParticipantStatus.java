/*
 * Enum with no constants; GPGRealTimeRoomDelegate declares its own nested enum of this name.
 */
package com.gallaren.java.googleplaygame;

public enum GPGRealTimeParticipantStatus {
	;
}
