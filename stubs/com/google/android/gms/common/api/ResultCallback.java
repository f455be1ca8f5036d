// Stand-in for Google Play services' ResultCallback: hears the answer of a PendingResult.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
