/*
 * Checks that views built in code become Android views with the right content and placement, and
 * how subviews move between parents and inherit tint. setUp makes a fresh activity the shared
 * context. CodeViewController builds its hierarchy in loadView. The first test installs it as a
 * window's root, makes the window visible and idles the looper before reading sizes and positions.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenericMainContext.setContext(activity);
    }

    /** A controller whose loadView builds its views in code. */
    public static class CodeViewController extends UIViewController {
        /**
         * Kept as fields so the test can reach the views loadView made.
         */
        UILabel label;
        UIImageView imageView;

        @Override
        public void loadView() {
            UIView root = new UIView();
            root.setBackgroundColor(UIColor.whiteColor());
            label = new UILabel();
            label.setText(new NSString("Hello"));
            label.setFrame(new CGRect(10, 20, 150, 40));
            imageView = new UIImageView();
            imageView.setImage(new UIImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            imageView.setFrame(new CGRect(10, 80, 8, 8));
            root.addSubview(label);
            root.addSubview(imageView);
            setView(root);
        }
    }

    @Test
    public void viewsBuiltInCodeShowInTheWindow() {
        CodeViewController controller = new CodeViewController();
        controller.init();
        UIWindow window = new UIWindow();
        window.initWithFrame(UIScreen.mainScreen().bounds());
        window.setRootViewController(controller);
        window.makeKeyAndVisible();
        // Idles the looper so layout has run before positions and sizes are read.
        shadowOf(Looper.getMainLooper()).idle();

        UIView root = controller.view();
        // Subviews keep the order in which they were added.
        assertArrayEquals(new Object[] { controller.label, controller.imageView },
                root.subviews().getWrappedList().toArray());
        assertEquals(Color.WHITE, ((ColorDrawable) root.getWrappedView().getBackground()).getColor());
        TextView text = (TextView) controller.label.getWrappedView();
        assertTrue(text.isShown());
        assertEquals("Hello", text.getText().toString());
        // The label frame (10, 20, 150, 40) must reach the Android view as left 10, top 20 and
        // width 150.
        assertEquals(10, text.getLeft());
        assertEquals(20, text.getTop());
        assertEquals(150, text.getWidth());
        ImageView image = (ImageView) controller.imageView.getWrappedView();
        assertTrue(image.isShown());
        // The image view must show the very bitmap the UIImage wraps.
        assertSame(controller.imageView.image().getWrappedImage(), ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void subviewsMoveBetweenParentsAndInheritTheTint() {
        UIView first = new UIView(), second = new UIView(), child = new UIView();
        first.setTintColor(UIColor.redColor());
        first.addSubview(child);
        // child has no tint of its own, so tintColor() reports the parent's red.
        assertEquals(Color.RED, child.tintColor().getWrappedColor());
        // Adding to second must take child out of first, both on the UIView side and in the
        // Android hierarchy.
        second.addSubview(child);
        assertEquals(0, first.subviews().count());
        assertSame(second.getWrappedView(), child.getWrappedView().getParent());
        // getTintColor returns only the view's own tint, which was never set, while tintColor()
        // above resolved through the parent.
        assertNull(child.getTintColor());

        // a view placed by something else than a UIView still leaves its parent
        UILabel label = new UILabel();
        activity.setContentView(label.getWrappedView());
        label.removeFromSuperview();
        assertNull(label.getWrappedView().getParent());
    }
}
