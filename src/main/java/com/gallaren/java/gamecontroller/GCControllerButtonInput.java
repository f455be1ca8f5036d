/*
 * Holds one button's state in public fields that input code writes directly. The handler interface
 * receives the button together with its new value and pressed flag.
 */
package com.gallaren.java.gamecontroller;

import com.gallaren.java.foundations.NSObject;

/**
 * One button: pressed state, value from 0 to 1, the D-pad it belongs to (if any) and a handler.
 */
public class GCControllerButtonInput extends NSObject {
    /**
     * Null until set; otherwise it refers to the D-pad that holds this button.
     */
    public GCControllerDirectionPad collection;
    public boolean pressed;
    public float value;
    public ValueChangedHandler valueChangedHandler;

    public interface ValueChangedHandler {
        void perform(GCControllerButtonInput button, float value, boolean pressed);
    }
}
