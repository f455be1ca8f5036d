/*
 * Keeps app-wide Parse settings in static fields and forwards setup calls to com.parse.Parse.
 * Initialization and the local datastore use GenericMainContext.sharedContext, and the log level
 * is read and written on the SDK directly. The other wrappers check errorMessagesEnabled before
 * showing an exception they have caught.
 */
package com.gallaren.java.parse;

import android.content.Context;

import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

public class Parse {
	
	/**
	 * Set only by the constructor: setApplicationIdClientKey and enableLocalDatastore pass
	 * GenericMainContext.sharedContext to com.parse.Parse, as the other files do.
	 */
	public static Context context;

	protected static NSString applicationId;
	protected static NSString clientKey;
	/**
	 * Starts true, and no method here changes it, so isLocalDatastoreEnabled reports true whether
	 * or not enableLocalDatastore has run.
	 */
	protected static boolean localDatastoreEnabled = true;
	protected static boolean offlineMessagesEnabled = false;
	protected static boolean errorMessagesEnabled = false;
	
	
	public Parse(Context context) {
		super();
		Parse.context = context;
		
	}
	
	/**
	 * Both arguments must be non-null, since their wrapped strings are read first. The SDK is
	 * initialized before the fields are stored, so if initialize throws, the getters keep their
	 * earlier values.
	 */
	public static void setApplicationIdClientKey(NSString applicationId, NSString clientKey) {

		com.parse.Parse.initialize(GenericMainContext.sharedContext,applicationId.getWrappedString(), clientKey.getWrappedString());
		Parse.applicationId = applicationId;
		Parse.clientKey = clientKey;
	}
	
	public static void enableLocalDatastore() {
		
		com.parse.Parse.enableLocalDatastore(GenericMainContext.sharedContext);
	}
	
	public static void errorMessagesEnabled(boolean errorMessagesEnabled) {

		Parse.errorMessagesEnabled = errorMessagesEnabled;
		
	}

	public static NSString getApplicationId() {
		return applicationId;
	}
	
	public static NSString getClientKey() {
		return clientKey;
	}
	
	public static boolean isLocalDatastoreEnabled() {
		return localDatastoreEnabled;
	}

	public static int logLevel() {
		return com.parse.Parse.getLogLevel();
	}

	/**
	 * Only stores the flag; no method here reads offlineMessagesEnabled.
	 */
	public static void offlineMessagesEnabled(boolean offlineMessagesEnabled) {
		Parse.offlineMessagesEnabled = offlineMessagesEnabled;
	}
	
	public static void setLogLevel(int logLevel) {
		com.parse.Parse.setLogLevel(logLevel);
	}

}
