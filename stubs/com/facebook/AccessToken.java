/*
 * Stand-in for the Facebook Android SDK 3.x AccessToken. The project only names the type (FBAccessTokenData holds
 * one), so it has no members.
 */
package com.facebook;

public class AccessToken {
}
