package com.gallaren.java.googleplaygame;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;

/**
 * Holds one leaderboard's id and the scores of the most recently loaded page. Paging goes on
 * from the score buffer of that page.
 */
public class GPGLeaderboard {

	public  NSString leaderboardId;
	public  NSString name;
	public  GPGLeaderboardTimeScope timeScope;
	public  GPGLocalPlayerScore localPlayerScore;
	public  NSMutableArray<GPGScore> scores = new NSMutableArray<GPGScore>();
	public  boolean loading;
	public  boolean loadingPreviousPage;
	public  boolean loadingNextPage;
	public  boolean hasPreviousPage;
	public  boolean hasNextPage;
	public  boolean personalWindow;
	public  boolean social;
	/**
	 * Every successful load keeps its page here. Both page loaders do nothing while it is null,
	 * so a first load must succeed before any paging.
	 */
	private LeaderboardScoreBuffer buffer;
	/**
	 * This is static, so every instance shares it. It holds whichever instance either factory
	 * created last.
	 */
	private static GPGLeaderboard leaderboard;

	/**
	 * Sets the id on this object and also on a fresh instance, then returns the fresh one. The
	 * receiver and the result are therefore separate objects.
	 */
	public GPGLeaderboard initWithLeaderboardId(final NSString leaderboardId) {
		// create the object and set up the id
		leaderboard = new GPGLeaderboard();
		leaderboard.leaderboardId = leaderboardId;
		
		this.leaderboardId = leaderboardId;
		// return the object
		return leaderboard;
	}
	
	/**
	 * Each call replaces the shared static instance with a new one.
	 */
	public static GPGLeaderboard leaderboardWithId(final NSString leaderboardId) {
		// init the object and create it
		leaderboard = new GPGLeaderboard();
		leaderboard.leaderboardId = leaderboardId;
		
		// and return the object
		return leaderboard;
	}
	
	public interface GPGLeaderboardLoadScoresBlock {
		public void completionHandler(
		NSMutableArray<GPGScore> scores,
		    NSError error);
	}
	
	/**
	 * Returns without any callback when no first page is buffered or hasNextPage is false.
	 */
	public void loadNextPageOfScoresWithCompletionHandler(final GPGLeaderboardLoadScoresBlock completionHandler) {
		// only when a first page has been loaded and there is more
		if(buffer != null && hasNextPage) {
		// load the next page (direction 0) of 25 scores
		PendingResult<Leaderboards.LoadScoresResult> pendingScores = Games.Leaderboards.loadMoreScores(GPGManager.getSharedClient(), buffer, 25 ,
					0);
			pendingScores.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>() {
			 public void onResult(Leaderboards.LoadScoresResult loadScore){
				// iterate through the scores
				scores = new NSMutableArray<GPGScore>();
				// On a non-zero status or a missing leaderboard, scores is left empty and the
				// handler gets an error with the status code.
				if(loadScore != null && loadScore.getStatus().getStatusCode() == 0 && loadScore.getLeaderboard() != null ){
					LeaderboardScoreBuffer scoreBuffer = loadScore.getScores();
					keepPage(scoreBuffer);
					hasPreviousPage = true; // the page it came from is before it
					for(LeaderboardScore leaderboardScore: scoreBuffer) {
							GPGScore gScore = new GPGScore(new NSString(loadScore.getLeaderboard().getLeaderboardId()));
							gScore.setAvatarUrl(new NSString(leaderboardScore.getScoreHolder().getHiResImageUrl()));
							gScore.setWplayer(leaderboardScore.getScoreHolder());
							gScore.setwscore(leaderboardScore);
							scores.addObject(gScore);
					}
					completionHandler.completionHandler(scores,null);
				} else {
					loadFailed(loadScore, completionHandler);
				}
			}
		});
		}	
	}

	public void loadPreviousPageOfScoresWithCompletionHandler(final GPGLeaderboardLoadScoresBlock completionHandler) {
		// only when a first page has been loaded and there is a previous one
		if(buffer != null && hasPreviousPage) {
			// load the previous page (direction 1) of 25 scores
			PendingResult<Leaderboards.LoadScoresResult> pendingScores = Games.Leaderboards.loadMoreScores(GPGManager.getSharedClient(), buffer, 25 ,
					1);
			pendingScores.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>() {
				public void onResult(Leaderboards.LoadScoresResult loadScore){
					// iterate through the scores
					scores = new NSMutableArray<GPGScore>();
					if(loadScore != null && loadScore.getStatus().getStatusCode() == 0 && loadScore.getLeaderboard() != null ){
						LeaderboardScoreBuffer scoreBuffer = loadScore.getScores();
						keepPage(scoreBuffer);
						for(LeaderboardScore leaderboardScore: scoreBuffer) {
							GPGScore gScore = new GPGScore(new NSString(loadScore.getLeaderboard().getLeaderboardId()));
							gScore.setAvatarUrl(new NSString(leaderboardScore.getScoreHolder().getHiResImageUrl()));
							gScore.setWplayer(leaderboardScore.getScoreHolder());
							gScore.setwscore(leaderboardScore);
							scores.addObject(gScore);
						}
						completionHandler.completionHandler(scores,null);
					} else {
						loadFailed(loadScore, completionHandler);
					}
				}
			});
		}		
	}

	/**
	 * Loads the first page, which the page loaders go on from.
	 */
	public void loadScoresWithCompletionHandler(
			final GPGLeaderboardLoadScoresBlock gpgLeaderboardLoadScoresBlock) {
		// public collection (0) unless social (1) is requested
		int scoreCollection = 0;
		if(social) {
			scoreCollection = 1;
		}
		// all-time span (2), top 25 scores
		PendingResult<Leaderboards.LoadScoresResult> pendingScores = Games.Leaderboards.loadTopScores(GPGManager.getSharedClient(), this.leaderboardId.getWrappedString(), 2, scoreCollection, 25 );
		pendingScores.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>() {
            public void onResult(Leaderboards.LoadScoresResult loadScore){
                // iterate through the scores
                scores = new NSMutableArray<GPGScore>();
                if(loadScore != null && loadScore.getStatus().getStatusCode() == 0 && loadScore.getLeaderboard() != null ){
                    LeaderboardScoreBuffer scoreBuffer = loadScore.getScores();
                    keepPage(scoreBuffer);
                    for(LeaderboardScore leaderboardScore: scoreBuffer) {
                        GPGScore gScore = new GPGScore(new NSString(loadScore.getLeaderboard().getLeaderboardId()));
                        gScore.setAvatarUrl(new NSString(leaderboardScore.getScoreHolder().getHiResImageUrl()));
                        gScore.setWplayer(leaderboardScore.getScoreHolder());
                        gScore.setwscore(leaderboardScore);
                        scores.addObject(gScore);
                    }
                    gpgLeaderboardLoadScoresBlock.completionHandler(scores,null);
                } else {
                    loadFailed(loadScore, gpgLeaderboardLoadScoresBlock);
                }
            }
		});
	}
	
	/**
	 * Keeps a loaded page for the page loaders: a full page (25, the requested size) may have more
	 * after it, and a page that does not start at rank 1 has one before it.
	 */
	private void keepPage(LeaderboardScoreBuffer page) {
		buffer = page;
		hasNextPage = page.getCount() == 25;
		hasPreviousPage = page.getCount() > 0 && page.get(0).getRank() > 1;
	}

	/**
	 * A failed load: the block gets the (empty) scores and an error with the status code.
	 */
	private void loadFailed(Leaderboards.LoadScoresResult loadScore, GPGLeaderboardLoadScoresBlock block) {
		NSError error = new NSError();
		error.setCode(loadScore == null ? 0 : loadScore.getStatus().getStatusCode());
		block.completionHandler(scores, error);
	}
	
	public interface GPGAchievementDidResetBlock {
		public void completionHandler(
		    NSError error);
	}
	
	public void resetScoreWithCompletionHandler(
			final GPGAchievementDidResetBlock completionHandler) {
	}
	
	public void loadScoresFromDataSource(GPGDataSource datasource,
			final GPGLeaderboardLoadScoresBlock completionHandler) {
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
	 * This is read only when loadScoresWithCompletionHandler starts, so it affects the next
	 * first-page load.
	 */
	public void setSocial(boolean social) {
		this.social = social;
	}
	
}
