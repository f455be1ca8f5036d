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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGamesTest {
    private Activity activity;
    private final List<Object> heard = new ArrayList<Object>();

    private void appId(String id) {
        Bundle meta = new Bundle();
        if (id != null)
            meta.putString("com.google.android.gms.games.APP_ID", id);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
    }

    @Before
    public void signIn() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        appId("1234");
        new GPGManager(activity).signIn();
    }

    @Test
    public void statusDelegateHearsSignInFailureAndSuccessApart() {
        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).setup().get();
        GPGManager manager = GPGManager.getSharedInstance();
        assertSame(GenericMainContext.sharedContext, manager.activity);
        manager.setStatusDelegate(new GPGManager.GPGStatusDelegate() {
            public void didFinishGamesSignInWithError(NSError error) { heard.add(error); }
            public void didFinishGamesSignOutWithError(NSError error) { }
            public void didFinishGoogleAuthWithError(NSError error) { }
            public void willReauthenticate(NSError error) { }
            public boolean shouldReauthenticateWithError(NSError error) { return false; }
            public void didDisconnectWithError(NSError error) { }
        });
        appId(null); // no game id in the manifest: sign-in fails
        manager.signIn();
        assertFalse(manager.isSignedIn());
        appId("1234");
        assertTrue(manager.signInWithClientID(new NSString("client"), false, null));
        assertTrue(manager.isSignedIn());
        assertNotNull(heard.get(0));
        assertNull(heard.get(1));
        manager.signOut();
        assertFalse(manager.isSignedIn());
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
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(100, started.requestCode);
            assertEquals(expected.toUri(0), started.intent.toUri(0));
        }
    }

    @Test
    public void achievementsChangeStateAndStepsAndTellTheBlock() {
        GPGAchievement badge = GPGAchievement.achievementWithId(new NSString("ach_badge"));
        badge.revealAchievementWithCompletionHandler((state, error) -> heard.add(state));
        badge.unlockAchievementWithCompletionHandler((success, error) -> heard.add(success));
        badge.revealAchievementWithCompletionHandler((state, error) -> heard.add(state)); // 3003: unlocked
        GPGAchievement steps = GPGAchievement.achievementWithId(new NSString("ach_steps"));
        steps.incrementAchievementNumSteps(2, (success, n, error) -> heard.add(success));
        steps.setSteps(5, (success, n, error) -> heard.add(n));
        assertEquals(Arrays.<Object>asList(GPGAchievementState.GPGAchievementStateRevealed, true,
                GPGAchievementState.GPGAchievementStateUnlocked, true, 5), heard);

        GPGAchievementMetadata.metadataForAchievementId(new NSString("ach_steps"), (list, error) -> heard.add(list));
        GPGAchievementMetadata metadata = ((NSArray<GPGAchievementMetadata>) heard.get(5)).objectAtIndex(0);
        assertEquals(5, metadata.getCompletedSteps());
        assertEquals(GPGAchievementState.GPGAchievementStateRevealed, metadata.getState());
        assertEquals(GPGAchievementMetadata.GPGAchievementType.GPGAchievementTypeIncremental, metadata.getType());
        GPGAchievementModel model = new GPGAchievementModel();
        GPGAchievementMetadata.allMetadataWithCompletionHandler((list, error) -> model.allMetadata = list);
        assertEquals(GPGAchievementState.GPGAchievementStateUnlocked,
                model.metadataForAchievementId(new NSString("ach_badge")).getState());
    }

    @Test
    public void scoresComeBackBestFirstInPagesOf25() {
        GPGScore score = GPGScore.scoreWithLeaderboardId(new NSString("lb_pages"));
        for (int v = 1; v <= 28; v++) {
            score.setValue(v);
            score.submitScoreWithCompletionHandler((report, error) -> heard.add(report));
        }
        GPGScore s29 = new GPGScore(new NSString("lb_pages")), s30 = new GPGScore(new NSString("lb_pages"));
        s29.setValue(29);
        s30.setValue(30);
        score.batchSubmitScores(new NSArray<GPGScore>(Arrays.asList(s29, s30)));
        assertEquals(28, heard.size());

        List<NSMutableArray<GPGScore>> pages = new ArrayList<NSMutableArray<GPGScore>>();
        GPGLeaderboard board = GPGLeaderboard.leaderboardWithId(new NSString("lb_pages"));
        board.loadScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        board.loadNextPageOfScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        GPGLeaderboard.leaderboardWithId(new NSString("lb_empty")).loadScoresWithCompletionHandler((scores, error) -> pages.add(scores));
        assertEquals(3, pages.size());
        assertEquals(25, pages.get(0).count());
        assertEquals(5, pages.get(1).count());
        assertEquals(0, pages.get(2).count());
        GPGScore best = pages.get(0).objectAtIndex(0), last = pages.get(1).objectAtIndex(4);
        assertEquals(30, best.getValue());
        assertEquals(1, best.getRank());
        assertEquals(1, last.getValue());
        assertEquals(30, last.getRank());
        assertEquals(best.getPlayerId().getWrappedString(), last.getPlayerId().getWrappedString());
    }

    @Test
    public void playersKeepTheirOwnData() {
        GPGPlayer me = GPGPlayer.localPlayerWithCompletionHandler((player, error) -> heard.add(player));
        assertEquals(Games.Players.getCurrentPlayer(GPGManager.getSharedClient()).getPlayerId(),
                me.getPlayerId().getWrappedString());
        assertTrue(me.getLastLevelUpTimestamp() > 0);
        assertNotNull(me.getImageUrl()); // a player without a picture has an empty URL, not a crash
        me.connectedPlayersWithCompletionHandler((list, error) -> heard.add(list.count()));
        me.recentlyPlayedPlayersWithCompletionHandler((list, error) -> heard.add(list.count()));
        assertEquals(Arrays.<Object>asList(me, 0, 0), heard);
    }
}
