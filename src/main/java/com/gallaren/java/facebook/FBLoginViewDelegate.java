/*
 * Callbacks that an FBLoginView owner implements for fetched user info, logged-in and logged-out
 * display, and login errors.
 */
package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSError;

public interface FBLoginViewDelegate {
    public void loginViewFetchedUserInfo(FBLoginView loginView, FBGraphUser user);
    public void loginViewShowingLoggedInUser(FBLoginView loginView);
    public void loginViewShowingLoggedOutUser(FBLoginView loginView);
    public void loginView(FBLoginView loginView, NSError error);
}
