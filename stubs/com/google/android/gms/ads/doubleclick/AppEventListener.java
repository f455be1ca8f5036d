/*
 * Stand-in for Google Mobile Ads' doubleclick AppEventListener. The project only names the type, so it has no
 * members.
 */
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
}
