package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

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
import java.util.List;

/**
 * Base of UIApplication: the app singleton. UIApplicationMain creates it and the app delegate and
 * launches the delegate; the launching GenericCustomActivity's lifecycle then reaches the delegate.
 * The key window is the one MyAppApplication holds.
 */
public class nP extends UIResponder implements UIActionSheetDelegate {
	private static UIApplication sharedApplication;

	private UIApplicationDelegate delegate;
	private UIApplicationState applicationState = UIApplicationState.UIApplicationStateInactive;
	private int ignoringInteractionEvents;
	private UIImage newsstandIconImage;
	private boolean statusBarHidden;
	private UIStatusBarStyle statusBarStyle = UIStatusBarStyle.UIStatusBarStyleDefault;
	private UIInterfaceOrientation statusBarOrientation = UIInterfaceOrientation.UIInterfaceOrientationPortrait;
	private boolean networkActivityIndicatorVisible;
	private int applicationIconBadgeNumber;
	private boolean applicationSupportsShakeToEdit = true;
	private boolean idleTimerDisabled;
	private final List<UILocalNotification> scheduledLocalNotifications = new ArrayList<UILocalNotification>();
	private UIRemoteNotificationType enabledRemoteNotificationTypes = UIRemoteNotificationType.UIRemoteNotificationTypeNone;
	private int backgroundTasks;

	/**
	 * The handler of a background task, run when its time runs out.
	 */
	public interface a {
		void perform();
	}

	/**
	 * The application made by UIApplicationMain; one is made on first use before that.
	 */
	public static synchronized UIApplication sharedApplication() {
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
			application = principalClassName == null ? new UIApplication()
					: (UIApplication) Class.forName(principalClassName.getWrappedString()).getDeclaredConstructor().newInstance();
			if (delegateClassName != null) {
				application.setDelegate((UIApplicationDelegate) Class.forName(delegateClassName.getWrappedString())
						.getDeclaredConstructor().newInstance());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Unable to instantiate the application or its delegate", e);
		}
		synchronized (nP.class) {
			sharedApplication = application;
		}
		Activity activity = GenericMainContext.sharedContext;
		if (activity instanceof GenericCustomActivity) {
			((GenericCustomActivity) activity).setCallback(((nP) application).new LifeCycle(activity));
		}
		UIApplicationDelegate delegate = application.delegate();
		if (delegate != null) {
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
			UIApplicationState previous = applicationState;
			applicationState = UIApplicationState.UIApplicationStateActive;
			if (delegate != null) {
				if (previous == UIApplicationState.UIApplicationStateBackground) {
					delegate.applicationWillEnterForeground((UIApplication) nP.this);
				}
				delegate.applicationDidBecomeActive((UIApplication) nP.this);
			}
		}

		@Override
		public void onPause() {
			if (delegate != null) {
				delegate.applicationWillResignActive((UIApplication) nP.this);
			}
			applicationState = UIApplicationState.UIApplicationStateInactive;
		}

		@Override
		public void onStop() {
			applicationState = UIApplicationState.UIApplicationStateBackground;
			if (delegate != null) {
				delegate.applicationDidEnterBackground((UIApplication) nP.this);
			}
		}

		@Override
		public void onDestroy() {
			if (delegate != null && !activity.isChangingConfigurations()) {
				delegate.applicationWillTerminate((UIApplication) nP.this);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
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
		if (activity != null && activity.getApplication() instanceof MyAppApplication) {
			return ((MyAppApplication) activity.getApplication()).getWindow();
		}
		return null;
	}

	public NSArray windows() {
		UIWindow window = keyWindow();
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
	}

	public void endIgnoringInteractionEvents() {
		if (ignoringInteractionEvents > 0) {
			ignoringInteractionEvents--;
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

	public void setStatusBarHiddenWithAnimation(boolean hidden, UIStatusBarAnimation animation) {
		statusBarHidden = hidden;
	}

	/**
	 * The strip above the application frame; empty while the status bar is hidden.
	 */
	public CGRect statusBarFrame() {
		UIScreen screen = UIScreen.mainScreen();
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

	public void setStatusBarStyle(UIStatusBarStyle statusBarStyle) {
		this.statusBarStyle = statusBarStyle;
	}

	public void setStatusBarStyleAnimated(UIStatusBarStyle statusBarStyle, boolean animated) {
		this.statusBarStyle = statusBarStyle;
	}

	/**
	 * The delegate's answer, or every orientation when there is no delegate.
	 */
	public int supportedInterfaceOrientationsForWindow(UIWindow window) {
		if (delegate != null) {
			return delegate.applicationSupportedInterfaceOrientationsForWindow((UIApplication) this, window);
		}
		return (int) UIInterfaceOrientationMask.UIInterfaceOrientationMaskAll.getValue();
	}

	public UIUserInterfaceLayoutDirection userInterfaceLayoutDirection() {
		Activity activity = GenericMainContext.sharedContext;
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

	public int applicationIconBadgeNumber() {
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

	public void setIdleTimerDisabled(boolean idleTimerDisabled) {
		this.idleTimerDisabled = idleTimerDisabled;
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
	 * No limit is put on the time a background task may take.
	 */
	public double backgroundTimeRemaining(double timeRequested) {
		return Double.MAX_VALUE;
	}

	public double getBackgroundTimeRemaining(double timeRequested) {
		return backgroundTimeRemaining(timeRequested);
	}

	/**
	 * Returns the new task's identifier. The task is never cut short, so the handler is not run.
	 */
	public int beginBackgroundTaskWithExpirationHandler(a handler) {
		return ++backgroundTasks;
	}

	public void endBackgroundTask(int identifier) {
	}

	public void setKeepAliveTimeoutHandler(double timeout, UIApplication.UIApplicationBlock.handlerBlock handler) {
	}

	public void clearKeepAliveTimeout() {
	}

	public NSArray scheduledLocalNotifications() {
		return new NSArray<UILocalNotification>(new ArrayList<UILocalNotification>(scheduledLocalNotifications));
	}

	public NSArray getScheduledLocalNotifications() {
		return scheduledLocalNotifications();
	}

	public void scheduleLocalNotification(UILocalNotification notification) {
		scheduledLocalNotifications.add(notification);
	}

	public void cancelLocalNotification(UILocalNotification localNotification) {
		scheduledLocalNotifications.remove(localNotification);
	}

	public void cancelAllLocalNotifications() {
		scheduledLocalNotifications.clear();
	}

	public void presentLocalNotificationNow(UILocalNotification notification) {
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

	public boolean canOpenURL(NSURL url) {
		return false;
	}

	public boolean openURL(NSURL url) {
		return false;
	}

	public void completeStateRestoration() {
	}

	public void extendStateRestoration() {
	}

	public boolean sendActionToFromForEvent(SEL action, Object target, Object sender, UIEvent event) {
		return false;
	}

	public void sendEvent(UIEvent event) {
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
