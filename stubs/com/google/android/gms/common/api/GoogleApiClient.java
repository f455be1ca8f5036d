// Stand-in for Google Play services' GoogleApiClient: the connection of the one stand-in Play Games
// player. connect() succeeds only when the app's manifest names its game in the
// com.google.android.gms.games.APP_ID meta-data, as the real service asks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class GoogleApiClient {
    private final Context context;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    /**
     * Unlike the real client, whose connect() is asynchronous and reports through connection
     * callbacks, this sets the connected state before it returns.
     */
    public void connect() {
        Bundle meta = null;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: no game id
        }
        connected = meta != null && meta.get("com.google.android.gms.games.APP_ID") != null;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
