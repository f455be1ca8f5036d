// Stand-in for Google Play Games services' Games entry point: the achievements, leaderboards and
// players APIs, each keeping the one stand-in player's data in memory for the life of the process.
package com.google.android.gms.games;

public final class Games {
    public static final com.google.android.gms.games.achievement.Achievements Achievements =
            new com.google.android.gms.games.achievement.Achievements();
    public static final com.google.android.gms.games.leaderboard.Leaderboards Leaderboards =
            new com.google.android.gms.games.leaderboard.Leaderboards();
    public static final Players Players = new Players();

    private Games() {
    }
}
