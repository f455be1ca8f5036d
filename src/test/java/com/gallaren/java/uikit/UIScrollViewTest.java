/*
 * Drives UIScrollView through simulated touches and through its setters, and checks the resulting
 * content offset, zoom and delegate calls. Each test gets a new instance. Its initializer builds a
 * 100 by 100 scroll view over 100 by 300 content and installs a proxy delegate that logs calls in
 * the shared list. drag sends one touch sequence and lets the main looper settle; y reads the
 * offset after checking that the Android view agrees with it.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.coregraphics.CGSize;
import com.gallaren.java.uikit.protocols.UIScrollViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIScrollViewTest {
    /**
     * Delegate method names with "scrollView" stripped, in call order, with consecutive repeats
     * collapsed.
     */
    private final List<String> calls = new ArrayList<String>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UIView zoomed = new UIView(activity);
    private UIScrollView scroll;
    private long time;

    {
        // Set before the scroll view is built, so its construction sees this activity as the
        // shared context.
        GenericMainContext.setContext(activity);
        scroll = new UIScrollView(new CGRect(0, 0, 100, 100));
        scroll.setContentSize(new CGSize(100, 300));
        scroll.setDelegate((UIScrollViewDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {UIScrollViewDelegate.class}, (proxy, method, args) -> {
                    // "viewForZoomingInScrollView" holds "ScrollView" with a capital S, so it
                    // keeps its full name and is matched below as the one call that returns the
                    // zoomed view; every other call gets null.
                    String name = method.getName().replace("scrollView", "");
                    if (calls.isEmpty() || !calls.get(calls.size() - 1).equals(name))
                        calls.add(name); // repeats once
                    return name.startsWith("viewForZooming") ? zoomed : null;
                }));
    }

    /** Drags from y0 to y1 (and sideways, which this content does not allow), then lets it settle. */
    private float drag(float y0, float y1) {
        // Traced for drag(90, 40): events at x 50, 60, 70, 80 and y 90, 65, 40, 40, each 100 ms
        // after the last; the final move and the release share the end point.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++)
            UIGestureRecognizerTest.touch(scroll.getWrappedView(), time += 100, actions[i], 50 + 10 * i, y0 + (y1 - y0) * Math.min(i, 2) / 2);
        // Runs queued animations for one second of simulated time so the offset read is the
        // settled one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return y();
    }

    private float y() {
        // The content is as wide as the frame, so the sideways part of every drag must leave the
        // horizontal scroll at zero.
        assertEquals(0, scroll.getWrappedView().getScrollX());
        assertEquals(Math.round(scroll.contentOffset().y), scroll.getWrappedView().getScrollY());
        return scroll.contentOffset().y;
    }

    @Test
    public void aDragScrollsTheContentAndSettlesInsideItOrOnAPage() {
        // Moving the finger up 50 points raises the offset from 0 to 50; the next drag, 80 points
        // down from 50, aims at -30.
        assertEquals(50, drag(90, 40), 0);
        assertEquals(0, drag(10, 90), 0); // bounces past the top, then settles back
        // Only the second drag, the one that overshot, is followed by a deceleration phase.
        assertEquals("[WillBeginDragging, DidScroll, WillEndDraggingWithVelocityTargetContentOffset, DidEndDraggingWillDecelerate,"
                + " WillBeginDragging, DidScroll, WillEndDraggingWithVelocityTargetContentOffset, DidEndDraggingWillDecelerate,"
                + " WillBeginDecelerating, DidScroll, DidEndDecelerating]", calls.toString());
        scroll.setBounces(false);
        // With bounces off, the same drag from 0 is held at the top instead of overshooting.
        assertEquals(0, drag(10, 90), 0);
        scroll.setPagingEnabled(true);
        assertEquals(100, drag(90, 30), 0); // 60 rounds to the next page
        scroll.setScrollEnabled(false);
        // With scrolling disabled the drag changes nothing and the offset stays on the page at
        // 100.
        assertEquals(100, drag(90, 30), 0);
    }

    @Test
    public void offsetsAndZoomSetInCodeStayInTheirLimits() {
        // 150 lies inside the 0 to 200 range that 300 points of content in a 100-point frame
        // allow.
        scroll.setContentOffsetAnimated(new CGPoint(0, 150), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(150, y(), 0);
        assertEquals("[DidScroll, DidEndScrollingAnimation]", calls.toString());
        // The rect ends at 290, so the smallest move that shows it puts the frame's bottom there:
        // 290 - 100 = 190.
        scroll.scrollRectToVisibleAnimated(new CGRect(0, 250, 10, 40), false);
        assertEquals(190, y(), 0);
        scroll.setContentInset(new UIEdgeInsets(20, 0, 0, 0));
        // A 20-point top inset lets the offset reach -20, which is as far as a rect above the
        // content can be brought in.
        scroll.scrollRectToVisibleAnimated(new CGRect(0, -50, 10, 10), false);
        assertEquals(-20, y(), 0);

        scroll.setMaximumZoomScale(2);
        // 3 is above the maximum of 2, so the scale is held at 2 and the content height doubles
        // from 300 to 600.
        scroll.setZoomScale(3);
        assertEquals(600, scroll.contentSize().height, 0);
        scroll.setMinimumZoomScale(0.5f);
        // Likewise 0.1 is raised to the 0.5 minimum, which the delegate's zoomed view shows as its
        // Android scale.
        scroll.setZoomScale(0.1f);
        assertEquals(0.5f, zoomed.getWrappedView().getScaleX(), 0);
        scroll.zoomToRectAnimated(new CGRect(0, 100, 50, 50), false); // fills the view at scale 2, centred
        assertEquals(2, scroll.zoomScale(), 0);
        // At scale 2 the rect's top edge at 100 lies at 200, and the 50-point rect fills the
        // 100-point frame exactly, so the offset is 200.
        assertEquals(200, y(), 0);
    }
}
