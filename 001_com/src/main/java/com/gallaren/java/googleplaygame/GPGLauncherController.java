package com.gallaren.java.googleplaygame;

import android.app.Activity;
import android.util.Log;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;

import unnamed.cH;

/**
 * Presents Play Games screens through the Activity stored at creation. Only the leaderboard and
 * achievement screens start an activity.
 */
public class GPGLauncherController {

	GPGTurnBasedMatchListLauncherDelegate turnBasedMatchListLauncherDelegate;
	GPGSnapshotListLauncherDelegate snapshotListLauncherDelegate;
	GPGQuestListLauncherDelegate questListLauncherDelegate;
	GPGLauncherDelegate launcherDelegate;
	GPGPlayerPickerLauncherDelegate playerPickerLauncherDelegate;
	private Activity act;

	public void presentPlayerPicker() {

	}

	public void presentTurnBasedMatchList() {

	}

	public void presentTurnBasedMatchListWithMatches(NSArray matches) {

	}

	public void presentQuestList() {

	}

	public void presentQuestListWithQuestId(NSString questId) {

	}

	public void presentSnapshotList() {

	}

	/**
	 * Needs both a stored Activity and a shared client. If either is missing, it logs an error and
	 * launches nothing. A null leaderboardId throws.
	 */
	public void presentLeaderboardWithLeaderboardId(NSString leaderboardId) {
		if (act != null) {
			// All three launches use request code 100, so a result handler cannot tell them apart
			// by code.
			if (GPGManager.getSharedClient() != null)
				act.startActivityForResult(cH.j.a(GPGManager.getSharedClient(), leaderboardId.getWrappedString()), 100);

			else
				Log.e("GooglePlayGame", "client is nil");
		} else
			Log.e("GooglePlayGame", "Context is nil");
	}

	public void presentLeaderboardList() {

		if (act != null) {
			if (GPGManager.getSharedClient() != null)
				act.startActivityForResult(cH.j.a(GPGManager.getSharedClient()), 100);

			else
				Log.e("GooglePlayGame", "client is nil");
		} else
			Log.e("GooglePlayGame", "Context is nil");
	}

	public void presentAchievementList() {
		
		if (act != null) {
			if (GPGManager.getSharedClient() != null)
				act.startActivityForResult(cH.g.a(GPGManager.getSharedClient()), 100);

			else
				Log.e("GooglePlayGame", "client is nil");
		} else
			Log.e("GooglePlayGame", "Context is nil");
	}

	public void presentRealTimeInvitesWithRoomDataList(NSArray roomDataList) {

	}

	public void presentRealTimeInviteWithMinPlayers(int minPlayers, int maxPlayers, long variant,
			int invitedPlayersCount) {

	}

	public void presentRealTimeInviteWithMinPlayers(int minPlayers, int maxPlayers) {

	}

	public void presentRealTimeWaitingRoomWithRoomData(GPGRealTimeRoomData roomData) {

	}

	public void presentSettings() {

	}

	public interface GPGTurnBasedMatchListLauncherDelegate {

	}

	public interface GPGSnapshotListLauncherDelegate {

	}

	public interface GPGQuestListLauncherDelegate {

		public abstract boolean questListLauncherShouldShowQuest(GPGQuest quest);
	}

	public interface GPGLauncherDelegate {

		public abstract void launcherWillAppear();

		public abstract void launcherDidAppear();

		public abstract void launcherWillDisappear();

		public abstract void launcherDidDisappear();

		public abstract void launcherDismissed();
	}

	public interface GPGPlayerPickerLauncherDelegate {

		public abstract int minPlayersForPlayerPickerLauncher();

		public abstract int maxPlayersForPlayerPickerLauncher();

		public abstract void playerPickerLauncherDidPickPlayers(NSArray players, int autoMatchingCount);
	}

	/**
	 * Not synchronized. The first caller's Activity is kept, and later calls ignore their
	 * argument.
	 */
	static GPGLauncherController sharedInstance = null;

	private GPGLauncherController(Activity context) {
		this.act = context;
	}

	public static GPGLauncherController getSharedInstance(Activity context) {
		if (null == sharedInstance) {
			sharedInstance = new GPGLauncherController(context);
		}
		return sharedInstance;
	}


}
