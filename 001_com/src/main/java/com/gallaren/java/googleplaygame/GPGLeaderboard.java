package com.gallaren.java.googleplaygame;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;

import java.util.Iterator;

import unnamed.L;
import unnamed.cH;
import unnamed.dY;
import unnamed.dZ;
import unnamed.eg;

/**
 * Loads leaderboard scores in pages of 25 through the shared client, and keeps the returned buffer
 * for paging.
 */
public class GPGLeaderboard {

    private dZ buffer;

    private GPGLocalPlayerScore localPlayerScore;

    private NSMutableArray<GPGScore> scores = new NSMutableArray<GPGScore>();

    private NSString name;

    private NSString leaderboardId;

    private boolean social;

    private boolean hasNextPage;

    private boolean hasPreviousPage;

    private boolean loading;

    private boolean loadingNextPage;

    private boolean loadingPreviousPage;

    private boolean personalWindow;

    private GPGLeaderboardTimeScope timeScope;

    /**
     * Shared across all callers; each factory call overwrites it with its newest instance.
     */
    private static GPGLeaderboard leaderboard;

    /**
     * Sets the id on both this and a new instance, and returns the new one.
     */
    public GPGLeaderboard initWithLeaderboardId(NSString leaderboardId) {
        leaderboard = new GPGLeaderboard();
        leaderboard.leaderboardId = leaderboardId;
        this.leaderboardId = leaderboardId;
        return leaderboard;
    }

    public static GPGLeaderboard leaderboardWithId(NSString leaderboardId) {
        leaderboard = new GPGLeaderboard();
        leaderboard.leaderboardId = leaderboardId;
        return leaderboard;
    }

    public static interface GPGLeaderboardLoadScoresBlock {
        public abstract void completionHandler(NSMutableArray<GPGScore> scores, NSError error);
    }

    public static interface GPGAchievementDidResetBlock {
        public abstract void completionHandler(NSError error);
    }

    /**
     * Needs the buffer from an earlier loadScores call and hasNextPage set. Otherwise it returns
     * without calling the handler.
     */
    public void loadNextPageOfScoresWithCompletionHandler(final GPGLeaderboardLoadScoresBlock completionHandler) {
        if (buffer != null && hasNextPage) {
            // page direction 0 = next page
            cH.j.a(GPGManager.getSharedClient(), buffer, 25, 0).a(
                    new L<eg.b>() {

                        @Override
                        public void onResult(eg.b b) {
                            // The list is replaced before any status check, so a failed or empty
                            // result leaves getScores empty.
                            scores = new NSMutableArray<GPGScore>();
                            if (b != null) {
                                // The handler runs only on status 0 with b.c() present. Otherwise
                                // it is never called.
                                if (b.b().f() == 0) {
                                    if (b.c() != null) {
                                        dZ scores2 = b.d();

                                        // A full page of 25 marks a next page. Nothing in this
                                        // class sets hasNextPage back to false.
                                        if (buffer.b() == 25)
                                            hasNextPage = true;
                                        for (Iterator iterator = scores2.iterator(); iterator.hasNext();) {
                                            dY s = (dY) iterator.next();
                                            GPGScore score = new GPGScore(new NSString(b.c().b()));
                                            score.setAvatarUrl(new NSString(s.l().g()));
                                            score.setWplayer(s.l());
                                            score.setwscore(s);
                                            scores.addObject(score);
                                        }
                                        completionHandler.completionHandler(scores, new NSError());
                                    }
                                }
                            }

                        }
                    });
        }
    }

    public void loadPreviousPageOfScoresWithCompletionHandler(final GPGLeaderboardLoadScoresBlock completionHandler) {
        // Needs a stored buffer and hasPreviousPage. Otherwise it returns without calling the
        // handler.
        if (buffer != null && hasPreviousPage) {
            // page direction 1 = previous page
            cH.j.a(GPGManager.getSharedClient(), buffer, 25,

            1).a(new L<eg.b>() {

                @Override
                public void onResult(eg.b b) {
                    // The list is replaced before any status check, so a failed or empty result
                    // leaves getScores empty.
                    scores = new NSMutableArray<GPGScore>();
                    if (b != null) {
                        if (b.b().f() == 0) {
                            if (b.c() != null) {
                                dZ scores2 = b.d();

                                for (Iterator iterator = scores2.iterator(); iterator.hasNext();) {
                                    dY s = (dY) iterator.next();
                                    GPGScore score = new GPGScore(new NSString(b.c().b()));
                                    score.setAvatarUrl(new NSString(s.l().g()));
                                    score.setWplayer(s.l());
                                    score.setwscore(s);
                                    scores.addObject(score);
                                }
                                completionHandler.completionHandler(scores, new NSError());
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * leaderboardId must be set, or this throws. Set social before calling, since it is read only
     * here.
     */
    public void loadScoresWithCompletionHandler(final GPGLeaderboardLoadScoresBlock completionHandler) {
        // time span 2, collection 1 when social, otherwise 0
        cH.j.a(GPGManager.getSharedClient(), leaderboardId.getWrappedString(),

        2, social ? 1 : 0, 25).a(new L<eg.b>() {

            @Override
            public void onResult(eg.b b) {
                // The list is replaced before any status check, so a failed load leaves getScores
                // empty.
                scores = new NSMutableArray<GPGScore>();
                if (b != null) {
                    if (b.b().f() == 0) {
                        if (b.c() != null) {
                            // This buffer is what the next-page and previous-page calls pass back
                            // to the client.
                            buffer = b.d();

                            if (buffer.b() == 25)
                                hasNextPage = true;
                            for (Iterator iterator = b.d().iterator(); iterator.hasNext();) {
                                dY s = (dY) iterator.next();
                                GPGScore score = new GPGScore(new NSString(b.c().b()));
                                score.setAvatarUrl(new NSString(s.l().g()));
                                score.setWplayer(s.l());
                                score.setwscore(s);
                                scores.addObject(score);
                            }
                            completionHandler.completionHandler(scores, new NSError());
                        }
                    }
                }

            }
        });
    }

    public void resetScoreWithCompletionHandler(GPGAchievementDidResetBlock block) {

    }

    public void loadScoresFromDataSource(GPGDataSource source, GPGLeaderboardLoadScoresBlock block) {

    }


    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingPreviousPage() {
        return loadingPreviousPage;
    }

    public boolean isLoadingNextPage() {
        return loadingNextPage;
    }


    public NSMutableArray<GPGScore> getScores() {
        return scores;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Read only by loadScores, so it takes effect on the next call.
     */
    public void setSocial(boolean social) {

        this.social = social;
    }
}
