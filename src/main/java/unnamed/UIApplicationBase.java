/*
 * Keeps the app-wide state that iOS code reads through UIApplication, and maps it onto the shared
 * Android activity. Interaction blocking, the status bar and the idle timer become window flags;
 * local notifications and the badge go through NotificationManager; URLs become intents.
 * UIApplicationMain builds the application and its delegate by reflection and hooks LifeCycle to
 * the activity, which then moves applicationState and calls the delegate. Timed work runs through
 * one Handler on the main looper. Calls that need the activity do nothing, or fall back to stored
 * values, while GenericMainContext.sharedContext is null.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.ios.util.GenericCustomActivity;
import com.gallaren.java.ios.util.MyAppApplication;
import com.gallaren.java.uikit.UIActionSheet;
import com.gallaren.java.uikit.UIApplication;
import com.gallaren.java.uikit.UIApplication.UIApplicationState;
import com.gallaren.java.uikit.UIApplication.UIInterfaceOrientation;
import com.gallaren.java.uikit.UIApplication.UIInterfaceOrientationMask;
import com.gallaren.java.uikit.UIApplication.UIRemoteNotificationType;
import com.gallaren.java.uikit.UIApplication.UIStatusBarAnimation;
import com.gallaren.java.uikit.UIApplication.UIStatusBarStyle;
import com.gallaren.java.uikit.UIApplication.UIUserInterfaceLayoutDirection;
import com.gallaren.java.uikit.UIEvent;
import com.gallaren.java.uikit.UIImage;
import com.gallaren.java.uikit.UILocalNotification;
import com.gallaren.java.uikit.UIResponder;
import com.gallaren.java.uikit.UIScreen;
import com.gallaren.java.uikit.UIWindow;
import com.gallaren.java.uikit.protocols.UIActionSheetDelegate;
import com.gallaren.java.uikit.protocols.UIApplicationDelegate;
import com.gallaren.mapping.utils.ActivityLifeCycleHandler;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of UIApplication: the app singleton. UIApplicationMain creates it and the app delegate and
 * launches the delegate; the launching GenericCustomActivity's lifecycle then reaches the delegate.
 * The key window is the one MyAppApplication holds.
 */
public class UIApplicationBase extends UIResponder implements UIActionSheetDelegate {
	/**
	 * Set either by UIApplicationMain or lazily by sharedApplication, under the class lock in both
	 * cases.
	 */
	private static UIApplication sharedApplication;

	private UIApplicationDelegate delegate;
	/**
	 * Starts as Inactive, and only LifeCycle changes it.
	 */
	private UIApplicationState applicationState = UIApplicationState.UIApplicationStateInactive;
	/**
	 * A nesting count, not a flag: touches stay blocked while it is above 0.
	 */
	private int ignoringInteractionEvents;
	private UIImage newsstandIconImage;
	private boolean statusBarHidden;
	private UIStatusBarStyle statusBarStyle = UIStatusBarStyle.UIStatusBarStyleDefault;
	private UIInterfaceOrientation statusBarOrientation = UIInterfaceOrientation.UIInterfaceOrientationPortrait;
	private boolean networkActivityIndicatorVisible;
	/**
	 * Returned as the badge only below Android 6 or when there is no activity.
	 */
	private int applicationIconBadgeNumber;
	private boolean applicationSupportsShakeToEdit = true;
	private boolean idleTimerDisabled;
	private final List<UILocalNotification> scheduledLocalNotifications = new ArrayList<UILocalNotification>();
	private UIRemoteNotificationType enabledRemoteNotificationTypes = UIRemoteNotificationType.UIRemoteNotificationTypeNone;
	/**
	 * The last task identifier handed out. Identifiers start at 1.
	 */
	private int backgroundTasks;
	/** Seconds a background task may run, as iOS gives an app in the background. */
	private static final double BACKGROUND_TASK_TIME = 180;
	/**
	 * Maps each task identifier to its uptimeMillis deadline. An entry exists from begin until
	 * endBackgroundTask.
	 */
	private final Map<Integer, Long> backgroundTaskDeadlines = new HashMap<Integer, Long>();
	/**
	 * The last Android notification id handed out.
	 */
	private int notifications;
	/**
	 * Records the Android notification id each presented notification was shown with, so
	 * presenting it again replaces it and cancelling can remove it.
	 */
	private final Map<UILocalNotification, Integer> notificationIds = new HashMap<UILocalNotification, Integer>();
	/**
	 * Runs background-task expiry and notification delivery on the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The handler of a background task, run when its time runs out.
	 */
	public interface ExpirationHandler {
		void perform();
	}

	/**
	 * The application made by UIApplicationMain; one is made on first use before that.
	 */
	public static synchronized UIApplication sharedApplication() {
		// An application made here has no delegate, and a later UIApplicationMain replaces it.
		if (sharedApplication == null) {
			sharedApplication = new UIApplication();
		}
		return sharedApplication;
	}

	/**
	 * Called from the launching activity's onCreate. Makes the application (of principalClassName,
	 * or UIApplication when null) and the delegate of delegateClassName, hooks the delegate to the
	 * activity's lifecycle and tells it that launching will finish and did finish (without launch
	 * options). argc and argv are not used. Returns 0 once the launch is done.
	 */
	public static int UIApplicationMain(int argc, char[] argv, NSString principalClassName,
			NSString delegateClassName) {
		UIApplication application;
		try {
			// The principal class must be UIApplication or a subclass of it with a no-argument
			// constructor.
			application = principalClassName == null ? new UIApplication()
					: (UIApplication) Class.forName(principalClassName.getWrappedString()).getDeclaredConstructor().newInstance();
			if (delegateClassName != null) {
				application.setDelegate((UIApplicationDelegate) Class.forName(delegateClassName.getWrappedString())
						.getDeclaredConstructor().newInstance());
			}
		} catch (ReflectiveOperationException e) {
			// A failure to find or build either class is thrown as IllegalArgumentException.
			throw new IllegalArgumentException("Unable to instantiate the application or its delegate", e);
		}
		// Uses the same lock as sharedApplication, so a later call there returns this instance
		// instead of making its own.
		synchronized (UIApplicationBase.class) {
			sharedApplication = application;
		}
		Activity activity = GenericMainContext.sharedContext;
		// Only a GenericCustomActivity can forward its lifecycle. With any other activity the
		// delegate gets the launch calls but no later state changes.
		if (activity instanceof GenericCustomActivity) {
			((GenericCustomActivity) activity).setCallback(((UIApplicationBase) application).new LifeCycle(activity));
		}
		UIApplicationDelegate delegate = application.delegate();
		if (delegate != null) {
			// will-finish comes before did-finish. Both follow the hooking of the callback, so the
			// lifecycle calls that come next reach the delegate.
			delegate.applicationWillFinishLaunchingWithOptions(application, null);
			delegate.applicationDidFinishLaunchingWithOptions(application, null);
		}
		return 0;
	}

	/**
	 * Maps the activity's lifecycle onto the app states: resume makes the app active (coming back
	 * from the background, it enters the foreground first), pause resigns active, stop enters the
	 * background, and a destroy that is not a configuration change terminates.
	 */
	private class LifeCycle implements ActivityLifeCycleHandler {
		private final Activity activity;

		LifeCycle(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onResume() {
			// previous decides whether the foreground call is sent. Stop then resume goes from
			// Background to Active and sends applicationWillEnterForeground; pause then resume
			// starts from Inactive and does not.
			UIApplicationState previous = applicationState;
			applicationState = UIApplicationState.UIApplicationStateActive;
			if (delegate != null) {
				if (previous == UIApplicationState.UIApplicationStateBackground) {
					delegate.applicationWillEnterForeground((UIApplication) UIApplicationBase.this);
				}
				delegate.applicationDidBecomeActive((UIApplication) UIApplicationBase.this);
			}
		}

		@Override
		public void onPause() {
			if (delegate != null) {
				// The delegate is told before the state changes, so during the call
				// applicationState is still Active.
				delegate.applicationWillResignActive((UIApplication) UIApplicationBase.this);
			}
			applicationState = UIApplicationState.UIApplicationStateInactive;
		}

		@Override
		public void onStop() {
			// Here the state changes first, so the delegate already sees Background.
			applicationState = UIApplicationState.UIApplicationStateBackground;
			if (delegate != null) {
				delegate.applicationDidEnterBackground((UIApplication) UIApplicationBase.this);
			}
		}

		@Override
		public void onDestroy() {
			// isChangingConfigurations is true when the activity is destroyed only to be
			// recreated, for example on rotation, so that case does not count as termination.
			if (delegate != null && !activity.isChangingConfigurations()) {
				delegate.applicationWillTerminate((UIApplication) UIApplicationBase.this);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Reports every touch as not handled here.
			return false;
		}

		@Override
		public void onBackPressed() {
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			return false;
		}
	}

	public UIApplicationDelegate delegate() {
		return delegate;
	}

	public UIApplicationDelegate getDelegate() {
		return delegate;
	}

	public void setDelegate(UIApplicationDelegate delegate) {
		this.delegate = delegate;
	}

	public UIWindow keyWindow() {
		Activity activity = GenericMainContext.sharedContext;
		// Null when there is no activity, or when its Application is not a MyAppApplication.
		if (activity != null && activity.getApplication() instanceof MyAppApplication) {
			return ((MyAppApplication) activity.getApplication()).getWindow();
		}
		return null;
	}

	public NSArray windows() {
		UIWindow window = keyWindow();
		// Holds at most one window, the key window.
		return window == null ? new NSArray<UIWindow>() : NSArray.arrayWithObject(window);
	}

	public NSArray getWindows() {
		return windows();
	}

	public UIApplicationState applicationState() {
		return applicationState;
	}

	public UIApplicationState getApplicationState() {
		return applicationState;
	}

	public boolean isIgnoringInteractionEvents() {
		return ignoringInteractionEvents > 0;
	}

	/**
	 * Calls nest: each begin needs its end.
	 */
	public void beginIgnoringInteractionEvents() {
		ignoringInteractionEvents++;
		// FLAG_NOT_TOUCHABLE stops the activity's window from receiving touches.
		setWindowFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, true);
	}

	public void endIgnoringInteractionEvents() {
		// An unmatched end leaves the count at 0 rather than going negative. After begin, begin,
		// end, touches stay blocked until the second end.
		if (ignoringInteractionEvents > 0) {
			ignoringInteractionEvents--;
		}
		setWindowFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, ignoringInteractionEvents > 0);
	}

	/**
	 * Sets or clears a flag of the shared activity's window.
	 */
	private static void setWindowFlag(int flag, boolean set) {
		Activity activity = GenericMainContext.sharedContext;
		// Without an activity nothing is applied, but the callers have still updated their own
		// fields.
		if (activity != null && set) {
			activity.getWindow().addFlags(flag);
		} else if (activity != null) {
			activity.getWindow().clearFlags(flag);
		}
	}

	public void setNewsstandIconImage(UIImage newsstandIconImage) {
		this.newsstandIconImage = newsstandIconImage;
	}

	public boolean getStatusBarHidden() {
		return statusBarHidden;
	}

	public boolean statusBarHidden() {
		return statusBarHidden;
	}

	public boolean isStatusBarHidden() {
		return statusBarHidden;
	}

	/**
	 * A hidden status bar makes the activity's window full screen.
	 */
	public void setStatusBarHiddenWithAnimation(boolean hidden, UIStatusBarAnimation animation) {
		statusBarHidden = hidden;
		setWindowFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN, hidden);
	}

	/**
	 * The strip above the application frame; empty while the status bar is hidden.
	 */
	public CGRect statusBarFrame() {
		UIScreen screen = UIScreen.mainScreen();
		// The strip's height is the application frame's top edge: an application frame starting at
		// y 24 gives a strip 24 points high.
		return new CGRect(0, 0, screen.bounds().size().width(), statusBarHidden ? 0 : screen.applicationFrame.origin().y);
	}

	public CGRect getStatusBarFrame() {
		return statusBarFrame();
	}

	public UIInterfaceOrientation statusBarOrientation() {
		return statusBarOrientation;
	}

	public UIInterfaceOrientation getStatusBarOrientation() {
		return statusBarOrientation;
	}

	public void setStatusBarOrientationAnimated(UIInterfaceOrientation statusBarOrientation, boolean animated) {
		this.statusBarOrientation = statusBarOrientation;
	}

	/**
	 * The status bar turns at once.
	 */
	public double statusBarOrientationAnimationDuration() {
		return 0;
	}

	public double getStatusBarOrientationAnimationDuration() {
		return statusBarOrientationAnimationDuration();
	}

	public UIStatusBarStyle statusBarStyle() {
		return statusBarStyle;
	}

	public UIStatusBarStyle getStatusBarStyle() {
		return statusBarStyle;
	}

	/**
	 * The default style has dark content, which Android 6 and later draw as a light status bar;
	 * the other styles have light content.
	 */
	public void setStatusBarStyle(UIStatusBarStyle statusBarStyle) {
		this.statusBarStyle = statusBarStyle;
		Activity activity = GenericMainContext.sharedContext;
		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on. On earlier versions the style is
		// only stored.
		if (activity != null && Build.VERSION.SDK_INT >= 23) {
			View decor = activity.getWindow().getDecorView();
			// The light flag is cleared first, then set again only for the default style. The
			// other visibility flags are kept.
			int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			decor.setSystemUiVisibility(statusBarStyle == UIStatusBarStyle.UIStatusBarStyleDefault
					? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
		}
	}

	public void setStatusBarStyleAnimated(UIStatusBarStyle statusBarStyle, boolean animated) {
		setStatusBarStyle(statusBarStyle);
	}

	/**
	 * The delegate's answer, or every orientation when there is no delegate.
	 */
	public int supportedInterfaceOrientationsForWindow(UIWindow window) {
		if (delegate != null) {
			return delegate.applicationSupportedInterfaceOrientationsForWindow((UIApplication) this, window);
		}
		// The mask's value is a long, narrowed here to the int this method returns.
		return (int) UIInterfaceOrientationMask.UIInterfaceOrientationMaskAll.getValue();
	}

	public UIUserInterfaceLayoutDirection userInterfaceLayoutDirection() {
		Activity activity = GenericMainContext.sharedContext;
		// Read from the activity's resource configuration. With no activity the answer is left to
		// right.
		if (activity != null && activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
			return UIUserInterfaceLayoutDirection.UIUserInterfaceLayoutDirectionRightToLeft;
		}
		return UIUserInterfaceLayoutDirection.UIUserInterfaceLayoutDirectionLeftToRight;
	}

	public boolean networkActivityIndicatorVisible() {
		return networkActivityIndicatorVisible;
	}

	public boolean isNetworkActivityIndicatorVisible() {
		return networkActivityIndicatorVisible;
	}

	public boolean getNetworkActivityIndicatorVisible() {
		return networkActivityIndicatorVisible;
	}

	public void setNetworkActivityIndicatorVisible(boolean networkActivityIndicatorVisible) {
		this.networkActivityIndicatorVisible = networkActivityIndicatorVisible;
	}

	/**
	 * The number of the app's notifications being shown, which Android launchers badge the icon
	 * with.
	 */
	public int applicationIconBadgeNumber() {
		Activity activity = GenericMainContext.sharedContext;
		if (activity != null && Build.VERSION.SDK_INT >= 23) {
			// getActiveNotifications needs API 23, and counts all of the app's shown
			// notifications, not only local ones.
			return notificationManager(activity).getActiveNotifications().length;
		}
		return applicationIconBadgeNumber;
	}

	public boolean applicationSupportsShakeToEdit() {
		return applicationSupportsShakeToEdit;
	}

	public boolean getApplicationSupportsShakeToEdit() {
		return applicationSupportsShakeToEdit;
	}

	public void setApplicationSupportsShakeToEdit(boolean applicationSupportsShakeToEdit) {
		this.applicationSupportsShakeToEdit = applicationSupportsShakeToEdit;
	}

	public boolean idleTimerDisabled() {
		return idleTimerDisabled;
	}

	public boolean isIdleTimerDisabled() {
		return idleTimerDisabled;
	}

	/**
	 * A disabled idle timer keeps the screen on while the activity shows.
	 */
	public void setIdleTimerDisabled(boolean idleTimerDisabled) {
		this.idleTimerDisabled = idleTimerDisabled;
		// FLAG_KEEP_SCREEN_ON holds only while this window is visible.
		setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, idleTimerDisabled);
	}

	/**
	 * Android's files are readable whenever the app runs.
	 */
	public boolean protectedDataAvailable() {
		return true;
	}

	public boolean isProtectedDataAvailable() {
		return true;
	}

	/**
	 * Seconds until the first open background task runs out; unlimited while the app is active or
	 * runs no task.
	 */
	public double backgroundTimeRemaining(double timeRequested) {
		// timeRequested is not used.
		if (applicationState == UIApplicationState.UIApplicationStateActive || backgroundTaskDeadlines.isEmpty()) {
			return Double.MAX_VALUE;
		}
		// The earliest deadline decides. Deadlines at 5000 and 9000 ms with uptime 3500 give (5000
		// - 3500) / 1000 = 1.5 seconds; a deadline already passed gives 0.
		long deadline = Collections.min(backgroundTaskDeadlines.values());
		return Math.max(0, deadline - SystemClock.uptimeMillis()) / 1000.0;
	}

	public double getBackgroundTimeRemaining(double timeRequested) {
		return backgroundTimeRemaining(timeRequested);
	}

	/**
	 * Returns the new task's identifier. A task not ended within BACKGROUND_TASK_TIME seconds runs
	 * its handler on the main thread.
	 */
	public int beginBackgroundTaskWithExpirationHandler(final ExpirationHandler handler) {
		// Pre-increment, so the first identifier is 1.
		final int identifier = ++backgroundTasks;
		// 180 seconds become 180000 ms, used both as the deadline offset and as the post delay.
		long time = (long) (BACKGROUND_TASK_TIME * 1000);
		// uptimeMillis is the clock postDelayed uses, so the stored deadline and the expiry run
		// agree.
		backgroundTaskDeadlines.put(identifier, SystemClock.uptimeMillis() + time);
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// An ended task has been removed from the map, so its handler is skipped. After
				// expiry the entry stays until endBackgroundTask, so backgroundTimeRemaining
				// reports 0 meanwhile.
				if (backgroundTaskDeadlines.containsKey(identifier) && handler != null) {
					handler.perform();
				}
			}
		}, time);
		return identifier;
	}

	public void endBackgroundTask(int identifier) {
		// Ending an unknown or already-ended identifier does nothing.
		backgroundTaskDeadlines.remove(identifier);
	}

	public void setKeepAliveTimeoutHandler(double timeout, UIApplication.UIApplicationBlock.handlerBlock handler) {
	}

	public void clearKeepAliveTimeout() {
	}

	public NSArray scheduledLocalNotifications() {
		// Returns a copy, so callers cannot change the pending list.
		return new NSArray<UILocalNotification>(new ArrayList<UILocalNotification>(scheduledLocalNotifications));
	}

	public NSArray getScheduledLocalNotifications() {
		return scheduledLocalNotifications();
	}

	/**
	 * UILocalNotification has no fire date, and iOS delivers a notification without one at once: so
	 * it is delivered on the main thread's next turn, and is scheduled until then.
	 */
	public void scheduleLocalNotification(final UILocalNotification notification) {
		// Added before posting, so a cancelLocalNotification that comes before the posted run can
		// still stop delivery.
		scheduledLocalNotifications.add(notification);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// remove returns false once the notification is cancelled, which skips delivery.
				if (scheduledLocalNotifications.remove(notification)) {
					presentLocalNotificationNow(notification);
				}
			}
		});
	}

	/**
	 * Stops a scheduled delivery and takes a delivered notification off the screen.
	 */
	public void cancelLocalNotification(UILocalNotification localNotification) {
		scheduledLocalNotifications.remove(localNotification);
		// Only a notification shown as an Android notification has an id. One handed to the
		// delegate has none, so it is only unscheduled.
		Integer id = notificationIds.remove(localNotification);
		Activity activity = GenericMainContext.sharedContext;
		if (id != null && activity != null) {
			notificationManager(activity).cancel(id);
		}
	}

	public void cancelAllLocalNotifications() {
		// Iterates over a copy, because cancelLocalNotification removes entries from
		// notificationIds.
		for (UILocalNotification notification : new ArrayList<UILocalNotification>(notificationIds.keySet())) {
			cancelLocalNotification(notification);
		}
		scheduledLocalNotifications.clear();
	}

	/**
	 * While the app is active the delegate receives the notification, as on iOS; otherwise it is
	 * shown as an Android notification titled with the app's name.
	 */
	public void presentLocalNotificationNow(UILocalNotification notification) {
		Activity activity = GenericMainContext.sharedContext;
		// When the app is Active but has no delegate, the notification falls through to an Android
		// notification.
		if (applicationState == UIApplicationState.UIApplicationStateActive && delegate != null) {
			delegate.applicationDidReceiveLocalNotification((UIApplication) this, notification);
		} else if (activity != null) {
			NotificationManager manager = notificationManager(activity);
			if (Build.VERSION.SDK_INT >= 26) {
				// Channels are required from API 26 on. Creating the same id again does not add a
				// second channel.
				manager.createNotificationChannel(new NotificationChannel("local", "Notifications",
						NotificationManager.IMPORTANCE_DEFAULT));
			}
			Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(activity, "local")
					: new Notification.Builder(activity);
			int icon = activity.getApplicationInfo().icon;
			// Uses the platform's default app icon when the application declares none (icon 0).
			builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
					.setContentTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
			// A notification keeps its id, so presenting it again replaces the shown one. The
			// first new notification gets id 1, the next id 2.
			Integer id = notificationIds.get(notification);
			if (id == null) {
				id = ++notifications;
				notificationIds.put(notification, id);
			}
			manager.notify(id, builder.build());
		}
	}

	private static NotificationManager notificationManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public UIRemoteNotificationType enabledRemoteNotificationTypes() {
		return enabledRemoteNotificationTypes;
	}

	public void registerForRemoteNotificationTypes(UIRemoteNotificationType types) {
		enabledRemoteNotificationTypes = types;
	}

	public void unregisterForRemoteNotifications() {
		enabledRemoteNotificationTypes = UIRemoteNotificationType.UIRemoteNotificationTypeNone;
	}

	public void beginReceivingRemoteControlEvents() {
	}

	public void endReceivingRemoteControlEvents() {
	}

	/**
	 * Whether an installed app views the URL. From Android 11 this sees only the apps that the
	 * manifest's queries name.
	 */
	public boolean canOpenURL(NSURL url) {
		Activity activity = GenericMainContext.sharedContext;
		// resolveActivity returns null when no installed activity handles ACTION_VIEW for the URL.
		return activity != null
				&& new Intent(Intent.ACTION_VIEW, url.getWrappedURL()).resolveActivity(activity.getPackageManager()) != null;
	}

	/**
	 * Starts the app that views the URL; false when there is none.
	 */
	public boolean openURL(NSURL url) {
		try {
			// Needs a shared activity. ActivityNotFoundException is the only failure turned into
			// false.
			GenericMainContext.sharedContext.startActivity(new Intent(Intent.ACTION_VIEW, url.getWrappedURL()));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	public void completeStateRestoration() {
	}

	public void extendStateRestoration() {
	}

	/**
	 * Calls the action on the target with (sender, event), (sender) or no arguments, as the
	 * target's method takes them; false when there is no target.
	 */
	public boolean sendActionToFromForEvent(SEL action, Object target, Object sender, UIEvent event) {
		if (target == null) {
			return false;
		}
		UIControlBase.perform(action, target, sender, event);
		return true;
	}

	/**
	 * Dispatches the event's MotionEvent, moved to screen coordinates, to the shared activity's
	 * views, unless interaction events are being ignored.
	 */
	public void sendEvent(UIEvent event) {
		Activity activity = GenericMainContext.sharedContext;
		// Ignoring interaction events drops the event here as well as at the window flag.
		if (isIgnoringInteractionEvents() || activity == null || event.motionEvent == null) {
			return;
		}
		// Works on a copy, so the event's own MotionEvent keeps its coordinates.
		MotionEvent motionEvent = MotionEvent.obtain(event.motionEvent);
		// Shifts by raw minus local position: a touch at (10,20) whose raw position is (110,220)
		// moves by (100,200) into screen coordinates.
		motionEvent.offsetLocation(motionEvent.getRawX() - motionEvent.getX(), motionEvent.getRawY() - motionEvent.getY());
		activity.dispatchTouchEvent(motionEvent);
		// Returned to the pool after dispatch, because obtain took it from there.
		motionEvent.recycle();
	}

	@Override
	public void actionSheetClickedButtonAtIndex(UIActionSheet actionSheet, int buttonIndex) {
	}

	@Override
	public void actionSheetDidDismissWithButtonIndex(UIActionSheet actionSheet, int buttonIndex) {
	}

	@Override
	public void actionSheetWillDismissWithButtonIndex(UIActionSheet actionSheet, int buttonIndex) {
	}

	@Override
	public void actionSheetCancel(UIActionSheet actionSheet) {
	}

	@Override
	public void didPresentActionSheet(UIActionSheet actionSheet) {
	}

	@Override
	public void willPresentActionSheet(UIActionSheet actionSheet) {
	}
}
