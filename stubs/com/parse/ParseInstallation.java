// Stand-in for the Parse Android SDK's ParseInstallation: this device's installation, an object of class "_Installation" on
// the in-memory Parse server in this package.
package com.parse;

import java.util.UUID;

public class ParseInstallation extends ParseObject {

    private static ParseInstallation current;

    public ParseInstallation() {
        className = "_Installation";
    }

    public static synchronized ParseInstallation getCurrentInstallation() {
        if (current == null) {
            current = new ParseInstallation();
            // A new random installationId is made in each process, unlike the SDK, which keeps the
            // device's id across launches.
            current.put("installationId", UUID.randomUUID().toString());
            current.put("deviceType", "android");
        }
        return current;
    }

    public static ParseQuery<ParseInstallation> getQuery() {
        return ParseQuery.getQuery("_Installation");
    }
}
