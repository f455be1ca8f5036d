// Stand-in for Google Play services' Status: the code that a Play Games call answered with
// (0 OK, 4 sign-in required, 3000-3003 achievement outcomes, as the real status codes).
package com.google.android.gms.common.api;

/**
 * Unlike the real Status, this has no isSuccess() and does not implement Result.
 */
public final class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
