/*
 * init stores the texts and fills buttonTitles with the cancel title first. show, called after it,
 * chooses the dialog layout from how many other buttons there are and leaves presenting and clicks
 * to DialogView. Those events reach a UIAlertViewDelegate through tell.
 */
package com.gallaren.java.uikit;

import android.app.AlertDialog;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIAlertViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * An alert, shown as an Android AlertDialog over GenericMainContext.sharedContext. Buttons are
 * numbered as in UIKit: the cancel button, if any, is 0 and the other buttons follow in order. On
 * Android the cancel button is the dialog's negative button and up to two other buttons its
 * positive and neutral ones; more other buttons are shown as a list, which takes the place of the
 * message.
 */
public class UIAlertView extends DialogView {
	private NSString title, message;
	private UIAlertViewDelegate delegate;

	public Object initWithTitleMessageDelegateCancelButtonTitleOtherButtonTitles(NSString title, NSString message, UIAlertViewDelegate delegate,
			NSString cancelButtonTitle, NSString... otherButtonTitles) {
		this.title = title;
		this.message = message;
		this.delegate = delegate;
		// Without a cancel title cancelButtonIndex stays -1 and the other buttons start at 0.
		if (cancelButtonTitle != null) {
			cancelButtonIndex = 0;
			buttonTitles.add(cancelButtonTitle);
		}
		for (NSString otherButtonTitle : otherButtonTitles) {
			buttonTitles.add(otherButtonTitle);
		}
		return this;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(GenericMainContext.sharedContext);
		if (title != null) {
			builder.setTitle(title.getWrappedString());
		}
		// first is where the other buttons start: 1 with a cancel button and 0 without. others
		// counts them, so a cancel button plus three others gives first 1 and others 3.
		int first = cancelButtonIndex + 1, others = buttonTitles.size() - first;
		if (cancelButtonIndex == 0) {
			builder.setNegativeButton(buttonTitles.get(0).getWrappedString(), clickListener(0));
		}
		// Three or more others cannot fit the positive and neutral buttons, so they become list
		// items from first; a tapped item's index is first plus its position.
		if (others > 2) {
			String[] items = new String[others];
			for (int i = 0; i < others; i++) {
				items[i] = buttonTitles.get(first + i).getWrappedString();
			}
			builder.setItems(items, clickListener(first));
		} else {
			if (message != null) {
				builder.setMessage(message.getWrappedString());
			}
			if (others > 0) {
				builder.setPositiveButton(buttonTitles.get(first).getWrappedString(), clickListener(first));
			}
			if (others > 1) {
				builder.setNeutralButton(buttonTitles.get(first + 1).getWrappedString(), clickListener(first + 1));
			}
		}
		show(builder);
	}

	@Override
	void tell(Event event, int buttonIndex) {
		// With no delegate the alert still works, and the events are dropped.
		if (delegate == null) {
			return;
		}
		switch (event) {
		case WILL_PRESENT: delegate.willPresentAlertView(this); break;
		case DID_PRESENT: delegate.didPresentAlertView(this); break;
		case CANCEL: delegate.alertViewCancel(this); break;
		case CLICKED: delegate.alertViewClickedButtonAtIndex(this, buttonIndex); break;
		case WILL_DISMISS: delegate.alertViewWillDismissWithButtonIndex(this, buttonIndex); break;
		case DID_DISMISS: delegate.alertViewDidDismissWithButtonIndex(this, buttonIndex); break;
		}
	}
}
