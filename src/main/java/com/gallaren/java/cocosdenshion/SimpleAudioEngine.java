/*
 * One lazily built engine keeps the music player and its paused flag apart from two lists: effects
 * holds the players still live, and pausedEffects holds those a pause stopped. Every sound goes
 * through play, which prepares and starts a new player or returns null. Music replaces the
 * previous player, while each effect joins the list and removes itself when it finishes. Pause
 * calls record what they stopped so the matching resume restarts exactly that; stop calls release
 * the players and clear the records.
 */
package com.gallaren.java.cocosdenshion;

import android.media.MediaPlayer;
import android.util.Log;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The shared CocosDenshion engine: the background music on one MediaPlayer, each effect on its own
 * MediaPlayer until it ends. GenericCustomActivity pauses, resumes and stops them with its
 * lifecycle; a resume restarts only what a pause stopped, so every call is safe before any sound
 * was played. Sound files are paths, as NSBundle's pathForResourceOfType gives them.
 */
public class SimpleAudioEngine extends NSObject {
    /**
     * Built on the first sharedEngine call; that method is synchronized so two threads cannot
     * build two engines.
     */
    private static SimpleAudioEngine engine;
    private MediaPlayer backgroundMusic;
    /**
     * True only between a pause that stopped playing music and the next resume or stop, so while
     * it is set backgroundMusic is non-null.
     */
    private boolean backgroundMusicPaused;
    private final List<MediaPlayer> effects = new ArrayList<MediaPlayer>();
    /**
     * Subset of effects that pauseAllEffects stopped; resumeAllEffects restarts this list and
     * empties it.
     */
    private final List<MediaPlayer> pausedEffects = new ArrayList<MediaPlayer>();

    public static synchronized SimpleAudioEngine sharedEngine() {
        if (engine == null) {
            engine = new SimpleAudioEngine();
        }
        return engine;
    }

    public void playBackgroundMusic(NSString filePath, boolean loop) {
        // The old player is released first, so at most one music player exists; if the new file
        // fails to play, no music is left.
        stopBackgroundMusic();
        backgroundMusic = play(filePath);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(loop);
        }
    }

    public boolean isBackgroundMusicPlaying() {
        // False when there is no player, as well as for one that is paused or has ended.
        return backgroundMusic != null && backgroundMusic.isPlaying();
    }

    /** Plays the sound once; its player is released when it ends or when all effects stop. */
    public void playEffect(NSString filePath) {
        MediaPlayer effect = play(filePath);
        if (effect != null) {
            effects.add(effect);
            effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Removing and releasing on completion keeps effects limited to players that
                    // have not finished.
                    effects.remove(player);
                    player.release();
                }
            });
        }
    }

    private static MediaPlayer play(NSString filePath) {
        MediaPlayer player = new MediaPlayer();
        try {
            // prepare() is synchronous, so the file is read before start; a missing or unreadable
            // file raises IOException here.
            player.setDataSource(filePath.getWrappedString());
            player.prepare();
        } catch (IOException e) {
            // As in CocosDenshion, a sound that can't be read is not played.
            Log.e("SimpleAudioEngine", "can't play " + filePath, e);
            // The failed player is released, and null tells callers not to keep or track it.
            player.release();
            return null;
        }
        player.start();
        return player;
    }

    public void resumeBackgroundMusic() {
        if (backgroundMusicPaused) {
            // backgroundMusic is non-null here, because the flag is set only while a player exists
            // and is cleared whenever that player is released.
            backgroundMusic.start();
            backgroundMusicPaused = false;
        }
    }

    public void resumeAllEffects() {
        for (MediaPlayer effect : pausedEffects) {
            // Only players this engine paused are restarted; an effect that was never paused is
            // left as it is.
            effect.start();
        }
        pausedEffects.clear();
    }

    public void pauseBackgroundMusic() {
        // The isPlaying check keeps music that was already paused or has ended from being marked,
        // so a later resume will not start it.
        if (isBackgroundMusicPlaying()) {
            backgroundMusic.pause();
            backgroundMusicPaused = true;
        }
    }

    public void pauseAllEffects() {
        for (MediaPlayer effect : effects) {
            // Only effects that are playing get recorded, so a second pause call adds no
            // duplicates: it finds them already stopped.
            if (effect.isPlaying()) {
                effect.pause();
                pausedEffects.add(effect);
            }
        }
    }

    public void stopBackgroundMusic() {
        if (backgroundMusic != null) {
            // After release the field is nulled, so isBackgroundMusicPlaying and a later pause see
            // no music.
            backgroundMusic.release();
            backgroundMusic = null;
        }
        // Cleared even when there was no player, so a resume after a stop restarts nothing.
        backgroundMusicPaused = false;
    }

    public void stopAllEffects() {
        for (MediaPlayer effect : effects) {
            effect.release();
        }
        effects.clear();
        // pausedEffects is cleared too, because its players were just released and could not be
        // restarted.
        pausedEffects.clear();
    }
}
