/*
 * MediaPlayer subclass whose constructor records each new player in a static field, so the shared
 * player can be reached without holding a reference.
 */
package com.gallaren.java.avfoundation;

import android.media.MediaPlayer;

/**
 * The shared audio player that GenericCustomActivity pauses, resumes and stops with its lifecycle:
 * a MediaPlayer that the app gives its data source and prepares. The player created last is the
 * one getInstance() answers (null until one is created).
 */
public class AVAudioPlayer extends MediaPlayer {
    private static AVAudioPlayer instance;

    public AVAudioPlayer() {
        // Each construction overwrites the field, so an older player is no longer reachable
        // through getInstance, even while it is still playing.
        instance = this;
    }

    public static AVAudioPlayer getInstance() {
        return instance;
    }
}
