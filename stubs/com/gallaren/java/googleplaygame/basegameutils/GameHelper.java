// Stand-in for the sign-in helper of Google's BaseGameUtils sample (GameHelper): it signs the one
// stand-in Play Games player in at once, with no account screen, and tells its listener whether
// that worked. Sign-in fails when the app's manifest has no com.google.android.gms.games.APP_ID.
package com.gallaren.java.googleplaygame.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final Activity activity;
    private GoogleApiClient apiClient;
    private GameHelperListener listener;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    // clientsToUse: only the games client (1) exists here.
    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        apiClient = new GoogleApiClient.Builder(activity).build();
    }

    public void beginUserInitiatedSignIn() {
        // The listener hears the outcome within this call; the sample's helper waits for
        // connection callbacks and may show a sign-in screen.
        apiClient.connect();
        if (apiClient.isConnected())
            listener.onSignInSucceeded();
        else
            listener.onSignInFailed();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return apiClient != null && apiClient.isConnected();
    }

    public void signOut() {
        apiClient.disconnect();
    }
}
