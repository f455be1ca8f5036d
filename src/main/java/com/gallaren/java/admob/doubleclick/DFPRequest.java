/*
 * Holds ad targeting settings and turns them into a publisher ad request through one static
 * builder shared by every instance. The constructor is private, so request() is the only way in:
 * it makes the shared instance and, if absent, the builder, seeding the builder with the stored
 * keywords and test devices. Targeting setters change that builder and rebuild the cached request,
 * so getRequest reflects the last change. Fields such as contentURL, mediationExtras,
 * additionalParameters and testing are only stored and read back.
 */
package com.gallaren.java.admob.doubleclick;

import android.location.Location;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.gallaren.java.foundations.NSDictionary;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DFPRequest {

	/**
	 * Defines the gender of the user.
	 */

	public enum GADGender {
		kGADGenderUnknown, kGADGenderMale, kGADGenderFemale
	}

	
	GADGender gender;

	/**
	 * Optional birthday that is used for ad targeting.
	 */

	Date birthday;

	/**
	 * The current content URL to be used for ad targeting.
	 */

	String contentURL;

	/**
	 * Any additional parameters for adapters.
	 */

	NSDictionary<String, String> mediationExtras;
	NSDictionary<String, String> additionalParameters;

	boolean testing;
	/**
	 * Cached result of the last builder.build(); it is static, so getRequest on any instance
	 * returns it.
	 */
	static PublisherAdRequest mrequest;
	private static PublisherAdRequest.Builder builder;
	private static DFPRequest sharedRequest;
	/**
	 * Static so that a newly created builder in request() can be seeded with them.
	 */
	private static Set<String> keywords = new HashSet<String>();

	private static ArrayList<String> testDevices= new ArrayList<String>();

	private DFPRequest() {
	}

	public static DFPRequest request() {

		// A new instance is made when either the cached request or the shared instance is missing.
		// The builder is created only if absent, so settings already on an existing builder carry
		// into the rebuilt request.
		if (mrequest == null || sharedRequest == null) {
			sharedRequest = new DFPRequest();
			if(DFPRequest.builder ==null){
				builder = new PublisherAdRequest.Builder();
				if(keywords.size()!=0){
					for(String key :keywords){
						builder.addKeyword(key);
					}
				}
				if(testDevices.size()!=0){
					for(String key :testDevices){
						builder.addTestDevice(key);
					}
				}
				
			}
			

			mrequest = builder.build();
		}
		return sharedRequest;
	}

	public static String sdkVersion() {
		return "";
	}

	public void addKeyword(String keyword) {

		if (builder != null) {
			builder.addKeyword(keyword);
			// All stored keywords are added again along with the new one; the new keyword goes
			// only into the builder, not into the keywords set.
			if(keywords.size()!=0){
				for(String key :keywords){
					builder.addKeyword(key);
				}
			}
			mrequest = builder.build();
		}
	}

	public void setBirthdayWithMonth(int month, int day, int year) {

		// month is 1-based but GregorianCalendar's is 0-based, so month 3 is passed as 2, which
		// the calendar treats as March.
		Date date = new java.util.GregorianCalendar(year, month - 1, day).getTime();
		birthday = date;
		builder.setBirthday(date);
		mrequest = builder.build();

	}

	public void setLocationWithDescription(String str) {

		// TODO Add missing mapping
	}

	public void setLocationWithLatitude(double lat, double lon,
			float approximationInMeters) {

		Location location = new Location("");
		location.setLatitude(lat);
		location.setLongitude(lon);

		// Only latitude and longitude are set on the location handed to the builder.
		builder.setLocation(location);
		mrequest = builder.build();

	}

	public void tagForChildDirectedTreatment(boolean mayContainChildDirected) {

		// TODO Add missing mapping
	}

	public void setGender(GADGender val) {

		gender = val;
		// kGADGenderUnknown and null both fall through to the last branch and map to
		// GENDER_UNKNOWN.
		if (val == GADGender.kGADGenderFemale)
			builder.setGender(PublisherAdRequest.GENDER_FEMALE);
		else if (val == GADGender.kGADGenderMale)
			builder.setGender(PublisherAdRequest.GENDER_MALE);
		else
			builder.setGender(PublisherAdRequest.GENDER_UNKNOWN);
		mrequest = builder.build();

	}

	public PublisherAdRequest getRequest() {
		// mrequest is static, so every instance returns the same request.
		return this.mrequest;
	}

	public void setRequest(PublisherAdRequest request) {
		// Replaces the shared cached request for all instances until the next builder-based setter
		// rebuilds it.
		this.mrequest = request;
	}

	public DFPRequest getGADrequest() {
		return this.sharedRequest;
	}

	public void setGADrequest(DFPRequest request) {
		this.sharedRequest = request;
	}

	public void setKeywords(Set<String> keywords) {
		// The given set replaces the static one used to seed later builders; keywords already on
		// the current builder are kept and these are added on top.
		this.keywords = keywords;
		for (String key : keywords)
			builder.addKeyword(key);
		mrequest = builder.build();
	}

	
	
	
	public void setTestDevices(ArrayList<String> testDevices) {
		// As with keywords, this list replaces the static one and its entries are added to the
		// current builder.
		this.testDevices = testDevices;
		for (String key : testDevices)
			builder.addTestDevice(key);
		mrequest = builder.build();
	}

	public ArrayList<String> getTestDevices() {
		return this.testDevices;
	}
	
	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		// Only the field changes; the builder and cached request keep the birthday last given to
		// setBirthdayWithMonth.
		this.birthday = birthday;
	}

	public NSDictionary<String, String> getAdditionalParameters() {
		return additionalParameters;
	}

	public void setAdditionalParameters(
			NSDictionary<String, String> additionalParameters) {
		this.additionalParameters = additionalParameters;
	}

	public boolean isTesting() {
		return testing;
	}

	public void setTesting(boolean testing) {
		this.testing = testing;
	}

	public String getContentURL() {
		return contentURL;
	}

	public void setContentURL(String contentURL) {
		this.contentURL = contentURL;
	}

	public NSDictionary<String, String> getMediationExtras() {
		return mediationExtras;
	}

	public void setMediationExtras(
			NSDictionary<String, String> mediationExtras) {
		this.mediationExtras = mediationExtras;
	}
	

}
