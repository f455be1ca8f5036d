/*
 * Gathers a D-pad, four face buttons and two shoulder buttons in public fields, each null until
 * assigned, with a back reference to the owning controller. Its handler is told the gamepad and
 * the single element that changed.
 */
package com.gallaren.java.gamecontroller;

import com.gallaren.java.foundations.NSObject;

/**
 * A controller's standard gamepad: its D-pad, face buttons and shoulders, as GenericCustomActivity
 * fills them from key events.
 */
public class GCGamepad extends NSObject {
    public GCController controller;
    public ValueChangedHandler valueChangedHandler;
    public GCControllerDirectionPad dpad;
    public GCControllerButtonInput buttonA;
    public GCControllerButtonInput buttonB;
    public GCControllerButtonInput buttonX;
    public GCControllerButtonInput buttonY;
    public GCControllerButtonInput leftShoulder;
    public GCControllerButtonInput rightShoulder;

    public void setController(GCController controller) {
        this.controller = controller;
    }

    public interface ValueChangedHandler {
        void perform(GCGamepad gamepad, GCControllerButtonInput element);
    }
}
