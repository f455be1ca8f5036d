// Stand-in for the Parse Android SDK's RefreshCallback: gets the refreshed object or the error.
package com.parse;

public interface RefreshCallback {
    void done(ParseObject object, ParseException e);
}
