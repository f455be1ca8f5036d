/*
 * Owns the app's single Facebook UiLifecycleHelper and the share-result callback. The helper is
 * created lazily in the shared context and given dialogCallback. That callback copies each entry
 * of the result Bundle into an NSMutableDictionary and passes it to whatever handler the last
 * present call stored in sharingCompletionHandler. getUiHelper and getUiHelper2 fill the same
 * field, so whichever runs first decides whether a session status callback is installed, and later
 * calls to either return that same helper.
 */
package com.gallaren.java.facebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.gallaren.java.foundations.NSMutableDictionary;
import com.gallaren.mapping.utils.GenericMainContext;

public class FBHelper {

    private static UiLifecycleHelper uiHelper;
    public static FBDialogs.FBDialogsBlock.FBDialogAppCallCompletionHandler sharingCompletionHandler;

    /**
     * Hands the outcome of a tracked share dialog (didComplete, completionGesture, postId) to
     * sharingCompletionHandler.
     */
    private static final FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
        @Override
        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
            NSMutableDictionary<String, Object> results = new NSMutableDictionary<String, Object>();
            for (String key : data.keySet()) {
                results.setObjectForKey(data.get(key), key);
            }
            if (sharingCompletionHandler != null) {
                // The error argument is always null and a new empty FBAppCall is passed, so
                // handlers can tell results apart only by the dictionary contents.
                sharingCompletionHandler.perform(new FBAppCall(), results, null);
            }
        }
    };

    public static UiLifecycleHelper getUiHelper() {
        if ( uiHelper == null) {
            // No status callback is passed here, unlike in getUiHelper2.
            uiHelper = new UiLifecycleHelper(GenericMainContext.sharedContext, null);
            uiHelper.setDialogCallback(dialogCallback);
        }
        return uiHelper;
    }

    public static UiLifecycleHelper getUiHelper2() {
        if ( uiHelper == null) {

            Session.StatusCallback onSessionStateChangeFbCallback = new Session.StatusCallback() {
                @Override
                public void call(Session session, SessionState state, Exception exception) {
                    onSessionStateChange(session, state, exception);
                }

                private void onSessionStateChange(Session session, SessionState state, Exception exception) {
                    // The session is stored in FBSession before logging, on every state change,
                    // whether opened, closed or otherwise.
                    FBSession.setWrappedSession(session);
                    if (state.isOpened()) {
                        Log.i("fb", "Logged in...");
                    } else if (state.isClosed()) {
                        Log.i("fb", "Logged out...");
                    }
                }
            };

            uiHelper = new UiLifecycleHelper(GenericMainContext.sharedContext, onSessionStateChangeFbCallback);
            uiHelper.setDialogCallback(dialogCallback);
        }
        return uiHelper;
    }

}
