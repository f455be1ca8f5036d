package com.gallaren.java.openal.natives;

public class ALNative {

	// The JNI half (src/main/jni/openaljni.c) hands each call on to the system's OpenAL library.
	static {
		System.loadLibrary("openaljni");
	}

	/**
	 * Source and buffer names are plain ints filled into caller arrays. The same ints identify
	 * them in all later calls in this class.
	 */
	public native static void alGenSources(int n, int[] sources);

	public native static void alSourcef(int source,int param, float value);

	public native static void alGenBuffers(int numBuffers, int[] buffers);

	public native static void alBufferData(int buffer, int format, Object data, int size, int freq);

	public native static void alDeleteSources(int sourceCount, int[] sources);

	public native static void alDeleteBuffers(int bufferCount, int[] buffers);

	/**
	 * Writes the queried value into value[0].
	 */
	public native static void alGetSourcei(int source,int param,int[] value);

	public native static void alSourceStop(int source);

	public native static void alSourcei(int source, int param, int value);

	public native static void alSourcePlay(int source);
}
