/*
 * Stand-in for the Facebook Android SDK 3.x Session: the sign-in of one user. There is no Facebook server: the
 * login button signs in as the user the app or a test gave to setStandInUser, and Graph requests are answered from
 * an in-memory graph that starts with that user as "me".
 */
package com.facebook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /** Callbacks of every UiLifecycleHelper; each hears the state of every session opened. */
    static final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private static Map<String, String> standInUser;
    private static Session activeSession;

    private final Map<String, Map<String, Object>> graph = new HashMap<String, Map<String, Object>>();
    private final List<String> permissions;
    private final String userId;
    private SessionState state;
    private int lastId;

    private Session(List<String> permissions, Map<String, String> user) {
        this.permissions = new ArrayList<String>(permissions);
        this.userId = user == null ? null : user.get("id");
        if (user != null) {
            graph.put(userId, new HashMap<String, Object>(user));
        }
        state = user == null ? SessionState.CLOSED_LOGIN_FAILED : SessionState.OPENED;
    }

    /** The account that signing in logs into; the fields use the Graph API names (id, name, first_name ...). */
    public static void setStandInUser(Map<String, String> fields) {
        standInUser = fields;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    /** Signs in as the stand-in user with the permissions; without a user the login fails and the session is closed. */
    public static Session openActiveSession(List<String> permissions) {
        // Signs in at once, with no login screen or Activity, and callbacks hear the result before
        // this returns; the SDK reports it later.
        activeSession = new Session(permissions, standInUser);
        Exception error = standInUser == null ? new IllegalStateException("No user to sign in as") : null;
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(activeSession, activeSession.state, error);
        }
        return activeSession;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * Answers a Graph request from the in-memory graph: GET reads the object at the path, POST stores the parameters
     * as a new object and answers its id, DELETE removes the object. Null when the object does not exist.
     */
    public Map<String, Object> request(String graphPath, Map<String, Object> parameters, String httpMethod) {
        // Only "me" and object ids resolve, not edges: a POST to me/feed stores an object under a
        // new id, and a GET of me/feed gives null.
        String path = graphPath.equals("me") ? userId : graphPath;
        Map<String, Object> answer = new HashMap<String, Object>();
        if ("POST".equals(httpMethod)) {
            String id = userId + "_" + (++lastId);
            Map<String, Object> object = new HashMap<String, Object>(parameters);
            object.put("id", id);
            graph.put(id, object);
            answer.put("id", id);
            return answer;
        }
        if ("DELETE".equals(httpMethod)) {
            if (graph.remove(path) == null) {
                return null;
            }
            answer.put("success", Boolean.TRUE);
            return answer;
        }
        Map<String, Object> object = graph.get(path);
        return object == null ? null : new HashMap<String, Object>(object);
    }
}
