/*
 * Keeps startSpan, the span that would give scale 1, in step with scale through the touch
 * callbacks. A startSpan of 0 marks that no pinch is running, and touchesMoved then does nothing.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.foundations.NSSet;

import unnamed.ContinuousGestureRecognizer;

/**
 * Recognizes a pinch of two touches: it begins once their distance has changed by more than 10
 * pixels and ends when fewer than two remain. The scale is the distance now over the distance
 * when the two touches came down.
 */
public class UIPinchGestureRecognizer extends ContinuousGestureRecognizer {
	private static final float SLOP = 10;
	private float startSpan, scale = 1;

	public UIPinchGestureRecognizer() {
		super();
	}

	public UIPinchGestureRecognizer(Context context) {
		super(context);
	}

	public float scale() {
		return scale;
	}

	@Override
	public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
		if (numberOfTouches() >= 2) {
			if (!inProgress()) {
				scale = 1;
			}
			// Dividing by the current scale lets a touch added mid-pinch keep the scale: scale 2
			// at a span of 300 gives startSpan 150.
			startSpan = span() / scale;
		}
	}

	@Override
	public void touchesMovedWithEvent(NSSet<?> touches, UIEvent event) {
		if (numberOfTouches() < 2 || startSpan == 0) {
			return;
		}
		float span = span();
		// With startSpan 100, a span of 108 does nothing yet, while 115 begins the pinch with
		// scale 1.15.
		if (!inProgress() && Math.abs(span - startSpan) <= SLOP) {
			return;
		}
		scale = span / startSpan;
		changeState(inProgress() ? UIGestureRecognizerState.UIGestureRecognizerStateChanged : UIGestureRecognizerState.UIGestureRecognizerStateBegan);
	}

	@Override
	public void touchesEndedWithEvent(NSSet<?> touches, UIEvent event) {
		if (numberOfTouches() < 2) {
			startSpan = 0;
			if (inProgress()) {
				changeState(UIGestureRecognizerState.UIGestureRecognizerStateEnded);
			} else if (numberOfTouches() == 0) {
				changeState(UIGestureRecognizerState.UIGestureRecognizerStateFailed);
			}
		} else {
			startSpan = span() / scale;
		}
	}

	@Override
	public void touchesCancelledWithEvent(NSSet<?> touches, UIEvent event) {
		startSpan = 0;
		changeState(inProgress() ? UIGestureRecognizerState.UIGestureRecognizerStateCancelled : UIGestureRecognizerState.UIGestureRecognizerStateFailed);
	}
}
