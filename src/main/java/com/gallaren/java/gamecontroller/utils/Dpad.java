package com.gallaren.java.gamecontroller.utils;

import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Maps game controller D-pad input, from hat axes or key codes, to the UP, LEFT, RIGHT, DOWN and
 * CENTER constants below.
 */
public class Dpad {
    public static final int UP = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int DOWN = 3;
    public static final int CENTER = 4;
    /**
     * Keeps the last recognised direction between calls. It starts at -1, so callers get -1 until
     * some input matches a direction; a hat at rest is CENTER.
     */
    public int directionPressed = -1;
    float hatX = 0.0f;

    /**
     * Returns -1 when isDpadDevice rejects the event. Otherwise it returns the updated or the
     * previously saved direction.
     */
    public int getDirectionPressed(InputEvent event) {
        if (!isDpadDevice(event)) {
            return -1;
        }

        // If the input event is a MotionEvent, check its hat axis values.
        if (event instanceof MotionEvent) {

            // Use the hat axis value to find the D-pad direction
            MotionEvent motionEvent = (MotionEvent) event;
            float xaxis = motionEvent.getAxisValue(MotionEvent.AXIS_HAT_X);
            float yaxis = motionEvent.getAxisValue(MotionEvent.AXIS_HAT_Y);
            // Holds the raw X hat value from the latest motion event, whether or not it matched a
            // direction.
            hatX = xaxis;

            // Check if the AXIS_HAT_X value is -1, and set LEFT
            if (Float.compare(xaxis, -1.0f) == 0) {
                directionPressed = LEFT;
            }
            // Check if the AXIS_HAT_X value is +1, and set RIGHT
            else if (Float.compare(xaxis, 1.0f) == 0) {
                directionPressed = RIGHT;
            }
            // Check if the AXIS_HAT_Y value is -1, and set UP
            else if (Float.compare(yaxis, -1.0f) == 0) {
                directionPressed = UP;
            }
            // Check if the AXIS_HAT_Y value is +1, and set DOWN
            else if (Float.compare(yaxis, 1.0f) == 0) {
                directionPressed = DOWN;
            }
            // Both axes at 0: the hat is at rest
            else if (xaxis == 0 && yaxis == 0) {
                directionPressed = CENTER;
            }
            // If the input event is a KeyEvent, check its key code.
        } else if (event instanceof KeyEvent) {

            // Use the key code to find the D-pad direction.
            KeyEvent keyEvent = (KeyEvent) event;
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                directionPressed = LEFT;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                directionPressed = RIGHT;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                directionPressed = UP;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                directionPressed = DOWN;
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                directionPressed = CENTER;
            }
        }
        // In all other cases, return the last saved direction
        return directionPressed;
    }

    public static boolean isDpadDevice(InputEvent event) {

        // True when the event comes from a D-pad (its key events) or a joystick (its hat axes).
        if ((event.getSource() & InputDevice.SOURCE_DPAD)
                == InputDevice.SOURCE_DPAD || (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
            return true;
        } else {
            return false;
        }

    }
}
