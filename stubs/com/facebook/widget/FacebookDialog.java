/*
 * Stand-in for the Facebook Android SDK 3.x FacebookDialog with its ShareDialogBuilder: a share dialog for a link.
 * There is no Facebook app to share through, so present() shows a plain dialog with what would be shared and a
 * Post and a Cancel button; the button pressed is the outcome reported to the UiLifecycleHelper tracking the call.
 */
package com.facebook.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class FacebookDialog {

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);
    }

    private static int lastPostId;
    private final ShareDialogBuilder content;

    private FacebookDialog(ShareDialogBuilder content) {
        this.content = content;
    }

    /** A share dialog needs an Activity to be shown on. */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        // The features are ignored and no Facebook app is needed; the SDK answers true only when
        // an installed Facebook app supports them.
        return context instanceof Activity;
    }

    public PendingCall present() {
        final PendingCall call = new PendingCall();
        DialogInterface.OnClickListener done = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle data = new Bundle();
                data.putBoolean("didComplete", true);
                data.putString("completionGesture", which == DialogInterface.BUTTON_POSITIVE ? "post" : "cancel");
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    data.putString("postId", String.valueOf(++lastPostId));
                }
                if (call.tracker != null) {
                    // The outcome goes straight to the tracker on the button press; in the SDK it
                    // comes back through onActivityResult, and with no tracker it is dropped here.
                    call.tracker.onComplete(call, data);
                }
            }
        };
        StringBuilder text = new StringBuilder();
        for (String line : new String[] {content.caption, content.description, content.link, content.picture}) {
            if (line != null) {
                text.append(line).append('\n');
            }
        }
        new AlertDialog.Builder(content.activity)
                .setTitle(content.name)
                .setMessage(text.toString().trim())
                .setPositiveButton("Post", done)
                .setNegativeButton("Cancel", done)
                .show();
        return call;
    }

    public static class PendingCall {
        private Callback tracker;

        public void setTracker(Callback tracker) {
            this.tracker = tracker;
        }
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private String link, name, caption, description, picture;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ShareDialogBuilder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(this);
        }
    }
}
