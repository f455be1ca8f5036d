/*
 * Android activity that builds a fresh ViewController once the base activity's own onCreate has
 * run.
 */
package com.gallaren.example;

import android.os.Bundle;

import com.gallaren.java.ios.util.GenericCustomActivity;

/**
 * The activity a modally presented ViewController runs in: presenting a controller starts the
 * activity named after its class with "Activity" added, which builds its own controller.
 */
public class ViewControllerActivity extends GenericCustomActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the constructor and init are called; the controller is not kept in a field here.
        new ViewController().init();
    }
}
