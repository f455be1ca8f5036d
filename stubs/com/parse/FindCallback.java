// Stand-in for the Parse Android SDK's FindCallback: gets the fetched objects or the error.
package com.parse;

import java.util.List;

public interface FindCallback<T extends ParseObject> {
    void done(List<T> objects, ParseException e);
}
