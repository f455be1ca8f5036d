// Stand-in for the Parse Android SDK's ParsePush: sending records the push as a "_PushStatus" object (channel, message) on
// the in-memory Parse server in this package; nothing is delivered to devices.
package com.parse;

import bolts.Task;

public class ParsePush {

    private String channel;
    private String message;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Task<Void> sendInBackground() {
        ParseObject status = ParseObject.create("_PushStatus");
        status.put("channel", channel);
        status.put("message", message);
        return status.saveInBackground();
    }
}
