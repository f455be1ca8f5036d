// Stand-in for the Parse Android SDK's ParseException: the checked error of the in-memory Parse
// server in this package, with the SDK's code, e.g. for an object that is not on the server or not in
// the local store.
package com.parse;

public class ParseException extends Exception {

    public static final int OTHER_CAUSE = -1;
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int INVALID_CLASS_NAME = 103;

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
