package com.gallaren.java.uikit;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIActionSheetDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices, shown as an Android dialog listing them over GenericMainContext.sharedContext.
 * Buttons are numbered as in UIKit: the destructive button, if any, is 0, the other buttons follow
 * and the cancel button, if any, is last. The cancel button is the dialog's negative button.
 */
public class UIActionSheet extends UIView {
	private NSString title;
	private UIActionSheetDelegate delegate;
	private final List<NSString> buttonTitles = new ArrayList<NSString>();
	private int cancelButtonIndex = -1, destructiveButtonIndex = -1;

	public Object initWithTitleDelegateCancelButtonTitleDestructiveButtonTitleOtherButtonTitles(NSString title, UIActionSheetDelegate delegate,
			NSString cancelButtonTitle, NSString destructiveButtonTitle, NSString... otherButtonTitles) {
		this.title = title;
		this.delegate = delegate;
		if (destructiveButtonTitle != null) {
			destructiveButtonIndex = 0;
			buttonTitles.add(destructiveButtonTitle);
		}
		for (NSString otherButtonTitle : otherButtonTitles) {
			buttonTitles.add(otherButtonTitle);
		}
		if (cancelButtonTitle != null) {
			cancelButtonIndex = buttonTitles.size();
			buttonTitles.add(cancelButtonTitle);
		}
		return this;
	}

	public NSString buttonTitleAtIndex(int buttonIndex) {
		return buttonTitles.get(buttonIndex);
	}

	public int cancelButtonIndex() {
		return cancelButtonIndex;
	}

	public int destructiveButtonIndex() {
		return destructiveButtonIndex;
	}

	/**
	 * The dialog shows over the whole activity, whatever the view.
	 */
	public void showInView(UIView view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(GenericMainContext.sharedContext);
		if (title != null) {
			builder.setTitle(title.getWrappedString());
		}
		int choices = cancelButtonIndex >= 0 ? cancelButtonIndex : buttonTitles.size();
		String[] items = new String[choices];
		for (int i = 0; i < choices; i++) {
			items[i] = buttonTitles.get(i).getWrappedString();
		}
		builder.setItems(items, clickListener(0));
		if (cancelButtonIndex >= 0) {
			builder.setNegativeButton(buttonTitles.get(cancelButtonIndex).getWrappedString(), clickListener(cancelButtonIndex));
		}
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (delegate != null) {
					delegate.actionSheetCancel(UIActionSheet.this);
				}
			}
		});
		if (delegate != null) {
			delegate.willPresentActionSheet(this);
		}
		builder.show();
		if (delegate != null) {
			delegate.didPresentActionSheet(this);
		}
	}

	/**
	 * A listener for the button with this index; for the list, the first item's index.
	 */
	private DialogInterface.OnClickListener clickListener(final int buttonIndex) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int index = which >= 0 ? buttonIndex + which : buttonIndex;
				if (delegate != null) {
					delegate.actionSheetClickedButtonAtIndex(UIActionSheet.this, index);
					delegate.actionSheetWillDismissWithButtonIndex(UIActionSheet.this, index);
				}
				dialog.dismiss();
				if (delegate != null) {
					delegate.actionSheetDidDismissWithButtonIndex(UIActionSheet.this, index);
				}
			}
		};
	}
}
