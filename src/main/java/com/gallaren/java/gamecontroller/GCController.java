/*
 * Keeps one controller per gamepad device id in a static map. Repeated calls to controllers()
 * therefore return the same objects, and any gamepad state set on them survives between calls. The
 * method is synchronized, so concurrent callers see one map.
 */
package com.gallaren.java.gamecontroller;

import android.view.InputDevice;

import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A game controller, with the members GenericCustomActivity uses: one per connected input device
 * that is a gamepad. GenericCustomActivity fills its gamepad from that device's input.
 */
public class GCController extends NSObject {
    /**
     * Entries are only ever added, so a device id that disconnects and comes back gets its old
     * controller.
     */
    private static final Map<Integer, GCController> byDeviceId = new HashMap<Integer, GCController>();
    /**
     * controllers() never sets this, so it stays null until other code assigns it.
     */
    public GCGamepad gamepad;

    /**
     * The connected gamepads, in device order; a device keeps the same controller (and its gamepad
     * state) from call to call.
     */
    public static synchronized NSArray<GCController> controllers() {
        List<GCController> list = new ArrayList<GCController>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // getDevice can return null for an id that disappeared since getDeviceIds ran. Every
            // SOURCE_GAMEPAD bit must be present in the source mask, so devices that lack them are
            // skipped.
            if (device != null && (device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
                GCController controller = byDeviceId.get(id);
                if (controller == null) {
                    controller = new GCController();
                    byDeviceId.put(id, controller);
                }
                list.add(controller);
            }
        }
        return new NSArray<GCController>(list);
    }

    public GCGamepad gamepad() {
        return gamepad;
    }
}
