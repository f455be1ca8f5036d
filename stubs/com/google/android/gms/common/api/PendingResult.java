// Stand-in for Google Play services' PendingResult: the Play Games stand-in answers from memory, so
// the result is ready at once and setResultCallback hands it to the callback straight away.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
