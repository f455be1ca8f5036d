package com.gallaren.java.uikit;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.protocols.UIAlertViewDelegate;
import com.gallaren.mapping.utils.GenericMainContext;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert, shown as an Android AlertDialog over GenericMainContext.sharedContext. Buttons are
 * numbered as in UIKit: the cancel button, if any, is 0 and the other buttons follow in order. On
 * Android the cancel button is the dialog's negative button and up to two other buttons its
 * positive and neutral ones; more other buttons are shown as a list, which takes the place of the
 * message.
 */
public class UIAlertView extends UIView {
	private NSString title, message;
	private UIAlertViewDelegate delegate;
	private final List<NSString> buttonTitles = new ArrayList<NSString>();
	private int cancelButtonIndex = -1;

	public Object initWithTitleMessageDelegateCancelButtonTitleOtherButtonTitles(NSString title, NSString message, UIAlertViewDelegate delegate,
			NSString cancelButtonTitle, NSString... otherButtonTitles) {
		this.title = title;
		this.message = message;
		this.delegate = delegate;
		if (cancelButtonTitle != null) {
			cancelButtonIndex = 0;
			buttonTitles.add(cancelButtonTitle);
		}
		for (NSString otherButtonTitle : otherButtonTitles) {
			buttonTitles.add(otherButtonTitle);
		}
		return this;
	}

	public NSString buttonTitleAtIndex(int buttonIndex) {
		return buttonTitles.get(buttonIndex);
	}

	public int cancelButtonIndex() {
		return cancelButtonIndex;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(GenericMainContext.sharedContext);
		if (title != null) {
			builder.setTitle(title.getWrappedString());
		}
		int first = cancelButtonIndex + 1, others = buttonTitles.size() - first;
		if (cancelButtonIndex == 0) {
			builder.setNegativeButton(buttonTitles.get(0).getWrappedString(), clickListener(0));
		}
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
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (delegate != null) {
					delegate.alertViewCancel(UIAlertView.this);
				}
			}
		});
		if (delegate != null) {
			delegate.willPresentAlertView(this);
		}
		builder.show();
		if (delegate != null) {
			delegate.didPresentAlertView(this);
		}
	}

	/**
	 * A listener for the button with this index; for a list, the first item's index.
	 */
	private DialogInterface.OnClickListener clickListener(final int buttonIndex) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int index = which >= 0 ? buttonIndex + which : buttonIndex;
				if (delegate != null) {
					delegate.alertViewClickedButtonAtIndex(UIAlertView.this, index);
					delegate.alertViewWillDismissWithButtonIndex(UIAlertView.this, index);
				}
				dialog.dismiss();
				if (delegate != null) {
					delegate.alertViewDidDismissWithButtonIndex(UIAlertView.this, index);
				}
			}
		};
	}
}
