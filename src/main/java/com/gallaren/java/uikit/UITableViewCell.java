/*
 * Builds a table row as a LinearLayout holding an image view and then a label. The row is centred
 * vertically and at least 44 density-scaled pixels tall. The children are added only when there is
 * a Context, so without one the cell wraps no Android view. initWithStylereuseIdentifier records
 * the style and identifier and re-adds the children through getImageView, so an override of that
 * getter decides which image view the row shows.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

/**
 * A row of a table view: a horizontal LinearLayout with the image view then the text label.
 */
public class UITableViewCell extends UIView {

	/**
	 * getValue gives the ordinal: Default 0, Value1 1, Value2 2, Subtitle 3.
	 */
	public enum UITableViewCellStyle {
		UITableViewCellStyleDefault,
		UITableViewCellStyleValue1,
		UITableViewCellStyleValue2,
		UITableViewCellStyleSubtitle;

		public int getValue() {
			return this.ordinal();
		}
	}

	/**
	 * getValue gives the ordinal: None 0, Delete 1, Insert 2.
	 */
	public enum UITableViewCellEditingStyle {
		UITableViewCellEditingStyleNone,
		UITableViewCellEditingStyleDelete,
		UITableViewCellEditingStyleInsert;

		public int getValue() {
			return this.ordinal();
		}
	}

	private final UIImageView imageView;
	private final UILabel textLabel;
	private UITableViewCellStyle style = UITableViewCellStyle.UITableViewCellStyleDefault;
	private NSString reuseIdentifier;

	public UITableViewCell() {
		this(GenericMainContext.sharedContext);
	}

	public UITableViewCell(Context context) {
		// The cast selects the UIView(View) constructor. A null Context passes null, so the cell
		// then wraps no view.
		super(context == null ? null : (View) new LinearLayout(context));
		// The children are made even without a Context, so getImageView and textLabel never return
		// null here.
		imageView = new UIImageView(context);
		textLabel = new UILabel(context);
		if (context != null) {
			LinearLayout row = (LinearLayout) getWrappedView();
			row.setGravity(Gravity.CENTER_VERTICAL);
			// 44 density-independent units turned into pixels and rounded: 44 * 2.0 = 88 px, and
			// 44 * 1.5 = 66 px.
			row.setMinimumHeight(Math.round(44 * context.getResources().getDisplayMetrics().density));
			addSubview(imageView);
			addSubview(textLabel);
		}
	}

	/**
	 * Sets the style and the identifier the table reuses the cell under. The image view is laid out
	 * again, so a subclass's own getImageView takes the place of the cell's.
	 */
	public Object initWithStylereuseIdentifier(UITableViewCellStyle style, NSString reuseIdentifier) {
		this.style = style;
		this.reuseIdentifier = reuseIdentifier;
		if (getWrappedView() != null) {
			// Both children come out first so that the label is re-added after the image.
			imageView.removeFromSuperview();
			textLabel.removeFromSuperview();
			// An override returning null leaves the row with only the label.
			if (getImageView() != null) {
				addSubview(getImageView());
			}
			addSubview(textLabel);
		}
		return this;
	}

	public UIImageView getImageView() {
		return imageView;
	}

	public UILabel textLabel() {
		return textLabel;
	}

	public UITableViewCellStyle style() {
		return style;
	}

	public NSString reuseIdentifier() {
		return reuseIdentifier;
	}
}
