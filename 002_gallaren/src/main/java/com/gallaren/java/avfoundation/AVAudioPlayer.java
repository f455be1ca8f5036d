package com.gallaren.java.avfoundation;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The shared audio player that GenericCustomActivity pauses, resumes and stops with its lifecycle:
 * a MediaPlayer that the app gives its data source and prepares. The player created last is the
 * one getInstance() answers (null until one is created). After stop() the next start() prepares
 * it again, so a stopped activity plays on when it comes back.
 */
public class AVAudioPlayer extends MediaPlayer {
    private static AVAudioPlayer instance;
    private boolean stopped;

    public AVAudioPlayer() {
        instance = this;
    }

    public static AVAudioPlayer getInstance() {
        return instance;
    }

    @Override
    public void start() {
        if (stopped) {
            try {
                prepare();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            stopped = false;
        }
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        stopped = true;
    }
}
