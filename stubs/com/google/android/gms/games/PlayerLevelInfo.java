// Stand-in for Google Play Games services' PlayerLevelInfo: a player's experience points and when
// the player last went up a level.
package com.google.android.gms.games;

public final class PlayerLevelInfo {
    private final long currentXpTotal;
    private final long lastLevelUpTimestamp;

    PlayerLevelInfo(long currentXpTotal, long lastLevelUpTimestamp) {
        this.currentXpTotal = currentXpTotal;
        this.lastLevelUpTimestamp = lastLevelUpTimestamp;
    }

    public long getCurrentXpTotal() {
        return currentXpTotal;
    }

    public long getLastLevelUpTimestamp() {
        return lastLevelUpTimestamp;
    }
}
