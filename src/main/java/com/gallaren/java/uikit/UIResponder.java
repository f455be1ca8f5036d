/*
 * Each handler passes its event unchanged along the chain held in nextResponder. Subclasses
 * override the handlers they deal with, and where nextResponder is null the chain ends and the
 * event is dropped.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSSet;

/**
 * Base of the objects that handle events: views, view controllers and the application. As in
 * UIKit, an event that a responder does not handle itself goes on to its next responder (a view's
 * next responder is its controller).
 */
public class UIResponder extends NSObject {
	/**
	 * Null until setNextResponder is called, so the chain ends at this responder.
	 */
	private UIResponder nextResponder;

	public void setNextResponder(UIResponder nextResponder) {
		this.nextResponder = nextResponder;
	}

	/**
	 * A plain responder never becomes the first responder.
	 */
	public boolean isFirstResponder() {
		return false;
	}

	/**
	 * Forwarding the same touches and event objects lets the next responder see exactly what this
	 * one received.
	 */
	public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.touchesBeganWithEvent(touches, event);
		}
	}

	public void touchesMovedWithEvent(NSSet<UITouch> touches, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.touchesMovedWithEvent(touches, event);
		}
	}

	public void touchesEndedWithEvent(NSSet<UITouch> touches, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.touchesEndedWithEvent(touches, event);
		}
	}

	public void touchesCancelledWithEvent(NSSet<UITouch> touches, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.touchesCancelledWithEvent(touches, event);
		}
	}

	/**
	 * The motion handlers forward the subtype with the event, in the same way as the touch
	 * handlers.
	 */
	public void motionBeganWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.motionBeganWithEvent(motion, event);
		}
	}

	public void motionEndedWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.motionEndedWithEvent(motion, event);
		}
	}

	public void motionCancelledWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		if (nextResponder != null) {
			nextResponder.motionCancelledWithEvent(motion, event);
		}
	}

	public void remoteControlReceivedWithEvent(UIEvent event) {
		if (nextResponder != null) {
			nextResponder.remoteControlReceivedWithEvent(event);
		}
	}
}
