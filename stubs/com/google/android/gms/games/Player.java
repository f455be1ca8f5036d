// Stand-in for Google Play Games services' Player: a player's id, name and level. The stand-in
// player has no picture and no title, and nobody has played with it yet (-1, unknown time).
package com.google.android.gms.games;

public final class Player {
    private final String playerId;
    private final String displayName;
    private final PlayerLevelInfo levelInfo;

    Player(String playerId, String displayName, PlayerLevelInfo levelInfo) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.levelInfo = levelInfo;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getHiResImageUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public long getLastPlayedWithTimestamp() {
        return -1;
    }

    public PlayerLevelInfo getLevelInfo() {
        return levelInfo;
    }
}
