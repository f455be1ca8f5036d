/*
 * Stores one UIWindow reference, reached through the app's Application instance. It is null until
 * setWindow is called, and each later call replaces it.
 */
package com.gallaren.java.ios.util;

import android.app.Application;

import com.gallaren.java.uikit.UIWindow;

/**
 * The app's Application class (android:name in the manifest). It holds the app's window, as an iOS
 * app delegate holds its window property: UIWindow.makeKeyAndVisible and push segues set it.
 */
public class MyAppApplication extends Application {
    private UIWindow window;

    public UIWindow getWindow() {
        return window;
    }

    public void setWindow(UIWindow window) {
        this.window = window;
    }
}
