// Stand-in for the Parse Android SDK's ParseObject over an in-memory Parse server. Saved objects are kept per class name
// under generated object ids with createdAt/updatedAt, and pins per pin name in a local store. The
// server answers at once, so the *InBackground and *Eventually variants have finished when they
// return and call their callback on the caller's thread. An object that is not on the server (or
// not in the local store) gives a ParseException, as does a query on a class name the server does not
// take (only letters, digits and _, not starting with a digit).
package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import bolts.Task;

public class ParseObject {

    /** The server: class name, then object id, to the saved copy. */
    private static final Map<String, Map<String, ParseObject>> server = new HashMap<>();
    /** The local datastore: pin name to the pinned objects. */
    private static final Map<String, List<ParseObject>> pins = new HashMap<>();
    private static final String DEFAULT_PIN = "_default";

    String className = getClass().getSimpleName();
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private final Map<String, Object> data = new LinkedHashMap<>();
    final Set<String> dirtyKeys = new HashSet<>();
    private boolean dataAvailable = true;

    public String getObjectId() {
        return objectId;
    }

    public static <T extends ParseObject> T create(Class<T> cls) {
        return newInstance(cls);
    }

    /**
     * This always gives a plain ParseObject, even for a name such as _Installation, whereas the
     * SDK gives the subclass registered for that class name.
     */
    public static ParseObject create(String className) {
        ParseObject object = new ParseObject();
        object.className = className;
        return object;
    }

    public static ParseObject createWithoutData(String className, String objectId) {
        return withoutData(create(className), objectId);
    }

    public static <T extends ParseObject> T createWithoutData(Class<T> cls, String objectId) {
        return withoutData(newInstance(cls), objectId);
    }

    private static <T extends ParseObject> T withoutData(T object, String objectId) {
        ParseObject plain = object;
        plain.objectId = objectId;
        plain.dataAvailable = false;
        return object;
    }

    private static <T extends ParseObject> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create a " + cls.getName(), e);
        }
    }

    /**
     * A null value is stored here, whereas the SDK's put throws IllegalArgumentException for a
     * null key or value.
     */
    public void put(String key, Object value) {
        data.put(key, value);
        dirtyKeys.add(key);
    }

    /**
     * On an object made without data, this returns the stored value or null, whereas the SDK
     * throws IllegalStateException until the object's data has been fetched.
     */
    public Object get(String key) {
        return data.get(key);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(data.keySet());
    }

    private List<Object> listCopy(String key) {
        Object old = data.get(key);
        return old instanceof List ? new ArrayList<Object>((List<?>) old) : new ArrayList<Object>();
    }

    public void addAll(String key, List<?> objects) {
        List<Object> list = listCopy(key);
        list.addAll(objects);
        put(key, list);
    }

    public void addUnique(String key, Object object) {
        addAllUnique(key, Collections.singletonList(object));
    }

    public void addAllUnique(String key, List<?> objects) {
        List<Object> list = listCopy(key);
        for (Object object : objects)
            if (!list.contains(object))
                list.add(object);
        put(key, list);
    }

    public void remove(String key) {
        data.remove(key);
        dirtyKeys.add(key);
    }

    public void removeAll(String key, List<?> objects) {
        List<Object> list = listCopy(key);
        list.removeAll(objects);
        put(key, list);
    }

    public void increment(String key) {
        increment(key, 1);
    }

    /** Whole numbers stay whole (int, or long when either is a long); a float or double gives a double. */
    public void increment(String key, Number amount) {
        Object value = data.get(key);
        Number old = value == null ? 0 : (Number) value;
        if (old instanceof Double || old instanceof Float || amount instanceof Double || amount instanceof Float)
            put(key, old.doubleValue() + amount.doubleValue());
        else if (old instanceof Long || amount instanceof Long)
            put(key, old.longValue() + amount.longValue());
        else
            put(key, old.intValue() + amount.intValue());
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public boolean isDirty() {
        return objectId == null || !dirtyKeys.isEmpty();
    }

    public boolean isDirty(String key) {
        return dirtyKeys.contains(key);
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> ParseRelation<T> getRelation(String key) {
        Object old = data.get(key);
        if (old instanceof ParseRelation)
            return (ParseRelation<T>) old;
        ParseRelation<T> relation = new ParseRelation<T>(this, key);
        data.put(key, relation);
        return relation;
    }

    // ---- the server

    private static Map<String, ParseObject> table(String className) {
        Map<String, ParseObject> table = server.get(className);
        if (table == null)
            server.put(className, table = new LinkedHashMap<String, ParseObject>());
        return table;
    }

    private ParseException notFound(String where) {
        return new ParseException(ParseException.OBJECT_NOT_FOUND,
                "Object not found " + where + ": " + className + " " + objectId);
    }

    private ParseObject copyInto(ParseObject to) {
        to.className = className;
        to.objectId = objectId;
        to.createdAt = createdAt;
        to.updatedAt = updatedAt;
        to.data.clear();
        to.data.putAll(data);
        to.dirtyKeys.clear();
        to.dataAvailable = true;
        return to;
    }

    /** The saved objects of a class, all of them or those whose id is in objectIds, as new objects. */
    @SuppressWarnings("unchecked")
    static <T extends ParseObject> List<T> find(String className, Set<String> objectIds) throws ParseException {
        Parse.check(false);
        if (className != null && !className.matches("[A-Za-z_][A-Za-z0-9_]*"))
            throw new ParseException(ParseException.INVALID_CLASS_NAME, "Invalid class name: " + className
                    + ", class names can only have alphanumeric characters and _, and must start with an alpha character");
        List<T> found = new ArrayList<T>();
        synchronized (server) {
            for (ParseObject saved : table(className).values())
                if (objectIds == null || objectIds.contains(saved.objectId))
                    found.add((T) saved.copyInto(newInstance(saved.getClass())));
        }
        return found;
    }

    /**
     * The saved copy is replaced by every field of this object, whereas the SDK sends only the
     * changed keys, so there fields saved through another instance of the same object would
     * survive.
     */
    public void save() throws ParseException {
        Parse.check(false);
        synchronized (server) {
            Map<String, ParseObject> table = table(className);
            Date now = new Date();
            if (objectId == null) {
                objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                createdAt = now;
            } else if (!table.containsKey(objectId)) {
                throw notFound("on the server");
            }
            updatedAt = now;
            dirtyKeys.clear();
            table.put(objectId, copyInto(newInstance(getClass())));
        }
        Parse.log("saved " + className + " " + objectId);
    }

    /** Deleting also takes the object out of the local store. */
    public void delete() throws ParseException {
        Parse.check(false);
        synchronized (server) {
            if (objectId == null || table(className).remove(objectId) == null)
                throw notFound("on the server");
            for (List<ParseObject> pinned : pins.values())
                pinned.remove(this);
        }
        Parse.log("deleted " + className + " " + objectId);
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> T fetch() throws ParseException {
        Parse.check(false);
        synchronized (server) {
            ParseObject saved = objectId == null ? null : table(className).get(objectId);
            if (saved == null)
                throw notFound("on the server");
            saved.copyInto(this);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> T fetchIfNeeded() throws ParseException {
        return dataAvailable ? (T) this : this.<T>fetch();
    }

    public void refresh() throws ParseException {
        fetch();
    }

    /** Loads the state of this object as pinned (this same object, or one with its class and id). */
    public void fetchFromLocalDatastore() throws ParseException {
        Parse.check(true);
        synchronized (server) {
            for (List<ParseObject> pinned : pins.values())
                for (ParseObject object : pinned)
                    if (object == this || objectId != null && objectId.equals(object.objectId)
                            && className.equals(object.className)) {
                        if (object != this)
                            object.copyInto(this);
                        return;
                    }
        }
        throw notFound("in the local datastore");
    }

    public void pin() throws ParseException {
        pin(DEFAULT_PIN);
    }

    public void pin(String name) throws ParseException {
        Parse.check(true);
        synchronized (server) {
            List<ParseObject> pinned = pins.get(name);
            if (pinned == null)
                pins.put(name, pinned = new ArrayList<ParseObject>());
            if (!pinned.contains(this))
                pinned.add(this);
        }
    }

    public void unpin() throws ParseException {
        unpin(DEFAULT_PIN);
    }

    public void unpin(String name) throws ParseException {
        Parse.check(true);
        synchronized (server) {
            List<ParseObject> pinned = pins.get(name);
            if (pinned != null)
                pinned.remove(this);
        }
    }

    public static <T extends ParseObject> void deleteAll(List<T> objects) throws ParseException {
        for (T object : objects)
            object.delete();
    }

    public static <T extends ParseObject> List<T> fetchAll(List<T> objects) throws ParseException {
        for (T object : objects)
            object.fetch();
        return objects;
    }

    public static <T extends ParseObject> List<T> fetchAllIfNeeded(List<T> objects) throws ParseException {
        for (T object : objects)
            object.fetchIfNeeded();
        return objects;
    }

    public static <T extends ParseObject> void pinAll(List<T> objects) throws ParseException {
        for (T object : objects)
            object.pin();
    }

    public static <T extends ParseObject> void unpinAll(String name, List<T> objects) throws ParseException {
        for (T object : objects)
            object.unpin(name);
    }

    public static void unpinAll() throws ParseException {
        unpinAll(DEFAULT_PIN);
    }

    public static void unpinAll(String name) throws ParseException {
        Parse.check(true);
        synchronized (server) {
            pins.remove(name);
        }
    }

    // ---- the background variants: already finished when they return

    private interface Work<R> {
        R run() throws ParseException;
    }

    private static <R> Task<R> task(Work<R> work) {
        try {
            return Task.forResult(work.run());
        } catch (ParseException e) {
            return Task.forError(e);
        }
    }

    private static ParseException error(Task<?> task) {
        return (ParseException) task.getError();
    }

    public Task<Void> saveInBackground() {
        return task(() -> { save(); return null; });
    }

    public void saveInBackground(SaveCallback callback) {
        callback.done(error(saveInBackground()));
    }

    /**
     * A failed save is not kept to retry later, unlike the SDK's saveEventually, which queues it
     * until the server can be reached.
     */
    public Task<Void> saveEventually() {
        return saveInBackground();
    }

    public void saveEventually(SaveCallback callback) {
        saveInBackground(callback);
    }

    public Task<Void> deleteInBackground() {
        return task(() -> { delete(); return null; });
    }

    public void deleteInBackground(DeleteCallback callback) {
        callback.done(error(deleteInBackground()));
    }

    public Task<Void> deleteEventually() {
        return deleteInBackground();
    }

    public <T extends ParseObject> Task<T> fetchInBackground() {
        return task(() -> this.<T>fetch());
    }

    public <T extends ParseObject> void fetchInBackground(GetCallback<T> callback) {
        Task<T> task = fetchInBackground();
        callback.done(task.getResult(), error(task));
    }

    public <T extends ParseObject> Task<T> fetchIfNeededInBackground() {
        return task(() -> this.<T>fetchIfNeeded());
    }

    public <T extends ParseObject> void fetchIfNeededInBackground(GetCallback<T> callback) {
        Task<T> task = fetchIfNeededInBackground();
        callback.done(task.getResult(), error(task));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> void fetchFromLocalDatastoreInBackground(GetCallback<T> callback) {
        Task<Void> task = task(() -> { fetchFromLocalDatastore(); return null; });
        callback.done(task.isFaulted() ? null : (T) this, error(task));
    }

    public void refreshInBackground(RefreshCallback callback) {
        Task<ParseObject> task = fetchInBackground();
        callback.done(task.getResult(), error(task));
    }

    public Task<Void> pinInBackground() {
        return pinInBackground(DEFAULT_PIN);
    }

    public void pinInBackground(SaveCallback callback) {
        pinInBackground(DEFAULT_PIN, callback);
    }

    public Task<Void> pinInBackground(String name) {
        return task(() -> { pin(name); return null; });
    }

    public void pinInBackground(String name, SaveCallback callback) {
        callback.done(error(pinInBackground(name)));
    }

    public Task<Void> unpinInBackground() {
        return unpinInBackground(DEFAULT_PIN);
    }

    public void unpinInBackground(DeleteCallback callback) {
        unpinInBackground(DEFAULT_PIN, callback);
    }

    public Task<Void> unpinInBackground(String name) {
        return task(() -> { unpin(name); return null; });
    }

    public void unpinInBackground(String name, DeleteCallback callback) {
        callback.done(error(unpinInBackground(name)));
    }

    public static <T extends ParseObject> Task<Void> deleteAllInBackground(List<T> objects) {
        return task(() -> { deleteAll(objects); return null; });
    }

    public static <T extends ParseObject> void deleteAllInBackground(List<T> objects, DeleteCallback callback) {
        callback.done(error(deleteAllInBackground(objects)));
    }

    public static <T extends ParseObject> Task<List<T>> fetchAllInBackground(List<T> objects) {
        return task(() -> fetchAll(objects));
    }

    public static <T extends ParseObject> void fetchAllInBackground(List<T> objects, FindCallback<T> callback) {
        Task<List<T>> task = fetchAllInBackground(objects);
        callback.done(task.getResult(), error(task));
    }

    public static <T extends ParseObject> Task<List<T>> fetchAllIfNeededInBackground(List<T> objects) {
        return task(() -> fetchAllIfNeeded(objects));
    }

    public static <T extends ParseObject> void fetchAllIfNeededInBackground(List<T> objects,
                                                                            FindCallback<T> callback) {
        Task<List<T>> task = fetchAllIfNeededInBackground(objects);
        callback.done(task.getResult(), error(task));
    }

    public static <T extends ParseObject> Task<Void> unpinAllInBackground(List<T> objects) {
        return unpinAllInBackground(DEFAULT_PIN, objects);
    }

    public static <T extends ParseObject> void unpinAllInBackground(List<T> objects, DeleteCallback callback) {
        unpinAllInBackground(DEFAULT_PIN, objects, callback);
    }

    public static <T extends ParseObject> Task<Void> unpinAllInBackground(String name, List<T> objects) {
        return task(() -> { unpinAll(name, objects); return null; });
    }

    public static <T extends ParseObject> void unpinAllInBackground(String name, List<T> objects,
                                                                    DeleteCallback callback) {
        callback.done(error(unpinAllInBackground(name, objects)));
    }

    public static Task<Void> unpinAllInBackground() {
        return unpinAllInBackground(DEFAULT_PIN);
    }

    public static Task<Void> unpinAllInBackground(String name) {
        return task(() -> { unpinAll(name); return null; });
    }

    public static void unpinAllInBackground(DeleteCallback callback) {
        unpinAllInBackground(DEFAULT_PIN, callback);
    }

    public static void unpinAllInBackground(String name, DeleteCallback callback) {
        callback.done(error(unpinAllInBackground(name)));
    }
}
