/*
 * Records one pointer of a MotionEvent at construction: its position in screen pixels, its phase
 * from the event's action, and the event time in seconds. locationInView later subtracts a view's
 * on-screen origin, so the touch still answers after the event is gone. The no-argument
 * constructor leaves the position at zero and the phase null.
 */
package com.gallaren.java.uikit;

import android.view.MotionEvent;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSObject;

/**
 * A finger on the screen during a touch event: one pointer of an Android MotionEvent, kept in
 * screen pixels with the event's phase and time.
 */
public class UITouch extends NSObject {

	public enum UITouchPhase {
		UITouchPhaseBegan, UITouchPhaseMoved, UITouchPhaseStationary, UITouchPhaseEnded, UITouchPhaseCancelled;

		public int getValue() {
			return ordinal();
		}
	}

	private float screenX, screenY;
	private UITouchPhase phase;
	private double timestamp;

	public UITouch() {
	}

	/**
	 * The pointer at the index: it began or ended when the event's action is about it, and other
	 * pointers of a pointer down or up stand still.
	 */
	public UITouch(MotionEvent event, int pointerIndex) {
		// getX(pointerIndex) is relative to the receiving view, and getRawX() - getX() gives that
		// view's screen offset from the primary pointer. For example, 30 + (130 - 10) = 150.
		screenX = event.getX(pointerIndex) + event.getRawX() - event.getX();
		screenY = event.getY(pointerIndex) + event.getRawY() - event.getY();
		// The event time is in milliseconds, and dividing by 1000.0 keeps the fraction: 12345 ms
		// becomes 12.345 s.
		timestamp = event.getEventTime() / 1000.0;
		boolean acting = event.getActionIndex() == pointerIndex;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			phase = acting ? UITouchPhase.UITouchPhaseBegan : UITouchPhase.UITouchPhaseStationary;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			phase = acting ? UITouchPhase.UITouchPhaseEnded : UITouchPhase.UITouchPhaseStationary;
			break;
		case MotionEvent.ACTION_CANCEL:
			phase = UITouchPhase.UITouchPhaseCancelled;
			break;
		// ACTION_MOVE and any other action count as Moved.
		default:
			phase = UITouchPhase.UITouchPhaseMoved;
		}
	}

	/**
	 * Relative to the view's top left corner; in screen coordinates for a null view.
	 */
	public CGPoint locationInView(UIView view) {
		// The origin stays {0, 0} for a null view, so the screen position comes back unchanged.
		int[] origin = new int[2];
		if (view != null) {
			// The view must wrap an Android view.
			view.getWrappedView().getLocationOnScreen(origin);
		}
		return new CGPoint(screenX - origin[0], screenY - origin[1]);
	}

	public UITouchPhase phase() {
		return phase;
	}

	/**
	 * Seconds since boot, like the MotionEvent's time.
	 */
	public double timestamp() {
		return timestamp;
	}
}
