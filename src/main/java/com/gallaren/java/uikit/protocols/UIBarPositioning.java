/*
 * Two enums pair bar metrics and bar positions with int values, and implementers report their own
 * position through barPosition.
 */
package com.gallaren.java.uikit.protocols;

public interface UIBarPositioning {
    public enum UIBarMetrics {

        /**
         * UIBarMetricsLandscapePhonePrompt uses the no-argument constructor, so its value keeps
         * the int default of 0.
         */
        UIBarMetricsDefault (-1),UIBarMetricsLandscapePhone (0),UIBarMetricsDefaultPrompt (101),UIBarMetricsLandscapePhonePrompt;
        int value;
        UIBarMetrics (int rawValue) {
            value = rawValue;
        }
        UIBarMetrics() {}
    }
    public enum UIBarPosition {

        UIBarPositionAny (0),UIBarPositionBottom (1),UIBarPositionTop (2),UIBarPositionTopAttached (3);
        int value;
        UIBarPosition (int rawValue) {
            value = rawValue;
        }
    }
    UIBarPosition barPosition();
}
