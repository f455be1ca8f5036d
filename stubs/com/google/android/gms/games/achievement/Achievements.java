// Stand-in for Google Play Games services' Achievements API: keeps the stand-in player's
// achievements in memory and answers with the real status codes: 0 OK, 4 sign-in required,
// 3000 an incremental one can't be unlocked directly, 3002 not incremental, 3003 unlocked.
// With no game console, an achievement is made hidden when a call first names it: unlock and
// reveal make a standard one, increment and setSteps an incremental one of the most steps Play
// Games allows (10,000). Its screen is an Intent.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Achievements {
    private static final int MAX_STEPS = 10000;
    private final Map<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
        Achievement a = find(client, id, Achievement.TYPE_STANDARD);
        if (a == null || a.getType() == Achievement.TYPE_INCREMENTAL)
            return answer(a == null ? 4 : 3000);
        a.update(Achievement.STATE_UNLOCKED, 0);
        return answer(0);
    }

    public PendingResult<UpdateAchievementResult> revealImmediate(GoogleApiClient client, String id) {
        Achievement a = find(client, id, Achievement.TYPE_STANDARD);
        if (a == null || a.getState() == Achievement.STATE_UNLOCKED)
            return answer(a == null ? 4 : 3003);
        a.update(Achievement.STATE_REVEALED, a.getCurrentSteps());
        return answer(0);
    }

    public PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient client, String id, int numSteps) {
        Achievement a = find(client, id, Achievement.TYPE_INCREMENTAL);
        return a == null ? answer(4) : steps(a, a.getCurrentSteps() + numSteps);
    }

    public PendingResult<UpdateAchievementResult> setStepsImmediate(GoogleApiClient client, String id, int numSteps) {
        Achievement a = find(client, id, Achievement.TYPE_INCREMENTAL);
        return a == null ? answer(4) : steps(a, Math.max(a.getCurrentSteps(), numSteps));
    }

    public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
        final Status status = new Status(client.isConnected() ? 0 : 4);
        final AchievementBuffer buffer = new AchievementBuffer(client.isConnected()
                ? new ArrayList<Achievement>(achievements.values()) : new ArrayList<Achievement>());
        return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult() {
            public Status getStatus() {
                return status;
            }

            public AchievementBuffer getAchievements() {
                return buffer;
            }
        });
    }

    // Reaching the total steps unlocks it; an unlocked one keeps answering 3003.
    private PendingResult<UpdateAchievementResult> steps(Achievement a, int steps) {
        if (a.getType() != Achievement.TYPE_INCREMENTAL)
            return answer(3002);
        steps = Math.min(steps, a.getTotalSteps());
        a.update(steps == a.getTotalSteps() ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED, steps);
        return answer(a.getState() == Achievement.STATE_UNLOCKED ? 3003 : 0);
    }

    /**
     * An unknown id becomes a new hidden achievement here, whereas Play Games answers an id the
     * game does not define with an unknown-achievement status.
     */
    private Achievement find(GoogleApiClient client, String id, int type) {
        if (!client.isConnected())
            return null;
        Achievement a = achievements.get(id);
        if (a == null) {
            a = new Achievement(id, type, type == Achievement.TYPE_INCREMENTAL ? MAX_STEPS : 0);
            achievements.put(id, a);
        }
        return a;
    }

    private static PendingResult<UpdateAchievementResult> answer(int statusCode) {
        final Status status = new Status(statusCode);
        return new PendingResult<UpdateAchievementResult>(new UpdateAchievementResult() {
            public Status getStatus() {
                return status;
            }
        });
    }

    public interface UpdateAchievementResult extends Result {
    }

    public interface LoadAchievementsResult extends Result {
        AchievementBuffer getAchievements();
    }
}
