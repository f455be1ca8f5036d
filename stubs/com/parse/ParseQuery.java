// Stand-in for the Parse Android SDK's ParseQuery on the in-memory Parse
// server in this package: finds the saved objects of a class (or of a relation), as new objects; a
// class name the server does not take gives a ParseException.
package com.parse;

import java.util.List;
import java.util.Set;

public class ParseQuery<T extends ParseObject> {

    private final String className;
    /** Null for every object of the class, else the ids of a relation's objects. */
    private final Set<String> objectIds;

    ParseQuery(String className, Set<String> objectIds) {
        this.className = className;
        this.objectIds = objectIds;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<T>(className, null);
    }

    public List<T> find() throws ParseException {
        return ParseObject.find(className, objectIds);
    }
}
