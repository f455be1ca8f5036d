package com.gallaren.java.uikit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIActionSheetDelegate;
import com.gallaren.java.uikit.protocols.UIAlertViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UIAlertViewTest implements UIAlertViewDelegate, UIActionSheetDelegate {
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        GenericMainContext.setContext(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static NSString s(String text) { return new NSString(text); }

    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    public void alertViewClickedButtonAtIndex(UIAlertView alertView, int index) { calls.add("clicked " + alertView.buttonTitleAtIndex(index).getWrappedString()); }
    public boolean alertViewShouldEnableFirstOtherButton(UIAlertView alertView) { return true; }
    public void willPresentAlertView(UIAlertView alertView) { calls.add("willPresent"); }
    public void didPresentAlertView(UIAlertView alertView) { calls.add("didPresent"); }
    public void alertViewWillDismissWithButtonIndex(UIAlertView alertView, int index) { calls.add("willDismiss " + index); }
    public void alertViewDidDismissWithButtonIndex(UIAlertView alertView, int index) { calls.add("didDismiss " + index); }
    public void alertViewCancel(UIAlertView alertView) { }
    public void actionSheetClickedButtonAtIndex(UIActionSheet actionSheet, int index) { calls.add("sheet " + index); }
    public void actionSheetDidDismissWithButtonIndex(UIActionSheet actionSheet, int index) { }
    public void actionSheetWillDismissWithButtonIndex(UIActionSheet actionSheet, int index) { }
    public void actionSheetCancel(UIActionSheet actionSheet) { }
    public void didPresentActionSheet(UIActionSheet actionSheet) { }
    public void willPresentActionSheet(UIActionSheet actionSheet) { }

    @Test
    public void alertShowsItsButtonsAndTellsTheClickedIndex() {
        UIAlertView alert = new UIAlertView();
        alert.initWithTitleMessageDelegateCancelButtonTitleOtherButtonTitles(s("Save?"), s("Unsaved"), this, s("Cancel"), s("Save"), s("Discard"));
        alert.show();
        assertEquals("Unsaved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(click(DialogInterface.BUTTON_NEUTRAL).isShowing());
        assertEquals(Arrays.asList("willPresent", "didPresent", "clicked Discard", "willDismiss 2", "didDismiss 2"), calls);
    }

    @Test
    public void actionSheetListsItsButtonsWithCancelLast() {
        UIActionSheet sheet = new UIActionSheet();
        sheet.initWithTitleDelegateCancelButtonTitleDestructiveButtonTitleOtherButtonTitles(s("Photo"), this, s("Cancel"), s("Delete"), s("Share"));
        sheet.showInView(null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new CharSequence[] { "Delete", "Share" }, dialog.getItems());
        dialog.clickOnItem(1);
        sheet.showInView(null);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("sheet 1", "sheet 2"), calls);
    }
}
