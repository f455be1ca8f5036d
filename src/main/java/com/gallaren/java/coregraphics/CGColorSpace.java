/*
 * Describes a colour space by a name constant and a component count, which a new space sets to
 * generic RGB and 3. The device create functions and CGColorSpaceCreateWithName fill both fields
 * for gray, RGB and CMYK. The model and count lookups then work from the name alone, matching it
 * by wrapped string. Equality and hashing use the name and the stored count together.
 */
package com.gallaren.java.coregraphics;

import com.gallaren.java.corefoundations.CFDataRef;
import com.gallaren.java.corefoundations.CFStringRef;
import com.gallaren.java.corefoundations.CFTypeRef;

public class CGColorSpace extends CFTypeRef {

    /**
     * CGColorSpaceGetModel returns only RGB, CMYK, Monochrome or Unknown from this list.
     */
    public enum CGColorSpaceModel {

         kCGColorSpaceModelUnknown,
         kCGColorSpaceModelMonochrome,
         kCGColorSpaceModelRGB,
         kCGColorSpaceModelCMYK,
         kCGColorSpaceModelLab,
         kCGColorSpaceModelDeviceN,
         kCGColorSpaceModelIndexed,
         kCGColorSpaceModelPattern;

    }

    /**
     * These names are compared by wrapped string throughout, so a separately made CFStringRef with
     * the same text selects the same space.
     */
    public static final CFStringRef kCGColorSpaceGenericGray = new CFStringRef("kCGColorSpaceGenericGray");
    public static final CFStringRef kCGColorSpaceGenericRGB = new CFStringRef("kCGColorSpaceGenericRGB");
    public static final CFStringRef kCGColorSpaceGenericCMYK = new CFStringRef("kCGColorSpaceGenericCMYK");
    public static final CFStringRef kCGColorSpaceGenericRGBLinear = new CFStringRef("kCGColorSpaceGenericRGBLinear");
    public static final CFStringRef kCGColorSpaceAdobeRGB1998 = new CFStringRef("kCGColorSpaceAdobeRGB1998");
    public static final CFStringRef kCGColorSpaceSRGB = new CFStringRef("kCGColorSpaceSRGB");
    public static final CFStringRef kCGColorSpaceGenericGrayGamma2_2 = new CFStringRef("kCGColorSpaceGenericGrayGamma2_2");



    protected CFStringRef typeSpace;

    {
        // The defaults of generic RGB and 3 components match CGColorSpaceCreateDeviceRGB, so a
        // bare new space equals a device RGB one.
        this.typeSpace = kCGColorSpaceGenericRGB;
    }

    /**
     * Kept apart from the name: neither setter updates the other field, and
     * CGColorSpaceGetNumberOfComponents works from the name rather than this field.
     */
    protected int NumberOfComponents;

    {
        NumberOfComponents = 3;
    }

    public CFStringRef getTypeSpace() {
        return typeSpace;
    }

    public void setTypeSpace(CFStringRef typeSpace) {
        this.typeSpace = typeSpace;
    }

    /**
     * Two spaces are equal when they have the same name and component count, so colours made in
     * separately created spaces can be equal.
     */
    @Override
    public boolean equals(Object obj) {
        // An instanceof test rather than an exact class test, so a CGColorSpace and a
        // CGColorSpaceRef with the same name and count are equal.
        if (!(obj instanceof CGColorSpace))
            return false;
        CGColorSpace other = (CGColorSpace) obj;
        return NumberOfComponents == other.NumberOfComponents
                && (typeSpace == null ? other.typeSpace == null : typeSpace.equals(other.typeSpace));
    }

    /**
     * Uses the same two fields as equals, so equal spaces hash alike.
     */
    @Override
    public int hashCode() {
        return 31 * NumberOfComponents + (typeSpace == null ? 0 : typeSpace.hashCode());
    }

    public int getNumberOfComponents() {
        return NumberOfComponents;
    }

    public void setNumberOfComponents(int numberOfComponents) {
        NumberOfComponents = numberOfComponents;
    }

    public static void CGColorSpaceRelease(CGColorSpaceRef withcolorspace) {
        withcolorspace = null;
    }

    public static CGColorSpaceRef CGColorSpaceRetain(CGColorSpaceRef withcolorspace) {
        return withcolorspace;
    }


    /**
     * Arguments are not read; the result is a default generic RGB space with 3 components.
     */
    public static CGColorSpaceRef CGColorSpaceCreateCalibratedGray(float[] whitePoint, float[] blackPoint, float gamma) {

        return new CGColorSpaceRef();
    }

    public static CGColorSpaceRef CGColorSpaceCreateCalibratedRGB(float[] whitePoint, float[] blackPoint, float[] gamma, float[] matrix) {
        return null;
    }

    /**
     * Returns baseSpace itself, not a new object.
     */
    public static CGColorSpaceRef CGColorSpaceCreateICCBased(int withNumberOfComponents, float withRange, CGDataProviderRef withProfile, CGColorSpaceRef baseSpace) {
        return baseSpace;
    }

    public static CGColorSpaceRef CGColorSpaceCreateWithICCProfile(CFDataRef iccProfile) {
        return null;
    }

    public static CGColorSpaceRef CGColorSpaceCreateLab(float[] whitePoint, float[] blackPoint, float[] range) {
        return null;
    }


    /**
     * Four components for cyan, magenta, yellow and black; alpha is not counted, though CMYK
     * colours pass five entries to CGColorCreate.
     */
    public static CGColorSpaceRef CGColorSpaceCreateDeviceCMYK() {

        CGColorSpaceRef ref = new CGColorSpaceRef();
        ref.setTypeSpace(kCGColorSpaceGenericCMYK);
        ref.setNumberOfComponents(4);

        return ref;
    }

    public static CGColorSpaceRef CGColorSpaceCreateDeviceGray() {

        CGColorSpaceRef ref = new CGColorSpaceRef();
        ref.setTypeSpace(kCGColorSpaceGenericGray);
        ref.setNumberOfComponents(1);

        return ref;
    }

    public static CGColorSpaceRef CGColorSpaceCreateDeviceRGB() {

        CGColorSpaceRef ref = new CGColorSpaceRef();
        ref.setTypeSpace(kCGColorSpaceGenericRGB);
        ref.setNumberOfComponents(3);

        return ref;
    }

    public static CGColorSpaceRef CGColorSpaceCreateIndexed(CGColorSpaceRef baseSpace, int lastIndex, char[] colorTable) {
        return baseSpace;
    }

    public static CGColorSpaceRef CGColorSpaceCreatePattern(CGColorSpaceRef baseSpace) {
        return baseSpace;
    }


    /**
     * Linear RGB gets a plain device RGB space, so the result's name is generic RGB. Any other
     * name, sRGB and AdobeRGB1998 included, gives null, and a null name throws.
     */
    public static CGColorSpaceRef CGColorSpaceCreateWithName(CFStringRef name) {

        if (name.getWrappedString().equals(kCGColorSpaceGenericRGB.getWrappedString()))
            return CGColorSpaceCreateDeviceRGB();

        else if (name.getWrappedString().equals(kCGColorSpaceGenericRGBLinear.getWrappedString()))
            return CGColorSpaceCreateDeviceRGB();

        else if (name.getWrappedString().equals(kCGColorSpaceGenericCMYK.getWrappedString()))
            return CGColorSpaceCreateDeviceCMYK();

        else if (name.getWrappedString().equals(kCGColorSpaceGenericGray.getWrappedString()))
            return CGColorSpaceCreateDeviceGray();

        else
            return null;
    }

    public static CFDataRef CGColorSpaceCopyICCProfile(CGColorSpaceRef cs) {
        return null;
    }

    public static int CGColorSpaceGetTypeID() {
        return 265;
    }

    /**
     * Works from the name, not the stored count, so a count set by hand is not reported here;
     * unknown names, linear RGB included, give 3.
     */
    public static int CGColorSpaceGetNumberOfComponents(CGColorSpaceRef space) {


        if (space.getTypeSpace().getWrappedString().equals(CGColorSpace.kCGColorSpaceGenericRGB.getWrappedString()))
            return 3;

        else if (space.getTypeSpace().getWrappedString().equals(CGColorSpace.kCGColorSpaceGenericCMYK.getWrappedString()))
            return 4;

        else if (space.getTypeSpace().getWrappedString().equals(CGColorSpace.kCGColorSpaceGenericGray.getWrappedString()))
            return 1;

        else
            return 3;

    }

    /**
     * Only three names map to models; linear RGB, sRGB and the rest give Unknown.
     */
    public static CGColorSpaceModel CGColorSpaceGetModel(CGColorSpaceRef space) {


        if (space.getTypeSpace().getWrappedString().equals(CGColorSpace.kCGColorSpaceGenericRGB.getWrappedString()))
            return CGColorSpaceModel.kCGColorSpaceModelRGB;

        else if (space.getTypeSpace().getWrappedString().equals(CGColorSpace.kCGColorSpaceGenericCMYK.getWrappedString()))
            return CGColorSpaceModel.kCGColorSpaceModelCMYK;

        else if (space.getTypeSpace().getWrappedString().equals(CGColorSpace.kCGColorSpaceGenericGray.getWrappedString()))
            return CGColorSpaceModel.kCGColorSpaceModelMonochrome;

        else
            return  CGColorSpaceModel.kCGColorSpaceModelUnknown;
    }

    /**
     * Returns the given space itself.
     */
    public static CGColorSpace CGColorSpaceGetBaseColorSpace(CGColorSpaceRef space) {

        return space;
    }

    /**
     * No colour table is kept: the count is 0, and the next function leaves table untouched.
     */
    public static int CGColorSpaceGetColorTableCount(CGColorSpaceRef space) {

        return 0;
    }

    public static void CGColorSpaceGetColorTable(CGColorSpaceRef space, int[] table) {}
    public enum CGColorRenderingIntent {

        kCGRenderingIntentDefault,
        kCGRenderingIntentAbsoluteColorimetric,
        kCGRenderingIntentRelativeColorimetric,
        kCGRenderingIntentPerceptual,
        kCGRenderingIntentSaturation
    }


}
