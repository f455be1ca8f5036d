/*
 * Stand-in for Google Mobile Ads' SearchAdRequest and its Builder: keeps the query, test devices and styling a
 * search-ads request was built with. Nothing is sent anywhere.
 */
package com.google.android.gms.ads.search;

import java.util.HashSet;
import java.util.Set;

public class SearchAdRequest {

    private final Builder values;

    private SearchAdRequest(Builder values) {
        this.values = values;
    }

    /**
     * Only four of the stored settings can be read back in this stub; the Mobile Ads
     * SearchAdRequest also has getters for the others, such as font face and border color.
     */
    public String getQuery() { return values.query; }
    public int getBackgroundColor() { return values.backgroundColor; }
    public int getAnchorTextColor() { return values.anchorTextColor; }
    public int getBorderType() { return values.borderType; }

    public static class Builder implements Cloneable {
        private Set<String> testDevices = new HashSet<String>();
        private String query, fontFace, customChannels;
        private int backgroundColor, gradientTop, gradientBottom, descriptionTextColor, anchorTextColor;
        private int borderColor, borderType, borderThickness, callButtonColor;

        public Builder addTestDevice(String deviceId) { testDevices.add(deviceId); return this; }
        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setBackgroundColor(int color) { backgroundColor = color; return this; }
        public Builder setBackgroundGradient(int top, int bottom) { gradientTop = top; gradientBottom = bottom; return this; }
        public Builder setDescriptionTextColor(int color) { descriptionTextColor = color; return this; }
        public Builder setAnchorTextColor(int color) { anchorTextColor = color; return this; }
        public Builder setFontFace(String fontFace) { this.fontFace = fontFace; return this; }
        public Builder setBorderColor(int color) { borderColor = color; return this; }
        public Builder setBorderType(int borderType) { this.borderType = borderType; return this; }
        public Builder setBorderThickness(int thickness) { borderThickness = thickness; return this; }
        public Builder setCustomChannels(String channels) { customChannels = channels; return this; }
        public Builder setCallButtonColor(int color) { callButtonColor = color; return this; }

        public SearchAdRequest build() {
            try {
                Builder copy = (Builder) clone();
                copy.testDevices = new HashSet<String>(testDevices);
                return new SearchAdRequest(copy);
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
