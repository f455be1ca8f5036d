package com.gallaren.java.admob;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.MethodInvoker;

/**
 * The <i>GADRequest</i> class acts as a representation of an ad request.
 * <br/> It holds properties that are to be associated with an <i>AdMob</i> ad request.
 * <br/>An object of this class can be used to either request a banner ad,
 * <br/>or an interstitial.
 */

public class GADRequest {

    /** AdMob Version **/
    private static final String ADMOB_VERSION = "";

    /** AdMob Gender **/

    public GADGender gender;

    /** AdMob Gender enum **/

    public enum GADGender {
        kGADGenderUnknown, kGADGenderMale, kGADGenderFemale
    }

    /** AdMob Request reference **/

    private static AdRequest mAdRequest;

    /** GadRequest sharedInstance **/

    private static GADRequest mGadRequest;

    /** AdMob Request builder**/

    private static AdRequest.Builder mAdRequestBuilder;

    public static PublisherAdRequest mDFPrequest;

    private static Set<String> keywordsSet = new HashSet<String>();

    private static ArrayList<String> testDevicesList = new ArrayList<String>();

    private static PublisherAdRequest.Builder DFPbuilder;

    /**
     * Returns the single shared instance. A new instance is made only while the stored request or
     * the instance is null. Otherwise the existing one comes back unchanged, with no rebuild.
     */
    public static GADRequest request() {
        if (mAdRequest == null || mGadRequest == null) {
            mGadRequest = new GADRequest();

            // Both builders are made once and kept in static fields. Keywords and test devices set
            // earlier are copied in here; setKeywords and setTestDevices add later ones.
            if (mAdRequestBuilder == null) {
                 mAdRequestBuilder = new AdRequest.Builder();

                DFPbuilder = new PublisherAdRequest.Builder();

                if (keywordsSet.size() != 0) {

                    // The AdMob and DFP builders get the same entries, so both built requests
                    // carry matching keywords and test devices.
                    for (String keyword : keywordsSet) {
                        mAdRequestBuilder.addKeyword(keyword);
                        DFPbuilder.addKeyword(keyword);
                    }

                }
                if (testDevicesList.size() != 0) {

                    for (String id : testDevicesList) {
                        mAdRequestBuilder.addTestDevice(id);
                        DFPbuilder.addTestDevice(id);
                    }
                }
            }

            // Both requests are rebuilt together so getRequest and mDFPrequest reflect the
            // builders' current state.
            mAdRequest = mAdRequestBuilder.build();
            mDFPrequest = DFPbuilder.build();
        }

        return mGadRequest;

    }

    /**
     * Passes the shared instance and the "setGADrequest" selector name to MethodInvoker for the
     * given class, and casts the result back to GADRequest.
     */
    public static GADRequest request(Class identifier) {
        GADRequest sharedRequest=GADRequest.request();
        return (GADRequest) MethodInvoker.invoke(sharedRequest,
                GADRequest.class, identifier, new NSString("setGADrequest"),
                sharedRequest.getGADrequest());

    }

    /**
     * Returns the AdMob SDK version string (empty).
     */
    public static NSString sdkVersion() {
        return new NSString(ADMOB_VERSION);
    }

    /***
     * Set Keyword for AdRequest & DFP Request
     * @param keyword
     */
    public void addKeyword(String keyword) {
        // Does nothing until request() has created the builders. Each call also re-adds every
        // entry of the stored keyword set.
        if (mAdRequestBuilder != null) {
            mAdRequestBuilder.addKeyword(keyword);
            DFPbuilder.addKeyword(keyword);
            if (keywordsSet.size() != 0) {

                for (String word : keywordsSet) {
                    mAdRequestBuilder.addKeyword(word);
                    DFPbuilder.addKeyword(word);
                }

            }
            // Both requests are rebuilt so AdMob and DFP callers see the new keyword.
            mAdRequest = mAdRequestBuilder.build();
            mDFPrequest = DFPbuilder.build();
        }
    }

    /**
     * Birthday of the user that the request pertains.
     */
    public Date birthday;

    /***
     * Set a birthday for AdRequest.
     */
    public void setBirthdayWithMonth(int birthdayMonth, int birthdayDay,
                                     int birthdayYear) {
        // Needs request() to have run first, or the builder is null. The month is 1-based.
        Date date = new java.util.GregorianCalendar(birthdayYear, birthdayMonth - 1, birthdayDay).getTime();
        this.birthday = date;
        mAdRequestBuilder.setBirthday(this.birthday);
        mAdRequest = mAdRequestBuilder.build();
        DFPbuilder.setBirthday(this.birthday);
        mDFPrequest = DFPbuilder.build();
    }

    /**
     * Set the location to be used when finding an ad. Does nothing.
     *
     * @param description
     */
    public void setLocationWithDescription(String description) {

    }

    /**
     * Sets the location to be used when finding an ad, using the longitude and
     * latitude. The accuracy is ignored.
     *
     * @param latitude
     * @param longitude
     * @param accuracy
     */
    public void setLocationWithLatitude(float latitude, float longitude,
                                        float accuracy) {
        // Creation d'une nouvelle location

        Location location = new Location("");
        // Accuracy is not used; only latitude and longitude reach the location.
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        mAdRequestBuilder.setLocation(location);
        mAdRequest = mAdRequestBuilder.build();
        DFPbuilder.setLocation(location);
        mDFPrequest = DFPbuilder.build();

    }

    /**
     * Child-directed treatment tagging; does nothing.
     */
    public void tagForChildDirectedTreatment(boolean tagForChild) {

    }

    /***
     * Set GADRequest gender
     */
    public void setGender(GADGender gender) {
        this.gender = gender;
        // A null gender throws NullPointerException in the enum switch. kGADGenderUnknown is
        // handled by the default branch.
        switch (gender) {
            case kGADGenderMale:
                mAdRequestBuilder.setGender(AdRequest.GENDER_MALE);
                DFPbuilder.setGender(PublisherAdRequest.GENDER_MALE);

                break;
            case kGADGenderFemale:
                mAdRequestBuilder.setGender(AdRequest.GENDER_FEMALE);
                DFPbuilder.setGender(PublisherAdRequest.GENDER_FEMALE);

                break;

            default:
                mAdRequestBuilder.setGender(AdRequest.GENDER_UNKNOWN);
                DFPbuilder.setGender(PublisherAdRequest.GENDER_UNKNOWN);

                break;
        }
        mAdRequest = mAdRequestBuilder.build();
        mDFPrequest = DFPbuilder.build();
    }

    /***
     * getters/setters
     */

    public AdRequest getRequest() {
        return mAdRequest;
    }

    public void setRequest(AdRequest adRequest) {
        // The field is static, so this replaces the request for every instance.
        this.mAdRequest = adRequest;
    }

    public GADRequest getGADrequest() {
        return mGadRequest;
    }

    public void setGADrequest(GADRequest request) {
        // The field is static; a non-null value here stops the next request() call from making a
        // new instance, as long as the stored request is also set.
        this.mGadRequest = request;
    }

    public void setKeywords(Set<String> keywords) {
        // The set is static; request() copies it in, or once request() has made the builders its
        // entries are added to both.
        this.keywordsSet = keywords;
        if (mAdRequestBuilder == null) return;
        for (String word : keywords) {
            mAdRequestBuilder.addKeyword(word);
            DFPbuilder.addKeyword(word);
        }
        mAdRequest = mAdRequestBuilder.build();
        mDFPrequest = DFPbuilder.build();
    }

    public void setTestDevices(ArrayList<String> testDevices) {
        this.testDevicesList = testDevices;
        if (mAdRequestBuilder == null) return;
        for (String id : testDevices) {
            mAdRequestBuilder.addTestDevice(id);
            DFPbuilder.addTestDevice(id);
        }
        mAdRequest = mAdRequestBuilder.build();
        mDFPrequest = DFPbuilder.build();
    }

    public ArrayList<String> getTestDevices() {
        return testDevicesList;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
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

    public HashMap<String, String> getMediationExtras() {
        return mediationExtras;
    }

    public void setMediationExtras(HashMap<String, String> mediationExtras) {
        this.mediationExtras = mediationExtras;
    }

    public String contentURL;

    public boolean testing;
    public NSDictionary<String, String> additionalParameters;
    public HashMap<String, String> mediationExtras;

}
