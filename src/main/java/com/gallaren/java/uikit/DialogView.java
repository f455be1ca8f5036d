/*
 * Holds the button titles in UIKit numbering for UIAlertView and UIActionSheet, which fill in the
 * Builder and map each Event to their own delegate through tell. show and clickListener turn
 * Android's cancel and click callbacks into events in UIKit's order.
 */
package com.gallaren.java.uikit;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gallaren.java.foundations.NSString;

import java.util.ArrayList;
import java.util.List;

/**
 * What UIAlertView and UIActionSheet share: their button titles and an Android dialog whose
 * presenting, cancelling and button clicks are told to the delegate through tell.
 */
abstract class DialogView extends UIView {
	enum Event { WILL_PRESENT, DID_PRESENT, CANCEL, CLICKED, WILL_DISMISS, DID_DISMISS }

	final List<NSString> buttonTitles = new ArrayList<NSString>();
	/**
	 * -1 means there is no cancel button; a subclass sets the index while adding the titles.
	 */
	int cancelButtonIndex = -1;

	public NSString buttonTitleAtIndex(int buttonIndex) {
		return buttonTitles.get(buttonIndex);
	}

	/**
	 * Tells the delegate, if there is one; buttonIndex is -1 for the events without one.
	 */
	abstract void tell(Event event, int buttonIndex);

	void show(AlertDialog.Builder builder) {
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				tell(Event.CANCEL, -1);
			}
		});
		// The cancel listener goes on before show so the dialog that show creates has it, and the
		// two present events bracket that call.
		tell(Event.WILL_PRESENT, -1);
		builder.show();
		tell(Event.DID_PRESENT, -1);
	}

	/**
	 * A listener for the button with this index; for a list, the first item's index.
	 */
	DialogInterface.OnClickListener clickListener(final int buttonIndex) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Android gives a list item's position as a non-negative which and a dialog button
				// as a negative constant. An item adds its position to the first item's index
				// (first 1 and which 2 give 3), and a button keeps its own index.
				int index = which >= 0 ? buttonIndex + which : buttonIndex;
				tell(Event.CLICKED, index);
				tell(Event.WILL_DISMISS, index);
				dialog.dismiss();
				tell(Event.DID_DISMISS, index);
			}
		};
	}
}
