package com.gallaren.java.cocosdenshion;

import com.gallaren.java.foundations.NSObject;

/**
 * The shared CocosDenshion engine that GenericCustomActivity pauses, resumes and stops with its
 * lifecycle. Only those members so far: nothing loads music or effects yet, so they have nothing
 * to act on.
 */
public class SimpleAudioEngine extends NSObject {
    private static SimpleAudioEngine engine;

    public static synchronized SimpleAudioEngine sharedEngine() {
        if (engine == null) {
            engine = new SimpleAudioEngine();
        }
        return engine;
    }

    public void resumeBackgroundMusic() {
    }

    public void resumeAllEffects() {
    }

    public void pauseBackgroundMusic() {
    }

    public void pauseAllEffects() {
    }

    public void stopBackgroundMusic() {
    }

    public void stopAllEffects() {
    }
}
