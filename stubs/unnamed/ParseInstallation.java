// Stand-in for the Parse Android SDK's ParseInstallation (b = getCurrentInstallation, d = getQuery,
// C = saveInBackground, a = put): this device's installation, an object of class "_Installation" on
// the in-memory Parse server in this package.
package unnamed;

import java.util.UUID;

import bolts.Task;

public class ParseInstallation extends ParseObject {

    private static ParseInstallation current;

    public ParseInstallation() {
        className = "_Installation";
    }

    public static synchronized ParseInstallation b() {
        if (current == null) {
            current = new ParseInstallation();
            current.put("installationId", UUID.randomUUID().toString());
            current.put("deviceType", "android");
        }
        return current;
    }

    public static ParseQuery<ParseInstallation> d() {
        return ParseQuery.a("_Installation");
    }

    public Task<Void> C() {
        return saveInBackground();
    }

    public void a(String key, Object value) {
        put(key, value);
    }
}
