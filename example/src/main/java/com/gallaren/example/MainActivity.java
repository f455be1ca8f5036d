/*
 * Android entry point of the example; it hands control to the iOS-style startup as soon as the
 * activity is created.
 */
package com.gallaren.example;

import android.os.Bundle;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.ios.util.GenericCustomActivity;
import com.gallaren.java.uikit.UIApplication;

/**
 * The launcher activity: it starts the app as an iOS main() does, through UIApplicationMain with
 * the app delegate's class name.
 */
public class MainActivity extends GenericCustomActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An argument count of 0, an empty array and a null principal class; only the delegate's
        // class name, read from the class itself, selects AppDelegate.
        UIApplication.UIApplicationMain(0, new char[0], null, new NSString(AppDelegate.class.getName()));
    }
}
