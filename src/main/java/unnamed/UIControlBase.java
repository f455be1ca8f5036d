/*
 * Turns Android touches on a control's view into UIKit control events and sends them to registered
 * target/action pairs. Each MotionEvent reaches controlTouchListener, which updates touchInside
 * and highlighted, drives the begin, continue, end and cancel tracking hooks, and calls
 * sendActionsForControlEvents with the matching event bit. That method picks pairs whose event
 * mask overlaps the requested mask and calls perform, which finds the action method on the target
 * by name through reflection. The enabled, selected and highlighted flags are mirrored onto the
 * Android view and then reported through controlStateChanged.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UIControl;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of UIControl: a view that sends control events to the target/action pairs added for them.
 * Android touches on the wrapped view become TouchDown, TouchUpInside (or TouchUpOutside) and
 * TouchCancel, and set the highlighted state while the finger is down. Value controls send
 * ValueChanged themselves.
 */
public class UIControlBase extends UIView {
	/**
	 * Kept in the order added, which is the order actions are sent; each target and action name
	 * appears at most once because adding the same pair again merges the masks.
	 */
	private final List<TargetAction> targetActions = new ArrayList<TargetAction>();
	private boolean enabled = true, selected, highlighted, tracking, touchInside;
	/** The event of the latest touch, which the value changes that touch makes hand on. */
	protected UIEvent touchEvent;

	/**
	 * Passes the touches on to the view's own handling (it returns false), so clicks, checks and
	 * seeks still happen.
	 */
	protected final View.OnTouchListener controlTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (!enabled) {
				return true; // a disabled control takes no touches, and its view does not follow them
			}
			// Also stored in touchEvent, so value changes made during this touch can pass the same
			// event on.
			UIEvent uiEvent = touchEvent = new UIEvent(event);
			// Takes one touch from the event's set; a gesture with several pointers is tracked
			// through that one touch only.
			UITouch touch = uiEvent.allTouches().getWrappedSet().iterator().next();
			// Bounds are checked in the view's own coordinates and exclude the right and bottom
			// edges: with a width of 100, x = 100 counts as outside.
			boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() < view.getWidth() && event.getY() < view.getHeight();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A touch that goes down is inside by definition, whatever the bounds test says.
				touchInside = true;
				setHighlighted(true);
				tracking = beginTrackingWithTouchWithEvent(touch, uiEvent);
				sendActionsForControlEvents(UIControl.UIControlEvents.UIControlEventTouchDown.getValue(), uiEvent);
				break;
			case MotionEvent.ACTION_MOVE:
				touchInside = inside;
				setHighlighted(inside);
				// Once a hook returns false the touch stays untracked until the next ACTION_DOWN.
				if (tracking) {
					tracking = continueTrackingWithTouchWithEvent(touch, uiEvent);
				}
				break;
			case MotionEvent.ACTION_UP:
				touchInside = inside;
				setHighlighted(false);
				if (tracking) {
					endTrackingWithTouchWithEvent(touch, uiEvent);
				}
				tracking = false;
				// The choice depends only on where the finger lifts: a touch that leaves and comes
				// back inside still sends TouchUpInside.
				sendActionsForControlEvents((inside ? UIControl.UIControlEvents.UIControlEventTouchUpInside
						: UIControl.UIControlEvents.UIControlEventTouchUpOutside).getValue(), uiEvent);
				break;
			case MotionEvent.ACTION_CANCEL:
				setHighlighted(false);
				if (tracking) {
					cancelTrackingWithEvent(uiEvent);
				}
				tracking = false;
				sendActionsForControlEvents(UIControl.UIControlEvents.UIControlEventTouchCancel.getValue(), uiEvent);
				break;
			}
			return false;
		}
	};

	public UIControlBase() {
		// Field initializers, the touch listener among them, run only after super(...) returns, so
		// every constructor attaches the listener here.
		super();
		trackTouchesOn(wrappedView);
	}

	public UIControlBase(int id) {
		super(id);
		trackTouchesOn(wrappedView);
	}

	public UIControlBase(Context context) {
		super(context);
		trackTouchesOn(wrappedView);
	}

	public UIControlBase(View view) {
		super(view);
		trackTouchesOn(wrappedView);
	}

	public UIControlBase(ViewGroup viewGroup) {
		super(viewGroup);
		trackTouchesOn(wrappedView);
	}

	public UIControlBase(UIView view) {
		super(view);
		trackTouchesOn(wrappedView);
	}

	public UIControlBase(CGRect frame) {
		super(frame);
		trackTouchesOn(wrappedView);
	}

	@Override
	public void setWrappedView(View wrappedView) {
		super.setWrappedView(wrappedView);
		// A replacement view gets the listener too; the previous view keeps whatever listener it
		// had.
		trackTouchesOn(wrappedView);
	}

	/**
	 * Turns the touches on this view (the wrapped view, or the part of it that takes the touches)
	 * into control events. The view is made clickable so that it gets the whole gesture.
	 */
	protected void trackTouchesOn(View view) {
		if (view != null) {
			view.setOnTouchListener(controlTouchListener);
			// Without clickable the view may not receive the moves and the lift after ACTION_DOWN.
			view.setClickable(true);
		}
	}

	/**
	 * Calls the action on the target with the control as sender. As in UIKit the action method may
	 * take (sender, event), (sender) or nothing. A target with no such method throws.
	 */
	public void sendActionToForEvent(SEL action, Object target, UIEvent event) {
		perform(action, target, this, event);
	}

	static void perform(SEL action, Object target, Object sender, UIEvent event) {
		// Searches from the target's own class up through its superclasses, so a subclass method
		// wins over an inherited one of the same name; within one class the methods come in no set
		// order.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				int count = method.getParameterTypes().length;
				// Methods with more than two parameters can never match, whatever their name.
				if (!method.getName().equals(action.getName()) || count > 2) {
					continue;
				}
				try {
					// Needed because getDeclaredMethods also returns private and protected
					// methods.
					method.setAccessible(true);
					// Cuts the argument list to the method's arity: 0 passes nothing, 1 passes the
					// sender, 2 passes the sender and the event.
					method.invoke(target, Arrays.copyOf(new Object[] { sender, event }, count));
					return;
				} catch (IllegalArgumentException e) {
					// parameters of other types: try the next method of that name
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					// An exception thrown by the action itself comes out unwrapped if it is a
					// RuntimeException and otherwise wrapped in one, so it is never mistaken for
					// an argument mismatch.
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				}
			}
		}
		throw new IllegalArgumentException("unrecognized selector " + action.getName() + " sent to " + target);
	}

	/**
	 * Sends the action of every pair added for any of the events in the mask, in the order added.
	 */
	public void sendActionsForControlEvents(int controlEvents) {
		sendActionsForControlEvents(controlEvents, null);
	}

	/**
	 * As above, handing the actions the event that caused the control events.
	 */
	protected void sendActionsForControlEvents(int controlEvents, UIEvent event) {
		// Iterates over a copy, so an action may add or remove pairs while the dispatch is
		// running.
		for (TargetAction pair : new ArrayList<TargetAction>(targetActions)) {
			// Any overlap is enough: a pair added for TouchDown and TouchUpInside fires for a mask
			// of TouchUpInside alone. Pairs with a null target are skipped.
			if ((pair.events & controlEvents) != 0 && pair.target != null) {
				sendActionToForEvent(pair.action, pair.target, event);
			}
		}
	}

	/**
	 * Adding a pair again adds the events to it.
	 */
	public void addTargetActionForControlEvents(Object target, SEL action, UIControl.UIControlEvents controlEvents) {
		for (TargetAction pair : targetActions) {
			// Pairs match on the same target object (identity, not equals) and the same selector
			// name.
			if (pair.target == target && pair.action.getName().equals(action.getName())) {
				pair.events |= controlEvents.getValue();
				return;
			}
		}
		targetActions.add(new TargetAction(target, action, controlEvents.getValue()));
	}

	/**
	 * A null target stands for every target and a null action for every action. A pair left with
	 * no events is removed.
	 */
	public void removeTargetActionForControlEvents(Object target, SEL action, int controlEvents) {
		for (TargetAction pair : new ArrayList<TargetAction>(targetActions)) {
			if ((target == null || pair.target == target) && (action == null || pair.action.getName().equals(action.getName()))) {
				// Clears only the given bits: a pair with mask 0b0011 keeps 0b0010 after removing
				// 0b0001, and is dropped when 0b0011 is removed.
				pair.events &= ~controlEvents;
				if (pair.events == 0) {
					targetActions.remove(pair);
				}
			}
		}
	}

	/**
	 * The selector names the target has for the event, or null if it has none.
	 */
	public NSArray<?> actionsForTargetForControlEvent(Object target, int controlEvent) {
		List<NSString> names = new ArrayList<NSString>();
		for (TargetAction pair : targetActions) {
			if (pair.target == target && (pair.events & controlEvent) != 0) {
				names.add(new NSString(pair.action.getName()));
			}
		}
		// Returns null rather than an empty array when nothing matches.
		return names.isEmpty() ? null : new NSArray<NSString>(names);
	}

	public NSSet<?> allTargets() {
		NSSet<Object> targets = new NSSet<Object>();
		for (TargetAction pair : targetActions) {
			// The set holds each target once, even if it has several actions.
			targets.getWrappedSet().add(pair.target);
		}
		return targets;
	}

	public int allControlEvents() {
		int events = 0;
		for (TargetAction pair : targetActions) {
			events |= pair.events;
		}
		return events;
	}

	/**
	 * The UIControlState flags: Highlighted 1, Disabled 2, Selected 4; 0 is Normal.
	 */
	public int state() {
		// Highlighted and selected gives 5; a disabled control in its normal state gives 2.
		return (highlighted ? 1 : 0) | (enabled ? 0 : 2) | (selected ? 4 : 0);
	}

	public int getState() {
		return state();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (getWrappedView() != null) {
			// Mirroring the flag onto the Android view also changes how that view draws and
			// responds.
			getWrappedView().setEnabled(enabled);
		}
		controlStateChanged();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		if (getWrappedView() != null) {
			getWrappedView().setSelected(selected);
		}
		controlStateChanged();
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	/**
	 * A highlighted control shows the Android pressed state.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		if (getWrappedView() != null) {
			getWrappedView().setPressed(highlighted);
		}
		controlStateChanged();
	}

	/**
	 * Called after the enabled, selected or highlighted state changed, for subclasses that show
	 * the state themselves.
	 */
	protected void controlStateChanged() {
	}

	public boolean isTouchInside() {
		return touchInside;
	}

	public boolean isTracking() {
		return tracking;
	}

	public Object contentHorizontalAlignment() {
		// Always centre; these alignments cannot be set.
		return UIControl.UIControlContentHorizontalAlignment.UIControlContentHorizontalAlignmentCenter;
	}

	public Object contentVerticalAlignment() {
		return UIControl.UIControlContentVerticalAlignment.UIControlContentVerticalAlignmentCenter;
	}

	/**
	 * The tracking hooks for subclasses: a touch goes on being tracked while they return true.
	 */
	public boolean beginTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
		// Returning false here stops the continue and end hooks for that touch, but TouchDown is
		// still sent.
		return true;
	}

	public boolean continueTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
		return true;
	}

	public void endTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
	}

	public void cancelTrackingWithEvent(UIEvent event) {
	}

	private static class TargetAction {
		final Object target;
		final SEL action;
		/**
		 * Not final: add and remove change the mask in place.
		 */
		int events;

		TargetAction(Object target, SEL action, int events) {
			this.target = target;
			this.action = action;
			this.events = events;
		}
	}
}
