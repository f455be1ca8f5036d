/*
 * Carries one native device handle as a public long, which the constructor stores unchanged.
 */
package com.gallaren.java.openal.natives;

/**
 * Base of ALCdevice: the native device handle, as ALCNative.alcOpenDeviceNative returns it and the
 * other ALCNative calls take it.
 */
public class ALCdeviceNative {

	public long devicePtr;

	public ALCdeviceNative(long devicePtr) {
		this.devicePtr = devicePtr;
	}
}
