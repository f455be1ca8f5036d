/*
 * Wraps a Parse SDK ParsePush. An instance holds one wrapped push, which starts null until
 * setWrappedParsePush gives it a value. The static send helper builds a fresh wrapper, sets the
 * message and then the channel, and returns the SDK's background send task.
 */
package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSZone;
import com.gallaren.java.foundations.protocols.NSCopying;

import bolts.Task;
import com.parse.ParsePush;

public class PFPush extends NSObject implements NSCopying{
private ParsePush wrappedParsePush;

	

	public ParsePush getWrappedParsePush() {
	return wrappedParsePush;
}



public void setWrappedParsePush(ParsePush wrappedParsePush) {
	this.wrappedParsePush = wrappedParsePush;
}



	public PFPush() {
		super();
	}


	@Override
	public <T extends NSObject> T copyWithZone(NSZone zone) {
		return null;
	}


	/**
	 * setWrappedParsePush must run before this, because the wrapped push starts null. A null
	 * channel also throws NullPointerException.
	 */
	public void setChannel(NSString channel){
		
		wrappedParsePush.setChannel(channel.getWrappedString());
	} 
	
	public static void handlePush(NSDictionary launchOptions){}
	
	
	/**
	 * The returned Task comes straight from sendInBackground, so callers learn of a failure
	 * through the task and not through an exception here.
	 */
	public static Task<java.lang.Void> sendPushMessageToChannelInBackgroundWithMessage(NSString channel, NSString message){
		PFPush push = new PFPush();
		push.setWrappedParsePush(new ParsePush());
		push.getWrappedParsePush().setMessage(message.getWrappedString());
		push.getWrappedParsePush().setChannel(channel.getWrappedString());
		
		return push.getWrappedParsePush().sendInBackground();
	}


	


}
