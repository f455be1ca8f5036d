package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.parse.utils.QuickErrorAlertView;

import bolts.Task;
import com.parse.ParseInstallation;

/**
 * The badge, channels and device token setters also write their values to the current
 * installation, so a save sends them; the other fields stay local.
 */
public class PFInstallation extends PFObject{

	private ParseInstallation wrappedInstallation;
	public int badge;
	public NSArray channels;
	public NSString deviceToken;
	public NSString deviceType;
	public NSString installationId;
	public NSString timeZone;
	

	public PFInstallation() {
		super();
	}



	/**
	 * Wrapping also hands the installation to PFObject through setInstance, so both references
	 * point at the same object.
	 */
	public  PFInstallation(ParseInstallation wrappedInstallation) {
		super();
		this.wrappedInstallation = wrappedInstallation;
		this.setInstance(wrappedInstallation);
	}



	public ParseInstallation getWrappedInstallation() {
		return wrappedInstallation;
	}



	/**
	 * This keeps wrappedInstallation and the PFObject instance in step, and setting only the field
	 * would leave them apart.
	 */
	public void setWrappedInstallation(ParseInstallation wrappedInstallation) {
		this.wrappedInstallation = wrappedInstallation;
		this.setInstance(wrappedInstallation);

	}



	public int getBadge() {
		return badge;
	}

	public int badge() {
		return badge;
	}



	public void setBadge(int badge) {
		this.badge = badge;
		ParseInstallation.getCurrentInstallation().put("badge", badge);
	}



	public NSArray getChannels() {
		return channels;
	}

	public NSArray channels() {
		return channels;
	}

	public void setChannels(NSArray channels) {
		this.channels = channels;
		if (channels != null) {
			ParseInstallation.getCurrentInstallation().put("channels", storedAll(channels.getWrappedList()));
		}
	}



	public NSString getDeviceToken() {
		return deviceToken;
	}

	public NSString deviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(NSString deviceToken) {
		this.deviceToken = deviceToken;
		if (deviceToken != null) {
			ParseInstallation.getCurrentInstallation().put("deviceToken", deviceToken.getWrappedString());
		}
	}



	public NSString getDeviceType() {
		return deviceType;
	}

	public NSString deviceType() {
		return deviceType;
	}

	public void setDeviceType(NSString deviceType) {
		this.deviceType = deviceType;
	}



	public NSString getInstallationId() {
		return installationId;
	}

	public NSString installationId() {
		return installationId;
	}


	public void setInstallationId(NSString installationId) {
		this.installationId = installationId;
	}



	public NSString getTimeZone() {
		return timeZone;
	}

	public NSString timeZone() {
		return timeZone;
	}

	public void setTimeZone(NSString timeZone) {
		this.timeZone = timeZone;
	}
	
	/**
	 * Each call builds a fresh wrapper, so two calls never return the same PFInstallation. It
	 * returns null if the lookup throws, and the error is shown only when
	 * Parse.errorMessagesEnabled is set.
	 */
	public static PFInstallation currentInstallation(){
		
		try {
	        return new PFInstallation(ParseInstallation.getCurrentInstallation());

		}catch(Exception e ){
			// if you want to see error, enable error message 
			if(Parse.errorMessagesEnabled){
				QuickErrorAlertView.showQuickErrorAlertView(e);
			}
		}
		return null;
	}
	
	
	public static NSString parseClassName(){
		return null;
	}
	
	/**
	 * It returns null when building the query throws, so callers must check before use.
	 */
	public static PFQuery<ParseInstallation> query(){
		try {
	        return new PFQuery<ParseInstallation>(ParseInstallation.getQuery());

		}catch(Exception e ){
			// if you want to see error, enable error message 
			if(Parse.errorMessagesEnabled){
				QuickErrorAlertView.showQuickErrorAlertView(e);
			}
		}
		return null;
	}
	
	/**
	 * The token is stored hex-encoded as the installation's "deviceToken", and any exception is
	 * caught here and not rethrown.
	 */
	public void setDeviceTokenFromData(NSData deviceTokenData)
	{
		try {
			StringBuilder token = new StringBuilder();
			for (byte octet : deviceTokenData.getWrappedData()) token.append(String.format("%02x", octet));
			ParseInstallation.getCurrentInstallation().put("deviceToken", token.toString());
			ParseInstallation.getCurrentInstallation().saveInBackground();
		}catch(Exception e ){
			// if you want to see error, enable error message 
			if(Parse.errorMessagesEnabled){
				QuickErrorAlertView.showQuickErrorAlertView(e);
			}
		}
	}
	
	@Override
	public void setObjectForKey(Object object, NSString key){
		// This writes through ParseInstallation.getCurrentInstallation() rather than wrappedInstallation, so the result
		// does not depend on which wrapper it is called on. A null key throws
		// NullPointerException.
		ParseInstallation.getCurrentInstallation().put(key.getWrappedString(), stored(object));
	}
	
	/**
	 * Unlike the other calls in this class, exceptions are not caught here, so they reach the
	 * caller.
	 */
	@Override
	public Task<java.lang.Void> saveInBackground(){
       
		return ParseInstallation.getCurrentInstallation().saveInBackground();
	}
	
	

}
