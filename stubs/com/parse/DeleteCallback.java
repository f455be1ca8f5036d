// Stand-in for the Parse Android SDK's DeleteCallback: told when a delete or unpin ends.
package com.parse;

public interface DeleteCallback {
    void done(ParseException e);
}
