// Stand-in for the Parse Android SDK's SaveCallback: told when a save or pin ends.
package com.parse;

public interface SaveCallback {
    void done(ParseException e);
}
