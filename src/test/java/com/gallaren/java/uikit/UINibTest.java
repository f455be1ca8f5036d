/*
 * Checks that UINib, UIViewController's nib init and UIStoryboard turn layout names into views and
 * controllers under Robolectric. setUp makes a fresh activity the shared context before each test.
 * The first test then gives its controller a different activity, so the assertions can tell which
 * activity receives the inflated layout. The second test instantiates one nib twice and asks a
 * storyboard for a controller by identifier.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.example.R;
import com.gallaren.example.ViewController;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UINibTest {

    @Before
    public void setUp() {
        // Runs before every test, so code that reads the shared context finds a live activity
        // rather than one left from an earlier test.
        GenericMainContext.setContext(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void initWithNibNameBundleShowsTheNibOnTheControllersOwnActivity() {
        Activity own = Robolectric.buildActivity(Activity.class).setup().get();
        UIViewController controller = new UIViewController(own);
        NSString nib = new NSString("ViewController");
        assertSame(controller, controller.initWithNibNameBundle(nib, null));
        assertSame(nib, controller.nibName());
        // The content frame holds the set content view as its first child, so this reads back what
        // the nib init placed there: on the controller's own activity, not the shared one.
        View content = ((ViewGroup) own.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(controller.view().getWrappedView(), content);
        assertNotNull(content.findViewById(R.id.label));

        // "…Controller" falls back to the name without it; other unknown names leave the view unset
        controller = new UIViewController(own);
        controller.initWithNibNameBundle(new NSString("Custom_ViewsController"), null);
        // Traced: "Custom_ViewsController" drops its suffix and is lowercased to "custom_views".
        assertEquals("custom_views", controller.getLayoutName());
        controller = new UIViewController(own);
        controller.initWithNibNameBundle(new NSString("Missing"), null);
        assertNull(controller.view());
    }

    @Test
    public void nibsInflateAFreshViewEachTimeAndStoryboardsMakeControllersByIdentifier() {
        UINib nib = UINib.nibWithNibNameBundle(new NSString("ViewController"), null);
        UIView first = (UIView) nib.instantiateWithOwnerOptions(new NSObject(), null).objectAtIndex(0);
        UIView second = (UIView) nib.instantiateWithOwnerOptions(new NSObject(), null).objectAtIndex(0);
        // Two distinct Android views are what let both be added under one parent below, giving a
        // count of 2.
        assertNotSame(first.getWrappedView(), second.getWrappedView());
        UIView parent = new UIView();
        parent.addSubview(first);
        parent.addSubview(second);
        assertEquals(2, parent.subviews().count());

        UIStoryboard storyboard = UIStoryboard.storyboardWithNameBundle(new NSString("Main"), null);
        UIViewController controller = storyboard.instantiateViewControllerWithIdentifier(new NSString("ViewController"));
        assertTrue(controller instanceof ViewController);
        // The controller keeps a link back to the storyboard that made it.
        assertSame(storyboard, controller.storyboard());
    }
}
