package com.gallaren.java.uikit;

import android.content.Context;
import android.view.MotionEvent;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.protocols.UIGestureRecognizerDelegate;

import unnamed.GestureRecognizerBase;

/**
 * An abstract class that defines the behavior of all gesture recognizers.
 * A gesture recognizer attaches to a single view—to which it must be assigned or added class—and whenever a touch event occurs for that view,
 * it gets first dibbs on those touch events and interprets them to determine whether they represent a particular gesture or not.
 * It is a superclass for concrete gesture recognizers.
 *
 * Subclassing UIGestureRecognizer:
 * Instances of UIGestureRecognizer are always in the Possible state when they begin to examine incoming multitouch sequences
 * (UITouch instances and their associated UIEvent object).
 * As the gesture being monitored continues, the gesture recognizer transitions to other states. If the recognizer recognizes its gesture,
 * it transitions to Recognized. If the gesture does not map to its gesture, it transitions to Failed.
 * In the continuous-gesture case, the gesture recognizer transitions to Began, then to Changed, and ultimately to Recognized
 * if it succeeds; otherwise, it transitions to Failed. No transition from a state other than Possible can occur in discrete gesture recognition.
 * To delay its transition to Began, UIGestureRecognizer delays sending messages to its target until after an event sequence is recognized.
 *
 * During tracking modification of the stateproperty of UIGestureRecognizer does
 * not occur in creating a subclass, as action messages originating from instances of UIGestureRecognizer only occur during touch handling,
 * before which any previous action messages are consumed.
 *
 * Subclasses of UIGestureRecognizer record target-action pairs for every call to addTarget:action: made to the receiver,
 * noting that a single action—one pass through the gesture sequence—may have multiple target-action pairs associated with it.
 * Concrete subclasses send those action messages to any target-action pairs recorded at the time of gesture recognition.
 * Note that action messages emanate from a subclass-defined gesture recognizer instance (in the role of sender of the message)
 * to a client object (its target), hence the following target-action method signature semantics:
 *
 * - (void)handleGesture:(UIGestureRecognizer *)gestureRecognizer; // according to the UIControl pattern
 * A gesture recognizer instance provides information about the current multitouch event hardware and software,
 * such as the location of a touch, using the above-mentioned access methods.
 */

public abstract class UIGestureRecognizer extends GestureRecognizerBase {
	/**
     * @abstract  A gesture recognizer must be in one of the following states:
     */
    public enum UIGestureRecognizerState {

        /**
         * @constant  UIGestureRecognizerStatePossible              The recognizer has not yet recognized its gesture, but may be evaluating touch events. This is the default state.
         */
        UIGestureRecognizerStatePossible,

        /**
         * @constant  UIGestureRecognizerStateBegan                 The recognizer has received touches recognized as the gesture. The action method will be called at the next turn of the run loop.

         */
        UIGestureRecognizerStateBegan,

        /**
         * @constant  UIGestureRecognizerStateChanged               The recognizer has received touches recognized as a change to the gesture. The action method will be called at the next turn of the run loop.
         */
        UIGestureRecognizerStateChanged,

        /**
         * @constant  UIGestureRecognizerStateEnded                 The recognizer has received touches recognized as the end of the gesture. The action method will be called at the next turn of the run loop and the recognizer will be reset to UIGestureRecognizerStatePossible.
         */
        UIGestureRecognizerStateEnded,

        /**
         * @constant  UIGestureRecognizerStateCancelled             The recognizer has received touches resulting in the cancellation of the gesture. The action method will be called at the next turn of the run loop. The recognizer will be reset to UIGestureRecognizerStatePossible.
         */
        UIGestureRecognizerStateCancelled,

        /**
         * @constant  UIGestureRecognizerStateFailed                The recognizer has received a touch sequence that can not be recognized as the gesture. The action method will not be called and the recognizer will be reset to UIGestureRecognizerStatePossible.
         */
        UIGestureRecognizerStateFailed,

        /**
         * @constant  UIGestureRecognizerStateRecognized The recognizer has recognized its gesture.
         */
        UIGestureRecognizerStateRecognized;

        /**
         * Gets the corresponding value
         */
        public int getValue() {
            // The value is the declaration position: Possible 0, Began 1, Changed 2, Ended 3,
            // Cancelled 4, Failed 5. Recognized is UIKit's alias of Ended, so it gives 3 too.
            return this == UIGestureRecognizerStateRecognized ? UIGestureRecognizerStateEnded.ordinal() : this.ordinal();
        }
    }

	/**
	 * Both constructors only forward to the superclass. Concrete subclasses still have to provide
	 * every abstract method below.
	 */
	public UIGestureRecognizer() {
		super();
	}

	public UIGestureRecognizer(Context context) {
		super(context);
	}

    /**
     * Initializes and returns a newly allocated gesture-recognizer object with a specified target and action.
     * Return Value An initialized subclass of UIGestureRecognizer. Minimal functionality for a gesture recognizer includes assigning a target-action pair,
     * so the subclass of UIGestureRecognizer may invoke the action when a gesture is recognized (the target and action may be nil).
     * Subclasses implement this initializer for this action to apply to a specific gesture-recognition subclass.
     * @param target The receiver of the action message.
     * @param action A selector identifying the action message.
     * @return The initialized gesture-recognizer object or nil if the object couldn’t be created.
     */
    public abstract UIGestureRecognizer initWithTargetAction(Object target, SEL action);

    /**
     * Adds a target-action pair to the gesture-recognizer object. In effect, target-action pairs are cumulative; doing so adds a target-action pair for action messages.
     * You can remove previously added target-action pairs with the corresponding removeTarget:action: method.
     * Discussion A target or an action is expected to be non-nil, although the action may be nil if a subclass overrides its response by “...”.
     * The action signature format is (handleGesture: sender:), which is the standard form for an action invoked by a control.
     * @param target The object to receive the action message.
     * @param action Selector identifying the action message.
     */
    public abstract void addTargetAction(Object target, SEL action);

    /**
     * Removes the specified target-action pair previously set for the gesture recognizer.
     * @param target The object receiving the action message previously specified with addTarget:action:.
     * @param action Selector identifying the action message previously specified with addTarget:action:.
     */
    public abstract void removeTargetAction(Object target, SEL action);

    /**
     * @discussion          Returns the location of the gesture in the coordinate system of this view.
     */
    public abstract CGPoint locationInView(UIView targetView);

    /**
     * @discussion          Returns the location of the touch at the given index in the coordinate system of the view.
     */
    public abstract CGPoint locationOfTouchInView(long touchIndex, UIView view);

    /**
     * Returned as a long to match the long touch index taken by locationOfTouchInView.
     */
    public abstract long numberOfTouches();

    /**
     * @abstract  A gesture recognizer must be in one of the following states:
     */
    public UIGestureRecognizerState state() {
		// State is held by the superclass. This class only reads it and never sets it.
		return super.state();
	}

    /**
     * @discussion          This method returns the view to which the gesture recognizer is attached. When the gesture recognizer is attached to a view,
     *                      the action method (or methods) specified with addTarget:action: receive messages from the gesture recognizer.
     */
    public UIView view() {
		// view() and getView() forward to two separate superclass methods. A subclass that
		// overrides one does not change what the other returns.
		return super.view();
	}

    /**
     * @discussion          This method returns the view to which the gesture recognizer is attached. When the gesture recognizer is attached to a view,
     *                      the action method (or methods) specified with addTarget:action: receive messages from the gesture recognizer.
     */
	public UIView getView() {
		return super.getView();
	}

	/**
	 * Only forwards the attachment to the superclass. Nothing here registers touch handling on the
	 * view.
	 */
	public void setView(UIView view) {
		super.setView(view);
	}

    /**
     * @discussion          This method can be used to disable a gesture recognizer temporarily while it is attached to a view instead of removing it. Disabling a
     *         			    gesture recognizer causes it to transition to the Failed state and to reset its state according to the description in isEnabled.
     *         				Changes to enabled cause an update to cancelsTouchesInView and delaysTouchesBegan:
     *         				If changes to enabled are set in an action method for a discrete gesture, they are deferred until the end of the current touch sequence.
     */
    public boolean isEnabled() {
		// isEnabled and setEnabled only forward. Whatever state change disabling causes happens in
		// the superclass, not here.
		return super.isEnabled();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

    /**
     * The cancelsTouchesInView, delaysTouchesBegan and delaysTouchesEnded flags are each stored
     * and read only through the superclass.
     */
    public boolean cancelsTouchesInView() {
		return super.cancelsTouchesInView();
	}

	public void setCancelsTouchesInView(boolean cancelsTouchesInView) {
		super.setCancelsTouchesInView(cancelsTouchesInView);
	}

	public boolean delaysTouchesBegan() {
		return super.delaysTouchesBegan();
	}

	public void setDelaysTouchesBegan(boolean delaysTouchesBegan) {
		super.setDelaysTouchesBegan(delaysTouchesBegan);
	}

	public boolean delaysTouchesEnded() {
		return super.delaysTouchesEnded();
	}

	public void setDelaysTouchesEnded(boolean delaysTouchesEnded) {
		super.setDelaysTouchesEnded(delaysTouchesEnded);
	}

    /**
     * @discussion          Makes this gesture recognizer wait until the other gesture recognizer has failed.
     *
     * @param  otherGestureRecognizer
     */
    public abstract void requireGestureRecognizerToFail(UIGestureRecognizer otherGestureRecognizer);

    /**
     * @discussion This method returns the delegate that receives messages about the state of the gesture recognizer.
     *
     */
    public UIGestureRecognizerDelegate delegate() {
		// The delegate is stored by the superclass. This class adds no null check on either the
		// getter or the setter.
		return super.delegate();
	}

	public void setDelegate(UIGestureRecognizerDelegate delegate) {
		super.setDelegate(delegate);
	}

    /**
     * @discussion          Called when touches begin.
     *
     * @param  touches A set of UITouch instances that represent a touch event sequence in UIInputPhaseBegan.
     * @param  event   The event to which the touches belong.
     */
    public abstract void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event);

    /**
     * @discussion          Called when touches move.
     */
    public abstract void touchesMovedWithEvent(NSSet<?> touches, UIEvent event);

    /**
     * @discussion          Called when touches end.
     */
    public abstract void touchesEndedWithEvent(NSSet<?> touches, UIEvent event);

    /**
     * @discussion          Called when touches are cancelled.
     */
    public abstract void touchesCancelledWithEvent(NSSet<?> touches, UIEvent event);

    /**
     * @discussion          Treat this method as @protected; subclasses should override but not call it directly.

     */
    public abstract void reset();

    /**
     * ignoreTouchForEvent and the two prevention hooks are abstract, so every concrete recognizer
     * must decide them itself. Nothing here supplies a default answer.
     */
    public abstract void ignoreTouchForEvent(UITouch touch, UIEvent event);

    public abstract boolean canBePreventedByGestureRecognizer(UIGestureRecognizer preventingGestureRecognizer);

    public abstract boolean canPreventGestureRecognizer(UIGestureRecognizer preventedGestureRecognizer);

    /**
     * @discussion A subclass can call this to determine how to handle the potential prevention of gestures based on failed gestures.
     *
     * @param  otherGestureRecognizer
     */
    public abstract boolean shouldRequireFailureOfGestureRecognizer(UIGestureRecognizer otherGestureRecognizer);

    /**
     * @discussion A subclass can call this to determine how to handle the dependency of gestures.
     *
     * @param  otherGestureRecognizer
     */
    public abstract boolean shouldBeRequiredToFailByGestureRecognizer(UIGestureRecognizer otherGestureRecognizer);

    /**
     * @discussion Listener for the onTouch Event from the view
     *
     * @param  view View for which the listened for touch events are executed
     * @param  motionEvent Motion event containing information about the different touch events
     */
    public abstract boolean onTouch(UIView view, MotionEvent motionEvent);

    /**
     * The Android context is kept by the superclass. These overrides only forward and add no
     * behavior of their own.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
    }
}
