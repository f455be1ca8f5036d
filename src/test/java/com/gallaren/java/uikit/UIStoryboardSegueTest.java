/*
 * Tests UIStoryboardSegue and UIViewController's segue handling. Source records each shouldPerform
 * and prepare call. The first test uses those records to show which identifiers reach the
 * controller, which are refused, and that the accepted segue becomes the application window's
 * root. The second test builds a segue with a handler and checks that the handler only runs on
 * perform.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallaren.example.MainActivity;
import com.gallaren.example.R;
import com.gallaren.example.ViewController;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.ios.util.MyAppApplication;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIStoryboardSegueTest {

    /** Refuses the segue named "blocked" and notes what it is asked. */
    static class Source extends UIViewController {
        final List<String> calls = new ArrayList<String>();

        @Override
        public boolean shouldPerformSegueWithIdentifierSender(NSString identifier, Object sender) {
            calls.add("should " + identifier.getWrappedString());
            // Returning false for "blocked" is what keeps that segue from running.
            return !identifier.getWrappedString().equals("blocked");
        }

        @Override
        public void prepareForSegueSender(UIStoryboardSegue segue, Object sender) {
            calls.add("prepare " + segue.identifier().getWrappedString() + " " + sender);
        }
    }

    private static UIStoryboardSegue segue(String identifier, UIViewController source, UIViewController destination) {
        return new UIStoryboardSegue().initWithIdentifierSourceDestination(new NSString(identifier), source, destination);
    }

    @Test
    public void aPushSegueShowsItsDestinationInANewWindowHeldByTheApplication() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenericMainContext.setContext(activity);
        Source source = new Source();
        source.setView(new UIView());
        // The navigation controller is made only for its effect on source; no reference is kept.
        new UINavigationController(activity).initWithRootViewController(source);
        ViewController destination = new ViewController();
        source.setSegues(List.of(segue("blocked", source, new ViewController()), segue("Details", source, destination)));
        MyAppApplication application = (MyAppApplication) activity.getApplication();

        // An identifier with no matching segue is dropped before shouldPerform is asked, since the
        // expected calls begin with "should blocked".
        source.performSegueWithIdentifierSender(new NSString("unknown"), null);
        source.performSegueWithIdentifierSender(new NSString("blocked"), null);
        // The refused segue must not have created a window.
        assertNull(application.getWindow());
        // Lowercase "details" still matches the "Details" segue. shouldPerform sees the identifier
        // as asked, while prepare sees the segue's own identifier and the "button" sender, as the
        // expected list shows.
        source.performSegueWithIdentifierSender(new NSString("details"), "button");
        // Runs anything queued on the main looper before the window is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("should blocked", "should details", "prepare Details button"), source.calls);
        assertSame(destination, application.getWindow().getRootViewController());
        assertSame(application.getWindow().getWrappedView(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The label text comes from ViewController, showing the destination's view was loaded into
        // the activity.
        assertEquals("Hello from ViewController", ((TextView) activity.findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void aSegueRunsItsHandlerWhenPerformedNotWhenMade() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        UIViewController source = ((MyAppApplication) app.getApplication()).getWindow().rootViewController();
        List<String> runs = new ArrayList<String>();
        UIStoryboardSegue segue = UIStoryboardSegue.segueWithIdentifierSourceDestinationPerformHandler(
                new NSString("Next"), source, new ViewController(), () -> runs.add("performed"));
        // Making the segue must not run the handler.
        assertEquals(List.of(), runs);
        segue.perform();
        assertEquals(List.of("performed"), runs);
    }
}
