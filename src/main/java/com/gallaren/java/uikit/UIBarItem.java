/*
 * Exposes bar item state as an abstract class whose instance methods each forward unchanged to the
 * same-named method of UIBarItemBase. That state is the tag, the enabled flag, the title, images
 * for the default and landscape-phone cases with their insets, and per-state title text
 * attributes. No fields are declared here, so all state lives wherever the base keeps it. The two
 * static appearance methods hand back the base's result typed only as Object, leaving callers to
 * cast it.
 */
package com.gallaren.java.uikit;

import android.content.Context;

import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIAppearanceContainer;

import unnamed.UIBarItemBase;

public abstract class UIBarItem extends UIBarItemBase {
    /**
     * context is neither stored nor passed on, so the base no-argument constructor runs here.
     */
    public UIBarItem(Context context) {
    }


    /**
     * Runs the base no-argument constructor implicitly, the same as the Context overload, so both
     * constructors start the base in the same way.
     */
    public UIBarItem() {

    }

    /**
     * getTag and tag forward to two separate base methods, so overriding one of them changes only
     * that spelling.
     */
    @Override
    public int getTag() {
        return super.getTag();

    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public UIImage image() {
        return super.image();
    }

    @Override
    public void setImage(UIImage value) {
        super.setImage(value);
    }

    @Override
    public void setImageInsets(UIEdgeInsets value) {
        super.setImageInsets(value);
    }

    @Override
    public UIEdgeInsets imageInsets() {
        return super.imageInsets();
    }

    @Override
    public UIImage landscapeImagePhone() {
        return super.landscapeImagePhone();
    }

    @Override
    public void setLandscapeImagePhone(UIImage value) {
        super.setLandscapeImagePhone(value);
    }

    @Override
    public void setLandscapeImagePhoneInsets(UIEdgeInsets value) {
        super.setLandscapeImagePhoneInsets(value);
    }

    @Override
    public UIEdgeInsets landscapeImagePhoneInsets() {
        return super.landscapeImagePhoneInsets();
    }

    @Override
    public int tag() {
        return super.tag();
    }

    @Override
    public void setTag(int value) {
        super.setTag(value);
    }

    @Override
    public NSString title() {
        return super.title();
    }

    @Override
    public void setTitle(NSString value) {
        super.setTitle(value);
    }

    @Override
    public void setTitleTextAttributesForState(NSDictionary<?, ?> attributes, int state) {
        super.setTitleTextAttributesForState(attributes, state);
    }

    @Override
    public NSDictionary<?, ?> titleTextAttributesForState(int state) {
        return super.titleTextAttributesForState(state);
    }

    /**
     * Static methods hide rather than override, so UIBarItem.appearance() reaches exactly the code
     * UIBarItemBase.appearance() does; nothing subclass-specific is added.
     */
    public static Object appearance() {
        return UIBarItemBase.appearance();
    }

    public static Object appearanceWhenContainedIn(UIAppearanceContainer containerClass) {
        return UIBarItemBase.appearanceWhenContainedIn(containerClass);
    }
}
