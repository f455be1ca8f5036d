/*
 * Stands in for the iOS application delegate of the example. MainActivity passes this class's name
 * to UIApplicationMain. The launch callback builds the only window and keeps it in the one field
 * that the three window accessors share. Every other callback is either empty or answers a fixed
 * value, declining URL opening and state saving or restoring.
 */
package com.gallaren.example;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSURL;
import com.gallaren.java.uikit.UIApplication;
import com.gallaren.java.uikit.UILocalNotification;
import com.gallaren.java.uikit.UIResponder;
import com.gallaren.java.uikit.UIScreen;
import com.gallaren.java.uikit.UIViewController;
import com.gallaren.java.uikit.UIWindow;
import com.gallaren.java.uikit.protocols.UIApplicationDelegate;

/**
 * The app delegate, as an iOS app has one: on launch it shows a window whose root is a
 * ViewController. The other callbacks have nothing to do in this example.
 */
public class AppDelegate extends UIResponder implements UIApplicationDelegate {
    /**
     * Null until applicationDidFinishLaunchingWithOptions runs or setWindow is called; the later
     * of the two wins.
     */
    private UIWindow window;

    @Override
    public boolean applicationWillFinishLaunchingWithOptions(UIApplication application, NSDictionary launchOptions) {
        // True lets launching go on; nothing is prepared at this earlier stage.
        return true;
    }

    @Override
    public boolean applicationDidFinishLaunchingWithOptions(UIApplication application, NSDictionary launchOptions) {
        // The window is sized to the main screen's bounds, and the field keeps whatever
        // initWithFrame returns.
        window = new UIWindow().initWithFrame(UIScreen.mainScreen().bounds());
        ViewController controller = new ViewController();
        // The controller is initialised before it becomes the root, the same construct-then-init
        // order ViewControllerActivity uses.
        controller.init();
        window.setRootViewController(controller);
        // Called last, so the window is made key and shown only after its root controller is in
        // place.
        window.makeKeyAndVisible();
        // True reports that launching finished.
        return true;
    }

    @Override
    public UIWindow window() {
        // window() and getWindow() read the same field, so both always agree.
        return window;
    }

    @Override
    public UIWindow getWindow() {
        return window;
    }

    @Override
    public void setWindow(UIWindow window) {
        // Replaces the window made at launch; the old one is no longer held here.
        this.window = window;
    }

    @Override
    public void applicationDidChangeStatusBarFrame(UIApplication application, CGRect oldStatusBarFrame) {}

    @Override
    public void applicationDidChangeStatusBarOrientation(UIApplication application) {}

    @Override
    public void applicationDidDecodeRestorableStateWithCoder(UIApplication app, NSCoder coder) {}

    @Override
    public void applicationDidFailToRegisterForRemoteNotificationsWithError(UIApplication application, NSError error) {}

    @Override
    public void applicationDidReceiveLocalNotification(UIApplication application, UILocalNotification notification) {}

    @Override
    public void applicationDidReceiveRemoteNotification(UIApplication application, NSDictionary userInfo) {}

    @Override
    public void applicationDidRegisterForRemoteNotificationsWithDeviceToken(UIApplication application, NSData deviceToken) {}

    @Override
    public void applicationHandleOpenURL(UIApplication application, NSURL url) {}

    @Override
    public boolean applicationOpenURLSourceApplicationAnnotation(UIApplication application, NSURL url, NSString sourceApplication, Object annotation) {
        // False: this app handles no opened URL.
        return false;
    }

    @Override
    public boolean applicationShouldRestoreApplicationState(UIApplication app, NSCoder coder) {
        // False declines restoring state, so the decode callback above has nothing to receive.
        return false;
    }

    @Override
    public boolean applicationShouldSaveApplicationState(UIApplication app, NSCoder coder) {
        // False declines saving state, so the encode callback below has nothing to write.
        return false;
    }

    @Override
    public int applicationSupportedInterfaceOrientationsForWindow(UIApplication application, UIWindow window) {
        return 0;
    }

    @Override
    public UIViewController applicationViewControllerWithRestorationIdentifierPathCoder(UIApplication application, NSArray identifierComponents, NSCoder coder) {
        // Null: no view controller is rebuilt from a restoration path.
        return null;
    }

    @Override
    public void applicationWillChangeStatusBarFrame(UIApplication application, CGRect newStatusBarFrame) {}

    @Override
    public void applicationWillChangeStatusBarOrientationDuration(UIApplication application, UIApplication.UIInterfaceOrientation newStatusBarOrientation, double duration) {}

    @Override
    public void applicationWillEncodeRestorableStateWithCoder(UIApplication app, NSCoder coder) {}

    @Override
    public void applicationDidBecomeActive(UIApplication application) {}

    @Override
    public void applicationDidEnterBackground(UIApplication application) {}

    @Override
    public void applicationDidFinishLaunching(UIApplication application) {}

    @Override
    public void applicationDidReceiveMemoryWarning(UIApplication application) {}

    @Override
    public void applicationProtectedDataDidBecomeAvailable(UIApplication application) {}

    @Override
    public void applicationProtectedDataWillBecomeUnavailable(UIApplication application) {}

    @Override
    public void applicationSignificantTimeChange(UIApplication application) {}

    @Override
    public void applicationWillEnterForeground(UIApplication application) {}

    @Override
    public void applicationWillResignActive(UIApplication application) {}

    @Override
    public void applicationWillTerminate(UIApplication application) {}
}
