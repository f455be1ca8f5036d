/*
 * Turns each Android MotionEvent that reaches onTouch into one UIKit-style touches call, and keeps
 * a copy of the event for later location and count queries. Subclasses react in those touches
 * calls and move the state with changeState. changeState checks the failure requirements and the
 * delegate before Began, performs every target, and resets after the gesture ends. touches,
 * touchArray, touchLocation, state and view are inherited fields that onTouch and changeState fill
 * in. The delegate decides at ACTION_DOWN whether a sequence is ignored, and that choice lasts
 * until the next down.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIGestureRecognizer;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the pan and pinch recognizers share: the target-action pairs, the Android touches of the
 * view turned into touchesBegan/Moved/Ended/Cancelled calls, touch locations, and the state
 * changes that tell the targets. Subclasses decide when the gesture begins, changes and ends.
 */
public abstract class ContinuousGestureRecognizer extends UIGestureRecognizer {
	/**
	 * Each entry is {target, SEL}. The same pair added twice is performed twice.
	 */
	private final List<Object[]> targets = new ArrayList<Object[]>();
	/**
	 * Read by both mayBegin and shouldRequireFailureOfGestureRecognizer.
	 */
	private final List<UIGestureRecognizer> mustFail = new ArrayList<UIGestureRecognizer>();
	/** A copy of the last touch event, in the coordinates of the recognizer's view. */
	protected MotionEvent event;
	/**
	 * Set once per sequence by the ACTION_DOWN delegate check, or by ignoreTouchForEvent. While it
	 * is set, onTouch returns false and keeps the old stored event.
	 */
	private boolean ignoring;

	public ContinuousGestureRecognizer() {
		super();
	}

	public ContinuousGestureRecognizer(Context context) {
		super(context);
	}

	@Override
	public UIGestureRecognizer initWithTargetAction(Object target, SEL action) {
		addTargetAction(target, action);
		return this;
	}

	@Override
	public void addTargetAction(Object target, SEL action) {
		targets.add(new Object[] { target, action });
	}

	/**
	 * A null target or action stands for any.
	 */
	@Override
	public void removeTargetAction(Object target, SEL action) {
		// Iterates over a copy, because matching pairs are removed from targets inside the loop.
		for (Object[] pair : new ArrayList<Object[]>(targets)) {
			// Targets are matched by identity and actions by selector name.
			if ((target == null || pair[0] == target) && (action == null || ((SEL) pair[1]).getName().equals(action.getName()))) {
				targets.remove(pair);
			}
		}
	}

	/**
	 * The touches still down in the current event (a finger being lifted no longer counts).
	 */
	@Override
	public long numberOfTouches() {
		if (event == null) {
			return 0;
		}
		int action = event.getActionMasked();
		// On an up event the pointer count still includes the finger being lifted. With two
		// fingers and one lifting, this gives 2 - 1 = 1.
		boolean lifting = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL;
		return event.getPointerCount() - (lifting ? 1 : 0);
	}

	/**
	 * The centroid of the touches still down, or where the last one was lifted.
	 */
	@Override
	public CGPoint locationInView(UIView targetView) {
		CGPoint sum = new CGPoint();
		// At least one point is read while an event exists. After the last finger lifts, the count
		// is 0, so the lifted touch's location is returned. With no event at all, the result is
		// the origin.
		long count = event != null ? Math.max(1, numberOfTouches()) : 0;
		for (int i = 0; i < count; i++) {
			CGPoint p = locationOfTouchInView(i, targetView);
			// Each point is divided before it is added. Points (10,0) and (30,20) give (5 + 15, 0
			// + 10) = (20,10).
			sum.x += p.x / count;
			sum.y += p.y / count;
		}
		return sum;
	}

	/**
	 * A null view means the recognizer's own view. A lifted touch is skipped unless it was the last.
	 */
	@Override
	public CGPoint locationOfTouchInView(long touchIndex, UIView targetView) {
		int index = (int) touchIndex;
		// Requires an event already stored by onTouch.
		int action = event.getActionMasked();
		// Touches at or after the lifted pointer move up one index, so the lifted pointer is
		// skipped. With three pointers and pointer 1 lifting, touch 1 reads pointer 2. The upper
		// bound keeps the index inside the event.
		if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) && index >= event.getActionIndex() && index + 1 < event.getPointerCount()) {
			index++;
		}
		CGPoint p = new CGPoint(event.getX(index), event.getY(index));
		// Converts through the two views' screen positions. A point (5,5) in a view at screen
		// (100,200), seen from a view at (80,150), becomes (25,55).
		if (targetView != null && targetView != view && targetView.getWrappedView() != null) {
			int[] from = new int[2], to = new int[2];
			view.getWrappedView().getLocationOnScreen(from);
			targetView.getWrappedView().getLocationOnScreen(to);
			p.x += from[0] - to[0];
			p.y += from[1] - to[1];
		}
		return p;
	}

	/**
	 * This recognizer cannot begin once the other one has recognized its gesture.
	 */
	@Override
	public void requireGestureRecognizerToFail(UIGestureRecognizer otherGestureRecognizer) {
		mustFail.add(otherGestureRecognizer);
	}

	@Override
	public void reset() {
		// Back to Possible, so the next touch sequence can begin a new gesture. The stored event
		// is kept.
		state = UIGestureRecognizerState.UIGestureRecognizerStatePossible;
	}

	/**
	 * The rest of the touch sequence is not looked at.
	 */
	@Override
	public void ignoreTouchForEvent(UITouch touch, UIEvent event) {
		ignoring = true;
	}

	@Override
	public boolean canBePreventedByGestureRecognizer(UIGestureRecognizer preventingGestureRecognizer) {
		return true;
	}

	@Override
	public boolean canPreventGestureRecognizer(UIGestureRecognizer preventedGestureRecognizer) {
		return true;
	}

	@Override
	public boolean shouldRequireFailureOfGestureRecognizer(UIGestureRecognizer otherGestureRecognizer) {
		// True only for recognizers passed to requireGestureRecognizerToFail.
		return mustFail.contains(otherGestureRecognizer);
	}

	@Override
	public boolean shouldBeRequiredToFailByGestureRecognizer(UIGestureRecognizer otherGestureRecognizer) {
		// Answered by the other recognizer's own shouldRequireFailureOfGestureRecognizer.
		return otherGestureRecognizer.shouldRequireFailureOfGestureRecognizer(this);
	}

	/**
	 * Takes the view's touches while enabled. A new sequence is first offered to the delegate.
	 */
	@Override
	public boolean onTouch(UIView v, MotionEvent motionEvent) {
		if (!isEnabled()) {
			return false;
		}
		int action = motionEvent.getActionMasked();
		// A down with the same event time as the stored down counts as the same touch. It is
		// claimed without being processed again.
		if (event != null && action == MotionEvent.ACTION_DOWN && event.getActionMasked() == action && event.getEventTime() == motionEvent.getEventTime()) {
			return true; // the same touch handed on twice (a scroll view looks at its content's touches too)
		}
		NSSet<UITouch> touches = new NSSet<UITouch>();
		// touchArray and touches are rebuilt for every event, one UITouch per pointer, even for an
		// event that is then ignored.
		touchArray = new UITouch[motionEvent.getPointerCount()];
		for (int i = 0; i < touchArray.length; i++) {
			touchArray[i] = new UITouch(motionEvent, i);
			touches.getWrappedSet().add(touchArray[i]);
		}
		this.touches = touches;
		if (action == MotionEvent.ACTION_DOWN) {
			// Only the first touch of a sequence is offered to the delegate. Its answer holds
			// until the next ACTION_DOWN.
			ignoring = delegate() != null && !delegate().gestureRecognizerShouldReceiveTouch((UIGestureRecognizer) this, touchArray[0]);
		}
		if (ignoring) {
			return false;
		}
		// The old copy goes back to the pool before it is replaced, because MotionEvent.obtain
		// takes its copies from that pool.
		if (event != null) {
			event.recycle();
		}
		event = MotionEvent.obtain(motionEvent);
		// A failed recognizer swallows the rest of its sequence, and becomes Possible again once
		// its last touch lifts.
		if (state == UIGestureRecognizerState.UIGestureRecognizerStateFailed) {
			if (numberOfTouches() == 0) {
				reset();
			}
			return true;
		}
		// Computed before the touches call, so subclasses read the centroid of this event.
		touchLocation = locationInView(null);
		UIEvent uiEvent = new UIEvent(event);
		// Any other action reaches no touches call, but is still claimed by returning true.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			touchesBeganWithEvent(touches, uiEvent);
			break;
		case MotionEvent.ACTION_MOVE:
			touchesMovedWithEvent(touches, uiEvent);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			touchesEndedWithEvent(touches, uiEvent);
			break;
		case MotionEvent.ACTION_CANCEL:
			touchesCancelledWithEvent(touches, uiEvent);
			break;
		}
		return true;
	}

	/**
	 * Disabling stops a gesture under way: the targets get Cancelled.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Only a gesture in Began or Changed is cancelled. A recognizer still in Possible just
		// stops receiving touches, because onTouch returns false while it is disabled.
		if (!enabled && inProgress()) {
			changeState(UIGestureRecognizerState.UIGestureRecognizerStateCancelled);
		}
	}

	/**
	 * True while the gesture is under way (Began or Changed).
	 */
	protected boolean inProgress() {
		return state == UIGestureRecognizerState.UIGestureRecognizerStateBegan || state == UIGestureRecognizerState.UIGestureRecognizerStateChanged;
	}

	/**
	 * Moves to the state and tells the targets, except for Failed. Began turns into Failed when
	 * the delegate refuses it or a recognizer this one waits for has recognized. Ended and
	 * Cancelled reset the recognizer to Possible afterwards; Failed does once no touch is left.
	 */
	protected void changeState(UIGestureRecognizerState newState) {
		// A subclass only ever asks for Began. Whether it becomes Failed instead is decided here.
		if (newState == UIGestureRecognizerState.UIGestureRecognizerStateBegan && !mayBegin()) {
			newState = UIGestureRecognizerState.UIGestureRecognizerStateFailed;
		}
		state = newState;
		if (newState != UIGestureRecognizerState.UIGestureRecognizerStateFailed) {
			// Iterates over a copy, so an action may add or remove targets. Each action gets the
			// recognizer as sender and no event.
			for (Object[] pair : new ArrayList<Object[]>(targets)) {
				UIControlBase.perform((SEL) pair[1], pair[0], this, null);
			}
		}
		// && binds tighter than ||, so the touch check applies to Failed only. A Failed recognizer
		// with touches still down stays Failed until onTouch sees none left.
		if (newState == UIGestureRecognizerState.UIGestureRecognizerStateEnded || newState == UIGestureRecognizerState.UIGestureRecognizerStateCancelled
				|| newState == UIGestureRecognizerState.UIGestureRecognizerStateFailed && numberOfTouches() == 0) {
			reset();
		}
	}

	private boolean mayBegin() {
		for (UIGestureRecognizer other : mustFail) {
			UIGestureRecognizerState s = other.state();
			// Any state other than Possible or Failed blocks beginning, including a Began or
			// Changed gesture still under way.
			if (s != UIGestureRecognizerState.UIGestureRecognizerStatePossible && s != UIGestureRecognizerState.UIGestureRecognizerStateFailed) {
				return false;
			}
		}
		return delegate() == null || delegate().gestureRecognizerShouldBegin((UIGestureRecognizer) this);
	}

	/**
	 * The distance between the first two touches still down, or 0 with fewer.
	 */
	protected float span() {
		// When one of two fingers is lifting, numberOfTouches is already 1, so the span drops to 0
		// on that event.
		if (numberOfTouches() < 2) {
			return 0;
		}
		CGPoint a = locationOfTouchInView(0, null), b = locationOfTouchInView(1, null);
		// Touches at (0,0) and (30,40) give 50.
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}
}
