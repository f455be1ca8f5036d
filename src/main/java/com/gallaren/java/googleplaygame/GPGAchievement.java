/*
 * Drives one Play Games achievement by its id: each action sends an immediate unlock, reveal,
 * increment or set-steps request through GPGManager's shared client. The outcome goes to a
 * caller-supplied block once the PendingResult callback fires. Unlock and reveal turn the status
 * code straight into the block's arguments. Increment and set-steps both go through stepsResult,
 * which reloads the achievement's metadata to report its current step count. Instances come from
 * achievementWithId or initWithAchievementId, and both also keep the newest instance in a static
 * slot.
 */
package com.gallaren.java.googleplaygame;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;

/**
 * Wraps a Google Play Games achievement identified by an NSString id. Every call needs a non-null
 * id and a shared client.
 */
public class GPGAchievement {
    /**
     * Read by all four update calls through getAchievementId, and by stepsResult directly; a null
     * id fails at getWrappedString before any request is sent.
     */
    private NSString achievementId;
    private boolean showsCompletionNotification;
    /**
     * Shared static slot. Each init or factory call replaces it with a new instance.
     */
    private static GPGAchievement achievement;

    /**
     * Sets the id on both this object and a new instance, and returns the new instance rather than
     * this.
     */
    public GPGAchievement initWithAchievementId(NSString achievementId){
        achievement= new GPGAchievement();
        achievement.achievementId=achievementId;
        // The receiver gets the id too, so calls made on it rather than on the returned instance
        // still reach the same achievement.
        this.achievementId = achievementId;
        return achievement;
    }

    /**
     * Needs no receiver. The returned object stays in the static slot only until the next factory
     * or init call replaces it.
     */
    public static GPGAchievement achievementWithId(NSString achievementId) {
        achievement= new GPGAchievement();
        achievement.achievementId=achievementId;
        return achievement;
    }

    public void unlockAchievementWithCompletionHandler(unlockAchievementWithCompletionHandler completionHandler){

        // The result arrives asynchronously through the callback, not as a return value.
        PendingResult<Achievements.UpdateAchievementResult> pendingUpdate= Games.Achievements.unlockImmediate(GPGManager.getSharedClient(),getAchievementId().getWrappedString());
        pendingUpdate.setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {

            public void onResult(Achievements.UpdateAchievementResult update) {

                // Status code 0 counts as success. A failure passes a new NSError, a success
                // null.
                if(update.getStatus().getStatusCode()==0){
                    completionHandler.completionHandler(true,null);
                } else {
                    completionHandler.completionHandler(false,new NSError());
                }



            }
        });
    }

    /**
     * The block gets the achievement's resulting state rather than a success flag.
     */
    public void revealAchievementWithCompletionHandler(GPGAchievementDidRevealBlock completionHandler){
        PendingResult<Achievements.UpdateAchievementResult> pendingUpdate= Games.Achievements.revealImmediate(GPGManager.getSharedClient(),getAchievementId().getWrappedString());
        pendingUpdate.setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {

            public void onResult(Achievements.UpdateAchievementResult update) {

                // Starting at Unknown means any status other than the two cases below ends as
                // Unknown with an error.
                GPGAchievementMetadata.GPGAchievementState result = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateUnknown;
                // Status 0 maps to Revealed, 3003 (already unlocked) to Unlocked; other codes leave Unknown.
                switch (update.getStatus().getStatusCode()){
                    case 0:
                         result = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateRevealed;
                         break;
                    case 3003:
                         result = GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateUnlocked;
                }

                // For example, status 0 gives (Revealed, null), status 3003 gives (Unlocked,
                // null), and status 7 gives (Unknown, a new NSError whose code is not set).
                completionHandler.completionHandler(result,result == GPGAchievementMetadata.GPGAchievementState.GPGAchievementStateUnknown ? new NSError() : null);



            }
        });
    }

    /**
     * Adds numSteps to the achievement's progress; the count reported to the block is read back by
     * a later load, not taken from the update result.
     */
    public void incrementAchievementNumSteps(final int numSteps, final GPGAchievementDidIncrementBlock completionHandler){
        // numSteps is sent unchanged to incrementImmediate.
        PendingResult<Achievements.UpdateAchievementResult> pendingUpdate= Games.Achievements.incrementImmediate(GPGManager.getSharedClient(),getAchievementId().getWrappedString(),numSteps);
        pendingUpdate.setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {

            public void onResult(Achievements.UpdateAchievementResult update) {

                // The method reference adapts the increment block to the set-steps block type that
                // stepsResult takes, since both interfaces have the same signature.
                stepsResult(update.getStatus().getStatusCode(), completionHandler::completionHandler);



            }
        });
    }
    /**
     * Sends numSteps as the step count to set; its block already has the type stepsResult takes,
     * so it is passed on unchanged.
     */
    public void setSteps(final int numSteps, final GPGAchievementDidSetStepsBlock completionHandler){
        PendingResult<Achievements.UpdateAchievementResult> pendingUpdate= Games.Achievements.setStepsImmediate(GPGManager.getSharedClient(),getAchievementId().getWrappedString(),numSteps);
        pendingUpdate.setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {

            public void onResult(Achievements.UpdateAchievementResult update) {

               stepsResult(update.getStatus().getStatusCode(), completionHandler);



            }
        });
    }

    /**
     * Status 0, or 3003 (already unlocked), is success; the block gets the achievement's current
     * steps, and on failure an error with the status code.
     */
    private void stepsResult(final int statusCode, final GPGAchievementDidSetStepsBlock completionHandler){
        // A second request starts here, inside the update's callback, so the caller's block fires
        // only when this metadata load returns.
        GPGAchievementMetadata.metadataForAchievementId(achievementId, (list, e) -> {
            NSError error = null;
            // For example, status 0 gives (true, steps, null), while status 7 gives (false, steps,
            // error with code 7) and still reports the reloaded steps.
            if(statusCode != 0 && statusCode != 3003){
                error = new NSError();
                error.setCode(statusCode);
            }
            // An empty result gives 0 steps; otherwise the first match's long count is cast to
            // int, so 7 completed steps reach the block as 7.
            int steps = list.count() == 0 ? 0 : (int) ((GPGAchievementMetadata) list.objectAtIndex(0)).getCompletedSteps();
            completionHandler.completionHandler(error == null, steps, error);
        });
    }

    public void resetAchievementWithCompletionHandler(final GPGAchievementDidResetBlock completionHandler){

    }

    public static void resetAllAchievementsWithCompletionHandler(final GPGAllAchievementsDidResetBlock completionHandler){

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

    /**
     * Block for unlock: the flag is true only for status 0, and the error is null exactly then.
     */
    public interface unlockAchievementWithCompletionHandler{

        public void completionHandler(boolean success, NSError error);
    }

    /**
     * Receives Revealed, Unlocked or Unknown from the reveal call; the error is non-null only with
     * Unknown.
     */
    public interface GPGAchievementDidRevealBlock {

        public void completionHandler(GPGAchievementMetadata.GPGAchievementState newState, NSError error);
    }

    /**
     * Shares its signature with GPGAchievementDidSetStepsBlock, which lets the increment call hand
     * it to stepsResult by method reference.
     */
    public interface GPGAchievementDidIncrementBlock {

        public void completionHandler(boolean success, int numSteps, NSError error);
    }

    public interface GPGAchievementDidSetStepsBlock {

        public void completionHandler(boolean success, int numSteps, NSError error);
    }

    public interface GPGAchievementDidResetBlock {

        public void completionHandler(NSError error);
    }

    public interface GPGAllAchievementsDidResetBlock {

        public void completionHandler(NSError error);
    }
}
