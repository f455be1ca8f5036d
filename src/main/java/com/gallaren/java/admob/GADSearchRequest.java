/*
 * Collects search-ad settings into one shared SearchAdRequest, which
 * GADSearchBannerView.loadRequest loads. request() makes the shared instance and a static builder
 * on first use, copying in the test devices at that time. The setters hand their values to the
 * builder and rebuild mrequest right away, so the built request follows the latest change. Because
 * the builder is static, settings made through any instance land in the one shared request. Those
 * setters throw a NullPointerException if request() has not run first.
 */
package com.gallaren.java.admob;

import com.google.android.gms.ads.search.SearchAdRequest;
import com.gallaren.java.foundations.NSDictionary;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIColor;

import java.util.ArrayList;
import java.util.Date;

public class GADSearchRequest {

    /**
     * @brief Gender of the targeted user
     */
    public enum GADGender {
        kGADGenderUnknown, kGADGenderMale, kGADGenderFemale
    }

    public enum GADSearchCallButtonColor {
        kGADSearchCallButtonLight, kGADSearchCallButtonMedium, kGADSearchCallButtonDark
    }

    GADSearchCallButtonColor callButtonColor;

    /**
     * Query to provide for more accurate search results.
     */
    NSString query;

    /**
     * Background color around the ads.
     */
    int backgroundColor;

    /**
     * Color for the destination URL.
     */
    int anchorTextColor;

    /**
     * Color for the ad descriptions.
     */
    int descriptionTextColor;

    /**
     * The size of header text.
     */
    int headerTextSize;

    /**
     * The font family for the ad title, description, and address.
     */
    NSString fontFamily;

    /**
     * List of custom channels.
     */
    NSString customChannels;

    /**
     * Border thickness around the ads.
     */
    int borderThickness;

    /**
     * Color for the ad title.
     */
    int headerColor;

    /**
     * Border Color around the ads.
     */
    int borderColor;

    /**
     * Border Type around the ads, possible values are borderless, dashed,
     * dotted, solid.
     */
    int borderType;

    /**
     * Starting color for the background gradient of the ad.
     */
    int gradientFrom;

    /**
     * Ending color for the background gradient of the ad.
     */
    int gradientTo;

    /**
     * Package-private so GADSearchBannerView can load it directly; replaced by a fresh build after
     * each change.
     */
    static SearchAdRequest mrequest;

    /**
     * Created once and never reset, so settings from all setters pile up in it.
     */
    private static SearchAdRequest.Builder builder;

    private static GADSearchRequest gadSearchRequest;
    /**
     * Copied into the builder only when request() first creates it.
     */
    private static ArrayList<String> testDevices = new ArrayList<String>();

    public static GADSearchRequest request() {
        // After the first call both are non-null, so later calls return the same instance without
        // rebuilding.
        if (mrequest == null || gadSearchRequest == null) {
            gadSearchRequest = new GADSearchRequest();
            if (builder == null) {
                builder = new SearchAdRequest.Builder();
                if (testDevices.size() != 0) {
                    for (String deviceId : testDevices) {
                        builder.addTestDevice(deviceId);
                    }
                }
            }
            mrequest = builder.build();
        }
        return gadSearchRequest;
    }

    public void setQuery(NSString query) {
        this.query = query;
        // query must be non-null because its wrapped string is read; the same holds for
        // setFontFamily and setCustomChannels.
        builder.setQuery(query.getWrappedString());
        mrequest = builder.build();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        builder.setBackgroundColor(backgroundColor);
        mrequest = builder.build();
    }

    public void setDescriptionTextColor(int descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
        builder.setDescriptionTextColor(descriptionTextColor);
        mrequest = builder.build();
    }

    public void setAnchorTextColor(int anchorTextColor) {
        this.anchorTextColor = anchorTextColor;
        builder.setAnchorTextColor(anchorTextColor);
        mrequest = builder.build();
    }

    public void setFontFamily(NSString fontFamily) {
        this.fontFamily = fontFamily;
        builder.setFontFace(fontFamily.getWrappedString());
        mrequest = builder.build();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        builder.setBorderColor(borderColor);
        mrequest = builder.build();
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
        // Values 0 to 3 reach the builder. Any other value is kept only in the field, so the
        // builder keeps its earlier border type, yet the request is still rebuilt.
        switch (borderType) {

            case 0:
                builder.setBorderType(borderType);
            case 1:
                builder.setBorderType(borderType);
            case 2:
                builder.setBorderType(borderType);
            case 3:
                builder.setBorderType(borderType);
                break;

            default:
                break;
        }

        mrequest = builder.build();
    }

    public void setBorderThickness(int borderThickness) {
        this.borderThickness = borderThickness;
        builder.setBorderThickness(borderThickness);
        mrequest = builder.build();
    }

    public void setCustomChannels(NSString customChannels) {
        this.customChannels = customChannels;
        builder.setCustomChannels(customChannels.getWrappedString());
        mrequest = builder.build();
    }

    public void setCallButtonColor(GADSearchCallButtonColor callButtonColor) {
        this.callButtonColor = callButtonColor;
        // A null color throws at the switch, before any rebuild. Light, medium and dark map to 0,
        // 1 and 2, in that order.
        switch (callButtonColor) {
            case kGADSearchCallButtonLight:
                builder.setCallButtonColor(0);
                break;
            case kGADSearchCallButtonMedium:
                builder.setCallButtonColor(1);
                break;
            case kGADSearchCallButtonDark:
                builder.setCallButtonColor(2);
                break;
        }
        mrequest = builder.build();
    }

    /**
     * Writes the same builder setting as setBackgroundColor, so whichever runs last wins. The
     * backgroundColor field is not updated here.
     */
    public void setBackgroundSolid(UIColor solidColor) {
        builder.setBackgroundColor(solidColor.getWrappedColor());
        mrequest = builder.build();
    }

    public void setBackgroundGradientFrom(UIColor startColor, UIColor endColor) {
        // The gradient goes only to the builder; gradientFrom and gradientTo are not written.
        builder.setBackgroundGradient(startColor.getWrappedColor(),
                endColor.getWrappedColor());
        mrequest = builder.build();
    }

    /**
     * These fields never reach the builder, so they do not change the built request.
     */
    Date birthday;
    NSDictionary<String, String> additionalParameters;
    NSDictionary<String, String> mediationExtras;
    GADGender gender;

    public NSDictionary<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public void setAdditionalParameters(
            NSDictionary<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public NSDictionary<String, String> getMediationExtras() {
        return mediationExtras;
    }

    public void setMediationExtras(
            NSDictionary<String, String> mediationExtras) {
        this.mediationExtras = mediationExtras;
    }

}
