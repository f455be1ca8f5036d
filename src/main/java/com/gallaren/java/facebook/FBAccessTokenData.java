/*
 * Wraps a Facebook SDK AccessToken so the rest of this layer can pass it around in its own type.
 * The token is the only state with accessors, and it is set and read through the getter and setter
 * pair. The other fields hold permission lists, refresh dates and the app and user ids as NS
 * types.
 */
package com.gallaren.java.facebook;

import com.facebook.AccessToken;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDate;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;

public class FBAccessTokenData {

    private AccessToken wrappedAccessToken;
    private NSArray permissions ;
    private NSArray declinedPermissions;

    private NSDate refreshDate;
    private NSDate permissionsRefreshDate;

    private NSString appID;
    private NSString userID;

    public AccessToken getWrappedAccessToken() {
        return wrappedAccessToken;
    }

    public void setWrappedAccessToken(AccessToken wrappedAccessToken) {
        this.wrappedAccessToken = wrappedAccessToken;
    }

    static FBAccessTokenData createTokenFromDictionary(NSDictionary dictionary){
        return null;
    }

    static FBAccessTokenData createTokenFromFacebookURL(NSURL url, NSString appID, NSString urlSchemeSuffix){
        return null;
    }

}
