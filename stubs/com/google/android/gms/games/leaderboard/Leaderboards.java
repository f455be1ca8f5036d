// Stand-in for Google Play Games services' Leaderboards API: keeps in memory every score the one
// stand-in player submits, each as its own entry (so a leaderboard has more than one row), highest
// first, equal scores in the order they came. It keeps all-time scores only, and the public and
// social collections hold the same entries. Loads answer 0 (OK) or 4 (sign-in required); its
// screens are Intents.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Leaderboards {
    private final Map<String, List<LeaderboardScore>> boards = new HashMap<String, List<LeaderboardScore>>();

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        submitScoreImmediate(client, leaderboardId, score);
    }

    public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId,
            long score) {
        Player holder = Games.Players.getCurrentPlayer(client);
        if (holder != null) {
            List<LeaderboardScore> board = boards.get(leaderboardId);
            if (board == null)
                boards.put(leaderboardId, board = new ArrayList<LeaderboardScore>());
            int i = 0;
            while (i < board.size() && board.get(i).getRawScore() >= score)
                i++;
            // Every submission adds its own row here, whereas Play Games keeps one entry per
            // player and replaces it only with a better score.
            board.add(i, new LeaderboardScore(holder, score, System.currentTimeMillis(), 0));
        }
        final Status status = new Status(holder != null ? 0 : 4);
        return new PendingResult<SubmitScoreResult>(new SubmitScoreResult() {
            public Status getStatus() {
                return status;
            }
        });
    }

    public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span,
            int leaderboardCollection, int maxResults) {
        // Any maxResults is accepted here and span and collection are ignored, whereas Play Games
        // requires maxResults between 1 and 25.
        return page(client, leaderboardId, 0, maxResults);
    }

    // pageDirection 0 loads the page after the buffer, 1 the page before it.
    public PendingResult<LoadScoresResult> loadMoreScores(GoogleApiClient client, LeaderboardScoreBuffer buffer,
            int maxResults, int pageDirection) {
        if (pageDirection == 0)
            return page(client, buffer.leaderboardId, buffer.start + buffer.getCount(), maxResults);
        int start = Math.max(0, buffer.start - maxResults);
        return page(client, buffer.leaderboardId, start, buffer.start - start);
    }

    private PendingResult<LoadScoresResult> page(GoogleApiClient client, final String leaderboardId, int start,
            int max) {
        final Status status = new Status(client.isConnected() ? 0 : 4);
        List<LeaderboardScore> board = boards.get(leaderboardId);
        List<LeaderboardScore> page = new ArrayList<LeaderboardScore>();
        for (int i = start; client.isConnected() && board != null && i < board.size() && i < start + max; i++) {
            LeaderboardScore s = board.get(i);
            page.add(new LeaderboardScore(s.getScoreHolder(), s.getRawScore(), s.getTimestampMillis(), i + 1));
        }
        final LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer(leaderboardId, start, page);
        return new PendingResult<LoadScoresResult>(new LoadScoresResult() {
            public Status getStatus() {
                return status;
            }

            public Leaderboard getLeaderboard() {
                return new Leaderboard(leaderboardId);
            }

            public LeaderboardScoreBuffer getScores() {
                return scores;
            }
        });
    }

    public interface SubmitScoreResult extends Result {
    }

    public interface LoadScoresResult extends Result {
        Leaderboard getLeaderboard();

        LeaderboardScoreBuffer getScores();
    }
}
