/*
 * Root screen of the example: it binds a UILabel to the Android TextView in its loaded layout and
 * sets that label's text.
 */
package com.gallaren.example;

import android.widget.TextView;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UILabel;
import com.gallaren.java.uikit.UIViewController;

/**
 * The root controller. Its view comes from res/layout/viewcontroller.xml; once it is loaded, the
 * label there gets its text from code.
 */
public class ViewController extends UIViewController {

    @Override
    public void viewDidLoad() {
        super.viewDidLoad();
        UILabel label = new UILabel();
        // This lookup needs the view loaded by super.viewDidLoad() above; the label wraps the
        // existing TextView with id label rather than creating one.
        label.setWrappedTextView((TextView) getView().getWrappedView().findViewById(R.id.label));
        label.setText(new NSString("Hello from ViewController"));
    }
}
