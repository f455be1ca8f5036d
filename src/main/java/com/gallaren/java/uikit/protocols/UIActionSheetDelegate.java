/*
 * Callbacks for an action sheet's delegate; every method receives the sheet as its first argument,
 * and the button-index ones also receive the index of the chosen button.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.uikit.UIActionSheet;

public interface UIActionSheetDelegate {

    public void actionSheetClickedButtonAtIndex(UIActionSheet actionSheet, int buttonIndex);

    public void actionSheetDidDismissWithButtonIndex(UIActionSheet actionSheet, int buttonIndex);

    public void actionSheetWillDismissWithButtonIndex(UIActionSheet actionSheet, int buttonIndex);

    public void actionSheetCancel(UIActionSheet actionSheet);

    public void didPresentActionSheet(UIActionSheet actionSheet);

    public void willPresentActionSheet(UIActionSheet actionSheet);
}
