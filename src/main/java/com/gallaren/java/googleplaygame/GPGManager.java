package com.gallaren.java.googleplaygame;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.googleplaygame.basegameutils.GameHelper;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;

/**
 * Wraps the games sign-in helper. The helper and context are static, so all instances share the
 * last constructed ones.
 */
public class GPGManager {
	/**
	 * An interface which will be used to forward all status messages
	 * 
	 * You should implement all the methods in here
	 */
	public interface GPGStatusDelegate {
		void didFinishGamesSignInWithError(NSError error);
		
		void didFinishGamesSignOutWithError(NSError error);
		
		void didFinishGoogleAuthWithError(NSError error);
		
		void willReauthenticate(NSError error);

		boolean shouldReauthenticateWithError(NSError error);

		void didDisconnectWithError(NSError error);

	}
	
	/**
	 * Declares where a toast is placed on the screen
	 *
	 */
	public enum GPGToastPlacement {
		kGPGToastPlacementTop, kGPGToastPlacementBottom, kGPGToastPlacementCenter
	}
	
	/**
	 * Denotes whether the game resource data is still OK to use
	 *
	 */
	public enum GPGRevisionStatus{
		GPGRevisionStatusUnknown, //
		GPGRevisionStatusOK, //
		GPGRevisionStatusDeprecated, //
		GPGRevisionStatusInvalid, //
	}
	
	/**
	 * Set only by the constructor. getSharedClient dereferences it, so a GPGManager must be
	 * constructed before any games call.
	 */
	protected static GameHelper mHelper;
	
	static GPGManager sharedInstance;
	
	/**
	 * Shared instance
	 * @return the shared manager
	 */
	public  static GPGManager getSharedInstance() {
		// The first call builds the instance on the shared Activity, unless a manager was
		// already built with new: that one is the shared instance.
		if(sharedInstance == null){

			sharedInstance = new GPGManager(GenericMainContext.sharedContext);
			return sharedInstance;
		} else {
			return sharedInstance;
		}
		
	}
	
	// Requested feature for Snapshots
	boolean snapshotsEnabled;
	
	boolean hasAuthorizer;
	
	// local variables which we will need
	int sdkTag;
	int validOrientationFlags;
	int welcomeBackOffset;
	int achievementUnlockedOffset;
	int questCompletedOffset;
	boolean appStateEnabled;
	private static Context ctx;
	Activity activity;
	
	// local variables for the class
	boolean signedIn;
	 NSString applicationId;
	 GPGQuestDelegate questDelegate;
	 GPGStatusDelegate statusDelegate;
	 GPGRealTimeRoomDelegate realTimeRoomDelegate;
	 GPGToastPlacement welcomeBackToastPlacement;
	 GPGToastPlacement achievementUnlockedToastPlacement;
	 GPGToastPlacement questCompletedToastPlacement;
	 GPGRevisionStatus revisionStatus;
	 boolean revisionValid;
	 GPGTurnBasedMatchDelegate turnBasedMatchDelegate;
	 private GameHelper.GameHelperListener listener;
	 private GoogleApiClient.Builder builder;
	 
	 /**
	  * default constructor
	  * @param context
	  */
	public GPGManager(Context context) {
		// context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
		ctx = context;
		// the helper below replaces the static one, so this manager is the shared one now
		sharedInstance = this;
		// set up local helper for the games client (1)
		mHelper = new GameHelper(activity, 1);
		// Failure passes an NSError, success a null error.
		listener = new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
				if(statusDelegate !=null){
					statusDelegate.didFinishGamesSignInWithError(new NSError());
				}
			}

			public void onSignInSucceeded() {
				// handle sign-in
				if(statusDelegate !=null){
					statusDelegate.didFinishGamesSignInWithError(null);
				}
			}
		};
		// The listener has to exist before setup, because setup receives it here.
		mHelper.setup(listener);
	}
	public void registerDeviceToken(NSData deviceTokenData,GPGPushNotificationEnvironment environment) {

	}
	
	public void unregisterCurrentDeviceToken() {

	}
	
	public void signIn() {
		mHelper.beginUserInitiatedSignIn();
	}
	
	public boolean tryHandleRemoteNotification( NSDictionary userInfo) {
		return false;
	}

	public boolean tryHandleRemoteNotification(NSDictionary userInfo,
			NSString identifier) {
		return false;
		
	}
	
	public GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}
	
	public static GoogleApiClient getSharedClient() {
		return mHelper.getApiClient();
	}
	
	public GPGRevisionStatus getRevisionStatus() {
		return revisionStatus;
	}
	
	public boolean isRevisionValid() {
		return revisionValid;
	}
	
	public boolean isSignedIn() {
		return mHelper.isSignedIn();
	}
	
	/**
	 * clientID and silently are not read; sign-in is always user-initiated. Returns whether the
	 * player is signed in.
	 */
	public boolean signInWithClientID(NSString clientID, boolean silently) {
		// start the sign-in flow
		mHelper.beginUserInitiatedSignIn();
		return isSignedIn();
	}
	
	public void setStatusDelegate(GPGStatusDelegate statusDelegate) {
		this.statusDelegate = statusDelegate;
	}
	
	/**
	 * clientID, silently and scopes are not read; returns whether the player is signed in.
	 */
	public boolean signInWithClientID(NSString clientID, boolean silently,ArrayList scopes) {
		// start the sign-in flow
		signIn();
		return isSignedIn();
		
	}

	public void signOut() {
		// call it on the UI Thread
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// check if it is still signed in or not
				if (mHelper.isSignedIn()) {
					// set that to NO as we want to sign it out
					signedIn = false;

					// sign out from the game
					mHelper.signOut();
					if(statusDelegate !=null){
						statusDelegate.didFinishGamesSignOutWithError(null);
					}
				}
			}
		});

	}

}
