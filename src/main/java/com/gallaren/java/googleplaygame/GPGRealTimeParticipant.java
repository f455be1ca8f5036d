/*
 * An empty class, passed to GPGRealTimeRoomDelegate with participant status changes.
 */
package com.gallaren.java.googleplaygame;

public class GPGRealTimeParticipant {
}
