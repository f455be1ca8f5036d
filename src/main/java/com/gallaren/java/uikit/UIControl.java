/*
 * Wraps a control view in which every constructor and instance method hands straight to
 * UIControlBase. On top of that it adds enum types for control states, event masks and content
 * alignments. Callers register targets and actions against events, fire them with
 * sendActionsForControlEvents or sendActionToForEvent, and read enabled, selected, highlighted and
 * tracking state back through the base class. The touch-tracking calls (begin, continue, end,
 * cancel) pass the touch and event through unchanged.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSArray;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.SEL;

import unnamed.UIControlBase;

public class UIControl extends UIControlBase {

  public UIControl() {
    super();
  }

  public UIControl(int id) {
    super(id);
  }

  public UIControl(Context context) {
    super(context);
  }

  public UIControl(View view) {
    super(view);
  }

  public UIControl(ViewGroup view) {
    super(view);
  }

  public UIControl(UIView view) {
    super(view);
  }

  public UIControl(CGRect frame) {
    super(frame);
  }

  /**
   * State flags are single bits so they can be combined: Normal is 0 (no bit), Highlighted 1,
   * Disabled 2 and Selected 4. Application covers bits 16–23 and Reserved covers bits 24–31;
   * 0xFF000000 is a negative Java int (-16777216).
   */
  public enum UIControlState {

    UIControlStateNormal(0), UIControlStateHighlighted(1), UIControlStateDisabled(2), UIControlStateSelected(4), UIControlStateApplication(0x00FF0000), UIControlStateReserved(0xFF000000);

    private int value;

    UIControlState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * Each event is one bit so masks OR together, e.g. TouchDown|TouchUpInside = 1|64 = 65. The
   * touch events use bits 0–8, inside AllTouchEvents (0xFFF). ValueChanged is bit 12, and the
   * editing events are bits 16–19, inside AllEditingEvents (0xF0000). AllEvents is 0xFFFFFFFF,
   * which as a Java int is -1.
   */
  public enum UIControlEvents {

    UIControlEventTouchDown(1), UIControlEventTouchDownRepeat(1 << 1), UIControlEventTouchDragInside(1 << 2), UIControlEventTouchDragOutside(1 << 3), UIControlEventTouchDragEnter(1 << 4),
    UIControlEventTouchDragExit(1 << 5), UIControlEventTouchUpInside(1 << 6), UIControlEventTouchUpOutside(1 << 7), UIControlEventTouchCancel(1 << 8),

    UIControlEventValueChanged(1 << 12), // sliders, etc.

    UIControlEventEditingDidBegin(1 << 16), // UITextField
    UIControlEventEditingChanged(1 << 17), UIControlEventEditingDidEnd(1 << 18), UIControlEventEditingDidEndOnExit(1 << 19), // 'return key' ending editing

    UIControlEventAllTouchEvents(0x00000FFF), // for touch events
    UIControlEventAllEditingEvents(0x000F0000), // for UITextField
    UIControlEventApplicationReserved(0x0F000000), // range available for application use
    UIControlEventSystemReserved(0xF0000000), // range reserved for internal framework use
    UIControlEventAllEvents(0xFFFFFFFF);

    int value;

    UIControlEvents(int constant) {
      this.value = constant;
    }

    public int getValue() {
      return this.value;
    }

    /**
     * Each enum constant is one shared instance, so this changes the value that every holder of
     * that constant sees for the rest of the process.
     */
    public void setValue(int value) {
      this.value = value;
    }

  }

  public enum UIControlContentHorizontalAlignment {

    UIControlContentHorizontalAlignmentCenter(0), UIControlContentHorizontalAlignmentLeft(1), UIControlContentHorizontalAlignmentRight(2), UIControlContentHorizontalAlignmentFill(3);

    int value;

    UIControlContentHorizontalAlignment(int alignment) {
      this.value = alignment;
    }

    public int getValue() {
      return this.value;
    }

  }

  /**
   * Values come from ordinal(), so Center=0, Top=1, Bottom=2, Fill=3 only while the constants keep
   * this declaration order. The horizontal enum stores its numbers explicitly instead.
   */
  public enum UIControlContentVerticalAlignment {

    UIControlContentVerticalAlignmentCenter, UIControlContentVerticalAlignmentTop, UIControlContentVerticalAlignmentBottom, UIControlContentVerticalAlignmentFill;

    public int getValue() {
      return this.ordinal();
    }

  }

  public void sendActionToForEvent(SEL action, Object target, UIEvent event) {
    super.sendActionToForEvent(action, target, event);
  }

  public void sendActionsForControlEvents(int controlEvents) {
    super.sendActionsForControlEvents(controlEvents);
  }

  /**
   * Registration takes one enum constant. Removal and lookup take a raw int mask, which can be
   * built by OR-ing getValue() results together.
   */
  public void addTargetActionForControlEvents(Object target, SEL action, UIControl.UIControlEvents controlEvents) {
    super.addTargetActionForControlEvents(target, action, controlEvents);
  }

  public void removeTargetActionForControlEvents(Object target, SEL action, int controlEvents) {
    super.removeTargetActionForControlEvents(target, action, controlEvents);
  }

  public NSArray<?> actionsForTargetForControlEvent(Object target, int controlEvent) {
    return super.actionsForTargetForControlEvent(target, controlEvent);
  }

  public NSSet<?> allTargets() {
    return super.allTargets();

  }

  public int allControlEvents() {
    return super.allControlEvents();

  }

  public int state() {
    return super.state();

  }

  public boolean isEnabled() {
    return super.isEnabled();

  }

  public boolean isSelected() {
    return super.isSelected();

  }

  public boolean isHighlighted() {
    return super.isHighlighted();

  }

  /**
   * The base result is cast to the enum type; a result of any other type throws ClassCastException
   * here, and the vertical accessor below does the same.
   */
  public UIControlContentHorizontalAlignment contentHorizontalAlignment() {
    return (UIControlContentHorizontalAlignment) super.contentHorizontalAlignment();

  }

  public UIControlContentVerticalAlignment contentVerticalAlignment() {
    return (UIControlContentVerticalAlignment) super.contentVerticalAlignment();

  }

  public boolean beginTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
    return super.beginTrackingWithTouchWithEvent(touch, event);

  }

  public boolean continueTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
    return super.continueTrackingWithTouchWithEvent(touch, event);

  }

  public void endTrackingWithTouchWithEvent(UITouch touch, UIEvent event) {
    super.endTrackingWithTouchWithEvent(touch, event);

  }

  public void cancelTrackingWithEvent(UIEvent event) {
    super.cancelTrackingWithEvent(event);

  }

  public boolean getEnabled() {
    return super.getEnabled();

  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

  }

  public int getState() {
    return super.getState();
  }

  public boolean isTouchInside() {
    return super.isTouchInside();
  }

  public boolean isTracking() {
    return super.isTracking();
  }

}
