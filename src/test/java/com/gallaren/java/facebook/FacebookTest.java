package com.gallaren.java.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.facebook.Session;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSMutableDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    /** What a request handler heard. */
    private static class Answer implements FBRequestConnection.FBRequestConnectionBlock.FBRequestHandler {
        Object result;
        NSError error;

        public void perform(FBRequestConnection connection, Object result, NSError error) {
            this.result = result;
            this.error = error;
        }

        Object get(String key) {
            return ((NSDictionary<?, ?>) result).getWrappedDictionary().get(key);
        }
    }

    private static Answer run(FBRequest request) {
        Answer answer = new Answer();
        request.startWithCompletionHandler(answer);
        return answer;
    }

    @Before
    public void setUp() {
        GenericMainContext.sharedContext = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> user = new HashMap<String, String>();
        user.put("id", "42");
        user.put("name", "Ann Lee");
        user.put("first_name", "Ann");
        user.put("last_name", "Lee");
        user.put("link", "https://www.facebook.com/ann.lee");
        user.put("username", "ann.lee");
        user.put("birthday", "03/14/1990");
        Session.setStandInUser(user);
    }

    @Test
    public void loginButtonSignsInWithTheReadPermissionsAndTheDelegateGetsTheUser() {
        final FBGraphUser[] fetched = new FBGraphUser[1];
        FBLoginView view = new FBLoginView();
        view.initWithReadPermissions(new NSArray<String>(Arrays.asList("email", "user_birthday")));
        view.setDelegate(new FBLoginViewDelegate() {
            public void loginViewFetchedUserInfo(FBLoginView loginView, FBGraphUser user) {
                fetched[0] = user;
            }
            public void loginViewShowingLoggedInUser(FBLoginView loginView) {
            }
            public void loginViewShowingLoggedOutUser(FBLoginView loginView) {
            }
            public void loginView(FBLoginView loginView, NSError error) {
            }
        });
        assertSame(view.getLoginView(), view.getWrappedView());
        assertEquals(0xFF3B5998, ((GradientDrawable) view.getLoginView().getBackground()).getColor().getDefaultColor());

        view.getLoginView().performClick();

        assertEquals(Arrays.asList("email", "user_birthday"), Session.getActiveSession().getPermissions());
        FBGraphUser user = fetched[0];
        assertEquals("42", user.getId().getWrappedString());
        assertEquals("Ann Lee", user.getName().getWrappedString());
        assertEquals("Ann", user.getFirstName().getWrappedString());
        assertEquals("Lee", user.getLastName().getWrappedString());
        assertEquals("https://www.facebook.com/ann.lee", user.getLink().getWrappedString());
        assertEquals("ann.lee", user.getUsername().getWrappedString());
        assertEquals("03/14/1990", user.getBirthday().getWrappedString());
    }

    @Test
    public void shareDialogShowsTheLinkAndItsHandlerHearsThePost() {
        FBLinkShareParams params = new FBLinkShareParams();
        params.link = new NSURL(new NSString("https://example.com/story"));
        params.name = new NSString("Story");
        params.caption = new NSString("A caption");
        params.description = new NSString("A description");
        params.picture = new NSURL(new NSString("https://example.com/story.png"));
        final NSDictionary<?, ?>[] results = new NSDictionary<?, ?>[1];
        assertTrue(FBDialogs.canPresentShareDialogWithParams(params));

        FBDialogs.presentShareDialogWithParams(params, null, (call, r, error) -> results[0] = r);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Story", shadowOf(dialog).getTitle().toString());
        assertEquals("A caption\nA description\nhttps://example.com/story\nhttps://example.com/story.png",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, results[0].getWrappedDictionary().get("didComplete"));
        assertEquals("post", results[0].getWrappedDictionary().get("completionGesture"));

        // a link alone reports to its own handler, not to the one stored above
        final NSDictionary<?, ?>[] linkResults = new NSDictionary<?, ?>[1];
        FBDialogs.presentShareDialogWithLink(params.link, (call, r, error) -> linkResults[0] = r);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, linkResults[0].getWrappedDictionary().get("didComplete"));
    }

    @Test
    public void graphRequestsCarryTheirMethodAndParametersAndHandlersHearTheAnswer() {
        Session.openActiveSession(Collections.<String>emptyList());
        assertEquals("Ann Lee", run(FBRequest.requestForMe()).get("name"));

        // a POST stores the object, a GET of its id reads it back
        NSMutableDictionary<NSString, Object> parameters = new NSMutableDictionary<NSString, Object>();
        parameters.setObjectForKey(new NSString("hi"), new NSString("message"));
        Object id = run(FBRequest.requestWithGraphPath(new NSString("me/feed"), parameters, new NSString("POST"))).get("id");
        assertEquals("hi", run(FBRequest.requestForGraphPath(new NSString(id.toString()))).get("message"));

        UIImage photo = new UIImage();
        id = run(FBRequest.requestForUploadPhoto(photo)).get("id");
        assertSame(photo, run(FBRequest.requestForGraphPath(new NSString(id.toString()))).get("picture"));

        id = run(FBRequest.requestForPostStatusUpdate(new NSString("status"))).get("id");
        assertEquals(true, run(FBRequest.requestForDeleteObject(id)).get("success"));
        Answer gone = run(FBRequest.requestForGraphPath(new NSString(id.toString())));
        assertNull(gone.result);
        assertNotNull(gone.error);

        // without a user the login fails, and requests have no session to run on
        Session.setStandInUser(null);
        Session.openActiveSession(Collections.<String>emptyList());
        Answer closed = run(FBRequest.requestForMe());
        assertNull(closed.result);
        assertNotNull(closed.error);
    }
}
