/*
 * Checks that GenericCustomActivity's lifecycle pauses, resumes and releases both the shared
 * AVAudioPlayer and the SimpleAudioEngine's sounds, and that gamepad key and hat-motion events
 * update the first GCController's gamepad elements and call their handlers. Robolectric's
 * ShadowMediaPlayer needs media info registered for each path before players can load it, and its
 * create listener records players in creation order. The key and motion helpers build events with
 * device id 7, which is the id of the pad registered with the InputManager shadow in the gamepad
 * test.
 */
package com.gallaren.java.ios.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.media.MediaPlayer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.gallaren.example.MainActivity;
import com.gallaren.java.avfoundation.AVAudioPlayer;
import com.gallaren.java.cocosdenshion.SimpleAudioEngine;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.gamecontroller.GCController;
import com.gallaren.java.gamecontroller.GCGamepad;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GenericCustomActivityMediaTest {

    @Test
    public void lifecyclePausesResumesAndStopsTheSharedAudio() throws Exception {
        // Each path gets a 60000 ms duration and a 0 ms preparation delay, so prepare completes at
        // once and the shadow knows these data sources.
        for (String path : new String[] {"/song.mp3", "/music.mp3", "/shot.wav"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new MediaInfo(60000, 0));
        AVAudioPlayer player = new AVAudioPlayer();
        player.setDataSource("/song.mp3");
        player.prepare();
        // Building and preparing the player is enough to make it the instance that getInstance
        // returns.
        assertSame(player, AVAudioPlayer.getInstance());

        // nothing loaded in the engine yet: its calls are no-ops; the resume starts the player
        ActivityController<GenericCustomActivity> activity = Robolectric.buildActivity(GenericCustomActivity.class).setup();
        // setup drives the activity through create, start and resume, so the player is playing
        // here although nothing called play on it.
        assertTrue(player.isPlaying());
        final List<MediaPlayer> created = new ArrayList<MediaPlayer>();
        // The listener is installed only after setup, so it records just the engine's players; the
        // effect is the second one created.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> created.add(p));
        SimpleAudioEngine engine = SimpleAudioEngine.sharedEngine();
        engine.playBackgroundMusic(new NSString("/music.mp3"), true);
        engine.playEffect(new NSString("/shot.wav"));
        MediaPlayer effect = created.get(1);

        // A single pause stops all three: the shared player, the background music and the effect.
        activity.pause();
        assertFalse(player.isPlaying());
        assertFalse(engine.isBackgroundMusicPlaying());
        assertFalse(effect.isPlaying());
        activity.resume();
        assertTrue(player.isPlaying());
        assertTrue(engine.isBackgroundMusicPlaying());
        assertTrue(effect.isPlaying());

        // stop releases the engine's sounds; the player, paused already, plays again on return
        activity.pause().stop();
        assertFalse(engine.isBackgroundMusicPlaying());
        // END is the state the shadow reports after release, so the effect's player cannot be
        // resumed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(effect).getState());
        // On return only the shared player restarts; the background music stays off because stop
        // released it.
        activity.restart().resume();
        assertTrue(player.isPlaying());
        assertFalse(engine.isBackgroundMusicPlaying());
    }

    /**
     * The arguments are down time, event time, action, key code, repeat, meta state, device id 7,
     * scan code, flags and the gamepad source.
     */
    private static KeyEvent key(int action, int code) {
        return new KeyEvent(0, 0, action, code, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD);
    }

    /**
     * This builds one pointer carrying the hat axes, with pressure 0.7; the tests later read that
     * pressure back as the D-pad button value. Device id 7 and the caller's source go into the
     * obtain call.
     */
    private static MotionEvent motion(int source, float hatX, float hatY) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].setAxisValue(MotionEvent.AXIS_HAT_X, hatX);
        coords[0].setAxisValue(MotionEvent.AXIS_HAT_Y, hatY);
        coords[0].pressure = 0.7f;
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1, 1, 7, 0, source, 0);
    }

    @Test
    public void gamepadKeysAndHatMotionDriveTheFirstController() {
        InputManager inputManager = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(InputManager.class);
        // The device reports gamepad, D-pad and joystick sources under id 7, the same id the event
        // helpers use.
        shadowOf(inputManager).addInputDevice(InputDeviceBuilder.newBuilder().setId(7).setName("pad")
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_DPAD | InputDevice.SOURCE_JOYSTICK).build());
        GenericCustomActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // controllers() returns the same first controller each time, so handlers set on it stay in
        // effect.
        GCController controller = GCController.controllers().firstObject();
        assertSame(controller, GCController.controllers().firstObject());
        // A fresh GCGamepad starts with no handlers and no D-pad, which is why dpad appears only
        // after the first D-pad key.
        controller.gamepad = new GCGamepad();
        final List<String> calls = new ArrayList<String>();
        // a gamepad handler set before the D-pad exists is told each element after it changed
        controller.gamepad.valueChangedHandler = (pad, element) -> calls.add(element.pressed + " " + element.value);

        // Key presses carry the value 0.5. In the recorded list an element's own handler runs
        // before the gamepad's handler, so each release adds "dpad 0.0,0.0" or "A 0.0 false" ahead
        // of "false 0.0".
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(controller.gamepad.dpad.up.pressed);
        // The up button's collection is the D-pad it belongs to.
        assertSame(controller.gamepad.dpad, controller.gamepad.dpad.up.collection);
        controller.gamepad.dpad.valueChangedHandler = (dpad, x, y) -> calls.add("dpad " + x + "," + y);
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertFalse(controller.gamepad.dpad.up.pressed);
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        controller.gamepad.buttonA.valueChangedHandler = (button, value, pressed) -> calls.add("A " + value + " " + pressed);
        activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
        assertFalse(controller.gamepad.buttonA.pressed);
        assertEquals("[true 0.5, dpad 0.0,0.0, false 0.0, true 0.5, A 0.0 false, false 0.0]", calls.toString());

        // hat motion from the joystick presses the D-pad; a mouse motion is no D-pad input
        assertFalse(activity.dispatchGenericMotionEvent(motion(InputDevice.SOURCE_MOUSE, -1, 0)));
        // left is still null, so the mouse event created no D-pad element; the joystick's hat
        // press below is what creates it.
        assertTrue(controller.gamepad.dpad.left == null);
        assertTrue(activity.dispatchGenericMotionEvent(motion(InputDevice.SOURCE_JOYSTICK, -1, 0)));
        assertTrue(controller.gamepad.dpad.left.pressed);
        // The pressed value 0.7 is the pointer pressure set in motion, not the key value 0.5.
        assertEquals(0.7f, controller.gamepad.dpad.left.value, 0);
        assertEquals(0, ShadowToast.shownToastCount()); // no debug toast of the hat's axes

        // hat up releases left and the centre releases up, each change told as the keys tell it
        controller.gamepad.dpad.up.valueChangedHandler = (button, value, pressed) -> calls.add("up " + value + " " + pressed);
        // The subList skips the six key-event entries. Trace: the earlier left press gives "dpad
        // -1.0,0.0, true 0.7"; hat up first releases left ("dpad 0.0,0.0, false 0.0") and then
        // presses up ("up 0.7 true, dpad 0.0,-1.0, true 0.7"); the centre releases up ("up 0.0
        // false, dpad 0.0,0.0, false 0.0").
        activity.dispatchGenericMotionEvent(motion(InputDevice.SOURCE_JOYSTICK, 0, -1));
        activity.dispatchGenericMotionEvent(motion(InputDevice.SOURCE_JOYSTICK, 0, 0));
        assertEquals("[dpad -1.0,0.0, true 0.7, dpad 0.0,0.0, false 0.0, up 0.7 true, dpad 0.0,-1.0, true 0.7,"
                + " up 0.0 false, dpad 0.0,0.0, false 0.0]", calls.subList(6, calls.size()).toString());
    }
}
