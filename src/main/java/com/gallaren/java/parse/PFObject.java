/*
 * Wraps the Parse SDK's ParseObject behind an API that takes and returns NSArray, NSString,
 * NSNumber and NSError values. Static methods unwrap an NSArray into its list and hand it to
 * ParseObject's bulk delete, fetch, pin and unpin calls. Instance methods act on the one
 * ParseObject that getInstance() creates lazily or that a factory or setInstance supplies. Most
 * blocking calls catch ParseException and turn it into a false or null result, optionally writing
 * a code and the domain "ParseException" into a caller's NSError. Values written through the put
 * and add methods pass through stored(), so an NSNumber is kept as the number it wraps.
 */
package com.gallaren.java.parse;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDate;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSNumber;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.parse.utils.QuickErrorAlertView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.parse.SaveCallback;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import unnamed.MethodInvoker;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.RefreshCallback;
import bolts.Task;

/**
 * Every instance method delegates to this PFObject's own ParseObject from getInstance(), so
 * PFObject objects read and write their own wrapped objects: creating a second PFObject does
 * give it separate data. Error alerts are shown only when Parse.errorMessagesEnabled is set.
 */
public class PFObject extends NSObject {


    /**
     * This PFObject's own ParseObject, created lazily by getInstance() unless a factory sets it.
     */
    private ParseObject instance;

    public NSString parseClassName;
    public NSDate createdAt;
    public PFACL ACL;
    public NSDate updatedAt;
    public NSString objectId;

    /**
     * Creates the wrapped ParseObject on the first call and keeps it, so later calls in this class
     * reach the same object; if setInstance or the package constructor stored null, the next call
     * creates a fresh plain one.
     */
    public ParseObject getInstance() {
        if (instance == null) {
            instance = ParseObject.create(ParseObject.class);
        }
        return instance;
    }

    // Looked up by name through MethodInvoker ("setInstance")
    public void setInstance(ParseObject instance) {
        // Replaces the wrapped object outright: values put on the previous one are not carried
        // over, and passing null defers creation to getInstance().
        this.instance = instance;
    }

    /**
     * Leaves instance null, so the first method that needs data creates a plain ParseObject
     * through getInstance().
     */
    public PFObject() {
    }

    /**
     * Used by the factories below; a null instance is allowed here and is filled lazily by
     * getInstance().
     */
    PFObject(ParseObject instance) {
        this.instance = instance;
    }

    /**
     * The NSArray must hold ParseObjects, because its wrapped list goes straight to
     * ParseObject.deleteAll. Only ParseException is caught and turned into false; any other
     * exception reaches the caller.
     */
    public static <T extends ParseObject> boolean deleteAll(NSArray<T>
                                            objects)
    {
        try {
            ParseObject.deleteAll(objects.getWrappedList());
            return true;

        }catch (ParseException e) {
            if (Parse.errorMessagesEnabled)
                QuickErrorAlertView.showQuickErrorAlertView(e);

            return false;
        }


    }

    public static <T extends ParseObject> boolean deleteAllError(NSArray<T>
                                                 objects, NSError error) {
        try {
            ParseObject.deleteAll(objects.getWrappedList());
            return true;

        }catch (ParseException e){
            // The caller's NSError is filled in place, so it has to exist before the call; with a
            // null error this step is skipped and the method acts like deleteAll.
            if (error != null) {
                error.setCode(145);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;

        }
    }

    /**
     * Nothing is caught in the background variants: a failure arrives through the returned Task or
     * the callback, and only an exception thrown while starting the call reaches the caller.
     */
    public static <T extends ParseObject> Task<Void> deleteAllInBackground(NSArray<T> objects) {
        return ParseObject.deleteAllInBackground(objects.getWrappedList());
    }

    public static <T extends ParseObject> void deleteAllInBackgroundBlock(NSArray<T> objects,
                                                  DeleteCallback callback) {
        ParseObject.deleteAllInBackground(objects.getWrappedList(),callback);

    }


    /**
     * A failed fetch is only printed and optionally alerted, so the caller cannot tell it from
     * success; fetchAllError reports a code instead.
     */
    public static <T extends ParseObject> void fetchAll(NSArray<T>
                                        objects) {

        try {
            ParseObject.fetchAll(objects.getWrappedList());
        } catch (ParseException e) {
            if (Parse.errorMessagesEnabled)
                QuickErrorAlertView.showQuickErrorAlertView(e);
            e.printStackTrace();
            }
        }


    public static <T extends ParseObject> void fetchAllError(NSArray<T>
                                             objects, NSError error) {
        try {
            ParseObject.fetchAll(objects.getWrappedList());
        } catch (ParseException e) {
            if (error != null) {
                // Code 144 differs from the 143 set by fetchAllIfNeededError and the 145 set by
                // deleteAllError.
                error.setCode(144);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled)
                QuickErrorAlertView.showQuickErrorAlertView(e);
            e.printStackTrace();
        }
    }

    /**
     * Fetches only the listed objects that do not yet hold data; failures are printed and alerted
     * but not returned.
     */
    public static <T extends ParseObject> void fetchAllIfNeeded(NSArray<T> objects){
        try {
            ParseObject.fetchAllIfNeeded(objects.getWrappedList());
        } catch (ParseException e) {
            if (Parse.errorMessagesEnabled)
                QuickErrorAlertView.showQuickErrorAlertView(e);
            e.printStackTrace();
        }
    }

    public static <T extends ParseObject> void fetchAllIfNeededError(NSArray<T> objects, NSError error) {
        try {
            ParseObject.fetchAllIfNeeded(objects.getWrappedList());
        } catch (ParseException e) {
            if (error != null) {
                error.setCode(143);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled)
                QuickErrorAlertView.showQuickErrorAlertView(e);
            e.printStackTrace();
        }
    }

    /**
     * The Task yields a list of the same element type T as the input array.
     */
    public static <T extends ParseObject> Task<List<T>> fetchAllIfNeededInBackground(NSArray<T> objects) {

        return ParseObject.fetchAllIfNeededInBackground(objects.getWrappedList());
    }

    public static <T extends ParseObject> void fetchAllIfNeededInBackgroundBlock(NSArray<T> objects,
                                                                              FindCallback<T> callback) {
        ParseObject.fetchAllIfNeededInBackground(objects.getWrappedList(),callback);
    }
    public static <T extends ParseObject> Task<List<T>> fetchAllInBackground(NSArray<T> objects) {
        return ParseObject.fetchAllInBackground(objects.getWrappedList());
    }

    public static <T extends ParseObject> void fetchAllInBackgroundBlock(NSArray<T> objects,
                                                 FindCallback<T> callback) {
        ParseObject.fetchAllInBackground(objects.getWrappedList(),callback);
    }
    /**
     * Returns a bare ParseObject, not a PFObject, so the methods of this class apply to it only
     * after it is wrapped by setInstance or one of the factories.
     */
    public static ParseObject object(){
        return ParseObject.create(ParseObject.class);

    }

    /**
     * Returns a new ParseObject of class cls.
     */
    public static <T extends ParseObject> ParseObject object(Class<T> cls) {
        // For a registered subclass, ParseObject.create(cls) gives an instance of that subclass,
        // typed here as ParseObject.
        ParseObject instance = ParseObject.create(cls);
        try {
            return instance;

        } catch (Exception e) {
            e.printStackTrace();
            try {
                return cls.newInstance();
            } catch (java.lang.InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }
        return null;
    }

    /**
     * className must be non-null; its wrapped string names the Parse class of the new object, and
     * wrapping that object here means getInstance() returns it instead of creating another.
     */
    public static PFObject objectWithClassName(NSString className) {
        ParseObject instance;
            instance = ParseObject
                    .create(className.getWrappedString());
           return new PFObject(instance);
    }

    public static <T extends ParseObject> PFObject objectWithClassName
            (Class<T> cls, NSString className) {


        ParseObject instance = ParseObject.create(className.getWrappedString());
        try {
            return new PFObject(instance);
        } catch (Exception e) {
            e.printStackTrace();
            return new PFObject(instance);
        }
    }

    /**
     * The new object only gets the dictionary's values locally; nothing is saved.
     */
    public static PFObject objectWithClassNameDictionary
            (NSString className, NSDictionary dictionary) {
        ParseObject instance;
            instance = ParseObject
                    .create(className.getWrappedString());

        return withValues(new PFObject(instance), dictionary);
    }

    /**
     * Sets each value of the dictionary on the object under its key, and returns the object.
     */
    private static PFObject withValues(PFObject object, NSDictionary dictionary) {
        // A null dictionary returns the object unchanged. Keys become strings through toString(),
        // and values go through setObjectForKey, so an NSNumber is stored as its number and a
        // failing put is only alerted, never thrown.
        if (dictionary != null)
            for (Object key : dictionary.getWrappedDictionary().keySet())
                object.setObjectForKey(dictionary.objectForKey(key), new NSString(key.toString()));
        return object;
    }

    public static <T extends ParseObject> PFObject objectWithClassNameDictionary
            (Class<T> cls, NSString className, NSDictionary
                    dictionary) {
        ParseObject instance = null;
        // An identity check: only exactly ParseObject.class takes the className path, and any
        // other class, a subclass included, is built reflectively through its no-argument
        // constructor.
        if(cls == ParseObject.class) {
            instance = ParseObject
                    .create(className.getWrappedString());
        }
        else {
            try {
                // A subclass cls is constructed instead of a wrapper for className. If
                // construction fails, getInstance() creates a default wrapper.
                instance = cls.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

            // If construction failed, instance is null here, and the first value put by withValues
            // makes getInstance() create a plain ParseObject, so the values still land.
            return withValues(new PFObject(instance), dictionary);

    }

        /**
         * className is used twice: as the Parse class name of the data-less object, and as a Java
         * class name for Class.forName, so the reflective path is taken only when it is also a
         * loadable, fully qualified class name.
         */
        public static <T extends PFObject> T objectWithoutDataWithClassNameObjectId(NSString className,
                                                                                NSString newObjectId){
        ParseObject instance = null;
            try {
                // A creation failure is printed and the instance stays null until getInstance() creates a
                // default wrapper.
                instance = ParseObject.createWithoutData(className
                        .getWrappedString(), newObjectId.getWrappedString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        try {
            Class newClass =  Class.forName(className
                    .getWrappedString());

            // A new PFObject, PFObject.class, the loaded class, the method name and the instance
            // are passed to MethodInvoker; since T erases to PFObject, the cast of the result
            // checks only that it is a PFObject.
            return (T) MethodInvoker.invoke(new PFObject(), PFObject.class,
                    newClass,
                    new NSString("setInstance"), instance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached on ClassNotFoundException. The returned PFObject still uses the instance,
        // which may have been created with the given class name and object id.
        return (T) new PFObject(instance);

    }

    /**
     * The target class is taken directly instead of being loaded by name, and any exception from
     * the reflective step yields a new PFObject without instance, so the data-less object built
     * above is dropped.
     */
    public static <T extends PFObject> T objectWithoutDataWithClassNameObjectId(Class<T> objectType, NSString
            className,
                                                                                NSString objectId){
        ParseObject instance = null;
            try {
                instance = ParseObject.createWithoutData(className.getWrappedString
                        (), objectId.getWrappedString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        try {
            return (T) MethodInvoker.invoke(new PFObject(), PFObject.class,
                    objectType,
                    new NSString("setInstance"), instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only after an exception; calling getInstance() on it creates a fresh plain
        // ParseObject that carries no object id.
        return (T) new PFObject();

    }

        /**
         * Behaves like the overload below with PFObject.class as the target type.
         */
        public static <T extends PFObject> T objectWithoutDataWithObjectId(NSString objectId){
        ParseObject instance = null;
            try {
                // ParseObject.class is given as the Parse class, so only the object id comes from
                // the caller.
                instance = ParseObject.createWithoutData(ParseObject.class, objectId.getWrappedString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        try {
            return (T) MethodInvoker.invoke(new PFObject(), PFObject.class,
                    PFObject.class,
                    new NSString("setInstance"), instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) new PFObject();

    }

        public static <T extends PFObject> T objectWithoutDataWithObjectId(Class<T> objectType, NSString objectId){
        ParseObject instance = null;
            try {
                instance = ParseObject.createWithoutData(ParseObject.class, objectId.getWrappedString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        try {
            return (T) MethodInvoker.invoke(new PFObject(), PFObject.class,
                    objectType,
                    new NSString("setInstance"), instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) new PFObject();
    }

    /**
     * Every exception gives false, with no alert and no printed output.
     */
    public static <T extends ParseObject> boolean pinAll(NSArray<T> objects) {
        try {
            ParseObject.pinAll(objects.getWrappedList());
            return true;
        } catch (Exception e) {

            return false;
        }
    }

    public static <T extends ParseObject> boolean pinAllError(NSArray<T> objects, NSError error) {
        try {
            ParseObject.pinAll(objects.getWrappedList());
            return true;
        } catch (ParseException e) {
            if (error != null) {
                // The same code 145 as deleteAllError, so the code alone does not tell a failed
                // pin from a failed delete.
                error.setCode(145);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    /**
     * Both catch clauses return false silently; a null name or objects throws a
     * NullPointerException inside the try, which is caught as well.
     */
    public static <T extends ParseObject> boolean unpinAllWithName(NSArray<T> objects, NSString name) {

        try {
            ParseObject.unpinAll(name.getWrappedString(),objects.getWrappedList
                    ());
            return true;
        } catch (ParseException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static <T extends ParseObject> boolean unpinAllWithNameError(NSArray<T> objects, NSString name, NSError error) {
        try {
            ParseObject.unpinAll(name.getWrappedString(),objects.getWrappedList
                    ());
            return true;
        } catch (ParseException e) {
            if (error != null) {
                error.setCode(145);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unpins from the default pin, while the WithName variants below unpin from the pin with the
     * given name.
     */
    public static <T extends ParseObject> Task<Void> unpinAllInBackground(NSArray<T> objects) {

        return ParseObject.unpinAllInBackground(objects.getWrappedList
                ());


    }
    public static <T extends ParseObject> void unpinAllInBackgroundBlock(NSArray<T> objects, DeleteCallback callback) {
        ParseObject.unpinAllInBackground(objects.getWrappedList
                (),callback);


    }

    /**
     * name selects the pin group that the objects are removed from.
     */
    public static <T extends ParseObject> Task<Void> unpinAllInBackgroundWithName(NSArray<T> objects, NSString name) {

        return ParseObject.unpinAllInBackground(name.getWrappedString(),
                objects.getWrappedList
                ());


    }

    public static <T extends ParseObject> void unpinAllInBackgroundWithNameBlock(NSArray<T> objects, NSString name,DeleteCallback callback) {

        ParseObject.unpinAllInBackground(name.getWrappedString(),
                objects.getWrappedList(),callback);


    }
    /**
     * Unpins every object from the default pin in one blocking call; a ParseException is printed,
     * optionally alerted and turned into false.
     */
    public static boolean unpinAllObjects() {
        try {
            ParseObject.unpinAll();
            return true;

        }catch (ParseException e) {
            e.printStackTrace();

            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }

    }

    public static Task<Void> unpinAllObjectsInBackground() {

        return ParseObject.unpinAllInBackground();

    }

    public static void unpinAllObjectsInBackgroundWithBlock(DeleteCallback callback) {
         ParseObject.unpinAllInBackground(callback);

    }

    public static Task<Void> unpinAllObjectsInBackgroundWithName(NSString
                                                                             name) {

        // A null name throws from getWrappedString before any background work starts.
        return ParseObject.unpinAllInBackground(name.getWrappedString());
    }

    public static void unpinAllObjectsInBackgroundWithNameBlock(NSString name,DeleteCallback callback) {
         ParseObject.unpinAllInBackground(name.getWrappedString(),callback);


    }

    /**
     * The objects pinned under the name are unpinned before it returns, and any exception
     * gives false.
     */
    public static boolean unpinAllObjectsWithName(NSString name) {
        try {
            ParseObject.unpinAll(name
                    .getWrappedString());
            return true;
        }catch(Exception e){
            return false;
        }

    }

    public static <T extends ParseObject> boolean unpinAllObjectsWithNameError(NSString
            name, NSError error) {
        try {
            ParseObject.unpinAll(name.getWrappedString());
            return true;
        } catch (ParseException e) {
            if (error != null) {
                // Code 141 is also the code that delete(NSError) sets.
                error.setCode(141);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Appends the object to the array stored under the key.
     */
    public void addObjectForKey(Object object, NSString key){
        // stored() unwraps an NSNumber first, and the single value goes through addAll, so it is
        // appended even if the array already holds an equal value.
        getInstance().addAll(key.getWrappedString(), Collections.singletonList(stored(object)));

    }

    public void addObjectsFromArrayForKey(NSArray<Object> objects, NSString key) {
        // Each element is converted by storedAll into a new list before the append, so the
        // caller's array is not changed.
        getInstance().addAll(key.getWrappedString(), storedAll(objects.getWrappedList()));

    }

    public void addUniqueObjectForKey(Object object, NSString key) {
        // Appends only when no equal value is already present; because an NSNumber is unwrapped
        // first, it is compared with the stored numbers.
        getInstance().addUnique(key.getWrappedString(), stored(object));

    }

    public void addUniqueObjectsFromArrayForKey(NSArray<Object> objects,
                                                NSString key) {
        getInstance().addAllUnique(key.getWrappedString(),
                storedAll(objects.getWrappedList()));

    }

    /**
     * The keys are copied into a new list and each one is wrapped in an NSString. Order follows
     * the iteration order of keySet(), and no keys gives an empty array.
     */
    public NSArray<NSString> allKeys() {
        NSArray<String> arrayOfKeys = new
                NSArray<String>(new ArrayList<String>(getInstance().keySet()));

        NSArray<NSString> list = new NSArray<NSString>();
        for(String keyName : arrayOfKeys) {
            list.getWrappedList().add(new NSString(keyName));
        }
        return list;
    }

    /**
     * Unlike delete(NSError), a failure here is only printed: no alert is shown even when
     * Parse.errorMessagesEnabled is set.
     */
    public boolean delete(){
        try {
            getInstance().delete();
            return true;

        }catch (ParseException e) {e.printStackTrace();return false;}
     }

    public boolean delete(NSError error){
        try {
            getInstance().delete();
            return true;

        }catch (ParseException e) {
            if (error != null) {
                error.setCode(141);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Delegates straight to the wrapped object, so an exception thrown while queuing the delete
     * reaches the caller.
     */
    public Task<Void> deleteEventually() {

            return getInstance().deleteEventually();

    }

    public Task<Void> deleteInBackground(){
        return getInstance().deleteInBackground();

    }

    /**
     * The outcome of the delete is reported only through callback.
     */
    public void deleteInBackgroundWithBlock(DeleteCallback callback){
        getInstance().deleteInBackground(callback);
    }

    /**
     * Updates the wrapped object's values in place from the server; a failure is swallowed after
     * printing and the optional alert, and fetch(NSError) reports it instead.
     */
    public void fetch(){
        try {
            getInstance().fetch();
        } catch (ParseException e) {
            e.printStackTrace();
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }//TODO: test without try catch
    }

    public void fetch(NSError error){
        try {
            getInstance().fetch();
        } catch (ParseException e) {
            e.printStackTrace();
            if (error != null) {
                // Code 140 is also used by fetchFromLocalDatastore(NSError) and pin(NSError).
                error.setCode(140);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }//TODO: test without try catch
    }

    /**
     * Reads the values from the local datastore instead of the server, with the same
     * swallow-and-alert handling as fetch().
     */
    public void fetchFromLocalDatastore(){
        try {
            getInstance().fetchFromLocalDatastore();
        } catch (ParseException e) {
            e.printStackTrace();
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }//TODO: test without try catch
    }

    public void fetchFromLocalDatastore(NSError error){
        try {
            getInstance().fetchFromLocalDatastore();
        } catch (ParseException e) {
            e.printStackTrace();
            if (error != null) {
                error.setCode(140);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }//TODO: test without try catch
    }

    /**
     * Returns the callback it registered, not a result: the fetched data appears on this PFObject
     * only later, when done runs.
     */
    public <T extends ParseObject> GetCallback<T> fetchFromLocalDatastoreInBackground(){
        GetCallback<T> callback = new GetCallback<T>() {
            @Override
            public void done(T object, ParseException e) {
                if (e != null) {
                    if (Parse.errorMessagesEnabled) {
                        QuickErrorAlertView.showQuickErrorAlertView(e);
                    }
                }
                // On success object is this PFObject's own ParseObject, filled from the local
                // datastore; a failed fetch leaves the instance as it was.
                if (e == null) setInstance(object);
            }
        };
        // The callback is registered on the current instance; since done replaces the instance,
        // reads made before it runs still see the old values.
        getInstance().fetchFromLocalDatastoreInBackground(callback);
        return callback;
    }

    /**
     * Unlike the variant above, the caller's callback is passed through unchanged and this method
     * never replaces the instance itself.
     */
    public <T extends ParseObject> void fetchFromLocalDatastoreInBackgroundWithBlock(GetCallback<T> callback){
        getInstance().fetchFromLocalDatastoreInBackground(callback);
    }

    /**
     * Returns this on success and null after a ParseException, so callers have to null-check the
     * result before chaining.
     */
    public <T extends ParseObject> PFObject fetchIfNeeded() {
        try {
            // Fetches only when this object's ParseObject has no data yet.
            ParseObject parseObject = getInstance().fetchIfNeeded();
            // The fetched object backs this PFObject, which is returned below.
            setInstance(parseObject);
            return this;
        } catch (ParseException e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            e.printStackTrace();
        }//TODO: test without try catch
        return null;
    }

    /**
     * Only an exception thrown while starting the fetch is caught and gives null; a failure of the
     * fetch itself is carried by the Task.
     */
    public <T extends ParseObject> Task<T> fetchIfNeededInBackground(){
        try {
            return getInstance().fetchIfNeededInBackground();
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            e.printStackTrace();
            return null;

        }

    }

   /**
    * The fetch result or error is delivered through callback; only a synchronous exception is
    * alerted and printed here.
    */
   public <T extends ParseObject> void fetchIfNeededInBackground(GetCallback<T> callback){
        try {
            getInstance().fetchIfNeededInBackground(callback);
        }catch(Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
                e.printStackTrace();

        }
    }

    /**
     * Returns null only when starting the fetch throws, otherwise the Task reports the outcome.
     */
    public <T extends ParseObject> Task<T> fetchInBackground(){
        try {

            return getInstance().fetchInBackground();


        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
             e.printStackTrace();
        }
        return null;

    }

    public <T extends ParseObject> void fetchInBackgroundWithBlock
            (GetCallback<T> callback){
        try {

             // Exceptions raised while registering the fetch are caught; the callback still
             // receives the result of a fetch that starts.
             getInstance().fetchInBackground(callback);



        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
             e.printStackTrace();
        }

    }

    /**
     * Any failure, such as a null key, is caught and reported, and the wrapped object is left
     * unchanged.
     */
    public void incrementKey(NSString key){
        try {
            getInstance().increment(key.getWrappedString());

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
             e.printStackTrace();
        }
    }

    /**
     * amount.getNumber() supplies the step, so an NSNumber wrapping -1 decrements the key by one;
     * a null key or amount throws inside the try and is only reported.
     */
    public void incrementKeyByAmount(NSString key, NSNumber amount){
        try {
            getInstance().increment(key.getWrappedString(), amount
                    .getNumber());

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
             e.printStackTrace();
        }
    }

    /**
     * Returns this unchanged.
     */
    @Override
    public Object init() {
        return this;
    }

    /**
     * Replaces any wrapped object, so values set before this call are lost; className must be
     * non-null.
     */
    public Object initWithClassName(NSString className){
        instance = ParseObject
                .create(className.getWrappedString());
        return this;
    }
    /**
     * Reflects this PFObject's own ParseObject.
     */
    public boolean isDirty() {
        return getInstance().isDirty();
    }

    /**
     * Checks one key only, where isDirty() covers the whole object.
     */
    public boolean isDirtyForKey(NSString key){
        return getInstance().isDirty(key.getWrappedString());
    }

    /**
     * Returns the stored value as it is: a number written through setObjectForKey comes back as
     * the Number it was stored as, not an NSNumber, and a key with no value gives null.
     */
    public Object objectForKey(NSString key){

        return  getInstance().get(key.getWrappedString());

    }

    /**
     * Same lookup as objectForKey, under the subscript-style name.
     */
    public Object objectForKeyedSubscript(NSString key){


        return  getInstance().get(key.getWrappedString());

    }
    /**
     * Reports whether this object's ParseObject holds its data.
     */
    public boolean isDataAvailable(){
        return getInstance().isDataAvailable();

    }

    /**
     * Every exception gives false, with no alert and no output, unlike pin(NSError).
     */
    public boolean pin(){

        try{
            getInstance().pin();
            return true;

        }catch(Exception e){
            return false;
        }
    }

    public boolean pin(NSError error){

        try{
            getInstance().pin();
            return true;

        }catch(ParseException e){
            if (error != null) {
                error.setCode(140);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    public Task<Void> pinInBackground(){
        return getInstance().pinInBackground();

    }
    /**
     * Exceptions thrown while starting the pin are alerted; the pin's own result goes to callback.
     */
    public void pinInBackgroundWithBlock(SaveCallback callback){
        try{
            getInstance().pinInBackground(callback);
        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * key names the pin group, not a field of the object; null is returned when starting the pin
     * throws.
     */
    public Task<Void> pinInBackgroundWithName(NSString key){
        try{
            return getInstance().pinInBackground(key.getWrappedString());
        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return null;
        }
    }

    public void pinInBackgroundWithNameBlock(NSString key,SaveCallback callback){
        try{
            getInstance().pinInBackground(key.getWrappedString(), callback);
        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * Only ParseException is caught, so a null key throws a NullPointerException out of this
     * method.
     */
    public boolean pinWithName(NSString key){

        try{
            getInstance().pin(key.getWrappedString());
            return true;

        }catch(ParseException e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    public boolean pinWithNameError(NSString key,NSError error){

        try{
            getInstance().pin(key.getWrappedString());
            return true;

        }catch(ParseException e){
            if (error != null) {
                // Code 139 is set for a failed named pin.
                error.setCode(139);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    /**
     * Same swallow-and-alert handling as fetch(): a failure leaves the caller with no signal.
     */
    public void refresh(){

        try{
            getInstance().refresh();
        }catch(ParseException e){
            e.printStackTrace();
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * Sets code 138 on failure but, unlike refresh(), prints no stack trace.
     */
    public void refresh(NSError error){

        try{
            getInstance().refresh();
        }catch(ParseException e){
            if (error != null) {
                error.setCode(138);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }
      /**
       * The refresh result goes to block; only a synchronous exception is alerted here.
       */
      public void refreshInBackgroundWithBlock(RefreshCallback block){

        try{
            getInstance().refreshInBackground(block);
        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * Wraps the wrapped object's relation for key in a PFRelation, or returns null when getting it
     * throws; T is not checked against the related objects.
     */
    public <T extends PFObject> PFRelation<T> relationForKey(NSString key){
        try{
        return new PFRelation<T>(getInstance().getRelation(key.getWrappedString()));

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
        return null;
    }

        /**
         * Same as relationForKey, under a differently cased name.
         */
        public <T extends PFObject> PFRelation<T> relationforKey(NSString key){
        try{
            return new PFRelation<T>(getInstance().getRelation
                    (key.getWrappedString()));

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
        return null;
    }

    /**
     * The object is removed from the array stored under the key.
     */
    public  <T extends PFObject> void removeObjectForKey(T object, NSString key){
        try{
            // The object is passed as given, without stored(), so it is matched against the
            // array's values exactly as provided.
            getInstance().removeAll(key.getWrappedString(), Collections.singletonList(object));

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }

    }

    /**
     * Removes the key and its value entirely, unlike the overload above, which takes one element
     * out of an array.
     */
    public  <T extends PFObject> void removeObjectForKey(NSString key){
        try{
            getInstance().remove(key.getWrappedString());

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }

    }

    public  <T extends PFObject> void removeObjectsInArrayForKey(NSArray<T> objects, NSString key){
         try{
            // Elements go through storedAll, so NSNumbers are matched against the plain numbers
            // that the add methods stored.
            getInstance().removeAll(key.getWrappedString(),storedAll(objects
            .getWrappedList()));

        } catch (Exception e) {
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }

    }
    /**
     * Blocks until the save finishes; only a ParseException gives false, and any other exception
     * propagates to the caller.
     */
    public <T extends PFObject> boolean save(){
        try{
            getInstance().save();
        }catch(ParseException e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
        return true;
    }

    public <T extends PFObject> boolean save(NSError error){
        try{
            getInstance().save();
            return true;
        }catch(ParseException e){
            if (error != null) {
                // Code 138 is the same code refresh(NSError) sets.
                error.setCode(138);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    /**
     * Queues the save to be sent later; null means queuing itself threw.
     */
    public Task<Void> saveEventually(){
        try{
            return getInstance().saveEventually();

        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return null;
        }
    }

    public void saveEventually(SaveCallback callback){
        try{
            getInstance().saveEventually(callback);

        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * null is returned only if starting the save throws; the save's own failure is carried by the
     * Task.
     */
    public Task<Void> saveInBackground(){
        try{
            return getInstance().saveInBackground();
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return null;
        }
    }

    public void saveInBackgroundWithBlock(SaveCallback callback){
        try{
            getInstance().saveInBackground(callback);
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * Puts the value as stored() gives it, so an NSNumber wrapping 5 is kept as the Number 5; any
     * exception, such as from a null key, is alerted and leaves the object unchanged.
     */
    public void setObjectForKey(Object object, NSString key){
        try{
            getInstance().put(key.getWrappedString(),stored(object));
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * The value kept in the Parse object: an NSNumber is stored as the number it wraps.
     */
    static Object stored(Object object){
        return object instanceof NSNumber ? ((NSNumber) object).getNumber() : object;
    }

    /**
     * The values kept in the Parse object for a list of values, each as stored() gives it.
     */
    static List<Object> storedAll(List<?> objects){
        // A new list on each call, so the caller's list is never altered, and an empty input gives
        // an empty list.
        List<Object> list = new ArrayList<Object>();
        for (Object object : objects)
            list.add(stored(object));
        return list;
    }

    /**
     * Same as setObjectForKey, under the subscript-style name.
     */
    public void setObjectForKeyedSubscript(Object object, NSString key){
        try{
            getInstance().put(key.getWrappedString(),stored(object));
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * Only a ParseException gives false; other exceptions propagate.
     */
    public boolean unpin(){
        try{
            getInstance().unpin();
            return true;
        }
        catch(ParseException e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    public boolean unpin(NSError error){
        try{
            getInstance().unpin();
            return true;
        }
        catch(ParseException e){
            if (error != null) {
                // Code 137 is set for a failed unpin from the default pin.
                error.setCode(137);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    public Task<Void> unpinInBackground(){
        try{
            return getInstance().unpinInBackground();
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return null;
        }
    }

    public void unpinInBackgroundWithBlock(DeleteCallback callback){
        try{
            getInstance().unpinInBackground(callback);
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * key names the pin group to unpin from; null is returned when starting the unpin throws.
     */
    public Task<Void> unpinInBackgroundWithName(NSString key){
        try{
            return getInstance().unpinInBackground(key.getWrappedString());

        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return null;
        }
    }
    public void unpinInBackgroundWithNameBlock(NSString key, DeleteCallback callback){
        try{
            getInstance().unpinInBackground(key.getWrappedString(), callback);
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
        }
    }

    /**
     * Catches every exception, including a NullPointerException from a null key, unlike
     * pinWithName, which catches only ParseException.
     */
    public boolean unpinWithName(NSString key){
        try{
            getInstance().unpin(key.getWrappedString());
            return true;
        }catch(Exception e){
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }

    public boolean unpinWithNameError(NSString key,NSError error){
        try{
            getInstance().unpin(key.getWrappedString());
            return true;
        }catch(Exception e){
            // Here error gets code 136 for any exception, not only a ParseException.
            if (error != null) {
                error.setCode(136);
                error.setDomain(new NSString("ParseException"));
            }
            if (Parse.errorMessagesEnabled) {
                QuickErrorAlertView.showQuickErrorAlertView(e);
            }
            return false;
        }
    }


}
