// Stand-in for Google Play Games services' LeaderboardScoreBuffer: one page of a leaderboard's
// scores; it remembers where the page starts so that loadMoreScores can fetch the page around it.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public final class LeaderboardScoreBuffer extends AbstractDataBuffer<LeaderboardScore> {
    final String leaderboardId;
    final int start;

    LeaderboardScoreBuffer(String leaderboardId, int start, List<LeaderboardScore> scores) {
        super(scores);
        this.leaderboardId = leaderboardId;
        this.start = start;
    }
}
