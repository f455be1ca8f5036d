/*
 * Forwards an app-open analytics event to the Parse SDK.
 */
package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.mapping.utils.GenericMainContext;

import bolts.Task;
import com.parse.ParseAnalytics;

public class PFAnalytics extends NSObject{
	

	/**
	 * launchOptions is not read; the intent passed to Parse comes from
	 * GenericMainContext.sharedContext, and the SDK's Task is returned as is.
	 */
	public static Task<java.lang.Void> trackAppOpenedWithLaunchOptions(NSDictionary launchOptions) {
		return ParseAnalytics.trackAppOpenedInBackground( GenericMainContext.sharedContext.getIntent());
	}


	
}
