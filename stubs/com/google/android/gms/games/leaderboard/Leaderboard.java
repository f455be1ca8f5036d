// Stand-in for Google Play Games services' Leaderboard: the leaderboard a load of scores came from.
package com.google.android.gms.games.leaderboard;

public final class Leaderboard {
    private final String leaderboardId;

    Leaderboard(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }
}
