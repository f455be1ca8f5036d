// Stand-in for the Parse Android SDK's ParseAnalytics: trackAppOpenedInBackground records the
// app-open as an "_AppOpened" object (the launch intent's action) on the in-memory Parse server in
// this package.
package com.parse;

import android.content.Intent;

import bolts.Task;

public class ParseAnalytics {

    public static Task<Void> trackAppOpenedInBackground(Intent intent) {
        ParseObject event = ParseObject.create("_AppOpened");
        event.put("action", intent == null ? null : intent.getAction());
        return event.saveInBackground();
    }
}
