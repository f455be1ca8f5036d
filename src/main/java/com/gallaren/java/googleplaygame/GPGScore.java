/*
 * Holds one leaderboard entry for Google Play Games: a leaderboard id and a value to send, plus an
 * optional wrapped LeaderboardScore and Player that most getters read from. Submissions go through
 * Games.Leaderboards using the client from GPGManager.getSharedClient().
 * submitScoreWithCompletionHandler reports its outcome through a GPGScoreReportScoreBlock
 * callback. The getters that read the wrapped objects need setwscore or setWplayer to be called
 * first, or they throw NullPointerException.
 */
package com.gallaren.java.googleplaygame;

import android.util.Log;

import com.google.android.gms.games.Player;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class 							GPGScore 
	{
	/**
	 * Callback for submitScoreWithCompletionHandler; error is null when the submission succeeded.
	 */
	public interface 															GPGScoreReportScoreBlock {
							
		void perform(GPGScoreReport scoreReport, NSError error);
						
		}
	private NSString leaderboardId;
	private long value;
	/**
	 * Wrapped score, read by getValue, getScoreTag, getFormattedRank, getRank and getTimeSpan.
	 */
	private LeaderboardScore wscore;
	private NSString scoreTag;
	private NSString avatarUrl;
	private NSString displayName;
	private NSString formattedRank;
	private NSString formattedScore;
	private NSString playerId;
	/**
	 * Wrapped player, read by getAvatarUrl, getDisplayName and getPlayerId.
	 */
	private Player wplayer;
	private int rank;
	private NSString timeSpan;
	private int writeTimestamp;
	
	
	
		/**
		 * value starts at 0 until setValue is called.
		 */
		public GPGScore(NSString leaderboardId)
		{
			this.leaderboardId = leaderboardId;
		}
		
		/**
		 * Each entry's value is sent under the entry's own leaderboardId. An empty array sends nothing.
		 */
		public void 					batchSubmitScores(NSArray<GPGScore> scores)
		{
			 // This instance's own leaderboardId and value are not sent, and submitScore reports
			 // no result back.
			 for (GPGScore gpgScore : scores) 
			 {
				Games.Leaderboards.submitScore(GPGManager.getSharedClient(),gpgScore.leaderboardId.getWrappedString(),gpgScore.value);
			 }
		}
	
		 public static GPGScore 					scoreWithLeaderboardId(NSString leaderboardId)
		 {
			 return new GPGScore(leaderboardId);
		 }

		 /**
		  * scoreblock is called with a new report, and a null error on status 0 or an error with the
		  * status code otherwise.
		  */
		 public void 							submitScoreWithCompletionHandler(final GPGScoreReportScoreBlock scoreblock) 
		 {
			
			 // submitScoreImmediate sends right away, and onResult runs later, once the status is
			 // known.
			 Games.Leaderboards.submitScoreImmediate(GPGManager.getSharedClient(),leaderboardId.getWrappedString(),value).setResultCallback(new ResultCallback<Leaderboards.SubmitScoreResult>() {

				@Override
				public void onResult(Leaderboards.SubmitScoreResult submitResult) {
					
					NSError error = null;
					if(submitResult.getStatus().getStatusCode()==0)
					{
						Log.d("GPGScore","Score submited success");
					}
					else
					{
						error = new NSError();
						error.setCode(submitResult.getStatus().getStatusCode());
					}
					
					// The report is built with no data taken from submitResult, so only the error
					// tells callers the outcome.
					scoreblock.perform(new GPGScoreReport(),error);
					
				}
				
				
			});
		 }

		 public void setwscore(LeaderboardScore wscore) {
			this.wscore = wscore;
		 }
				
		 public NSString 				getLeaderboardId() {
			return leaderboardId;
		 }
		
		 public void 					setLeaderboardId(NSString leaderboardId) {
			this.leaderboardId = leaderboardId;
		 }
		
		 public long 					getValue() {
			 // With a wrapped score, the raw score is returned whether or not it matches value;
			 // for example, value 10 and raw 25 gives 25, and 25 and 25 gives 25. Without one,
			 // value is returned.
			 if(wscore!= null)
				if(wscore.getRawScore() != value)
				  return wscore.getRawScore();
				else
				  return value;
			else
				return value;
		 }
		
		 public void 						setValue(long value) {
			this.value = value;
		 }
		 
		 public NSString 					getScoreTag() {
			 NSString nstscoreTag = new NSString();
			 // Reads the tag from wscore, not the scoreTag field, so wscore must be set.
			 nstscoreTag.setWrappedString(wscore.getScoreTag());
			 return nstscoreTag;
		 }
		 
		 public void 						setScoreTag(NSString scoreTag) {
			this.scoreTag = scoreTag;
		 }
		 
		 public NSString 					getAvatarUrl() {
			 NSString nst =  new NSString();
			 // wplayer must be set first; the same holds for getDisplayName and getPlayerId.
			 nst.setWrappedString(wplayer.getIconImageUrl());
			 return nst;
		 }
		
		 public void 			setAvatarUrl(NSString avatarUrl) {
			this.avatarUrl = avatarUrl;
		 }
		 
		 public NSString 				getDisplayName() {
			 NSString nst =  new NSString();
			 nst.setWrappedString(wplayer.getDisplayName());
			 return nst;
		 }
		
		 public void 					setDisplayName(NSString displayName) {
			this.displayName = displayName;
		 }
		 
		 public NSString 				getFormattedRank() {
			 NSString nst = new NSString();
			// Takes the display rank from wscore, not the formattedRank field.
			nst.setWrappedString(wscore.getDisplayRank());
			return nst;
		 }
		
		 public void 					setFormattedRank(NSString formattedRank) {
			this.formattedRank = formattedRank;
		 }
		
		 public NSString 				getFormattedScore() {
			return formattedScore;
		 }
		
		 public void 					setFormattedScore(NSString formattedScore) {
			this.formattedScore = formattedScore;
		 }
		
		 public NSString 				getPlayerId() {
			 NSString nst =  new NSString();
			 nst.setWrappedString(wplayer.getPlayerId());
			 return nst;
		 }
		
		 public void 					setPlayerId(NSString playerId) {
			this.playerId = playerId;
		 }
		
		 public Player 					getWplayer() {
			return wplayer;
		 }
		
		 public void 					setWplayer(Player wplayer) {
			this.wplayer = wplayer;
		 }
		
		
		 public long 					getRank() {
			 	// Rank comes from wscore as a long; the int rank field is not read here.
			 	return wscore.getRank();
		 }
		
		 public void 					setRank(int rank) {
			this.rank = rank;
		 }
		 
		 public long 					getTimeSpan() {
			 	// Returns the wrapped score's timestamp in milliseconds, not the timeSpan string.
			 	return wscore.getTimestampMillis();
	     }
		
		 public void 					setTimeSpan(NSString timeSpan) {
			this.timeSpan = timeSpan;
		 }
		
		 public int 					getWriteTimestamp() {
			return writeTimestamp;
		 }
		
		 public void 					setWriteTimestamp(int writeTimestamp) {
			this.writeTimestamp = writeTimestamp;
		 }
		
	
	
	}
