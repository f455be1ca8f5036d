/*
 * Tests how UIViewController presents and dismisses controllers through Android activities, and
 * how it reports its hierarchy, view, title and orientations. setUp makes a new activity the
 * shared context before each test. Tests that need the application's window build MainActivity
 * instead and take its root controller. A presentation is seen through the intent Robolectric
 * records as the next started activity, and a dismissal through whether the started activity is
 * finishing.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.gallaren.example.MainActivity;
import com.gallaren.example.ViewController;
import com.gallaren.example.ViewControllerActivity;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.ios.util.MyAppApplication;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UIViewControllerPresentationTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenericMainContext.setContext(activity);
    }

    @Test
    public void presentingStartsTheControllersActivityAndDismissingFinishesIt() {
        UIViewController presenter = new UIViewController(activity);
        ViewController shown = new ViewController();
        List<String> done = new ArrayList<String>();
        // Animated false shows up as the no-animation flag on the intent.
        presenter.presentViewControllerAnimatedCompletion(shown, false, state -> done.add("presented"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewControllerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertSame(shown, presenter.presentedViewController());
        assertSame(presenter, shown.presentingViewController());

        // A second, animated modal presentation starts another activity whose intent must have
        // that flag clear.
        presenter.presentModalViewControllerAnimated(shown, true);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
        assertSame(shown, presenter.modalViewController());

        // The started activity is built from the recorded intent, so the dismissing controller is
        // attached to it.
        Activity started = Robolectric.buildActivity(ViewControllerActivity.class, intent).setup().get();
        // Dismissing from a controller on the presented activity finishes that activity and runs
        // the completion. "presented" coming first shows the present completion had already run.
        new UIViewController(started).dismissViewControllerAnimatedCompletion(true, state -> done.add("dismissed"));
        assertTrue(started.isFinishing());
        assertEquals(List.of("presented", "dismissed"), done);
    }

    @Test
    public void thePresenterDismissesThePresentedActivityAndTheResumedOneIsTheContextAgain() {
        // Kept as a controller so the test can pause and resume this activity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UIViewController root = ((MyAppApplication) main.get().getApplication()).getWindow().rootViewController();
        UINavigationController nav = new UINavigationController();
        nav.initWithRootViewController(new ViewController());
        root.presentViewControllerAnimatedCompletion(nav, false, null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ViewControllerActivity.class.getName(), intent.getComponent().getClassName());
        assertSame(nav, root.presentedViewController());

        // Pausing main before the presented activity starts follows the order Android uses when a
        // new activity comes to the front.
        main.pause();
        Activity shown = Robolectric.buildActivity(ViewControllerActivity.class, intent).setup().get();
        // Here the root dismisses, and only the presented activity may finish.
        root.dismissViewControllerAnimatedCompletion(false, null);
        assertTrue(shown.isFinishing());
        assertFalse(main.get().isFinishing());
        main.resume();
        // On resume the shared context must point back to main.
        assertSame(main.get(), GenericMainContext.sharedContext);
    }

    @Test
    public void aDismissedModalControllerIsNoLongerTheModalOne() {
        UIViewController presenter = new UIViewController(activity);
        presenter.presentModalViewControllerAnimated(new ViewController(), false);
        presenter.dismissModalViewControllerAnimated(false);
        // A modal dismissal clears both the presented and the modal reference.
        assertNull(presenter.presentedViewController());
        assertNull(presenter.modalViewController());
    }

    @Test
    public void childrenKnowTheirParentAndTheNearestTabBarAndSplitControllers() {
        UITabBarController tabs = new UITabBarController();
        UISplitViewController split = new UISplitViewController();
        UIViewController child = new UIViewController();
        tabs.addChildViewController(split);
        split.addChildViewController(child);
        // Both lookups walk up from child: split is the direct parent and tabs sits above it.
        assertSame(split, child.parentViewController());
        assertSame(split, child.splitViewController());
        assertSame(tabs, child.tabBarController());
        assertEquals(List.of(child), split.childViewControllers().getWrappedList());

        // Removing the child clears its parent, so the tab bar found through it is gone too, and
        // split's list is left empty.
        child.removeFromParentViewController();
        assertNull(child.parentViewController());
        assertNull(child.tabBarController());
        assertEquals(0, split.childViewControllers().count());
    }

    @Test
    public void aControllerWithNoViewInitsForGlAndAViewSetCanBeClearedAgain() {
        UIViewController controller = new UIViewController(activity);
        // A GL init builds no view.
        controller.initWithGL();
        assertNull(controller.view());
        controller.setView(new UIView());
        // Clearing the view returns the controller to the not-loaded state.
        controller.setView(null);
        assertFalse(controller.isViewLoaded());
    }

    @Test
    @Config(qualifiers = "land")
    public void theTitleShowsOnTheActionBarAndOrientationsFollowTheActivity() {
        UIViewController controller = new UIViewController(activity);
        controller.setTitle(new NSString("Settings"));
        assertEquals("Settings", activity.getActionBar().getTitle());
        ActivityController<Activity> bare = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup so the activity is created with no action bar; the title
        // must still be stored on the controller.
        bare.get().setTheme(android.R.style.Theme_Material_NoActionBar);
        UIViewController plain = new UIViewController(bare.setup().get());
        plain.setTitle(new NSString("Plain"));
        assertEquals("Plain", plain.title().getWrappedString());

        assertEquals(UIApplication.UIInterfaceOrientation.UIInterfaceOrientationLandscapeRight, controller.interfaceOrientation());
        // With no orientation requested the mask is all but upside down; requesting portrait below
        // narrows it to portrait.
        assertEquals(UIApplication.UIInterfaceOrientationMask.UIInterfaceOrientationMaskAllButUpsideDown.getValue(),
                controller.supportedInterfaceOrientations());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertEquals(UIApplication.UIInterfaceOrientationMask.UIInterfaceOrientationMaskPortrait.getValue(),
                controller.supportedInterfaceOrientations());
    }

    @Test
    public void aModallyPresentedNavigationControllerDismissesItselfAndThePresenterForgetsIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UIViewController root = ((MyAppApplication) main.get().getApplication()).getWindow().rootViewController();
        UINavigationController nav = new UINavigationController();
        nav.initWithRootViewController(new ViewController());
        root.presentModalViewControllerAnimated(nav, false);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ViewControllerActivity.class.getName(), intent.getComponent().getClassName());
        assertSame(nav, root.presentedViewController());
        assertSame(nav, root.modalViewController());

        main.pause();
        Activity shown = Robolectric.buildActivity(ViewControllerActivity.class, intent).setup().get();
        // Here the presented controller dismisses itself instead of the root doing it.
        root.presentedViewController().dismissViewControllerAnimatedCompletion(false, null);
        assertTrue(shown.isFinishing());
        assertFalse(main.get().isFinishing());
        // The presenter's reference is cleared even though the presenter did not call dismiss.
        assertNull(root.presentedViewController());
    }
}
