/*
 * Tracks a drag through the touch callbacks, which must keep start, last and lastTime in step. A
 * finger coming down, or lifting while others stay, goes through moveTo. A move updates last and
 * the velocity and drives the state. The last finger lifting, or a cancel, finishes the gesture or
 * fails it.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSSet;

import unnamed.ContinuousGestureRecognizer;

/**
 * Recognizes a drag: it begins once the touches have moved more than 10 pixels, changes while
 * they move and ends when the last one lifts. The translation is how far the centroid of the
 * touches has moved since the drag started; a finger added or lifted does not make it jump.
 */
public class UIPanGestureRecognizer extends ContinuousGestureRecognizer {
	private static final float SLOP = 10;
	/** Where the centroid would be with no translation, and where it was last, in the view. */
	private CGPoint start = new CGPoint(), last = new CGPoint();
	private CGPoint velocity = new CGPoint();
	private long lastTime;

	public UIPanGestureRecognizer() {
		super();
	}

	public UIPanGestureRecognizer(Context context) {
		super(context);
	}

	/**
	 * The same in every view that is not scaled or rotated against the recognizer's own.
	 */
	public CGPoint translationInView(UIView view) {
		return new CGPoint(last.x - start.x, last.y - start.y);
	}

	/**
	 * Points per second, from the last two moves.
	 */
	public CGPoint velocityInView(UIView view) {
		return velocity;
	}

	@Override
	public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
		// A drag restarts only for the first finger of a gesture not yet in progress; a finger
		// added later shifts start instead.
		moveTo(locationInView(null), numberOfTouches() == 1 && !inProgress());
	}

	@Override
	public void touchesMovedWithEvent(NSSet<?> touches, UIEvent event) {
		CGPoint location = locationInView(null);
		// Dividing the event-time gap by 1000 gives seconds, and a zero gap keeps the old velocity
		// rather than dividing by zero. For example, 20 pixels over a gap of 40 is 0.04 s, which
		// is 500 per second.
		float seconds = (this.event.getEventTime() - lastTime) / 1000f;
		if (seconds > 0) {
			velocity = new CGPoint((location.x - last.x) / seconds, (location.y - last.y) / seconds);
		}
		last = location;
		lastTime = this.event.getEventTime();
		if (inProgress()) {
			changeState(UIGestureRecognizerState.UIGestureRecognizerStateChanged);
		} else if (Math.hypot(last.x - start.x, last.y - start.y) > SLOP) {
			changeState(UIGestureRecognizerState.UIGestureRecognizerStateBegan);
		}
	}

	@Override
	public void touchesEndedWithEvent(NSSet<?> touches, UIEvent event) {
		if (numberOfTouches() > 0) {
			moveTo(locationInView(null), false);
		} else {
			changeState(inProgress() ? UIGestureRecognizerState.UIGestureRecognizerStateEnded : UIGestureRecognizerState.UIGestureRecognizerStateFailed);
		}
	}

	@Override
	public void touchesCancelledWithEvent(NSSet<?> touches, UIEvent event) {
		changeState(inProgress() ? UIGestureRecognizerState.UIGestureRecognizerStateCancelled : UIGestureRecognizerState.UIGestureRecognizerStateFailed);
	}

	/**
	 * A new drag starts from the location; otherwise the translation so far is kept.
	 */
	private void moveTo(CGPoint location, boolean newDrag) {
		// Shifting start by the centroid's jump keeps the translation: start (0, 0) and last (30,
		// 0) with a jump to (50, 0) give start (20, 0), still a translation of 30.
		start = newDrag ? location : new CGPoint(start.x + location.x - last.x, start.y + location.y - last.y);
		last = location;
		lastTime = event.getEventTime();
		if (newDrag) {
			velocity = new CGPoint();
		}
	}
}
