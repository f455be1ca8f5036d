// Stand-in for the Parse Android SDK's ParseRelation on the in-memory Parse
// server in this package: keeps the object ids of the related objects under its parent's key, and
// getQuery() finds those objects on the server.
package com.parse;

import java.util.LinkedHashSet;
import java.util.Set;

public class ParseRelation<T extends ParseObject> {

    private final ParseObject parent;
    private final String key;
    private final Set<String> objectIds = new LinkedHashSet<String>();
    private String targetClass;

    ParseRelation(ParseObject parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    /** Only saved objects can be related: the relation keeps their ids. */
    public void add(T object) {
        if (object.getObjectId() == null)
            throw new IllegalArgumentException("only saved objects (with an object id) can be added to a relation");
        // Each add resets targetClass, so objects of mixed classes are taken and the query looks
        // only in the class added last, whereas the SDK rejects related objects of different
        // classes.
        targetClass = object.className;
        objectIds.add(object.getObjectId());
        parent.dirtyKeys.add(key);
    }

    public void remove(T object) {
        objectIds.remove(object.getObjectId());
        parent.dirtyKeys.add(key);
    }

    public ParseQuery<T> getQuery() {
        return new ParseQuery<T>(targetClass, objectIds);
    }
}
