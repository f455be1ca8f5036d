package com.gallaren.java.gamecontroller;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSObject;

/**
 * A game controller, with the members GenericCustomActivity uses. No controller is enumerated
 * yet, so controllers() is empty.
 */
public class GCController extends NSObject {
    public GCGamepad gamepad;

    public static NSArray<GCController> controllers() {
        return new NSArray<GCController>();
    }

    public GCGamepad gamepad() {
        return gamepad;
    }
}
