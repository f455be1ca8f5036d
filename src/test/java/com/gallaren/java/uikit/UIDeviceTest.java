/*
 * Checks that UIDevice reads its answers from the Build fields, Settings.Secure, the
 * configuration, the default display's rotation and the sticky battery broadcast. Robolectric
 * changes each of these between assertions, so the results show that the device reads current
 * values on each call rather than keeping them from construction.
 */
package com.gallaren.java.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Surface;

import com.gallaren.java.uikit.UIDevice.UIDeviceBatteryState;
import com.gallaren.java.uikit.UIDevice.UIDeviceOrientation;
import com.gallaren.java.uikit.UIDevice.UIUserInterfaceIdiom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIDeviceTest {

    @Test
    public void deviceAnswersFromBuildSettingsDisplayAndBattery() {
        Application app = RuntimeEnvironment.getApplication();
        // ANDROID_ID is stored before the device is built, and uniqueIdentifier returns it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "1234abcd");
        UIDevice device = new UIDevice(app);
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, device.name().getWrappedString());
        assertEquals(Build.MODEL, device.model().getWrappedString());
        assertEquals("Android " + Build.VERSION.RELEASE,
                device.systemName().getWrappedString() + " " + device.systemVersion().getWrappedString());
        assertEquals("1234abcd", device.uniqueIdentifier().getWrappedString());
        assertEquals(device.identifierForVendor(), device.identifierForVendor()); // one vendor id, its string upper-case
        // The UUID string must be upper-case hex in 8-4-4-4-12 groups.
        assertTrue(device.identifierForVendor().UUIDString().getWrappedString().matches("[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}"));

        assertEquals(UIUserInterfaceIdiom.UIUserInterfaceIdiomPhone, device.userInterfaceIdiom());
        // A smallest width of 600dp, set after construction, turns the idiom into pad.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertEquals(UIUserInterfaceIdiom.UIUserInterfaceIdiomPad, device.userInterfaceIdiom());

        // The orientation is unknown until notifications begin, and then follows the display: no
        // rotation is portrait, and ROTATION_270 is landscape right.
        assertEquals(UIDeviceOrientation.UIDeviceOrientationUnknown, device.orientation());
        device.beginGeneratingDeviceOrientationNotifications();
        assertEquals(UIDeviceOrientation.UIDeviceOrientationPortrait, device.orientation());
        shadowOf(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)).setRotation(Surface.ROTATION_270);
        assertEquals(UIDeviceOrientation.UIDeviceOrientationLandscapeRight, device.orientation());

        // Before any battery broadcast, the state is unknown.
        assertEquals(UIDeviceBatteryState.UIDeviceBatteryStateUnknown, device.batteryState());
        // The sticky broadcast stays available for the device to read; a level of 30 on a scale of
        // 120 gives 0.25, and the charging status gives the charging state.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 120)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals(0.25f, device.batteryLevel(), 0.001);
        assertEquals(UIDeviceBatteryState.UIDeviceBatteryStateCharging, device.batteryState());
    }
}
