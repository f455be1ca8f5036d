package com.gallaren.java.openal;

/**
 * An OpenAL context of an ALCdevice. A type only: ALCNative passes contexts as long handles.
 */
public class ALCcontext {
}
