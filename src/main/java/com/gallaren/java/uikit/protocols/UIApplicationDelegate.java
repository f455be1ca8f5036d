package com.gallaren.java.uikit.protocols;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.foundations.protocols.NSObject;
import com.gallaren.java.uikit.UIApplication;
import com.gallaren.java.uikit.UILocalNotification;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.UIWindow;

/**
 * Extends NSObject, so implementers take on its methods as well as the application callbacks
 * below. None of these methods has a default body, so every implementer must supply each callback,
 * even as an empty one.
 */
public interface UIApplicationDelegate extends NSObject {
    /**
     * Tells the delegate that a new status bar frame size was committed restricting the application's interface size.
     */
    public void applicationDidChangeStatusBarFrame (UIApplication application, CGRect oldStatusBarFrame) ;
    /**
     * Tells the delegate that the status bar orientation was changed.
     */
    public void applicationDidChangeStatusBarOrientation (UIApplication application) ;
    /**
     * Tells the delegate when the application has decoded restorable state data.
     */
    public void applicationDidDecodeRestorableStateWithCoder (UIApplication app, NSCoder coder) ;
    /**
     * Tells the delegate that the attempt to register for remote notifications with Apple Push Notification service failed.
     */
    public void applicationDidFailToRegisterForRemoteNotificationsWithError (UIApplication application, NSError error) ;
    /**
     * Tells the delegate that the app launch is complete but is not yet visible to the user.
     */
    public boolean applicationDidFinishLaunchingWithOptions (UIApplication application, NSDictionary launchOptions) ;
    /**
     * Tells the delegate that the app has received a local notification.
     */
    public void applicationDidReceiveLocalNotification (UIApplication application, UILocalNotification notification) ;
    /**
     * Tells the delegate that the app has received a remote notification.
     */
    public void applicationDidReceiveRemoteNotification (UIApplication application, NSDictionary userInfo) ;
    /**
     * Tells the delegate that the app successfully registered with Apple Push Notification service (APNs).
     */
    public void applicationDidRegisterForRemoteNotificationsWithDeviceToken (UIApplication application, NSData deviceToken) ;
    /**
     * Asks the delegate to open the resource identified by the URL.
     */
    public void applicationHandleOpenURL (UIApplication application, NSURL url) ;
    /**
     * Informs the app that it can open the resource at the specified URL.
     */
    public boolean applicationOpenURLSourceApplicationAnnotation (UIApplication application, NSURL url, NSString sourceApplication, Object annotation) ;
    /**
     * Asks whether the app should restore its previously saved state.
     */
    public boolean applicationShouldRestoreApplicationState (UIApplication app, NSCoder coder) ;
    /**
     * Asks whether the app should allow its state to be saved.
     */
    public boolean applicationShouldSaveApplicationState (UIApplication app, NSCoder coder) ;
    /**
     * Asks the delegate for the interface orientations supported in the specified window.
     */
    public int applicationSupportedInterfaceOrientationsForWindow (UIApplication application, UIWindow window) ;
    /**
     * Asks the delegate for a view controller to represent the specified portion of the user interface at restoration time.
     */
    public UIViewController applicationViewControllerWithRestorationIdentifierPathCoder (UIApplication application, NSArray identifierComponents, NSCoder coder) ;
    /**
     * Tells the delegate that the app is about to change the status bar frame.
     */
    public void applicationWillChangeStatusBarFrame (UIApplication application, CGRect newStatusBarFrame) ;
    /**
     * Tells the delegate that the status bar orientation is about to be changed.
     */
    public void applicationWillChangeStatusBarOrientationDuration (UIApplication application, UIApplication.UIInterfaceOrientation newStatusBarOrientation, double duration) ;
    /**
     * Tells the delegate when the app is about to encode restorable state data.
     */
    public void applicationWillEncodeRestorableStateWithCoder (UIApplication app, NSCoder coder) ;
    /**
     * Tells the delegate that the launch process has begun.
     */
    public boolean applicationWillFinishLaunchingWithOptions (UIApplication application, NSDictionary launchOptions) ;
    /**
     * Tells the delegate that the app has become active.
     */
    public void applicationDidBecomeActive (UIApplication application) ;
    /**
     * Tells the delegate when the app enters the background.
     */
    public void applicationDidEnterBackground (UIApplication application) ;
    /**
     * Tells the delegate when the app has finished launching.
     */
    public void applicationDidFinishLaunching (UIApplication application) ;
    /**
     * Tells the delegate that memory is running low.
     */
    public void applicationDidReceiveMemoryWarning (UIApplication application) ;
    /**
     * Tells the delegate that access to protected files is now possible.
     */
    public void applicationProtectedDataDidBecomeAvailable (UIApplication application) ;
    /**
     * Tells the delegate that access to protected files is no longer possible.
     */
    public void applicationProtectedDataWillBecomeUnavailable (UIApplication application) ;
    /**
     * Tells the delegate when there is a significant change in the time.
     */
    public void applicationSignificantTimeChange (UIApplication application) ;
    /**
     * Tells the delegate as the app is leaving the background state and becoming active.
     */
    public void applicationWillEnterForeground (UIApplication application) ;
    /**
     * Tells the delegate when the app is about to move from active to inactive.
     */
    public void applicationWillResignActive (UIApplication application) ;
    /**
     * Tells the delegate when the app is about to terminate.
     */
    public void applicationWillTerminate (UIApplication application) ;
    /**
     * The window object that is presented when the app has finished launching.
     */
    public UIWindow window () ;
    /**
     * Sits alongside window(). Nothing in this interface ties the two together, so each
     * implementation decides whether they return the same window.
     */
    public UIWindow getWindow () ;
    /**
     * Implementations decide what window() and getWindow() return after this call.
     */
    public void setWindow (UIWindow window) ;
}
