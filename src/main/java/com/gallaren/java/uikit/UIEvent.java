package com.gallaren.java.uikit;

import android.content.Context;
import android.view.MotionEvent;

import com.gallaren.java.foundations.NSSet;

import unnamed.UIEventBase;

/**
 * UIEvent forwards each query to its superclass and casts type and subtype to the nested enums.
 */
public class UIEvent extends UIEventBase {

  public UIEvent() {
    super();
  }

  public UIEvent(MotionEvent motionEvent) {
    super(motionEvent);
  }

  public UIEvent(Context context) {
    super(context);
  }

  public enum UIEventType {

    /**
     * The values are ordinals: Touches 0, Motion 1, RemoteControl 2. The declaration order fixes
     * them.
     */
    UIEventTypeTouches, UIEventTypeMotion, UIEventTypeRemoteControl;

    public int getValue() {
      return this.ordinal();
    }
  }

  public enum UIEventSubtype {

    /**
     * Subtype values are plain codes, not bit flags, so compare them for equality. The
     * remote-control codes start at 100, leaving a gap after MotionShake 1.
     */
    UIEventSubtypeNone(0), UIEventSubtypeMotionShake(1), // begin/end corresponds to
                                                         // shake beginning/shake ending or
                                                         // shake cancellation
    // The following 'remote control' subtypes are associated with event type
    // UIEventTypeRemoteControl

    // For remote control events, the subtype indicates the type of button
    // being pressed/released on the remote device or headset. motion
    // begin/end is unused.
    UIEventSubtypeRemoteControlPlay(100), UIEventSubtypeRemoteControlPause(101), UIEventSubtypeRemoteControlStop(102), UIEventSubtypeRemoteControlTogglePlayPause(103),
    UIEventSubtypeRemoteControlNextTrack(104), UIEventSubtypeRemoteControlPreviousTrack(105),

    // For remote control events, the subtype indicates the state of the
    // button being pressed. The begin subtypes are triggered as soon as the
    // button begins being pressed, whereas the end subtypes pertain to some
    // kind of 'cancellation'. Some buttons on remote headsets have such a
    // 'cancellation' capability.
    UIEventSubtypeRemoteControlBeginSeekingBackward(106), UIEventSubtypeRemoteControlEndSeekingBackward(107), UIEventSubtypeRemoteControlBeginSeekingForward(108),
    UIEventSubtypeRemoteControlEndSeekingForward(109);

    int value;

    UIEventSubtype(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }
  }

  public NSSet<UITouch> allTouches() {
    return super.allTouches();
  }

  public NSSet<UITouch> touchesForView(UIView view) {
    return super.touchesForView(view);
  }

  public NSSet<UITouch> touchesForWindow(UIWindow window) {
    return super.touchesForWindow(window);
  }

  public NSSet<UITouch> touchesForGestureRecognizer(UIGestureRecognizer gesture) {
    return super.touchesForGestureRecognizer(gesture);
  }

  public double timestamp() {
    return super.timestamp();
  }

  public UIEventType type() {
    // The cast to the nested enum throws ClassCastException if the superclass returns another
    // type.
    return (UIEventType) super.type();
  }

  public UIEventSubtype subtype() {
    return (UIEventSubtype) super.subtype();
  }

}
