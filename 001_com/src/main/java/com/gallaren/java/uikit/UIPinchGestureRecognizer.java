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
	private float startSpan, scale = 1, velocity, lastScale = 1;
	private long lastTime;

	public UIPinchGestureRecognizer() {
		super();
	}

	public UIPinchGestureRecognizer(Context context) {
		super(context);
	}

	public float scale() {
		return scale;
	}

	/**
	 * Later changes go on from this scale.
	 */
	public void setScale(float scale) {
		this.scale = scale;
		if (numberOfTouches() >= 2) {
			startSpan = span() / scale;
		}
	}

	/**
	 * Scale change per second, from the last two moves.
	 */
	public float velocity() {
		return velocity;
	}

	@Override
	public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
		if (numberOfTouches() >= 2) {
			if (!inProgress()) {
				scale = 1;
				velocity = 0;
			}
			startSpan = span() / scale;
			lastScale = scale;
			lastTime = this.event.getEventTime();
		}
	}

	@Override
	public void touchesMovedWithEvent(NSSet<?> touches, UIEvent event) {
		if (numberOfTouches() < 2 || startSpan == 0) {
			return;
		}
		float span = span();
		if (!inProgress() && Math.abs(span - startSpan) <= SLOP) {
			return;
		}
		scale = span / startSpan;
		float seconds = (this.event.getEventTime() - lastTime) / 1000f;
		if (seconds > 0) {
			velocity = (scale - lastScale) / seconds;
		}
		lastScale = scale;
		lastTime = this.event.getEventTime();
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
