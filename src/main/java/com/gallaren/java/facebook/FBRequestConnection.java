/*
 * Batches Graph API calls: addRequest appends a request and its handler to parallel lists, and
 * start walks both by index, so request i always goes with handler i. For each request it turns
 * the parameters into plain Java values and calls the wrapped SDK session with path, parameters
 * and HTTP method. It then gives the handler either the answer or an error. start returns only
 * after every request has been run in turn.
 */
package com.gallaren.java.facebook;

import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableDictionary;
import com.gallaren.java.foundations.NSString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs queued FBRequests, in order, on the session each was made with, and hands each handler the Graph answer as
 * an NSMutableDictionary, or an NSError (domain "com.facebook.sdk"): code 401 when the request has no open
 * session, 404 when the graph has no such object.
 */
public class FBRequestConnection {

    private final List<FBRequest> requests = new ArrayList<FBRequest>();
    private final List<FBRequestConnectionBlock.FBRequestHandler> handlers = new ArrayList<FBRequestConnectionBlock.FBRequestHandler>();

    public void addRequest(FBRequest request, FBRequestConnectionBlock.FBRequestHandler handler) {
        requests.add(request);
        // A null handler is accepted; start still runs its request but calls no handler for it.
        handlers.add(handler);
    }

    public void start() {
        // The lists are never cleared, so calling start again repeats every request.
        for (int i = 0; i < requests.size(); i++) {
            FBRequest request = requests.get(i);
            Map<String, Object> parameters = new HashMap<String, Object>();
            if (request._parameters != null) {
                for (Object entry : request._parameters.getWrappedDictionary().entrySet()) {
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                    // NSString keys and values become Java Strings, and other values pass through
                    // unchanged; for example, NSString fields mapped to NSString id becomes fields
                    // mapped to id.
                    parameters.put(string(e.getKey()).toString(), string(e.getValue()));
                }
            }
            // GET is used when no HTTP method was set.
            String method = request.HTTPMethod == null ? "GET" : request.HTTPMethod.getWrappedString();
            // Without a session nothing is sent and the answer stays null.
            Map<String, Object> answer = request.session == null ? null
                    : request.session.getWrappedSession().request(request.graphPath.getWrappedString(), parameters, method);
            NSError error = null;
            if (answer == null) {
                error = new NSError();
                error.setDomain(new NSString("com.facebook.sdk"));
                // A null answer gives 401 when there was no session, and 404 otherwise.
                error.setCode(request.session == null ? 401 : 404);
            }
            if (handlers.get(i) != null) {
                // The handler gets either a dictionary built from the answer with a null error, or
                // a null result with the error.
                handlers.get(i).perform(this, answer == null ? null : new NSMutableDictionary<String, Object>(answer), error);
            }
        }
    }

    private static Object string(Object value) {
        // Unwraps an NSString to its text and leaves any other value, null included, as it is.
        return value instanceof NSString ? ((NSString) value).getWrappedString() : value;
    }

    public interface FBRequestConnectionBlock {
        public interface FBRequestHandler {
            public void perform(FBRequestConnection connection, Object result, NSError error);
        }
    }
}
