// Stand-in for Google Play services' Result: every answer of a Play Games call carries a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
