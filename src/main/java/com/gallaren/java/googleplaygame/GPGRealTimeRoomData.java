/*
 * An empty class carried by GPGRealTimeRoomDelegate's real-time invite callbacks.
 */
package com.gallaren.java.googleplaygame;

public class GPGRealTimeRoomData
{
}
