// Stand-in for the Parse Android SDK's GetCallback: gets the fetched object or the error.
package com.parse;

public interface GetCallback<T extends ParseObject> {
    void done(T object, ParseException e);
}
