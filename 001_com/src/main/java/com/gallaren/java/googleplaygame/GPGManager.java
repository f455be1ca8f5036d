package com.gallaren.java.googleplaygame;

import android.app.Activity;
import android.content.Context;

import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.googleplaygame.basegameutils.GameHelper;

import java.util.ArrayList;

import unnamed.H;

public class 			GPGManager 
{
	private GameHelper.GameHelperListener listener;
	private H.a builder;
	private static Context ctx;
	protected static GameHelper mHelper;
	Activity activity;
	GPGStatusDelegate statusDelegate;
	GPGQuestDelegate questDelegate;
	GPGTurnBasedMatchDelegate turnBasedMatchDelegate;
	GPGRealTimeRoomDelegate realTimeRoomDelegate;
	boolean appStateEnabled;
	boolean signedIn;
	boolean snapshotsEnabled;
	int 	welcomeBackOffset;
	int 	achievementUnlockedOffset;
	int 	questCompletedOffset;
	GPGToastPlacement 	welcomeBackToastPlacement;
	GPGToastPlacement achievementUnlockedToastPlacement;
	GPGToastPlacement questCompletedToastPlacement;
	NSString applicationId;
	boolean hasAuthorizer;
	int sdkTag;
	int validOrientationFlags;
	GPGRevisionStatus revisionStatus;
	boolean  revisionValid;
	
	public static enum																		GPGToastPlacement {
		kGPGToastPlacementTop,
		kGPGToastPlacementBottom,
		kGPGToastPlacementCenter
	};

	
	public static enum																		GPGRevisionStatus {
		GPGRevisionStatusUnknown,
		GPGRevisionStatusOK,
		GPGRevisionStatusDeprecated,
		GPGRevisionStatusInvalid
	};
	
	static GPGManager sharedInstance;
	

	/**
	 * ctx must be an Activity, since it is cast directly. It is also kept in a static field so
	 * that getSharedInstance can build a manager later from the last context passed here.
	 */
	public GPGManager(Context ctx) 
	{
		this.activity = (Activity) ctx;
		this.ctx = ctx;
		// mHelper is static, so each new manager replaces the helper that getSharedClient and
		// every other manager use.
		mHelper = new GameHelper(activity, 1);

		// Success and failure both call didFinishGamesSignInWithError with a new NSError. The
		// delegate has to check isSignedIn to tell the outcome.
		listener = new GameHelper.GameHelperListener() 
		{
			
			@Override
			public void onSignInSucceeded()
			{
				
				if(statusDelegate != null)
					statusDelegate.didFinishGamesSignInWithError(new NSError());
			}
			
			@Override
			public void onSignInFailed() 
			{
				if(statusDelegate != null)
					statusDelegate.didFinishGamesSignInWithError(new NSError());
				
			}
		};

		// The listener must be assigned before setup, because setup receives the field itself.
		mHelper.setup(listener);
		
		

	}

	
	/**
	 * The constructor never stores into sharedInstance, so a manager built directly is not
	 * returned here. The first call creates its own instance from the static ctx.
	 */
	public static GPGManager getSharedInstance()
	{
	     
		  if(sharedInstance == null)
		  {
			  sharedInstance = new GPGManager(ctx);
			  return sharedInstance;
		  }
		  else
		  {
	        return sharedInstance;
		  }
	}
	 
	 
	 public void signIn()
	 {
		mHelper.beginUserInitiatedSignIn();
	 }
	 
	 public 
	 void 					registerDeviceToken(NSData deviceToken, GPGPushNotificationEnvironment environment)
	 {
		 
	 }
		
	 public H getApiClient()
	 {
			return mHelper.getApiClient();
	 }
	 
	 public 
	 boolean 				tryHandleRemoteNotification(NSDictionary userInfo)
	 {
		 return false;
	 }
	 
	 public 
	 boolean 				tryHandleRemoteNotification(NSDictionary userInfo, NSString serviceController)
	 {
		 return false;	 
	 }
	
	 public 
	 void 					unregisterCurrentDeviceToken()
	 {
		 
	 }
	
	 
	 /**
	  * Static, so it reads the helper of the most recently constructed manager. A manager must
	  * exist before this is called.
	  */
	 public static 																H getSharedClient()
	 {
		 return mHelper.getApiClient();
	 }
	 
	 
	 public 																	GPGRevisionStatus getRevisionStatus()
	 {
		 return revisionStatus;
	 }
	 public 																	boolean isRevisionValid()
	 {
		 return revisionValid;
	 }
		
	 public 																	boolean isSignedIn()
	 {
		 return mHelper.isSignedIn();
		 
	 }
	
	 public 
	 void 																		setStatusDelegate(GPGStatusDelegate statusDelegate)
	 {   
		 this.statusDelegate = statusDelegate;
	 }
	
	 /**
	  * clientId and interactive are ignored. The return value says nothing about the outcome,
	  * which arrives through the status delegate.
	  */
	 public 																	boolean signInWithClientID(NSString clientId, boolean interactive)
	 {
		 signIn();
		 return false;
	 }
	 
	 /**
	  * The scopes are ignored. This overload returns true, while the two-argument form returns
	  * false.
	  */
	 public 																	boolean signInWithClientID(NSString clientId, boolean interactive, ArrayList additionalScopes)
	 {
		 signIn();
		 return true;
	 }
	 
	 /**
	  * This runs later on the UI thread, so isSignedIn may still be true right after the call
	  * returns. signedIn is cleared only when the helper reports a signed-in state.
	  */
	 public 																	void signOut()
	 {
		 activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
				
					if(mHelper.isSignedIn())
					{
						signedIn=false;
						mHelper.signOut();
						
					}
					
				}
			});
		 
		
	 }
	
	 public interface 															GPGStatusDelegate {
		 public 
		 void 							didFinishGamesSignInWithError(NSError error);
	        
		 public 
		 void 							didFinishGamesSignOutWithError(NSError error);
	        
		 public 
		 void 							didFinishGoogleAuthWithError(NSError error);
	        
		 public 
		 boolean 							shouldReauthenticateWithError(NSError error);
	        
		 public 
		 void 							willReauthenticate(NSError error);
	        
		 public 
		 void 							 didDisconnectWithError(NSError error);
	        
	 }
	
}
