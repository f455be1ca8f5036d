/*
 * Represents a bar button item built with or without an Android Context, with all state and
 * behavior held by UIBarButtonItemBase. Each accessor, init method, appearance method and coder
 * method here hands its arguments to the same-named superclass method and returns that result. The
 * init methods return Object, so callers cast to the type they expect. Two nested enums number the
 * item styles and the system items by declaration order through getValue, and several methods here
 * take those enums.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.foundations.NSCoder;
import com.gallaren.java.foundations.NSSet;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.foundations.SEL;
import com.gallaren.java.foundations.protocols.NSCoding;
import com.gallaren.java.uikit.protocols.UIBarPositioning;

import unnamed.UIBarButtonItemBase;

/**
 * Every method below forwards to the superclass with the same arguments. The only code of this
 * class's own is the two constructors and the nested enums.
 */
public class UIBarButtonItem extends UIBarButtonItemBase {

    /**
     * Implicitly calls the superclass's no-argument constructor, so no Context is passed.
     */
    public UIBarButtonItem() {
    }

    /**
     * Passes the given Context to the superclass constructor, unlike the no-argument constructor.
     */
    public UIBarButtonItem(Context context) {
        super(context);
    }

    /**
     * The action is a SEL that pairs with target; each of the two is stored through its own
     * setter.
     */
    @Override
    public SEL action() {
        return super.action();
    }

    @Override
    public void setAction(SEL action) {
        super.setAction(action);
    }

    @Override
    public UIView customView() {
        return super.customView();
    }

    @Override
    public void setCustomView(UIView customView) {
        super.setCustomView(customView);
    }

    /**
     * The wildcard lets the setter accept a set of any element type, and the getter gives no
     * element type back.
     */
    @Override
    public NSSet<?> possibleTitles() {
        return super.possibleTitles();
    }

    @Override
    public void setPossibleTitles(NSSet<?> newValue) {
        super.setPossibleTitles(newValue);
    }

    /**
     * Returns the style enum, so callers needing a number call getValue on it.
     */
    @Override
    public UIBarButtonItemStyle style() {
        return super.style();
    }

    @Override
    public void setStyle(UIBarButtonItemStyle style) {
        super.setStyle(style);
    }

    /**
     * Typed Object, so any reference can serve as the target.
     */
    @Override
    public Object target() {
        return super.target();
    }

    @Override
    public void setTarget(Object target) {
        super.setTarget(target);
    }

    @Override
    public UIColor tintColor() {
        return super.tintColor();
    }

    @Override
    public void setTintColor(UIColor tintColor) {
        super.setTintColor(tintColor);
    }

    /**
     * Width is a float and is passed through unchanged, with no range check in this class.
     */
    @Override
    public float width() {
        return super.width();
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
    }

    /**
     * Returns Object rather than UIBarButtonItem, and the result is whatever the superclass
     * returns.
     */
    @Override
    public Object initWithBarButtonSystemItemTargetAction(UIBarButtonSystemItem systemItem, Object target, SEL action) {
        return super.initWithBarButtonSystemItemTargetAction(systemItem, target, action);
    }

    @Override
    public Object initWithCustomView(UIView customView) {
        return super.initWithCustomView(customView);
    }

    /**
     * Takes two images, one general and one for landscape phones, ahead of the style, target and
     * action.
     */
    @Override
    public Object initWithImageLandscapeImagePhoneStyleTargetAction(UIImage image, UIImage landscapeImagePhone, UIBarButtonItemStyle style, Object target, SEL action) {
        return super.initWithImageLandscapeImagePhoneStyleTargetAction(image, landscapeImagePhone, style, target, action);
    }

    @Override
    public Object initWithImageStyleTargetAction(UIImage image, UIBarButtonItemStyle style, Object target, SEL action) {
        return super.initWithImageStyleTargetAction(image, style, target, action);
    }

    @Override
    public Object initWithTitleStyleTargetAction(NSString title, UIBarButtonItemStyle style, Object target, SEL action) {
        return super.initWithTitleStyleTargetAction(title, style, target, action);
    }

    /**
     * The control state is a plain int, not an enum, so any int reaches the superclass. The same
     * holds for every state parameter below.
     */
    @Override
    public UIImage backButtonBackgroundImageForStateBarMetrics(int state, UIBarPositioning.UIBarMetrics barMetrics) {
        return super.backButtonBackgroundImageForStateBarMetrics(state, barMetrics);
    }

    @Override
    public float backButtonBackgroundVerticalPositionAdjustmentForBarMetrics(UIBarPositioning.UIBarMetrics barMetrics) {
        return super.backButtonBackgroundVerticalPositionAdjustmentForBarMetrics(barMetrics);
    }

    /**
     * The title offset comes back as a UIOffset built by the superclass.
     */
    @Override
    public UIOffset backButtonTitlePositionAdjustmentForBarMetrics(UIBarPositioning.UIBarMetrics barMetrics) {
        return super.backButtonTitlePositionAdjustmentForBarMetrics(barMetrics);
    }

    @Override
    public UIImage backgroundImageForStateBarMetrics(int state, UIBarPositioning.UIBarMetrics barMetrics) {
        return super.backgroundImageForStateBarMetrics(state, barMetrics);
    }

    @Override
    public UIImage backgroundImageForStateStyleBarMetrics(int state, UIBarButtonItemStyle style, UIBarPositioning.UIBarMetrics barMetrics) {
        return super.backgroundImageForStateStyleBarMetrics(state, style, barMetrics);
    }

    @Override
    public float backgroundVerticalPositionAdjustmentForBarMetrics(UIBarPositioning.UIBarMetrics barMetrics) {
        return super.backgroundVerticalPositionAdjustmentForBarMetrics(barMetrics);
    }

    /**
     * Arguments are the image, then the state, then the metrics, matching the state and metrics
     * order of the getter.
     */
    @Override
    public void setBackButtonBackgroundImageForStateBarMetrics(UIImage image, int state, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setBackButtonBackgroundImageForStateBarMetrics(image, state, barMetrics);
    }

    @Override
    public void setBackButtonBackgroundVerticalPositionAdjustmentForBarMetrics(float adjustment, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setBackButtonBackgroundVerticalPositionAdjustmentForBarMetrics(adjustment, barMetrics);
    }

    @Override
    public void setBackButtonTitlePositionAdjustmentForBarMetrics(UIOffset adjustment, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setBackButtonTitlePositionAdjustmentForBarMetrics(adjustment, barMetrics);
    }

    @Override
    public void setBackgroundImageForStateBarMetrics(UIImage backgroundImage, int state, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setBackgroundImageForStateBarMetrics(backgroundImage, state, barMetrics);
    }

    /**
     * Also keys the image by item style, so one state and metrics pair can hold a different image
     * per style.
     */
    @Override
    public void setBackgroundImageForStateStyleBarMetrics(UIImage backgroundImage, int state, UIBarButtonItemStyle style, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setBackgroundImageForStateStyleBarMetrics(backgroundImage, state, style, barMetrics);
    }

    @Override
    public void setBackgroundVerticalPositionAdjustmentForBarMetrics(float adjustment, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setBackgroundVerticalPositionAdjustmentForBarMetrics(adjustment, barMetrics);
    }

    @Override
    public void setTitlePositionAdjustmentForBarMetrics(UIOffset adjustment, UIBarPositioning.UIBarMetrics barMetrics) {
        super.setTitlePositionAdjustmentForBarMetrics(adjustment, barMetrics);
    }

    @Override
    public UIOffset titlePositionAdjustmentForBarMetrics(UIBarPositioning.UIBarMetrics barMetrics) {
        return super.titlePositionAdjustmentForBarMetrics(barMetrics);
    }

    /**
     * Encoding and decoding both go through the superclass, so this class adds no fields of its
     * own to the coded form.
     */
    @Override
    public void encodeWithCoder(NSCoder aCoder) {
        super.encodeWithCoder(aCoder);
    }

    /**
     * Returns the NSCoding produced by the superclass, not a UIBarButtonItem.
     */
    @Override
    public NSCoding initWithCoder(NSCoder aDecoder) {
        return super.initWithCoder(aDecoder);
    }

    /**
     * The values are declaration positions: Plain 0, Bordered 1, Done 2. Reordering the constants
     * changes them.
     */
    public enum UIBarButtonItemStyle {
        /**
         * Taken by the style setter, the image and title init methods and the per-style background
         * image methods.
         */
        UIBarButtonItemStylePlain,
        UIBarButtonItemStyleBordered,
        UIBarButtonItemStyleDone;

        /**
         * Derived from ordinal, so the number always matches the declaration position.
         */
        public int getValue() {
            return ordinal();
        }
    }

    /**
     * The values are declaration positions from Done 0 to PageCurl 23, for example FlexibleSpace 5
     * and FixedSpace 6. Add new items only at the end to keep existing numbers stable.
     */
    public enum UIBarButtonSystemItem {
        /**
         * Taken by initWithBarButtonSystemItemTargetAction to choose a built-in item.
         */
        UIBarButtonSystemItemDone,
        UIBarButtonSystemItemCancel,
        UIBarButtonSystemItemEdit,
        UIBarButtonSystemItemSave,
        UIBarButtonSystemItemAdd,
        UIBarButtonSystemItemFlexibleSpace,
        UIBarButtonSystemItemFixedSpace,
        UIBarButtonSystemItemCompose,
        UIBarButtonSystemItemReply,
        UIBarButtonSystemItemAction,
        UIBarButtonSystemItemOrganize,
        UIBarButtonSystemItemBookmarks,
        UIBarButtonSystemItemSearch,
        UIBarButtonSystemItemRefresh,
        UIBarButtonSystemItemStop,
        UIBarButtonSystemItemCamera,
        UIBarButtonSystemItemTrash,
        UIBarButtonSystemItemPlay,
        UIBarButtonSystemItemPause,
        UIBarButtonSystemItemRewind,
        UIBarButtonSystemItemFastForward,
        UIBarButtonSystemItemUndo,
        UIBarButtonSystemItemRedo,
        UIBarButtonSystemItemPageCurl;

        /**
         * Same ordinal rule as the style enum: Done gives 0 and PageCurl gives 23.
         */
        public int getValue() {
            return ordinal();
        }
    }
}
