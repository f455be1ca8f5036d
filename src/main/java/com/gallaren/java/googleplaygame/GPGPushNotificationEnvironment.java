/*
 * An empty type taken by GPGManager.registerDeviceToken, which ignores it.
 */
package com.gallaren.java.googleplaygame;

public class GPGPushNotificationEnvironment {
}
