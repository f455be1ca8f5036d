/*
 * Tests PFObject's wrapping of ParseObject: field edits, save, fetch and delete, error codes
 * written into NSError, pinning to the local datastore, fetch-if-needed, and the dictionary
 * factories. Before each test, setUpParse installs a MainActivity as the shared GenericMainContext
 * and then sets the application id, client key and local datastore. ParseServicesTest reuses
 * setUpParse and the s and array helpers. The background variants are checked for completing
 * before they return.
 */
package com.gallaren.java.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSNumber;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.parse.ParseException;
import com.parse.ParseObject;

@RunWith(RobolectricTestRunner.class)
public class PFObjectTest {

    static NSString s(String value) {
        return new NSString(value);
    }

    @SuppressWarnings("unchecked")
    static <T> NSArray<T> array(Object... values) {
        // The values are copied into an ArrayList so that the NSArray holds a resizable list; the
        // cast is unchecked because the varargs arrive as Object.
        return new NSArray<T>(new ArrayList<T>((java.util.List<T>) Arrays.asList(values)));
    }

    static void setUpParse() {
        // The shared context must be set before setApplicationIdClientKey, which takes it as the
        // SDK's context.
        GenericMainContext.setContext(Robolectric.buildActivity(com.gallaren.example.MainActivity.class).setup().get());
        Parse.setApplicationIdClientKey(s("app"), s("key"));
        Parse.enableLocalDatastore();
    }

    @Before
    public void setUp() {
        setUpParse();
    }

    @Test
    public void setupTakesTheSharedActivityAndKeepsTheLogLevel() {
        assertNull(Parse.context); // the SDK got GenericMainContext.sharedContext
        assertEquals("app", Parse.getApplicationId().getWrappedString());
        Parse.setLogLevel(Log.DEBUG);
        assertEquals(Log.DEBUG, Parse.logLevel());
    }

    @Test
    public void objectsKeepTheirOwnDataThroughSaveFetchAndDelete() throws Exception {
        PFObject a = PFObject.objectWithClassName(s("Score"));
        PFObject b = PFObject.objectWithClassName(s("Score"));
        a.setObjectForKey("ann", s("name"));
        b.setObjectForKey("bob", s("name"));
        // Trace: incrementing an unset key gives 1, and adding 4 makes 5. The tags go [x, y], then
        // addUnique y changes nothing, then removing x leaves [y]. That gives three keys: name,
        // points and tags.
        a.incrementKey(s("points"));
        a.incrementKeyByAmount(s("points"), new NSNumber(4));
        a.addObjectsFromArrayForKey(array("x", "y"), s("tags"));
        a.addUniqueObjectForKey("y", s("tags"));
        a.removeObjectsInArrayForKey((NSArray) array("x"), s("tags"));
        // Setting name on a did not change b, so the two objects keep separate data.
        assertEquals("bob", b.objectForKey(s("name")));
        assertTrue(a.isDirty());
        assertTrue(a.save());
        assertFalse(a.isDirty());

        // The id is assigned by the save and is the only link between a and copy.
        String id = a.getInstance().getObjectId();
        PFObject copy = PFObject.objectWithoutDataWithClassNameObjectId(PFObject.class, s("Score"), s(id));
        copy.fetch();
        assertEquals("ann", copy.objectForKey(s("name")));
        assertEquals(5, copy.objectForKey(s("points")));
        assertEquals(Arrays.asList("y"), copy.objectForKey(s("tags")));
        assertEquals(3, copy.allKeys().count());

        // gone from the server: the error variants fill the NSError, the alert only when enabled
        assertTrue(copy.delete());
        NSError error = new NSError();
        // Only the last setting counts: with the alert disabled the failed save shows no dialog,
        // and re-enabling it makes the fetch failure show one.
        Parse.errorMessagesEnabled(true);
        Parse.errorMessagesEnabled(false);
        // The object was deleted through copy, so the save fails and writes code 138; the fetch
        // that follows writes 140.
        assertFalse(a.save(error));
        assertEquals(138, error.code());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Parse.errorMessagesEnabled(true);
        a.fetch(error);
        assertEquals(140, error.code());
        // The alert's message names the missing object's id.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(id));
    }

    @Test
    public void pinsAndTheStaticAllVariants() throws Exception {
        PFObject a = PFObject.objectWithClassName(s("Card"));
        PFObject b = PFObject.objectWithClassName(s("Card"));
        a.setObjectForKey("red", s("colour"));
        // done starts with a non-null placeholder, so the null read next proves the callback ran
        // with no error before saveInBackgroundWithBlock returned.
        final ParseException[] done = {new ParseException(ParseException.OTHER_CAUSE, "not called")};
        a.saveInBackgroundWithBlock(e -> done[0] = e);
        assertNull(done[0]);
        assertTrue(b.saveInBackground().isCompleted());
        assertTrue(a.pin());

        PFObject local = PFObject.objectWithoutDataWithClassNameObjectId(PFObject.class, s("Card"),
                s(a.getInstance().getObjectId()));
        // The fetch reads only the pinned copy, which is how local gets a's colour without going
        // to the server.
        local.fetchFromLocalDatastore();
        assertEquals("red", local.objectForKey(s("colour")));

        NSError error = new NSError();
        // After unpinning everything the local fetch finds nothing and writes 140.
        assertTrue(PFObject.unpinAllObjects());
        local.fetchFromLocalDatastore(error);
        assertEquals(140, error.code());
        local.fetchFromLocalDatastoreInBackground(); // fails too, and keeps what the object holds
        assertEquals("red", local.objectForKey(s("colour")));

        NSArray<ParseObject> both = array(a.getInstance(), b.getInstance());
        // The static all-variants take raw ParseObject instances, not PFObjects.
        assertTrue(PFObject.pinAll(both));
        PFObject.deleteAllInBackgroundBlock(both, e -> done[0] = e);
        assertNull(done[0]);
        // Both objects were deleted, so fetching them writes 144.
        PFObject.fetchAllError(both, error);
        assertEquals(144, error.code());
    }

    @Test
    public void arrayEditsAndNumbersWorkOnTheValuesUnderTheKey() {
        PFObject hero = PFObject.objectWithClassName(s("Hero"));
        PFObject sword = PFObject.objectWithClassName(s("Item"));
        PFObject shield = PFObject.objectWithClassName(s("Item"));
        // Single-object add and remove edit the list under the key: [sword, shield] minus sword
        // leaves [shield].
        hero.addObjectForKey(sword, s("items"));
        hero.addObjectForKey(shield, s("items"));
        hero.removeObjectForKey(sword, s("items"));
        assertEquals(Arrays.asList(shield), hero.objectForKey(s("items")));
        // An NSNumber is stored as its plain value, so incrementing 2 reads back as the Integer 3;
        // the subscript setter behaves the same, taking 5 to 6.
        hero.setObjectForKey(new NSNumber(2), s("level"));
        hero.incrementKey(s("level"));
        assertEquals(3, hero.objectForKey(s("level")));
        hero.setObjectForKeyedSubscript(new NSNumber(5), s("mana"));
        hero.incrementKey(s("mana"));
        assertEquals(6, hero.objectForKey(s("mana")));
        // Trace: addUnique 5 gives [5]; addUnique [5, 7] adds only 7; removing 7 leaves [5].
        hero.addUniqueObjectForKey(new NSNumber(5), s("luck"));
        hero.addUniqueObjectsFromArrayForKey(array(new NSNumber(5), new NSNumber(7)), s("luck"));
        hero.removeObjectsInArrayForKey((NSArray) array(new NSNumber(7)), s("luck"));
        assertEquals(Arrays.asList(5), hero.objectForKey(s("luck")));
    }

    @Test
    public void fetchIfNeededFetchesOnlyObjectsWithoutData() throws Exception {
        PFObject score = PFObject.objectWithClassName(s("Best"));
        score.setObjectForKey(9999, s("score"));
        score.save();
        // The 7 stays local. fetchAllIfNeeded skips an object that already has data, so it is not
        // overwritten by the saved 9999.
        score.setObjectForKey(7, s("score"));
        PFObject.fetchAllIfNeeded(array(score.getInstance()));
        assertEquals(7, score.objectForKey(s("score")));

        PFObject gone = PFObject.objectWithoutDataWithClassNameObjectId(PFObject.class, s("Best"), s("none"));
        int[] calls = {0};
        // No object has the id "none", so each call fails, still calls the callback, and leaves
        // the object without data, which lets the next call try again.
        gone.fetchIfNeededInBackground((object, e) -> calls[0]++);
        gone.fetchIfNeededInBackground((object, e) -> calls[0]++);
        assertEquals(2, calls[0]);
        assertFalse(gone.isDataAvailable());
        // The class argument makes the factory return the GameScore subtype.
        GameScore copy = PFObject.objectWithoutDataWithClassNameObjectId(GameScore.class, s("Best"),
                s(score.getInstance().getObjectId()));
        // The first call loads the data, so the second finds it present; fetchIfNeeded returns the
        // object itself, holding the saved 9999.
        assertTrue(copy.fetchIfNeededInBackground().isCompleted());
        assertTrue(copy.fetchIfNeededInBackground().isCompleted());
        assertSame(copy, copy.fetchIfNeeded());
        assertEquals(9999, copy.objectForKey(s("score")));
    }

    @Test
    public void theDictionaryFactoriesSetTheDictionarysValuesOnANewObject() {
        // The NSDictionary constructor takes the value first and then the key, so name maps to
        // "ann".
        PFObject ann = PFObject.objectWithClassNameDictionary(s("Player"), new NSDictionary<NSString, Object>("ann", s("name")));
        // The Class overload also accepts Pet, which extends ParseObject directly rather than
        // PFObject.
        PFObject rex = PFObject.objectWithClassNameDictionary(Pet.class, s("Pet"),
                new NSDictionary<NSString, Object>(new NSNumber(3), s("age")));
        assertEquals("ann", ann.objectForKey(s("name")));
        assertNull(ann.objectForKey(s("age")));
        assertEquals(3, rex.objectForKey(s("age")));
    }

    public static class GameScore extends PFObject {
    }

    public static class Pet extends ParseObject {
    }
}
