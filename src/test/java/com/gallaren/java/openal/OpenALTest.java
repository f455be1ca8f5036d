/*
 * Drives the OpenAL bindings end to end through the raw int API. It opens the default device,
 * creates a context and makes it current, fills a buffer with a tone, attaches it to a source, and
 * plays and stops that source. It then tears everything down in reverse order. AL calls act on the
 * current context, so the context is made current before any buffer or source work. Sources are
 * deleted before the buffers attached to them, and the context is detached before it is destroyed.
 */
package com.gallaren.java.openal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gallaren.java.openal.natives.ALCNative;
import com.gallaren.java.openal.natives.ALNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenALTest {
    // OpenAL's al.h values
    private static final int AL_LOOPING = 0x1007, AL_BUFFER = 0x1009, AL_GAIN = 0x100A, AL_SOURCE_STATE = 0x1010,
            AL_PLAYING = 0x1012, AL_STOPPED = 0x1014, AL_FORMAT_MONO16 = 0x1101;

    @Test
    public void playsAndStopsABufferedToneOnTheDefaultDevice() {
        // A null device name opens the default device, and a nonzero pointer means it opened.
        ALCdevice device = new ALCdevice(ALCNative.alcOpenDeviceNative(null));
        assertNotEquals(0, device.devicePtr);
        // An empty attribute array asks for the default context attributes.
        long context = ALCNative.alcCreateContext(device.devicePtr, new int[0]);
        assertTrue(ALCNative.alcMakeContextCurrent(context));
        assertEquals(context, ALCNative.alcGetCurrentContextNative());
        assertEquals(device.devicePtr, ALCNative.alcGetContextsDeviceNative(context));

        int[] buffers = new int[1], sources = new int[1], value = new int[1];
        ALNative.alGenBuffers(1, buffers);
        ALNative.alGenSources(1, sources);
        assertTrue(buffers[0] != 0 && sources[0] != 0);
        // This is one second of 16-bit mono at 22050 Hz: 22050 samples of a 440 Hz sine with peak
        // 8000, well inside the short range.
        short[] tone = new short[22050];
        for (int i = 0; i < tone.length; i++)
            tone[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 22050));
        // The size is in bytes: 22050 samples × 2 bytes = 44100.
        ALNative.alBufferData(buffers[0], AL_FORMAT_MONO16, tone, tone.length * 2, 22050);
        ALNative.alSourcei(sources[0], AL_BUFFER, buffers[0]);
        // Looping keeps the source from finishing by itself, so its state reads PLAYING until
        // alSourceStop.
        ALNative.alSourcei(sources[0], AL_LOOPING, 1);
        ALNative.alSourcef(sources[0], AL_GAIN, 0.5f);
        ALNative.alGetSourcei(sources[0], AL_BUFFER, value);
        assertEquals(buffers[0], value[0]);

        ALNative.alSourcePlay(sources[0]);
        ALNative.alGetSourcei(sources[0], AL_SOURCE_STATE, value);
        assertEquals(AL_PLAYING, value[0]);
        ALNative.alSourceStop(sources[0]);
        ALNative.alGetSourcei(sources[0], AL_SOURCE_STATE, value);
        assertEquals(AL_STOPPED, value[0]);

        ALNative.alDeleteSources(1, sources);
        ALNative.alDeleteBuffers(1, buffers);
        // Making context 0 current detaches the context before it is destroyed, and the current
        // context then reads 0.
        assertTrue(ALCNative.alcMakeContextCurrent(0));
        ALCNative.alcDestroyContext(context);
        assertEquals(0, ALCNative.alcGetCurrentContextNative());
        assertTrue(ALCNative.alcCloseDevice(device.devicePtr));
    }
}
