/*
 * Turns Google Play Games achievement data into metadata objects. The static loaders ask for the
 * signed-in player's achievements through GPGManager's shared client, wrap each match, and pass
 * the array and any status error to a callback. allMetadataWithCompletionHandler also stores the
 * full list in GPGAchievementModel.allMetadata before calling back, and that model's lookup
 * returns null until this has happened. The getters read the wrapped Achievement, and the enums
 * turn its state and type into this API's values.
 */
package com.gallaren.java.googleplaygame;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;

import java.net.URL;

/**
 * Each getter prefers the wrapped Achievement when wrappedAchievement is set and falls back to the local
 * field otherwise.
 */
public class GPGAchievementMetadata  {
    /**
     * These fields are read only when wrappedAchievement is null. Both loaders set
     * wrappedAchievement on every object they build, so loaded metadata never falls back to them.
     */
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
    private GPGAchievementType type;
    private URL unlockedIconUrl;
    /**
     * Package-private, so the loader in this class can attach the Achievement right after creating
     * the metadata object.
     */
    Achievement wrappedAchievement;

    /**
     * Both callback interfaces have the same signature, so one lambda shape serves both loaders.
     */
    public interface GPGAchievementAllMetadataBlock {

        public void completionHandler(NSArray achievements, NSError error);

    }

    public interface GPGAchievementMetadataBlock {

        public void completionHandler(NSArray achievements, NSError error);

    }

    public static void allMetadataWithCompletionHandler(final GPGAchievementAllMetadataBlock completionHandler) {
        // A null id turns off the id filter, so every achievement is wrapped.
        metadataForAchievementId(null, (list, error) -> {
            // The cache is replaced before the caller's handler runs, so the handler can already
            // look things up through GPGAchievementModel. On failure the cache becomes the empty
            // list.
            GPGAchievementModel.allMetadata = list;
            completionHandler.completionHandler(list, error);
        });
    }

    /**
     * Loads the signed-in player's achievements and passes the metadata of the one with this id
     * (of all of them when the id is null); on failure the array is empty and the error has the
     * status code.
     */
    public static void metadataForAchievementId(final NSString achievementId, final GPGAchievementMetadataBlock completionHandler) {
        // Passing false for forceReload lets Play Games answer from its cached data. onResult runs
        // later, when the load completes, not before this method returns.
        Games.Achievements.load(GPGManager.getSharedClient(), false).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() {
            public void onResult(Achievements.LoadAchievementsResult result) {
                NSMutableArray<GPGAchievementMetadata> list = new NSMutableArray<GPGAchievementMetadata>();
                for (Achievement a : result.getAchievements()) {
                    // The id is compared as a plain string. If the buffer holds the same id twice,
                    // each copy becomes its own entry.
                    if (achievementId == null || a.getAchievementId().equals(achievementId.getWrappedString())) {
                        GPGAchievementMetadata metadata = new GPGAchievementMetadata();
                        metadata.wrappedAchievement = a;
                        list.addObject(metadata);
                    }
                }
                NSError error = null;
                // Status code 0 is success, so the error stays null only then. Any other code is
                // copied into a new NSError.
                if (result.getStatus().getStatusCode() != 0) {
                    error = new NSError();
                    error.setCode(result.getStatus().getStatusCode());
                }
                // The list is passed even when an error is set, so callers must check the error as
                // well as the array.
                completionHandler.completionHandler(list, error);
            }
        });
    }

    public String getAchievementDescription() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getDescription();
        }
        return achievementDescription;
    }

    public String getAchievementId() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getAchievementId();
        }
        return achievementId;
    }

    public long getCompletedSteps() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getCurrentSteps();
        }
        return completedSteps;
    }

    public long getExperiencePoints() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getXpValue();
        }
        return experiencePoints;
    }

    public String getFormattedCompletedSteps() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getFormattedCurrentSteps();
        }
        return formattedCompletedSteps;
    }

    /**
     * Always returns the local field, even when wrappedAchievement is set.
     */
    public String getFormattedNumberOfSteps() {
        return formattedNumberOfSteps;
    }

    public long getLastUpdatedTimestamp() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getLastUpdatedTimestamp();
        }
        return lastUpdatedTimestamp;
    }

    public String getName() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getName();
        }
        return name;
    }

    public long getNumberOfSteps() {
        if(wrappedAchievement!=null){
            return wrappedAchievement.getTotalSteps();
        }
        return numberOfSteps;
    }

    /**
     * With wrappedAchievement set, this returns the completed share of an incremental achievement's
     * steps, as a ratio. For example, 3 of 10 steps gives 0.3; a standard one gives 0.
     */
    public float getProgress() {
        if(wrappedAchievement!=null){
            // The cast makes this float division. Without it, 3/10 steps would truncate to 0
            // instead of giving 0.3.
            return wrappedAchievement.getType() == Achievement.TYPE_INCREMENTAL ? (float) wrappedAchievement.getCurrentSteps() / wrappedAchievement.getTotalSteps() : 0;
        }
        return progress;
    }

    public String getRevealedIconUrl() {
        if(wrappedAchievement!=null){
            return   wrappedAchievement.getRevealedImageUrl();
        }
        return revealedIconUrl;
    }

    public GPGAchievementState getState() {
        if(wrappedAchievement!=null){
            // Hidden, revealed and unlocked are checked in turn. Any other state value falls
            // through to the final return below.
            if (wrappedAchievement.getState()==Achievement.STATE_HIDDEN){
                return GPGAchievementState.GPGAchievementStateHidden;
            }
            else if (wrappedAchievement.getState()==Achievement.STATE_REVEALED){
                return GPGAchievementState.GPGAchievementStateRevealed;
            }
            else if(wrappedAchievement.getState()==Achievement.STATE_UNLOCKED){
                return GPGAchievementState.GPGAchievementStateUnlocked;
            }
        }
        // Reached when wrappedAchievement is null or has an unmatched state, so this method never returns
        // Unknown.
        return GPGAchievementState.GPGAchievementStateUnlocked;
    }

    public GPGAchievementType getType() {
        if(wrappedAchievement!=null){
            // Type 1 is incremental, and any other value counts as standard. Unknown is returned
            // only when wrappedAchievement is null.
            if(wrappedAchievement.getType() == Achievement.TYPE_INCREMENTAL){
                return GPGAchievementType.GPGAchievementTypeIncremental;
            }
            return  GPGAchievementType.GPGAchievementTypeStandard;
        }
        return GPGAchievementType.GPGAchievementTypeUnknown;
    }

    /**
     * Always returns the local field, ignoring wrappedAchievement.
     */
    public URL getUnlockedIconUrl() {
        return unlockedIconUrl;
    }

    /**
     * getState returns three of these constants. The shown code never produces
     * GPGAchievementStateUnknown.
     */
    public enum GPGAchievementState {
        GPGAchievementStateUnknown,
        GPGAchievementStateHidden,
        GPGAchievementStateRevealed,
        GPGAchievementStateUnlocked
    }

    /**
     * getType picks Unknown, Standard or Incremental depending only on whether an Achievement is
     * wrapped and whether its type is incremental.
     */
    public enum GPGAchievementType {
        GPGAchievementTypeUnknown,
        GPGAchievementTypeStandard,
        GPGAchievementTypeIncremental,
    }
}
