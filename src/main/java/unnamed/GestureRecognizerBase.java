/*
 * Holds the state that every gesture recognizer shares, and carries Android touch events to it.
 * setView registers the recognizer with a per-view TouchDispatcher, which is installed as the
 * touch listener of the Android view inside the UIView. That dispatcher hands each MotionEvent to
 * the abstract onTouch of every recognizer registered on that view. The dispatcher table is static
 * and shared by all recognizers. The target, action, state, flags and delegate are plain fields
 * that subclasses read and write.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIGestureRecognizer;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.protocols.UIGestureRecognizerDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared state for a gesture recognizer: the view, the target and action, the touches and the
 * behaviour flags. Subclasses supply touch handling, target management and failure relationships.
 */
public abstract class GestureRecognizerBase extends NSObject
{

	protected Context	mContext;

	public abstract UIGestureRecognizer initWithTargetAction(Object target, SEL action);

	/**
	 * Starts as an empty array, not null, so it can be iterated before any touch arrives.
	 */
	protected UITouch[]				touchArray	= new UITouch[0];

	protected NSSet<UITouch>		touches		= new NSSet<UITouch>();
	protected UIView	view;
	protected CGPoint			touchLocation = new CGPoint();

	protected Object	target;
	protected SEL		targetAction;

	/**
	 * Starts at Possible. Subclasses change this public field directly, and state() and getState()
	 * both return it.
	 */
	public UIGestureRecognizer.UIGestureRecognizerState state = UIGestureRecognizer.UIGestureRecognizerState.UIGestureRecognizerStatePossible;

	/**
	 * Takes the context from GenericMainContext.sharedContext at construction time. If that is
	 * null then, it stays null until setContext is called.
	 */
	public GestureRecognizerBase()
	{
		this.mContext = GenericMainContext.sharedContext;
	}

	public UIGestureRecognizer.UIGestureRecognizerState state() {
		return state;
	}

	public UIGestureRecognizer.UIGestureRecognizerState getState() {
		return state;
	}

	public abstract void addTargetAction(Object target, SEL action);

	public abstract void removeTargetAction(Object target, SEL action);

	public abstract CGPoint locationInView(UIView view);
	public abstract CGPoint locationOfTouchInView(long index, UIView view);

	public abstract long numberOfTouches();

	public UIView view() {
		return view;
	}

	public UIView getView() {
		return view;
	}

	/**
	 * Attaches the recognizer: touches on the view's Android view go to onTouch of every
	 * recognizer attached to it.
	 */
	public void setView(UIView view)
	{
		// Leaves the previous view's dispatcher first, so a recognizer moved to another view stops
		// getting the old view's touches. If that dispatcher has already been collected, there is
		// nothing to remove.
		if (this.view != null && dispatcherOf(this.view.getWrappedView()) != null) {
			dispatcherOf(this.view.getWrappedView()).recognizers.remove(this);
		}
		this.view = view;
		// A null view, or one with no wrapped Android view, is still stored, but the recognizer
		// receives no touches.
		View wrapped = view == null ? null : view.getWrappedView();
		if (wrapped == null) {
			return;
		}
		// Only the first recognizer on a view creates and installs a dispatcher. This replaces any
		// touch listener the Android view already had. Later recognizers just join the
		// dispatcher's list.
		if (dispatcherOf(wrapped) == null) {
			TouchDispatcher dispatcher = new TouchDispatcher();
			dispatchers.put(wrapped, new WeakReference<TouchDispatcher>(dispatcher));
			wrapped.setOnTouchListener(dispatcher);
		}
		// Calling setView twice with the same view first removes the recognizer and then adds it
		// again, so the list never holds it twice.
		dispatcherOf(wrapped).recognizers.add(this);
	}

	/**
	 * The touch listener of a view with recognizers: hands each MotionEvent to all of them.
	 */
	private static class TouchDispatcher implements View.OnTouchListener {
		final List<GestureRecognizerBase> recognizers = new ArrayList<GestureRecognizerBase>();

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean handled = false;
			// Iterates over a copy, so a recognizer that calls setView during onTouch does not
			// change the list being walked.
			for (GestureRecognizerBase recognizer : new ArrayList<GestureRecognizerBase>(recognizers)) {
				// Passes the recognizer's own UIView instead of the Android view. The
				// non-short-circuit |= still delivers the event to every later recognizer after
				// one has handled it. For example, results of false, true, false give true.
				handled |= recognizer.onTouch(recognizer.view, event);
			}
			return handled;
		}
	}

	/** Held weakly both ways: the view keeps its dispatcher as its touch listener. */
	private static final Map<View, WeakReference<TouchDispatcher>> dispatchers = new WeakHashMap<View, WeakReference<TouchDispatcher>>();

	/**
	 * Returns null both when the view was never registered and when the weak reference has been
	 * cleared.
	 */
	private static TouchDispatcher dispatcherOf(View view) {
		WeakReference<TouchDispatcher> ref = dispatchers.get(view);
		return ref == null ? null : ref.get();
	}

	/**
	 * TouchDispatcher forwards events without reading this flag, so honouring it is left to
	 * onTouch.
	 */
	private boolean	enabled = true;

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	private boolean	cancelsTouchesInView	= false;

	public boolean cancelsTouchesInView()
	{
		return cancelsTouchesInView;
	}

	public void setCancelsTouchesInView(boolean cancelsTouchesInView)
	{
		this.cancelsTouchesInView = cancelsTouchesInView;
	}

	private boolean	delaysTouchesBegan;

	public boolean delaysTouchesBegan()
	{
		return delaysTouchesBegan;
	}

	public void setDelaysTouchesBegan(boolean delaysTouchesBegan)
	{
		this.delaysTouchesBegan = delaysTouchesBegan;
	}

	private boolean	delaysTouchesEnded;

	public boolean delaysTouchesEnded()
	{
		return delaysTouchesEnded;
	}

	public void setDelaysTouchesEnded(boolean delaysTouchesEnded)
	{
		this.delaysTouchesEnded = delaysTouchesEnded;
	}

	public abstract void requireGestureRecognizerToFail(UIGestureRecognizer otherGestureRecognizer);

	private UIGestureRecognizerDelegate	delegate;

	public UIGestureRecognizerDelegate delegate()
	{
		return delegate;
	}

	public void setDelegate(UIGestureRecognizerDelegate delegate)
	{
		this.delegate = delegate;
	}

	public abstract void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event);

	public abstract void touchesMovedWithEvent(NSSet<?> touches, UIEvent event);

	public abstract void touchesEndedWithEvent(NSSet<?> touches, UIEvent event);

	public abstract void touchesCancelledWithEvent(NSSet<?> touches, UIEvent event);

	public abstract void reset();

	public abstract void ignoreTouchForEvent(UITouch touch, UIEvent event);

	public abstract boolean canBePreventedByGestureRecognizer(UIGestureRecognizer preventingGestureRecognizer);

	public abstract boolean canPreventGestureRecognizer(UIGestureRecognizer preventedGestureRecognizer);

	public abstract boolean shouldRequireFailureOfGestureRecognizer(UIGestureRecognizer otherGestureRecognizer);

	public abstract boolean shouldBeRequiredToFailByGestureRecognizer(UIGestureRecognizer otherGestureRecognizer);


	public Context getContext()
	{
		return mContext;
	}

	public void setContext(Context context)
	{
		this.mContext = context;
	}
	
	/**
	 * Called by TouchDispatcher for every MotionEvent on the attached view. Returning true from
	 * any recognizer tells Android that the event was consumed.
	 */
	public abstract boolean onTouch(final UIView v, final MotionEvent event);
	

	/**
	 * Unlike the no-argument constructor, this one does not read GenericMainContext.sharedContext.
	 */
	public GestureRecognizerBase(Context context)
	{
		this.mContext = context;
	}

}
