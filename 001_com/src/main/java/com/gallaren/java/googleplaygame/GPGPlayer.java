package com.gallaren.java.googleplaygame;

import android.util.Log;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerLevelInfo;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;

import unnamed.L;
import unnamed.cH;
import unnamed.cM;
import unnamed.cQ;

public class 		GPGPlayer 
{
	public interface 															GPGPlayerGetBlock {
		void 					completionHandler(GPGPlayer myself, NSError error);
	}
	public interface 															GPGPlayersGetBlock {
		void 					completionHandler(NSMutableArray<GPGPlayer> players, NSError error);
	}
	
	/**
	 * Static, so it is shared by every GPGPlayer.
	 */
	static GPGPlayer mplayer;
	/**
	 * Static, and setWplayer replaces it for all GPGPlayer instances at once. Every getter below
	 * reads this one field.
	 */
	private static Player wplayer;
	private NSString displayName;
	private NSString title;
	private NSString playerId;
	private NSURL imageUrl;
	private long currentExperiencePoints;
	private long lastLevelUpTimestamp;
	private PlayerLevelInfo nextLevel;
	private PlayerLevelInfo currentLevel;

		
	 /**
	  * The player object and wplayer are fetched only on the first call. The handler runs
	  * synchronously, before the return, and always receives a new NSError.
	  */
	 static 
	 GPGPlayer  										localPlayerWithCompletionHandler(GPGPlayerGetBlock handler)
	 {
		 if(mplayer == null)
		 {
			 mplayer = new GPGPlayer();
			 wplayer = cH.o.a(GPGManager.getSharedClient());
		 }
			 
			handler.completionHandler(mplayer,new NSError());
	 
		 return mplayer;
	 }
						
	 public 															void connectedPlayersWithCompletionHandler(GPGPlayersGetBlock completionHandler)
	 {
		 // completionHandler is never called if the result is null, the status is non-zero or the
		 // buffer is null. Callers must not wait on it in those cases.
		 cH.o.a(GPGManager.getSharedClient(), false).a(new L<cQ.a>() {
														
											@Override
											public void onResult(cQ.a result) {



												if (result != null) {
													final int status = result
															.b().f();
													if (status != 0) {
														return;
													}
													if (result.c() != null) {
														final cM playerBuffer = (cM) result
																.c();
														final int playerBufferSize = playerBuffer
																.b();
														Log
																.d(
																		"Players connected ",
																		String
																				.valueOf(playerBufferSize));
														NSMutableArray<GPGPlayer> arrayR = new NSMutableArray<GPGPlayer>();

														// Each pass overwrites the static wplayer.
														for (Player p : playerBuffer)
														{
															GPGPlayer player = new GPGPlayer();
															GPGPlayer.setWplayer(p);
															arrayR.addObject(player);
														}
														completionHandler
																.completionHandler(
																		arrayR,
																		new NSError());
													}
												}
											};
										});
	
	 }
	 
	 public void 														recentlyPlayedPlayersWithCompletionHandler(GPGPlayersGetBlock completionHandler)
	 {
		 // Same rule as above: there is no callback unless the result is non-null, the status is 0
		 // and the buffer is present.
		 cH.o.a(GPGManager.getSharedClient(), 10,false).a(new L<cQ.a>() {

				@Override
				public void onResult(cQ.a result) {



					if (result != null) {
						final int status = result
								.b().f();
						if (status != 0) {
							return;
						}
						if (result.c() != null) {
							final cM playerBuffer = (cM) result
									.c();
						
							NSMutableArray<GPGPlayer> arrayR = new NSMutableArray<GPGPlayer>();

							for (Player p : playerBuffer)
							{
								GPGPlayer player = new GPGPlayer();
								GPGPlayer.setWplayer(p);
								arrayR.addObject(player);
							}
							completionHandler
									.completionHandler(
											arrayR,
											new NSError());
						}
					}
				};
			});
	 }

	 /**
	  * The value is refreshed only while wplayer is set. Otherwise the last cached value is
	  * returned, which is 0 before any refresh.
	  */
	 public long 						getCurrentExperiencePoints()
	 {
		 if(wplayer != null)
			 this.currentExperiencePoints = wplayer.m().b();
		 return this.currentExperiencePoints;
	}
					
	 /**
	  * Requires wplayer to be set, as do the getters below that read it.
	  */
	 public PlayerLevelInfo 			getCurrentLevel()
	 {
		 return wplayer.m();
	 }

	 public NSString 					getDisplayName()
	 {
		 return new NSString(wplayer.c());
	 }
	
	 public NSURL 						getImageUrl()
	 {
		 return new NSURL(wplayer.e());
	 }
	 
	 public long 						getLastLevelUpTimestamp() {
		 		return wplayer.i();
	 }
	
	 public PlayerLevelInfo 			getNextLevel() {
		 
		 		return nextLevel;
	 }
	
	 public NSString 					getPlayerId()
	 {
		 return new NSString(wplayer.b());
	 }
	
	 public NSString 					getTitle()
	 {
		 return new NSString(wplayer.l());
	 }
	
	 
	 public static void 				setWplayer(Player wplayer) {
		 	GPGPlayer.wplayer = wplayer;
	 }
	 
	 
	
}
