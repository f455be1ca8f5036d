/*
 * Checks that a UIEvent built from an Android MotionEvent reports the touch type, a timestamp in
 * seconds, every pointer as a touch, and the touches that belong to one view along with their
 * phase and view-local location. A real child view is laid out first so that its screen origin is
 * known. A two-pointer event is then built at offsets from that origin, and the event is asked for
 * the touches of a UIView that wraps the child.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGPoint;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIEventTest {

    @Test
    public void eventFromAMotionEventGivesItsTouchesWhereTheyAre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View child = new View(activity);
        activity.setContentView(child, new ViewGroup.LayoutParams(100, 100));
        // Runs pending main-thread work, such as the layout pass, before the child's screen origin
        // is read, so the offsets below are measured from where the child was actually placed.
        shadowOf(Looper.getMainLooper()).idle();
        int[] origin = new int[2];
        child.getLocationOnScreen(origin);

        // a second finger comes down inside the child while the first rests outside it, so
        // only the second is the child's and it begins
        MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        // Pointer 0 is 150 px right of the origin, outside the 100 by 100 child. Pointer 1 at (5,
        // 7) is inside it.
        at[0].x = origin[0] + 150;
        at[0].y = origin[1] + 5;
        at[1].x = origin[0] + 5;
        at[1].y = origin[1] + 7;
        // The event time is 2500 ms. The action ORs pointer index 1 into ACTION_POINTER_DOWN, so
        // the second pointer is the one going down and the first is only resting.
        MotionEvent motion = MotionEvent.obtain(1000, 2500,
                MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        UIEvent event = new UIEvent(motion);

        assertEquals(UIEvent.UIEventType.UIEventTypeTouches, event.type());
        // The 2500 ms event time comes back as 2.5, so the timestamp is the millisecond time
        // divided by 1000.
        assertEquals(2.5, event.timestamp(), 1e-9);
        // Both pointers count in allTouches, even though only one of them lies inside the view.
        assertEquals(2, event.allTouches().getWrappedSet().size());

        UIView view = new UIView(child);
        Set<UITouch> inView = event.touchesForView(view).getWrappedSet();
        assertEquals(1, inView.size());
        UITouch touch = inView.iterator().next();
        assertEquals(UITouch.UITouchPhase.UITouchPhaseBegan, touch.phase());
        CGPoint point = touch.locationInView(view);
        // The location is the screen position less the child's origin: (origin + 5) - origin = 5,
        // and likewise 7 for y.
        assertEquals(5, point.x, 0);
        assertEquals(7, point.y, 0);
    }
}
