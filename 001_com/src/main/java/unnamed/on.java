package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIGestureRecognizer;
import com.gallaren.java.uikit.UITouch;
import com.gallaren.java.uikit.UIView;
import com.gallaren.java.uikit.UIWindow;

/**
 * Base of UIEvent: an event over the Android MotionEvent it was made from. So far it gives the
 * event's type, subtype and time; it lists no touches yet.
 */
public class on extends NSObject {
	protected MotionEvent motionEvent;

	public on() {
	}

	public on(MotionEvent motionEvent) {
		this.motionEvent = motionEvent;
	}

	public on(Context context) {
		super(context);
	}

	public NSSet<UITouch> allTouches() {
		return new NSSet<UITouch>();
	}

	public NSSet<UITouch> touchesForView(UIView view) {
		return new NSSet<UITouch>();
	}

	public NSSet<UITouch> touchesForWindow(UIWindow window) {
		return new NSSet<UITouch>();
	}

	public NSSet<UITouch> touchesForGestureRecognizer(UIGestureRecognizer gesture) {
		return new NSSet<UITouch>();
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
