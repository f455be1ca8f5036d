// Stand-in for the Parse Android SDK's ParsePush (a(String) = setChannel, b = setMessage,
// a() = sendInBackground): sending records the push as a "_PushStatus" object (channel, message) on
// the in-memory Parse server in this package; nothing is delivered to devices.
package unnamed;

import bolts.Task;

public class ParsePush {

    private String channel;
    private String message;

    public void a(String channel) {
        this.channel = channel;
    }

    public void b(String message) {
        this.message = message;
    }

    public Task<Void> a() {
        ParseObject status = ParseObject.createWrapper("_PushStatus");
        status.put("channel", channel);
        status.put("message", message);
        return status.saveInBackground();
    }
}
