// Stand-in for Google Play Games services' LeaderboardScore: one entry of a leaderboard: who scored
// how much and when, and its rank (1 is the best). Scores are submitted without a tag.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

import java.text.NumberFormat;

public final class LeaderboardScore {
    private final Player scoreHolder;
    private final long rawScore;
    private final long timestampMillis;
    private final long rank;

    LeaderboardScore(Player scoreHolder, long rawScore, long timestampMillis, long rank) {
        this.scoreHolder = scoreHolder;
        this.rawScore = rawScore;
        this.timestampMillis = timestampMillis;
        this.rank = rank;
    }

    public Player getScoreHolder() {
        return scoreHolder;
    }

    public long getRawScore() {
        return rawScore;
    }

    public String getScoreTag() {
        return null;
    }

    public long getRank() {
        return rank;
    }

    public String getDisplayRank() {
        return NumberFormat.getInstance().format(rank);
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
