/*
 * Groups four direction buttons in public fields. Its handler gets the pad with an x and a y value
 * rather than a single button.
 */
package com.gallaren.java.gamecontroller;

import com.gallaren.java.foundations.NSObject;

/**
 * A D-pad: four direction buttons and a handler told the (x, y) step of each press.
 */
public class GCControllerDirectionPad extends NSObject {
    public GCControllerButtonInput up;
    public GCControllerButtonInput down;
    public GCControllerButtonInput left;
    public GCControllerButtonInput right;
    /**
     * Null until assigned, so check it before calling perform.
     */
    public ValueChangedHandler valueChangedHandler;

    public interface ValueChangedHandler {
        void perform(GCControllerDirectionPad dpad, float xValue, float yValue);
    }
}
