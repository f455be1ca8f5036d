/*
 * Stand-in for the Facebook Android SDK 3.x SessionState: the states the stand-in Session can reach.
 */
package com.facebook;

public enum SessionState {
    /**
     * The SDK also has CREATED, OPENING, CLOSED.
     */
    OPENED, CLOSED_LOGIN_FAILED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED;
    }
}
