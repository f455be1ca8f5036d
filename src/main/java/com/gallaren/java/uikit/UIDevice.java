/*
 * Exposes device information, orientation, and battery and proximity state by delegating every
 * call to UIDeviceBase. The device information covers name, system version, model, idiom and
 * vendor identifier. Enums give idiom, battery state and orientation a typed form with int values.
 * Several properties have both a get-prefixed and a bare accessor, and each of the two calls its
 * own base method. Orientation notifications are switched on and off through the begin and end
 * pair.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.NSUUID;

import unnamed.UIDeviceBase;

public class UIDevice extends UIDeviceBase {

  public UIDevice() {
    super();
  }

  public UIDevice(Context context) {
    super(context);
  }

  /**
   * Numbers are explicit: Unspecified is -1, Phone 0 and Pad 1, so they do not depend on
   * declaration order.
   */
  public enum UIUserInterfaceIdiom {

    UIUserInterfaceIdiomUnspecified(-1), UIUserInterfaceIdiomPhone(0), UIUserInterfaceIdiomPad(1);

    private int value;

    UIUserInterfaceIdiom(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

  }

  /**
   * Numbers come from ordinal(): Unknown=0, Unplugged=1, Charging=2, Full=3, so reordering the
   * constants changes them.
   */
  public enum UIDeviceBatteryState {

    UIDeviceBatteryStateUnknown, UIDeviceBatteryStateUnplugged, UIDeviceBatteryStateCharging, UIDeviceBatteryStateFull;

    public int getValue() {
      return this.ordinal();
    }
  }

  /**
   * Also ordinal-based: Unknown=0, Portrait=1, and so on through FaceDown=6 in the order declared.
   */
  public enum UIDeviceOrientation {

    UIDeviceOrientationUnknown, UIDeviceOrientationPortrait, // Device oriented vertically, home button on the bottom
    UIDeviceOrientationPortraitUpsideDown, // Device oriented vertically, home button on the top
    UIDeviceOrientationLandscapeLeft, // Device oriented horizontally, home button on the right
    UIDeviceOrientationLandscapeRight, // Device oriented horizontally, home button on the left
    UIDeviceOrientationFaceUp, // Device oriented flat, face up
    UIDeviceOrientationFaceDown; // Device oriented flat, face down

    public int getValue() {
      return this.ordinal();
    }
  }

  public boolean isMultitaskingSupported() {
    return super.isMultitaskingSupported();
  }

  public NSString getName() {
    return super.getName();
  }

  public NSString getSystemName() {
    return super.getSystemName();
  }

  public NSString getSystemVersion() {
    return super.getSystemVersion();
  }

  public NSString getModel() {
    return super.getModel();
  }

  public NSString getLocalizedModel() {
    return super.getLocalizedModel();
  }

  /**
   * The base result is cast to the idiom enum; a result of any other type throws
   * ClassCastException, and orientation() and batteryState() below follow the same pattern.
   */
  public UIUserInterfaceIdiom getUserInterfaceIdiom() {
    return (UIUserInterfaceIdiom) super.getUserInterfaceIdiom();
  }

  /**
   * The get-prefixed and bare unique-identifier accessors return NSString, while
   * identifierForVendor returns an NSUUID from its own base method.
   */
  public NSString getUniqueIdentifier() {
    return super.getUniqueIdentifier();
  }

  public NSString name() {
    return super.name();
  }

  public NSString systemName() {
    return super.systemName();
  }

  public NSString systemVersion() {
    return super.systemVersion();
  }

  public NSString model() {
    return super.model();
  }

  public NSString localizedModel() {
    return super.localizedModel();
  }

  public UIUserInterfaceIdiom userInterfaceIdiom() {
    return (UIUserInterfaceIdiom) super.userInterfaceIdiom();
  }

  public NSUUID identifierForVendor() {
    return super.identifierForVendor();
  }

  public NSString uniqueIdentifier() {
    return super.uniqueIdentifier();
  }

  public UIDeviceOrientation orientation() {
    return (UIDeviceOrientation) super.orientation();
  }

  public boolean isGeneratingDeviceOrientationNotifications() {
    return super.isGeneratingDeviceOrientationNotifications();
  }

  public void beginGeneratingDeviceOrientationNotifications() {
    super.beginGeneratingDeviceOrientationNotifications();
  }

  public void endGeneratingDeviceOrientationNotifications() {
    super.endGeneratingDeviceOrientationNotifications();
  }

  public float batteryLevel() {
    return super.batteryLevel();
  }

  public boolean isBatteryMonitoringEnabled() {
    return super.isBatteryMonitoringEnabled();
  }

  public UIDeviceBatteryState batteryState() {
    return (UIDeviceBatteryState) super.batteryState();
  }

  public boolean isProximityMonitoringEnabled() {
    return super.isProximityMonitoringEnabled();
  }

  public boolean proximityState() {
    return super.proximityState();
  }

  public void playInputClick() {
    super.playInputClick();
  }

}
