/*
 * Callbacks for an alert view's delegate; each receives the alert view, and the button-index ones
 * also receive the chosen button's index; alertViewShouldEnableFirstOtherButton returns whether
 * the first other button is enabled.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.uikit.UIAlertView;

public interface UIAlertViewDelegate {

    public void alertViewClickedButtonAtIndex(UIAlertView alertView, int buttonIndex);

    public boolean alertViewShouldEnableFirstOtherButton(UIAlertView alertView);

    public void willPresentAlertView(UIAlertView alertView);

    public void didPresentAlertView(UIAlertView alertView);

    public void alertViewWillDismissWithButtonIndex(UIAlertView alertView, int buttonIndex);

    public void alertViewDidDismissWithButtonIndex(UIAlertView alertView, int buttonIndex);

    public void alertViewCancel(UIAlertView alertView);
}
