/*
 * Drives pan and pinch recognizers with synthetic Android touch events and records each call to
 * their target. A target method is named by SEL and appends the recognizer's state value and a
 * measurement to calls, so each test can compare the full sequence as one string. In that string,
 * state 1 is Began, 2 is Changed and 3 is Ended. Events go to the wrapped Android view with times
 * 100 ms apart, which makes velocities predictable. The tests cover slop, tapping, disabling,
 * delegate refusal, two-finger scale, and location once the last finger has lifted.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.protocols.UIGestureRecognizerDelegate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIGestureRecognizerTest {
    /**
     * A log of target and delegate calls, compared whole at the end of each test.
     */
    private final List<String> calls = new ArrayList<String>();
    private final UIView view = new UIView(Robolectric.buildActivity(Activity.class).setup().get());
    /**
     * The time of the last event. It grows by 100 ms per event.
     */
    private long time;

    /**
     * Target for pans: records the state and the x translation in the view.
     */
    void panned(UIPanGestureRecognizer pan) {
        calls.add(pan.state().getValue() + " " + pan.translationInView(view).x);
    }

    /**
     * Target that records the state and the location in the recognizer's own view.
     */
    void located(UIPanGestureRecognizer pan) {
        calls.add(pan.state().getValue() + " " + pan.locationInView(pan.view()).x + "," + pan.locationInView(pan.view()).y);
    }

    /**
     * Target for pinches: records the state and the scale.
     */
    void pinched(UIPinchGestureRecognizer pinch) {
        calls.add(pinch.state().getValue() + " " + pinch.scale());
    }

    /** Sends one touch event with a pointer at each (x, y) pair. */
    static void touch(View view, long time, int action, float... xy) {
        // Each pointer takes two floats, so the pointer count is half the argument count and
        // pointer i sits at xy[2i], xy[2i+1]. Pointer ids run from 0.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void touch(int action, float... xy) {
        // The time is advanced before use, so events fall 100 ms apart.
        touch(view.getWrappedView(), time += 100, action, xy);
    }

    @Test
    public void touchesMoveThePanThroughItsStatesAndTheTargetGetsEachOne() {
        UIPanGestureRecognizer pan = new UIPanGestureRecognizer();
        pan.initWithTargetAction(this, new SEL("panned"));
        pan.setView(view);
        assertTrue(pan.isEnabled());
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 15, 10); // within the slop
        // The first move past the slop begins the pan, with translation 40 - 10 = 30 from the down
        // point.
        touch(MotionEvent.ACTION_MOVE, 40, 20);
        touch(MotionEvent.ACTION_MOVE, 50, 30);
        // The last move covered 10 px in 100 ms, which is 100 px per second.
        assertEquals(100f, pan.velocityInView(view).x, 0.01); // px per second
        // Lifting ends the pan, and the translation stays at 40.
        touch(MotionEvent.ACTION_UP, 50, 30);
        touch(MotionEvent.ACTION_DOWN, 10, 10); // a tap never begins
        touch(MotionEvent.ACTION_UP, 12, 10);
        pan.setEnabled(false);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // A disabled recognizer gets no calls, and its state stays 0.
        touch(MotionEvent.ACTION_MOVE, 90, 10);
        assertEquals("[1 30.0, 2 40.0, 3 40.0]", calls.toString()); // Began, Changed, Ended
        assertEquals(0, pan.state().getValue());
    }

    @Test
    public void theDelegateMayRefuseAndTwoFingersPinch() {
        final boolean[] answers = {true, false};
        UIPanGestureRecognizer pan = new UIPanGestureRecognizer();
        pan.initWithTargetAction(this, new SEL("panned"));
        pan.setView(view);
        // The delegate is asked whether to receive each new touch and whether to begin once the
        // slop is passed. Both answers are logged.
        pan.setDelegate(new UIGestureRecognizerDelegate() {
            public boolean gestureRecognizerShouldReceiveTouch(UIGestureRecognizer g, UITouch touch) {
                calls.add("receive?");
                return answers[0];
            }

            public boolean gestureRecognizerShouldBegin(UIGestureRecognizer g) {
                calls.add("begin?");
                return answers[1];
            }
        });
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 60, 10); // refused: fails for the rest of the drag
        touch(MotionEvent.ACTION_MOVE, 70, 10);
        touch(MotionEvent.ACTION_UP, 70, 10);
        // From here on the pan declines new touches, so only the pinch acts. The pan is still
        // asked once on the next touch, which gives the third "receive?".
        answers[0] = false;
        UIPinchGestureRecognizer pinch = new UIPinchGestureRecognizer();
        pinch.initWithTargetAction(this, new SEL("pinched"));
        pinch.setView(view);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A second pointer goes down, 100 px from the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
        // The fingers move to 200 px apart, so the scale is 200 / 100 = 2.0 and the pinch begins.
        touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        // Lifting the second pointer ends the pinch, and the scale is reported as 2.0.
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 100, 300, 100);
        assertEquals("[receive?, begin?, receive?, 1 2.0, 3 2.0]", calls.toString());
    }

    @Test
    public void atEndedThePanIsWhereTheLastFingerWasLifted() {
        // The target sits in a window built by UIControlTest, and touches are sent through the
        // window rather than straight to the view.
        UIView root = UIControlTest.app(), target = new UIView(new CGRect(0, 0, 200, 200));
        View view = UIControlTest.inApp(root, target);
        UIPanGestureRecognizer pan = new UIPanGestureRecognizer();
        pan.initWithTargetAction(this, new SEL("located"));
        pan.setView(target);
        UIControlTest.touchWindow(view, MotionEvent.ACTION_DOWN, 10, 10);
        UIControlTest.touchWindow(view, MotionEvent.ACTION_MOVE, 60, 20);
        UIControlTest.touchWindow(view, MotionEvent.ACTION_UP, 70, 30);
        // The pan begins at (60, 20), the first point past the slop, and ends at (70, 30), where
        // the finger lifted, with no Changed call in between.
        assertEquals("[1 60.0,20.0, 3 70.0,30.0]", calls.toString());
    }
}
