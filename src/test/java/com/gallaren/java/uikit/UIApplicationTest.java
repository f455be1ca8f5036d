/*
 * Launches a Robolectric activity that hands start-up to UIApplication.UIApplicationMain, naming
 * Delegate as the application delegate by class name. The delegate and the view controller record
 * each hook they receive in the static calls list, and each test compares that list with the
 * expected order. The first test also checks the launched view tree: the label sits in the
 * controller's layout, which sits in the window, which sits in the activity's content view. The
 * second test drives the activity through pause, stop, restart, resume and destroy and checks the
 * delegate's lifecycle hooks.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gallaren.example.AppDelegate;
import com.gallaren.example.R;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.ios.util.GenericCustomActivity;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UIApplicationTest {
    /**
     * Static because the delegate is named by class rather than passed in, so the test holds
     * neither the delegate nor the controller instance; it is shared by all tests and is emptied
     * before each one.
     */
    static final List<String> calls = new ArrayList<String>();

    public static class Launcher extends GenericCustomActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No launch arguments are passed; only the delegate's class name, wrapped in an
            // NSString, selects which delegate runs.
            UIApplication.UIApplicationMain(0, new char[0], null, new NSString(Delegate.class.getName()));
        }
    }

    /** Named like the example's controller, so it gets the example's layout. */
    public static class ViewController extends com.gallaren.example.ViewController {
        /**
         * Only viewDidLoad calls super, so the example controller's own loading still happens; the
         * other hooks only record their name.
         */
        @Override public void viewDidLoad() { super.viewDidLoad(); calls.add("viewDidLoad"); }
        @Override public void viewWillAppear(boolean animated) { calls.add("viewWillAppear"); }
        @Override public void viewWillLayoutSubviews() { calls.add("viewWillLayoutSubviews"); }
        @Override public void viewDidLayoutSubviews() { calls.add("viewDidLayoutSubviews"); }
        @Override public void viewDidAppear(boolean animated) { calls.add("viewDidAppear"); }
    }

    public static class Delegate extends AppDelegate {
        private void log(String call, UIApplication application) {
            // Appends a suffix when the hook gets an application other than sharedApplication(),
            // which makes the exact-list assertions fail in that case.
            calls.add(call + (application == UIApplication.sharedApplication() ? "" : " (not the shared application)"));
        }

        @Override
        public boolean applicationWillFinishLaunchingWithOptions(UIApplication application, NSDictionary options) {
            log("willFinishLaunching", application);
            return true;
        }

        @Override
        public boolean applicationDidFinishLaunchingWithOptions(UIApplication application, NSDictionary options) {
            log("didFinishLaunching", application);
            // The window and root controller are set up inside didFinishLaunching, so the view
            // hooks in the expected list come after the delegate's launch hooks.
            setWindow(new UIWindow().initWithFrame(UIScreen.mainScreen().bounds()));
            ViewController controller = new ViewController();
            controller.init();
            window().setRootViewController(controller);
            window().makeKeyAndVisible();
            return true;
        }

        @Override public void applicationDidBecomeActive(UIApplication a) { log("didBecomeActive", a); }
        @Override public void applicationWillResignActive(UIApplication a) { log("willResignActive", a); }
        @Override public void applicationDidEnterBackground(UIApplication a) { log("didEnterBackground", a); }
        @Override public void applicationWillEnterForeground(UIApplication a) { log("willEnterForeground", a); }
        @Override public void applicationWillTerminate(UIApplication a) { log("willTerminate", a); }
    }

    @Before
    public void clearCalls() {
        calls.clear();
    }

    private ActivityController<Launcher> launch() {
        // setup() runs the activity's creation and resume, and idling the main looper then runs
        // any work posted to it, such as layout passes, before the test asserts.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void launchShowsTheRootControllersLayoutAfterTheDelegateRan() {
        Launcher activity = launch().get();

        assertSame(activity, GenericMainContext.sharedContext);
        assertEquals(Arrays.asList("willFinishLaunching", "didFinishLaunching", "didBecomeActive", "viewDidLoad",
                "viewWillAppear", "viewWillLayoutSubviews", "viewDidLayoutSubviews", "viewDidAppear"), calls);
        UIApplication application = UIApplication.sharedApplication();
        UIWindow window = application.delegate().window();
        assertSame(window, application.keyWindow());
        // Exactly one window is expected, the one the delegate made key.
        assertEquals(1, application.windows().count());
        // the controller's layout is in the window, which is the activity's content
        TextView label = activity.findViewById(R.id.label);
        // Walks up from the label: the label's parent is the layout, the layout's parent is the
        // window's view, and that view's parent is the activity's content view.
        View layout = window.getRootViewController().getView().getWrappedView();
        assertSame(layout, label.getParent());
        assertSame(window.getWrappedView(), layout.getParent());
        assertSame(activity.findViewById(android.R.id.content), window.getWrappedView().getParent());
        assertTrue(label.isShown());
        assertEquals("Hello from ViewController", label.getText().toString());
        assertEquals(UIApplication.UIApplicationState.UIApplicationStateActive, application.applicationState());

        // a second layout pass does not run the hooks again
        layout.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // 8 is the length of the list checked above; a layout hook that ran again on this second
        // pass would make it larger.
        assertEquals(8, calls.size());
    }

    @Test
    public void theDelegateHearsPauseResumeStopAndDestroy() {
        ActivityController<Launcher> controller = launch();
        // Drops the launch hooks so that only the lifecycle hooks below are compared.
        calls.clear();

        controller.pause().stop().restart().resume().pause().stop().destroy();

        // Each pause gives willResignActive and each stop gives didEnterBackground; restart and
        // resume give willEnterForeground and didBecomeActive, and destroy gives willTerminate.
        assertEquals(Arrays.asList("willResignActive", "didEnterBackground", "willEnterForeground", "didBecomeActive",
                "willResignActive", "didEnterBackground", "willTerminate"), calls);
    }
}
