package com.gallaren.java.avfoundation;

import com.gallaren.java.foundations.NSObject;

/**
 * The shared audio player that GenericCustomActivity pauses, resumes and stops with its lifecycle.
 * Only those members so far: no player is created, so getInstance() answers null until one is.
 */
public class AVAudioPlayer extends NSObject {
    private static AVAudioPlayer instance;
    private boolean playing;

    public static AVAudioPlayer getInstance() {
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }
}
