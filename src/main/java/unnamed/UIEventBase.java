package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.gallaren.java.coregraphics.CGPoint;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIGestureRecognizer;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.UIWindow;

/**
 * Base of UIEvent: an event over the Android MotionEvent it was made from, with a touch for each of
 * its pointers.
 */
public class UIEventBase extends NSObject {
	protected MotionEvent motionEvent;
	private final NSSet<UITouch> touches = new NSSet<UITouch>();

	public UIEventBase() {
	}

	public UIEventBase(MotionEvent motionEvent) {
		this.motionEvent = motionEvent;
		for (int i = 0; i < motionEvent.getPointerCount(); i++) {
			touches.getWrappedSet().add(new UITouch(motionEvent, i));
		}
	}

	public UIEventBase(Context context) {
		super(context);
	}

	public NSSet<UITouch> allTouches() {
		return touches;
	}

	/**
	 * The touches that lie within the view's bounds.
	 */
	public NSSet<UITouch> touchesForView(UIView view) {
		NSSet<UITouch> inside = new NSSet<UITouch>();
		for (UITouch touch : touches.getWrappedSet()) {
			CGPoint point = touch.locationInView(view);
			if (point.x >= 0 && point.y >= 0 && point.x < view.getWrappedView().getWidth()
					&& point.y < view.getWrappedView().getHeight()) {
				inside.getWrappedSet().add(touch);
			}
		}
		return inside;
	}

	public NSSet<UITouch> touchesForWindow(UIWindow window) {
		return touchesForView(window);
	}

	public NSSet<UITouch> touchesForGestureRecognizer(UIGestureRecognizer gesture) {
		return touchesForView(gesture.view());
	}

	/**
	 * Seconds since boot, like the MotionEvent's time; 0 without one.
	 */
	public double timestamp() {
		return motionEvent != null ? motionEvent.getEventTime() / 1000.0 : 0;
	}

	public Object type() {
		return motionEvent != null ? UIEvent.UIEventType.UIEventTypeTouches : null;
	}

	public Object subtype() {
		return UIEvent.UIEventSubtype.UIEventSubtypeNone;
	}
}
