/*
 * Gives a color object whose instance API, converters and channel readers all pass straight
 * through to UIColorBase. Its static factories either delegate to the base or fill the inherited
 * wrappedColor with an Android ARGB int. Named colors are built in two steps: construction with no
 * arguments, then assignment of wrappedColor. Each factory written here returns a new object. The
 * constructors accept either a Context or a raw color int and hand it to the base.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.gallaren.java.coregraphics.CGColorRef;
import com.gallaren.java.quartzcore.CIColor;

import unnamed.UIColorBase;

/**
 * Instance methods forward to UIColorBase unchanged. The named factories from lightGrayColor on
 * store an Android Color int in the inherited wrappedColor field.
 */
public class UIColor extends UIColorBase {

    public UIColor(Context context) {
        super(context);
    }

    /**
     * The int goes to the base unchanged. The factories below store ints in the Android ARGB
     * packing, with alpha in the top byte.
     */
    public UIColor(int color) {
        super(color);
    }

    /**
     * The named factories create instances through this constructor and then assign wrappedColor
     * themselves. It must therefore work without a Context.
     */
    public UIColor() {

    }

    /**
     * The getDraw/setDraw and isFromImage/setFromImage pairs add nothing here. Whether setting one
     * of these fields updates another is decided in the base.
     */
    public BitmapDrawable getDraw() {
        return super.getDraw();
    }

    public void setDraw(BitmapDrawable draw) {
        super.setDraw(draw);
    }

    public boolean isFromImage() {
        return super.isFromImage();
    }

    public void setFromImage(boolean fromImage) {
        super.setFromImage(fromImage);
    }

    public CGColorRef getCGColor() {
        return super.getCGColor();
    }

    public void setCGColor(CGColorRef CGColor) {
        super.setCGColor(CGColor);
    }

    public CIColor getCIColor() {
        return super.getCIColor();
    }

    public void setCIColor(CIColor CIColor) {
        super.setCIColor(CIColor);
    }

    /**
     * The alpha goes to the base with no clamping or range check at this level.
     */
    public UIColor colorWithAlphaComponent(float alpha) {
        return super.colorWithAlphaComponent(alpha);
    }

    /**
     * Each init method returns the base's UIColor. This class keeps no state of its own between
     * these calls.
     */
    public UIColor initWithWhiteAlpha(float white, float alpha) {
        return super.initWithWhiteAlpha(white, alpha);
    }

    public UIColor initWithHueSaturationBrightnessAlpha(float hue, float saturation, float brightness, float alpha) {
        return super.initWithHueSaturationBrightnessAlpha(hue, saturation, brightness, alpha);
    }


    public UIColor initWithRedGreenBlueAlpha(float red, float green, float blue, float alpha) {
        return super.initWithRedGreenBlueAlpha(red, green, blue, alpha);
    }

    public UIColor initWithCGColor(CGColorRef cgColor) {
        return super.initWithCGColor(cgColor);
    }

    public UIColor initWithPatternImage(UIImage image) {
        return super.initWithPatternImage(image);
    }

    public UIColor initWithCIColor(CIColor color) {
        return super.initWithCIColor(color);
    }

    /**
     * CGColor() and CIColor() are separate forwards from getCGColor and getCIColor. Changing one
     * of these methods here does not change its twin, so keep each pair in step.
     */
    public CGColorRef CGColor() {
        return super.CGColor();
    }

    public CIColor CIColor() {
        return super.CIColor();
    }

    /**
     * The float array parameters are how channel values come back, since Java has no pointer
     * out-parameters.
     */
    public boolean getHueSaturationBrightnessAlpha(float[] pH, float[] pS, float[] pB, float[] pA) {
        return super.getHueSaturationBrightnessAlpha(pH, pS, pB, pA);
    }

    /**
     * The channel arrays and the boolean result come straight from the base. Nothing here checks
     * array length or null first.
     */
    public boolean getRedGreenBlueAlpha(float[] pR, float[] pG, float[] pB, float[] pA) {
        return super.getRedGreenBlueAlpha(pR, pG, pB, pA);
    }

    public boolean getWhiteAlpha(float[] pW, float[] pA) {
        return super.getWhiteAlpha(pW, pA);
    }

    /**
     * set, setFill and setStroke take no arguments, so whatever they act on is reached through the
     * base.
     */
    public void set() {
        super.set();
    }

    public void setFill() {
        super.setFill();
    }

    public void setStroke() {
        super.setStroke();
    }

    /**
     * The factories from colorWithWhiteAlpha through darkGrayColor defer to UIColorBase's static
     * methods. The ones after them build the UIColor here.
     */
    public static UIColor colorWithWhiteAlpha(float white, float alpha) {
        return UIColorBase.colorWithWhiteAlpha(white, alpha);
    }

    public static UIColor colorWithHueSaturationBrightnessAlpha(float hue, float saturation, float brightness, float alpha) {
        return UIColorBase.colorWithHueSaturationBrightnessAlpha(hue, saturation, brightness, alpha);
    }

    public static UIColor colorWithRedGreenBlueAlpha(float red, float green, float blue, float alpha) {
        return UIColorBase.colorWithRedGreenBlueAlpha(red, green, blue, alpha);
    }

    public static UIColor colorWithCGColor(CGColorRef cgColor) {
        return UIColorBase.colorWithCGColor(cgColor);
    }

    public static UIColor colorWithPatternImage(UIImage image) {
        return UIColorBase.colorWithPatternImage(image);
    }

    public static UIColor colorWithCIColor(CIColor color) {
        return UIColorBase.colorWithCIColor(color);
    }

    public static UIColor blackColor() {
        return UIColorBase.blackColor();
    }

    public static UIColor darkGrayColor() {
        return UIColorBase.darkGrayColor();
    }

    /**
     * Each call returns a new instance, and nothing is cached or shared between calls.
     */
    public static UIColor lightGrayColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.LTGRAY;
        return ret;
    }

    public static UIColor whiteColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.WHITE;
        return ret;
    }

    public static UIColor grayColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.GRAY;
        return ret;
    }

    public static UIColor redColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.RED;
        return ret;
    }

    public static UIColor greenColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.GREEN;
        return ret;
    }

    public static UIColor blueColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.BLUE;
        return ret;
    }

    public static UIColor cyanColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.CYAN;
        return ret;
    }

    public static UIColor yellowColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.YELLOW;
        return ret;
    }

    public static UIColor magentaColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.MAGENTA;
        return ret;
    }

    public static UIColor orangeColor() {
        UIColor ret = new UIColor();
        // Color.rgb fixes alpha at 255, so this is opaque and packs to 0xFFFFA500.
        ret.wrappedColor = Color.rgb(255, 165, 0);
        return ret;
    }

    public static UIColor purpleColor() {
        UIColor ret = new UIColor();
        // 128, 0, 128 packs to 0xFF800080, fully opaque.
        ret.wrappedColor = Color.rgb(128, 0, 128);
        return ret;
    }

    public static UIColor brownColor() {
        UIColor ret = new UIColor();
        // 165, 42, 42 packs to 0xFFA52A2A, fully opaque.
        ret.wrappedColor = Color.rgb(165, 42, 42);
        return ret;
    }

    public static UIColor clearColor() {
        UIColor ret = new UIColor();
        // Color.TRANSPARENT is 0, meaning every channel including alpha is zero.
        ret.wrappedColor = Color.TRANSPARENT;
        return ret;
    }

    /**
     * Color.argb with alpha 255 gives the same opaque result as Color.rgb. 168 is 0xA8 in each
     * colour channel, so this packs to 0xFFA8A8A8.
     */
    public static UIColor lightTextColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.argb(255, 168, 168, 168);
        return ret;
    }

    /**
     * 84 is 0x54 in each channel, so this packs to 0xFF545454, a darker grey than lightTextColor.
     */
    public static UIColor darkTextColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.argb(255, 84, 84, 84);
        return ret;
    }

    /**
     * 238, 238, 243 packs to 0xFFEEEEF3, with blue five steps above red and green.
     */
    public static UIColor groupTableViewBackgroundColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.argb(255, 238, 238, 243);
        return ret;
    }

    /**
     * 110, 112, 121 packs to 0xFF6E7079, fully opaque.
     */
    public static UIColor scrollViewTexturedBackgroundColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.argb(255, 110, 112, 121);
        return ret;
    }

    /**
     * 181, 182, 188 packs to 0xFFB5B6BC, fully opaque.
     */
    public static UIColor underPageBackgroundColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.argb(255, 181, 182, 188);
        return ret;
    }

    /**
     * 31, 33, 35 packs to 0xFF1F2123, with each channel two steps above the one before it.
     */
    public static UIColor viewFlipsideBackgroundColor() {
        UIColor ret = new UIColor();
        ret.wrappedColor = Color.argb(255, 31, 33, 35);
        return ret;
    }
}
