package com.gallaren.java.googleplaygame;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;

import unnamed.L;
import unnamed.cH;
import unnamed.cT;

/**
 * Holds an achievement id and sends unlock, reveal, increment and set-steps requests through the
 * shared client. Results arrive on callbacks.
 */
public class GPGAchievement {

    private NSString achievementId;

    private boolean showsCompletionNotification;

    /**
     * Shared across all callers; each factory call overwrites it with its newest instance.
     */
    private static GPGAchievement achievement;

    /**
     * Sets the id on both this and a new instance, and returns the new one.
     */
    public GPGAchievement initWithAchievementId(NSString achievementId) {
        achievement = new GPGAchievement();
        achievement.setAchievementId(achievementId);
        this.setAchievementId(achievementId);
        return achievement;
    }

    public static GPGAchievement achievementWithId(NSString achievementId) {
        achievement = new GPGAchievement();
        achievement.setAchievementId(achievementId);
        return achievement;
    }

    /**
     * achievementId must be set, or this throws before any request. The NSError passed is always a
     * fresh one, so the boolean is the only success signal.
     */
    public void unlockAchievementWithCompletionHandler(final unlockAchievementWithCompletionHandler completionHandler) {
        cH.g.b(GPGManager.getSharedClient(), getAchievementId().getWrappedString()).a(new L<cT.b>() {

            @Override
            public void onResult(cT.b b) {
                // Only status 0 counts as success.
                if (b.b().f() == 0) {
                    completionHandler.completionHandler(true, new NSError());
                } else {
                    completionHandler.completionHandler(false, new NSError());
                }

            }
        });
    }

    public void revealAchievementWithCompletionHandler(final GPGAchievementDidRevealBlock completionHandler) {
        cH.g.a(GPGManager.getSharedClient(), getAchievementId().getWrappedString()).a(new L<cT.b>() {
            @Override
            public void onResult(cT.b b) {
                // Status 3003 maps to Revealed. Every other status, including 0, reports Unknown.
                GPGAchievementMetadata.GPGAchievementState state = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateUnknown;
                switch (b.b().f()) {
                case 3003:
                    state = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateRevealed;
                    break;
                default:
                    break;
                }

                completionHandler.completionHandler(state, new NSError());

            }
        });
    }

    public void incrementAchievementNumSteps(int s, final GPGAchievementDidIncrementBlock completionHandler) {
        cH.g.a(GPGManager.getSharedClient(), getAchievementId().getWrappedString(), s).a(new L<cT.b>() {
            @Override
            public void onResult(cT.b b) {
                GPGAchievementMetadata.GPGAchievementState state = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateUnknown;
                switch (b.b().f()) {
                case 3003:
                    state = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateRevealed;
                    break;
                default:
                    break;
                }
                completionHandler.completionhandler(true, 0, new NSError());
            }
        });
    }

    public void setSteps(final int s, final GPGAchievementDidSetStepsBlock completionhandler) {
        // The handler runs only on status 0 and echoes the requested s. On any other status it is
        // never called.
        cH.g.b(GPGManager.getSharedClient(), getAchievementId().getWrappedString(), s).a(new L<cT.b>() {
            @Override
            public void onResult(cT.b b) {
                if (b.b().f() == 0)
                    completionhandler.completionHandler(true, s, new NSError());

            }
        });
    }

    public void resetAchievementWithCompletionHandler(GPGAchievementDidResetBlock block) {

    }

    public static void resetAllAchievementsWithCompletionHandler(GPGAllAchievementsDidResetBlock block) {

    }

    public interface unlockAchievementWithCompletionHandler {
        public abstract void completionHandler(boolean success, NSError error);
    }

    public interface GPGAchievementDidRevealBlock {
        public abstract void completionHandler(GPGAchievementMetadata.GPGAchievementState newState, NSError error);
    }

    public interface GPGAllAchievementsDidResetBlock {
        public abstract void completionHandler(NSError NSError);
    }

    public interface GPGAchievementDidIncrementBlock {
        public abstract void completionhandler(boolean success, int newNumSteps, NSError error);
    }

    public interface GPGAchievementDidSetStepsBlock {
        public abstract void completionHandler(boolean success, int numSteps, NSError error);
    }

    public interface GPGAchievementDidResetBlock {
        public abstract void completionHandler(NSError NSError);
    }

    public boolean isShowsCompletionNotification() {
        return showsCompletionNotification;
    }

    public void setShowsCompletionNotification(boolean showsCompletionNotification) {
        this.showsCompletionNotification = showsCompletionNotification;
    }

    public NSString getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(NSString achievementId) {
        this.achievementId = achievementId;
    }
}
