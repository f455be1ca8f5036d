/*
 * Shows an exception's message in a one-button dialog, posting the work to the UI thread so that
 * any thread may call it.
 */
package com.gallaren.java.parse.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Shows an exception's message in an alert on the current activity (GenericMainContext.sharedContext),
 * on its UI thread.
 */
public class QuickErrorAlertView {

    public static void showQuickErrorAlertView(final Exception e) {
        final Activity activity = GenericMainContext.sharedContext;
        // runOnUiThread is called on sharedContext directly, so the shared context has to be set
        // before this runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle("Error").setMessage(e.getMessage())
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }
}
