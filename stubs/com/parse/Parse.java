// Stand-in for the Parse Android SDK's Parse class: keeps the application context and keys, switches on the local
// datastore (kept in memory) and holds the log level of the in-memory Parse server in this package.
package com.parse;

import android.content.Context;
import android.util.Log;

public class Parse {

    static Context applicationContext;
    static String applicationId;
    static String clientKey;
    static boolean localDatastoreEnabled;
    private static int logLevel = Log.ERROR;

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext();
        Parse.applicationId = applicationId;
        Parse.clientKey = clientKey;
    }

    public static void enableLocalDatastore(Context context) {
        localDatastoreEnabled = true;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int logLevel) {
        Parse.logLevel = logLevel;
    }

    /** Server calls need initialize(); pins also need the local datastore. */
    static void check(boolean local) {
        if (applicationContext == null)
            throw new IllegalStateException("Parse.initialize(Context, String, String) has not been called");
        if (local && !localDatastoreEnabled)
            throw new IllegalStateException("Parse.enableLocalDatastore(Context) has not been called");
    }

    static void log(String message) {
        if (logLevel <= Log.DEBUG)
            Log.d("Parse", message);
    }
}
