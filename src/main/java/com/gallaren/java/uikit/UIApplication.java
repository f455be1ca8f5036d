/*
 * Exposes a UIKit-style application object whose state and behavior all live in UIApplicationBase,
 * since each override here hands its arguments to the same superclass method and returns that
 * result. Static NSString constants supply a run-loop mode name, launch-option keys and
 * notification names. Nested enums turn status bar, layout, orientation and remote-notification
 * settings into numbers, mostly by declaration position. Orientation masks are built by shifting 1
 * by interface orientation values, which are themselves UIDevice.UIDeviceOrientation ordinals, so
 * a change in that device enum flows through both. The static sharedApplication and
 * UIApplicationMain entry points call the superclass's static methods.
 */
package com.gallaren.java.uikit;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.uikit.protocols.UIApplicationDelegate;

import unnamed.UIApplicationBase;

/**
 * Every instance method below only forwards to the superclass with the same arguments and adds no
 * behavior of its own.
 */
public class UIApplication
		extends UIApplicationBase {

	/**
	 * These keys and notification names are final static fields, created once when the class
	 * loads.
	 */
	public final static NSString UITrackingRunLoopMode = new NSString("UITrackingRunLoopMode");
	/**
	 * Each launch-option key holds text identical to its own field name, so the constant and a
	 * literal with that text carry the same characters.
	 */
	public final static NSString UIApplicationLaunchOptionsURLKey = new NSString("UIApplicationLaunchOptionsURLKey");
	public final static NSString UIApplicationLaunchOptionsSourceApplicationKey = new NSString("UIApplicationLaunchOptionsSourceApplicationKey");
	public final static NSString UIApplicationLaunchOptionsRemoteNotificationKey = new NSString("UIApplicationLaunchOptionsRemoteNotificationKey");
	public final static NSString UIApplicationLaunchOptionsAnnotationKey = new NSString("UIApplicationLaunchOptionsAnnotationKey");
	public final static NSString UIApplicationLaunchOptionsLocalNotificationKey = new NSString("UIApplicationLaunchOptionsLocalNotificationKey");
	public final static NSString UIApplicationLaunchOptionsLocationKey = new NSString("UIApplicationLaunchOptionsLocationKey");
	public final static NSString UIApplicationLaunchOptionsNewsstandDownloadsKey = new NSString("UIApplicationLaunchOptionsNewsstandDownloadsKey");
	public final static NSString UIApplicationLaunchOptionsBluetoothCentralsKey = new NSString("UIApplicationLaunchOptionsBluetoothCentralsKey");
	public final static NSString UIApplicationLaunchOptionsBluetoothPeripheralsKey = new NSString("UIApplicationLaunchOptionsBluetoothPeripheralsKey");
	/**
	 * The notification names follow the same rule as the keys above: the text equals the field
	 * name.
	 */
	public final static NSString UIApplicationDidEnterBackgroundNotification = new NSString("UIApplicationDidEnterBackgroundNotification");
	public final static NSString UIApplicationDidChangeStatusBarOrientationNotification = new NSString("UIApplicationDidChangeStatusBarOrientationNotification");
	public final static NSString UIApplicationDidBecomeActiveNotification = new NSString("UIApplicationDidBecomeActiveNotification");
	/**
	 * This field starts null and nothing in this class assigns it. sharedApplication() does not
	 * read it.
	 */
	public static UIApplication sharedInstance = null;

	/**
	 * Only single kinds have a constant. registerForRemoteNotificationTypes takes one constant and
	 * enabledRemoteNotificationTypes returns one, so a combination such as Badge with Sound, which
	 * would be 3, cannot be passed or returned through these types.
	 */
	public enum UIRemoteNotificationType {
		/**
		 * The values are distinct bits with None as 0, so they can be combined with bitwise OR.
		 * The field has no getter and is visible only inside this package.
		 */
		UIRemoteNotificationTypeNone(0), UIRemoteNotificationTypeBadge(1), UIRemoteNotificationTypeSound(2), UIRemoteNotificationTypeAlert(4), UIRemoteNotificationTypeNewsstandContentAvailability(8);

		/**
		 * The field is not final, so code in this package can reassign it after the constructor
		 * has set it.
		 */
		int value;

		/**
		 * Stores the bit given in the constant list, so None keeps 0 and Alert keeps 4.
		 */
		UIRemoteNotificationType(int val) {
			this.value = val;
		}
	}

	/**
	 * Returned by userInterfaceLayoutDirection.
	 */
	public enum UIUserInterfaceLayoutDirection {
		UIUserInterfaceLayoutDirectionLeftToRight, UIUserInterfaceLayoutDirectionRightToLeft;

		/**
		 * The value is the declaration position: LeftToRight is 0 and RightToLeft is 1. Inserting
		 * or reordering constants changes the numbers.
		 */
		public int getValue() {
			return ordinal();
		}
	}

	/**
	 * Passed to setStatusBarHiddenWithAnimation to choose how the status bar appears or
	 * disappears.
	 */
	public enum UIStatusBarAnimation {
		UIStatusBarAnimationNone, UIStatusBarAnimationFade, UIStatusBarAnimationSlide;

		/**
		 * Returns long where the sibling enums return int. The values are None 0, Fade 1 and Slide
		 * 2, taken from declaration order.
		 */
		public long getValue() {
			return ordinal();
		}
	}

	/**
	 * Read through statusBarStyle and getStatusBarStyle, and written through setStatusBarStyle and
	 * setStatusBarStyleAnimated.
	 */
	public enum UIStatusBarStyle {
		UIStatusBarStyleDefault, UIStatusBarStyleLightContent, UIStatusBarStyleBlackTranslucent, UIStatusBarStyleBlackOpaque;

		/**
		 * The values are Default 0, LightContent 1, BlackTranslucent 2 and BlackOpaque 3, taken
		 * from declaration order.
		 */
		public int getValue() {
			return ordinal();
		}
	}

	/**
	 * The combined masks read earlier constants of this enum through getValue while the class
	 * initializes. They must therefore stay after the single masks they combine. For example, if
	 * LandscapeLeft held 8 and LandscapeRight held 16, Landscape would be 8 | 16 = 24.
	 */
	public enum UIInterfaceOrientationMask {
		/**
		 * Each single mask is 1 shifted left by the matching UIInterfaceOrientation value, so a
		 * value of 3 gives 1 << 3 = 8. The literal 1 is an int and the count is cast to int, so
		 * only the low five bits of the count are used. The result is then widened to long.
		 */
		UIInterfaceOrientationMaskPortrait(1 << (int) UIInterfaceOrientation.UIInterfaceOrientationPortrait
				.getValue()), UIInterfaceOrientationMaskLandscapeLeft(
				1 << (int) UIInterfaceOrientation.UIInterfaceOrientationLandscapeLeft
						.getValue()), UIInterfaceOrientationMaskLandscapeRight(
						1 << (int) UIInterfaceOrientation.UIInterfaceOrientationLandscapeRight
								.getValue()), UIInterfaceOrientationMaskPortraitUpsideDown(
										1 << (int) UIInterfaceOrientation.UIInterfaceOrientationPortraitUpsideDown
												.getValue()), UIInterfaceOrientationMaskLandscape(
														UIInterfaceOrientationMaskLandscapeLeft.getValue()
																| UIInterfaceOrientationMaskLandscapeRight.getValue()), UIInterfaceOrientationMaskAll(
																		UIInterfaceOrientationMaskPortrait.getValue() | UIInterfaceOrientationMaskLandscapeLeft
																				.getValue()
																				| UIInterfaceOrientationMaskLandscapeRight
																						.getValue()
																				| UIInterfaceOrientationMaskPortraitUpsideDown
																						.getValue()), UIInterfaceOrientationMaskAllButUpsideDown(
																								UIInterfaceOrientationMaskPortrait.getValue()
																										| UIInterfaceOrientationMaskLandscapeLeft
																												.getValue()
																										| UIInterfaceOrientationMaskLandscapeRight
																												.getValue());

		/**
		 * Stored as long even though every single mask is computed as an int shift and then
		 * widened.
		 */
		private long value;

		/**
		 * Receives either a shifted single bit or the OR of earlier masks.
		 */
		UIInterfaceOrientationMask(long val) {
			this.value = val;
		}

		/**
		 * supportedInterfaceOrientationsForWindow returns an int, so comparing its result with
		 * these long masks widens that int first.
		 */
		public long getValue() {
			return value;
		}
	}

	/**
	 * Returned by statusBarOrientation and getStatusBarOrientation, taken by
	 * setStatusBarOrientationAnimated, and used as the shift counts for
	 * UIInterfaceOrientationMask.
	 */
	public enum UIInterfaceOrientation {
		/**
		 * Each value is the ordinal of a UIDevice.UIDeviceOrientation constant, so reordering that
		 * enum changes these values and every mask built from them. Interface LandscapeLeft takes
		 * the device LandscapeRight ordinal, and the reverse. This matches UIKit, where turning
		 * the device one way turns the interface the other.
		 */
		UIInterfaceOrientationUnknown(UIDevice.UIDeviceOrientation.UIDeviceOrientationUnknown.ordinal()), UIInterfaceOrientationPortrait(
				UIDevice.UIDeviceOrientation.UIDeviceOrientationPortrait.ordinal()), UIInterfaceOrientationPortraitUpsideDown(
						UIDevice.UIDeviceOrientation.UIDeviceOrientationPortraitUpsideDown.ordinal()), UIInterfaceOrientationLandscapeLeft(
								UIDevice.UIDeviceOrientation.UIDeviceOrientationLandscapeRight.ordinal()), UIInterfaceOrientationLandscapeRight(
										UIDevice.UIDeviceOrientation.UIDeviceOrientationLandscapeLeft.ordinal());
		/**
		 * Holds the borrowed device ordinal, widened from int to long.
		 */
		private long value;

		/**
		 * Receives an int ordinal through widening.
		 */
		UIInterfaceOrientation(long val) {
			this.value = val;
		}

		/**
		 * UIInterfaceOrientationMask casts this long back to int before shifting.
		 */
		public long getValue() {
			return value;
		}
	}

	/**
	 * Unlike the enums above, this one exposes no numeric value.
	 */
	public enum UIApplicationState {
		/**
		 * Returned by applicationState and getApplicationState.
		 */
		UIApplicationStateActive, UIApplicationStateInactive, UIApplicationStateBackground
	}

	/**
	 * delegate and getDelegate forward separately, so overriding one in a subclass leaves the
	 * other unchanged.
	 */
	@Override
	public UIApplicationDelegate delegate() {
		return super.delegate();
	}

	@Override
	public UIApplicationDelegate getDelegate() {
		return super.getDelegate();
	}

	/**
	 * Takes only a UIApplicationDelegate, so the compiler rejects any other type.
	 */
	@Override
	public void setDelegate(UIApplicationDelegate delegate) {
		super.setDelegate(delegate);
	}

	/**
	 * Reports the state changed by beginIgnoringInteractionEvents and
	 * endIgnoringInteractionEvents, all three held by the superclass.
	 */
	@Override
	public boolean isIgnoringInteractionEvents() {
		return super.isIgnoringInteractionEvents();
	}

	@Override
	public void setNewsstandIconImage(UIImage newsstandIconImage) {
		super.setNewsstandIconImage(newsstandIconImage);
	}

	@Override
	public boolean getStatusBarHidden() {
		return super.getStatusBarHidden();
	}

	/**
	 * The hidden flag and the animation choice reach the superclass together in one call.
	 */
	@Override
	public void setStatusBarHiddenWithAnimation(boolean hidden, UIStatusBarAnimation animation) {
		super.setStatusBarHiddenWithAnimation(hidden, animation);
	}

	/**
	 * Takes the interface orientation enum, not a numeric value or a mask.
	 */
	@Override
	public void setStatusBarOrientationAnimated(UIInterfaceOrientation statusBarOrientation, boolean animated) {
		super.setStatusBarOrientationAnimated(statusBarOrientation, animated);
	}

	@Override
	public void setStatusBarStyleAnimated(UIStatusBarStyle statusBarStyle, boolean animated) {
		super.setStatusBarStyleAnimated(statusBarStyle, animated);
	}

	/**
	 * Returns an int, while UIInterfaceOrientationMask values are long.
	 */
	@Override
	public int supportedInterfaceOrientationsForWindow(UIWindow window) {
		return super.supportedInterfaceOrientationsForWindow(window);
	}

	@Override
	public UIStatusBarStyle getStatusBarStyle() {
		return super.getStatusBarStyle();
	}

	/**
	 * statusBarStyle and getStatusBarStyle are two separate forwards to the same kind of value.
	 */
	@Override
	public UIStatusBarStyle statusBarStyle() {
		return super.statusBarStyle();
	}

	@Override
	public void setStatusBarStyle(UIStatusBarStyle statusBarStyle) {
		super.setStatusBarStyle(statusBarStyle);
	}

	@Override
	public boolean isFirstResponder() {
		return super.isFirstResponder();
	}

	/**
	 * The four touch methods pass the set of touches and their event on together, unchanged.
	 */
	@Override
	public void touchesBeganWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesBeganWithEvent(touches, event);
	}

	@Override
	public void touchesMovedWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesMovedWithEvent(touches, event);
	}

	@Override
	public void touchesEndedWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesEndedWithEvent(touches, event);
	}

	@Override
	public void touchesCancelledWithEvent(NSSet<UITouch> touches, UIEvent event) {
		super.touchesCancelledWithEvent(touches, event);
	}

	/**
	 * The motion kind arrives as a UIEvent.UIEventSubtype value alongside the event.
	 */
	@Override
	public void motionBeganWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		super.motionBeganWithEvent(motion, event);
	}

	@Override
	public void motionEndedWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		super.motionEndedWithEvent(motion, event);
	}

	@Override
	public void motionCancelledWithEvent(UIEvent.UIEventSubtype motion, UIEvent event) {
		super.motionCancelledWithEvent(motion, event);
	}

	@Override
	public void remoteControlReceivedWithEvent(UIEvent event) {
		super.remoteControlReceivedWithEvent(event);
	}

	/**
	 * buttonIndex is a plain int and reaches the superclass unchecked, as in the two dismiss
	 * methods below.
	 */
	@Override
	public void actionSheetClickedButtonAtIndex(UIActionSheet actionSheet, int buttonIndex) {
		super.actionSheetClickedButtonAtIndex(actionSheet, buttonIndex);
	}

	@Override
	public void actionSheetDidDismissWithButtonIndex(UIActionSheet actionSheet, int buttonIndex) {
		super.actionSheetDidDismissWithButtonIndex(actionSheet, buttonIndex);
	}

	@Override
	public void actionSheetWillDismissWithButtonIndex(UIActionSheet actionSheet, int buttonIndex) {
		super.actionSheetWillDismissWithButtonIndex(actionSheet, buttonIndex);
	}

	@Override
	public void actionSheetCancel(UIActionSheet actionSheet) {
		super.actionSheetCancel(actionSheet);
	}

	@Override
	public void didPresentActionSheet(UIActionSheet actionSheet) {
		super.didPresentActionSheet(actionSheet);
	}

	@Override
	public void willPresentActionSheet(UIActionSheet actionSheet) {
		super.willPresentActionSheet(actionSheet);
	}

	@Override
	public boolean getNetworkActivityIndicatorVisible() {
		return super.getNetworkActivityIndicatorVisible();
	}

	@Override
	public void setNetworkActivityIndicatorVisible(boolean networkActivityIndicatorVisible) {
		super.setNetworkActivityIndicatorVisible(networkActivityIndicatorVisible);
	}

	/**
	 * Hands teardown to the superclass with no cleanup of its own.
	 */
	@Override
	public void dealloc() {
		super.dealloc();
	}

	@Override
	public int applicationIconBadgeNumber() {
		return super.applicationIconBadgeNumber();
	}

	/**
	 * applicationState() and getApplicationState() each forward on their own, so overriding one
	 * leaves the other unchanged. The same holds for every bare-name and get-prefixed pair in this
	 * class.
	 */
	@Override
	public UIApplicationState applicationState() {
		return super.applicationState();
	}

	@Override
	public UIApplicationState getApplicationState() {
		return super.getApplicationState();
	}

	@Override
	public boolean applicationSupportsShakeToEdit() {
		return super.applicationSupportsShakeToEdit();
	}

	@Override
	public boolean getApplicationSupportsShakeToEdit() {
		return super.getApplicationSupportsShakeToEdit();
	}

	@Override
	public void setApplicationSupportsShakeToEdit(boolean applicationSupportsShakeToEdit) {
		super.setApplicationSupportsShakeToEdit(applicationSupportsShakeToEdit);
	}

	/**
	 * Both variants take the same double and pass it on unchanged.
	 */
	@Override
	public double backgroundTimeRemaining(double timeRequested) {
		return super.backgroundTimeRemaining(timeRequested);
	}

	@Override
	public double getBackgroundTimeRemaining(double timeRequested) {
		return super.getBackgroundTimeRemaining(timeRequested);
	}

	@Override
	public boolean idleTimerDisabled() {
		return super.idleTimerDisabled();
	}

	@Override
	public boolean isIdleTimerDisabled() {
		return super.isIdleTimerDisabled();
	}

	@Override
	public UIWindow keyWindow() {
		return super.keyWindow();
	}

	@Override
	public boolean networkActivityIndicatorVisible() {
		return super.networkActivityIndicatorVisible();
	}

	@Override
	public boolean isNetworkActivityIndicatorVisible() {
		return super.isNetworkActivityIndicatorVisible();
	}

	@Override
	public boolean protectedDataAvailable() {
		return super.protectedDataAvailable();
	}

	@Override
	public boolean isProtectedDataAvailable() {
		return super.isProtectedDataAvailable();
	}

	@Override
	public NSArray scheduledLocalNotifications() {
		return super.scheduledLocalNotifications();
	}

	@Override
	public NSArray getScheduledLocalNotifications() {
		return super.getScheduledLocalNotifications();
	}

	@Override
	public CGRect statusBarFrame() {
		return super.statusBarFrame();
	}

	@Override
	public CGRect getStatusBarFrame() {
		return super.getStatusBarFrame();
	}

	@Override
	public boolean statusBarHidden() {
		return super.statusBarHidden();
	}

	@Override
	public boolean isStatusBarHidden() {
		return super.isStatusBarHidden();
	}

	/**
	 * Returns the enum, so callers needing a number call getValue on the result.
	 */
	@Override
	public UIInterfaceOrientation statusBarOrientation() {
		return super.statusBarOrientation();
	}

	@Override
	public UIInterfaceOrientation getStatusBarOrientation() {
		return super.getStatusBarOrientation();
	}

	@Override
	public double statusBarOrientationAnimationDuration() {
		return super.statusBarOrientationAnimationDuration();
	}

	@Override
	public double getStatusBarOrientationAnimationDuration() {
		return super.getStatusBarOrientationAnimationDuration();
	}

	@Override
	public UIUserInterfaceLayoutDirection userInterfaceLayoutDirection() {
		return super.userInterfaceLayoutDirection();
	}

	@Override
	public NSArray windows() {
		return super.windows();
	}

	@Override
	public NSArray getWindows() {
		return super.getWindows();
	}

	/**
	 * Static and synchronized, so concurrent callers take turns on the UIApplication.class lock.
	 * The instance comes from the superclass's static method, not from sharedInstance.
	 */
	public static synchronized UIApplication sharedApplication() {
		// Compiles only because the superclass method's return type is UIApplication or a subtype
		// of it.
		return UIApplicationBase.sharedApplication();
	}

	@Override
	public int beginBackgroundTaskWithExpirationHandler(UIApplicationBase.ExpirationHandler handler) {
		return super.beginBackgroundTaskWithExpirationHandler(handler);
	}

	/**
	 * Named as the counterpart of endIgnoringInteractionEvents. Any pairing or nesting is handled
	 * by the superclass.
	 */
	@Override
	public void beginIgnoringInteractionEvents() {
		super.beginIgnoringInteractionEvents();
	}

	/**
	 * Named as the counterpart of endReceivingRemoteControlEvents, which also only forwards.
	 */
	@Override
	public void beginReceivingRemoteControlEvents() {
		super.beginReceivingRemoteControlEvents();
	}

	@Override
	public void cancelAllLocalNotifications() {
		super.cancelAllLocalNotifications();
	}

	@Override
	public void cancelLocalNotification(UILocalNotification localNotification) {
		super.cancelLocalNotification(localNotification);
	}

	@Override
	public boolean canOpenURL(NSURL url) {
		return super.canOpenURL(url);
	}

	@Override
	public void clearKeepAliveTimeout() {
		super.clearKeepAliveTimeout();
	}

	@Override
	public void completeStateRestoration() {
		super.completeStateRestoration();
	}

	@Override
	public UIRemoteNotificationType enabledRemoteNotificationTypes() {
		return super.enabledRemoteNotificationTypes();
	}

	/**
	 * The identifier has the same int type that beginBackgroundTaskWithExpirationHandler returns.
	 */
	@Override
	public void endBackgroundTask(int identifier) {
		super.endBackgroundTask(identifier);
	}

	@Override
	public void endIgnoringInteractionEvents() {
		super.endIgnoringInteractionEvents();
	}

	@Override
	public void endReceivingRemoteControlEvents() {
		super.endReceivingRemoteControlEvents();
	}

	@Override
	public void extendStateRestoration() {
		super.extendStateRestoration();
	}

	@Override
	public boolean openURL(NSURL url) {
		return super.openURL(url);
	}

	@Override
	public void presentLocalNotificationNow(UILocalNotification notification) {
		super.presentLocalNotificationNow(notification);
	}

	/**
	 * Takes a single constant, so only one notification kind can be passed per call.
	 */
	@Override
	public void registerForRemoteNotificationTypes(UIRemoteNotificationType types) {
		super.registerForRemoteNotificationTypes(types);
	}

	@Override
	public void scheduleLocalNotification(UILocalNotification notification) {
		super.scheduleLocalNotification(notification);
	}

	/**
	 * target and sender are typed Object, so any reference, including null, compiles and reaches
	 * the superclass as given.
	 */
	@Override
	public boolean sendActionToFromForEvent(SEL action, Object target, Object sender, UIEvent event) {
		return super.sendActionToFromForEvent(action, target, sender, event);
	}

	@Override
	public void sendEvent(UIEvent event) {
		super.sendEvent(event);
	}

	@Override
	public void setIdleTimerDisabled(boolean idleTimerDisabled) {
		super.setIdleTimerDisabled(idleTimerDisabled);
	}

	/**
	 * timeout is a double and handler is the nested handlerBlock type declared at the end of this
	 * class.
	 */
	@Override
	public void setKeepAliveTimeoutHandler(double timeout, UIApplicationBlock.handlerBlock handler) {
		super.setKeepAliveTimeoutHandler(timeout, handler);
	}

	@Override
	public void unregisterForRemoteNotifications() {
		super.unregisterForRemoteNotifications();
	}

	/**
	 * A static entry point that forwards all four arguments unchanged. argv is a char array, and
	 * argc is not checked against its length here.
	 */
	public static int UIApplicationMain(int argc, char[] argv, NSString principalClassName,
			NSString delegateClassName) {
		// Returns the superclass's int result unchanged.
		return UIApplicationBase.UIApplicationMain(argc, argv, principalClassName, delegateClassName);
	}

	/**
	 * handlerBlock has a single method, so a lambda or method reference can serve as the handler
	 * for setKeepAliveTimeoutHandler.
	 */
	public interface UIApplicationBlock{
		/**
		 * Nested inside UIApplicationBlock, so callers name it
		 * UIApplication.UIApplicationBlock.handlerBlock.
		 */
		public interface handlerBlock {
			/**
			 * Takes no arguments and returns nothing, so the handler receives no data from the
			 * caller and sends no result back.
			 */
			public void perform();
		}
	}

}
