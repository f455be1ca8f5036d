/*
 * Stand-in for Google Mobile Ads' PublisherAdRequest (DFP) and its Builder: keeps the same targeting as an
 * AdRequest. Nothing is sent anywhere.
 */
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;
import java.util.Set;

public class PublisherAdRequest {
    public static final int GENDER_UNKNOWN = AdRequest.GENDER_UNKNOWN;
    public static final int GENDER_MALE = AdRequest.GENDER_MALE;
    public static final int GENDER_FEMALE = AdRequest.GENDER_FEMALE;

    private final AdRequest request;

    private PublisherAdRequest(AdRequest request) {
        this.request = request;
    }

    public Set<String> getKeywords() { return request.getKeywords(); }
    public Set<String> getTestDevices() { return request.getTestDevices(); }
    public Date getBirthday() { return request.getBirthday(); }
    public Location getLocation() { return request.getLocation(); }
    public int getGender() { return request.getGender(); }

    public static class Builder {
        private final AdRequest.Builder builder = new AdRequest.Builder();

        public Builder addKeyword(String keyword) { builder.addKeyword(keyword); return this; }
        public Builder addTestDevice(String deviceId) { builder.addTestDevice(deviceId); return this; }
        public Builder setBirthday(Date birthday) { builder.setBirthday(birthday); return this; }
        public Builder setLocation(Location location) { builder.setLocation(location); return this; }
        public Builder setGender(int gender) { builder.setGender(gender); return this; }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(builder.build());
        }
    }
}
