package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UINavigationControllerTest {
    private Activity activity;
    private UINavigationController nav;

    private UIViewController controller(String title) {
        UIViewController controller = new UIViewController(activity);
        controller.setView(new UIView());
        controller.navigationItem().setTitle(new NSString(title));
        return controller;
    }

    /** The controller on top, whose view and navigation item title are the ones shown. */
    private void showsOnTop(UIViewController top, UIViewController... stack) {
        assertEquals(List.of(stack), nav.viewControllers().getWrappedList());
        assertSame(top, nav.topViewController());
        assertSame(top, nav.visibleViewController());
        assertSame(top.view().getWrappedView(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TextView title = (TextView) ((ViewGroup) activity.getActionBar().getCustomView()).getChildAt(0);
        assertEquals(top.navigationItem().title().getWrappedString(), title.getText().toString());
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
        assertThrows(RuntimeException.class, () -> nav.popViewControllerAnimated(false));

        nav.pushViewControllerAnimated(second, false);
        nav.pushViewControllerAnimated(third, true);
        showsOnTop(third, root, second, third);
        assertSame(third, nav.popViewControllerAnimated(false));
        showsOnTop(second, root, second);

        nav.pushViewControllerAnimated(third, false);
        assertEquals(List.of(second, third), nav.popToRootViewControllerAnimated(true).getWrappedList());
        showsOnTop(root, root);

        nav.pushViewControllerAnimated(second, true);
        nav.pushViewControllerAnimated(third, false);
        assertEquals(List.of(third), nav.popToViewControllerAnimated(second, false).getWrappedList());
        showsOnTop(second, root, second);

        nav.setViewControllers(new NSArray<UIViewController>(new ArrayList<UIViewController>(List.of(third, second))));
        assertEquals(List.of(third, second), nav.viewControllers().getWrappedList());
        assertSame(second, nav.topViewController());
    }
}
