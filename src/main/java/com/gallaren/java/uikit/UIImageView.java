/*
 * Keeps the UIImage it was given next to the Android view, so image() returns that object rather
 * than reading the view back.
 */
package com.gallaren.java.uikit;

import android.content.Context;
import android.widget.ImageView;

import com.gallaren.mapping.utils.GenericMainContext;

/**
 * Wraps an Android ImageView. The no-argument constructor makes it on
 * GenericMainContext.sharedContext, or makes none while that is unset.
 */
public class UIImageView extends UIView {

	private UIImage image;

	public UIImageView() {
		this(GenericMainContext.sharedContext);
	}

	public UIImageView(Context context) {
		super(context == null ? null : new ImageView(context));
	}

	public UIImage image() {
		return image;
	}

	public void setImage(UIImage image) {
		this.image = image;
		((ImageView) getWrappedView()).setImageBitmap(image == null ? null : image.getWrappedImage());
	}
}
