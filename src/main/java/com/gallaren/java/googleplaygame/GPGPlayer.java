/*
 * Wraps Google Play Games Player objects. It also loads the current player and lists of connected
 * or recently played players. The static loader asks the shared client directly. The list loaders
 * wait on a PendingResult, wrap each Player of the returned buffer in a new GPGPlayer, and pass
 * the handler either the list or an empty list with an error. Most getters dereference the wrapped
 * Player on each call, so setWplayer must have run first.
 */
package com.gallaren.java.googleplaygame;

import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.Players;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;

/**
 * Player data is read from the Player each GPGPlayer wraps.
 */
public class GPGPlayer {

	/**
	 * The last player built by localPlayerWithCompletionHandler. Each call replaces it, and it
	 * becomes null after a call made with no signed-in player.
	 */
	static GPGPlayer localPlayer;

	/**
	 * The list loaders call this once per loaded Player, right after creating the GPGPlayer.
	 */
	public void setWplayer(Player wplayer) {
		this.wplayer = wplayer;
	}

	/**
	 * Null until setWplayer or the static loader sets it. Every getter except
	 * getCurrentExperiencePoints and getNextLevel dereferences it.
	 */
	private Player wplayer;
	private NSString displayName;
	private NSString playerId;
	private NSString title;
	private NSURL imageUrl;
	private long lastLevelUpTimestamp;
	private long currentExperiencePoints;
	private PlayerLevelInfo currentLevel;
	private PlayerLevelInfo nextLevel;

	/**
	 * Asks for the current player on every call; the handler runs synchronously with it and a null
	 * error, or with null and an error when no player is signed in.
	 */
	public static GPGPlayer localPlayerWithCompletionHandler(
			GPGPlayerGetBlock completionHandler) {
		// create the object for the current player
		localPlayer = new GPGPlayer();
		// getCurrentPlayer answers without a PendingResult and gives null when no one is signed
		// in.
		localPlayer.wplayer = Games.Players.getCurrentPlayer(GPGManager
				.getSharedClient());
		// Dropping the object here gives both the handler and the return value null.
		if (localPlayer.wplayer == null)
			localPlayer = null;
		completionHandler.completionHandler(localPlayer, localPlayer == null ? new NSError() : null);
		return localPlayer;
	}

	public void connectedPlayersWithCompletionHandler(
			final GPGPlayersGetBlock completionHandler) {

		// With forceReload false, the load may be answered from cached data.
		PendingResult<Players.LoadPlayersResult> pendingPlayers = Games.Players
				.loadConnectedPlayers(GPGManager.getSharedClient(), false);
		pendingPlayers.setResultCallback(new ResultCallback<Players.LoadPlayersResult>() {
			public void onResult(Players.LoadPlayersResult result) {
				// On status 0 with a non-null buffer the handler gets the players; any failure gets
				// an empty list and an error with the status code.
				if (result != null
						&& result.getStatus().getStatusCode() == 0
						&& result.getPlayers() != null) {
					final PlayerBuffer playerBuffer = result.getPlayers();
				    Log.d("Players connected ",String.valueOf(playerBuffer.getCount()));  
					NSMutableArray<GPGPlayer> list = new NSMutableArray<GPGPlayer>();
					// Each Player in the buffer gets its own GPGPlayer, and the list keeps the
					// buffer's order.
					for (Player p : playerBuffer) {
						GPGPlayer gpgPlayer = new GPGPlayer();
						gpgPlayer.setWplayer(p);
						list.addObject(gpgPlayer);
					}
					completionHandler.completionHandler(list, null);
				} else {
					loadFailed(result, completionHandler);
				}
			}
		});
	}

	public void recentlyPlayedPlayersWithCompletionHandler(
			final GPGPlayersGetBlock completionHandler) {

		// Asks for at most 10 recently played-with players, without forcing a reload.
		PendingResult<Players.LoadPlayersResult> pendingPlayers = Games.Players
				.loadRecentlyPlayedWithPlayers(GPGManager.getSharedClient(), 10,
						false);
		pendingPlayers.setResultCallback(new ResultCallback<Players.LoadPlayersResult>() {
			public void onResult(Players.LoadPlayersResult result) {
				// Same success test as the connected-players load: status code 0 and a non-null
				// buffer.
				if (result != null
						&& result.getStatus().getStatusCode() == 0
						&& result.getPlayers() != null) {
					PlayerBuffer playerBuffer = result.getPlayers();
					NSMutableArray<GPGPlayer> list = new NSMutableArray<GPGPlayer>();
					for (Player p : playerBuffer) {
						GPGPlayer gpgPlayer = new GPGPlayer();
						gpgPlayer.setWplayer(p);
						list.addObject(gpgPlayer);
					}
					completionHandler.completionHandler(list, null);
				} else {
					loadFailed(result, completionHandler);
				}
			}
		});
	}

	/**
	 * A failed players load: the block gets an empty list and an error with the status code.
	 */
	private static void loadFailed(Players.LoadPlayersResult result, GPGPlayersGetBlock block) {
		NSError error = new NSError();
		// A null result carries no status, so the error gets code 0.
		error.setCode(result == null ? 0 : result.getStatus().getStatusCode());
		// A new empty list, so the handler never receives a null list from these loaders.
		block.completionHandler(new NSMutableArray<GPGPlayer>(), error);
	}

	public long getCurrentExperiencePoints() {
		// Refreshes the cached total from the Player's level info. Without a Player, it returns
		// the last value read, or 0 if none was read.
		if (wplayer != null) {
			this.currentExperiencePoints = wplayer.getLevelInfo()
					.getCurrentXpTotal();
		}
		return currentExperiencePoints;
	}

	/**
	 * Returns the Player's whole level info object, read afresh on each call.
	 */
	public PlayerLevelInfo getCurrentLevel() {
		return wplayer.getLevelInfo();
	}

	public NSString getDisplayName() {

		// Each call wraps the Player's current value in a new NSString, and getPlayerId and
		// getTitle do the same.
		return new NSString(wplayer.getDisplayName());
	}

	public NSURL getImageUrl() {
		return new NSURL(wplayer.getIconImageUrl());
	}

	public long getLastLevelUpTimestamp() {
		return wplayer.getLevelInfo().getLastLevelUpTimestamp();
	}

	public PlayerLevelInfo getNextLevel() {
		return this.nextLevel;

	}

	public NSString getPlayerId() {

		return new NSString(wplayer.getPlayerId());
	}

	public NSString getTitle() {
		return new NSString(wplayer.getTitle());
	}

	// completion handler
	public interface GPGPlayerGetBlock {
		/**
		 * Gets the player and a null error, or null and an error.
		 */
		public void completionHandler(GPGPlayer localPlayer,NSError error);
	}

	public interface GPGPlayersGetBlock {
		/**
		 * Gets the loaded list and a null error, or an empty list and an error with the status
		 * code.
		 */
		public void completionHandler(NSMutableArray<GPGPlayer> list,NSError error);

	}

}
