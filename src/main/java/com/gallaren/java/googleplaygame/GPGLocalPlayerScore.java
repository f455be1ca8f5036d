/*
 * Holds the local player's score on one leaderboard: its value, text forms, tag, write time, and a
 * social and a public rank. The fields are package-private with getters only, so code in this
 * package fills them.
 */
package com.gallaren.java.googleplaygame;

public class GPGLocalPlayerScore {

    long scoreValue;
    long writeTimestamp;
    String scoreString;
    String scoreTag;
    String leaderboardId;
    GPGLocalPlayerRank socialRank;
    GPGLocalPlayerRank publicRank;

    public GPGLocalPlayerRank getPublicRank() {
        return publicRank;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getScoreString() {
        return scoreString;
    }

    public long getScoreValue() {
        return scoreValue;
    }

    public String getScoreTag() {
        return scoreTag;
    }

    public GPGLocalPlayerRank getSocialRank() {
        return socialRank;
    }

    public long getWriteTimestamp() {
        return writeTimestamp;
    }
}
