/*
 * Opens the Play Games leaderboard, all-leaderboards and achievement screens from the Activity
 * held by a single shared controller. getSharedInstance creates the controller on its first call
 * and swaps in each non-null Activity it is given afterward. Each of the three working present
 * methods checks that Activity, then GPGManager's shared client, before calling
 * startActivityForResult.
 */
package com.gallaren.java.googleplaygame;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;

/**
 * Launches Play Games screens through one shared Activity. Calls that lack an Activity or client
 * only log an error.
 */
public class GPGLauncherController {
    /**
     * Null until the first getSharedInstance call; from then on every caller gets this same
     * object.
     */
    static GPGLauncherController sharedInstance;
    GPGLauncherDelegate launcherDelegate;
    GPGTurnBasedMatchListLauncherDelegate turnBasedMatchListLauncherDelegate;
    GPGQuestListLauncherDelegate questListLauncherDelegate;
    GPGSnapshotListLauncherDelegate snapshotListLauncherDelegate;
    GPGPlayerPickerLauncherDelegate playerPickerLauncherDelegate;
    /**
     * Replaced by each non-null Activity passed to getSharedInstance; it stays null only while
     * every call so far has passed null.
     */
    private Activity activity;

    /**
     * Private, so instances come only from getSharedInstance.
     */
    private GPGLauncherController(Activity activity) {
        this.activity=activity;
    }

    public void presentPlayerPicker() {

    }

    public void presentTurnBasedMatchList(){


    }

    public void presentTurnBasedMatchListWithMatches(NSArray matches) {

    }

    public void presentQuestList() {

    }

    public void presentQuestListWithQuestId(NSString questId){

    }

    public void presentSnapshotList(){

    }
    public void presentLeaderboardWithLeaderboardId(NSString leaderboardId) {
        // The Activity is checked first, so when both it and the client are missing only "Context
        // is nil" is logged.
        if(activity!=null) {
            // getSharedClient reads GPGManager's static helper, so a GPGManager must have been
            // constructed before this check can run.
            if(GPGManager.getSharedClient()!=null) {
                // leaderboardId must be non-null. Every launch here uses request code 100, so
                // results cannot be told apart by code.
                activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GPGManager.getSharedClient(), leaderboardId.getWrappedString()), 100);
            }
            else{
                Log.e("GooglePlayGame",  "client is nil");
            }
        }
        else{
            Log.e("GooglePlayGame", "Context is nil");
        }

    }

    public void presentLeaderboardList() {
        if(activity!=null) {
            if(GPGManager.getSharedClient()!=null) {
                // Opens the list of every leaderboard, with the same request code 100 as the
                // single-leaderboard screen.
                activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GPGManager.getSharedClient()), 100);
            }
            else{
                Log.e("GooglePlayGame",  "client is nil");
            }
        }
        else{
            Log.e("GooglePlayGame", "Context is nil");
        }

    }

    public void presentAchievementList() {
        if(activity!=null) {
            if(GPGManager.getSharedClient()!=null) {
                // Opens the achievements screen, again with request code 100.
                activity.startActivityForResult(Games.Achievements.getAchievementsIntent(GPGManager.getSharedClient()), 100);
            }
            else{
                Log.e("GooglePlayGame",  "client is nil");
            }
        }

        else{
            Log.e("GooglePlayGame", "Context is nil");
        }

    }

    public void presentRealTimeInvitesWithRoomDataList(NSArray roomDataList){

    }

    public void presentRealTimeInviteWithMinPlayers(int minPlayers, int maxPlayers, long exclusiveBitmask, int variant){

    }

    public void presentRealTimeInviteWithMinPlayers(int minPlayers, int maxPlayers){

    }

    public void presentRealTimeWaitingRoomWithRoomData(GPGRealTimeRoomData roomData){

    }

    public void presentSettings(){

    }

    /**
     * Keeps the latest caller's Activity, so that screens start from a live one after the first
     * is destroyed. A null ctx keeps the Activity kept before.
     */
    public static GPGLauncherController getSharedInstance(Activity ctx) {
        // The first call builds the controller even when ctx is null. For example,
        // getSharedInstance(null) followed by getSharedInstance(a) leaves Activity a in place for
        // the next launch.
        if (sharedInstance == null){
            sharedInstance = new GPGLauncherController(ctx);
        }
        if (ctx != null) {
            sharedInstance.activity = ctx;
        }
        return sharedInstance;
    }

    public interface GPGTurnBasedMatchListLauncherDelegate {

    }

    public interface GPGQuestListLauncherDelegate {
        public boolean questListLauncherShouldShowQuest(GPGQuest quest);
    }

    public interface GPGSnapshotListLauncherDelegate {

    }

    /**
     * Supplies the player range for a picker screen and receives the picked players together with
     * their count.
     */
    public interface GPGPlayerPickerLauncherDelegate {

        public int minPlayersForPlayerPickerLauncher();

        public int maxPlayersForPlayerPickerLauncher();

        public void playerPickerLauncherDidPickPlayers(NSArray players, int playerCount);
    }

    /**
     * Five notifications around a launched screen's appearance, disappearance and dismissal.
     */
    public interface GPGLauncherDelegate {

        public void launcherWillAppear();

        public void launcherDidAppear();

        public void launcherWillDisappear();

        public void launcherDidDisappear();

        public void launcherDismissed();
    }



}
