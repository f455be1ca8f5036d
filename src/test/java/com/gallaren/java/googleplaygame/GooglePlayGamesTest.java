/*
 * Exercises the Google Play Games wrappers under Robolectric: sign-in and the shared manager, the
 * launcher's screens, achievement state and steps, score submission and leaderboard paging, and
 * the local player. Before each test, MainActivity is set up, a games app id is written into the
 * package metadata, and a new GPGManager signs in, which also makes it the shared instance.
 * Callbacks append their arguments to heard, so one assertion checks both the values and their
 * order. Each test gets a new instance and so a new list.
 */
package com.gallaren.java.googleplaygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.googleplaygame.GPGAchievementMetadata.GPGAchievementState;
import com.gallaren.mapping.utils.GenericMainContext;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGamesTest {
    private Activity activity;
    private GPGManager manager;
    private final List<Object> heard = new ArrayList<Object>();

    /**
     * Replaces the application's whole metadata with a bundle that holds only the games app id, or
     * with an empty bundle when id is null, which makes the next sign-in fail.
     */
    private void appId(String id) {
        Bundle meta = new Bundle();
        if (id != null)
            meta.putString("com.google.android.gms.games.APP_ID", id);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
    }

    @Before
    public void signIn() {
        activity = Robolectric.buildActivity(com.gallaren.example.MainActivity.class).setup().get();
        // The id must be in place before signIn.
        appId("1234");
        (manager = new GPGManager(activity)).signIn();
    }

    @Test
    public void theSharedInstanceIsTheManagerBuiltWithNew() {
        // Building the manager with new registers it as the shared instance.
        assertSame(manager, GPGManager.getSharedInstance());
        assertTrue(manager.isSignedIn());
    }

    @Test
    public void statusDelegateHearsSignInFailureAndSuccessApart() {
        GPGManager.sharedInstance = null; // as before any manager is built
        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).setup().get();
        // With no shared instance set, one is built on GenericMainContext.sharedContext.
        GPGManager manager = GPGManager.getSharedInstance();
        assertSame(GenericMainContext.sharedContext, manager.activity);
        // Only the sign-in and sign-out callbacks record anything.
        manager.setStatusDelegate(new GPGManager.GPGStatusDelegate() {
            public void didFinishGamesSignInWithError(NSError error) { heard.add(error); }
            public void didFinishGamesSignOutWithError(NSError error) { heard.add(error); }
            public void didFinishGoogleAuthWithError(NSError error) { }
            public void willReauthenticate(NSError error) { }
            public boolean shouldReauthenticateWithError(NSError error) { return false; }
            public void didDisconnectWithError(NSError error) { }
        });
        appId(null); // no game id in the manifest: sign-in fails
        assertFalse(manager.signInWithClientID(new NSString("client"), false, null));
        appId("1234");
        assertTrue(manager.signInWithClientID(new NSString("client"), false));
        assertTrue(manager.isSignedIn());
        manager.signOut();
        assertFalse(manager.isSignedIn());
        // The failed sign-in reports a non-null error at heard[0]. The later sign-in and sign-out
        // report null, at heard[1] and heard[2].
        assertNotNull(heard.get(0));
        assertEquals(Arrays.asList(null, null), heard.subList(1, 3));
    }

    @Test
    public void launcherStartsTheScreensForResult() {
        GPGLauncherController launcher = GPGLauncherController.getSharedInstance(activity);
        launcher.presentLeaderboardWithLeaderboardId(new NSString("lb_screen"));
        launcher.presentLeaderboardList();
        launcher.presentAchievementList();
        GoogleApiClient client = GPGManager.getSharedClient();
        // the most recent start comes back first
        for (Intent expected : new Intent[] { Games.Achievements.getAchievementsIntent(client),
                Games.Leaderboards.getAllLeaderboardsIntent(client), Games.Leaderboards.getLeaderboardIntent(client, "lb_screen") }) {
            // Every screen is started for result with request code 100.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(100, started.requestCode);
            // Intents are compared through toUri because Intent does not override equals.
            assertEquals(expected.toUri(0), started.intent.toUri(0));
        }
    }

    /** Keeps the screens it is asked to start. */
    public static class LaunchingActivity extends Activity {
        final List<Intent> launched = new ArrayList<Intent>();

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Records the intent instead of starting anything, so the test can count launches.
            launched.add(intent);
        }
    }

    @Test
    public void launcherUsesTheActivityOfItsLatestCaller() {
        ActivityController<LaunchingActivity> first = Robolectric.buildActivity(LaunchingActivity.class).setup();
        GPGLauncherController.getSharedInstance(first.get());
        first.destroy(); // e.g. rotated
        LaunchingActivity second = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        // The launcher takes its activity from the latest getSharedInstance call, so the screen
        // lands on second, not on the destroyed first.
        GPGLauncherController.getSharedInstance(second).presentAchievementList();
        assertEquals(1, second.launched.size());
    }

    @Test
    public void achievementsChangeStateAndStepsAndTellTheBlock() {
        GPGAchievement badge = GPGAchievement.achievementWithId(new NSString("ach_badge"));
        badge.revealAchievementWithCompletionHandler((state, error) -> heard.add(state));
        badge.unlockAchievementWithCompletionHandler((success, error) -> heard.add(success));
        badge.revealAchievementWithCompletionHandler((state, error) -> heard.add(state)); // 3003: unlocked
        GPGAchievement steps = GPGAchievement.achievementWithId(new NSString("ach_steps"));
        // Formats success, step count and error code into one string, so the whole sequence of
        // calls can be checked in a single list.
        GPGAchievement.GPGAchievementDidSetStepsBlock told = (success, n, error) -> heard.add(success + " " + n + " "
                + (error == null ? null : error.code()));
        // The method reference adapts told to the handler type that increment expects.
        steps.incrementAchievementNumSteps(2, told::completionHandler);
        steps.setSteps(1, told); // the achievement keeps its 2 steps
        badge.incrementAchievementNumSteps(1, told::completionHandler); // 3002: not incremental
        badge.setSteps(1, told);
        // Order heard: revealed, true and unlocked from badge, then "true 2 null" twice from
        // steps, then "false 0 3002" twice from badge.
        assertEquals(Arrays.<Object>asList(GPGAchievementState.GPGAchievementStateRevealed, true,
                GPGAchievementState.GPGAchievementStateUnlocked, "true 2 null", "true 2 null", "false 0 3002",
                "false 0 3002"), heard);

        GPGAchievementMetadata.metadataForAchievementId(new NSString("ach_steps"), (list, error) -> heard.add(list));
        // The metadata list is the eighth thing heard, after the seven state and step results.
        GPGAchievementMetadata metadata = ((NSArray<GPGAchievementMetadata>) heard.get(7)).objectAtIndex(0);
        assertEquals(2, metadata.getCompletedSteps());
        assertEquals(0.0002f, metadata.getProgress(), 1e-8f); // ratio: 2 of 10,000 steps
        assertEquals(GPGAchievementState.GPGAchievementStateRevealed, metadata.getState());
        assertEquals(GPGAchievementMetadata.GPGAchievementType.GPGAchievementTypeIncremental, metadata.getType());
        steps.setSteps(10000, told); // reaching the total unlocks it: 3003 is success
        assertEquals("true 10000 null", heard.get(8));
        GPGAchievementMetadata.allMetadataWithCompletionHandler((list, error) -> { });
        // A new GPGAchievementModel reports ach_steps as unlocked once its 10,000 steps were set.
        assertEquals(GPGAchievementState.GPGAchievementStateUnlocked,
                new GPGAchievementModel().metadataForAchievementId(new NSString("ach_steps")).getState());
    }

    @Test
    public void scoresComeBackBestFirstInPagesOf25() {
        GPGScore score = GPGScore.scoreWithLeaderboardId(new NSString("lb_pages"));
        for (int v = 1; v <= 28; v++) {
            // One score object is resubmitted with values 1 to 28, and each submission reports
            // once.
            score.setValue(v);
            score.submitScoreWithCompletionHandler((report, error) -> heard.add(report));
        }
        GPGScore s29 = new GPGScore(new NSString("lb_pages")), s30 = new GPGScore(new NSString("lb_pages"));
        s29.setValue(29);
        s30.setValue(30);
        // s29 and s30 carry lb_pages, so the batch submits them there even though it is called on
        // an lb_other score. It reports nothing, which leaves 28 entries in heard.
        GPGScore.scoreWithLeaderboardId(new NSString("lb_other")).batchSubmitScores(new NSArray<GPGScore>(Arrays.asList(s29, s30)));
        assertEquals(28, heard.size());

        List<NSMutableArray<GPGScore>> pages = new ArrayList<NSMutableArray<GPGScore>>();
        GPGLeaderboard board = GPGLeaderboard.leaderboardWithId(new NSString("lb_pages"));
        board.loadScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        board.loadNextPageOfScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        GPGLeaderboard.leaderboardWithId(new NSString("lb_empty")).loadScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        // The second page held the last 5 scores, so asking for another page calls no handler.
        board.loadNextPageOfScoresWithCompletionHandler((scores, error) -> pages.add(scores)); // no third page
        // Going back returns to the first page, so pages holds first, second, empty and first
        // again.
        board.loadPreviousPageOfScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        assertEquals(4, pages.size());
        assertEquals(30, pages.get(3).objectAtIndex(0).getValue());
        assertTrue(board.hasNextPage && !board.hasPreviousPage);
        assertEquals(25, pages.get(0).count());
        assertEquals(5, pages.get(1).count());
        assertEquals(0, pages.get(2).count());
        GPGScore best = pages.get(0).objectAtIndex(0), last = pages.get(1).objectAtIndex(4);
        // Ranks run from 1 to 30, best to worst, and all 30 entries keep their own place although
        // a single player submitted them.
        assertEquals(30, best.getValue());
        assertEquals(1, best.getRank());
        assertEquals(1, last.getValue());
        assertEquals(30, last.getRank());
        assertEquals(best.getPlayerId().getWrappedString(), last.getPlayerId().getWrappedString());
        manager.signOut();
        // After sign-out, submitting and loading both report error code 4, at heard[28] and
        // heard[29].
        score.submitScoreWithCompletionHandler((report, error) -> heard.add(error.code()));
        assertEquals(4, heard.get(28));
        board.loadScoresWithCompletionHandler((scores, error) -> heard.add(error.code()));
        assertEquals(4, heard.get(29));
    }

    @Test
    public void aPageReachedByNextHasOneBeforeIt() {
        GPGScore score = GPGScore.scoreWithLeaderboardId(new NSString("lb_full"));
        for (int v = 1; v <= 25; v++) {
            score.setValue(v);
            score.submitScoreWithCompletionHandler((report, error) -> { });
        }
        GPGLeaderboard board = GPGLeaderboard.leaderboardWithId(new NSString("lb_full"));
        // With exactly 25 scores the first page is full, so next still calls back, with an empty
        // page, and previous from there returns the 25.
        board.loadScoresWithCompletionHandler((scores, error) -> heard.add(scores.count()));
        board.loadNextPageOfScoresWithCompletionHandler((scores, error) -> heard.add(scores.count()));
        board.loadPreviousPageOfScoresWithCompletionHandler((scores, error) -> heard.add(scores.count()));
        assertEquals(Arrays.<Object>asList(25, 0, 25), heard);
    }

    @Test
    public void playersKeepTheirOwnData() throws Exception {
        // The player is both returned and passed to the handler.
        GPGPlayer me = GPGPlayer.localPlayerWithCompletionHandler((player, error) -> heard.add(player));
        String id = Games.Players.getCurrentPlayer(GPGManager.getSharedClient()).getPlayerId();
        assertEquals(id, me.getPlayerId().getWrappedString());
        assertTrue(me.getLastLevelUpTimestamp() > 0);
        assertNotNull(me.getImageUrl()); // a player without a picture has an empty URL, not a crash
        manager.signOut();
        // Signed out, the handler gets null for the player.
        GPGPlayer.localPlayerWithCompletionHandler((player, error) -> heard.add(player));
        assertEquals(Arrays.<Object>asList(me, null), heard);
        assertEquals(id, me.getPlayerId().getWrappedString()); // the signed-out ask leaves me its own player
        // Checks by reflection that the method is public.
        assertTrue(Modifier.isPublic(GPGPlayer.class.getDeclaredMethod("localPlayerWithCompletionHandler",
                GPGPlayer.GPGPlayerGetBlock.class).getModifiers()));
    }

    @Test
    public void successfulCallsPassANullError() {
        GPGScore score = GPGScore.scoreWithLeaderboardId(new NSString("lb_ok"));
        // 26 scores give a second page, so next and previous both have a page to deliver.
        for (int v = 1; v <= 26; v++) {
            score.setValue(v);
            score.submitScoreWithCompletionHandler((report, error) -> { });
        }
        GPGLeaderboard board = GPGLeaderboard.leaderboardWithId(new NSString("lb_ok"));
        board.loadScoresWithCompletionHandler((scores, error) -> heard.add(error));
        board.loadNextPageOfScoresWithCompletionHandler((scores, error) -> heard.add(error));
        board.loadPreviousPageOfScoresWithCompletionHandler((scores, error) -> heard.add(error));
        GPGAchievement badge = GPGAchievement.achievementWithId(new NSString("ach_ok"));
        badge.revealAchievementWithCompletionHandler((state, error) -> heard.add(error));
        badge.unlockAchievementWithCompletionHandler((success, error) -> heard.add(error));
        GPGPlayer me = GPGPlayer.localPlayerWithCompletionHandler((player, error) -> { });
        me.connectedPlayersWithCompletionHandler((list, error) -> heard.add(error));
        me.recentlyPlayedPlayersWithCompletionHandler((list, error) -> heard.add(error));
        // Seven callbacks, all with a null error: three from paging, two from achievements and two
        // from player lists.
        assertEquals(Arrays.asList(null, null, null, null, null, null, null), heard);
    }

    @Test
    public void failedPlayerListsReportTheirError() {
        GPGPlayer me = GPGPlayer.localPlayerWithCompletionHandler((player, error) -> { });
        manager.signOut();
        // Signed out, both lists come back empty rather than null, with error code 4.
        me.connectedPlayersWithCompletionHandler((list, error) -> heard.add(list.count() + " " + error.code()));
        me.recentlyPlayedPlayersWithCompletionHandler((list, error) -> heard.add(list.count() + " " + error.code()));
        assertEquals(Arrays.<Object>asList("0 4", "0 4"), heard);
    }
}
