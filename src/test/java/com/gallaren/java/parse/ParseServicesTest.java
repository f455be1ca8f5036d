/*
 * Each test starts from PFObjectTest's setup, so the shared activity and local datastore are in
 * place. Each test acts only through the PF wrappers and then checks what reached the server with
 * raw ParseQuery finds.
 */
package com.gallaren.java.parse;

import static com.gallaren.java.parse.PFObjectTest.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSNumber;
import com.gallaren.mapping.utils.GenericMainContext;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/** PFInstallation, PFPush, PFAnalytics and PFRelation (with the PFQuery they give) on the in-memory server. */
@RunWith(RobolectricTestRunner.class)
public class ParseServicesTest {

    @Before
    public void setUp() {
        PFObjectTest.setUpParse();
    }

    @Test
    public void currentInstallationIsSavedAndFoundByItsQuery() throws Exception {
        PFInstallation installation = PFInstallation.currentInstallation();
        installation.setObjectForKey("news", s("channel"));
        installation.setObjectForKey(new NSNumber(2), s("build"));
        NSData token = new NSData();
        token.setWrappedData(new byte[] {0x0f, (byte) 0xa0});
        installation.setDeviceTokenFromData(token);
        // No save call precedes this query, so the wrapper's setters alone put the installation on
        // the server.
        List<ParseInstallation> found = PFInstallation.query().getWrappedParseQuery().find();
        assertEquals(1, found.size());
        assertEquals("news", found.get(0).get("channel"));
        assertEquals(2, found.get(0).get("build"));
        assertEquals("android", found.get(0).get("deviceType"));
        // The token bytes are stored as lowercase hex, two digits per byte: 0x0f, 0xa0 gives
        // "0fa0".
        assertEquals("0fa0", found.get(0).get("deviceToken"));

        installation.setBadge(3);
        installation.setChannels(PFObjectTest.array("news", "sport"));
        // The string setter replaces the token set from data; the task below is already complete
        // on return, so the query sees the new values.
        installation.setDeviceToken(s("beef"));
        assertTrue(installation.saveInBackground().isCompleted());
        ParseInstallation saved = PFInstallation.query().getWrappedParseQuery().find().get(0);
        assertEquals(3, saved.get("badge"));
        assertEquals(Arrays.asList("news", "sport"), saved.get("channels"));
        assertEquals("beef", saved.get("deviceToken"));
    }

    @Test
    public void pushAndAppOpenAreRecorded() throws Exception {
        // The shared activity's intent supplies the action that the app-open record stores.
        GenericMainContext.sharedContext.setIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(PFPush.sendPushMessageToChannelInBackgroundWithMessage(s("news"), s("hello")).isCompleted());
        assertTrue(PFAnalytics.trackAppOpenedWithLaunchOptions(null).isCompleted());
        ParseObject push = ParseQuery.getQuery("_PushStatus").find().get(0);
        assertEquals("news", push.get("channel"));
        assertEquals("hello", push.get("message"));
        assertEquals(Intent.ACTION_MAIN, ParseQuery.getQuery("_AppOpened").find().get(0).get("action"));
    }

    @Test
    public void relationAddsAndRemovesItsArgumentAndItsQueryFindsThem() throws Exception {
        PFObject team = PFObject.objectWithClassName(s("Team"));
        PFObject ann = PFObject.objectWithClassName(s("Player"));
        PFObject bob = PFObject.objectWithClassName(s("Player"));
        // Both players are saved first, so they have object ids for the relation and its query to
        // refer to.
        ann.save();
        bob.save();
        PFRelation<PFObject> players = team.relationForKey(s("players"));
        players.addObject(ann);
        players.addObject(bob);
        // Adding ann and bob and then removing ann leaves only bob in the relation.
        players.removeObject(ann);
        List<ParseObject> found = players.query().getWrappedParseQuery().find();
        assertEquals(1, found.size());
        assertEquals(bob.getInstance().getObjectId(), found.get(0).getObjectId());
    }
}
