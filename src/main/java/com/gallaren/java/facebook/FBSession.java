/*
 * Static slot for an SDK session. activeSessionIfOpen prefers it over the SDK's active session and
 * wraps whichever one is open in a new FBSession on each call.
 */
package com.gallaren.java.facebook;

import com.facebook.Session;

/**
 * Holds the Facebook SDK session the app signed in with: the one FBHelper's status callback stored, or else the
 * SDK's active session.
 */
public class FBSession {

    private static Session storedSession;
    private final Session wrappedSession;

    private FBSession(Session session) {
        wrappedSession = session;
    }

    /**
     * Passing null makes activeSessionIfOpen fall back to the SDK's active session again.
     */
    public static void setWrappedSession(Session session) {
        storedSession = session;
    }

    /**
     * Null unless the session is open.
     */
    public static FBSession activeSessionIfOpen() {
        Session session = storedSession != null ? storedSession : Session.getActiveSession();
        return session != null && session.isOpened() ? new FBSession(session) : null;
    }

    public Session getWrappedSession() {
        return wrappedSession;
    }
}
