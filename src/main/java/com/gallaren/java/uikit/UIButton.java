/*
 * Exposes a button as an Android-facing class that can be built from a frame, a Context, a view
 * id, a UIView, an Android View or a ViewGroup. The nested UIButtonType enum names seven kinds of
 * button. Those types move through the type getters, setButtonType and the static and instance
 * factories. Per-state lookups such as titleForState and imageForState, layout rects computed from
 * bounds, and the current* readers all return what the base returns. UIButton declares no fields,
 * so no state is kept in this class.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gallaren.java.coregraphics.CGRect;
import com.gallaren.java.foundations.NSAttributedString;
import com.gallaren.java.foundations.NSString;

import java.util.Map;

import unnamed.UIButtonWrapper;

/**
 * Every override forwards to UIButtonWrapper unchanged, so button behaviour lives there. Paired
 * accessors such as currentTitle and getCurrentTitle, or adjustsImageWhenDisabled and
 * isAdjustsImageWhenDisabled, forward separately. Changing one of a pair leaves the other on the
 * base implementation.
 */
public class UIButton extends UIButtonWrapper {
    /**
     * The enum has no fields of its own. Its only numeric form is what getValue derives, and
     * values() returns the seven constants in the order they are listed.
     */
    public enum UIButtonType {
        UIButtonTypeCustom,
        UIButtonTypeSystem,
        UIButtonTypeDetailDisclosure,
        UIButtonTypeInfoLight,
        UIButtonTypeInfoDark,
        UIButtonTypeContactAdd,
        UIButtonTypeRoundedRect;

        public int getValue() {
            // The value is the declaration position: Custom is 0, System is 1, and so on up to
            // RoundedRect at 6. Inserting, removing or reordering constants changes every later
            // value.
            return this.ordinal();
        }
    }

    /**
     * Every constructor other than this one passes its single argument to the matching
     * UIButtonWrapper constructor. This one uses the base no-argument constructor.
     */
    public UIButton() {
    }

    /**
     * Overloads are picked from the argument's static type at compile time. A bare null matches
     * several of them, for example the Context and ViewGroup forms, so it needs a cast to select
     * one.
     */
    public UIButton(CGRect frame) {
        super(frame);
    }

    public UIButton(Context context) {
        super(context);
    }

    /**
     * A char, byte or short argument widens to int and lands here, because no overload takes those
     * types directly.
     */
    public UIButton(int viewId) {
        super(viewId);
    }

    public UIButton(UIView uiView) {
        super(uiView);
    }

    /**
     * ViewGroup is a subclass of View, so an argument typed as ViewGroup selects the next
     * constructor. The same object held in a View-typed variable selects this one.
     */
    public UIButton(View view) {
        super(view);
    }

    public UIButton(ViewGroup rootView) {
        super(rootView);
    }

    /**
     * The map holds Integer keys and Integer values and is passed through to the base as given.
     */
    @Override
    public Map<Integer, Integer> getColorStatesMap() {
        return super.getColorStatesMap();
    }

    /**
     * The Integer-to-Integer map is neither checked nor changed here. Empty or null maps are
     * handled however the base handles them.
     */
    @Override
    public void setColorStatesMap(Map<Integer, Integer> colorStatesMap) {
        super.setColorStatesMap(colorStatesMap);
    }

    @Override
    public boolean isAdjustsImageWhenDisabled() {
        return super.isAdjustsImageWhenDisabled();
    }

    @Override
    public boolean adjustsImageWhenDisabled() {
        return super.adjustsImageWhenDisabled();
    }

    @Override
    public void setAdjustsImageWhenDisabled(boolean adjustsImageWhenDisabled) {
        super.setAdjustsImageWhenDisabled(adjustsImageWhenDisabled);
    }

    /**
     * Unlike the disabled flag, the highlighted flag has only this is-prefixed reader in this
     * class, so there is no second getter to keep in step with it.
     */
    @Override
    public boolean isAdjustsImageWhenHighlighted() {
        return super.isAdjustsImageWhenHighlighted();
    }

    @Override
    public void setAdjustsImageWhenHighlighted(boolean adjustsImageWhenHighlighted) {
        super.setAdjustsImageWhenHighlighted(adjustsImageWhenHighlighted);
    }

    /**
     * Both readers return whatever UIButtonType the base reports. For a number, call getValue on
     * the result, so a System button reads back as 1 and a RoundedRect button as 6.
     */
    @Override
    public UIButtonType getButtonType() {
        return super.getButtonType();
    }

    @Override
    public UIButtonType buttonType() {
        return super.buttonType();
    }

    @Override
    public UIEdgeInsets getContentEdgeInsets() {
        return super.getContentEdgeInsets();
    }

    @Override
    public UIEdgeInsets contentEdgeInsets() {
        return super.contentEdgeInsets();
    }

    @Override
    public void setContentEdgeInsets(UIEdgeInsets contentEdgeInsets) {
        super.setContentEdgeInsets(contentEdgeInsets);
    }

    /**
     * The current* readers have no matching setters in this class. Titles, colours and images are
     * supplied only through the per-state setters further down.
     */
    @Override
    public NSAttributedString getCurrentAttributedTitle() {
        return super.getCurrentAttributedTitle();
    }

    @Override
    public NSAttributedString currentAttributedTitle() {
        return super.currentAttributedTitle();
    }

    @Override
    public UIImage getCurrentBackgroundImage() {
        return super.getCurrentBackgroundImage();
    }

    @Override
    public UIImage currentBackgroundImage() {
        return super.currentBackgroundImage();
    }

    @Override
    public UIImage getCurrentImage() {
        return super.getCurrentImage();
    }

    @Override
    public UIImage currentImage() {
        return super.currentImage();
    }

    @Override
    public NSString getCurrentTitle() {
        return super.getCurrentTitle();
    }

    @Override
    public NSString currentTitle() {
        return super.currentTitle();
    }

    @Override
    public UIColor getCurrentTitleColor() {
        return super.getCurrentTitleColor();
    }

    @Override
    public UIColor currentTitleColor() {
        return super.currentTitleColor();
    }

    @Override
    public UIColor getCurrentTitleShadowColor() {
        return super.getCurrentTitleShadowColor();
    }

    @Override
    public UIColor currentTitleShadowColor() {
        return super.currentTitleShadowColor();
    }

    @Override
    public UIEdgeInsets getImageEdgeInsets() {
        return super.getImageEdgeInsets();
    }

    @Override
    public UIEdgeInsets imageEdgeInsets() {
        return super.imageEdgeInsets();
    }

    @Override
    public void setImageEdgeInsets(UIEdgeInsets imageEdgeInsets) {
        super.setImageEdgeInsets(imageEdgeInsets);
    }

    /**
     * Like titleLabel below, the image view is exposed for reading only, and no setter for it
     * appears here.
     */
    @Override
    public UIImageView getImageView() {
        return super.getImageView();
    }

    @Override
    public UIImageView imageView() {
        return super.imageView();
    }

    @Override
    public boolean isReversesTitleShadowWhenHighlighted() {
        return super.isReversesTitleShadowWhenHighlighted();
    }

    @Override
    public void setReversesTitleShadowWhenHighlighted(boolean reversesTitleShadowWhenHighlighted) {
        super.setReversesTitleShadowWhenHighlighted(reversesTitleShadowWhenHighlighted);
    }

    @Override
    public boolean isShowsTouchWhenHighlighted() {
        return super.isShowsTouchWhenHighlighted();
    }

    @Override
    public void setShowsTouchWhenHighlighted(boolean showsTouchWhenHighlighted) {
        super.setShowsTouchWhenHighlighted(showsTouchWhenHighlighted);
    }

    @Override
    public UIEdgeInsets getTitleEdgeInsets() {
        return super.getTitleEdgeInsets();
    }

    @Override
    public UIEdgeInsets titleEdgeInsets() {
        return super.titleEdgeInsets();
    }

    @Override
    public void setTitleEdgeInsets(UIEdgeInsets titleEdgeInsets) {
        super.setTitleEdgeInsets(titleEdgeInsets);
    }

    @Override
    public UILabel getTitleLabel() {
        return super.getTitleLabel();
    }

    @Override
    public UILabel titleLabel() {
        return super.titleLabel();
    }

    /**
     * This is the instance form, kept apart from the static buttonWithType below. Both return a
     * UIButton.
     */
    @Override
    public UIButton buttonWithTypeNonS(UIButtonType buttonType) {
        return super.buttonWithTypeNonS(buttonType);
    }

    @Override
    public NSAttributedString attributedTitleForState(int state) {
        return super.attributedTitleForState(state);
    }

    @Override
    public UIImage backgroundImageForState(int state) {
        return super.backgroundImageForState(state);
    }

    @Override
    public CGRect backgroundRectForBounds(CGRect bounds) {
        return super.backgroundRectForBounds(bounds);
    }

    /**
     * Layout rects come in two steps. backgroundRectForBounds and contentRectForBounds take the
     * button bounds, while imageRectForContentRect and titleRectForContentRect take a content
     * rect, such as the one this method returns.
     */
    @Override
    public CGRect contentRectForBounds(CGRect bounds) {
        return super.contentRectForBounds(bounds);
    }

    @Override
    public UIImage imageForState(int state) {
        return super.imageForState(state);
    }

    @Override
    public CGRect imageRectForContentRect(CGRect contentRect) {
        return super.imageRectForContentRect(contentRect);
    }

    @Override
    public void setAttributedTitleForState(NSAttributedString title, int state) {
        super.setAttributedTitleForState(title, state);
    }

    @Override
    public void setBackgroundImageForState(UIImage image, UIControl.UIControlState state) {
        super.setBackgroundImageForState(image, state);
    }

    @Override
    public void setImageForState(UIImage image, int state) {
        super.setImageForState(image, state);
    }

    /**
     * The title, title-color, title-shadow-color and background-image setters take a
     * UIControlState constant. Their getters and the image setter take an int state.
     */
    @Override
    public void setTitleForState(NSString title, UIControl.UIControlState state) {
        super.setTitleForState(title, state);
    }

    @Override
    public void setTitleColorForState(UIColor color, UIControl.UIControlState state) {
        super.setTitleColorForState(color, state);
    }

    @Override
    public void setTitleShadowColorForState(UIColor color, UIControl.UIControlState state) {
        super.setTitleShadowColorForState(color, state);
    }

    /**
     * The state getters take an int, while the title and colour setters take a UIControlState.
     * Reading back a value stored with a constant therefore requires the int form of that same
     * state.
     */
    @Override
    public UIColor titleColorForState(int state) {
        return super.titleColorForState(state);
    }

    @Override
    public NSString titleForState(int state) {
        return super.titleForState(state);
    }

    @Override
    public CGRect titleRectForContentRect(CGRect contentRect) {
        return super.titleRectForContentRect(contentRect);
    }

    @Override
    public UIColor titleShadowColorForState(int state) {
        return super.titleShadowColorForState(state);
    }

    /**
     * getTag and setTag forward independently. A subclass that changes tag handling has to
     * override both to keep reads and writes consistent.
     */
    @Override
    public int getTag() {
        return super.getTag();
    }

    @Override
    public void setTag(int tag) {
        super.setTag(tag);
    }

    /**
     * setButtonType changes the type of an existing instance, whereas buttonWithType and
     * buttonWithTypeNonS return a UIButton for the type they are given.
     */
    @Override
    public void setButtonType(UIButtonType buttonType) {
        super.setButtonType(buttonType);
    }

    public static UIButton buttonWithType(UIButtonType type) {
        // The static factory delegates to UIButtonWrapper.buttonWithType. It is separate from the
        // instance method buttonWithTypeNonS.
        return UIButtonWrapper.buttonWithType(type);
    }

    /**
     * Being static, this method returns UIButton.class whatever subclass name it is called
     * through, unless that subclass declares its own __class.
     */
    public static Class __class() {
        return UIButton.class;
    }
}
