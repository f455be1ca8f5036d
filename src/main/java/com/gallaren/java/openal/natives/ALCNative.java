package com.gallaren.java.openal.natives;

/**
 * Native entry points for the OpenAL device and context functions.
 */
public class ALCNative {

	// The JNI half (src/main/jni/openaljni.c) hands each call on to the system's OpenAL library.
	static {
		System.loadLibrary("openaljni");
	}

/**
 * Devices and contexts are long handles. Pass the value returned here or by alcCreateContext back
 * to the other calls.
 */
public static native long alcOpenDeviceNative(String deviceName);

public static native boolean alcCloseDevice (long device);

public static native long alcCreateContext(long device, int[] attrlist);

public static native boolean alcMakeContextCurrent (long context);

public static native void alcDestroyContext(long context);

public static native long alcGetCurrentContextNative();
 

public static native long alcGetContextsDeviceNative(long Context);
}
