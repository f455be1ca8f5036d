/*
 * Stand-in for the Facebook Android SDK 3.x UiLifecycleHelper: passes session state changes to its StatusCallback
 * and the outcome of the share dialogs it tracks to its dialog callback.
 */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

    private FacebookDialog.Callback dialogCallback;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        // Registered for good here; the SDK's helper adds it in onResume and removes it in
        // onPause.
        if (callback != null) {
            Session.callbacks.add(callback);
        }
    }

    public void setDialogCallback(FacebookDialog.Callback callback) {
        dialogCallback = callback;
    }

    /** The call reports here when the user has finished with its dialog. */
    public void trackPendingDialogCall(final FacebookDialog.PendingCall pendingCall) {
        pendingCall.setTracker(new FacebookDialog.Callback() {
            @Override
            public void onComplete(FacebookDialog.PendingCall call, Bundle data) {
                if (dialogCallback != null) {
                    dialogCallback.onComplete(call, data);
                }
            }
        });
    }
}
