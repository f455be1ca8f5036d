package com.gallaren.java.googleplaygame;

import com.google.android.gms.games.achievement.Achievement;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;

import java.net.URL;

/**
 * Each getter prefers the wrapped wMetadata when it is set. Otherwise it falls back to a local
 * field, which this class never assigns, so it holds its default (null or 0).
 */
public class GPGAchievementMetadata {

    private String achievementDescription;

    private String achievementId;

    private long completedSteps;

    private long experiencePoints;

    private String formattedCompletedSteps;

    private String formattedNumberOfSteps;

    private long lastUpdatedTimestamp;

    private String name;

    private long numberOfSteps;

    private float progress;

    private String revealedIconUrl;

    private GPGAchievementState state;

    /**
     * Package-visible so other classes in this package can attach the wrapped metadata.
     */
    Achievement wMetadata;

    private GPGAchievementType type;

    private URL unlockedIconUrl;

    static void allMetadataWithCompletionHandler(GPGAchievementAllMetadataBlock block) {

    }

    static void metadataForAchievementId(NSString achievementId, GPGAchievementMetadataBlock block) {

    }

    public enum GPGAchievementState {
        GPGAchievementStateUnknown, GPGAchievementStateHidden, GPGAchievementStateRevealed, GPGAchievementStateUnlocked
    }

    public enum GPGAchievementType {
        GPGAchievementTypeUnknown, GPGAchievementTypeStandard, GPGAchievementTypeIncremental
    }

    public interface GPGAchievementMetadataBlock {
        public abstract void completionHandler(NSArray metadata, NSError NSError);
    }

    public interface GPGAchievementAllMetadataBlock {
        public abstract void completionHandler(NSArray metadata, NSError NSError);
    }

    public String getAchievementDescription() {
        if(wMetadata!=null)
            return wMetadata.e();
        return achievementDescription;
    }

    public String getAchievementId() {
        if(wMetadata!=null)
            return wMetadata.b();
        return achievementId;
    }

    public long getCompletedSteps() {
        if(wMetadata!=null)
            return wMetadata.n();
        return completedSteps;
    }

    public long getExperiencePoints() {
        if(wMetadata!=null)
            return wMetadata.q();
        return experiencePoints;
    }

    public String getFormattedCompletedSteps() {
        if(wMetadata!=null)
            return wMetadata.o();
        return formattedCompletedSteps;
    }

    /**
     * Always returns the local field, even when wMetadata is set.
     */
    public String getFormattedNumberOfSteps() {

        return formattedNumberOfSteps;
    }

    public long getLastUpdatedTimestamp() {
        if(wMetadata!=null)
            return wMetadata.p();
        return lastUpdatedTimestamp;
    }

    public String getName() {
        if(wMetadata!=null)
            return wMetadata.d();
        return name;
    }

    public long getNumberOfSteps() {
        if(wMetadata!=null)
            return wMetadata.j();
        return numberOfSteps;
    }

    public float getProgress() {
        if(wMetadata!=null)
            return wMetadata.n();
        return progress;
    }

    public String getRevealedIconUrl() {
        if(wMetadata!=null)
            return wMetadata.i();
        return revealedIconUrl;
    }

    /**
     * With no wMetadata, and for any code outside 0 to 2, the state reports Unlocked.
     */
    public GPGAchievementState getState() {
        if(wMetadata!=null) {
            // 2 = hidden, 1 = revealed, 0 = unlocked
            if (wMetadata.m() == 2)
                return GPGAchievementState.GPGAchievementStateHidden;
            else if (wMetadata.m() == 1)
                return GPGAchievementState.GPGAchievementStateRevealed;
            else if (wMetadata.m() == 0)
                return GPGAchievementState.GPGAchievementStateUnlocked;
            else
                return GPGAchievementState.GPGAchievementStateUnlocked;
        }
        return GPGAchievementState.GPGAchievementStateUnlocked;
    }

    /**
     * Any code other than 1 counts as Standard. Unknown is returned only when wMetadata is absent.
     */
    public GPGAchievementType getType() {
        if(wMetadata!=null) {
            // 1 = incremental
            if (wMetadata.c() == 1)
                return GPGAchievementType.GPGAchievementTypeIncremental;
            else
                return GPGAchievementType.GPGAchievementTypeStandard;
        }
        return GPGAchievementType.GPGAchievementTypeUnknown;
    }

    /**
     * Always returns the local field, even when wMetadata is set.
     */
    public URL getUnlockedIconUrl() {
        return unlockedIconUrl;
    }

}
