/*
 * Checks UINavigationController's stack operations and the lifecycle calls its controllers
 * receive. showsOnTop asserts at once the stack list, the top and visible controller, the view
 * shown in the activity's content, and the title in the action bar. Logged controllers append each
 * lifecycle call to one shared static list. shows runs pending main-thread work, compares that
 * list and clears it, so each group of calls is checked in order. The last two tests check that
 * navigationController() is set when viewWillAppear and viewWillDisappear are called.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.example.MainActivity;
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
public class UINavigationControllerTest {
    /**
     * Set by the test before showsOnTop is called. showsOnTop reads the activity's content view
     * and action bar.
     */
    private Activity activity;
    private UINavigationController nav;

    /**
     * A controller with a plain view and a title, so that showsOnTop can match both.
     */
    private UIViewController controller(String title) {
        UIViewController controller = new UIViewController(activity);
        controller.setView(new UIView());
        controller.setTitle(new NSString(title));
        return controller;
    }

    /** The controller on top, whose view and navigation item title are the ones shown. */
    private void showsOnTop(UIViewController top, UIViewController... stack) {
        assertEquals(List.of(stack), nav.viewControllers().getWrappedList());
        assertSame(top, nav.topViewController());
        assertSame(top, nav.visibleViewController());
        // The top controller's view is the first child of the content view, so only one screen's
        // view is shown.
        assertSame(top.view().getWrappedView(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The action bar's custom view holds the title as its first child.
        TextView title = (TextView) ((ViewGroup) activity.getActionBar().getCustomView()).getChildAt(0);
        assertEquals(top.title().getWrappedString(), title.getText().toString());
    }

    @Test
    public void pushAndPopFollowTheStackAndShowTheTopController() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenericMainContext.setContext(activity);
        UIViewController root = controller("Root"), second = controller("Second"), third = controller("Third");
        nav = new UINavigationController(activity);
        nav.initWithRootViewController(root);
        UIWindow window = new UIWindow();
        window.setRootViewController(nav);
        window.makeKeyAndVisible();
        assertEquals(List.of(root), nav.viewControllers().getWrappedList());
        assertSame(root, nav.topViewController());
        // Popping when only the root is on the stack throws.
        assertThrows(RuntimeException.class, () -> nav.popViewControllerAnimated(false));

        nav.pushViewControllerAnimated(second, false);
        nav.pushViewControllerAnimated(third, true);
        showsOnTop(third, root, second, third);
        assertSame(third, nav.popViewControllerAnimated(false));
        showsOnTop(second, root, second);

        nav.pushViewControllerAnimated(third, false);
        // popToRoot returns the removed controllers from bottom to top.
        assertEquals(List.of(second, third), nav.popToRootViewControllerAnimated(true).getWrappedList());
        showsOnTop(root, root);

        nav.pushViewControllerAnimated(second, true);
        nav.pushViewControllerAnimated(third, false);
        // popToViewController removes only the controllers above the one given.
        assertEquals(List.of(third), nav.popToViewControllerAnimated(second, false).getWrappedList());
        showsOnTop(second, root, second);

        // Replacing the stack makes the last element the top, and showsOnTop then finds its view
        // and title shown.
        nav.setViewControllers(new NSArray<UIViewController>(new ArrayList<UIViewController>(List.of(second, third))));
        showsOnTop(third, second, third);
    }

    /** Notes the lifecycle calls it gets, e.g. "B.viewWillAppear(false)". */
    static class Logged extends UIViewController {
        /**
         * Static, so every instance logs to one list. It has to be cleared after each use, or the
         * next test would start with leftover calls.
         */
        static final List<String> calls = new ArrayList<String>();
        final String name;

        Logged(String name) {
            this.name = name;
        }

        @Override
        public void loadView() {
            setView(new UIView());
        }

        @Override
        public void viewDidLoad() {
            calls.add(name + ".viewDidLoad");
        }

        @Override
        public void viewWillAppear(boolean animated) {
            calls.add(name + ".viewWillAppear(" + animated + ")");
        }

        @Override
        public void viewDidAppear(boolean animated) {
            calls.add(name + ".viewDidAppear(" + animated + ")");
        }

        @Override
        public void viewWillDisappear(boolean animated) {
            calls.add(name + ".viewWillDisappear(" + animated + ")");
        }

        @Override
        public void viewDidDisappear(boolean animated) {
            calls.add(name + ".viewDidDisappear(" + animated + ")");
        }
    }

    /**
     * Idles the main looper before comparing, so that calls posted for later are included. Clears
     * the log afterwards.
     */
    private static void shows(String... calls) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(calls), Logged.calls);
        Logged.calls.clear();
    }

    @Test
    public void controllersGetViewDidLoadOnceAndTheAppearanceCallsEachTimeTheyComeAndGo() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        UIWindow window = ((MyAppApplication) app.getApplication()).getWindow();
        Logged a = new Logged("A"), b = new Logged("B"), c = new Logged("C");
        assertFalse(a.isViewLoaded());
        // init loads the view at once. The log, however, records viewDidLoad only when the
        // controller is first shown, and once per controller.
        a.init();
        b.init();
        assertTrue(a.isViewLoaded());
        c.setView(new UIView());
        window.setRootViewController(c);
        UINavigationController nav = new UINavigationController();
        nav.initWithRootViewController(a);
        window.setRootViewController(nav);
        // Replacing root C makes C disappear first. A then loads and appears, with animated true.
        shows("C.viewWillDisappear(false)", "C.viewDidDisappear(false)", "A.viewDidLoad", "A.viewWillAppear(true)", "A.viewDidAppear(true)");

        nav.pushViewControllerAnimated(b, false);
        shows("A.viewWillDisappear(false)", "A.viewDidDisappear(false)", "B.viewDidLoad", "B.viewWillAppear(true)", "B.viewDidAppear(true)");
        // A pushed-over controller still has its navigation controller.
        assertSame(nav, a.navigationController());
        nav.popViewControllerAnimated(true);
        // B's slide out ends with no further calls to A.
        b.view().getWrappedView().getAnimation().getTransformation(SystemClock.uptimeMillis() + 400, new Transformation());
        shows("B.viewWillDisappear(true)", "A.viewWillAppear(true)", "B.viewDidDisappear(true)", "A.viewDidAppear(true)");
        nav.pushViewControllerAnimated(b, false);
        // On a later push without animation the calls interleave, and every call reports false.
        shows("A.viewWillDisappear(false)", "B.viewWillAppear(false)", "A.viewDidDisappear(false)", "B.viewDidAppear(false)");

        // A controller loaded from a nib name is loaded and appears on its own, without a push.
        new Logged("N").initWithNibNameBundle(new NSString("ViewController"), null);
        shows("N.viewDidLoad", "N.viewWillAppear(true)", "N.viewDidAppear(true)");
    }

    @Test
    public void aPoppedControllerPushedAgainHasItsNavigationControllerInViewWillAppear() {
        Robolectric.buildActivity(MainActivity.class).setup();
        UIViewController a = new Logged("A"), b = new Logged("B") {
            @Override
            public void viewWillAppear(boolean animated) {
                // This override dereferences navigationController(), so re-pushing must set it
                // before viewWillAppear. Otherwise this line would throw NullPointerException.
                navigationController().setNavigationBarHiddenAnimated(false, animated);
            }
        };
        a.init();
        b.init();
        UINavigationController nav = new UINavigationController();
        nav.initWithRootViewController(a);
        nav.pushViewControllerAnimated(b, false);
        // Runs B's first appearance to completion before the pop.
        shadowOf(Looper.getMainLooper()).idle(); // B's first appearance is over
        nav.popViewControllerAnimated(false);
        nav.pushViewControllerAnimated(b, false);
        assertEquals(List.of(a, b), nav.viewControllers().getWrappedList());
        assertSame(nav, b.navigationController());
        // Clears the shared log so that the next test starts empty.
        Logged.calls.clear();
    }

    @Test
    public void aPoppedControllerKeepsItsNavigationControllerUntilItHasDisappearedAndTheOneBelowShows() {
        Robolectric.buildActivity(MainActivity.class).setup();
        UIViewController a = new Logged("A"), b = new Logged("B") {
            @Override
            public void viewWillDisappear(boolean animated) {
                // Dereferences navigationController() during the pop, so the controller must keep
                // it until viewWillDisappear has run.
                navigationController().setNavigationBarHiddenAnimated(false, animated);
            }
        };
        a.init();
        b.init();
        UINavigationController nav = new UINavigationController();
        nav.initWithRootViewController(a);
        nav.pushViewControllerAnimated(b, true);
        // The slide out of A's view runs to its end, as on a frame past its 400 ms.
        a.view().getWrappedView().getAnimation().getTransformation(SystemClock.uptimeMillis() + 400, new Transformation());
        nav.popViewControllerAnimated(false);
        assertEquals(List.of(a), nav.viewControllers().getWrappedList());
        // After the pop, A's view is visible again, and B no longer has a navigation controller.
        assertEquals(View.VISIBLE, a.view().getWrappedView().getVisibility());
        assertNull(b.navigationController());
        Logged.calls.clear();
    }
}
