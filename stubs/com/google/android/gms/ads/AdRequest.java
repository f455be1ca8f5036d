/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder: keeps the targeting a request was built with
 * (keywords, test devices, birthday, location, gender). Nothing is sent anywhere.
 */
package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    /**
     * The only error code here; the SDK also defines internal-error, network-error and no-fill
     * codes.
     */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Set<String> keywords;
    private final Set<String> testDevices;
    private final Date birthday;
    private final Location location;
    private final int gender;

    private AdRequest(Builder b) {
        keywords = new HashSet<String>(b.keywords);
        testDevices = new HashSet<String>(b.testDevices);
        birthday = b.birthday;
        location = b.location;
        gender = b.gender;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    /**
     * No SDK counterpart; the SDK's request offers isTestDevice(Context) instead.
     */
    public Set<String> getTestDevices() {
        return testDevices;
    }

    public Date getBirthday() {
        return birthday;
    }

    public Location getLocation() {
        return location;
    }

    public int getGender() {
        return gender;
    }

    public static class Builder {
        private final Set<String> keywords = new HashSet<String>();
        private final Set<String> testDevices = new HashSet<String>();
        private Date birthday;
        private Location location;
        private int gender = GENDER_UNKNOWN;

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
