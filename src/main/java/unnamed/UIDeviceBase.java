/*
 * Answers UIDevice queries from Android: the Build constants for names and versions, the
 * configuration and display for idiom and orientation, the sticky battery broadcast for battery
 * level and state, and secure settings for identifiers. Every query goes through the context given
 * at construction, which is the shared main context by default. Orientation reports Unknown until
 * beginGeneratingDeviceOrientationNotifications has been called, and that call nests with its end
 * counterpart through a counter. Proximity is fixed off, while multitasking and battery monitoring
 * are fixed on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Surface;
import android.view.WindowManager;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSUUID;
import com.gallaren.java.uikit.UIDevice.UIDeviceBatteryState;
import com.gallaren.java.uikit.UIDevice.UIDeviceOrientation;
import com.gallaren.java.uikit.UIDevice.UIUserInterfaceIdiom;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.UUID;

/**
 * UIDevice's base: answers from Android's Build, configuration, display, battery and settings.
 */
public class UIDeviceBase extends NSObject {
    private Context context;
    /**
     * Counts begin calls not yet matched by end calls.
     */
    private int orientationNotifications;

    public UIDeviceBase() {
        this(GenericMainContext.sharedContext);
    }

    public UIDeviceBase(Context context) {
        super(context);
        this.context = context;
    }

    public boolean isMultitaskingSupported() {
        return true;
    }

    public NSString getName() {
        return name();
    }

    public NSString getSystemName() {
        return systemName();
    }

    public NSString getSystemVersion() {
        return systemVersion();
    }

    public NSString getModel() {
        return model();
    }

    public NSString getLocalizedModel() {
        return localizedModel();
    }

    public Object getUserInterfaceIdiom() {
        return userInterfaceIdiom();
    }

    public NSString getUniqueIdentifier() {
        return uniqueIdentifier();
    }

    public NSString name() {
        // Manufacturer and model joined by a space, since there is no user-given device name to
        // read.
        return new NSString(Build.MANUFACTURER + " " + Build.MODEL);
    }

    public NSString systemName() {
        return new NSString("Android");
    }

    public NSString systemVersion() {
        return new NSString(Build.VERSION.RELEASE);
    }

    public NSString model() {
        return new NSString(Build.MODEL);
    }

    public NSString localizedModel() {
        return model();
    }

    /** Pad from a smallest width of 600dp on, as Android's tablet layouts do. */
    public Object userInterfaceIdiom() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                ? UIUserInterfaceIdiom.UIUserInterfaceIdiomPad : UIUserInterfaceIdiom.UIUserInterfaceIdiomPhone;
    }

    /** The same identifier for every call on this device: derived from ANDROID_ID. */
    public NSUUID identifierForVendor() {
        // Builds a name-based (version 3, MD5) UUID from the ANDROID_ID string's bytes in the
        // default charset, so the same ID always maps to the same UUID.
        return new NSUUID(UUID.nameUUIDFromBytes(uniqueIdentifier().getWrappedString().getBytes()));
    }

    public NSString uniqueIdentifier() {
        // String.valueOf turns a missing ID into the text "null" rather than passing null on.
        return new NSString(String.valueOf(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
    }

    public Object orientation() {
        // Calls nest: two begin calls need two end calls before this returns Unknown again.
        if (orientationNotifications == 0)
            return UIDeviceOrientation.UIDeviceOrientationUnknown;
        // Reads the display's rotation from its natural orientation, not a sensor reading.
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
        case Surface.ROTATION_90:
            return UIDeviceOrientation.UIDeviceOrientationLandscapeLeft;
        case Surface.ROTATION_180:
            return UIDeviceOrientation.UIDeviceOrientationPortraitUpsideDown;
        case Surface.ROTATION_270:
            return UIDeviceOrientation.UIDeviceOrientationLandscapeRight;
        default:
            // With no rotation, the configuration decides, so a device that is naturally landscape
            // reports LandscapeLeft.
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? UIDeviceOrientation.UIDeviceOrientationLandscapeLeft : UIDeviceOrientation.UIDeviceOrientationPortrait;
        }
    }

    public boolean isGeneratingDeviceOrientationNotifications() {
        return orientationNotifications > 0;
    }

    public void beginGeneratingDeviceOrientationNotifications() {
        orientationNotifications++;
    }

    public void endGeneratingDeviceOrientationNotifications() {
        if (orientationNotifications > 0)
            orientationNotifications--;
    }

    private Intent battery() {
        // Registering a null receiver registers nothing and returns the last sticky battery
        // broadcast, or null if there is none.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** 0..1, or -1 when the battery is unknown. */
    public float batteryLevel() {
        Intent battery = battery();
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level is divided by scale: level 45 on scale 100 gives 0.45; a missing extra or a
        // non-positive scale gives -1.
        return level < 0 || scale <= 0 ? -1f : level / (float) scale;
    }

    /** Android sends the battery state to every app, so monitoring is always on. */
    public boolean isBatteryMonitoringEnabled() {
        return true;
    }

    public Object batteryState() {
        Intent battery = battery();
        switch (battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
        case BatteryManager.BATTERY_STATUS_CHARGING:
            return UIDeviceBatteryState.UIDeviceBatteryStateCharging;
        case BatteryManager.BATTERY_STATUS_FULL:
            return UIDeviceBatteryState.UIDeviceBatteryStateFull;
        case BatteryManager.BATTERY_STATUS_DISCHARGING:
        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            // A battery that is not charging counts as unplugged, even if a charger is attached.
            return UIDeviceBatteryState.UIDeviceBatteryStateUnplugged;
        default:
            return UIDeviceBatteryState.UIDeviceBatteryStateUnknown;
        }
    }

    /** Nothing can switch proximity monitoring on, so it stays off as on iOS by default. */
    public boolean isProximityMonitoringEnabled() {
        return false;
    }

    public boolean proximityState() {
        return false;
    }

    public void playInputClick() {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
