/*
 * An empty class naming the room in GPGRealTimeRoomDelegate callbacks.
 */
package com.gallaren.java.googleplaygame;

public class GPGRealTimeRoom {
}
