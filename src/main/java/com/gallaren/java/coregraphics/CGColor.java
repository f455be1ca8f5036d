/*
 * Represents a colour in two ways: as an Android packed ARGB int, and as a float components array
 * with a colour space. Static functions create, copy, compare and read such colours. Only the
 * create functions derive the int from the components; the setters each change one field, so the
 * two can disagree. Equality and hashing use the colour space and the components, never the int.
 * CMYKtoRGB serves CMYK colours during creation, while RGBToCMYK and grayToRGB stand alone with
 * their own input scales.
 */
package com.gallaren.java.coregraphics;

import android.graphics.Color;

import com.gallaren.java.corefoundations.CFTypeRef;

import java.util.Arrays;

public class CGColor extends CFTypeRef {

    /**
     * Stays white for the no-argument constructor; CGColor(int) replaces it, but the components
     * and colour space keep their defaults.
     */
    protected int wrappedColor = Color.WHITE;

    public CGColor() {

    }

    public CGColor(int withcolor) {

        this.wrappedColor = withcolor;
    }

    /**
     * The setter stores the array as given, so a caller that later writes into it changes this
     * colour's equality and hash.
     */
    protected float[] components;

    protected CGColorSpaceRef colorspace;

    {
        // Instance initializer: it runs for every constructor before the constructor body, so each
        // colour starts with its own five-entry array and its own device RGB space.
        this.components = new float[]{1f, 1f, 1f, 1f, 1f};
        this.colorspace = CGColorSpace.CGColorSpaceCreateDeviceRGB();
    }

    public float[] getComponents() {
        return components;
    }

    public void setComponents(float[] components) {
        this.components = components;
    }

    public int getWrappedColor() {
        return wrappedColor;
    }

    public void setWrappedColor(int wrappedColor) {
        this.wrappedColor = wrappedColor;
    }

    public CGColorSpaceRef getColorspace() {
        return colorspace;
    }

    public void setColorspace(CGColorSpaceRef colorspace) {
        this.colorspace = colorspace;
    }

    public static void CGColorRelease(CGColorRef withcolorref) {
        withcolorref = null;
    }

    public static CGColorRef CGColorRetain(CGColorRef withcolorref) {
        return withcolorref;
    }

    /**
     * Components come red, green, blue, alpha (gray: gray, alpha; CMYK: cyan, magenta, yellow,
     * black, alpha) in 0..1; each is scaled to 0..255 and rounded, so 0.5f gives 128. Spaces other
     * than the four listed keep the white default int.
     */
    public static CGColorRef CGColorCreate(CGColorSpaceRef withcolorspace, float[] withcomponents) {

        CGColorRef colorref = new CGColorRef();
        // Space names are matched by their wrapped strings, so any CFStringRef with the same text
        // counts as that space.
        boolean gray = withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericGray.getWrappedString());
        // Gray components {gray, alpha} are spread to {gray, gray, gray, alpha}, e.g. {0.5, 1}
        // becomes {0.5, 0.5, 0.5, 1}; other spaces are read as red, green, blue, alpha. The int is
        // built before the space is checked, so the array needs at least four entries (two for
        // gray) even when a later branch discards it.
        float[] rgba = gray ? new float[]{withcomponents[0], withcomponents[0], withcomponents[0], withcomponents[1]} : withcomponents;
        // Color.argb takes alpha first, so index 3 moves to the front: {1, 0, 0, 1} gives
        // 0xFFFF0000, opaque red.
        int color = Color.argb(Math.round(rgba[3] * 255), Math.round(rgba[0] * 255), Math.round(rgba[1] * 255), Math.round(rgba[2] * 255));

        // Keeps the caller's array, not the spread gray one, so a gray colour has two components
        // and CGColorGetAlpha reads its alpha from index 1.
        colorref.setComponents(withcomponents);
        colorref.setColorspace(withcolorspace);

        if (gray || withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericRGB.getWrappedString()))
            colorref.setWrappedColor(color);
        else if (withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericRGBLinear.getWrappedString()))
            colorref.setWrappedColor(color);

        else if (withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericCMYK.getWrappedString())) {
            // A four-entry CMYK array makes CMYKtoRGB return 0, fully transparent black.
            colorref.setWrappedColor(CMYKtoRGB(withcomponents));

        }

        return colorref;
    }


    /**
     * Repeats CGColorCreate step for step; an edit to either method has to be made to both to keep
     * them alike.
     */
    public static CGColorRef _CGColorCreate(CGColorSpaceRef withcolorspace, float[] withcomponents) {

        CGColorRef colorref = new CGColorRef();
        boolean gray = withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericGray.getWrappedString());
        float[] rgba = gray ? new float[]{withcomponents[0], withcomponents[0], withcomponents[0], withcomponents[1]} : withcomponents;
        int color = Color.argb(Math.round(rgba[3] * 255), Math.round(rgba[0] * 255), Math.round(rgba[1] * 255), Math.round(rgba[2] * 255));

        colorref.setComponents(withcomponents);
        colorref.setColorspace(withcolorspace);

        if (gray || withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericRGB.getWrappedString()))
            colorref.setWrappedColor(color);
           else if (withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericRGBLinear.getWrappedString()))
                colorref.setWrappedColor(color);
         else if (withcolorspace.getTypeSpace().getWrappedString().equals(CGColorSpaceRef.kCGColorSpaceGenericCMYK.getWrappedString())) {
            colorref.setWrappedColor(CMYKtoRGB(withcomponents));

        }

        return colorref;
    }

    /**
     * The copy shares the source's components array and colour space object, so it equals the
     * source. It also takes the source's packed int.
     */
    public static CGColorRef CGColorCreateCopy(CGColorRef withcolorref) {

        // Because the array is shared, writing into the copy's components also changes the
        // source's.
        CGColorRef colorref = new CGColorRef();

        colorref.setComponents(withcolorref.getComponents());
        colorref.setColorspace(withcolorref.getColorspace());
        colorref.setWrappedColor(withcolorref.getWrappedColor());


        return colorref;
    }

    /**
     * The last slot takes the alpha argument and the others are copied, e.g. {0, 255, 0, 255, 1}
     * with 0.5 gives {0, 255, 0, 255, 0.5}. The packed int is rebuilt as CGColorCreate builds it.
     * An empty array throws.
     */
    public static CGColorRef CGColorCreateCopyWithAlpha(CGColorRef withcolorref, float alpha) {

        CGColorRef colorref = new CGColorRef();

        colorref.setComponents(new float[withcolorref.getComponents().length]);
        for (int i = 0; i < withcolorref.getComponents().length - 1; i++)
            colorref.getComponents()[i] = withcolorref.getComponents()[i];
        colorref.getComponents()[withcolorref.getComponents().length - 1] = alpha;

        colorref.setColorspace(withcolorref.getColorspace());

        // The throwaway CGColorCreate reads alpha from index 3 in RGB spaces and from index 1 in
        // gray. The new alpha reaches the int only when the last slot is that index, as in a
        // four-entry RGB array.
        colorref.setWrappedColor(CGColorCreate(colorref.getColorspace(), colorref.getComponents()).getWrappedColor());

        return colorref;
    }

    public static CGColorRef CGColorCreateWithPattern(CGColorSpaceRef withcolorspace, CGPatternRef withpattern, float[] withcomponents) {
        // To Do : Implement Pattern
        return null;
    }

    /**
     * Goes through equals, which compares class, colour space and components but not the packed
     * int; a null first argument throws.
     */
    public static boolean CGColorEqualToColor(CGColorRef withcolorref, CGColorRef withcolorref2) {

        return withcolorref.equals(withcolorref2);

    }

    /**
     * Alpha is the last entry, e.g. gray {0.3, 0.8} gives 0.8; a null array or one with fewer than
     * two entries counts as opaque.
     */
    public static float CGColorGetAlpha(CGColorRef color) {

        if (color.getComponents() == null || color.getComponents().length <= 1)
            return 1;

        else {
            return color.getComponents()[color.getComponents().length - 1];
        }
    }

    public static CGColorSpaceRef CGColorGetColorSpace(CGColorRef withcolorref) {

        return withcolorref.getColorspace();
    }

    public static float[] CGColorGetComponents(CGColorRef withcolorref) {

        return withcolorref.getComponents();
    }

    /**
     * The array length, so a default colour reports 5 and a gray colour made by CGColorCreate
     * reports 2.
     */
    public static int CGColorGetNumberOfComponents(CGColorRef withcolorref) {

        return withcolorref.getComponents().length;
    }

    public static CGPatternRef CGColorGetPattern(CGColorRef withcolorref) {

        // To DO : Implement Pattern ;
        return null;
    }

    public static int CGColorGetTypeID() {
        return 266;
    }


    /**
     * Built from the same two fields that equals compares, so equal colours share a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((colorspace == null) ? 0 : colorspace.hashCode());
        result = prime * result + Arrays.hashCode(components);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a CGColor and a CGColorRef with the same fields are never equal.
        if (getClass() != obj.getClass())
            return false;
        CGColor other = (CGColor) obj;
        if (colorspace == null) {
            if (other.colorspace != null)
                return false;
        } else if (!colorspace.equals(other.colorspace))
            return false;
        // Arrays.equals on floats compares bit patterns, so 0.0f and -0.0f differ while NaN equals
        // NaN.
        if (!Arrays.equals(components, other.components))
            return false;
        return true;
    }

    // Expects {cyan, magenta, yellow, black, alpha}, each in 0..1
    public static int CMYKtoRGB(float[] cmyk) {

        // Any length but five gives 0, fully transparent black.
        if (cmyk.length != 5)
            return 0;

        float cyan = cmyk[0];
        float magenta = cmyk[1];
        float yellow = cmyk[2];
        float black = cmyk[3];

        // Casts truncate rather than round: cyan 0 with black 0.5 gives 127.5, stored as 127.
        int R = (int) (255 * (1 - cyan) * (1 - black));
        int G = (int) (255 * (1 - magenta) * (1 - black));
        int B = (int) (255 * (1 - yellow) * (1 - black));
        int A = (int) (255 * (cmyk[4]));

        return Color.argb(A, R, G, B);
    }


    /**
     * Channels here are 0..255, not the 0..1 that CGColorCreate uses. The result has four entries
     * and no alpha, so it cannot go straight to CMYKtoRGB. For red 255, 0, 0 the inverses are 0,
     * 1, 1, the minimum is 0, and the result is {0, 1, 1, 0}.
     */
    public static float[] RGBToCMYK(float red, float green, float blue) {

        float c = 0f;
        float m = 0f;
        float y = 0f;
        float k = 0f;

        // Pure black returns early because its inverses are all 1, which would make 1 - min zero
        // and the divisions below give NaN.
        if (red == 0 && green == 0 && blue == 0)
            return new float[]{0, 0, 0, 1};
        else {

            float cyan = 1 - (red / 255);
            float magenta = 1 - (green / 255);
            float yellow = 1 - (blue / 255);

            float min = Math.min(cyan, Math.min(magenta, yellow));

            c = (cyan - min) / (1 - min);
            m = (magenta - min) / (1 - min);
            y = (yellow - min) / (1 - min);
            k = min;
        }

        return new float[]{c, m, y, k};
    }

    /**
     * The scale runs from 0 (white) to 50 (black), with truncation: 25 gives 255 - 127 = 128.
     */
    public static int grayToRGB(int gray) {
        int value = 255 - (int) ((((double) gray) / 50) * 255);
        return Color.rgb(value, value, value);
    }

}
