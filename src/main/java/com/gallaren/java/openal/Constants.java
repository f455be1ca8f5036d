package com.gallaren.java.openal;

public class Constants {

public final static int BUFFERSIZE = 4096;

/* The front-left (0), front-right (1), front-center (2), low-frequency (3),
 * back-left (4), back-right (5), back-center (6), side-left (7)
 * and side-right (8) outputs.
 * */
public final static int MAXCHANNELS = (Channel.SIDE_RIGHT.ordinal()+1);
 
public final static int QUADRANT_NUM = 128;
/**
 * Four quadrants of 128 steps each, giving 512.
 */
public final static int LUT_NUM = 4 * QUADRANT_NUM;

/**
 * MAXCHANNELS is SIDE_RIGHT's ordinal plus one, which is 9. Keep SIDE_RIGHT last, or arrays sized
 * by MAXCHANNELS lose channels.
 */
enum Channel {
    FRONT_LEFT,
	FRONT_RIGHT,
	FRONT_CENTER,
	LFE,
	BACK_LEFT,
	BACK_RIGHT,
	BACK_CENTER,
	SIDE_LEFT,
	SIDE_RIGHT
 }

}
