/*
 * init fills buttonTitles in UIKit order and records where the cancel title lands. showInView,
 * which needs init first, turns the titles before that index into list items and the cancel title
 * into the negative button. tell maps each DialogView event to the matching delegate method.
 */
package com.gallaren.java.uikit;

import android.app.AlertDialog;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIActionSheetDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * A sheet of choices, shown as an Android dialog listing them over GenericMainContext.sharedContext.
 * Buttons are numbered as in UIKit: the destructive button, if any, is 0, the other buttons follow
 * and the cancel button, if any, is last. The cancel button is the dialog's negative button.
 */
public class UIActionSheet extends DialogView {
	private NSString title;
	private UIActionSheetDelegate delegate;

	public Object initWithTitleDelegateCancelButtonTitleDestructiveButtonTitleOtherButtonTitles(NSString title, UIActionSheetDelegate delegate,
			NSString cancelButtonTitle, NSString destructiveButtonTitle, NSString... otherButtonTitles) {
		this.title = title;
		this.delegate = delegate;
		if (destructiveButtonTitle != null) {
			buttonTitles.add(destructiveButtonTitle);
		}
		for (NSString otherButtonTitle : otherButtonTitles) {
			buttonTitles.add(otherButtonTitle);
		}
		if (cancelButtonTitle != null) {
			// The index is the count before the add, so a destructive title and two others put the
			// cancel button at 3 and the others at 1 and 2.
			cancelButtonIndex = buttonTitles.size();
			buttonTitles.add(cancelButtonTitle);
		}
		// Returns itself so the call can be chained on a new instance.
		return this;
	}

	/**
	 * The dialog shows over the whole activity, whatever the view.
	 */
	public void showInView(UIView view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(GenericMainContext.sharedContext);
		if (title != null) {
			builder.setTitle(title.getWrappedString());
		}
		// Without a cancel button every title is a list item; with one, only the titles before it
		// are, since it is always last.
		int choices = cancelButtonIndex >= 0 ? cancelButtonIndex : buttonTitles.size();
		String[] items = new String[choices];
		for (int i = 0; i < choices; i++) {
			items[i] = buttonTitles.get(i).getWrappedString();
		}
		// Listing from index 0 makes a tapped item's position its button index.
		builder.setItems(items, clickListener(0));
		if (cancelButtonIndex >= 0) {
			builder.setNegativeButton(buttonTitles.get(cancelButtonIndex).getWrappedString(), clickListener(cancelButtonIndex));
		}
		show(builder);
	}

	@Override
	void tell(Event event, int buttonIndex) {
		// With no delegate the dialog still shows and closes; the events are dropped.
		if (delegate == null) {
			return;
		}
		switch (event) {
		case WILL_PRESENT: delegate.willPresentActionSheet(this); break;
		case DID_PRESENT: delegate.didPresentActionSheet(this); break;
		case CANCEL: delegate.actionSheetCancel(this); break;
		case CLICKED: delegate.actionSheetClickedButtonAtIndex(this, buttonIndex); break;
		case WILL_DISMISS: delegate.actionSheetWillDismissWithButtonIndex(this, buttonIndex); break;
		case DID_DISMISS: delegate.actionSheetDidDismissWithButtonIndex(this, buttonIndex); break;
		}
	}
}
