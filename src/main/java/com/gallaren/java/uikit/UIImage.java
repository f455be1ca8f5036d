/*
 * Wraps a decoded Bitmap. The three factories decode from a drawable resource, a file path or an
 * NSData buffer, and all share image to wrap the result.
 */
package com.gallaren.java.uikit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gallaren.java.foundations.NSData;
import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.mapping.utils.GenericMainContext;

import unnamed.ResourceLookup;

/**
 * Wraps an Android Bitmap. The factories return null when the image cannot be read, as UIKit
 * returns nil.
 */
public class UIImage extends NSObject {

	/**
	 * The activity whose resources imageNamed reads; GenericMainContext.sharedContext while unset.
	 */
	public static Activity activity;

	private Bitmap wrappedImage;

	public UIImage() {
	}

	public UIImage(Context context) {
		super(context);
	}

	public UIImage(Bitmap bitmap) {
		wrappedImage = bitmap;
	}

	public Bitmap getWrappedImage() {
		return wrappedImage;
	}

	public void setWrappedImage(Bitmap wrappedImage) {
		this.wrappedImage = wrappedImage;
	}

	/**
	 * The drawable resource named like the image, lower-cased and without its extension
	 * ("Logo.png" is R.drawable.logo).
	 */
	public static UIImage imageNamed(NSString name) {
		// The static activity, once set, takes precedence over the shared context for every later
		// call.
		Context context = activity != null ? activity : GenericMainContext.sharedContext;
		String resourceName = name.getWrappedString().toLowerCase();
		// Only a dot after the first character counts as an extension: "icons.v2.png" becomes
		// "icons.v2", while ".png" stays whole.
		if (resourceName.lastIndexOf('.') > 0) {
			resourceName = resourceName.substring(0, resourceName.lastIndexOf('.'));
		}
		int id = ResourceLookup.getIdentifier(resourceName, "drawable", context);
		// An id of 0 is taken as no such resource and gives null before any decode.
		return id == 0 ? null : image(BitmapFactory.decodeResource(context.getResources(), id));
	}

	public static UIImage imageWithContentsOfFile(NSString path) {
		return image(BitmapFactory.decodeFile(path.getWrappedString()));
	}

	public static UIImage imageWithData(NSData data) {
		byte[] bytes = data.getWrappedData();
		// The whole byte array is decoded, from offset 0 to its length.
		return image(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
	}

	private static UIImage image(Bitmap bitmap) {
		return bitmap == null ? null : new UIImage(bitmap);
	}
}
