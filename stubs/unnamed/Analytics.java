// Stand-in for the Parse Android SDK's ParseAnalytics (a = trackAppOpenedInBackground): records the
// app-open as an "_AppOpened" object (the launch intent's action) on the in-memory Parse server in
// this package.
package unnamed;

import android.content.Intent;

import bolts.Task;

public class Analytics {

    public static Task<Void> a(Intent intent) {
        ParseObject event = ParseObject.createWrapper("_AppOpened");
        event.put("action", intent == null ? null : intent.getAction());
        return event.saveInBackground();
    }
}
