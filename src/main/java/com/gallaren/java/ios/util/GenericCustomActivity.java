/*
 * Provides a base activity that registers itself as the shared GenericMainContext, keeps the
 * screen on, and pauses, resumes and stops the AVAudioPlayer instance and SimpleAudioEngine along
 * with the activity lifecycle. It forwards lifecycle, touch, back and menu events to an optional
 * ActivityLifeCycleHandler. Gamepad key events and hat motion events are written as state onto the
 * first GCController's GCGamepad: the gamepad, its direction pad and each button are created on
 * first use, the button's pressed and value fields are set, and then the button's, the pad's and
 * the gamepad's valueChangedHandler run in that order. mDpad carries the hat direction from one
 * motion event to the next, so handlers hear about hat changes rather than every axis update.
 */
package com.gallaren.java.ios.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.gallaren.java.avfoundation.AVAudioPlayer;
import com.gallaren.java.cocosdenshion.SimpleAudioEngine;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.gamecontroller.GCController;
import com.gallaren.java.gamecontroller.GCControllerButtonInput;
import com.gallaren.java.gamecontroller.GCControllerDirectionPad;
import com.gallaren.java.gamecontroller.GCGamepad;
import com.gallaren.java.gamecontroller.utils.Dpad;
import com.gallaren.mapping.utils.ActivityLifeCycleHandler;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Subclasses inherit the audio and controller behaviour by extending this class; every overridden
 * lifecycle method except onCreate does its own work first and calls super last.
 */
public class GenericCustomActivity extends AppCompatActivity {
    /**
     * Created on the first motion event that passes Dpad.isDpadDevice and kept for the activity's
     * life, so the direction seen on the previous hat event is still known when the next one
     * arrives.
     */
    private Dpad mDpad;
    /**
     * Optional receiver of lifecycle, touch, back and menu events; while it is null each hook
     * skips it, and onBackPressed and onOptionsItemSelected then do nothing beyond returning.
     */
    private ActivityLifeCycleHandler callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate has set the activity up; onResume registers it
        // again whenever the activity returns to the front.
        GenericMainContext.setContext(this);
        // Keeps the display awake for as long as this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        // The activity in front is the shared context again, e.g. after one it presented finished.
        GenericMainContext.setContext(this);
        // The shared player may be absent, so it is checked first; it is started only when present
        // and not already playing, which undoes the pause done in onPause.
        if (AVAudioPlayer.getInstance() != null && !AVAudioPlayer.getInstance().isPlaying()) {
            AVAudioPlayer.getInstance().start();
        }
        // The engine's music and effects are resumed without any check, mirroring the
        // unconditional pause calls in onPause.
        SimpleAudioEngine.sharedEngine().resumeBackgroundMusic();
        SimpleAudioEngine.sharedEngine().resumeAllEffects();

        // The handler hears about the resume after audio has restarted and before the framework's
        // own onResume runs.
        if (callback != null) {
            callback.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pause is attempted only while the player is playing; any exception it throws is printed
        // and swallowed, so the engine calls, the handler and super.onPause still run.
        if (AVAudioPlayer.getInstance() != null && AVAudioPlayer.getInstance().isPlaying()) {
            try {
                AVAudioPlayer.getInstance().pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Music and effects are paused unconditionally, whether or not anything is playing.
        SimpleAudioEngine.sharedEngine().pauseBackgroundMusic();
        SimpleAudioEngine.sharedEngine().pauseAllEffects();

        if (callback != null) {
            callback.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Same guard and exception handling as onPause, but here the player is stopped rather than
        // paused.
        if (AVAudioPlayer.getInstance() != null && AVAudioPlayer.getInstance().isPlaying()) {
            try {
                AVAudioPlayer.getInstance().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Background music and all effects are stopped, not just paused, when the activity is no
        // longer visible.
        SimpleAudioEngine.sharedEngine().stopBackgroundMusic();
        SimpleAudioEngine.sharedEngine().stopAllEffects();

        if (callback != null) {
            callback.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Repeats onStop's audio shutdown; the isPlaying check means stop is called again only if
        // the player is still playing at this point.
        if (AVAudioPlayer.getInstance() != null && AVAudioPlayer.getInstance().isPlaying()) {
            try {
                AVAudioPlayer.getInstance().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        SimpleAudioEngine.sharedEngine().stopBackgroundMusic();
        SimpleAudioEngine.sharedEngine().stopAllEffects();

        // The handler is told before super.onDestroy, while the activity is still intact.
        if (callback != null) {
            callback.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Mirrors gamepad key presses into the first controller's GCGamepad state and its handlers;
     * the event itself is always passed on to the framework afterwards.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Check that the event came from a game controller
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {

            int keyCodePressed = event.getKeyCode();
            // Only the first controller in the list is updated; with no list the controller stays
            // null, the switch still runs and each case skips its work.
            GCController controller = null;
            NSArray<GCController> controllers = GCController.controllers();
            if (controllers != null) {
                controller = controllers.firstObject();
            }

            // Auto-repeat events (repeat count above 0) are ignored, so holding a button yields
            // one press event and one release event rather than a stream of presses.
            if (event.getRepeatCount() == 0) {
                // A press stores pressed and its value; the release (ACTION_UP) clears them.
                boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
                float value = down ? (event.isLongPress() ? 1 : .5f) : 0;

                // Gives the controller a gamepad linked back to it on first use; every case below
                // relies on gamepad being non-null whenever controller is.
                if (controller != null && controller.gamepad() == null) {
                    controller.gamepad = new GCGamepad();
                    controller.gamepad.setController(controller);
                }
                // Each d-pad case takes the same steps: create the pad and its button on first
                // use, link the button to the pad, store pressed and value, then call the
                // button's, the pad's and the gamepad's handlers, skipping any that is null.
                switch (keyCodePressed) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (controller != null) {
                            if (controller.gamepad.dpad == null) {
                                controller.gamepad.dpad = new GCControllerDirectionPad();
                            }
                            if (controller.gamepad.dpad.up == null) {
                                controller.gamepad.dpad.up = new GCControllerButtonInput();
                            }
                            // Links the button back to the pad that holds it, on every event.
                            controller.gamepad.dpad.up.collection = controller.gamepad.dpad;
                            controller.gamepad.dpad.up.pressed = down;
                            // The stored value (1 for a long press, 0.5 for another press, 0 on
                            // release) is also passed to the button's own handler below.
                            controller.gamepad.dpad.up.value = value;
                            if (controller.gamepad.dpad.up.valueChangedHandler != null) {
                                controller.gamepad.dpad.up.valueChangedHandler.perform(controller.gamepad.dpad.up, value, down);
                            }
                            if (controller.gamepad.dpad.valueChangedHandler != null) {
                                // The d-pad handler receives an (x, y) step with y pointing down:
                                // up sends (0, -1), down (0, 1), left (-1, 0), right (1, 0); a
                                // release sends (0, 0). The gamepad's handler is told last.
                                controller.gamepad.dpad.valueChangedHandler.perform(controller.gamepad.dpad, 0, down ? -1 : 0);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                // The gamepad's handler is passed the button that changed as the
                                // element.
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.dpad.up);
                            }

                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (controller != null) {

                            // Same steps as the up case; only the button field and the pad step
                            // differ.
                            if (controller.gamepad.dpad == null) {
                                controller.gamepad.dpad = new GCControllerDirectionPad();
                            }
                            if (controller.gamepad.dpad.down == null) {
                                controller.gamepad.dpad.down = new GCControllerButtonInput();
                            }
                            controller.gamepad.dpad.down.collection = controller.gamepad.dpad;
                            controller.gamepad.dpad.down.pressed = down;
                            controller.gamepad.dpad.down.value = value;
                            if (controller.gamepad.dpad.down.valueChangedHandler != null) {
                                controller.gamepad.dpad.down.valueChangedHandler.perform(controller.gamepad.dpad.down, value, down);
                            }
                            if (controller.gamepad.dpad.valueChangedHandler != null) {
                                controller.gamepad.dpad.valueChangedHandler.perform(controller.gamepad.dpad, 0, down ? 1 : 0);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.dpad.down);
                            }

                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (controller != null) {
                            // Same steps as the up case, with a horizontal step for the pad
                            // handler.
                            if (controller.gamepad.dpad == null) {
                                controller.gamepad.dpad = new GCControllerDirectionPad();
                            }
                            if (controller.gamepad.dpad.left == null) {
                                controller.gamepad.dpad.left = new GCControllerButtonInput();
                            }
                            controller.gamepad.dpad.left.collection = controller.gamepad.dpad;
                            controller.gamepad.dpad.left.pressed = down;
                            controller.gamepad.dpad.left.value = value;
                            if (controller.gamepad.dpad.left.valueChangedHandler != null) {
                                controller.gamepad.dpad.left.valueChangedHandler.perform(controller.gamepad.dpad.left, value, down);
                            }
                            if (controller.gamepad.dpad.valueChangedHandler != null) {
                                controller.gamepad.dpad.valueChangedHandler.perform(controller.gamepad.dpad, down ? -1 : 0, 0);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.dpad.left);
                            }

                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (controller != null) {
                            // Same steps as the up case, with a horizontal step for the pad
                            // handler.
                            if (controller.gamepad.dpad == null) {
                                controller.gamepad.dpad = new GCControllerDirectionPad();
                            }
                            if (controller.gamepad.dpad.right == null) {
                                controller.gamepad.dpad.right = new GCControllerButtonInput();
                            }

                            controller.gamepad.dpad.right.collection = controller.gamepad.dpad;
                            controller.gamepad.dpad.right.pressed = down;
                            controller.gamepad.dpad.right.value = value;
                            if (controller.gamepad.dpad.right.valueChangedHandler != null) {
                                controller.gamepad.dpad.right.valueChangedHandler.perform(controller.gamepad.dpad.right, value, down);
                            }
                            if (controller.gamepad.dpad.valueChangedHandler != null) {
                                controller.gamepad.dpad.valueChangedHandler.perform(controller.gamepad.dpad, down ? 1 : 0, 0);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.dpad.right);
                            }
                        }
                        break;

                    // Face and shoulder buttons take no pad step and no collection link: create on
                    // first use, store the state, call the button's handler, then the gamepad's.
                    case KeyEvent.KEYCODE_BUTTON_A:
                        if (controller != null) {
                            if (controller.gamepad.buttonA == null) {
                                controller.gamepad.buttonA = new GCControllerButtonInput();
                            }
                            // Unlike the other buttons, A's handler runs before pressed and value
                            // are stored, so reading the button's own fields inside it gives the
                            // previous state; the new state arrives only through the arguments.
                            if (controller.gamepad.buttonA.valueChangedHandler != null) {
                                controller.gamepad.buttonA.valueChangedHandler.perform(controller.gamepad.buttonA, value, down);
                            }
                            controller.gamepad.buttonA.pressed = down;
                            controller.gamepad.buttonA.value = value;
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.buttonA);
                            }
                        }
                        break;
                    // B, X and Y store pressed and value first, so their handlers see the new
                    // state both in the arguments and on the button.
                    case KeyEvent.KEYCODE_BUTTON_B:
                        if (controller != null) {
                            if (controller.gamepad.buttonB == null) {
                                controller.gamepad.buttonB = new GCControllerButtonInput();
                            }
                            controller.gamepad.buttonB.pressed = down;
                            controller.gamepad.buttonB.value = value;
                            if (controller.gamepad.buttonB.valueChangedHandler != null) {
                                controller.gamepad.buttonB.valueChangedHandler.perform(controller.gamepad.buttonB, value, down);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.buttonB);
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_BUTTON_X:
                        if (controller != null) {
                            if (controller.gamepad.buttonX == null) {
                                controller.gamepad.buttonX = new GCControllerButtonInput();
                            }
                            controller.gamepad.buttonX.pressed = down;
                            controller.gamepad.buttonX.value = value;
                            if (controller.gamepad.buttonX.valueChangedHandler != null) {
                                controller.gamepad.buttonX.valueChangedHandler.perform(controller.gamepad.buttonX, value, down);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.buttonX);
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_BUTTON_Y:
                        if (controller != null) {
                            if (controller.gamepad.buttonY == null) {
                                controller.gamepad.buttonY = new GCControllerButtonInput();
                            }
                            controller.gamepad.buttonY.pressed = down;
                            controller.gamepad.buttonY.value = value;
                            if (controller.gamepad.buttonY.valueChangedHandler != null) {
                                controller.gamepad.buttonY.valueChangedHandler.perform(controller.gamepad.buttonY, value, down);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.buttonY);
                            }
                        }
                        break;
                    // L1 and R1 feed the left and right shoulder buttons.
                    case KeyEvent.KEYCODE_BUTTON_L1:
                        if (controller != null) {
                            if (controller.gamepad.leftShoulder == null) {
                                controller.gamepad.leftShoulder = new GCControllerButtonInput();
                            }
                            controller.gamepad.leftShoulder.pressed = down;
                            controller.gamepad.leftShoulder.value = value;
                            if (controller.gamepad.leftShoulder.valueChangedHandler != null) {
                                controller.gamepad.leftShoulder.valueChangedHandler.perform(controller.gamepad.leftShoulder, value, down);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.leftShoulder);
                            }
                        }
                        break;
                    case KeyEvent.KEYCODE_BUTTON_R1:
                        if (controller != null) {
                            if (controller.gamepad.rightShoulder == null) {
                                controller.gamepad.rightShoulder = new GCControllerButtonInput();
                            }
                            controller.gamepad.rightShoulder.pressed = down;
                            controller.gamepad.rightShoulder.value = value;
                            if (controller.gamepad.rightShoulder.valueChangedHandler != null) {
                                controller.gamepad.rightShoulder.valueChangedHandler.perform(controller.gamepad.rightShoulder, value, down);
                            }
                            if (controller.gamepad.valueChangedHandler != null) {
                                controller.gamepad.valueChangedHandler.perform(controller.gamepad, controller.gamepad.rightShoulder);
                            }
                        }
                        break;
                    // Any other key code leaves the gamepad untouched.
                    default:
                        break;
                }
            }
        }
        // Every key event ends up here: the gamepad mapping above consumes none.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Handles hat motion for events that Dpad.isDpadDevice accepts; a recognised direction
     * consumes the event by returning true, and anything else goes to the framework.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Check that the event came from a game controller
        if (Dpad.isDpadDevice(event)) {

            // Created on first use; it must persist across events, because the change check below
            // compares against its stored direction.
            if (mDpad == null) {
                mDpad = new Dpad();
            }
            GCController controller = null;
            // As in dispatchKeyEvent, only the first controller is updated, and the gamepad is
            // created and linked back to it if missing.
            NSArray<GCController> controllers = GCController.controllers();
            if (controllers != null) {
                controller = controllers.firstObject();
            }

            if (controller != null && controller.gamepad() == null) {
                controller.gamepad = new GCGamepad();
                controller.gamepad.setController(controller);
            }
            // Get the axis information
            int before = mDpad.directionPressed;
            int lastPressed = mDpad.getDirectionPressed(event);
            // Example: the hat moves from left to up, so changed is true; left is released with a
            // (0, 0) step, then up is pressed with (0, -1). A later event still reading up leaves
            // changed false, and only up's value is refreshed.
            boolean changed = lastPressed != before;
            // A hat change releases the directions no longer held (all four at the centre), telling
            // the handlers as a key release does.
            if (controller != null && changed && controller.gamepad.dpad != null) {
                // With no pad yet, no direction button can be held, so skipping the release loop
                // loses nothing.
                GCControllerDirectionPad dpad = controller.gamepad.dpad;
                // A button stays held only where its index here equals lastPressed, so this
                // array's order is tied to the Dpad direction values; reordering either one
                // changes which button is kept.
                GCControllerButtonInput[] held = {dpad.up, dpad.left, dpad.right, dpad.down};
                for (int i = 0; i < held.length; i++) {
                    // Only buttons currently marked pressed are released, so a direction that was
                    // never pressed, or was already released, causes no handler call.
                    if (i != lastPressed && held[i] != null && held[i].pressed) {
                        held[i].pressed = false;
                        held[i].value = 0;
                        // pressed and value are cleared first because hatChanged passes the
                        // button's own fields to its handler.
                        hatChanged(controller.gamepad, held[i], 0, 0);
                    }
                }
            }
            // When lastPressed matches no Dpad direction, the default case breaks and the event
            // reaches the framework unconsumed.
            switch (lastPressed) {
                case Dpad.LEFT:
                    if (controller != null) {
                        if (controller.gamepad.dpad == null) {
                            controller.gamepad.dpad = new GCControllerDirectionPad();
                        }
                        if (controller.gamepad.dpad.left == null) {
                            controller.gamepad.dpad.left = new GCControllerButtonInput();
                        }
                        controller.gamepad.dpad.left.collection = controller.gamepad.dpad;
                        controller.gamepad.dpad.left.pressed = true;
                        // A pressure outside 0 to 1 is stored as 0: a pressure of 0.7 is kept as
                        // 0.7, while 1.3 or -0.2 becomes 0.
                        controller.gamepad.dpad.left.value = event.getPressure() >= 0 && event.getPressure() <= 1 ? event.getPressure() : 0f;
                        // Handlers run only when the direction has changed; a repeated event in
                        // the same direction updates value without telling anyone.
                        if (changed) {
                            hatChanged(controller.gamepad, controller.gamepad.dpad.left, -1, 0);
                        }
                    }
                    // The event is consumed even when there is no controller, so the framework
                    // never sees hat events that map to a direction.
                    return true;
                // Right, up and down repeat the left case with their own button and pad step:
                // right (1, 0), up (0, -1), down (0, 1).
                case Dpad.RIGHT:
                    if (controller != null) {
                        if (controller.gamepad.dpad == null) {
                            controller.gamepad.dpad = new GCControllerDirectionPad();
                        }
                        if (controller.gamepad.dpad.right == null) {
                            controller.gamepad.dpad.right = new GCControllerButtonInput();
                        }
                        controller.gamepad.dpad.right.collection = controller.gamepad.dpad;
                        controller.gamepad.dpad.right.pressed = true;
                        controller.gamepad.dpad.right.value = event.getPressure() >= 0 && event.getPressure() <= 1 ? event.getPressure() : 0f;
                        if (changed) {
                            hatChanged(controller.gamepad, controller.gamepad.dpad.right, 1, 0);
                        }
                    }
                    return true;
                case Dpad.UP:
                    if (controller != null) {
                        if (controller.gamepad.dpad == null) {
                            controller.gamepad.dpad = new GCControllerDirectionPad();
                        }
                        if (controller.gamepad.dpad.up == null) {
                            controller.gamepad.dpad.up = new GCControllerButtonInput();
                        }
                        controller.gamepad.dpad.up.collection = controller.gamepad.dpad;
                        controller.gamepad.dpad.up.pressed = true;
                        controller.gamepad.dpad.up.value = event.getPressure() >= 0 && event.getPressure() <= 1 ? event.getPressure() : 0f;
                        if (changed) {
                            hatChanged(controller.gamepad, controller.gamepad.dpad.up, 0, -1);
                        }
                    }
                    return true;
                case Dpad.DOWN:
                    if (controller != null) {
                        if (controller.gamepad.dpad == null) {
                            controller.gamepad.dpad = new GCControllerDirectionPad();
                        }
                        if (controller.gamepad.dpad.down == null) {
                            controller.gamepad.dpad.down = new GCControllerButtonInput();
                        }
                        controller.gamepad.dpad.down.collection = controller.gamepad.dpad;
                        controller.gamepad.dpad.down.pressed = true;
                        controller.gamepad.dpad.down.value = event.getPressure() >= 0 && event.getPressure() <= 1 ? event.getPressure() : 0f;
                        if (changed) {
                            hatChanged(controller.gamepad, controller.gamepad.dpad.down, 0, 1);
                        }
                    }
                    return true;
                default:
                    break;
            }
        }

        // Events from other devices, and hat events matching no direction, take the framework's
        // default handling.
        return super.dispatchGenericMotionEvent(event);
    }

    /**
     * Tells a hat direction's change to the handlers the key path tells: the button's, the D-pad's
     * with its (x, y) step and the gamepad's.
     */
    private void hatChanged(GCGamepad gamepad, GCControllerButtonInput button, float x, float y) {
        // The button's handler gets the value and pressed state already stored on the button, so
        // callers must write those fields before calling.
        if (button.valueChangedHandler != null) {
            button.valueChangedHandler.perform(button, button.value, button.pressed);
        }
        // gamepad.dpad is used without a null check; every caller reaches here only after the pad
        // has been created.
        if (gamepad.dpad.valueChangedHandler != null) {
            gamepad.dpad.valueChangedHandler.perform(gamepad.dpad, x, y);
        }
        if (gamepad.valueChangedHandler != null) {
            // The gamepad's handler is called last, after the button and the pad, matching the key
            // path's order.
            gamepad.valueChangedHandler.perform(gamepad, button);
        }
    }

    public ActivityLifeCycleHandler getCallback() {
        // Null until setCallback is called.
        return callback;
    }

    public void setCallback(ActivityLifeCycleHandler callback) {
        // Replaces any earlier handler; passing null turns all forwarding off.
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The handler only observes touches: its result is not used, and the framework still
        // handles the event and supplies the return value.
        if (callback != null) {
            callback.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back navigation is left entirely to the handler;
        // without one, pressing back does nothing.
        if (callback != null) {
            callback.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns the handler's result, or false when there is no handler; the framework's own
        // item handling through super is never consulted.
        return callback != null ? callback.onOptionsItemSelected(item) : false;
    }


}
