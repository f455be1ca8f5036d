// Stand-in for Google Play Games services' Achievement: one achievement of the stand-in player and
// its progress. With no game console behind it, it has no name, description, picture or XP.
package com.google.android.gms.games.achievement;

import java.text.NumberFormat;

public final class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;

    private final String achievementId;
    private final int type;
    private final int totalSteps;
    private int state = STATE_HIDDEN;
    private int currentSteps;
    private long lastUpdatedTimestamp = -1;

    Achievement(String achievementId, int type, int totalSteps) {
        this.achievementId = achievementId;
        this.type = type;
        this.totalSteps = totalSteps;
    }

    void update(int state, int currentSteps) {
        this.state = state;
        this.currentSteps = currentSteps;
        lastUpdatedTimestamp = System.currentTimeMillis();
    }

    public String getAchievementId() {
        return achievementId;
    }

    /**
     * Always null in this stub, unlike Play Games services, which gives the name set for the
     * achievement in the console.
     */
    public String getName() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getRevealedImageUrl() {
        return null;
    }

    public long getXpValue() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public String getFormattedCurrentSteps() {
        return NumberFormat.getInstance().format(currentSteps);
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }
}
